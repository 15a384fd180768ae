/*
 * Last step of password recovery, using the phone and code handed over through the intent. A
 * submit click checks the new password locally and sends all three values in a LoginRequest to the
 * forget call. On success it shows a toast, opens the login screen and finishes itself.
 */
package com.evribex.evribex.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.LoginRequest;
import com.evribex.evribex.utils.StringUtils;
import com.evribex.evribex.utils.ToastUtils;

public class NewPwdActivty extends BaseActivity {

    @BindView(R.id.pwd_new_et)
    EditText mPwdNewEt;
    @BindView(R.id.pwd_conf_et)
    EditText mPwdConfEt;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;
    /**
     * Phone and verification code from the previous screen, read in initData. Either is null if
     * its extra is missing, and both are passed on unchanged.
     */
    private String mPhone;
    private String mCode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_pwd;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mPhone = intent.getStringExtra("phone");
        mCode = intent.getStringExtra("code");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("输入新密码");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.submit_bt})
    public void onClick(View view) {
        String pwdNew = mPwdNewEt.getText().toString();
        String pwdConf = mPwdConfEt.getText().toString();
        switch (view.getId()) {
            case R.id.submit_bt:
                // Checks run in the order empty, mismatch, length. The first failure returns with
                // no network call.
                if (StringUtils.isEmptyWithToast("密码不能为空!", pwdNew))
                    return;
                if (!TextUtils.equals(pwdNew, pwdConf)) {
                    ToastUtils.showToast("两次密码不相同!");
                    return;
                }
                // At least 6 characters are needed: "abcde" stops here and "abcdef" passes.
                if (pwdNew.length() <= 5) {
                    ToastUtils.showToast(R.string.alert_err_pwd_length);
                    return;
                }
                LoginRequest request = new LoginRequest(mPhone, pwdNew, mCode);
                // onException does nothing, so a failed request leaves the user on this screen
                // with the entered values still in place.
                mNetManager.forget(request, new OnResultCallBack<UserEntity>() {
                    @Override
                    public void onException() {

                    }

                    @Override
                    public void onSuccess(UserEntity response) {
                        ToastUtils.showToast("修改密码成功!");
                        // Login starts fresh and this screen finishes, so back does not return to
                        // the password form.
                        startActivity(LoginActivity.class);
                        finish();
                    }
                });
                break;
        }
    }

}
