package com.evribex.evribex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evribex.evribex.DmbApp;

/**
 * Read marks by item id, kept across starts. One id space serves opinions, projects and users.
 */
public class ReadUtils {

    private static SharedPreferences sp() {
        return DmbApp.context.getSharedPreferences("read_history", Context.MODE_PRIVATE);
    }

    public static void insertReaded(int id) {
        sp().edit().putBoolean(String.valueOf(id), true).apply();
    }

    public static boolean isReaded(int id) {
        return sp().getBoolean(String.valueOf(id), false);
    }
}
