/*
 * Abstract base screen that fixes a setup order for its subclasses. onCreate registers the
 * activity with AtyContainer, takes the NetManager singleton and builds an inflater. It then calls
 * initData, sets and binds the layout, and calls initView and loadData. The lifecycle callbacks
 * log, report resume and pause to MobclickAgent, and may end the process once the app is in the
 * background. Subclasses also share one lazily built progress dialog, title and search click
 * handling, and startActivity overloads that put extras under Constant keys.
 */
package com.evribex.evribex.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.blankj.utilcode.util.AppUtils;
import com.evribex.evribex.DmbApp;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.SearchActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.manager.NetManager;
import com.evribex.evribex.utils.DebugLog;
import com.taobao.sophix.SophixManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public abstract class BaseActivity extends RxAppCompatActivity {

    protected LayoutInflater mInflater;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread for a normal launch.
     */
    public Handler mHandler = new Handler();
    private ProgressDialog mProgressDialog;
    protected NetManager mNetManager;
    /**
     * Nullable because ButterKnife leaves this null when a subclass layout has no title_tv;
     * setTitleTxt checks for that.
     */
    @Nullable
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * Holds nothing until onCreate assigns it, so field initializers and code run before onCreate
     * must not use it.
     */
    public BaseActivity mContext;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.i(getClass().getName(),"onCreate()");

        AtyContainer.getInstance().addActivity(this);
        mContext=this;
        mNetManager = NetManager.getInstance();
        mInflater = LayoutInflater.from(mContext);

        // initData runs before setContentView and bind, so every @BindView field is still null
        // inside it; touch views only in initView.
        initData();
        setContentView(getContentViewId());
        // Binding must follow setContentView, since ButterKnife finds the bound views in the
        // layout that was just set.
        ButterKnife.bind(this);

        initView(savedInstanceState);
        loadData();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        DebugLog.i(getClass().getSimpleName(),"onRestart()");
    }


    @Override
    protected void onStart() {
        super.onStart();
        DebugLog.i(getClass().getSimpleName(),"onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        DebugLog.i(getClass().getSimpleName(),"onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        DebugLog.i(getClass().getSimpleName(),"onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();

        DebugLog.i(getClass().getSimpleName(),"onStop()");
        // The restart check runs only once no screen of the app is in front, so a process kill
        // flagged by DmbApp.needRestart never happens while the user is looking at a page.
        if (!AppUtils.isAppForeground()) {
            DebugLog.i("进入后台!");
            if (DmbApp.needRestart) {
                SophixManager.getInstance().killProcessSafely();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.i(getClass().getSimpleName(),"onDestroy()");
        // Balances the addActivity call in onCreate, so that finishAllActivity in exitApp does not
        // act on destroyed activities.
        AtyContainer.getInstance().removeActivity(this);
        hideLoading();
        if (mProgressDialog != null) {
            // hideLoading() skips dismissal while finishing, so dismiss here to avoid a leaked window
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    /**
     * 通过Class跳转界面
     **/
    public void startActivity(Class<?> clz) {
        // Passes an empty string, so the target activity still receives a Constant.URL extra,
        // holding "", rather than none.
        startActivity(clz, "");
    }

    public void startActivity(Class<?> clz, int id, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.URL, url);
        bundle.putInt(Constant.ID, id);
        startActivity(clz, bundle);
    }

    public void startActivity(Class<?> clz, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.URL, url);
        startActivity(clz, bundle);
    }

    public void startActivity(Class<?> clz, Serializable obj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.OBJECT, obj);
        startActivity(clz, bundle);
    }

    public void startActivity(Class<?> clz, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.ID, id);
        startActivity(clz, bundle);
    }

    /**
     * 通过Class跳转界面
     **/
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        // A null bundle starts the class with no extras instead of failing.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * 获取Activity提供的ViewId
     **/
    @LayoutRes
    protected abstract int getContentViewId();

    /**
     * 设置Title标题
     *
     * @param titleTxt
     */
    protected void setTitleTxt(String titleTxt) {
        // A null or empty title leaves the current text as it is, as does a layout with no title
        // view.
        if (!TextUtils.isEmpty(titleTxt) && null != mTitleTv) {
            mTitleTv.setText(titleTxt);
        }
    }


    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化View
     *
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 加载数据
     */
    protected abstract void loadData();


    public ProgressDialog showLoading() {
        // The dialog is built once and reused, so the style and cancel settings apply only on the
        // first call, while the message is set again on every call.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.setMessage("加载中....");
        // The dialog is not shown on an activity that is finishing, and a call while it is already
        // visible does not show it a second time.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        return mProgressDialog;
    }


    public void hideLoading() {
        // Does nothing if showLoading was never called or the dialog is already hidden.
        if (!isFinishing() && (mProgressDialog != null) && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @OnClick({R.id.title_left_iv, R.id.title_search_iv})
    @Optional
    public void onMainClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_iv:
                // The back icon returns RESULT_OK to any caller that used startActivityForResult
                // before it closes the screen.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.title_search_iv:
                startActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 退出应用
     */
    protected void exitApp() {
        // Finishes every tracked activity and sends the user to the home screen. Only then does it
        // kill the process, so nothing of the app is left on screen.
        AtyContainer.getInstance().finishAllActivity();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


}
