package com.example.truecallernamelocation.utils;

import android.app.Activity;

/**
 * The ad settings, in the same default SharedPreferences as PrefUtils, where BaseActivity stores
 * Priority.
 */
public class Preferen extends PrefUtils {

    public Preferen(Activity activity) {
        super(activity);
    }

    /** An unset key gives "", never null. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
