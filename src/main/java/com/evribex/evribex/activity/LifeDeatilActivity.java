/*
 * Shows one life-category item as a web page, with a bottom bar for liking, favouriting, sharing
 * and commenting on it. Callers launch it through one of the two static starters, which put the
 * id, title and url extras that initData reads back. loadData then loads the url and asks the
 * server for the current like and favourite state to preselect the icons. Taps on the icons and
 * the Enter key in the comment box each make one server call keyed by the same id and
 * Constant.TYPE_LIFE, and the page's script can open the comment list through the "dmb" bridge.
 */
package com.evribex.evribex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.CommentEntity;
import com.evribex.evribex.data.FavLikeStatus;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ShareUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.umeng.socialize.UMShareAPI;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class LifeDeatilActivity extends BaseActivity {
    @BindView(R.id.like_iv)
    ImageView mLikeIv;
    @BindView(R.id.fav_iv)
    ImageView mFavIv;
    @BindView(R.id.share_iv)
    ImageView mShareIv;
    @BindView(R.id.comment_left_ll)
    LinearLayout mCommentLeftLl;
    @BindView(R.id.webview)
    ProgressBarWebView mWebview;
    @BindView(R.id.comment_et)
    EditText mCommentEt;

    private String mUrl;
    private int mId;
    private String mTitle;

    /**
     * Extras are keyed "id", "title" and "url", and initData reads back these exact keys; renaming
     * one here leaves a null url or title, or an id of 0.
     */
    public static void startActivity(Context context, int id, String title, String path) {
        Intent intent = new Intent(context, LifeDeatilActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("url", path);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as startActivity and adds FLAG_ACTIVITY_NEW_TASK, which Android
     * requires when starting an activity from a context that is not an activity.
     */
    public static void startActivityForPush(Context context, int id, String title, String path) {
        Intent intent = new Intent(context, LifeDeatilActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("url", path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reading_detail;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        // Defaults to 0 when the extra is missing, and every server call below would then use id
        // 0.
        mId = intent.getIntExtra("id", 0);
        mTitle = intent.getStringExtra("title");
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("数据详情");
        // While the soft keyboard is open, the left part of the comment bar holding the like,
        // favourite and share icons is hidden so the comment box gets the room; it shows again
        // when the keyboard closes.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    mCommentLeftLl.setVisibility(View.GONE);
                } else {
                    mCommentLeftLl.setVisibility(View.VISIBLE);
                }
            }
        });
        // Exposes this activity to page script under the name "dmb"; only methods annotated
        // @JavascriptInterface, here showmore, can be called from the page.
        mWebview.getWebView().addJavascriptInterface(this, "dmb");
        mCommentEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Sends only on ACTION_DOWN so one Enter press posts once, not once for the down
                // event and again for the up event; returning false still lets the EditText handle
                // the key itself.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    sendReply();
                }
                return false;
            }
        });
    }

    @JavascriptInterface
    public void showmore() {
        // WebView calls bridge methods on its own thread rather than the UI thread, so the start
        // of the comment list is posted through mHandler instead of being run directly.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                startActivity(CommentListActivity.class, mId);
            }
        });
    }

    @Override
    protected void loadData() {
        mWebview.loadUrl(mUrl);
        // Only turns icons on: a false flag leaves that icon in its default unselected state, and
        // a failed request leaves both icons as they are.
        mNetManager.getFavLikeStatus(mId, Constant.TYPE_LIFE, new OnResultCallBack<FavLikeStatus>() {
            @Override
            public void onSuccess(FavLikeStatus result) {
                if (result.isCoollect()) {
                    mFavIv.setSelected(true);
                }
                if (result.isLike()) {
                    mLikeIv.setSelected(true);
                }
            }

            @Override
            public void onException() {

            }
        });
    }

    @OnClick({R.id.fav_iv, R.id.like_iv, R.id.share_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fav_iv:
                // The server call toggles the favourite, and the returned status, not the icon's
                // previous state, decides the toast and the icon, so repeated taps keep icon and
                // server in step.
                mNetManager.addFav(mId, Constant.TYPE_LIFE, new OnResultCallBack<FavLikeStatus>() {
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

            case R.id.like_iv:
                // Uses the same toggle scheme as the favourite: the icon and the toast follow
                // result.isLike().
                mNetManager.addLike(mId, Constant.TYPE_LIFE, new OnResultCallBack<FavLikeStatus>() {
                    @Override
                    public void onSuccess(FavLikeStatus result) {
                        if (result.isLike()) {
                            mLikeIv.setSelected(true);
                            ToastUtils.showToast("点赞成功!");
                        } else {
                            mLikeIv.setSelected(false);
                            ToastUtils.showToast("取消点赞成功!");
                        }
                    }

                    @Override
                    public void onException() {

                    }
                });
                break;

            case R.id.share_iv:
                // Shares this item's url under its title, and the share SDK's result comes back
                // through onActivityResult below.
                ShareUtils.share(this, mId, Constant.TYPE_LIFE, mTitle, mUrl);
                break;

            default:
                break;
        }
    }

    /**
     * Posts the comment box text as a new comment on this item. Empty text gives a toast and makes
     * no call. On success the keyboard is hidden and the box is cleared; on failure the text stays
     * in the box.
     */
    private void sendReply() {
        String commentReplay = mCommentEt.getText().toString();
        if (!TextUtils.isEmpty(commentReplay)) {
            mNetManager.addComment(mId, 0, commentReplay, new OnResultCallBack<CommentEntity>() {
                @Override
                public void onSuccess(CommentEntity commentEntity) {
                    KeyboardUtils.hideSoftInput(mContext);
                    mCommentEt.setText("");
                    ToastUtils.showToast("评论成功!");
                }

                @Override
                public void onException() {

                }
            });


        } else {
            ToastUtils.showToast(R.string.alert_empty_reply);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so a share started from share_iv can finish its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
