/*
 * Shows a paged list of projects in a pull-to-refresh RecyclerView, either the full list or the
 * followed list depending on the type argument. initData reads the type, initView builds the
 * adapter and one shared result callback, and loadData picks the request by type with the current
 * mPage. onRefresh resets mPage to 0 and onLoadMoreRequested raises it before calling loadData,
 * and the callback tells a replacing response from an appending one only by reading mPage when the
 * response arrives. Swipe refresh is switched off while a page is being appended and switched on
 * again in both callback paths.
 */
package com.evribex.evribex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.ProjectDetailActivity;
import com.evribex.evribex.activity.ProjectFilterActivity;
import com.evribex.evribex.adapter.ProjectAdapter;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.ProjectEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.rensaria.infrastructure.ProgressLayout;

/**
 * 项目列表
 */

public class ProjectListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.state_layout)
    ProgressLayout mStateLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private ProjectAdapter mAdapter;

    /**
     * Zero-based index of the page last requested, less 1 after a failure with rows shown. 0 means
     * the response replaces the list, and any other value appends to it.
     */
    private int mPage;

    private OnResultCallBack<ListEntity<ProjectEntity>> mResultCallBack;

    private int mType;

    /**
     * The type is kept in the arguments bundle. 0 selects the full project list and any other
     * value selects the followed list, as loadData and onStart check.
     */
    public static ProjectListFragment newInstance(int type) {
        ProjectListFragment projectFragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        projectFragment.setArguments(bundle);
        return projectFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_project_all;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mType stays 0, so the full list is loaded.
            mType = bundle.getInt("type");
        }
    }

    @Override
    protected void initView() {
        // The loading view covers the screen until the first callback replaces it with content,
        // the empty view or the failure view.
        mStateLayout.showLoading();
        mSwipeLayout.setOnRefreshListener(this);

        mAdapter = new ProjectAdapter();
        RecyclerUtils.initLoadMore(mRecyclerview, mAdapter, this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's id is recorded through ReadUtils.insertReaded and then passed
                // to the detail screen. onStart redraws all rows when the fragment starts again.
                ProjectEntity entity = (ProjectEntity) adapter.getData().get(position);
                if (entity != null) {
                    ReadUtils.insertReaded(entity.id);
                    startActivity(ProjectDetailActivity.class, entity.id);
                }
            }
        });

        // One callback instance serves every request for both list types. Its branches therefore
        // depend on mPage and the adapter contents at the moment a response arrives, not on which
        // request produced it.
        mResultCallBack = new OnResultCallBack<ListEntity<ProjectEntity>>() {
            @Override
            public void onSuccess(ListEntity<ProjectEntity> result) {
                // Once the fragment is detached, getActivity returns null and the response is
                // dropped without touching any view.
                if (getActivity() == null) {
                    return;
                }
                mStateLayout.showContent();
                mSwipeLayout.setEnabled(true);
                // A null result leaves the rows and the load-more state as they were.
                if (result != null) {
                    // Page 0 comes from a refresh, the first load or onStart. Example: hasMore
                    // false on page 0 switches load-more off, so the footer never asks for page 1.
                    if (mPage == 0) {
                        mAdapter.setNewData(result.list);
                        mSwipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(result.hasMore());

                        // An empty first page switches to the empty view, whose options_layout
                        // child opens the filter screen.
                        if (ListUtils.isEmpty(result.list)) {
                            mStateLayout.showNone();
                            View noneView = mStateLayout.getNoneView();
                            // When getNoneView returns null, the empty view gets no click action.
                            if (noneView != null) {
                                noneView.findViewById(R.id.options_layout).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        goToFilter();
                                    }
                                });
                            }
                        }
                    } else {
                        // Later pages append. loadMoreComplete lets the footer ask for page mPage
                        // + 1 next, and loadMoreEnd marks the end of the list.
                        mAdapter.addData(result.list);
                        if (result.hasMore()) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onException() {
                if (getActivity() == null) {
                    return;
                }
                mSwipeLayout.setEnabled(true);
                mSwipeLayout.setRefreshing(false);
                // If nothing is shown yet, a full-screen failure view offers a retry. If rows are
                // already shown, only the load-more footer reports the failure, and mPage steps
                // back so the footer's retry asks for the failed page again.
                if (ListUtils.isEmpty(mAdapter.getData())) {
                    mStateLayout.showFailed(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mStateLayout.showLoading();
                            // The retry reloads with the unchanged mPage.
                            loadData();
                        }
                    });
                } else {
                    // Example: a failed request for page 2 sets mPage back to 1, so the footer
                    // retry raises it to 2 again and asks for the same page.
                    mPage--;
                    mAdapter.loadMoreFail();
                }
            }
        };
    }

    private void goToFilter() {
        Intent intent = new Intent(mContext, ProjectFilterActivity.class);
        startActivity(intent);
    }

    @Override
    protected void loadData() {
        // Only type 0 asks for the full list. Every other type asks for the followed list with the
        // same page number and the same callback.
        if (mType == 0) {
            mNetManager.getProjectList(mPage, mResultCallBack);
        } else {
            mNetManager.getProjectFollowList(mPage, mResultCallBack);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The followed list is requested again from the first page on every start, so it is
        // replaced. The full list is not.
        if (mType != 0) {
            mPage = 0;
            mNetManager.getProjectFollowList(mPage, mResultCallBack);
        }
        if (mAdapter != null) {
            // The null check covers an onStart that runs before initView has created the adapter.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off first, so the footer cannot ask for another page while page 0
        // is loading. The page-0 success branch turns it back on according to hasMore.
        mAdapter.setEnableLoadMore(false);
        mPage = 0;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled during an append, so a refresh cannot reset mPage under a pending
        // page request. Both callback paths enable it again.
        mSwipeLayout.setEnabled(false);
        mPage = mPage + 1;
        loadData();
    }
}
