package com.lantano.mediationlayer.mediation.lantano;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.lantano.adsmobusi2.AdConfig;
import com.lantano.adsmobusi2.AdType;
import com.lantano.adsmobusi2.AdsListener;
import com.lantano.adsmobusi2.AdsVideo;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.VideoMediation;
import com.lantano.mediationlayer.network.Request;
import com.lantano.mediationlayer.utils.logger.Logger;

/**
 * Abstract class for Lantano Video mediations.
 */
abstract class Lantano2VideoMediation extends VideoMediation implements GeneralInterface
{

	/**
	 * Stays null until init runs, so isLoaded reports false before the first init.
	 */
	private AdsVideo adsVideo;

	/**
	 * Method where video mediation implements network initialization.
	 *
	 * @param activity Activity needed to initialize.
	 */
	@Override public void init(@NonNull final Activity activity, @NonNull final MediationAdapter.MediationAdapterListener
			mediationListener) {
		// The listener is set before loading so that the first load callback can reach it.
		setMediationListener(mediationListener);

		// Lantano 2.0 API
		final String zoneID = String.valueOf(getConfig().get(LantanoMediation.KEY_ID));
		// The backend type string becomes a mediation type and then an SDK ad type. Any type not
		// listed in the conversion falls back to AdType.AUTO.
		AdType adType = LantanoMediation.INSTANCE.convertMediationTypeToAdType(
				Request.convertBackendTypeToMeditationType(String.valueOf(getConfig().get(LantanoMediation.KEY_TYPE))));

		// Zone and type come from the backend config, and the network comes from the subclass.
		final AdConfig adConfig = new AdConfig(zoneID, getLantanoNetwork(), adType);
		adsVideo = new AdsVideo();
		adsVideo.setListener(new AdsListener() {
			@Override public void onLoad(@NonNull String zoneID, @NonNull AdType adType, boolean loaded) {
				// The adapter is notified before the listener is removed. The reverse order would
				// drop this first result.
				notifyMediationLoad(loaded);

				// IMPORTANT To avoid double notifications.
				removeMediationListener();

				Logger.INSTANCE.d("Load:",
						getType(),
						getHumanReadableName() + (isPremium() ? " premium" : ""), loaded);
				// The success flag picks the analytics event, so each load sends exactly one of
				// success or failure.
				Analytics.INSTANCE.send(getMediation(), loaded ? AnalyticsEvent.REQUEST_SUCCESSFUL :
						AnalyticsEvent.REQUEST_FAILED);
			}

			@Override public void onShow(@NonNull String zoneID, @NonNull AdType adType) {
				DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
			}

			@Override public void onClick(@NonNull String zoneID, @NonNull AdType adType) {
				DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
			}

			@Override public void onClose(@NonNull String zoneID, @NonNull AdType adType) {
				DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());

				// Reload video
				adsVideo.load();
			}
		});
		adsVideo.load(adConfig);
	}

	/**
	 * Method where the mediations try to retry its
	 * initialization process.
	 *
	 * @param activity          Activity required to do this process.
	 * @param mediationListener required to listen its events.
	 */
	@Override public void retry(@NonNull final Activity activity, @NonNull MediationAdapter.MediationAdapterListener
			mediationListener) {

		//Init again.
		init(activity, mediationListener);
	}

	/**
	 * Method to know if the mediation has its dependencies present.
	 *
	 * @return true if the mediation can use. False if the mediation
	 * has some unresolved dependency.
	 */
	@Override public boolean hasDependencies() {

		return LantanoMediation.INSTANCE.hasDependencies();
	}

	/**
	 * Returned true if video is loaded.
	 *
	 * @return true if loaded.
	 */
	@Override public boolean isLoaded() {

		return adsVideo != null && adsVideo.isLoaded();
	}

	/**
	 * Method which tells the components to show the video.
	 *
	 * @param activity Activity needed to show a video.
	 * @param extra    Information to send.
	 */
	@Override public boolean show(@NonNull final Activity activity, @NonNull final String extra) {

		// Keep last extra.
		setExtra(extra);

		boolean result = false;

		// When nothing is loaded, no video is shown and false is returned. The extra is still
		// stored.
		if (isLoaded()) {

			adsVideo.show(activity);

			result = true;
		}

		return result;
	}

	/**
	 * Lantano network used to build the ad configuration.
	 *
	 * @return network identifier.
	 */
	protected abstract int getLantanoNetwork();
}
