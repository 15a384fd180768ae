/*
 * Waiting screen shown while an account is under review. Every five seconds an RxJava interval
 * polls the auth status for the phone saved through UserUtils. When the account is authed it opens
 * UpLoaderHeaderActivity, when rejected AuthFailActivity, and in either case it finishes itself.
 * The interval's Disposable is kept in a field so polling can stop on approval and again in
 * onDestroy. Back press shows a confirm-to-exit dialog instead of leaving.
 */
package com.evribex.evribex.activity.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.AuthFailActivity;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.AuthEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 审核中的页面
 */
public class AuthingActivity extends BaseActivity {

    /**
     * Phone saved at registration; when it is empty, loadData sends nothing, although the interval
     * keeps ticking.
     */
    private String mPhone;
    private AlertDialog mExitDialog;
    /**
     * Set in onSubscribe; the only handle that stops the interval, used by the authed branch and
     * by onDestroy.
     */
    private Disposable mDisposable;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initData() {
        mPhone = UserUtils.getAuthPhone();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The first tick comes after 5 seconds and then every 5 seconds (ticks 0, 1, 2 at about
        // 5s, 10s, 15s); each tick calls loadData.
        Observable.interval(5, 5, TimeUnit.SECONDS)  //五秒一次
                .observeOn(AndroidSchedulers.mainThread()) //回调到主线程
                .subscribeOn(Schedulers.io())//在io线程执行
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        DebugLog.i("onNext");
                        loadData();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(mPhone)) {
            mNetManager.auth(mPhone, new OnResultCallBack<AuthEntity>() {
                @Override
                public void onSuccess(AuthEntity authEntity) {
                    // A status that is neither authed nor failed leaves the screen as it is, and
                    // the next tick asks again.
                    if (authEntity != null) {
                        //这里切记销毁续订的定时器
                        if (authEntity.isAuthed()) {
                            // Disposing before navigating stops further ticks from sending
                            // requests once this screen is leaving.
                            if (mDisposable != null)
                                mDisposable.dispose();
                            startActivity(UpLoaderHeaderActivity.class);
                            finish();
                        } else if (authEntity.isAuthFail()) { //审核失败
                            startActivity(AuthFailActivity.class);
                            finish();
                        }
                    }
                }

                @Override
                public void onException() {
                    // the error is shown; the next poll asks again
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Only the positive button acts; the negative button has a null listener, so it just
        // closes the dialog.
        mExitDialog = new AlertDialog.Builder(mContext)
                .setMessage("是否确定退出程序?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        exitApp();
                    }
                }).create();
        mExitDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing keeps a still-visible dialog from outliving the window; disposing stops the
        // poll on every exit, including the auth-fail branch, which finishes without disposing.
        if (mExitDialog != null) {
            mExitDialog.dismiss();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

}
