/*
 * Reads and writes values in the app's default shared preferences, looking the preferences up
 * again from the given context on every call.
 */
package com.sollaza.sdk.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings kept between runs, in the app's default shared preferences.
 */
public class StoreUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        prefs(context).edit().putLong(key, value).apply();
    }
}
