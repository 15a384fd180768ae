package com.rensaria.infrastructure;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows either its content children or one state view over them: loading, none (empty) or failed.
 * The state layouts come from the loading_layout / none_content / failed_content attributes, with
 * the theme's progressLayoutDefStyle (DefaultSmartStyle) supplying the defaults. Each state view is
 * inflated the first time it is shown.
 */
public class ProgressLayout extends FrameLayout {

    private final int mLoadingId;
    private final int mNoneId;
    private final int mFailedId;
    private View mLoadingView;
    private View mNoneView;
    private View mFailedView;

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.progressLayoutDefStyle);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressLayout, defStyleAttr,
                R.style.DefaultSmartStyle);
        mLoadingId = a.getResourceId(R.styleable.ProgressLayout_loading_layout, R.layout.default_loading_layout);
        mNoneId = a.getResourceId(R.styleable.ProgressLayout_none_content, R.layout.default_none_layout);
        mFailedId = a.getResourceId(R.styleable.ProgressLayout_failed_content, R.layout.default_failed_layout);
        a.recycle();
    }

    public void showLoading() {
        mLoadingView = show(mLoadingView, mLoadingId);
    }

    public void showContent() {
        show(null, 0);
    }

    public void showNone() {
        mNoneView = show(mNoneView, mNoneId);
    }

    /**
     * The empty-state view, or null if showNone has not been called yet.
     */
    public View getNoneView() {
        return mNoneView;
    }

    /**
     * Shows the failed view; tapping it runs the retry listener.
     */
    public void showFailed(OnClickListener retry) {
        mFailedView = show(mFailedView, mFailedId);
        mFailedView.setOnClickListener(retry);
    }

    /**
     * Makes the given state view the only visible child, inflating it first if needed. A null
     * layout id shows the content children instead.
     */
    private View show(View stateView, int layoutId) {
        if (stateView == null && layoutId != 0) {
            stateView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addView(stateView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == mLoadingView || child == mNoneView || child == mFailedView
                    || child == stateView;
            child.setVisibility((stateView == null ? !isState : child == stateView) ? VISIBLE : GONE);
        }
        return stateView;
    }
}
