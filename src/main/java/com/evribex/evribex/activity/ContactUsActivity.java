/*
 * Contact screen that sets its title, shows the app's version name after a "V" label, and hands
 * clicks on the dial view to CommUtils.contactKF.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.utils.CommUtils;

public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.version_tv)
    TextView mVersionTv;
    @BindView(R.id.email_tv)
    TextView mEmailTv;
    @BindView(R.id.dial_tv)
    TextView mDialTv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("联系我们");
    }

    @Override
    protected void loadData() {
        // The version text is filled in loadData rather than initView and comes from the installed
        // package's version name.
        mVersionTv.setText("当前版本: V"+AppUtils.getAppVersionName());
    }

    /**
     * Only the dial view is wired to a click here; the email view has no click action.
     */
    @OnClick({R.id.dial_tv})
    public void onClick(View view) {
        CommUtils.contactKF();
    }
}
