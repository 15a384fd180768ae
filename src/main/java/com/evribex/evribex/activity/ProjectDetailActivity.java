/*
 * Shows one project's details, loaded by the id passed in the starting Intent, and lets the user
 * follow the project, share it, tap the phone row or reveal the contact block. initData reads the
 * id before loadData sends the request. The success callback fills every text view and caches the
 * name and share url that the share click later sends, so until a load succeeds those two values
 * are null. Follow state is kept only in the selected flag of the watch icon: the loaded project
 * sets it first, and each follow response replaces it.
 */
package com.evribex.evribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.ProjectEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.CommUtils;
import com.evribex.evribex.utils.NumerUtils;
import com.evribex.evribex.utils.ShareUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.gturedi.views.StatefulLayout;
import com.umeng.socialize.UMShareAPI;

/**
 * 项目详情
 */
public class ProjectDetailActivity extends BaseActivity {

    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.contact_layout)
    LinearLayout mContactLayout;

    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.watch_iv)
    ImageView mWatchIv;
    @BindView(R.id.share_iv)
    ImageView mShareIv;

    @BindView(R.id.project_comment_ll)
    LinearLayout mProjectCommentLl;

    @BindView(R.id.name_tv)
    TextView mNameTv;//项目名称
    @BindView(R.id.area_stv)
    SuperTextView mAreaStv;//项目地区
    @BindView(R.id.trade_stv)
    SuperTextView mTradeStv;//项目行业
    @BindView(R.id.feature_stv)
    SuperTextView mFeatureStv;
    @BindView(R.id.profit_tv)
    SuperTextView mProfitTv;//利润
    @BindView(R.id.revenue_tv)
    SuperTextView mRevenueTv;//营收
    @BindView(R.id.describe_tv)
    TextView mDescribeTv;//项目描述
    @BindView(R.id.company_name_stv)
    SuperTextView mCompanyNameStv;//公司名称
    @BindView(R.id.company_intro_tv)
    TextView mCompanyIntroTv;//公司描述
    @BindView(R.id.comment_tv)
    TextView mCommentTv;//项目评论
    @BindView(R.id.name_stv)
    SuperTextView mNameStv;//联系项目人
    @BindView(R.id.phone_stv)
    SuperTextView mPhoneStv;//联系人电话
    @BindView(R.id.email_stv)
    SuperTextView mEmailStv;//联系人邮箱

    private int mPid;
    private String mProjectname;
    private String mShareUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, and that 0 is still sent to the server as the project id.
        mPid = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("项目详情");
    }

    @Override
    protected void loadData() {
        // The retry button on the error view calls this method again, so each retry starts from
        // the loading view and sends a fresh request.
        mStateLayout.showLoading();
        mNetManager.showProject(mPid, new OnResultCallBack<ProjectEntity>() {
            @Override
            public void onSuccess(ProjectEntity item) {
                // Content is shown even when the project is null; in that case the views keep
                // whatever they already held and the follow icon keeps its state.
                mStateLayout.showContent();
                if (item != null) {
                    mProjectname = item.projectname;
                    mShareUrl = item.url;
                    mNameTv.setText(mProjectname);
                    mAreaStv.setCenterString(item.area);
                    mTradeStv.setCenterString(item.trade);
                    mFeatureStv.setCenterString(item.feature);
                    mProfitTv.setCenterString(item.profit);
                    mRevenueTv.setCenterString(item.revenue);
                    mDescribeTv.setText(item.describe);
                    mCompanyNameStv.setCenterString(item.company);
                    mCompanyIntroTv.setText(item.company_describe);
                    mCommentTv.setText(item.comment);
                    mNameStv.setCenterString(item.person);
                    mPhoneStv.setCenterString(item.phone);
                    mEmailStv.setCenterString(item.email);

                    // follow uses the same encoding as the follow response: 1 means followed, and
                    // any other value means not followed.
                    initWatchStatus(item.follow);
                }
            }

            @Override
            public void onException() {
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.watch_iv, R.id.share_iv, R.id.phone_stv, R.id.contact_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.watch_iv:
                mNetManager.watchProject(mPid, new OnResultCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The server answers with the new state as a string, and NumerUtils.getInt
                        // turns it into the int flag that setWatchStatus checks. A failed request
                        // is ignored, so the icon stays as it was.
                        setWatchStatus(NumerUtils.getInt(s));
                    }

                    @Override
                    public void onException() {

                    }
                });
                break;
            case R.id.share_iv:
                // Passes the project id, its type, and the name and url saved by the last
                // successful load.
                ShareUtils.share(mContext, mPid, Constant.TYPE_PROJECT, mProjectname, mShareUrl);
                break;
            case R.id.phone_stv:
                CommUtils.contactKF();
                break;

            case R.id.contact_bt:
                mContactLayout.setVisibility(View.VISIBLE);
                // The scroll is posted 200 ms later so the newly visible contact layout has been
                // laid out first; scrolling at once would stop at the old bottom.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 200);
                break;
        }
    }

    /**
     * Used for follow responses. Unlike initWatchStatus, it also tells the user the outcome:
     * status 1 selects the icon and shows the success toast, while 0 or any other value deselects
     * it and shows the cancelled toast.
     */
    private void setWatchStatus(int status) {
        if (status == 1) {
            mWatchIv.setSelected(true);
            ToastUtils.showToast("收藏成功！");
        } else {
            mWatchIv.setSelected(false);
            ToastUtils.showToast("已取消！");
        }
    }

    private void initWatchStatus(int status) {
        if (status == 1) {
            mWatchIv.setSelected(true);
        } else {
            mWatchIv.setSelected(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the share SDK so it can complete a share that share_iv started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
