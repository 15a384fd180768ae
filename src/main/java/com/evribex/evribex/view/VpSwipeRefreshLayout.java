/*
 * Tracks each gesture from its down event. Once the gesture is judged sideways, the layout
 * declines to intercept for the rest of it, so the child keeps the events. Other gestures go to
 * the normal refresh handling.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves a sideways drag to the ViewPager (banner) inside it.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mSideways;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mStartX);
                // With a slop of 8, moving 20 across and 5 down marks the gesture sideways; the
                // flag then stays set until the next down, even if the finger turns vertical.
                if (mSideways || (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY))) {
                    mSideways = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
