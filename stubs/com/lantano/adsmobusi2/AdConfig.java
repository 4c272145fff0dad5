// Stand-in for the Lantano SDK v2 (com.lantano.adsmobusi2): what an ad loads (id, network, type).
package com.lantano.adsmobusi2;

public class AdConfig {

    final String id;
    final int network;
    final AdType type;

    public AdConfig(String id, int network, AdType type) {
        this.id = id;
        this.network = network;
        this.type = type;
    }
}
