/*
 * Reads strings and colors through DmbApp.context, so these lookups work only once that field has
 * been set.
 */
package com.evribex.evribex.utils;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;

import com.evribex.evribex.DmbApp;

/**
 * Resource lookups for code that has no Context of its own (adapters, views).
 */
public class ResourceReader {

    public static String getString(int resId) {
        return DmbApp.context.getString(resId);
    }

    /**
     * args fill the string's format placeholders; "%1$d items" with 5 gives "5 items".
     */
    public static String getString(int resId, Object... args) {
        return DmbApp.context.getString(resId, args);
    }

    public static int getColor(int resId) {
        // ContextCompat selects the color call that suits the running platform version.
        return ContextCompat.getColor(DmbApp.context, resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(DmbApp.context, resId);
    }
}
