/*
 * Base for full-screen rewarded adapters. Its type is REWARDED_VIDEO, which the backend text
 * "rewarded_video" also maps to, and show stays with the subclass.
 */
package com.lantano.mediationlayer.mediation;

import android.support.annotation.NonNull;

import com.lantano.mediationlayer.MediationType;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.mediation.base.Mediation;

public abstract class RewardedMediation extends Mediation implements GeneralInterface {

    @NonNull
    @Override
    public MediationType getType() {
        return MediationType.REWARDED_VIDEO;
    }
}
