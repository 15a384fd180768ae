// Stand-in for Umeng's UMShareAPI (social share outside service, not served): records each share
// and the activity results it is handed; nothing is sent and no share result is reported.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /** Every share asked for, oldest first. */
    public static final List<Share> SHARES = new ArrayList<>();
    public static int sLastRequestCode;
    public static int sLastResultCode;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void share(Activity activity, String title, String url) {
        SHARES.add(new Share(activity.getClass().getName(), title, url));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sLastRequestCode = requestCode;
        sLastResultCode = resultCode;
    }

    public static class Share {
        public final String activity;
        public final String title;
        public final String url;

        Share(String activity, String title, String url) {
            this.activity = activity;
            this.title = title;
            this.url = url;
        }
    }
}
