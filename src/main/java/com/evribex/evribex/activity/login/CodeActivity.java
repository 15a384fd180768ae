/*
 * Registration step that follows phone entry. It sends a registration SMS code to the phone passed
 * in under "phone" and runs a countdown that keeps the send button disabled until it ends. On Next
 * it packs the phone and the typed code into a new RegisterRequest and opens AuthActivity with it.
 * The timer is kept in a field so that onDestroy can cancel it.
 */
package com.evribex.evribex.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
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
import com.evribex.evribex.utils.ToastUtils;

/**
 * 验证码
 */
public class CodeActivity extends BaseActivity {

    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;

    /**
     * Phone from the launching intent; used both for sending the code and as request.phone.
     */
    private String mPhone;
    /**
     * Most recently started countdown; replaced on each successful send and cancelled in onDestroy
     * so that ticks stop updating views after the activity is gone.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initData() {
        mPhone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back, R.id.next_bt, R.id.send_code_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next_bt:
                String code = mCodeEt.getText().toString();
                // Only emptiness is checked here; any non-empty text moves on to the next step.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(R.string.alert_empty_code);
                } else {
                    // The server checks the code when the registration is sent.
                    RegisterRequest request = new RegisterRequest();
                    request.phone = mPhone;
                    request.code = code;
                    startActivity(AuthActivity.class, request);
                }

                break;
            case R.id.send_code_tv:
                // The button is disabled only after the server confirms the send, so a failed send
                // leaves it clickable for a retry.
                mNetManager.sendRegisterCode(mPhone, new OnResultCallBack<CodeEntity>() {
                    @Override
                    public void onSuccess(CodeEntity codeEntity) {
                        mSendCodeTv.setEnabled(false);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            //取消计时器。
            mCountDownTimer.cancel();
        }
    }
}
