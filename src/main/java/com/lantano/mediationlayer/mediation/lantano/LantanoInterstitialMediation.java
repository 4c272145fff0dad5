package com.lantano.mediationlayer.mediation.lantano;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.lantano.adsmobusi.LantanoAd;
import com.lantano.adsmobusi.LantanoAdListener;
import com.lantano.adsmobusi.LantanoAdType;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.InterstitialMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

/**
 * Lantano Interstitial mediation.
 */
public final class LantanoInterstitialMediation extends InterstitialMediation implements GeneralInterface
{

	/**
	 * Lantano Ad instance
	 */
	private LantanoAd lantanoAd;

	/**
	 * Same value as the banner mediation and the dependency check in LantanoMediation.
	 */
	@Override public int getName() {

		return 1001;
	}

	/**
	 * Method where interstitial mediations implements network initialization.
	 *
	 * @param activity          Activity needed to initialize.
	 * @param mediationListener Contract to listen events.
	 */
	@Override public void init(@NonNull final Activity activity, @NonNull final MediationAdapter.MediationAdapterListener
			mediationListener) {
		setMediationListener(mediationListener);

		final String zoneId = String.valueOf(getConfig().get(LantanoMediation.KEY_ID));

		// Each init or retry creates a new ad and replaces the previous one.
		lantanoAd = new LantanoAd(activity);
		lantanoAd.setListener(new LantanoAdListener() {
			@Override public void onAdsLoaded(@NonNull LantanoAdType lantanoAdType, @NonNull String s) {

				// Unlike the banner and video mediations, the listener is never removed here.
				// Every load outcome, including later errors, reaches the adapter.
				notifyMediationLoad(true);

				Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ?
						" premium" : ""), true);
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
			}

			@Override public void onAdReceiveFailed(@NonNull String s) {

				notifyMediationLoad(false);

				Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ?
						" premium" : ""), false);
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
			}

			// Interstitial events arrive through the screen callbacks, so the banner callbacks are
			// ignored.
			@Override public void onAdBannerShowed() {

			}

			@Override public void onAdBannerClosed() {

			}

			@Override public void onAdBannerClicked() {

			}

			// Clicks on the full-screen ad are reported to delegates and analytics.
			@Override public void onAdScreenClicked(@NonNull LantanoAdType lantanoAdType) {
				DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
			}

			@Override public void onAdScreenClosed(@NonNull LantanoAdType lantanoAdType) {
				DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
			}

			// Opening the screen counts as the show event for delegates and analytics.
			@Override public void onAdScreenOpened(@NonNull LantanoAdType lantanoAdType) {
				DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
			}

			@Override public void onAdError(@NonNull LantanoAdType lantanoAdType, @NonNull String s) {
				// Any SDK error is reported as a failed load, the same as onAdReceiveFailed,
				// whenever it arrives.
				notifyMediationLoad(false);

				Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ?
						" premium" : ""), false);
				Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);

			}
		});

		// The zone must be set before load so the request targets it.
		lantanoAd.setZoneId(zoneId);

		lantanoAd.load();
	}

	/**
	 * Method where the mediations try to initialize again
	 * the process.
	 *
	 * @param activity          Activity required to do the retry process.
	 * @param mediationListener Contract to listen events.
	 */
	@Override public void retry(@NonNull final Activity activity, @NonNull final MediationAdapter.MediationAdapterListener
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
	 * Method which tells the components to know if the
	 * interstitial still available to show.
	 *
	 * @return true if interstitial available.
	 */
	@Override public boolean isLoaded() {

		return lantanoAd != null && lantanoAd.isZoneLoaded();
	}

	/**
	 * Method which tells the components to show the
	 * interstitial.
	 *
	 * @param activity Activity required to do this process.
	 * @param extra    Information to send.
	 */
	@Override public boolean show(@NonNull final Activity activity, @NonNull final String extra) {

		// Keep last extra.
		setExtra(extra);

		boolean result = false;

		// When nothing is loaded, no interstitial is shown and false is returned. The extra is
		// stored either way.
		if (isLoaded()) {

			lantanoAd.showInterstitial();

			result = true;
		}

		return result;
	}
}
