package com.evribex.evribex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The home screen's notice and policy entries.
 */
public class RedTipTextView extends TextView {

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
