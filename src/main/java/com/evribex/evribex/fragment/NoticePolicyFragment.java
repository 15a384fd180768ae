package com.evribex.evribex.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.NoticePolicyDeatilActivity;
import com.evribex.evribex.adapter.InfoAdapter;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.data.InfoEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.FilterRequest;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.gturedi.views.StatefulLayout;

/**
 * Paged list of notices and policies, loaded either by category id or by a filter request. mPage
 * counts from 0, and page 0 always replaces the list.
 */
public class NoticePolicyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    private InfoAdapter mAdapter;
    private int mCateId;
    private OnResultCallBack<ListEntity<InfoEntity>> mResultCallBack;
    private boolean mIsFilter = false;
    private FilterRequest mFiltrateRequest;
    private int mPage;

    public static NoticePolicyFragment newInstance(int cateId) {
        NoticePolicyFragment fragment = new NoticePolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_id", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filter mode has no category id. Nothing is fetched until refresh(FilterRequest) supplies a
     * request.
     */
    public static NoticePolicyFragment newInstance() {
        NoticePolicyFragment fragment = new NoticePolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_info_list;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // For the filter-mode instance "type_id" is absent, so mCateId stays 0. It is not used
            // in that mode.
            mCateId = arguments.getInt("type_id");
            mIsFilter = arguments.getBoolean("filter", false);
        }

    }

    @Override
    protected void initView() {
        mStateLayout.showLoading();
        mSwipeLayout.setOnRefreshListener(this);
        mAdapter = new InfoAdapter();
        RecyclerUtils.initLoadMore(mRecyclerview, mAdapter, this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoEntity infoEntity = (InfoEntity) adapter.getData().get(position);
                if (infoEntity != null) {
                    NoticePolicyDeatilActivity.startActivity(mContext, infoEntity.id, 3, infoEntity.title, infoEntity.url);
                }
            }
        });
        mResultCallBack = new OnResultCallBack<ListEntity<InfoEntity>>() {
            @Override
            public void onSuccess(ListEntity<InfoEntity> result) {
                if (getActivity() != null) {
                    mStateLayout.showContent();
                    // Swipe is re-enabled here because onLoadMoreRequested disables it while a
                    // page is loading.
                    mSwipeLayout.setEnabled(true);
                    if (result != null) {
                        // Page 0 replaces the data and decides whether load-more is on. Later
                        // pages append and either complete or end the load-more footer.
                        if (mPage == 0) {
                            mAdapter.setNewData(result.list);
                            mSwipeLayout.setRefreshing(false);
                            mAdapter.setEnableLoadMore(result.hasMore());
                            if (ListUtils.isEmpty(result.list)) {
                                mStateLayout.showEmpty();
                            }
                        } else {
                            mAdapter.addData(result.list);
                            if (result.hasMore()) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }
                }
            }

            @Override
            public void onException() {
                if (getActivity() != null) {
                    mSwipeLayout.setEnabled(true);
                    mSwipeLayout.setRefreshing(false);
                    // With nothing shown yet, the full error page with retry is shown. Otherwise
                    // only the load-more footer reports the failure and existing rows stay; mPage
                    // steps back so the footer's retry asks for the failed page again.
                    if (ListUtils.isEmpty(mAdapter.getData())) {
                        mStateLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mStateLayout.showLoading();
                                loadData();
                            }
                        });
                    } else {
                        mPage--;
                        mAdapter.loadMoreFail();
                    }
                }
            }
        };
    }

    @Override
    protected void loadData() {
        if (mIsFilter) {
            // In filter mode with no request yet, no call is made and the loading state stays as
            // it is.
            if (mFiltrateRequest != null) {
                mNetManager.filtrateInfo(mFiltrateRequest, mPage, mResultCallBack);
            }
        } else {
            mNetManager.getInfoList(mCateId, mPage, mResultCallBack);
        }
    }

    /**
     * 过滤政策列表
     */
    public void refresh(final FilterRequest request) {
        // The request and the page reset are applied only when the delayed task runs, 100 ms after
        // the call.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showLoading();
                mFiltrateRequest = request;
                mPage = 0;
                loadData();
            }
        }, 100);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off during a refresh so a load-more cannot increment mPage while
        // page 0 is in flight.
        mAdapter.setEnableLoadMore(false);
        mPage = 0;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is turned off during load-more so it cannot reset mPage to 0 under a pending
        // later page.
        mSwipeLayout.setEnabled(false);
        mPage++;
        loadData();
    }
}
