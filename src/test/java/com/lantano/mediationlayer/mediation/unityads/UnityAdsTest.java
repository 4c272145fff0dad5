/*
 * Tests the Unity Ads video and rewarded mediations sharing one game through the UnityAdsMediation
 * singleton. Before each test the stub's placements are set and the singleton is reset to mimic a
 * new app run. It checks that each caller's listener gets the ready of its own placement, and that
 * a failed start can be retried with a new config.
 */
package com.lantano.mediationlayer.mediation.unityads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantano.mediationlayer.Host;
import com.unity3d.ads.UnityAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsTest {

    @Rule
    public final Host host = new Host();

    /** A new app run on a game with the given placements. */
    private static void newAppRun(String... placements) {
        UnityAds.setPlacements(placements);
        UnityAdsMediation.INSTANCE.reset();
    }

    @Test
    public void videoAndRewardedShareOneGame() {
        newAppRun("video", "rewardedVideo");
        UnityAdsVideoMediation video = new UnityAdsVideoMediation();
        video.setUp(Host.config("id", "game-1", "placementId", "video"));
        UnityAdsRewardedMediation rewarded = new UnityAdsRewardedMediation();
        rewarded.setUp(Host.config("id", "game-1", "placementId", "rewardedVideo"));
        List<Boolean> rewardedLoads = new ArrayList<>();

        video.init(host.activity, host.listener);
        // The rewarded mediation gets its own list, so the two results can be told apart.
        rewarded.init(host.activity, rewardedLoads::add);
        Host.idle();
        // Each caller hears the ready of its own placement.
        assertEquals(List.of(true), host.loads);
        assertEquals(List.of(true), rewardedLoads);

        assertTrue(video.show(host.activity, "v"));
        Host.clickAndClose();
        assertTrue(rewarded.show(host.activity, "r"));
        Host.clickAndClose();

        // Unity reports the reward after close, the reverse of the AppLovin order.
        assertEquals(List.of("show VIDEO UnityAds v", "click VIDEO UnityAds v", "close VIDEO UnityAds v",
                "show REWARDED_VIDEO UnityAds r", "click REWARDED_VIDEO UnityAds r", "close REWARDED_VIDEO UnityAds r",
                "reward REWARDED_VIDEO UnityAds r"), host.events);
    }

    @Test
    public void invalidGameFailsAndRetryStartsTheSdkAgain() {
        newAppRun("video");
        UnityAdsVideoMediation video = new UnityAdsVideoMediation();
        // No id, so the game is invalid and the start fails.
        video.setUp(Host.config("placementId", "video"));
        video.init(host.activity, host.listener);
        Host.idle();

        // Adding the game id and calling retry turns the earlier false into a true.
        video.setUp(Host.config("id", "game-1", "placementId", "video"));
        video.retry(host.activity, host.listener);
        Host.idle();

        assertEquals(List.of(false, true), host.loads);
    }
}
