/*
 * Gives the Lantano2 banner the NETWORK_CROSS constant, both as its name code and as its
 * getLantanoNetwork value.
 */
package com.lantano.mediationlayer.mediation.lantano;

/**
 * Banner on the Lantano Cross network.
 */
public final class LantanoCrossBannerMediation extends Lantano2BannerMediation
{

	@Override public int getName() {

		return LantanoMediation.NETWORK_CROSS;
	}

	@Override protected int getLantanoNetwork() {

		return LantanoMediation.NETWORK_CROSS;
	}
}
