package com.lantano.mediationlayer.adapters.models;

import java.util.HashMap;

/**
 * What a rewarded view earned, key to value, as the network reported it.
 */
public class Reward extends HashMap<String, Object> {

    public Reward() {

    }

    public Reward(HashMap<String, Object> values) {
        super(values);
    }
}
