/*
 * Gives the Lantano2 interstitial the NETWORK_CUSTOM constant, both as the code for its readable
 * name and as its getLantanoNetwork value.
 */
package com.lantano.mediationlayer.mediation.lantano;

/**
 * Interstitial on the Lantano Custom network.
 */
public final class LantanoCustomInterstitialMediation extends Lantano2InterstitialMediation
{

	@Override public int getName() {

		return LantanoMediation.NETWORK_CUSTOM;
	}

	@Override protected int getLantanoNetwork() {

		return LantanoMediation.NETWORK_CUSTOM;
	}
}
