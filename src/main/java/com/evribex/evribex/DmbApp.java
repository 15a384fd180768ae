package com.evribex.evribex;

import android.app.Application;
import android.content.Context;

/**
 * The application. Holds the application context for the static helpers (SPUtils, ToastUtils,
 * ResourceReader, ImageManager...), which run without a screen's context.
 */
public class DmbApp extends Application {

    public static Context context;
    /**
     * Set when a hot patch needs a relaunch; BaseActivity ends the process once the app is in the
     * background.
     */
    public static boolean needRestart;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
