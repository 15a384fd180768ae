/*
 * Shows a paged list of reading items with pull-to-refresh and opens a detail activity for a
 * tapped item. initView wires the refresh listener, load-more and item clicks. loadData requests a
 * page keyed by mLastId, and its callback replaces the list when mLastId is 0 and appends
 * otherwise. onRefresh resets mLastId to 0 and onLoadMoreRequested moves it to the last listed
 * item; both then call loadData. Pull-to-refresh is disabled while a load-more is pending and
 * enabled again by either callback.
 */
package com.evribex.evribex.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.ReadDeatilActivity;
import com.evribex.evribex.adapter.ReadAdapter;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.data.DeepReadResponse;
import com.evribex.evribex.data.ReadEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.gturedi.views.StatefulLayout;

import java.util.List;

public class DeepReadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerview;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;


    private ReadAdapter mAdapter;

    /**
     * Paging cursor sent to getReadList: 0 asks for the first page and makes the callback replace
     * the list; otherwise it holds the id of the last listed item and results are appended.
     */
    private int mLastId;


    public static DeepReadFragment newInstance() {
        DeepReadFragment fragment = new DeepReadFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_deep_reading;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The loading view stays until the first callback switches it to content, empty or error.
        mStateLayout.showLoading();
        mAdapter = new ReadAdapter();
        mSwipeLayout.setOnRefreshListener(this);
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        RecyclerUtils.initLoadMore(mRecyclerview, mAdapter, this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReadEntity item = (ReadEntity) adapter.getData().get(position);
                ReadDeatilActivity.startActivity(mContext, item.id, item.title,
                        item.url);
            }
        });
    }

    @Override
    protected void loadData() {
        mNetManager.getReadList(mLastId, new OnResultCallBack<DeepReadResponse>() {
            @Override
            public void onSuccess(DeepReadResponse result) {
                // Results can arrive after the fragment has left its activity; in that case no
                // view is touched.
                if (getActivity() != null) {
                    mStateLayout.showContent();
                    // Undoes the disable done in onLoadMoreRequested.
                    mSwipeLayout.setEnabled(true);
                    if (result != null) {
                        if (mLastId == 0) {
                            mAdapter.setNewData(result.list);
                            mSwipeLayout.setRefreshing(false);
                            // Load-more is switched back on only if the server reports more pages;
                            // onRefresh turned it off.
                            mAdapter.setEnableLoadMore(result.hasMore());
                            // Content is shown first, then replaced by the empty view when the
                            // first page has no items.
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
                    // An empty list gets a full-screen error whose retry reloads with the current
                    // mLastId; a non-empty list only marks the load-more footer as failed.
                    if (ListUtils.isEmpty(mAdapter.getData())) {
                        mStateLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mStateLayout.showLoading();
                                loadData();
                            }
                        });
                    } else {
                        mAdapter.loadMoreFail();
                    }
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Load-more is disabled so a footer request cannot run alongside the refresh; mLastId 0
        // makes the result replace the list.
        mAdapter.setEnableLoadMore(false);
        mLastId = 0;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays blocked until this page's callback returns, so a refresh cannot
        // reset mLastId mid-request.
        mSwipeLayout.setEnabled(false);
        List<ReadEntity> data = mAdapter.getData();
        // Example: with listed ids 9, 7 and 4, mLastId becomes 4, so the request is keyed by the
        // last item shown.
        mLastId = data.get(data.size() - 1).id;
        loadData();
    }
}
