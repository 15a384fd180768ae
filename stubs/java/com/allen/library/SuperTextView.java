// Stand-in for SuperTextView (com.allen.library; not served): a row with a center text filling the
// middle and a right text at the end, set from code (its XML attributes are unknown).
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView mCenterTv;
    private final TextView mRightTv;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        mCenterTv = new TextView(context);
        mCenterTv.setSingleLine();
        addView(mCenterTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightTv = new TextView(context);
        mRightTv.setSingleLine();
        addView(mRightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setCenterString(String text) {
        mCenterTv.setText(text);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        mCenterTv.setTextColor(color);
        return this;
    }

    public SuperTextView setRightString(String text) {
        mRightTv.setText(text);
        return this;
    }
}
