/*
 * Sidebar menu entry that inflates its row layout and takes its icon and label from the right_menu
 * styleable attributes. Callers then drive its badge through setHaveNewMsg and setHint. Only the
 * two constructors that take XML attributes exist, so it is built from layout files.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.evribex.R;

public class SideMenu extends LinearLayout {
    private ImageView mRedDot;
    private TextView msgHintTv;
    private TextView msgNumTv;

    public SideMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SideMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With a non-null root and no attach flag, inflate adds the layout to this view and
        // returns this view, so the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_sidebar, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.right_menu);
        if (typedArray != null) {
            try {
                // Attributes are read by index within the styleable: index 1 holds the label text
                // and index 0 holds the icon drawable.
                String menuTxt = typedArray.getString(1);
                Drawable icon = typedArray.getDrawable(0);
                ImageView iconIv = view.findViewById(R.id.menu_icon);
                TextView menuName = view.findViewById(R.id.menu_name);
                msgNumTv = view.findViewById(R.id.msg_num_tv);
                msgHintTv = view.findViewById(R.id.msg_hint_tv);
                mRedDot = view.findViewById(R.id.dot_iv);
                // A missing icon or an empty label leaves whatever the layout itself defines.
                if (icon != null) {
                    iconIv.setImageDrawable(icon);
                }
                if (!TextUtils.isEmpty(menuTxt)) {
                    menuName.setText(menuTxt);
                }
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup or setter throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Any positive count shows the red dot. Zero or a negative count hides it with GONE, so it
     * takes no space.
     */
    public void setHaveNewMsg(int have) {
        if (have > 0) {
            mRedDot.setVisibility(View.VISIBLE);
        } else {
            mRedDot.setVisibility(View.GONE);
        }
    }

    public void setHint(String hint) {
        // Every call makes the hint visible, and no method here hides it again.
        msgHintTv.setVisibility(VISIBLE);
        msgHintTv.setText(hint);
    }
}
