// Stand-in for the Vungle SDK (com.vungle.publisher): the result of VunglePub.init.
package com.vungle.publisher;

public interface VungleInitListener {

    void onSuccess();

    void onFailure(Throwable error);
}
