/*
 * First step of password reset. The user enters a phone and requests a reset SMS code. Next then
 * passes the phone and code under "phone" and "code" to NewPwdActivty and finishes this screen.
 * mPhone is read when the code is sent and read again in checkData, so the value forwarded is
 * whatever the field holds when Next is pressed. A countdown keeps the send button disabled
 * between sends.
 */
package com.evribex.evribex.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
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
import com.evribex.evribex.utils.CommUtils;
import com.evribex.evribex.utils.StringUtils;
import com.evribex.evribex.utils.ToastUtils;

/**
 * 忘记密码的第一步
 */
public class ForgetPwdActivity extends BaseActivity {


    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.next_bt)
    Button mNextBt;
    @BindView(R.id.contact_kf_tv)
    TextView mContactTv;

    /**
     * Phone text read at send time and read again at Next; the two reads differ if the user edits
     * the field in between.
     */
    private String mPhone;
    /**
     * Code typed by the user, read only in checkData and forwarded as "code".
     */
    private String mCode;
    private CountDownTimer mCountDownTimer;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("输入手机号");
        // The contact string resource is parsed as HTML so that its markup renders in the
        // TextView.
        mContactTv.setText(Html.fromHtml(getString(R.string.phone_contact_kf)));
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.send_code_tv, R.id.next_bt, R.id.contact_kf_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_kf_tv:
                CommUtils.contactKF();
                break;
            case R.id.next_bt:
                if (checkData()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", mPhone);
                    bundle.putString("code", mCode);
                    startActivity(NewPwdActivty.class, bundle);
                    finish();
                }
                break;
            case R.id.send_code_tv:
                mPhone = mPhoneEt.getText().toString();
                // SMS_PWD_RESET selects the kind of code requested; the phone is sent as typed,
                // without going through checkData.
                mNetManager.sendForgetCode(mPhone, Constant.SMS_PWD_RESET, new OnResultCallBack<CodeEntity>() {
                    @Override
                    public void onSuccess(CodeEntity codeEntity) {
                        mSendCodeTv.setEnabled(false);
                        // Next is enabled only after a code has been sent successfully.
                        mNextBt.setEnabled(true);
                        ToastUtils.showToast("发送成功!");
                        //计时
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
     * Reads both fields into mPhone and mCode, then toasts only the first check that fails, in
     * this order: empty phone, the StringUtils.checkMobileNO test, empty code. Returns true only
     * when none of them fires.
     */
    private boolean checkData() {
        boolean result = false;
        mPhone = mPhoneEt.getText().toString();
        mCode = mCodeEt.getText().toString();

        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showToast(R.string.alert_empty_phone);
        } else if (StringUtils.checkMobileNO(mPhone)) {
            ToastUtils.showToast(R.string.alert_err_phone);
        } else if (TextUtils.isEmpty(mCode)) {
            ToastUtils.showToast(R.string.alert_empty_code);
        } else {
            result = true;
        }
        return result;

    }
}
