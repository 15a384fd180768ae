/*
 * Shows a paged list of comments for the id passed in the "id" extra, with pull-to-refresh and
 * load-more. mLastId is the paging cursor: zero asks for a first page that replaces the adapter
 * data, and any other value continues after that comment and appends. Refresh and load-more each
 * disable the other while a request runs, and loadData's callback turns swiping back on. A failure
 * shows a retryable error screen when nothing is loaded yet; otherwise only the load-more footer
 * is marked as failed.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.CommentAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.CommentEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.gturedi.views.StatefulLayout;

import java.util.List;

public class CommentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    private int mId;
    private CommentAdapter mAdapter;
    /**
     * Paging cursor holding the id of the last loaded comment; 0 requests the first page.
     */
    private int mLastId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the caller passes no id.
        mId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("精彩回复");
        // The screen stays in its loading state until the first response arrives.
        mStateLayout.showLoading();
        mSwipeLayout.setOnRefreshListener(this);
        mAdapter = new CommentAdapter();
        RecyclerUtils.initLoadMore(mRecyclerview, mAdapter, this);
    }

    @Override
    protected void loadData() {
        mNetManager.getCommentList(mId, mLastId, new OnResultCallBack<ListEntity<CommentEntity>>() {
            @Override
            public void onSuccess(ListEntity<CommentEntity> result) {
                mStateLayout.showContent();
                mSwipeLayout.setEnabled(true);
                if (result != null) {
                    // For the first page, the data is replaced, the refresh spinner stops, and
                    // load-more is enabled only if the server reports more pages.
                    if (mLastId == 0) {
                        mAdapter.setNewData(result.list);
                        mSwipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(result.hasMore());
                    } else {
                        mAdapter.addData(result.list);
                        // loadMoreEnd marks the list as exhausted so load-more stops firing once
                        // the appended page is the last.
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
                mSwipeLayout.setEnabled(true);
                mSwipeLayout.setRefreshing(false);
                // With nothing loaded, the whole screen switches to an error view, and tapping it
                // retries using the current mLastId.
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
        });
    }

    @Override
    public void onRefresh() {
        // Load-more is paused during a refresh so an appended page cannot mix with the replaced
        // first page.
        mAdapter.setEnableLoadMore(false);
        mLastId = 0;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swiping stays disabled until the response arrives, so a refresh cannot reset mLastId
        // while a page request is running.
        mSwipeLayout.setEnabled(false);
        List<CommentEntity> list = mAdapter.getData();
        // The cursor is the last shown item's id. For example, if the last loaded comment has id
        // 28, the next request passes 28.
        mLastId = list.get(list.size() - 1).id;
        loadData();
    }
}
