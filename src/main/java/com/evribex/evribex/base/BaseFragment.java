/*
 * The base fragment keeps the host activity, inflater and bound views for its subclasses and
 * releases the bindings when its view goes. The host must be a BaseActivity, since onCreateView
 * casts to it, and both startActivity helpers delegate to that host. mContext is set only in
 * onCreateView, so the helpers need the view created first.
 */
package com.evribex.evribex.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evribex.evribex.R;
import com.evribex.evribex.manager.NetManager;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base for every fragment. onCreateView inflates getLayout() and binds the views, then calls the
 * hooks in a fixed order: initData, initView, loadData.
 */
public abstract class BaseFragment extends RxFragment {

    protected LayoutInflater mInflater;
    public Handler mHandler = new Handler();
    // Set here, not in onCreateView: setUserVisibleHint can come before the view is created.
    protected NetManager mNetManager = NetManager.getInstance();
    public BaseActivity mContext;
    @Nullable
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = (BaseActivity) getActivity();
        mInflater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The hooks run before the view is returned, so they may use bound fields but the view is
        // not yet attached.
        initData();
        initView();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check and the reset make a second call harmless, since unbind throws when run twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void startActivity(Class<?> clz) {
        mContext.startActivity(clz);
    }

    public void startActivity(Class<?> clz, int id) {
        mContext.startActivity(clz, id);
    }

    protected void setTitleTxt(String titleTxt) {
        // Skips empty text, so it cannot clear a title, and skips layouts without title_tv.
        if (!TextUtils.isEmpty(titleTxt) && null != mTitleTv) {
            mTitleTv.setText(titleTxt);
        }
    }

    @LayoutRes
    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void loadData();
}
