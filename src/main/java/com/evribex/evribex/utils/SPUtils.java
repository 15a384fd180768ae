/*
 * Reads and writes the "dmb" preferences file, storing objects as JSON strings through GsonUtils.
 * Writes use apply, so a value can be read back at once while it is saved to disk later. getString
 * returns "" for a missing key, but getJsonObject returns null.
 */
package com.evribex.evribex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evribex.evribex.DmbApp;

/**
 * The app's preferences, kept across starts. Objects are stored as JSON.
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return DmbApp.context.getSharedPreferences("dmb", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putJsonObject(String key, Object object) {
        putString(key, GsonUtils.toString(object));
    }

    /**
     * null when nothing is stored under the key.
     */
    public static <T> T getJsonObject(String key, Class<T> cls) {
        // The default is null, not "", so an absent key is told apart from a stored string.
        String json = sp().getString(key, null);
        return json == null ? null : GsonUtils.fromJson(json, cls);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
