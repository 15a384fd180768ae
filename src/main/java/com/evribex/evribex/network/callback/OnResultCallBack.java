/*
 * Turns Retrofit callbacks into onSuccess and onError. A non-null body goes to onSuccess, while a
 * null response or body (code -1) and a transport failure (code -2) go to onError. onError logs
 * and shows a toast, or for code 2 sends the user to login, and then always calls onException.
 */
package com.evribex.evribex.network.callback;

import android.content.Intent;
import android.text.TextUtils;

import com.evribex.evribex.DmbApp;
import com.evribex.evribex.activity.login.LoginActivity;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OnResultCallBack<T> implements Callback<T> {

    /**
     * Affects only the re-login toast; other error toasts always show.
     */
    private boolean showMsg = true;

    public OnResultCallBack() {
    }

    public OnResultCallBack(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public void onPreExecute() {
    }

    public abstract void onSuccess(T data);

    public abstract void onException();

    public void onError(int code, String errorMsg) {
        DebugLog.e(errorMsg);
        if (code == 2) {
            needLogin();
        } else {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showToast(errorMsg);
            } else {
                ToastUtils.showToast("请求错误!");
            }
        }
        onException();
    }

    private void needLogin() {
        Intent intent = new Intent(DmbApp.context, LoginActivity.class);
        // The application context is not an activity, so the new-task flag is required to start
        // one from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DmbApp.context.startActivity(intent);
        UserUtils.logout();
        if (showMsg) {
            ToastUtils.showToast("需要重新登录!");
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response == null) {
            onError(-1, "数据为空!");
            return;
        }

        DebugLog.d("===========" + response.toString());
        T body = response.body();
        if (body == null) {
            onError(-1, "数据为空!");
            return;
        }

        onSuccess(body);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DebugLog.e(t.toString());
        // getMessage may be null, in which case onError falls back to its generic toast.
        onError(-2, t.getMessage());
    }
}
