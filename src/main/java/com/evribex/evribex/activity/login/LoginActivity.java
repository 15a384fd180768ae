/*
 * Login screen that checks a phone number and password locally before calling login on the
 * inherited network manager. The phone field is prefilled from an intent extra, and the prefill in
 * initView only works once initData has read that extra. A successful login saves the returned
 * user, clears the stored auth phone, opens the main screen and closes this one. Back also calls
 * exitApp.
 */
package com.evribex.evribex.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.forget_pwd_tv)
    TextView mForgetPwdTv;
    @BindView(R.id.login_bt)
    Button mLoginBt;
    @BindView(R.id.register_tv)
    TextView mRegisterTv;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.password)
    EditText mPassword;

    /**
     * Both values are set by checkData on each login click and passed straight into the login
     * request.
     */
    private String mPhone;
    private String mPwd;
    /**
     * Phone passed in under the "url" extra. If it is null or empty, the field stays blank.
     */
    private String mDefaultPhone;

    @Override
    protected int getContentViewId() {
        // Android requires window features to be requested before content is set, so the no-title
        // request goes in the callback that supplies the layout.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        mDefaultPhone = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(mDefaultPhone)) {
            mPhoneEt.setText(mDefaultPhone);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.register_tv, R.id.login_bt, R.id.forget_pwd_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_tv:
                startActivity(RegisterActivity.class);
                break;
            case R.id.forget_pwd_tv:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.login_bt:
                // The request starts only after local validation passes. When checkData returns
                // false it has already shown the reason as a toast.
                if (checkData()) {
                    mNetManager.login(mPhone, mPwd, new OnResultCallBack<UserEntity>() {
                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            showLoading();
                        }

                        @Override
                        public void onException() {
                            // Without this, the loading view would stay up after a failed request.
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(UserEntity response) {
                            hideLoading();
                            // The user is saved before MainActivity starts. finish removes the
                            // login screen, so back from the main screen does not return here.
                            UserUtils.saveUser(response);
                            UserUtils.removeAuthPhone();
                            startActivity(MainActivity.class);
                            finish();
                        }
                    });
                }
                break;

        }
    }

    /**
     * Checks run in the order empty phone, phone format, empty password, and only the first
     * failure shows its toast; an empty phone with an empty password shows only the empty-phone
     * toast. It also copies both field values into mPhone and mPwd, which the login call then
     * reads.
     */
    private boolean checkData() {
        mPhone = mPhoneEt.getText().toString();
        mPwd = mPassword.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showToast(R.string.alert_empty_phone);
        } else if (!RegexUtils.isMobileExact(mPhone)) {
            ToastUtils.showToast(R.string.alert_err_phone);
        } else if (TextUtils.isEmpty(mPwd)) {
            ToastUtils.showToast(R.string.alert_empty_pwd);
        } else
            return true;
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The keyboard is hidden on both start and stop, so it is not left open when the screen
        // appears or is left.
        KeyboardUtils.hideSoftInput(mPhoneEt);
    }

    @Override
    protected void onStop() {
        super.onStop();
        KeyboardUtils.hideSoftInput(mPhoneEt);
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, the base exitApp is called as well.
        super.onBackPressed();
        exitApp();
    }

}
