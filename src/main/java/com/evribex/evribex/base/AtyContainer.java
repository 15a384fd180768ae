package com.evribex.evribex.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of the live screens, so exitApp can finish them all.
 */
public class AtyContainer {

    private static final AtyContainer sInstance = new AtyContainer();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AtyContainer getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivity() {
        // A copy, since each finished screen removes itself in onDestroy.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
