// Stand-in for AndroidUtilCode's DeviceUtils (utilcode 1.x not served).
package com.blankj.utilcode.util;

import android.provider.Settings;

public final class DeviceUtils {

    public static String getAndroidID() {
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
