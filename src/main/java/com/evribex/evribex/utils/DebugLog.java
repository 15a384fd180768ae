/*
 * Sends info, debug and error lines to Android's log under the fixed "dmb" tag; one i overload
 * accepts a caller-chosen tag instead.
 */
package com.evribex.evribex.utils;

import android.util.Log;

/**
 * Log wrapper. A null message is logged as "null".
 */
public class DebugLog {

    private static final String TAG = "dmb";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
