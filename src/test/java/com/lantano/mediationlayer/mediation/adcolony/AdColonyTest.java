/*
 * Exercises the AdColony video adapter against the shared AdColonyMediation state. That enum keeps
 * its configured flag across tests, so each test resets it first and the first load in the test
 * configures the SDK. Loads go through Host.load with key and value pairs: "appId" names the app
 * and "id" names the zone.
 */
package com.lantano.mediationlayer.mediation.adcolony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantano.mediationlayer.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {

    @Rule
    public final Host host = new Host();

    @Before
    public void freshSdk() {
        AdColonyMediation.INSTANCE.reset();
    }

    private AdColonyVideoMediation video(String... config) {
        AdColonyVideoMediation video = new AdColonyVideoMediation();
        host.load(video, config);
        return video;
    }

    @Test
    public void videoShowsAndLoadsAgainAfterClose() {
        AdColonyVideoMediation video = video("appId", "app-1", "id", "zone-1");

        assertTrue(video.show(host.activity, "level"));
        // The shown ad is used up until the close reloads it, and that reload adds the second true
        // load result.
        assertFalse(video.isLoaded());
        Host.clickAndClose();

        assertTrue(video.isLoaded());
        assertEquals(List.of(true, true), host.loads);
        assertEquals(List.of("show VIDEO AdColony level", "click VIDEO AdColony level", "close VIDEO AdColony level"),
                host.events);
    }

    @Test
    public void sdkIsConfiguredOnceUntilRetryResetsIt() {
        video("appId", "app-1", "id", "zone-1");
        AdColonyVideoMediation later = video("appId", "app-1", "id", "zone-2");
        // The SDK was configured with zone-1 only, so zone-2, set up later, fails to load and adds
        // the false result.
        assertFalse(later.isLoaded());

        // retry configures the SDK again, and the load that follows succeeds, giving the final
        // true.
        later.retry(host.activity, host.listener);
        Host.idle();

        assertTrue(later.isLoaded());
        assertEquals(List.of(true, false, true), host.loads);
    }

    @Test
    public void videoWithoutZoneIsNotFilled() {
        // With no "id" pair no zone is set, and the single load result is false.
        AdColonyVideoMediation video = video("appId", "app-1");

        assertEquals(List.of(false), host.loads);
        assertFalse(video.isLoaded());
        assertFalse(video.show(host.activity, "level"));
    }
}
