/*
 * Gives the Lantano2 video the NETWORK_CROSS constant, both as its name code and as its
 * getLantanoNetwork value.
 */
package com.lantano.mediationlayer.mediation.lantano;

/**
 * Video on the Lantano Cross network.
 */
public final class LantanoCrossVideoMediation extends Lantano2VideoMediation
{

	@Override public int getName() {

		return LantanoMediation.NETWORK_CROSS;
	}

	@Override protected int getLantanoNetwork() {

		return LantanoMediation.NETWORK_CROSS;
	}
}
