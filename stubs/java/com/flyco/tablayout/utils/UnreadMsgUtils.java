// Stand-in for FlycoTabLayout's UnreadMsgUtils (library not served in its support-library form).
package com.flyco.tablayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

public class UnreadMsgUtils {

    /** Shows a plain dot for num <= 0, else the count (99+ above 99). */
    public static void show(MsgView msgView, int num) {
        float density = msgView.getResources().getDisplayMetrics().density;
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        lp.height = (int) ((num <= 0 ? 6 : 16) * density);
        lp.width = num < 10 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        msgView.setLayoutParams(lp);
    }

    public static void setSize(MsgView msgView, int size) {
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        msgView.setLayoutParams(lp);
    }
}
