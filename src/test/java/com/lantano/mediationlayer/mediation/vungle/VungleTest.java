/*
 * Tests the Vungle video and rewarded mediations sharing one app id through the VungleMediation
 * singleton, which is reset before each test. Both must be loaded after five simulated seconds,
 * load again after their ads end, and report a missing app id as a failed load.
 */
package com.lantano.mediationlayer.mediation.vungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantano.mediationlayer.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VungleTest {

    @Rule
    public final Host host = new Host();

    @Before
    public void newAppRun() {
        VungleMediation.INSTANCE.reset();
    }

    @Test
    public void videoAndRewardedShareOneAppAndLoadAgainAfterTheEnd() {
        VungleVideoMediation video = new VungleVideoMediation();
        video.setUp(Host.config("appId", "app-1", "placementId", "video"));
        VungleRewardedMediation rewarded = new VungleRewardedMediation();
        rewarded.setUp(Host.config("appId", "app-1", "placementId", "rewarded"));
        List<Boolean> rewardedLoads = new ArrayList<>();

        video.init(host.activity, host.listener);
        rewarded.init(host.activity, rewardedLoads::add);
        // Five seconds lets the shared start finish and both placements load.
        Host.passSeconds(5);
        assertEquals(List.of(true), host.loads);
        assertEquals(List.of(true), rewardedLoads);

        assertTrue(video.show(host.activity, "v"));
        Host.clickAndClose();
        assertTrue(rewarded.show(host.activity, "r"));
        Host.clickAndClose();

        // Still loaded after close, from the reload at the end of each ad.
        assertTrue(video.isLoaded());
        assertTrue(rewarded.isLoaded());
        // Vungle reports close before click, with the reward between them.
        assertEquals(List.of("show VIDEO Vungle v", "close VIDEO Vungle v", "click VIDEO Vungle v",
                "show REWARDED_VIDEO Vungle r", "close REWARDED_VIDEO Vungle r", "reward REWARDED_VIDEO Vungle r",
                "click REWARDED_VIDEO Vungle r"), host.events);
    }

    @Test
    public void invalidAppFails() {
        VungleVideoMediation video = new VungleVideoMediation();
        // No appId, so the start fails; idle is enough for the false to arrive.
        video.setUp(Host.config("placementId", "video"));
        video.init(host.activity, host.listener);
        Host.idle();

        assertEquals(List.of(false), host.loads);
    }
}
