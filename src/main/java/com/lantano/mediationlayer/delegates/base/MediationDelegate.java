package com.lantano.mediationlayer.delegates.base;

import android.support.annotation.NonNull;

import com.lantano.mediationlayer.MediationType;
import com.lantano.mediationlayer.adapters.models.Reward;

/**
 * What the app hears of its ads, registered with {@link DelegateManager}. The network is the
 * mediation's readable name; the extra is the one that the app gave to show.
 */
public interface MediationDelegate {

    void onShow(@NonNull MediationType type, @NonNull String network, String extra);

    void onClose(@NonNull MediationType type, @NonNull String network, String extra);

    void onClick(@NonNull MediationType type, @NonNull String network, String extra);

    void onReward(@NonNull MediationType type, @NonNull String network, String extra, @NonNull Reward reward);
}
