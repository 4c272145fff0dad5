// Stand-in for the Lantano SDK v2 (com.lantano.adsmobusi2): the callbacks of its ads.
package com.lantano.adsmobusi2;

public interface AdsListener {

    void onLoad(String id, AdType type, boolean loaded);

    void onShow(String id, AdType type);

    void onClick(String id, AdType type);

    void onClose(String id, AdType type);
}
