/*
 * A static screen with a title and a single button, call_bt, whose click is passed straight to
 * CommUtils.contactKF; the screen loads no data.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.utils.CommUtils;

public class SolutionActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_solution;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("舆情解决方案");
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.call_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_bt:
                // The switch has one case, so a click on any other id does nothing.
                CommUtils.contactKF();
                break;
        }
    }
}
