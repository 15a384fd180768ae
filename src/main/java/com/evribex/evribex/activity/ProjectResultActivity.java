/*
 * Shows the projects that match a filter request passed in by the caller, one page at a time.
 * getFilterList stamps mPage onto the request and sends it. The shared mResultCallBack either
 * replaces the list for page 0 or appends later pages, and onLoadMoreRequested advances mPage
 * before the next fetch. Tapping an item opens its detail screen by id.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.ProjectAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.ProjectEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.ProjecFilterRequest;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.view.RecyclerViewMenu;
import com.gturedi.views.StatefulLayout;

public class ProjectResultActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recycleview)
    RecyclerViewMenu mRecyclerview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    /**
     * Read from the "object" extra; if it is absent, getFilterList sends nothing and the loading
     * view stays.
     */
    private ProjecFilterRequest mFilterRequest;
    private OnResultCallBack<ListEntity<ProjectEntity>> mResultCallBack;

    private ProjectAdapter mAdapter;
    /**
     * Zero-based page number. It starts at 0, so the first fetch replaces the list.
     */
    private int mPage;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initData() {
        mFilterRequest = (ProjecFilterRequest) getIntent().getSerializableExtra("object");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("项目筛选结果");
        // Pull-to-refresh is turned off; paging happens only through the adapter's load-more
        // footer.
        mSwipeLayout.setEnabled(false);
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new ProjectAdapter();
        RecyclerUtils.initLoadMore(mRecyclerview, mAdapter, this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ProjectEntity entity = (ProjectEntity) baseQuickAdapter.getData().get(position);
                // A null entity at that position is ignored; otherwise its id is passed to
                // ProjectDetailActivity.
                if (entity != null) {
                    startActivity(ProjectDetailActivity.class, entity.id);
                }
            }
        });
        // Created once and reused for every page; which branch it takes depends on mPage when the
        // callback runs.
        mResultCallBack = new OnResultCallBack<ListEntity<ProjectEntity>>() {
            @Override
            public void onSuccess(ListEntity<ProjectEntity> result) {
                mStateLayout.showContent();
                if (result != null) {
                    // For page 0, load-more stays enabled only if hasMore is true, and an empty
                    // list switches to the empty state right after showContent.
                    if (mPage == 0) {
                        mAdapter.setNewData(result.list);
                        mAdapter.setEnableLoadMore(result.hasMore());
                        if (ListUtils.isEmpty(result.list)) {
                            mStateLayout.showEmpty();
                        }
                    } else {
                        // For example, after page 0 a load-more call sets mPage to 1 and the
                        // result lands here; loadMoreEnd stops further requests when hasMore is
                        // false.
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
                // With nothing listed yet, the whole screen shows the error; its retry reloads the
                // current mPage. Otherwise only the load-more footer fails, and mPage steps back so
                // the footer's retry asks for the failed page again.
                if (ListUtils.isEmpty(mAdapter.getData())){
                    mStateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mStateLayout.showLoading();
                            loadData();
                        }
                    });

                }else {
                    mPage--;
                    mAdapter.loadMoreFail();
                }
            }
        };

    }

    @Override
    protected void loadData() {
        mStateLayout.showLoading();
        getFilterList();

    }

    private void getFilterList() {
        if (mFilterRequest != null){
            mFilterRequest.page = mPage;
            mNetManager.filterProject(mFilterRequest,mResultCallBack);
        }
    }
    @Override
    public void onLoadMoreRequested() {
        // Increments before fetching so the request carries the next page number.
        mPage++;
        getFilterList();
    }

}
