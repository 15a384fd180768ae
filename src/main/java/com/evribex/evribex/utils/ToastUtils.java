/*
 * Each toast uses the application context held by DmbApp and lasts LENGTH_SHORT; the static
 * Handler is bound to the main looper, so what it posts runs there.
 */
package com.evribex.evribex.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evribex.evribex.DmbApp;

/**
 * Toasts from any thread: off the main thread they are posted to the main looper.
 */
public class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(DmbApp.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DmbApp.context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(int resId) {
        // The string is resolved on the calling thread, before any hand-off to the main looper.
        showToast(DmbApp.context.getString(resId));
    }

    public static void showRequestErr() {
        showToast("请求错误!");
    }

    public static void showSubmitSucess() {
        showToast("提交成功");
    }
}
