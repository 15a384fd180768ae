/*
 * Shows the posts the user liked as a paged list with pull-to-refresh and load-more, fed by
 * mNetManager.getMyLike. mLastId is the cursor: 0 requests and replaces the first page, and a row
 * id requests the page after that row, which is appended. onRefresh, onLoadMoreRequested and
 * onStart set the cursor and then call loadData. The callback drives the stateful layout and the
 * adapter's load-more footer. Taps open either the life or the read detail screen.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.FavAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.FavEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ResourceReader;
import com.gturedi.views.CustomStateOptions;
import com.gturedi.views.StatefulLayout;

import java.util.List;

public class MyLikeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    private FavAdapter mAdapter;
    /**
     * Paging cursor for getMyLike. It is 0 for the first page and otherwise the id of the last row
     * shown.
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
        setTitleTxt("我的点赞");
        // Loading stays visible until the first loadData callback picks content, empty or error.
        mStateLayout.showLoading();
        mSwipeLayout.setOnRefreshListener(this);
        mAdapter = new FavAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FavEntity fav = (FavEntity) adapter.getData().get(position);
                if (fav != null) {

                    // Only life entries get the life screen. Every other type, including those the
                    // favourites screen routes elsewhere, opens the read detail.
                    if (fav.type == Constant.TYPE_LIFE) {
                        LifeDeatilActivity.startActivity(mContext, fav.art_id, fav.title,fav.url);
                    } else  {
                        ReadDeatilActivity.startActivity(mContext, fav.art_id, fav.title,fav.url);
                    }

                }
            }
        });
        // Registers this activity as the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        RecyclerUtils.initLoadMore(mRecycleview, mAdapter, this);

    }

    @Override
    protected void loadData() {
        mNetManager.getMyLike(mLastId, new OnResultCallBack<ListEntity<FavEntity>>() {
            @Override
            public void onSuccess(ListEntity<FavEntity> result) {
                mStateLayout.showContent();
                // Re-enables pull-to-refresh, which onLoadMoreRequested switched off for the page
                // request.
                mSwipeLayout.setEnabled(true);
                if (result != null) {
                    // First-page branch: the data is replaced, the spinner stopped and load-more
                    // enabled only when hasMore is true. An empty page shows the likes empty image
                    // and message.
                    if (mLastId == 0) {
                        mAdapter.setNewData(result.list);
                        mSwipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(result.hasMore());

                        if (ListUtils.isEmpty(result.list)) {
                            mStateLayout.showCustom(new CustomStateOptions()
                                    .message(ResourceReader.getString(R.string.empty_like)).image(R.drawable.img_like));
                        }

                    } else {
                        mAdapter.addData(result.list);
                        // When the server has more, loadMoreComplete lets the footer fetch again;
                        // otherwise loadMoreEnd shows the end of the list.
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
                // An empty adapter means there is nothing to keep, so a full error view with a
                // retry appears. With rows present, only the footer shows the failure.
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
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while a page loads. Both callbacks of loadData turn it back
        // on.
        mSwipeLayout.setEnabled(false);
        List<FavEntity> datas = mAdapter.getData();
        FavEntity data = datas.get(datas.size() - 1);
        // Copies the id of the last row into the cursor, so the next page starts after it.
        mLastId = data.id;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Footer paging is switched off until the fresh first page reports hasMore.
        mAdapter.setEnableLoadMore(false);
        mLastId = 0;
        loadData();
    }

    /**
     * Reloads every time the activity becomes visible, from the first page, so the list is replaced.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mLastId = 0;
        loadData();
    }
}
