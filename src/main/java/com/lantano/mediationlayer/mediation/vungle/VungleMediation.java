/*
 * Shares one Vungle SDK start between the rewarded and video adapters. Each adapter first
 * registers its placement ID through setup, and the first init then starts the SDK with every
 * placement collected so far. Later callers learn the outcome either at once or after a fixed
 * wait. reset clears the started flag and all SDK event listeners, so the next init starts the SDK
 * again.
 */
package com.lantano.mediationlayer.mediation.vungle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.DependencyInterface;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public enum VungleMediation implements DependencyInterface {
    INSTANCE;

    public static final String KEY_APP_ID = "appId";

    public static final String KEY_PLACEMENT_ID = "placementId";

    /**
     * Wait before answering a caller that arrives while an SDK start is pending: 5 seconds, which
     * is 5000 ms.
     */
    private static final long VUNGLE_DELAY = TimeUnit.SECONDS.toMillis(5);

    /**
     * Only placements registered before the first init reach the SDK, because the array is built
     * at that call; duplicates are kept.
     */
    private final List<String> placementIds = new ArrayList<>();

    /**
     * Set by the first init so the SDK start is requested once until reset.
     */
    private boolean dispatched = false;

    public void setup(@NonNull String placementId) {
        placementIds.add(placementId);
    }

    @Override
    public boolean hasDependencies() {
        return true;
    }

    public void init(@NonNull final Activity activity, @NonNull String appId, @NonNull final MediationAdapter.MediationAdapterListener listener) {

        if (!dispatched) {
            dispatched = true;

            VunglePub.getInstance().init(activity, appId, placementIds.toArray(new String[placementIds.size()]), new VungleInitListener() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        listener.onLoad(true);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (listener != null) {
                        listener.onLoad(false);
                    }
                }
            });

        } else if (!VunglePub.getInstance().isInitialized()) {

            // The start was already requested but is not finished, so the caller gets
            // isInitialized after the wait, which is false if the start is still pending or
            // failed.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLoad(VunglePub.getInstance().isInitialized());
                    }
                }
            }, VUNGLE_DELAY);

        } else if (listener != null){
            listener.onLoad(VunglePub.getInstance().isInitialized());
        }
    }

    public void reset() {
        dispatched = false;
        VunglePub.getInstance().clearEventListeners();
    }
}
