/*
 * Fans ad events out to the app's registered delegates through one process-wide enum instance.
 * Each notify method walks the delegates in the order they were registered. It calls the matching
 * callback with the type, the readable network name and the extra, plus the Reward for rewards.
 * Each loop walks a snapshot of the CopyOnWriteArrayList, so a delegate added or removed during a
 * notification takes effect from the next notification. A delegate added twice hears each event
 * twice, and remove drops only its first copy.
 */
package com.lantano.mediationlayer.delegates.base;

import android.support.annotation.NonNull;

import com.lantano.mediationlayer.MediationType;
import com.lantano.mediationlayer.adapters.models.Reward;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each ad event on to every delegate that the app has registered.
 */
public enum DelegateManager {

    INSTANCE;

    /**
     * A delegate may remove itself while it is being called.
     */
    private final List<MediationDelegate> delegates = new CopyOnWriteArrayList<>();

    public void addDelegate(@NonNull MediationDelegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(@NonNull MediationDelegate delegate) {
        delegates.remove(delegate);
    }

    public void notifyOnShow(@NonNull MediationType type, @NonNull String network, String extra) {
        for (MediationDelegate delegate : delegates) {
            delegate.onShow(type, network, extra);
        }
    }

    public void notifyOnClose(@NonNull MediationType type, @NonNull String network, String extra) {
        for (MediationDelegate delegate : delegates) {
            delegate.onClose(type, network, extra);
        }
    }

    public void notifyOnClick(@NonNull MediationType type, @NonNull String network, String extra) {
        for (MediationDelegate delegate : delegates) {
            delegate.onClick(type, network, extra);
        }
    }

    public void notifyOnReward(@NonNull MediationType type, @NonNull String network, String extra, @NonNull Reward reward) {
        for (MediationDelegate delegate : delegates) {
            delegate.onReward(type, network, extra, reward);
        }
    }
}
