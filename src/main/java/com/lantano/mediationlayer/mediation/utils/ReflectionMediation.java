/*
 * Static reflection helpers: one loads a class by name and builds an instance with its no-argument
 * constructor, the other reports whether a class name resolves.
 */
package com.lantano.mediationlayer.mediation.utils;

import android.support.annotation.NonNull;

public class ReflectionMediation {

    private ReflectionMediation() {

    }

    public static Object getClass(@NonNull String clazzString) throws ClassCastException, ClassNotFoundException, IllegalAccessException, InstantiationException {
        Class<?> clazz = Class.forName(clazzString);
        return clazz.newInstance();
    }

    /**
     * Any Exception from Class.forName, such as ClassNotFoundException, yields false.
     */
    static boolean checkForClass(@NonNull String clazzToCheck) {
        boolean hasClass = false;
        try {
            Class.forName(clazzToCheck);
            hasClass = true;
        } catch (Exception e) {

        }
        return hasClass;
    }

}
