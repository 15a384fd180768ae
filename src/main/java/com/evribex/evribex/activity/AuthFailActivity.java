/*
 * Shows an authentication-failed screen with two actions: one calls CommUtils.contactKF and the
 * other opens RegisterActivity. The layout comes from getContentViewId, and the three init hooks
 * do nothing.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.login.RegisterActivity;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.utils.CommUtils;

/**
 * 认证失败
 */
public class AuthFailActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_auth_fail;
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

    @OnClick({R.id.contact_bt, R.id.register_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_bt:
                CommUtils.contactKF();
                break;
            case R.id.register_bt:
                // Finishing after starting registration drops this screen, so pressing back from
                // registration does not return here.
                startActivity(RegisterActivity.class);
                finish();
                break;
        }
    }
}
