/*
 * Shows the list of life entries with pull-to-refresh and paged loading. loadData requests the
 * page held in mLastId, and an inline callback replaces the rows on page 0 or appends them on
 * later pages. Refresh resets to page 0 and pauses load-more. Load-more advances the page and
 * turns refresh off until a reply arrives, which keeps the two from overlapping. Tapping a row
 * opens its detail screen.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.LifeAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.LifeEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.gturedi.views.StatefulLayout;

public class LifeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    private LifeAdapter mAdapter;
    /**
     * Used as a page index: 0 loads the first page, each load-more adds 1, a failure with rows
     * shown takes 1 off and refresh resets it to 0.
     */
    private int mLastId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("品质生活");
        // The loading view covers the list until the first reply.
        mStateLayout.showLoading();
        mSwipeLayout.setOnRefreshListener(this);

        mAdapter = new LifeAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is fetched by position and cast; its id, title and url open the detail
                // screen.
                LifeEntity item = (LifeEntity) adapter.getItem(position);
                LifeDeatilActivity.startActivity(mContext, item.id, item.title, item.url);
            }
        });
        RecyclerUtils.initLoadMore(mRecycleview, mAdapter, this);
    }

    @Override
    protected void loadData() {
        // A new callback is made on each call; it reads mLastId when the reply arrives to choose
        // between replacing and appending.
        mNetManager.getLifeList(mLastId, new OnResultCallBack<ListEntity<LifeEntity>>() {
            @Override
            public void onSuccess(ListEntity<LifeEntity> result) {
                mStateLayout.showContent();
                // Swipe is turned back on after any reply, undoing the switch-off done by
                // load-more.
                mSwipeLayout.setEnabled(true);
                if (result != null) {
                    if (mLastId == 0) {
                        mAdapter.setNewData(result.list);
                        // Stops the spinner started by a pull; load-more comes back only if the
                        // server reports more pages.
                        mSwipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(result.hasMore());

                        if (ListUtils.isEmpty(result.list))
                            mStateLayout.showEmpty(R.string.empty_like);

                    } else {
                        mAdapter.addData(result.list);

                        // loadMoreEnd stops the footer from asking for further pages.
                        if (result.hasMore())
                            mAdapter.loadMoreComplete();
                        else
                            mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onException() {
                mSwipeLayout.setEnabled(true);
                // The spinner is stopped in both branches below.
                mSwipeLayout.setRefreshing(false);
                // With no rows, a full error view with retry is shown; otherwise only the
                // load-more footer fails, and the page steps back so its retry asks for it again.
                if (ListUtils.isEmpty(mAdapter.getData())) {
                    mStateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mStateLayout.showLoading();
                            loadData();
                        }
                    });
                } else {
                    mLastId--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    //loadmore
    @Override
    public void onLoadMoreRequested() {
        // Swipe is off while a page loads, so a pull cannot reset mLastId to 0 underneath it.
        mSwipeLayout.setEnabled(false);
        mLastId++;
        loadData();
    }

    //refresh
    @Override
    public void onRefresh() {
        // Load-more is off during refresh, so a footer request cannot raise the page while page 0
        // is loading.
        mAdapter.setEnableLoadMore(false);
        // Example: after pages 0 to 2, refresh sets 0, the reply replaces all rows, and the next
        // load-more asks for page 1.
        mLastId = 0;
        loadData();
    }
}
