/*
 * Launch screen that fetches a shared type list and an advertisement, then routes the user onward
 * after a three-second countdown or a tap on skip. Both network calls start in initView. The type
 * list is cached under "comm_type" when present. The ad answer, whether success or failure, starts
 * the countdown through handSkip. With no stored auth phone, goToActitivity chooses the welcome,
 * main or login screen from the login state and a per-version first-run flag. With an auth phone,
 * it asks the server for the auth status and opens the matching screen.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.login.AuthingActivity;
import com.evribex.evribex.activity.login.LoginActivity;
import com.evribex.evribex.activity.login.UpLoaderHeaderActivity;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.ADResponse;
import com.evribex.evribex.data.AuthEntity;
import com.evribex.evribex.data.CommTypeEntity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.SPUtils;
import com.evribex.evribex.utils.UserUtils;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.ad_iv)
    ImageView mAdIv;
    @BindView(R.id.skip_tv)
    TextView mSkip;

    /**
     * Stays null until the ad request answers; mSkipped is set once the user taps skip.
     */
    private CountDownTimer mCountDownTimer;
    private boolean mSkipped;

    private String mUserPhone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // Read once at start; a non-empty value sends goToActitivity down the auth-status path.
        mUserPhone = UserUtils.getAuthPhone();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNetManager.getCommType(new OnResultCallBack<CommTypeEntity>() {
            @Override
            public void onSuccess(CommTypeEntity result) {
                if (result != null) {
                    // A null result leaves any value cached earlier in place.
                    SPUtils.putJsonObject("comm_type", result);
                }
            }

            @Override
            public void onException() {

            }
        });

        mNetManager.getAD(new OnResultCallBack<ADResponse>() {
            @Override
            public void onSuccess(ADResponse adResponse) {
                ImageManager.showImage(adResponse.thumb,mAdIv);
                handSkip();
            }

            @Override
            public void onException() {
                handSkip();
            }
        });

    }

    private void handSkip() {
        // An ad answer after a skip or back starts no countdown, so nothing navigates twice.
        if (mSkipped || isFinishing()) {
            return;
        }
        // Runs 3000 ms with a tick every 1000 ms. Integer division truncates, so 2999 ms left
        // shows as "2 跳过".
        mCountDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSkip.setText(millisUntilFinished / 1000 + " 跳过");
            }

            @Override
            public void onFinish() {
                goToActitivity();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void loadData() {

    }

    private void goToActitivity() {

        // The version name is the key of the first-run flag, read with a default of true. An unset
        // key therefore counts as a first run, and each new version shows the welcome screen once.
        String versionName = AppUtils.getAppVersionName();

        if (TextUtils.isEmpty(mUserPhone)) {

            if (UserUtils.isLogin()) {
                // The user refresh does not hold up navigation: the next screen opens and this one
                // finishes at once, and the result is saved whenever it arrives.
                mNetManager.getUserInfo(new OnResultCallBack<UserEntity>() {
                    @Override
                    public void onSuccess(UserEntity userEntity) {
                        UserUtils.saveUser(userEntity);
                    }

                    @Override
                    public void onException() {

                    }
                });

                if (SPUtils.getBoolean(versionName, true)) {
                    SPUtils.putBoolean(versionName, false);
                    startActivity(WelcomeActivity.class);
                } else {
                    // Passes the launching intent's "attrs" extra on to MainActivity.
                    startActivity(MainActivity.class,getIntent().getStringExtra("attrs"));
                }
            } else {
                if (SPUtils.getBoolean(versionName, true)) {
                    startActivity(WelcomeActivity.class);
                    SPUtils.putBoolean(versionName, false);
                } else {
                    startActivity(LoginActivity.class);
                }
            }
            // Covers all four branches above; the auth branch finishes inside its callbacks
            // instead.
            finish();
        } else {
            getStatus();
        }
    }


    private void getStatus() {
        mNetManager.auth(mUserPhone, new OnResultCallBack<AuthEntity>() {
            @Override
            public void onSuccess(AuthEntity authEntity) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("object",authEntity);

                // An authed state goes to UpLoaderHeaderActivity, and any state that is neither
                // authed nor authing goes to AuthFailActivity. Both carry the AuthEntity under
                // "object", while AuthingActivity gets no bundle.
                if (authEntity.isAuthed()) {
                    startActivity(UpLoaderHeaderActivity.class,bundle);
                } else if (authEntity.isAuthing()) {
                    startActivity(AuthingActivity.class);
                }else{
                    startActivity(AuthFailActivity.class,bundle);
                }
                finish();
            }

            @Override
            public void onException() {
                // A failed status request falls back to the login screen.
                startActivity(LoginActivity.class);
                finish();
            }
        });
    }

    @OnClick(R.id.skip_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip_tv:
                // The timer is null if skip is tapped before the ad request returns; mSkipped
                // then keeps the ad answer from starting it. Cancelling stops onFinish from
                // navigating a second time.
                mSkipped = true;
                if (null != mCountDownTimer) {
                    mCountDownTimer.cancel();
                }
                goToActitivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from navigating after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
