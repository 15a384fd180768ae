package com.evribex.evribex.base;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * A screen that receives EventBus events from its creation to its end, also while another screen
 * is in front.
 */
public abstract class BaseEventActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
