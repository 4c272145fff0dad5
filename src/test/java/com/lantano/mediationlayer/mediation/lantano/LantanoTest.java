/*
 * Covers the Lantano banner and interstitial mediations, the Custom and Cross variants, and the
 * mapping from a backend asset type to the SDK AdType. Each test loads through the Host rule and
 * checks the reported load results and event strings. For the Custom and Cross variants, a show or
 * click leaves them unloaded until the Host closes the ad or idles, after which they are loaded
 * again.
 */
package com.lantano.mediationlayer.mediation.lantano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.lantano.adsmobusi.LantanoAd;
import com.lantano.adsmobusi2.AdType;
import com.lantano.mediationlayer.Host;
import com.lantano.mediationlayer.mediation.base.Mediation;
import com.lantano.mediationlayer.network.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LantanoTest {

    @Rule
    public final Host host = new Host();

    @Test
    public void bannerLoadsOnceShowsInContainerAndReportsClicks() {
        LantanoBannerMediation banner = new LantanoBannerMediation();
        host.load(banner, "id", "zone-1");
        FrameLayout container = new FrameLayout(host.activity);

        assertTrue(banner.show(container, "home"));
        container.getChildAt(0).performClick();
        ((LantanoAd) banner.getViewAd()).load();
        // Idle runs the posted loads, including the direct second load of the banner's ad, which
        // must not add another result.
        Host.idle();

        assertEquals(List.of(true), host.loads);
        assertEquals(List.of("click BANNER Lantano home"), host.events);
    }

    @Test
    public void bannerWithoutZoneFails() {
        LantanoBannerMediation banner = new LantanoBannerMediation();
        host.load(banner);

        assertEquals(List.of(false), host.loads);
        // The failure leaves the banner unloaded, so show refuses the container.
        assertFalse(banner.isLoaded());
        assertFalse(banner.show(new FrameLayout(host.activity), "home"));
    }

    @Test
    public void interstitialShowsAndReportsEvents() {
        LantanoInterstitialMediation interstitial = new LantanoInterstitialMediation();
        // Before any load, show returns false.
        assertFalse(interstitial.show(host.activity, "early"));
        host.load(interstitial, "id", "zone-2");

        assertTrue(interstitial.show(host.activity, "level"));
        Host.clickAndClose();

        assertEquals(List.of(true), host.loads);
        assertEquals(List.of("show INTERSTITIAL Lantano level", "click INTERSTITIAL Lantano level",
                "close INTERSTITIAL Lantano level"), host.events);
    }

    @Test
    public void v2BannerReportsClicksAndLoadsAgainAfterClose() {
        LantanoCustomBannerMediation banner = new LantanoCustomBannerMediation();
        host.load(banner, "id", "banner-1");
        FrameLayout container = new FrameLayout(host.activity);

        assertTrue(banner.show(container, "menu"));
        container.getChildAt(0).performClick();
        // The click alone leaves the banner unloaded until the reload that idle runs.
        assertFalse(banner.isLoaded());
        Host.idle();

        assertTrue(banner.isLoaded());
        // The reload after the click adds no second result.
        assertEquals(List.of(true), host.loads);
        assertEquals(List.of("click BANNER Lantano Custom menu"), host.events);
    }

    @Test
    public void assetTypePicksTheSdkAdType() {
        // Worked mapping: rewarded_video gives REWARDED and interstitial gives INTERSTITIAL, while
        // the string null and Video both fall to AUTO.
        assertEquals(AdType.REWARDED, convert("rewarded_video"));
        assertEquals(AdType.INTERSTITIAL, convert("interstitial"));
        assertEquals(AdType.AUTO, convert("null"));
        assertEquals(AdType.AUTO, convert("Video"));
    }

    /**
     * Backend string to mediation type through Request, then to the SDK AdType through the
     * LantanoMediation singleton.
     */
    private static AdType convert(String assetType) {
        return LantanoMediation.INSTANCE.convertMediationTypeToAdType(Request.convertBackendTypeToMeditationType(assetType));
    }

    @Test
    public void v2InterstitialShowsAndLoadsAgainAfterClose() {
        LantanoCrossInterstitialMediation interstitial = new LantanoCrossInterstitialMediation();
        host.load(interstitial, "id", "inter-1", "assetType", "interstitial");

        assertTrue(interstitial.show(host.activity, "pause"));
        // Showing uses the ad up.
        assertFalse(interstitial.isLoaded());
        Host.clickAndClose();

        assertTrue(interstitial.isLoaded());
        // Only the first load is reported; the reload after close shows only in isLoaded.
        assertEquals(List.of(true), host.loads);
        assertEquals(List.of("show INTERSTITIAL Lantano Cross pause", "click INTERSTITIAL Lantano Cross pause",
                "close INTERSTITIAL Lantano Cross pause"), host.events);
    }

    @Test
    public void v2VideoShowsAndLoadsAgainAfterClose() {
        LantanoCustomVideoMediation video = new LantanoCustomVideoMediation();
        host.load(video, "id", "video-1");

        assertTrue(video.show(host.activity, "bonus"));
        assertFalse(video.isLoaded());
        Host.clickAndClose();

        assertTrue(video.isLoaded());
        assertEquals(List.of("show VIDEO Lantano Custom bonus", "click VIDEO Lantano Custom bonus",
                "close VIDEO Lantano Custom bonus"), host.events);
    }
}
