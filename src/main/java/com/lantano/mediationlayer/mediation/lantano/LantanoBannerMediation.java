/*
 * Adapts a Lantano banner view to the mediation layer's banner contract. init creates a LantanoAd
 * for the activity, attaches a listener, sets the zone from the config and starts loading. The
 * listener passes the load result to the mediation listener and then removes that listener, while
 * later clicks and closes go to DelegateManager, with clicks also sent to Analytics. getViewAd,
 * isLoaded, pause and resume all act on the one stored view and do nothing useful before init.
 */
package com.lantano.mediationlayer.mediation.lantano;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.lantano.adsmobusi.LantanoAd;
import com.lantano.adsmobusi.LantanoAdListener;
import com.lantano.adsmobusi.LantanoAdType;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.BannerInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.BannerMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

/**
 * Lantano Banner mediation.
 */

public final class LantanoBannerMediation extends BannerMediation implements BannerInterface
{

	/**
	 * Null until init runs; each init or retry replaces it with a new view.
	 */
	private LantanoAd lantanoAd;

	@Override public int getName() {

		// Same value as the interstitial mediation and the dependency check in LantanoMediation.
		return 1001;
	}

	/**
	 * Returns null before init; the banner view handed to the layer is the LantanoAd itself.
	 */
	@Nullable @Override protected ViewGroup getViewAd() {

		return lantanoAd;
	}

	@Override public void init(@NonNull Activity activity, @NonNull final MediationAdapter.MediationAdapterListener
			mediationListener) {
		// Set before loading so that the load callbacks have a listener to notify.
		setMediationListener(mediationListener);

		// A missing id entry becomes the text "null" through String.valueOf, not a null zone id.
		String zoneId = String.valueOf(getConfig().get(LantanoMediation.KEY_ID));

		lantanoAd = new LantanoAd(activity);
		lantanoAd.setListener(new LantanoAdListener() {
			@Override public void onAdsLoaded(@NonNull LantanoAdType lantanoAdType, @NonNull String s) {
				notifyMediationLoad(true);

				//Avoid multiple callbacks.
				removeMediationListener();

				Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ?
						" premium" : ""), true);
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
			}

			@Override public void onAdReceiveFailed(@NonNull String s) {
				notifyMediationLoad(false);

				//Avoid multiple callbacks.
				removeMediationListener();

				Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ?
						" premium" : ""), false);
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
			}

			// Banner shows are ignored here, so no SHOW analytics event is sent for banners.
			@Override public void onAdBannerShowed() {

			}

			@Override public void onAdBannerClosed() {
				DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
			}

			@Override public void onAdBannerClicked() {
				DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
			}

			// Full-screen callbacks and onAdError do nothing in the banner adapter.
			@Override public void onAdScreenClicked(@NonNull LantanoAdType lantanoAdType) {

			}

			@Override public void onAdScreenClosed(@NonNull LantanoAdType lantanoAdType) {

			}

			@Override public void onAdScreenOpened(@NonNull LantanoAdType lantanoAdType) {

			}

			@Override public void onAdError(@NonNull LantanoAdType lantanoAdType, @NonNull String s) {

			}
		});

		// The zone must be set before load so the request targets the configured id.
		lantanoAd.setZoneId(zoneId);
		lantanoAd.load();
	}

	/**
	 * Builds a fresh LantanoAd, so the previous view is dropped.
	 */
	@Override public void retry(@NonNull Activity activity, @NonNull final MediationAdapter.MediationAdapterListener
			mediationListener) {

		//Init again.
		init(activity, mediationListener);
	}

	@Override public boolean hasDependencies() {

		return LantanoMediation.INSTANCE.hasDependencies();
	}

	@Override public boolean isLoaded() {

		return lantanoAd != null && lantanoAd.isZoneLoaded();
	}

	@Override public void pause() {

		// Guards against pause being called before init has created the view.
		if (lantanoAd != null) {
			lantanoAd.pause();
		}
	}

	@Override public void resume() {

		if (lantanoAd != null) {
			lantanoAd.resume();
		}
	}
}
