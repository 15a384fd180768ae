/*
 * Hosts the app's four main tabs: a CommonTabLayout kept in step with a ViewPager whose adapter
 * builds one fragment for each tab index from 0 to 3. On load it passes the "url" extra to
 * PushUtils.openApp and runs an update check. Each onStart it asks the server for unread flags and
 * shows small dots on tabs 2 and 3. Other code switches tabs through setCurrentItem,
 * setCurrentSubItem and setOpinonItem; the latter two also post a MessageEvent on EventBus so the
 * tab's fragment can select an inner page. A two-step guide overlay appears the first time tab 1
 * is selected, and Back asks for confirmation before exiting.
 */
package com.evribex.evribex.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseEventActivity;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.data.TabEntity;
import com.evribex.evribex.data.UnReadEntity;
import com.evribex.evribex.event.MessageEvent;
import com.evribex.evribex.event.OpinionEvent;
import com.evribex.evribex.fragment.MineFragment;
import com.evribex.evribex.fragment.OpinionMainFragment;
import com.evribex.evribex.fragment.ProjectMainFragment;
import com.evribex.evribex.fragment.TodayOverViewFragment;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.GsonUtils;
import com.evribex.evribex.utils.Once;
import com.evribex.evribex.utils.PushUtils;
import com.evribex.evribex.view.SViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import ezy.boost.update.ICheckAgent;
import ezy.boost.update.IUpdateChecker;
import ezy.boost.update.UpdateError;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseEventActivity implements OnTabSelectListener {

    @BindView(R.id.tabview)
    CommonTabLayout mTabView;
    @BindView(R.id.viewpager)
    SViewPager mViewpager;
    @BindView(R.id.guide_1)
    ImageView mGuide1;
    @BindView(R.id.guide_2)
    ImageView mGuide2;
    @BindView(R.id.welcome_tv)
    TextView mWelcomeTv;

    /**
     * The three tab arrays run in parallel: index i of iconUnselectIds, iconSelectIds and titles
     * describes tab i. Their length of four must match the four cases in VpAdapter.getItem.
     */
    int[] iconUnselectIds = {
            R.drawable.tab_home_nor, R.drawable.tab_infor_nor,
            R.drawable.tab_project_nor, R.drawable.tab_mine_nor};
    int[] iconSelectIds = {
            R.drawable.tab_home_sel, R.drawable.tab_infor_sel,
            R.drawable.tab_project_sel, R.drawable.tab_mine_sel};
    String[] titles = {"今日总览", "舆情快报", "项目撮合", "个人中心"};
    private ArrayList<CustomTabEntity> mTabList = new ArrayList<>();
    private AlertDialog mExitDialog;
    private AlertDialog mUpdateDialog;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Loops by iconSelectIds.length, so titles and iconUnselectIds need at least as many
        // entries; for example, tab 0 becomes TabEntity(titles[0], tab_home_sel, tab_home_nor).
        for (int i = 0; i < iconSelectIds.length; i++) {
            mTabList.add(new TabEntity(titles[i], iconSelectIds[i], iconUnselectIds[i]));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initVp();
    }

    private void initVp() {
        mTabView.setTabData(mTabList);
        mTabView.setOnTabSelectListener(this);
        // A limit equal to the tab count (4) keeps every page alive once it has been created, so
        // switching tabs does not rebuild fragments.
        mViewpager.setOffscreenPageLimit(titles.length);
        mViewpager.setAdapter(new VpAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void loadData() {
        // Whatever the "url" extra holds is logged and passed to PushUtils.openApp, even when the
        // extra is absent.
        String opinionInfo = getIntent().getStringExtra("url");
        DebugLog.i("json:" + opinionInfo);
        PushUtils.openApp(mContext, opinionInfo);
        checkUpdate();
    }

    /**
     * Selecting tab 1 shows the first guide image only when Once has not yet seen the
     * "first_opinion" key; selecting any other tab hides it.
     */
    @Override
    public void onTabSelect(int position) {
        mViewpager.setCurrentItem(position);
        if (position == 1) {
            Once.show("first_opinion", new Once.OnceCallback() {
                @Override
                public void onOnce() {
                    mGuide1.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mGuide1.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the unread dots each time the activity becomes visible, for example on
        // returning from another screen.
        updateDot();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void updateDot() {
        // Skips the request until the tab bar has tabs, because showDot, setMsgMargin and
        // getMsgView address tabs by index.
        if (mTabView.getTabCount() > 0) {
            mNetManager.getUnread(new OnResultCallBack<UnReadEntity>() {
                @Override
                public void onSuccess(UnReadEntity unReadEntity) {
                    if (unReadEntity.showProjectDot()) {
                        mTabView.showDot(2);
                        // Offsets the dot on tab 2 by -5 and 5, then resizes its MsgView to 8dp so
                        // it shows as a small dot rather than a count badge.
                        mTabView.setMsgMargin(2, -5, 5);
                        MsgView dotView = mTabView.getMsgView(2);
                        if (dotView != null) {
                            UnreadMsgUtils.setSize(dotView, ConvertUtils.dp2px(8));
                        }
                    } else {
                        mTabView.hideMsg(2);
                    }


                    // Gives tab 3 the same dot treatment, driven by showUserDot instead of
                    // showProjectDot.
                    if (unReadEntity.showUserDot()) {
                        mTabView.showDot(3);
                        mTabView.setMsgMargin(3, -5, 5);
                        MsgView dotView = mTabView.getMsgView(3);
                        if (dotView != null) {
                            UnreadMsgUtils.setSize(dotView, ConvertUtils.dp2px(8));
                        }
                    } else {
                        mTabView.hideMsg(3);
                    }
                }

                @Override
                public void onException() {

                }
            });
        }
    }

    @Override
    public void onTabReselect(int position) {
    }


    private void checkUpdate() {
        try {
            // Lets the check run on any network type, not only Wi-Fi.
            UpdateManager.setWifiOnly(false);
            UpdateManager.create(this).setUrl("http://www.appserver.example/api/v5/clientset/updateinfo").setChecker(new IUpdateChecker() {
                // The custom checker gets UpdateInfo through mNetManager and hands it to the agent
                // as a JSON string. A null result and an IOException both become UpdateError 2005
                // with a network-error message.
                @Override
                public void check(final ICheckAgent agent, String url) {
                    try {
                        UpdateInfo updateInfo = mNetManager.getUpdateInfo();
                        if (updateInfo != null) {
                            agent.setInfo(GsonUtils.toString(updateInfo));
                        } else {
                            agent.setError(new UpdateError(2005, "网络错误!"));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        agent.setError(new UpdateError(2005, "网络错误!"));
                    }
                }
            }).check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly. It builds a confirmation dialog whose
        // positive button calls exitApp; the negative button just closes the dialog.
        mExitDialog = new AlertDialog.Builder(mContext).setMessage("是否确定退出程序?").
                setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        exitApp();
                    }
                })
                .create();
        mExitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open exit dialog so it is not left attached to the destroyed window.
        if (mExitDialog != null) {
            mExitDialog.dismiss();
        }
    }

    public void setCurrentItem(int position) {
        mTabView.setCurrentTab(position);
        mViewpager.setCurrentItem(position);
    }

    /**
     * Moves both the tab bar and the pager to tab first, then posts a MessageEvent of (first,
     * second) with thirdPos set to third, so that tab's fragment can open its nested page.
     */
    public void setCurrentSubItem(int first, int second, int third) {
        mTabView.setCurrentTab(first);
        mViewpager.setCurrentItem(first);
        MessageEvent messageEvent = new MessageEvent(first, second);
        messageEvent.thirdPos = third;
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Acts as a shortcut for tab 1; the event's second value is the inner page position to select.
     */
    public void setOpinonItem(int position) {
        mTabView.setCurrentTab(1);
        mViewpager.setCurrentItem(1);
        EventBus.getDefault().post(new MessageEvent(1, position));
    }

    /**
     * Tapping the first guide image swaps it for the second, and tapping the second hides the
     * guide; welcome_tv is bound but falls to the default case.
     */
    @OnClick({R.id.guide_1, R.id.guide_2, R.id.welcome_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_1:
                mGuide1.setVisibility(View.GONE);
                mGuide2.setVisibility(View.VISIBLE);
                break;

            case R.id.guide_2:
                mGuide2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Any OpinionEvent switches to tab 1; ThreadMode.MAIN delivers it on the UI thread, where
     * views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpinionEvent event) {
        setCurrentItem(1);
    }


    /**
     * Builds each tab's fragment by position. FragmentPagerAdapter asks for a position only when
     * the fragment manager holds no fragment for it yet.
     */
    private class VpAdapter extends FragmentPagerAdapter {
        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    baseFragment = TodayOverViewFragment.newInstance();
                    break;
                case 1:
                    baseFragment = OpinionMainFragment.newInstance();
                    break;
                case 2:
                    baseFragment = ProjectMainFragment.newInstance();
                    break;
                case 3:
                    baseFragment = MineFragment.newInstance();
                    break;
                default:
                    break;
            }

            return baseFragment;
        }

        @Override
        public int getCount() {
            // Takes the page count from iconSelectIds, so it always equals the number of tabs in
            // the tab bar.
            return iconSelectIds.length;
        }
    }
}
