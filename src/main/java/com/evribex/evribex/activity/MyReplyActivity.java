/*
 * Lists the user's replies with pull-to-refresh and load-more, fed by mNetManager.getReplyList. It
 * uses the same mLastId cursor scheme as the other list screens: 0 replaces the list with the
 * first page, and a row id appends the following page. A context menu on the list offers one
 * delete entry. Selecting it sends delComment for that row and removes the row once the server
 * answers with success. Tapping a row does nothing.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.MyReplyAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.ReplyEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.gturedi.views.StatefulLayout;

import java.util.List;

public class MyReplyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    private MyReplyAdapter mAdapter;
    /**
     * Paging cursor for getReplyList. It is 0 for the first page, otherwise the id of the last
     * reply shown.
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
        mStateLayout.showLoading();
        setTitleTxt("我的回复");
        mSwipeLayout.setOnRefreshListener(this);
        mAdapter = new MyReplyAdapter();
        // This activity is the load-more listener, so the list end triggers onLoadMoreRequested.
        RecyclerUtils.initLoadMore(mRecyclerView,mAdapter,this);

        mRecyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

                // Item id 2 is the value onContextItemSelected matches to start a delete.
                menu.add(0, 2, 0, "删除");

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The handler is empty, so tapping a reply has no effect.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void loadData() {
        mNetManager.getReplyList(mLastId, new OnResultCallBack<ListEntity<ReplyEntity>>() {
            @Override
            public void onSuccess(ListEntity<ReplyEntity> result) {
                mStateLayout.showContent();
                mSwipeLayout.setEnabled(true);
                if (result != null) {
                    // A cursor of 0 replaces the rows and stops the refresh spinner, and load-more
                    // follows hasMore.
                    if (mLastId == 0) {
                        mAdapter.setNewData(result.list);
                        mSwipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(result.hasMore());
                        if (ListUtils.isEmpty(result.list)) {
                            // An empty first page uses the layout's stock empty view with a text
                            // resource, not a custom image.
                            mStateLayout.showEmpty(R.string.emtpy_reply);
                        }

                    } else {
                        // Later pages are appended. The footer either waits for the next page or
                        // shows the end.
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
                mSwipeLayout.setEnabled(true);
                mSwipeLayout.setRefreshing(false);
                // Only a screen with no rows gets the full error view and retry. Otherwise the
                // load-more footer reports the failure.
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
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == 2) {
            AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            // Declared final so the async callback removes the row at the index captured when the
            // menu item was chosen.
            final int position = adapterContextMenuInfo.position;

            ReplyEntity data = mAdapter.getData().get(position);
            // Deletion is keyed on the reply's own id, sent as interpretation_message_id.
            mNetManager.delComment(data.id, new OnResultCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // The row disappears locally only after the server confirms. A failed delete
                    // leaves the list unchanged.
                    mAdapter.remove(position);
                    ToastUtils.showToast("删除成功！");
                }

                @Override
                public void onException() {

                }
            });


        }

        // Every item, including delete, is also passed on to the superclass after the request
        // starts.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);
        // Resetting the cursor to 0 makes the response take the replace-list branch.
        mLastId = 0;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // No pull-to-refresh while a page loads; loadData turns it back on.
        mSwipeLayout.setEnabled(false);
        List<ReplyEntity> datas = mAdapter.getData();
        ReplyEntity data = datas.get(datas.size() - 1);
        // The last row's id becomes the cursor for the next page request.
        mLastId = data.id;
        loadData();
    }
}
