/*
 * Shows the user's favourites as a paged list with pull-to-refresh and load-more, fed by
 * mNetManager.getMyFav. mLastId is the shared cursor: onRefresh sets it to 0 and
 * onLoadMoreRequested sets it to the last shown item's id, then both call loadData. The callback
 * replaces the list when the cursor is 0 and appends otherwise, and it switches the stateful
 * layout between loading, content, empty and error views. Tapping a row opens a detail screen
 * picked by the entry's type.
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

public class MyFavActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    private FavAdapter mAdapter;
    /**
     * Paging cursor sent to getMyFav. 0 asks for the first page; otherwise it is the id of the
     * last row shown. For example, if the last row has id 57, the next request passes 57.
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
        setTitleTxt("我的收藏");
        // The loading view stays up until a loadData callback calls showContent or showError.
        mStateLayout.showLoading();
        mSwipeLayout.setOnRefreshListener(this);
        mAdapter = new FavAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is only filled with ListEntity<FavEntity>
                // lists in loadData.
                FavEntity fav = (FavEntity) adapter.getData().get(position);
                if (fav != null) {

                    // Read, life and opinion entries each get their own screen. Any other type
                    // falls through to NoticePolicyDeatilActivity, which also receives the type so
                    // it can query favourite status and share with it.
                    if (fav.type == Constant.TYPE_READ) {
                        ReadDeatilActivity.startActivity(mContext, fav.art_id, fav.title, fav.url);
                    } else if (fav.type == Constant.TYPE_LIFE) {
                        LifeDeatilActivity.startActivity(mContext, fav.art_id, fav.title, fav.url);
                    } else if (fav.type == Constant.TYPE_OPINION) {
                        OpinionDeatilActivity.startActivity(mContext, fav.art_id, fav.title, fav.url, fav.url);
                    } else {
                        NoticePolicyDeatilActivity.startActivity(mContext, fav.art_id, fav.type, fav.title, fav.url);
                    }

                }
            }
        });
        // Passes this activity, which implements RequestLoadMoreListener, so reaching the list end
        // calls onLoadMoreRequested.
        RecyclerUtils.initLoadMore(mRecycleview, mAdapter, this);

    }

    @Override
    protected void loadData() {
        mNetManager.getMyFav(mLastId, new OnResultCallBack<ListEntity<FavEntity>>() {
            @Override
            public void onSuccess(ListEntity<FavEntity> result) {
                // Content is shown and swipe re-enabled before the null check, so a null result
                // still clears the loading view and undoes the disable from onLoadMoreRequested.
                mStateLayout.showContent();
                mSwipeLayout.setEnabled(true);
                if (result != null) {
                    // A cursor of 0 is a first page: replace the data, stop the refresh spinner
                    // and allow load-more only if the server reports more. An empty first page
                    // swaps in the custom favourites empty view.
                    if (mLastId == 0) {
                        mAdapter.setNewData(result.list);
                        mSwipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(result.hasMore());

                        if (ListUtils.isEmpty(result.list)) {
                            mStateLayout.showCustom(new CustomStateOptions()
                                    .message(ResourceReader.getString(R.string.empty_fav)).image(R.drawable.img_collect));
                        }

                    } else {
                        // Appends the page. loadMoreComplete lets the footer request another page,
                        // and loadMoreEnd marks the list as finished.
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
                // With nothing on screen, a full-page error is shown whose retry reloads with the
                // current cursor. Otherwise only the load-more footer is marked failed and the
                // rows already shown stay visible.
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
        mSwipeLayout.setEnabled(false);
        List<FavEntity> datas = mAdapter.getData();
        FavEntity data = datas.get(datas.size() - 1);
        // The last row's id becomes the cursor, so the request continues after what is already
        // shown.
        mLastId = data.id;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Stops footer paging during a refresh. The first-page branch of onSuccess turns it back
        // on according to hasMore.
        mAdapter.setEnableLoadMore(false);
        mLastId = 0;
        loadData();
    }


}
