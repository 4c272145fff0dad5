package com.lantano.mediationlayer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.models.Config;
import com.lantano.mediationlayer.adapters.models.Reward;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.delegates.base.MediationDelegate;
import com.lantano.mediationlayer.mediation.base.Mediation;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper that plays the app: an activity, a registered delegate that records each event as
 * "event TYPE Network extra", a load listener that records each result, and the looper and the
 * stand-ins' ad dialog driven as a user would.
 */
public final class Host extends ExternalResource {

    public Activity activity;
    public final List<String> events = new ArrayList<>();
    public final List<Boolean> loads = new ArrayList<>();
    public final List<Reward> rewards = new ArrayList<>();
    public final MediationAdapter.MediationAdapterListener listener = loads::add;

    private final MediationDelegate delegate = new MediationDelegate() {
        @Override
        public void onShow(MediationType type, String network, String extra) {
            events.add("show " + type + " " + network + " " + extra);
        }

        @Override
        public void onClose(MediationType type, String network, String extra) {
            events.add("close " + type + " " + network + " " + extra);
        }

        @Override
        public void onClick(MediationType type, String network, String extra) {
            events.add("click " + type + " " + network + " " + extra);
        }

        @Override
        public void onReward(MediationType type, String network, String extra, Reward reward) {
            events.add("reward " + type + " " + network + " " + extra);
            rewards.add(reward);
        }
    };

    @Override
    protected void before() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DelegateManager.INSTANCE.addDelegate(delegate);
    }

    @Override
    protected void after() {
        DelegateManager.INSTANCE.removeDelegate(delegate);
    }

    /** A config from key and value pairs. */
    public static Config config(String... pairs) {
        Config config = new Config();
        for (int i = 0; i < pairs.length; i += 2) {
            config.put(pairs[i], pairs[i + 1]);
        }
        return config;
    }

    /** Sets the mediation up from key and value pairs, inits it and runs what is due. */
    public void load(Mediation mediation, String... config) {
        mediation.setUp(config(config));
        mediation.init(activity, listener);
        idle();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the given seconds pass on the main looper, running what falls due. */
    public static void passSeconds(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Clicks the ad in the dialog that is showing, then dismisses the dialog. */
    public static void clickAndClose() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
    }
}
