package com.evribex.evribex.utils;

/**
 * Runs a callback only the first time ever for a key; the mark is kept in the preferences.
 */
public class Once {

    public interface OnceCallback {
        void onOnce();
    }

    public static void show(String key, OnceCallback callback) {
        if (SPUtils.getBoolean(key, true)) {
            SPUtils.putBoolean(key, false);
            callback.onOnce();
        }
    }
}
