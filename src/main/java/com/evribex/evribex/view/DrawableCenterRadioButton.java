/*
 * Centres icon and text by drawing them from the start and shifting the canvas.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

/**
 * A RadioButton whose left drawable and text are drawn centred together.
 */
public class DrawableCenterRadioButton extends RadioButton {

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Checked once at inflation: only a left drawable given then switches gravity to start,
        // which onDraw's shift relies on.
        if (getCompoundDrawables()[0] != null) {
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float body = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding()
                    + left.getIntrinsicWidth();
            // Width 200, text 60, drawable padding 8, icon 32: body 100, shift 50 minus left
            // padding, so content spans 50 to 150.
            canvas.translate((getWidth() - body) / 2 - getPaddingLeft(), 0);
        }
        super.onDraw(canvas);
    }
}
