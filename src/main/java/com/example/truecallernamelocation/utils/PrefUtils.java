/*
 * Wraps the default SharedPreferences with int and boolean accessors; each call reads or writes
 * the store directly, with no caching of its own.
 */
package com.example.truecallernamelocation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences, the same store that BaseActivity and Preferen use.
 */
public class PrefUtils {
    protected final SharedPreferences preferences;

    public PrefUtils(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // new value.
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * A key stored under another type throws ClassCastException instead of giving the default.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
