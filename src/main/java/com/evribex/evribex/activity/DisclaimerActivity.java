/*
 * Static disclaimer page that only inflates its layout and sets a title, with nothing to load.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;

public class DisclaimerActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_disclaimer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("免责声明");
    }

    @Override
    protected void loadData() {

    }
}
