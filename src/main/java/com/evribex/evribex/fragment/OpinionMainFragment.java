package com.evribex.evribex.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.OpinionSetActivity;
import com.evribex.evribex.activity.SolutionActivity;
import com.evribex.evribex.base.BaseEventFragment;
import com.evribex.evribex.data.BlocEntity;
import com.evribex.evribex.data.OpinionMsgEntity;
import com.evribex.evribex.data.UserBloc;
import com.evribex.evribex.event.OpinionEvent;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gturedi.views.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tabbed screen with one OpinionListFragment per bloc the user has. Business blocs get requestType
 * 1, industry blocs requestType 2.
 */
public class OpinionMainFragment extends BaseEventFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    private VpAdapter mAdapter;
    private ArrayList<BlocEntity> mTypeList;

    /**
     * @return A new instance of fragment OpinionMainFragment.
     */
    public static OpinionMainFragment newInstance() {
        OpinionMainFragment fragment = new OpinionMainFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_opinion_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleTxt("舆情快报");
    }

    @Override
    protected void loadData() {
        getPageData();
    }


    /**
     * 获取页面数据
     */
    private void getPageData() {
        // The tab strip stays hidden until the pager has an adapter to bind to.
        mTabLayout.setVisibility(View.GONE);
        mStateLayout.showLoading();
        mNetManager.getUserBloc(new OnResultCallBack<UserBloc>() {
            @Override
            public void onSuccess(UserBloc userBloc) {
                if (userBloc != null) {
                    mStateLayout.showContent();
                    /*
                    业务板块
                     */
                    List<BlocEntity> bloclist = userBloc.bloclist;
                    /*
                    行业板块
                     */
                    List<BlocEntity> industrylist = userBloc.industrylist;
                    // Business blocs come first, then industry blocs. Tab index equals the
                    // position in mTypeList, and checkRedDot and onMessageEvent rely on that.
                    mTypeList = new ArrayList<>();
                    if (!ListUtils.isEmpty(bloclist)) {
                        for (BlocEntity blocEntity : bloclist) {
                            blocEntity.requestType = 1;
                            mTypeList.add(blocEntity);
                        }
                    }
                    if (!ListUtils.isEmpty(industrylist)) {
                        for (BlocEntity blocEntity : industrylist) {
                            blocEntity.requestType = 2;
                            // Industry entries copy name into blocname, so tab titles and name
                            // matching use one field for both kinds.
                            blocEntity.blocname = blocEntity.name;
                            mTypeList.add(blocEntity);
                        }
                    }
                    if (!ListUtils.isEmpty(mTypeList)) {
                        mAdapter = new VpAdapter(getChildFragmentManager(), mTypeList);
                        mViewpager.setAdapter(mAdapter);
                        // Binding the tab strip and fetching its badges is posted, so it runs after
                        // this callback returns and after the pager has its adapter.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mTabLayout.setVisibility(View.VISIBLE);
                                mTabLayout.setViewPager(mViewpager);
                                checkRedDot();
                            }
                        });
                    } else {
                        mStateLayout.showEmpty();
                    }
                } else {
                    // A null result is treated like a failed request, with a retry that reloads
                    // everything.
                    mStateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                }
            }

            @Override
            public void onException() {
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * 检查mTabLayout红点数据
     */
    private void checkRedDot() {
        mNetManager.getOpinonUnread(new OnResultCallBack<List<OpinionMsgEntity>>() {
            @Override
            public void onSuccess(List<OpinionMsgEntity> list) {
                if (!ListUtils.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        OpinionMsgEntity msgEntity = list.get(i);
                        for (int j = 0; j < mTypeList.size(); j++) {
                            BlocEntity blocEntity = mTypeList.get(j);
                            // Unread entries are matched to tabs by name, so every tab with that
                            // name is updated.
                            if (TextUtils.equals(msgEntity.name, blocEntity.blocname)) {
                                int unread = msgEntity.unread;
                                if (unread > 0) {
                                    // A positive count shows the number only on the user's own
                                    // business blocs; other tabs get a plain dot. A count of 0 or
                                    // less clears the badge.
                                    if (blocEntity.requestType == 1 && blocEntity.isOwn()) {
                                        mTabLayout.showMsg(j, unread);
                                    } else {
                                        mTabLayout.showDot(j);
                                    }
                                } else {
                                    mTabLayout.hideMsg(j);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onException() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tab badges are refreshed on every return, once the tabs exist.
        if (!ListUtils.isEmpty(mTypeList)) {
            checkRedDot();
        }
    }

    @OnClick({R.id.solution_ll, R.id.title_set_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.solution_ll:
                startActivity(SolutionActivity.class);
                break;
            case R.id.title_set_iv:
                Intent intent = new Intent(mContext, OpinionSetActivity.class);
                // The result is handled in onActivityResult without checking request or result
                // code.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result rebuilds all tabs from the server, and new page fragments
        // are created.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpinionEvent event) {
        // Events that arrive before the tabs are built are dropped.
        if (ListUtils.isEmpty(mTypeList)) {
            return;
        }
        if (event == null) {
            return;
        }
        String title = event.title;
        for (int i = 0; i < mTypeList.size(); i++) {
            BlocEntity blocEntity = mTypeList.get(i);
            // The first tab whose name equals the event title is selected.
            if (TextUtils.equals(title, blocEntity.blocname)) {
                mTabLayout.setCurrentTab(i);
                return;
            }
        }
    }

    /**
     * Pages are created on demand from typeList. A replaced adapter builds fresh pages from the
     * new list.
     */
    private class VpAdapter extends FragmentStatePagerAdapter {
        ArrayList<BlocEntity> typeList;

        public VpAdapter(FragmentManager fm, ArrayList<BlocEntity> typeList) {
            super(fm);
            this.typeList = typeList;
        }

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            BlocEntity blocEntity = typeList.get(position);
            // An empty name shows the literal text "null" as the tab title.
            return TextUtils.isEmpty(blocEntity.blocname) ? "null" : blocEntity.blocname;
        }

        @Override
        public Fragment getItem(int position) {
            BlocEntity blocEntity = typeList.get(position);
            int type = blocEntity.requestType;
            int bloc_id = blocEntity.id;
            return OpinionListFragment.newInstance(type, bloc_id);
        }
    }

}
