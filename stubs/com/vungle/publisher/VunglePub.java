// Stand-in for the Vungle SDK (com.vungle.publisher): init with an app id and placements, load and
// play placements, and tell the event listeners.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.AdScreen;

public class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();

    private final List<VungleAdEventListener> listeners = new ArrayList<>();
    private final Set<String> playable = new HashSet<>();
    private final AdConfig globalAdConfig = new AdConfig();
    private Context context;
    private List<String> placements;
    private boolean initialized;

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    /** Not initialized at once (nothing playable), then posts onSuccess for a valid app id, else onFailure. */
    public void init(Context context, final String appId, String[] placements, final VungleInitListener listener) {
        this.context = context;
        this.placements = Arrays.asList(placements);
        initialized = false;
        playable.clear();
        AdScreen.post(() -> {
            if (AdScreen.isValid(appId)) {
                initialized = true;
                listener.onSuccess();
            } else {
                listener.onFailure(new Exception("Invalid app id: " + appId));
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void addEventListeners(VungleAdEventListener... added) {
        listeners.addAll(Arrays.asList(added));
    }

    public void removeEventListeners(VungleAdEventListener... removed) {
        listeners.removeAll(Arrays.asList(removed));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public void clearAndSetEventListeners(VungleAdEventListener... set) {
        listeners.clear();
        addEventListeners(set);
    }

    /** Posts: a placement given to init becomes playable once initialized; every listener is told either way. */
    public void loadAd(final String placement) {
        AdScreen.post(() -> {
            boolean available = initialized && placements.contains(placement);
            if (available) {
                playable.add(placement);
            }
            for (VungleAdEventListener listener : copyOfListeners()) {
                listener.onAdAvailabilityUpdate(placement, available);
            }
        });
    }

    public boolean isAdPlayable(String placement) {
        return playable.contains(placement);
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    /**
     * Plays a playable placement on the init's context: it is no longer playable; on open every
     * listener gets onAdAvailabilityUpdate(p, false) then onAdStart(p); a click on the ad marks the
     * call to action clicked; dismissal gives onAdEnd(p, true, clicked).
     */
    public void playAd(final String placement, AdConfig config) {
        if (playable.remove(placement)) {
            final boolean[] clicked = {false};
            AdScreen.show(context, () -> {
                for (VungleAdEventListener listener : copyOfListeners()) {
                    listener.onAdAvailabilityUpdate(placement, false);
                }
                for (VungleAdEventListener listener : copyOfListeners()) {
                    listener.onAdStart(placement);
                }
            }, () -> clicked[0] = true, () -> {
                for (VungleAdEventListener listener : copyOfListeners()) {
                    listener.onAdEnd(placement, true, clicked[0]);
                }
            });
        }
    }

    /** Callbacks may add or remove listeners, so they are walked over a copy. */
    private List<VungleAdEventListener> copyOfListeners() {
        return new ArrayList<>(listeners);
    }
}
