package com.lantano.mediationlayer.mediation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.lantano.mediationlayer.MediationType;
import com.lantano.mediationlayer.adapters.interfaces.BannerInterface;
import com.lantano.mediationlayer.mediation.base.Mediation;

public abstract class BannerMediation extends Mediation implements BannerInterface {

    @NonNull
    @Override
    public MediationType getType() {
        return MediationType.BANNER;
    }

    /**
     * @return the network's banner view, null before init.
     */
    @Nullable
    protected abstract ViewGroup getViewAd();

    /**
     * Keeps the extra and, when a banner is loaded, moves its view into the container.
     *
     * @return true when the banner was put in the container.
     */
    public boolean show(@NonNull ViewGroup container, @NonNull String extra) {
        setExtra(extra);
        if (!isLoaded()) {
            return false;
        }
        ViewGroup view = getViewAd();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return true;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
