/*
 * Shows a single opinion item in a ProgressBarWebView with favourite, share and original-link
 * actions. One of two static launchers packs the id, title and link, plus either a content URL or
 * a type, into extras. initData unpacks them and passes the id to ReadUtils.insertReaded. loadData
 * then loads the page and the current favourite state through mNetManager, and onClick toggles the
 * favourite, shares or opens the link. Pages in the web view can call showimage through the "dmb"
 * object to open PreviewActivity.
 */
package com.evribex.evribex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.FavLikeStatus;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.utils.ShareUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.umeng.socialize.UMShareAPI;

/**
 * 舆情详情
 */
public class OpinionDeatilActivity extends BaseActivity {


    @BindView(R.id.webview)
    ProgressBarWebView mWebview;

    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.fav_iv)
    ImageView mFavIv;
    /**
     * Original link opened by the link button; the page shown in the web view comes from
     * mContentUrl instead.
     */
    private String mUrl;
    private int mId;
    /**
     * TYPE_OPINION for the in-app entry. startActivityForPush puts a "type" extra, which initData
     * reads back.
     */
    private int mType = Constant.TYPE_OPINION;
    private String mTitle;
    private String mContentUrl;

    /**
     * In-app launcher: it carries content_url but no type, so mType stays TYPE_OPINION.
     */
    public static void startActivity(Context context, int id, String title, String link, String contentUrl) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("title", title);
        args.putString("url", link);
        args.putString("content_url", contentUrl);
        Intent intent = new Intent(context, OpinionDeatilActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Push launcher: it carries a type but no content_url, so loadData puts nothing into the web
     * view and sharing gets a null content URL. FLAG_ACTIVITY_NEW_TASK is required when context is
     * not an Activity.
     */
    public static void startActivityForPush(Context context, int id, int type, String title, String link) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        args.putString("title", title);
        args.putString("url", link);
        Intent intent = new Intent(context, OpinionDeatilActivity.class);
        intent.putExtras(args);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_opinion_detail;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mContentUrl = intent.getStringExtra("content_url");
        mId = intent.getIntExtra("id", 0);
        mType = intent.getIntExtra("type", Constant.TYPE_OPINION);
        mTitle = intent.getStringExtra("title");
        ReadUtils.insertReaded(mId);
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("舆情详情");
        mWebview.getWebView().addJavascriptInterface(this, "dmb");
    }

    @Override
    protected void loadData() {
        // Skipped when no content_url extra was passed, as on the push path.
        if (!TextUtils.isEmpty(mContentUrl)) {
            mWebview.loadUrl(mContentUrl);
        }

        mNetManager.getFavLikeStatus(mId, mType, new OnResultCallBack<FavLikeStatus>() {
            @Override
            public void onSuccess(FavLikeStatus result) {
                // This only ever sets the icon selected; a not-collected result leaves it as it
                // is, and failures are ignored.
                if (result.isCoollect()) {
                    mFavIv.setSelected(true);
                }
            }

            @Override
            public void onException() {
            }
        });
    }

    @OnClick({R.id.fav_iv, R.id.share_iv, R.id.link_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fav_iv:
                mNetManager.addFav(mId, mType, new OnResultCallBack<FavLikeStatus>() {
                    @Override
                    public void onSuccess(FavLikeStatus result) {
                        // The call is treated as a toggle: the toast and icon follow
                        // result.isCoollect() in the reply, not the icon's current state.
                        if (result.isCoollect()) {
                            ToastUtils.showToast("收藏成功!");
                            mFavIv.setSelected(true);
                        } else {
                            ToastUtils.showToast("取消收藏成功!");
                            mFavIv.setSelected(false);
                        }

                    }

                    @Override
                    public void onException() {

                    }
                });
                break;
            case R.id.share_iv:
                ShareUtils.share(this, mId, mType, mTitle, mContentUrl);
                break;
            case R.id.link_iv:
                WebViewActivity.startActivity(this, "", mUrl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share started through ShareUtils receives its
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called from page JavaScript as dmb.showimage(url). Such calls arrive off the UI thread, so
     * the activity start is posted to mHandler. Empty or null urls are ignored. PreviewActivity
     * reads the image address from its "url" extra.
     */
    @JavascriptInterface
    public void showimage(String url) {
        if (!TextUtils.isEmpty(url)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    startActivity(PreviewActivity.class, url);
                }
            });
        }

    }
}
