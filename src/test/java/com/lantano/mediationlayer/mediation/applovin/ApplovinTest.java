/*
 * Runs the AppLovin rewarded and video mediations against the stub SDK and checks what they report
 * to the Host rule: load results, event strings and reward maps. The cached SDK is cleared before
 * each test. Loads go through a helper that first requires no synchronous result, since the stub
 * SDK enables itself only in a posted task.
 */
package com.lantano.mediationlayer.mediation.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantano.mediationlayer.Host;
import com.lantano.mediationlayer.mediation.base.Mediation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApplovinTest {

    @Rule
    public final Host host = new Host();

    /**
     * reset() keeps the SDK made from the first key by design, so each test drops it to start as a
     * new app run.
     */
    @Before
    public void newAppRun() throws Exception {
        // Without this, a test would start with the SDK enabled by an earlier test's key.
        Field sdk = ApplovinMediation.class.getDeclaredField("appLovinSdk");
        sdk.setAccessible(true);
        sdk.set(ApplovinMediation.INSTANCE, null);
    }

    private void load(Mediation mediation, String... config) {
        host.load(mediation, config);
        // A result here would mean the mediation reported before the posted SDK enable ran.
        assertTrue(host.loads.isEmpty());
        Host.passSeconds(5);
    }

    @Test
    public void rewardedWaitsForTheSdkAndRewardsWithItsDetails() {
        ApplovinRewardedMediation rewarded = new ApplovinRewardedMediation();
        load(rewarded, "bundle", "key-1");

        assertTrue(rewarded.show(host.activity, "coins"));
        Host.clickAndClose();

        assertTrue(rewarded.isLoaded());
        // The first load, then the reload after close.
        assertEquals(List.of(true, true), host.loads);
        // Reward comes before close because the stub fires userRewardVerified before adHidden on
        // dismissal.
        assertEquals(List.of("show REWARDED_VIDEO AppLovin coins", "click REWARDED_VIDEO AppLovin coins",
                "reward REWARDED_VIDEO AppLovin coins", "close REWARDED_VIDEO AppLovin coins"), host.events);
        assertEquals(Map.of("currency", "coins", "amount", "1"), host.rewards.get(0));
    }

    @Test
    public void withoutKeyTheSdkNeverEnablesAndTheWaitReportsFailure() {
        load(new ApplovinRewardedMediation());

        // With no key the SDK never enables, so the single result is false.
        assertEquals(List.of(false), host.loads);
    }

    @Test
    public void videoLoadsThroughTheAdServiceAndLoadsAgainAfterClose() {
        ApplovinVideoMediation video = new ApplovinVideoMediation();
        load(video, "bundle", "key-2");

        assertTrue(video.show(host.activity, "break"));
        // The shown ad is used up: it is not rendered again before the reload after close.
        assertFalse(video.show(host.activity, "break"));
        Host.clickAndClose();

        assertEquals(List.of(true, true), host.loads);
        // The video path reports no reward event.
        assertEquals(List.of("show VIDEO AppLovin break", "click VIDEO AppLovin break", "close VIDEO AppLovin break"),
                host.events);
    }
}
