/*
 * Pause and resume hooks of a banner; BannerMediation leaves both empty.
 */
package com.lantano.mediationlayer.adapters.interfaces;

public interface BannerInterface {

    void pause();

    void resume();
}
