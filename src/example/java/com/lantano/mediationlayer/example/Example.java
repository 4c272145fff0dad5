/*
 * Drives one AdMob interstitial through its whole life the way an app would. It registers a
 * delegate that prints every ad event, creates the adapter from its class name, sets it up with a
 * unit id, inits it and runs the main looper so that the load result arrives. When the ad is
 * loaded and show accepts it, the ad's dialog is clicked and dismissed, and the looper runs again
 * so that the click and close events reach the delegate. The delegate stays registered on the
 * shared DelegateManager after run returns.
 */
package com.lantano.mediationlayer.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.lantano.mediationlayer.MediationType;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.adapters.models.Config;
import com.lantano.mediationlayer.adapters.models.Reward;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.delegates.base.MediationDelegate;
import com.lantano.mediationlayer.mediation.base.Mediation;
import com.lantano.mediationlayer.mediation.utils.ReflectionMediation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The library used as an app uses it, with the AdMob interstitial adapter and its SDK stand-in.
 * Robolectric plays the app's host (the activity and the main looper) and nothing more; the user's
 * click and close are played on the ad's dialog. Run with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // The activity is taken through its setup life cycle before use, because init and show
        // both take it as their host.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Registered before anything loads so that no event from the load or the show is missed.
        DelegateManager.INSTANCE.addDelegate(new MediationDelegate() {
            @Override
            public void onShow(MediationType type, String network, String extra) {
                System.out.println("show: " + type + " " + network + " " + extra);
            }

            @Override
            public void onClose(MediationType type, String network, String extra) {
                System.out.println("close: " + type + " " + network + " " + extra);
            }

            @Override
            public void onClick(MediationType type, String network, String extra) {
                System.out.println("click: " + type + " " + network + " " + extra);
            }

            @Override
            public void onReward(MediationType type, String network, String extra, Reward reward) {
                System.out.println("reward: " + type + " " + network + " " + extra + " " + reward);
            }
        });

        // A new instance is built from the fully qualified name. An unknown name throws
        // ClassNotFoundException, which leaves run through its throws clause.
        Mediation ad = (Mediation) ReflectionMediation.getClass("com.lantano.mediationlayer.mediation.admob.AdmobInterstitialMediation");
        Config config = new Config();
        // The unit comes from the "id" key; with no "id", nothing loads.
        config.put("id", "example-ad-unit");
        // setUp runs before init so that the config is in place when the load starts.
        ad.setUp(config);
        ad.init(activity, state -> System.out.println("loaded: " + state));
        // Runs the work that init queued on the main looper, so the load has finished before
        // isLoaded is asked.
        shadowOf(getMainLooper()).idle();

        // Short-circuits: show is only called on a loaded ad, and if either check is false no
        // dialog is driven.
        if (ad.isLoaded() && ((GeneralInterface) ad).show(activity, "example")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            // Dismissing the dialog plays the user's close; the idle after it delivers what the
            // click and close queued.
            dialog.dismiss();
            shadowOf(getMainLooper()).idle();
        }
    }
}
