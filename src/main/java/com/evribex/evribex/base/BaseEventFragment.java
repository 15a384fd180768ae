package com.evribex.evribex.base;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment that receives EventBus events for its whole life, longer than its views live.
 */
public abstract class BaseEventFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
