/*
 * Opens a screen that loads a URL passed by intent into a progress-bar web view, under a title
 * also passed by the caller. startActivity puts the title and URL into intent extras; initData
 * reads them back into mTitle and mUrl, initView shows the title, and loadData loads the URL.
 * loadData needs initData to have run first, or mUrl is still null and nothing loads.
 */
package com.evribex.evribex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.tamic.jswebview.view.ProgressBarWebView;

/**
 * Shows a page (agreement, disclaimer, an opinion's source link, a banner) under the given title.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Filled by WebViewActivity_ViewBinding; it is null after unbind.
     */
    @BindView(R.id.webview)
    ProgressBarWebView mWebview;

    /**
     * Both come from intent extras and stay null if the caller left an extra out.
     */
    private String mTitle;
    private String mUrl;

    /**
     * Either argument may be null; a null or empty URL leaves the web view blank, because loadData
     * skips it.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(Constant.TITLE, title);
        intent.putExtra(Constant.URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    /**
     * Reads the same Constant keys that startActivity wrote, so both methods must keep using the
     * same constants.
     */
    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra(Constant.TITLE);
        mUrl = getIntent().getStringExtra(Constant.URL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // An empty title keeps the layout's own title.
        setTitleTxt(mTitle);
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so a missing URL extra results
     * in no load call at all.
     */
    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebview.loadUrl(mUrl);
        }
    }
}
