/*
 * Opens the phone dialer with a number already filled in; contactKF uses the fixed KF_PHONE.
 */
package com.evribex.evribex.utils;

import android.content.Intent;
import android.net.Uri;

import com.evribex.evribex.DmbApp;

public class CommUtils {

    public static final String KF_PHONE = "400-800-1234";//  客服电话

    public static void contactKF() {
        contactPhone(KF_PHONE);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void contactPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is required because the start comes from the application context, which is not
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DmbApp.context.startActivity(intent);
    }
}
