/*
 * First registration step: the user asks for an SMS code for a phone number, then enters the code
 * and the password twice. A send-code click checks the phone and calls sendRegisterCode. On
 * success it disables the send view and starts a countdown that relabels it each second. A next
 * click checks the code and passwords locally and passes phone, password and code in a
 * serializable RegisterRequest to AuthActivity; nothing goes to the server at that point. mPhone
 * is set by the send-code click and read by the next click.
 */
package com.evribex.evribex.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.CodeEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.RegisterRequest;
import com.evribex.evribex.utils.StringUtils;
import com.evribex.evribex.utils.ToastUtils;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.next_bt)
    Button mNextBt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.pwd_et)
    EditText mPwdEt;
    @BindView(R.id.pwd_conf_et)
    EditText mPwdConfEt;


    /**
     * A new timer is created on every successful code send.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Holds the phone from the last send-code click, not the field's current text. Editing the
     * field without sending again leaves the old number in the request.
     */
    private String mPhone;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.send_code_tv, R.id.next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_tv:
                mPhone = mPhoneEt.getText().toString();
                // StringUtils.checkPhone decides whether the number is accepted. No request is
                // made otherwise.
                if (StringUtils.checkPhone(mPhone)) {
                    mNetManager.sendRegisterCode(mPhone, new OnResultCallBack<CodeEntity>() {
                        @Override
                        public void onException() {

                        }

                        @Override
                        public void onSuccess(CodeEntity response) {
                            // Disabled before the timer starts, so a second send cannot begin
                            // during the countdown.
                            mSendCodeTv.setEnabled(false);
                            ToastUtils.showToast(R.string.success_send_code);
                            // Ticks every 1000 ms for Constant.COUNT_DOWN_TIME. Integer division
                            // drops the remainder, so 4500 ms left shows as "4s".
                            mCountDownTimer = new CountDownTimer(Constant.COUNT_DOWN_TIME, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The next button is enabled on each tick, and this class
                                    // never disables it.
                                    mNextBt.setEnabled(true);
                                    mSendCodeTv.setText(millisUntilFinished / 1000 + "s后重新发送");
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends, the send view is clickable again
                                    // with its original label.
                                    mSendCodeTv.setEnabled(true);
                                    mSendCodeTv.setText(R.string.send_code);
                                }
                            };
                            mCountDownTimer.start();
                        }
                    });
                }

                break;
            case R.id.next_bt:
                String code = mCodeEt.getText().toString();
                String pwd = mPwdEt.getText().toString();
                String pwdConf = mPwdConfEt.getText().toString();
                // Checks run in the order empty code, either password empty, mismatch, length.
                // Only the first failing check shows a toast.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(R.string.alert_empty_code);
                } else if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConf)) {
                    ToastUtils.showToast(R.string.alert_empty_pwd);
                } else if (!TextUtils.equals(pwd, pwdConf)) {
                    ToastUtils.showToast(R.string.alert_err_code_confirm);
                } else if (pwd.length() <= 5) {
                    ToastUtils.showToast(R.string.alert_err_pwd_length);
                } else {
                    RegisterRequest request = new RegisterRequest();
                    request.phone = mPhone;
                    request.password = pwd;
                    request.code = code;
                    Bundle bundle = new Bundle();
                    // Stored under the "object" key, so the receiving screen has to read that key.
                    bundle.putSerializable("object", request);
                    startActivity(AuthActivity.class, bundle);
                }
                break;
        }
    }


}
