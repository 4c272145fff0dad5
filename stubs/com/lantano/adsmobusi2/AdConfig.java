// Stand-in for the Lantano SDK v2 (com.lantano.adsmobusi2): what an ad loads: its id and type (the
// network would only matter to the ad server, which is not rebuilt).
package com.lantano.adsmobusi2;

public class AdConfig {

    final String id;
    final AdType type;

    public AdConfig(String id, int network, AdType type) {
        this.id = id;
        this.type = type;
    }
}
