// Stand-in for AndroidUtilCode's ScreenUtils (utilcode 1.x not served). Needs no app context, so it
// works in field initialisers before the Application is reachable.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
