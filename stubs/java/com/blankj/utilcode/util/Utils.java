// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x), not served in a support-library form:
// finds the running Application without knowing the app's class, and counts its started activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Package-private here, unlike the library's public Utils, so app code cannot call getApp or an
 * init method through this class.
 */
final class Utils {
    private static Application sApp;
    private static int sStarted;

    static synchronized Application getApp() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (app != sApp) {
            sApp = app;
            sStarted = 0;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityStarted(Activity activity) { sStarted++; }
                public void onActivityStopped(Activity activity) { sStarted = Math.max(0, sStarted - 1); }
                public void onActivityCreated(Activity activity, Bundle state) { }
                public void onActivityResumed(Activity activity) { }
                public void onActivityPaused(Activity activity) { }
                public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                public void onActivityDestroyed(Activity activity) { }
            });
        }
        return app;
    }

    static boolean hasStartedActivity() {
        getApp();
        return sStarted > 0;
    }
}
