/*
 * Takes free-text feedback from one EditText and sends it through the network manager inherited
 * from BaseActivity. The send click checks the text and shows a loading state while the request
 * runs. On success it shows a submit toast and closes the screen. On failure it only hides the
 * loading state, so the typed text stays for another try.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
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

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.send_bt)
    Button mSendBt;
    private String mContent;

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("意见反馈");
    }

    @OnClick({R.id.send_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_bt:
                mContent = mContentEt.getText().toString();
                // When StringUtils.isEmptyToast reports the text as empty, no request is made and
                // the screen stays open.
                if (!StringUtils.isEmptyToast(mContent)) {
                    mNetManager.feedBack(mContent, new OnResultCallBack<String>() {
                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            showLoading();
                        }

                        @Override
                        public void onSuccess(String s) {
                            ToastUtils.showSubmitSucess();
                            hideLoading();
                            // The screen closes only after a successful send and after the loading
                            // state is hidden.
                            finish();
                        }

                        @Override
                        public void onException() {
                            // Failure keeps the screen and its text, so pressing send again
                            // retries with the same content.
                            hideLoading();
                        }
                    });
                }
                break;
        }
    }
}
