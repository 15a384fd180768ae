/*
 * Puts the image's centre on the middle of the text, halfway between ascent and descent, both when
 * sizing the line and when drawing.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan centred vertically on the text of its line.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int center = (font.ascent + font.descent) / 2;
            int half = d.getBounds().height() / 2;
            // With ascent -30 and descent 10 the centre is -10; a 60px image spans -40 to 20, so
            // the line grows both ways; one of 40 or less leaves it unchanged.
            fm.ascent = fm.top = Math.min(font.ascent, center - half);
            fm.descent = fm.bottom = Math.max(font.descent, center + half);
        }
        // The width is the right edge of the bounds, so the bounds are expected to start at 0.
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        canvas.save();
        canvas.translate(x, y + (font.ascent + font.descent) / 2 - d.getBounds().height() / 2);
        d.draw(canvas);
        canvas.restore();
    }
}
