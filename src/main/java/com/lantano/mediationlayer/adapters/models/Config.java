package com.lantano.mediationlayer.adapters.models;

import java.util.HashMap;

/**
 * One mediation's backend values, key to value. The value of "premium" says whether the mediation
 * is premium.
 */
public class Config extends HashMap<String, Object> {
}
