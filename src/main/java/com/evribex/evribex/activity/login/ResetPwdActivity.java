/*
 * Runs the password-change screen. It reads the current, new and confirmation passwords, checks
 * them locally and then calls resetPwd. On success it opens login, logs the user out through
 * UserUtils and finishes, so the user must sign in again. onException is empty, so a failed
 * request leaves the screen as it was.
 */
package com.evribex.evribex.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.StringUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;

public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.pwd_et)
    EditText mPwdEt;
    @BindView(R.id.pwd_new_et)
    EditText mPwdNewEt;
    @BindView(R.id.pwd_conf_et)
    EditText mPwdConfEt;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("修改密码");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.submit_bt})
    public void onClick(View v) {
        // All three fields are read before the switch; submit_bt is the only view whose clicks
        // reach this method.
        String oldPwd = mPwdEt.getText().toString();
        String pwd = mPwdNewEt.getText().toString();
        String pwdConf = mPwdConfEt.getText().toString();
        switch (v.getId()) {
            case R.id.submit_bt:
                // When this returns true the request is skipped; it is given all three values with
                // the empty-password message.
                if (StringUtils.isEmptyWithToast(R.string.alert_empty_pwd, oldPwd, pwd, pwdConf))
                    break;
                // TextUtils.equals compares contents, so the new password and its confirmation
                // must match exactly.
                if (!TextUtils.equals(pwd, pwdConf)) {
                    ToastUtils.showToast("两次密码不相同!");
                    break;
                }
                // The new password needs at least 6 characters: length 5 is rejected, 6 passes;
                // the old password's length is not checked.
                if (pwd.length() <= 5) {
                    ToastUtils.showToast(R.string.alert_err_pwd_length);
                    break;
                }
                mNetManager.resetPwd(oldPwd, pwd, new OnResultCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        startActivity(LoginActivity.class);
                        // Logout runs after the login screen is started but before this screen
                        // finishes.
                        UserUtils.logout();
                        finish();
                    }

                    @Override
                    public void onException() {

                    }
                });
                break;
        }

    }

}
