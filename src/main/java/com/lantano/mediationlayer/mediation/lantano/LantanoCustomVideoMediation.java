/*
 * Gives the Lantano2 video the NETWORK_CUSTOM constant, both as its name code and as its
 * getLantanoNetwork value.
 */
package com.lantano.mediationlayer.mediation.lantano;

/**
 * Video on the Lantano Custom network.
 */
public final class LantanoCustomVideoMediation extends Lantano2VideoMediation
{

	@Override public int getName() {

		return LantanoMediation.NETWORK_CUSTOM;
	}

	@Override protected int getLantanoNetwork() {

		return LantanoMediation.NETWORK_CUSTOM;
	}
}
