/*
 * Shows a notice or policy item in a web view, with favourite and share buttons. The two static
 * starters pack id, type, title and url into intent extras. initData unpacks them and records the
 * id as read. loadData opens the url and asks the server whether the item is already a favourite
 * so the icon can be preselected. The favourite button calls addFav and sets the icon from the
 * returned status. Sharing goes through ShareUtils, and activity results are forwarded to
 * UMShareAPI.
 */
package com.evribex.evribex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class NoticePolicyDeatilActivity extends BaseActivity {

    @BindView(R.id.fav_iv)
    ImageView mFavIv;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.webview)
    ProgressBarWebView mWebview;

    private String mUrl;
    /**
     * The item id comes from the "id" extra, or 0 when absent. It is used for read tracking,
     * favourite status, favouriting and sharing.
     */
    private int mId;
    /**
     * Default TYPE_INFO applies when the starting intent carries no "type".
     */
    private int mType = Constant.TYPE_INFO;
    private String mTitle;


    /**
     * Puts the item into extras that initData reads back under the same keys.
     */
    public static void startActivity(Context context, int id, int type, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putString("url", url);
        Intent intent = new Intent(context, NoticePolicyDeatilActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent
        );
    }

    /**
     * Same extras as startActivity, plus FLAG_ACTIVITY_NEW_TASK, which Android requires when the
     * context is not an Activity.
     */
    public static void startActivityForPush(Context context, int id, int type, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putString("url", url);
        Intent intent = new Intent(context, NoticePolicyDeatilActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent
        );
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_policy_detail;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mId = intent.getIntExtra("id", 0);
        mType = intent.getIntExtra("type", Constant.TYPE_INFO);
        mTitle = intent.getStringExtra("title");
        // Marks the item as read on opening, before any content loads.
        ReadUtils.insertReaded(mId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("资料详情");

    }

    @Override
    protected void loadData() {
        // TextUtils.isEmpty covers both null and "", so a missing url leaves the web view blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebview.loadUrl(mUrl);
        }

        mNetManager.getFavLikeStatus(mId, mType, new OnResultCallBack<FavLikeStatus>() {
            @Override
            public void onSuccess(FavLikeStatus result) {

                  // This only ever selects the icon. Deselecting happens only in the favourite
                  // click handler.
                  if (result.isCoollect()) {
                      mFavIv.setSelected(true);
                  }

            }

            @Override
            public void onException() {

            }
        });
    }

    @OnClick({R.id.fav_iv, R.id.share_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fav_iv:
             // One call serves both adding and removing. The returned isCoollect flag gives the
             // new state, which drives the toast and the icon.
             mNetManager.addFav(mId, mType, new OnResultCallBack<FavLikeStatus>() {
                 @Override
                 public void onSuccess(FavLikeStatus result) {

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
              // Shares with the id and type as well as the title and url.
              ShareUtils.share(this,mId,mType,mTitle,mUrl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so share flows that return through onActivityResult
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
