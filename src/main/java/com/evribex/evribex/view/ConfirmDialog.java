/*
 * Each setter stores its value and also writes it to the view if onCreate has already found that
 * view. onCreate then applies whatever was stored earlier, so calls before show() still take
 * effect. The right button's listener is an interface of its own and runs after the dialog is
 * dismissed.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.evribex.evribex.R;

/**
 * Two-button confirm dialog: the left button (取消) cancels, the right one runs its listener and
 * closes. The setters work before and after show().
 */
public class ConfirmDialog extends AlertDialog implements View.OnClickListener {

    private TextView mTitleTv;
    private TextView mRightBt;
    private String mTitle;
    private String mRightText;
    private OnClickListener mRightClick;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        mTitleTv = findViewById(R.id.confirm_title_tv);
        mRightBt = findViewById(R.id.confirm_right_bt);
        findViewById(R.id.confirm_left_bt).setOnClickListener(this);
        mRightBt.setOnClickListener(this);
        if (mTitle != null) {
            mTitleTv.setText(mTitle);
        }
        if (mRightText != null) {
            mRightBt.setText(mRightText);
        }
    }

    /**
     * Takes a String, so a call with another CharSequence resolves to AlertDialog's own setTitle
     * instead of this one.
     */
    public void setTitle(String title) {
        mTitle = title;
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void setRightBtn(String text) {
        mRightText = text;
        if (mRightBt != null) {
            mRightBt.setText(text);
        }
    }

    public void setRightClick(OnClickListener listener) {
        mRightClick = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_left_bt:
                // cancel also fires any cancel listener before dismissing.
                cancel();
                break;
            case R.id.confirm_right_bt:
                // Dismissed first, so the listener may open another dialog or close the screen
                // with this one already gone.
                dismiss();
                if (mRightClick != null) {
                    mRightClick.onClick();
                }
                break;
        }
    }

    public interface OnClickListener {
        void onClick();
    }
}
