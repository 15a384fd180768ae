/*
 * First step of changing the account phone. It shows the saved user's phone, sends an SMS code for
 * it with the phone-reset type, and passes the phone and the entered code on to
 * ResetPhoneStep2Activity. loadData reads the phone into mPhone, which both the send-code and next
 * clicks use. A successful send starts a countdown on the send view, and onDestroy cancels it when
 * the screen goes. The contact text calls CommUtils.contactKF.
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

import com.blankj.utilcode.util.RegexUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.CodeEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.CommUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;

public class ResetPhoneStep1Activity extends BaseActivity {

    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.next_bt)
    Button mNextBt;
    @BindView(R.id.phone_et)
    TextView mPhoneEt;
    @BindView(R.id.contact_kf_tv)
    TextView mContactKfTv;
    /**
     * Phone of the saved user, set in loadData. If it is null or empty, the field keeps its layout
     * text and send-code refuses to run.
     */
    private String mPhone;


    private CountDownTimer mCountDownTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activyt_modify_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("修改手机号");
        // The string resource is parsed as HTML, so markup inside it shows as formatting.
        mContactKfTv.setText(Html.fromHtml(getString(R.string.phone_contact_kf)));
    }

    @Override
    protected void loadData() {
        mPhone = UserUtils.getUser().phone;
        if (!TextUtils.isEmpty(mPhone)) {
            mPhoneEt.setText(mPhone);
        }
    }

    @OnClick({R.id.send_code_tv, R.id.next_bt, R.id.contact_kf_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_kf_tv:
                CommUtils.contactKF();
                break;
            case R.id.send_code_tv:
                // Checks the stored phone rather than typed input, because the field is a plain
                // TextView. An empty or badly formatted number stops before any request.
                if (TextUtils.isEmpty(mPhone) || !RegexUtils.isMobileExact(mPhone)) {
                    ToastUtils.showToast(R.string.alert_err_phone);
                    return;
                }
                mNetManager.sendCode(mPhone, Constant.SMS_PHONE_RESET, 0, new OnResultCallBack<CodeEntity>() {
                    @Override
                    public void onException() {

                    }

                    @Override
                    public void onSuccess(CodeEntity response) {
                        // Disabled before the timer starts, so another send cannot begin until
                        // onFinish re-enables it.
                        mSendCodeTv.setEnabled(false);
                        ToastUtils.showToast("发送成功!");
                        mCountDownTimer = new CountDownTimer(Constant.COUNT_DOWN_TIME, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Shows whole seconds: 12900 ms left displays as "12s".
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
                });
                break;
            case R.id.next_bt:
                String code = mCodeEt.getText().toString();
                // Only an empty code is refused; any non-empty text moves on.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(R.string.alert_empty_code);
                } else {
                    // The code goes on with the new phone's, and the server checks both.
                    Bundle bundle = new Bundle();
                    // The phone goes under the Constant.URL key and the code under "code", so step
                    // two has to read those keys.
                    bundle.putString(Constant.URL, mPhone);
                    bundle.putString("code", code);
                    startActivity(ResetPhoneStep2Activity.class, bundle);
                    // This screen finishes, so back from step two does not return here.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null until a code has been sent. Cancelling it stops ticks from updating
        // the views of a destroyed screen.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }


}
