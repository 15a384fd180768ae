/*
 * Shows paged results for a filter handed in by the launching screen. initData takes the
 * FilterRequest from the intent, initView wires the list, item clicks and one shared result
 * callback, and loadData sends the filter with the current page. Load-more moves the page forward
 * before loading. The callback uses that page to decide whether to replace or append rows and
 * whether more can load; on failure it shows a retry screen or steps the page back.
 * Pull-to-refresh is switched off, so pages only grow.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.InfoAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.InfoEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.FilterRequest;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.gturedi.views.StatefulLayout;

/**
 * 筛选结果列表
 */

public class InfoResultActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    private InfoAdapter mAdapter;
    /**
     * Filter criteria read from the intent extra "object"; when it is absent, loadData sends
     * nothing.
     */
    private FilterRequest mFiltrateRequest;
    /**
     * Page index sent with the filter. 0 means the first page, which replaces the list; any higher
     * page is appended. It is never reset, because this screen has no refresh; a failed later page
     * is taken off again.
     */
    private int mPage;
    /**
     * Built once in initView and reused by every request; it reads mPage when the reply arrives,
     * so the branch it takes follows the page field at that moment.
     */
    private OnResultCallBack<ListEntity<InfoEntity>> mResultCallBack;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initData() {
        // The extra is cast to FilterRequest; a missing extra gives null, which loadData checks
        // before sending.
        mFiltrateRequest = (FilterRequest) getIntent().getSerializableExtra("object");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("筛选结果");
        // The loading view stays until the first reply replaces it.
        mStateLayout.showLoading();
        // The swipe layout is turned off so a pull gesture cannot start a refresh, which this
        // screen does not handle.
        mSwipeLayout.setEnabled(false);
        mAdapter = new InfoAdapter();
        RecyclerUtils.initLoadMore(mRecyclerview, mAdapter, this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter's data at the clicked position; a null row is
                // ignored instead of opening the detail screen.
                InfoEntity item = (InfoEntity) adapter.getData().get(position);
                if (item != null)
                    NoticePolicyDeatilActivity.startActivity(mContext, item.id, Constant.TYPE_INFO, item.title, item.url);
            }
        });

        mResultCallBack = new OnResultCallBack<ListEntity<InfoEntity>>() {
            @Override
            public void onSuccess(ListEntity<InfoEntity> result) {
                // Content is shown first so that an empty first page below can switch to the empty
                // view; a null result leaves the current rows untouched.
                mStateLayout.showContent();
                if (result != null) {
                    if (mPage == 0) {
                        mAdapter.setNewData(result.list);
                        // The first page decides whether the load-more footer is active at all: if
                        // hasMore is false, no further page is ever requested.
                        mAdapter.setEnableLoadMore(result.hasMore());

                        if (ListUtils.isEmpty(result.list))
                            mStateLayout.showEmpty();

                    } else {
                        mAdapter.addData(result.list);

                        // loadMoreComplete keeps the footer ready for the next page; loadMoreEnd
                        // marks the list as finished.
                        if (result.hasMore())
                            mAdapter.loadMoreComplete();
                        else
                            mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onException() {
                // With no rows yet, a full error view with retry is shown; retry reloads the
                // current mPage. Otherwise only the load-more footer reports the failure, and
                // mPage steps back so its retry asks for the failed page again.
                if (ListUtils.isEmpty(mAdapter.getData())) {
                    mStateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mStateLayout.showLoading();
                            loadData();
                        }
                    });
                } else {
                    mPage--;
                    mAdapter.loadMoreFail();
                }
            }
        };
    }

    @Override
    protected void loadData() {
        if (mFiltrateRequest != null)
            mNetManager.filtrateInfo(mFiltrateRequest, mPage, mResultCallBack);
    }

    //loadmore
    @Override
    public void onLoadMoreRequested() {
        // The page moves forward before the request so that loadData and the callback both see the
        // new value, e.g. 0 becomes 1 and page 1 is requested.
        mPage++;
        loadData();
    }
}
