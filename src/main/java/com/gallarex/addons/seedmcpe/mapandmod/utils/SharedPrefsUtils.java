/*
 * Singleton wrapper over one private SharedPreferences file named after the package; writes go
 * through apply, so they are queued to disk asynchronously while reads see them at once.
 */
package com.gallarex.addons.seedmcpe.mapandmod.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own SharedPreferences; a missing string reads as "".
 */
public class SharedPrefsUtils {
    private static SharedPrefsUtils instance;
    private final SharedPreferences preferences;

    private SharedPrefsUtils(Context context) {
        // The first caller's context fixes the instance, and later contexts are ignored; its
        // application context is used, so no activity is held.
        preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPrefsUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefsUtils(context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
