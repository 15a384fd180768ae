/*
 * Settings screen that shows the image disk cache size and routes each tapped row to feedback,
 * contact, the disclaimer page, password reset, cache clearing or logout. Logout goes through the
 * network manager and, only on success, clears the stored user and opens the login screen.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.login.LoginActivity;
import com.evribex.evribex.activity.login.ResetPwdActivity;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.GlideCacheUtil;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;
import com.evribex.evribex.view.SideMenu;

import java.text.DecimalFormat;

/**
 * 设置页
 */

public class SetActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set;
    }

    @BindView(R.id.clear_cache)
    SideMenu clearCach;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("设置");
        // The size is read once when the view is built; clearing the cache sets the hint directly
        // instead of reading it again.
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(mContext);
        clearCach.setHint(cacheSize);
    }

    /**
     * Divides by 1024 and formats the result with two decimals; for example, 1536 gives "1.50".
     */
    public String getM(double k) {
        double m = k / 1024;
        DecimalFormat df = new DecimalFormat("#.00");
        //格式化小数
        return df.format(m);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.feed_back, R.id.contant_us, R.id.disclaim, R.id.logout, R.id.reset_pwd
            , R.id.clear_cache
            })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_back: // 意见反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.contant_us: // 联系我们
                startActivity(ContactUsActivity.class);
                break;
            case R.id.disclaim: // 免责声明
                WebViewActivity.startActivity(mContext, "免责声明", "http://www.appsite.example/api/v1/common/state");
                break;

            case R.id.reset_pwd:
                startActivity(ResetPwdActivity.class);
                break;

            case R.id.clear_cache:
                // Clears the image disk cache, then resets the hint without measuring the size
                // again.
                GlideCacheUtil.getInstance().clearImageDiskCache(mContext);
                ToastUtils.showToast("清除缓存成功!");
                clearCach.setHint("0.0MB");
                break;

            case R.id.logout:
                // The loading indicator shown in onPreExecute is hidden on both success and
                // failure. A failure only hides it and keeps the stored user.
                mNetManager.logout(new OnResultCallBack<String>(false) {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        ToastUtils.showToast("退出登录成功!");
                        // The stored user is cleared before the login screen is opened.
                        UserUtils.logout();
                        startActivity(LoginActivity.class);
                    }

                    @Override
                    public void onException() {
                        hideLoading();
                    }
                });
                break;
        }
    }
}
