/*
 * Handles the second step of changing the account phone number. It takes the old phone and old
 * code from the launching intent and lets the user request an SMS code for a new number. It then
 * submits the old phone, new phone, old code and new code in one resetPhone call. The send-code
 * branch stores the typed number in mPhone, and the submit branch reuses that stored value instead
 * of rereading the field, so a code must be sent before submitting. A successful send starts a
 * countdown on the send link, and onDestroy cancels it.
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

import com.blankj.utilcode.util.RegexUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.CodeEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ToastUtils;

public class ResetPhoneStep2Activity extends BaseActivity {

    private String mOldPhone, mOldCode;
    @BindView(R.id.next_bt)
    Button mNextBt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;

    @Override
    protected int getContentViewId() {
        return R.layout.activyt_reset_phone;
    }

    @Override
    protected void initData() {
        // The old phone number comes from the extra keyed "url" and the old code from "code"; both
        // go unchanged into resetPhone.
        mOldPhone = getIntent().getStringExtra("url");
        mOldCode = getIntent().getStringExtra("code");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("修改手机号");
    }

    /**
     * Assigned only when the send-code link is tapped, even if the number then fails validation;
     * null before the first tap.
     */
    private String mPhone;

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.next_bt, R.id.send_code_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_bt:
                // Only the new code is checked here; an empty field shows a toast and no request
                // is made.
                String code = mCodeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(R.string.alert_empty_code);
                    break;
                }
                mNetManager.resetPhone(mOldPhone, mPhone, mOldCode, code, new OnResultCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // On success the login screen opens with the new phone number and this
                        // screen closes; onException is empty, so a failed reset leaves the screen
                        // unchanged.
                        startActivity(LoginActivity.class, mPhone);
                        finish();
                    }

                    @Override
                    public void onException() {
                    }
                });
                break;
            case R.id.send_code_tv:
                mPhone = mPhoneEt.getText().toString();
                // The empty check runs first, and any text that RegexUtils does not accept as an
                // exact mobile number is rejected with the same toast.
                if (TextUtils.isEmpty(mPhone) || !RegexUtils.isMobileExact(mPhone)) {
                    ToastUtils.showToast(R.string.alert_err_phone);
                    break;
                }
                mNetManager.sendCode(mPhone, Constant.SMS_PHONE_RESET, 1, new OnResultCallBack<CodeEntity>() {
                    @Override
                    public void onSuccess(CodeEntity response) {
                        // The link stays disabled until the countdown's onFinish enables it again,
                        // so no second request can start meanwhile.
                        mSendCodeTv.setEnabled(false);
                        ToastUtils.showToast("发送成功!");
                        // Ticks every 1000 ms; with 59500 ms left the label shows 59 because
                        // integer division drops the fraction.
                        mCountDownTimer = new CountDownTimer(Constant.COUNT_DOWN_TIME, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                mSendCodeTv.setText(millisUntilFinished / 1000 + "s后重新发送");
                            }

                            @Override
                            public void onFinish() {
                                mSendCodeTv.setEnabled(true);
                                mSendCodeTv.setText(R.string.send_code);
                            }
                        };
                        mCountDownTimer.start();
                    }

                    @Override
                    public void onException() {
                    }
                });
                break;
        }
    }


    /**
     * Kept so onDestroy can stop a running countdown; stays null if no code was sent successfully.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from touching the text view after the
        // activity is destroyed.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }
}
