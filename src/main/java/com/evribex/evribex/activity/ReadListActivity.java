/*
 * Shows a paged list of reading items, with the first item of the first page pulled out into a
 * header banner. loadData asks for one page keyed by mLastId: 0 means a fresh first page that
 * replaces the list, and any other value is the id of the last shown row, whose results are
 * appended. Pull-to-refresh resets mLastId to 0, and reaching the end of the list sets it from the
 * last row. Refresh and load-more are kept from overlapping by disabling one while the other is
 * running.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.ReadAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.DeepReadResponse;
import com.evribex.evribex.data.ReadEntity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.gturedi.views.StatefulLayout;

import java.util.List;

public class ReadListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recycleview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    private ReadAdapter mAdapter;
    private View mHeaderView;
    private ImageView mCoverIv;
    private TextView mTitleTv;
    /**
     * Cursor for the next request: 0 for the first page, otherwise the id of the last loaded row.
     */
    private int mLastId;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_deep_reading;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("深度解读");
        // Inflated without a parent and then added as the adapter's header, so the banner scrolls
        // with the rows.
        mHeaderView = mInflater.inflate(R.layout.header_read, null);
        mCoverIv = mHeaderView.findViewById(R.id.cover_iv);
        mTitleTv = mHeaderView.findViewById(R.id.title_tv);
        mAdapter = new ReadAdapter();
        mSwipeLayout.setOnRefreshListener(this);
        mAdapter.addHeaderView(mHeaderView);
        RecyclerUtils.initLoadMore(mRecyclerview, mAdapter, this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ReadEntity item = (ReadEntity) baseQuickAdapter.getData().get(position);
                ReadDeatilActivity.startActivity(mContext, item.id, item.title, item.url);
            }
        });

    }

    @Override
    protected void loadData() {
        mStateLayout.showLoading();
        mNetManager.getReadList(mLastId, new OnResultCallBack<DeepReadResponse>() {
            @Override
            public void onSuccess(DeepReadResponse listResponse) {
                // Skips all view updates once the activity is finishing, since the callback can
                // arrive after the user has left.
                if (!isFinishing()) {
                    mStateLayout.showContent();
                    mSwipeLayout.setEnabled(true);
                    if (listResponse != null) {
                        List<ReadEntity> dataList = listResponse.list;
                        if (mLastId == 0) {
                            if (ListUtils.isEmpty(dataList)) {
                                mSwipeLayout.setRefreshing(false);
                                mStateLayout.showEmpty();
                            } else {
                                // Example: a first page of 10 items puts item 0 in the banner and
                                // the other 9 in the list.
                                ReadEntity entity = dataList.get(0);
                                setBanner(entity);
                                dataList.remove(0);
                                mAdapter.setNewData(dataList);
                                mSwipeLayout.setRefreshing(false);
                                // Load-more is turned back on only when the response reports more
                                // pages, after onRefresh switched it off.
                                mAdapter.setEnableLoadMore(listResponse.hasMore());
                            }
                        } else {
                            mAdapter.addData(dataList);
                            // loadMoreComplete keeps paging enabled, while loadMoreEnd marks the
                            // end so that no further page is requested.
                            if (listResponse.hasMore()) {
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
                if (!isFinishing()) {
                    mSwipeLayout.setEnabled(true);
                    mSwipeLayout.setRefreshing(false);
                    // With no rows to show, the failure fills the whole screen with a retry
                    // action; otherwise the rows stay and only the load-more footer reports the
                    // failure.
                    if (ListUtils.isEmpty(mAdapter.getData())) {
                        mStateLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mStateLayout.showLoading();
                                loadData();
                            }
                        });

                    } else {
                        // loadData showed the loading view over the rows.
                        mStateLayout.showContent();
                        mAdapter.loadMoreFail();
                    }
                }
            }
        });
    }

    private void setBanner(final ReadEntity item) {
        if (item != null) {
            ImageManager.showImage(item.thumb, mCoverIv);
            mTitleTv.setText(item.title);
            mHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadDeatilActivity.startActivity(mContext, item.id, item.title, item.url);
                }
            });
        }

    }

    @Override
    public void onRefresh() {
        // 禁止上拉加载更多
        mAdapter.setEnableLoadMore(false);
        // Resetting to 0 sends the response down the first-page branch, which replaces the data
        // and rebuilds the banner.
        mLastId = 0;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays off while a page loads and is switched back on in both callbacks.
        mSwipeLayout.setEnabled(false);
        List<ReadEntity> list = mAdapter.getData();
        // Example: if the last row has id 57, the next request is sent with 57.
        ReadEntity entity = list.get(list.size() - 1);
        mLastId = entity.id;
        loadData();
    }
}
