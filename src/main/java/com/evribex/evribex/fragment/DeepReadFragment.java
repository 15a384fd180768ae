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
import com.evribex.evribex.data.ReadEntity;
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
        // The loading view shows until a load result replaces it.
        mStateLayout.showLoading();
        mAdapter = new ReadAdapter();
        mSwipeLayout.setOnRefreshListener(this);
        RecyclerUtils.initLoadMore(mRecyclerview, mAdapter, this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ReadEntity item = (ReadEntity) baseQuickAdapter.getData().get(i);
                ReadDeatilActivity.startActivity(mContext, item.id, item.title,
                        item.url);
            }
        });
    }

    @Override
    protected void loadData() {
    }


    @Override
    public void onRefresh() {
        // Load-more is turned off while refreshing so the two loads cannot run together, and the
        // cursor is reset to 0.
        mAdapter.setEnableLoadMore(false);
        mLastId = 0;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the next page loads.
        mSwipeLayout.setEnabled(false);
        List<ReadEntity> data = mAdapter.getData();
        // The last item's id becomes the paging cursor. An empty adapter makes this get(-1) and
        // throws.
        ReadEntity comentEntity = data.get(data.size() - 1);
        mLastId = comentEntity.id;
        loadData();
    }
}
