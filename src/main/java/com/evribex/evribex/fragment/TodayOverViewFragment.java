/*
 * Shows a home overview screen, all filled from one network call: a banner carousel, opinion and
 * stock panels, a deep-reading list, a horizontal project list and an animated welcome line.
 * initView wires the adapters and the pull-to-refresh and scroll listeners. loadData fetches the
 * overview, and its callback hands each part of the result to a set method. onStart restarts the
 * carousel, redraws read markers and reloads; onStop halts the carousel. The welcome flag and the
 * recent-member list kept from the last load decide both the text setWelcome shows and what a tap
 * on that text does.
 */
package com.evribex.evribex.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.LifeDeatilActivity;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.activity.NoticePolicyMainActivity;
import com.evribex.evribex.activity.ProjectDetailActivity;
import com.evribex.evribex.activity.ReadDeatilActivity;
import com.evribex.evribex.activity.ReadListActivity;
import com.evribex.evribex.activity.SearchActivity;
import com.evribex.evribex.activity.WebViewActivity;
import com.evribex.evribex.adapter.ProjectMainAdapter;
import com.evribex.evribex.adapter.ReadAdapter;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.data.BannerEntity;
import com.evribex.evribex.data.IndexOpinionEntity;
import com.evribex.evribex.data.ObjectResponse;
import com.evribex.evribex.data.OverViewBean;
import com.evribex.evribex.data.ProjectEntity;
import com.evribex.evribex.data.ReadEntity;
import com.evribex.evribex.data.Stock;
import com.evribex.evribex.data.StockEntity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.loader.GlideImageLoader;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.view.IndexOpinionLayout;
import com.evribex.evribex.view.RedTipTextView;
import com.evribex.evribex.view.StockLayout;
import com.evribex.evribex.view.VpSwipeRefreshLayout;
import com.evribex.evribex.view.WelcomeDialog;
import com.gturedi.views.StatefulLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener, so a pull gesture on the swipe layout reaches onRefresh and
 * reloads every section.
 */
public class TodayOverViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.dr_rv)
    RecyclerView mReadRV;
    @BindView(R.id.info_rv)
    RecyclerView mProjectRv;
    @BindView(R.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.opinion_all_tv)
    TextView mOpinionAllTv;
    @BindView(R.id.read_all_tv)
    TextView mReadAllTv;
    @BindView(R.id.info_all_tv)
    TextView mInfoAllTv;
    @BindView(R.id.stock_layout)
    StockLayout mStockLayout;
    @BindView(R.id.notice_tv)
    RedTipTextView mNoticeTv;
    @BindView(R.id.policye_tv)
    RedTipTextView mPolicyeTv;
    @BindView(R.id.bloc_layout)
    IndexOpinionLayout mBlocLayout;
    @BindView(R.id.industry_layout)
    IndexOpinionLayout mIndustryLayout;
    @BindView(R.id.notice_layout)
    LinearLayout mNoticeLayout;
    @BindView(R.id.policy_layout)
    LinearLayout mPolicyLayout;
    @BindView(R.id.opinion_layout)
    LinearLayout mOpinionLayout;
    @BindView(R.id.read_dot_iv)
    ImageView mReadDotIv;
    @BindView(R.id.welcome_tv)
    TextView mWelcomeTv;
    private ProjectMainAdapter mProjectAdapter;
    private ReadAdapter mReadAdapter;
    /**
     * Recently registered users from the last successful load. Its size goes into the welcome
     * message, and the list itself is passed to the dialog on tap. It is null until a load
     * delivers data.
     */
    private List<UserEntity> mLastRegList;
    /**
     * Welcome flag from the last load. When true, it outranks the member list both in setWelcome
     * and in the tap handler.
     */
    private boolean mShowWelcome;


    public static TodayOverViewFragment newInstance() {
        TodayOverViewFragment fragment = new TodayOverViewFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_today;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The loading state stays up until a loadData callback switches to content or to the error
        // view.
        mStateLayout.showLoading();
        mSwipeLayout.setOnRefreshListener(this);
        if (mScrollView != null) {
            // Pull-to-refresh is enabled only while the scroll view sits at the very top. At
            // scrollY 120, for example, it is disabled, so a downward drag scrolls the content
            // back instead of starting a refresh.
            mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (mSwipeLayout != null) {
                        mSwipeLayout.setEnabled(mScrollView.getScrollY() == 0);
                    }
                }
            });
        }
        mProjectAdapter = new ProjectMainAdapter();
        mReadAdapter = new ReadAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Projects scroll sideways inside the vertical page. Nested scrolling is turned off so
        // this list does not join the outer ScrollView's nested scroll handling.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mProjectRv.setLayoutManager(manager);
        mProjectRv.setNestedScrollingEnabled(false);
        mProjectRv.setAdapter(mProjectAdapter);


        RecyclerUtils.initBase(mReadRV, mReadAdapter);
        mProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the project id as read before opening its detail screen; onStart later
                // calls notifyDataSetChanged, so the list is rebound when the user comes back.
                ProjectEntity item = (ProjectEntity) adapter.getData().get(position);
                if (item != null) {
                    ReadUtils.insertReaded(item.id);
                    startActivity(ProjectDetailActivity.class, item.id);
                }
            }
        });
        RecyclerUtils.readItemClick(mContext, mReadAdapter);

        // Returning false leaves every touch unconsumed, so the banner's own touch handling still
        // runs.
        mBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        // Called from onStart, from pull-to-refresh and from the error view's retry. Each call
        // issues a fresh request and repopulates every section from the result.
        mNetManager.getTodayOverView(new OnResultCallBack<OverViewBean>() {
            @Override
            public void onSuccess(OverViewBean result) {
                // Stops if the fragment is no longer attached to an activity, so no views are
                // touched after it has left.
                if (getActivity() == null) {
                    return;
                }

                // Content state and the spinner are reset even for a null result, in which case
                // every section keeps what it showed before.
                mStateLayout.showContent();
                mSwipeLayout.setRefreshing(false);
                if (result != null) {
                    setBanner(result);
                    setOpinion(result.public_opinion);
                    setDeepReading(result.interpretation);
                    setProject(result.project);
                    mLastRegList = result.reguser_list;
                    // Both welcome fields are stored before setWelcome reads them, and they are
                    // read again when the welcome text is tapped.
                    mShowWelcome = result.isShowWelcome();
                    setWelcome();
                    // The dot beside the reading section follows the server's new-read flag on
                    // every load, both showing and hiding it.
                    if (result.haveNewRead()) {
                        mReadDotIv.setVisibility(View.VISIBLE);
                    } else {
                        mReadDotIv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onException() {
                // On failure the spinner stops and an error view appears; its retry shows loading
                // again and calls loadData.
                mSwipeLayout.setRefreshing(false);
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStateLayout.showLoading();
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * 设置欢迎语
     */
    private void setWelcome() {
        // The welcome flag wins over the member list. With neither set, the welcome view is left
        // as it was. With three recent members, the second message embeds the count 3.
        if (mShowWelcome) {
            showWelcome("欢迎您入住董秘邦");
        } else if (!ListUtils.isEmpty(mLastRegList)) {
            showWelcome("近期有" + mLastRegList.size() + "位新成员入住懂秘邦");
        }
    }


    public void hidenWelcome() {
        // Fades to transparent while moving 15dp downward over 500 ms, and only when the animation
        // ends removes the view from layout with GONE.
        ViewPropertyAnimator.animate(mWelcomeTv).alpha(0.0f).translationY(ConvertUtils.dp2px(15))
                .setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mWelcomeTv.setVisibility(View.GONE);
            }
        }).start();
    }

    public void showWelcome(String msg) {
        mWelcomeTv.setText(msg);
        // Makes the view visible as the animation starts, then fades it in while moving it 15dp
        // upward over 500 ms, mirroring hidenWelcome.
        ViewPropertyAnimator.animate(mWelcomeTv).alpha(1.f).translationY(-ConvertUtils.dp2px(15))
                .setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mWelcomeTv.setVisibility(View.VISIBLE);
            }
        }).start();


    }

    private void setDeepReading(List<ReadEntity> interpretation) {
        // Replaces the reading list's data wholesale, so a new load never appends to old entries.
        mReadAdapter.setNewData(interpretation);
    }

    private void setOpinion(IndexOpinionEntity opinion) {
        // A null opinion leaves this section's visibility and contents unchanged. Otherwise the
        // section is shown and both the bloc and industry panels receive fresh data.
        if (opinion != null) {
            mOpinionLayout.setVisibility(View.VISIBLE);
            IndexOpinionEntity.BlocBean bloc = opinion.self_bloc;
            IndexOpinionEntity.BlocBean industry = opinion.self_industry;
            mBlocLayout.setData(bloc.bloc_name, bloc);
            mIndustryLayout.setData(industry.industry_name, industry);
            Stock stock = opinion.stock;
            if (stock != null) {
                ArrayList<StockEntity> list = new ArrayList<>();
                // The company's own stock goes first in the list, followed by all the others. Its
                // nowPri value is copied into nowpri before it joins the list handed to the stock
                // layout. A null stock keeps the layout's previous list.
                StockEntity self = stock.self;
                self.nowpri = self.nowPri;
                list.add(self);
                list.addAll(stock.all);
                mStockLayout.setData(list);
            }
        }
    }


    /**
     * 设置Banner
     */
    private void setBanner(OverViewBean result) {
        // Titles are collected in the same order as the banner list, so title i belongs to image
        // i. Style and indicator are set on every call, even when there is no banner data.
        ArrayList<String> titles = new ArrayList<String>();
        mBanner.setBannerStyle(4).setIndicatorGravity(6);
        if (result != null && result.banner != null) {
            final List<BannerEntity> list = result.banner;
            for (BannerEntity entity : list) {
                titles.add(entity.title);
            }
            // Slides advance every 2000 ms.
            mBanner.setDelayTime(2000);
            mBanner.setImages(list)
                    .setBannerTitles(titles)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // position indexes the same list given to setImages. A null entry ignores
                            // the click.
                            BannerEntity item = list.get(position);
                            if (item != null) {
                                int type = item.ro_type;
                                String title = item.title;
                                String url = item.url;
                                int id = item.id;
                                // ro_type picks the screen. A value of 2 opens a reading detail
                                // and 4 opens a life detail, both with the entry id. A value of 1,
                                // 3 or anything else opens a plain web view with the title and
                                // url. For example, ro_type 4 with id 57 goes to the life detail
                                // for id 57.
                                switch (type) {
                                    case 1:
                                        WebViewActivity.startActivity(mContext, title, url);
                                        break;
                                    case 2:
                                        ReadDeatilActivity.startActivity(mContext, id, title, url);
                                        break;
                                    case 3:
                                        WebViewActivity.startActivity(mContext, title, url);
                                        break;
                                    case 4:
                                        LifeDeatilActivity.startActivity(mContext, id, title, url);
                                        break;
                                    default:
                                        WebViewActivity.startActivity(mContext, title, url);
                                        break;
                                }
                            }
                        }
                    })
                    .start();
        }

    }

    public void setProject(List<ProjectEntity> list) {
        // Like setDeepReading, this replaces the project list's data rather than adding to it.
        mProjectAdapter.setNewData(list);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 开始轮播
        mBanner.startAutoPlay();
        // 刷新已读状态
        mBlocLayout.refreshStatus();
        mIndustryLayout.refreshStatus();
        // Rebinding the project list lets read marks recorded by item clicks show after returning
        // from a detail screen; then a full reload runs every time the fragment starts.
        mProjectAdapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * Paired with onStart, so the carousel auto-plays only while the fragment is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        mBanner.stopAutoPlay();
    }

    @Override
    public void onRefresh() {
        // Called by the swipe layout on a pull. The spinner is cleared in either loadData
        // callback.
        loadData();
    }

    @OnClick({R.id.opinion_all_tv, R.id.read_all_tv, R.id.info_all_tv, R.id.notice_layout, R.id.policy_layout, R.id.welcome_tv, R.id.title_tv})
    public void onClick(View v) {
        // opinion_all_tv and info_all_tv cast the context to MainActivity and switch it to pages 1
        // and 2, so those taps need a MainActivity host. The notice and policy rows open the same
        // activity with 0 or 1 as its argument.
        switch (v.getId()) {
            case R.id.opinion_all_tv:
                ((MainActivity) mContext).setCurrentItem(1);
                break;
            case R.id.read_all_tv:
                startActivity(ReadListActivity.class);

                break;
            case R.id.info_all_tv:
                ((MainActivity) mContext).setCurrentItem(2);
                break;
            case R.id.notice_layout:
                startActivity(NoticePolicyMainActivity.class, 0);
                break;
            case R.id.policy_layout:
                startActivity(NoticePolicyMainActivity.class, 1);
                break;
            case R.id.welcome_tv:
                // The welcome text always hides first. With the flag set, the server is notified
                // through welcomeknown; otherwise a dialog lists the recent members, if there are
                // any.
                hidenWelcome();
                if (mShowWelcome) {
                    mNetManager.welcomeknown(new OnResultCallBack<List<ObjectResponse>>() {
                        @Override
                        public void onSuccess(List<ObjectResponse> objectResponses) {

                        }

                        @Override
                        public void onException() {

                        }
                    });
                } else if (!ListUtils.isEmpty(mLastRegList)) {
                    WelcomeDialog welcomeDialog = new WelcomeDialog(mContext, mLastRegList);
                    welcomeDialog.show();
                }
                break;
            case R.id.title_tv:
                startActivity(SearchActivity.class);
                break;

        }
    }


}
