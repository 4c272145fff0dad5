package com.lantano.mediationlayer.mediation.lantano;

import android.support.annotation.NonNull;

import com.lantano.adsmobusi2.AdType;
import com.lantano.mediationlayer.MediationType;
import com.lantano.mediationlayer.adapters.interfaces.DependencyInterface;
import com.lantano.mediationlayer.mediation.utils.HasDependencies;

/**
 * Lantano Mediation utils.
 */
public enum LantanoMediation implements DependencyInterface {

	/**
	 * Single enum constant shared by every mediation in this package.
	 */
	INSTANCE;

	/**
	 * Lantano2 network
	 */
	static final int NETWORK_CROSS = 1010;
	static final int NETWORK_CUSTOM = 1011;

	/**
	 * Lantano2 keys
	 */
	static final String KEY_ID = "id", KEY_TYPE = "assetType";

	/**
	 * Method to know if the mediation has its dependencies present.
	 *
	 * @return true if the mediation can use. False if the mediation
	 * has some unresolved dependency.
	 */
	@Override public boolean hasDependencies() {

		// Presence is judged by one adsmobusi2 SDK class. Every mediation in this package,
		// including banner and interstitial, relies on this check.
		return HasDependencies.INSTANCE.check(1001, "com.lantano.adsmobusi2.LantanoAds");
	}

	@NonNull AdType convertMediationTypeToAdType(@NonNull MediationType mediationType){
		// AUTO is kept for any mediation type not matched below.
		AdType adType = AdType.AUTO;
		switch (mediationType){
            case INTERSTITIAL:
                adType = AdType.INTERSTITIAL;
                break;
			case BANNER:
				adType = AdType.BANNER;
				break;
			case REWARDED_VIDEO:
				adType = AdType.REWARDED;
				break;
			case VIDEO:
				adType = AdType.VIDEO;
				break;
		}
		return adType;
	}
}
