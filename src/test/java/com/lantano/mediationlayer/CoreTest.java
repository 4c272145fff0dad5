/*
 * Checks the shared pieces that depend on no single network. These are backend type parsing,
 * delegate removal, the placeholder adapters, each network's reported SDK version, the per-network
 * dependency check and its log, and building an adapter from its class name. Each test runs under
 * Robolectric with the Host rule, which builds an activity and registers a recording delegate
 * before the test and removes it afterwards. Load results and events are read back from the Host's
 * lists, and log lines from ShadowLog under Logger.TAG.
 */
package com.lantano.mediationlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.delegates.base.MediationDelegate;
import com.lantano.mediationlayer.mediation.admob.AdmobInterstitialMediation;
import com.lantano.mediationlayer.mediation.base.Mediation;
import com.lantano.mediationlayer.mediation.extras.EmptyInterstitialMediation;
import com.lantano.mediationlayer.mediation.extras.EmptyVideoMediation;
import com.lantano.mediationlayer.mediation.utils.HasDependencies;
import com.lantano.mediationlayer.mediation.utils.ReflectionMediation;
import com.lantano.mediationlayer.network.Request;
import com.lantano.mediationlayer.utils.logger.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Rule
    public final Host host = new Host();

    @Test
    public void backendTypeTextGivesItsTypeAndOtherTextTheUnknownType() {
        assertEquals(MediationType.INTERSTITIAL, Request.convertBackendTypeToMeditationType("interstitial"));
        assertEquals(MediationType.BANNER, Request.convertBackendTypeToMeditationType("banner"));
        assertEquals(MediationType.VIDEO, Request.convertBackendTypeToMeditationType("video"));
        assertEquals(MediationType.REWARDED_VIDEO, Request.convertBackendTypeToMeditationType("rewarded_video"));
        assertEquals(MediationType.UNKNOWN, Request.convertBackendTypeToMeditationType("null"));
        // Matching is case-sensitive against the lower-cased constant name, so "Banner" finds no
        // type.
        assertEquals(MediationType.UNKNOWN, Request.convertBackendTypeToMeditationType("Banner"));
    }

    @Test
    public void removedDelegateHearsNothing() {
        // A second Host is registered and removed at once, while the rule's own host stays
        // registered, so only the rule's host should record the show.
        Host other = new Host();
        other.before();
        other.after();

        // Notifies the manager directly, with no adapter involved.
        DelegateManager.INSTANCE.notifyOnShow(MediationType.BANNER, "AdMob", "top");

        assertTrue(other.events.isEmpty());
        assertEquals(List.of("show BANNER AdMob top"), host.events);
    }

    @Test
    public void placeholdersNeverLoadNorShow() {
        for (Mediation placeholder : List.of(new EmptyInterstitialMediation(), new EmptyVideoMediation())) {
            // Placeholders get the same init and looper run as real adapters, yet they report no
            // load result, so host.loads stays empty.
            placeholder.init(host.activity, host.listener);
            Host.idle();

            assertFalse(placeholder.isLoaded());
            assertFalse(((com.lantano.mediationlayer.adapters.interfaces.GeneralInterface) placeholder).show(host.activity, "x"));
            // The placeholders' network code matches no case in MediationNameInterpreter, so the
            // name is the default one.
            assertEquals("Unknown", placeholder.getHumanReadableName());
        }
        assertTrue(host.loads.isEmpty());
    }

    @Test
    public void versionsReportTheSdksPresent() {
        // Each network package has its own Version class; the expected strings are what the SDKs
        // on the test classpath report.
        assertEquals("3.1.2", new com.lantano.mediationlayer.mediation.adcolony.Version().getVersion(host.activity));
        assertEquals("7.3.0", new com.lantano.mediationlayer.mediation.applovin.Version().getVersion(host.activity));
        assertEquals("4.24.0", new com.lantano.mediationlayer.mediation.facebook.Version().getVersion(host.activity));
        assertEquals("1.0.0", new com.lantano.mediationlayer.mediation.lantano.Version().getVersion(host.activity));
        assertEquals("2.1.0", new com.lantano.mediationlayer.mediation.unityads.Version().getVersion(host.activity));
        assertEquals("VungleDroid/5.1.0", new com.lantano.mediationlayer.mediation.vungle.Version().getVersion(host.activity));
    }

    @Test
    public void dependencyResultIsKeptPerNetworkAndAbsenceIsLogged() {
        assertFalse(HasDependencies.INSTANCE.check(1004, "com.unity3d.ads.Missing"));
        // The false already kept for 1004 comes back even though a different class name is given.
        assertFalse(HasDependencies.INSTANCE.check(1004, "com.unity3d.ads.UnityAds"));
        assertTrue(HasDependencies.INSTANCE.check(1005, "com.vungle.publisher.VunglePub"));

        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag(Logger.TAG);
        // Only the first, failed check logs: the repeated 1004 check and the successful 1005 check
        // add nothing, and the message ends with the readable name of 1004.
        assertEquals(1, log.size());
        assertTrue(log.get(0).msg.startsWith("Unresolved dependencies"));
        assertTrue(log.get(0).msg.endsWith("UnityAds"));
    }

    @Test
    public void adapterIsCreatedFromItsClassName() throws Exception {
        String name = AdmobInterstitialMediation.class.getName();
        Mediation adapter = (Mediation) ReflectionMediation.getClass(name);
        // Each call builds a fresh instance rather than handing back a cached one.
        assertNotSame(adapter, ReflectionMediation.getClass(name));

        host.load(adapter, "id", "unit-1");

        assertEquals(List.of(true), host.loads);
        // An unknown class name surfaces as ClassNotFoundException rather than as null.
        assertThrows(ClassNotFoundException.class, () -> ReflectionMediation.getClass("com.lantano.Missing"));
    }
}
