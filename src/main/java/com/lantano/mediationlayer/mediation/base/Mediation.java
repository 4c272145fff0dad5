package com.lantano.mediationlayer.mediation.base;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.MediationType;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.base.utils.MediationNameInterpreter;
import com.lantano.mediationlayer.adapters.interfaces.DependencyInterface;
import com.lantano.mediationlayer.adapters.models.Config;

/**
 * Base of every network adapter: it keeps the backend config, the extra of the last show and the
 * listener that hears the load results.
 */
public abstract class Mediation implements DependencyInterface {

    private static final String KEY_PREMIUM = "premium";

    private Config config;

    private String extra;

    private MediationAdapter.MediationAdapterListener mediationListener;

    /**
     * Keeps the config; adapters that read it at set-up override this and call super first.
     */
    public void setUp(@NonNull Config config) {
        this.config = config;
    }

    protected Config getConfig() {
        return config;
    }

    @NonNull
    public abstract MediationType getType();

    /**
     * @return the network code, such as 1001.
     */
    public abstract int getName();

    @NonNull
    public String getHumanReadableName() {
        return MediationNameInterpreter.convertMediationIntToStringName(getName());
    }

    public boolean isPremium() {
        return Boolean.parseBoolean(String.valueOf(config.get(KEY_PREMIUM)));
    }

    @NonNull
    protected Mediation getMediation() {
        return this;
    }

    protected String getExtra() {
        return extra;
    }

    protected void setExtra(String extra) {
        this.extra = extra;
    }

    protected void setMediationListener(MediationAdapter.MediationAdapterListener mediationListener) {
        this.mediationListener = mediationListener;
    }

    protected void removeMediationListener() {
        mediationListener = null;
    }

    /**
     * Tells the listener, when one is set, whether the load succeeded.
     */
    protected void notifyMediationLoad(boolean state) {
        if (mediationListener != null) {
            mediationListener.onLoad(state);
        }
    }

    public abstract void init(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener);

    public abstract void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener);

    public abstract boolean isLoaded();
}
