/*
 * Gives the Lantano2 interstitial the NETWORK_CROSS constant, both as the code for its readable
 * name and as its getLantanoNetwork value.
 */
package com.lantano.mediationlayer.mediation.lantano;

/**
 * Interstitial on the Lantano Cross network.
 */
public final class LantanoCrossInterstitialMediation extends Lantano2InterstitialMediation
{

	@Override public int getName() {

		return LantanoMediation.NETWORK_CROSS;
	}

	@Override protected int getLantanoNetwork() {

		return LantanoMediation.NETWORK_CROSS;
	}
}
