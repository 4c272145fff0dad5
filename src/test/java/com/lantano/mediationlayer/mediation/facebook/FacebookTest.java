/*
 * Checks the Facebook banner and interstitial mediations against the stub SDK: a banner view that
 * moves between containers, an interstitial that loads again after close, and failure when no
 * placement is configured. Results are read from the Host rule's load and event lists.
 */
package com.lantano.mediationlayer.mediation.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.facebook.ads.AdView;
import com.lantano.mediationlayer.Host;
import com.lantano.mediationlayer.mediation.base.Mediation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    @Rule
    public final Host host = new Host();

    @Test
    public void bannerMovesBetweenContainersAndReportsClicks() {
        FacebookBannerMediation banner = new FacebookBannerMediation();
        host.load(banner, "placementId", "placement-1");
        FrameLayout first = new FrameLayout(host.activity);
        FrameLayout second = new FrameLayout(host.activity);

        assertTrue(banner.show(first, "feed"));
        assertTrue(banner.show(second, "detail"));
        // The stub AdView turns a click into onAdClicked, and the event carries the placement of
        // the latest show, detail.
        second.getChildAt(0).performClick();
        ((AdView) second.getChildAt(0)).loadAd();
        // Runs the posted loads; the extra loadAd fills again, yet loads still holds a single
        // true.
        Host.idle();

        // Showing in second took the view out of first.
        assertEquals(0, first.getChildCount());
        assertSame(banner.getViewAd(), second.getChildAt(0));
        assertEquals(List.of(true), host.loads);
        assertEquals(List.of("click BANNER Facebook detail"), host.events);
    }

    @Test
    public void interstitialShowsAndKeepsReportingLoads() {
        FacebookInterstitialMediation interstitial = new FacebookInterstitialMediation();
        host.load(interstitial, "placementId", "placement-2");

        assertTrue(interstitial.show(host.activity, "end"));
        // The stub uses the ad up on show, so nothing is loaded until the reload after close.
        assertFalse(interstitial.isLoaded());
        Host.clickAndClose();

        assertTrue(interstitial.isLoaded());
        assertEquals(List.of(true, true), host.loads);
        assertEquals(List.of("show INTERSTITIAL Facebook end", "click INTERSTITIAL Facebook end",
                "close INTERSTITIAL Facebook end"), host.events);
    }

    @Test
    public void withoutPlacementNothingLoads() {
        host.load(new FacebookBannerMediation());
        FacebookInterstitialMediation interstitial = new FacebookInterstitialMediation();
        host.load(interstitial);

        // One false for each mediation.
        assertEquals(List.of(false, false), host.loads);
        // Show is refused because nothing loaded.
        assertFalse(interstitial.show(host.activity, "end"));
    }
}
