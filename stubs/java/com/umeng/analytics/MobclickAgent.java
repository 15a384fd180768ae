// Stand-in for Umeng's MobclickAgent (analytics outside service; the served SDK fails JVM bytecode
// verification): counts the page resumes and pauses and keeps the last page's class name.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static int sResumeCount;
    public static int sPauseCount;
    public static String sLastResumed;
    public static String sLastPaused;

    public static void onResume(Context context) {
        sResumeCount++;
        sLastResumed = context.getClass().getName();
    }

    public static void onPause(Context context) {
        sPauseCount++;
        sLastPaused = context.getClass().getName();
    }
}
