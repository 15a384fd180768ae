// Stand-in for the update library's UpdateManager (ezy.boost.update; not served): runs the checker
// off the main thread and, when the JSON it reports says hasUpdate, shows an update dialog whose
// "立即更新" opens the download url. Errors end the check quietly.
package ezy.boost.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class UpdateManager {
    private static boolean sWifiOnly = true;

    public static void setWifiOnly(boolean wifiOnly) {
        sWifiOnly = wifiOnly;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder implements ICheckAgent {
        private final Context mContext;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private String mUrl;
        private IUpdateChecker mChecker;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setChecker(IUpdateChecker checker) {
            mChecker = checker;
            return this;
        }

        public void check() {
            if (sWifiOnly) {
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = cm.getActiveNetworkInfo();
                if (network == null || network.getType() != ConnectivityManager.TYPE_WIFI) {
                    return;
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mChecker.check(Builder.this, mUrl);
                }
            }, "update-check").start();
        }

        @Override
        public void setInfo(String json) {
            final UpdateInfo info;
            try {
                info = new Gson().fromJson(json, UpdateInfo.class);
            } catch (JsonParseException e) {
                Log.w("UpdateManager", "bad update info: " + json);
                return;
            }
            if (info == null || !info.hasUpdate) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(info);
                }
            });
        }

        @Override
        public void setError(UpdateError error) {
            Log.w("UpdateManager", "update check failed: " + error.code + " " + error.getMessage());
        }

        private void show(final UpdateInfo info) {
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                return;
            }
            new AlertDialog.Builder(mContext)
                    .setTitle("发现新版本 " + (info.versionName == null ? "" : info.versionName))
                    .setMessage(info.updateContent)
                    .setNegativeButton("以后再说", null)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!TextUtils.isEmpty(info.url)) {
                                // The url is only handed to another app through ACTION_VIEW. The
                                // library downloads the APK itself and starts its install.
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
                            }
                        }
                    })
                    .show();
        }
    }
}
