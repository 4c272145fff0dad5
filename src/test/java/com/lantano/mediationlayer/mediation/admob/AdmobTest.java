/*
 * Covers the AdMob banner and interstitial adapters as an app uses them: loading through Host,
 * showing, clicking and closing, and checking the events and log lines these produce. Results are
 * read from the Host's load and event lists and from the log under Logger.TAG.
 */
package com.lantano.mediationlayer.mediation.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lantano.mediationlayer.Host;
import com.lantano.mediationlayer.mediation.base.Mediation;
import com.lantano.mediationlayer.utils.logger.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

    @Rule
    public final Host host = new Host();

    @Test
    public void bannerLoadsOnceShowsInContainerAndReportsClicks() {
        AdmobBannerMediation banner = new AdmobBannerMediation();
        // Pause and resume are called before any load, while the adapter has no banner view yet.
        banner.pause();
        banner.resume();
        host.load(banner, "id", "unit-1");
        FrameLayout container = new FrameLayout(host.activity);

        assertTrue(banner.show(container, "top"));
        // show has moved the AdView into the empty container, so it is the first child.
        AdView adView = (AdView) container.getChildAt(0);
        adView.performClick();
        banner.pause();
        banner.resume();
        adView.loadAd(new AdRequest.Builder().build());
        Host.idle();

        // Only the first load reaches the listener; the later loadAd on the same view adds no
        // result.
        assertEquals(List.of(true), host.loads);
        assertEquals(List.of("click BANNER AdMob top", "close BANNER AdMob top"), host.events);
    }

    @Test
    public void interstitialShowsReportsToAnalyticsAndLoadsAgainAfterClose() {
        AdmobInterstitialMediation interstitial = new AdmobInterstitialMediation();
        // The "premium" value "true" is read through Mediation.isPremium and shows up in the first
        // log line.
        host.load(interstitial, "id", "unit-2", "premium", "true");

        assertTrue(interstitial.show(host.activity, "pause"));
        // The shown ad is used up: nothing is shown again before the reload after close.
        assertFalse(interstitial.show(host.activity, "pause"));
        Host.clickAndClose();

        assertEquals(List.of(true, true), host.loads);
        assertEquals(List.of("show INTERSTITIAL AdMob pause", "click INTERSTITIAL AdMob pause",
                "close INTERSTITIAL AdMob pause"), host.events);
        // Only the first four log lines are compared, in order: the load, the request success, the
        // show and the click.
        List<String> log = ShadowLog.getLogsForTag(Logger.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
        assertEquals(List.of("Load: INTERSTITIAL AdMob premium true", "Analytics: INTERSTITIAL AdMob REQUEST_SUCCESSFUL",
                "Analytics: INTERSTITIAL AdMob SHOW", "Analytics: INTERSTITIAL AdMob CLICK"), log.subList(0, 4));
    }

    @Test
    public void withoutUnitIdNothingLoads() {
        AdmobBannerMediation banner = new AdmobBannerMediation();
        AdmobInterstitialMediation interstitial = new AdmobInterstitialMediation();
        // No config pairs means no "id", so each load reports false.
        host.load(banner);
        host.load(interstitial);

        assertEquals(List.of(false, false), host.loads);
        assertFalse(banner.isLoaded());
        assertFalse(interstitial.show(host.activity, "pause"));
    }
}
