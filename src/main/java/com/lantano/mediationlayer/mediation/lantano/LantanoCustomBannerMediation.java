/*
 * Gives the Lantano2 banner the NETWORK_CUSTOM constant, both as its name code and as its
 * getLantanoNetwork value.
 */
package com.lantano.mediationlayer.mediation.lantano;

/**
 * Banner on the Lantano Custom network.
 */
public final class LantanoCustomBannerMediation extends Lantano2BannerMediation
{

	@Override public int getName() {

		return LantanoMediation.NETWORK_CUSTOM;
	}

	@Override protected int getLantanoNetwork() {

		return LantanoMediation.NETWORK_CUSTOM;
	}
}
