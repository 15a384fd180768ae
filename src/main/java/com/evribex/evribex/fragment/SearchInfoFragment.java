/*
 * Shows one category of search results, InfoEntity rows matching a keyword, as a paged list with
 * load-more under a header built from a result count passed in. initData reads the keyword and
 * count from the arguments, initView fills the header and sets up the adapter, and loadData
 * requests page mPage with a new callback each time. The callback replaces the rows for page 0 and
 * appends them for later pages. Nothing here resets mPage to 0, so it moves back down only when a
 * failed append steps it back.
 */
package com.evribex.evribex.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.adapter.InfoAdapter;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.data.InfoEntity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ResourceReader;
import com.gturedi.views.StatefulLayout;

/**
 * 搜索资料
 */

public class SearchInfoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.cate_tv)
    TextView mCateTv;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    /**
     * The keyword is sent with every page request. The count is only shown in the header.
     */
    private String mKeyWord, mCount = "";
    private InfoAdapter mAdapter;
    private int mPage;

    /**
     * count is displayed as given and is never checked against the number of rows actually loaded.
     */
    public static SearchInfoFragment newInstance(String keyword, String count){
        SearchInfoFragment fragment = new SearchInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("count", count);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_search_more;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            mKeyWord = bundle.getString("keyword");
            mCount = bundle.getString("count");
        }
    }

    @Override
    protected void initView() {
        mStateLayout.showLoading();
        // The search_item format is filled with the count and a fixed category label, so the
        // header shows the creator's count and not the number of rows loaded.
        mCateTv.setText(ResourceReader.getString(R.string.search_item, mCount, "数据资料"));
        mAdapter = new InfoAdapter();
        RecyclerUtils.initLoadMore(mRecycleview, mAdapter, this);
        RecyclerUtils.infoItemClick(mContext, mAdapter);
    }

    @Override
    protected void loadData() {
        // A new anonymous callback is made per request. It reads mPage when the response arrives,
        // not when the request was sent.
        mNetManager.searchInfo(mKeyWord, mPage, new OnResultCallBack<ListEntity<InfoEntity>>() {
            @Override
            public void onSuccess(ListEntity<InfoEntity> entity) {
                if (getActivity() == null) {
                    return;
                }
                // Content is shown even for a null result, which leaves the rows and footer
                // unchanged.
                mStateLayout.showContent();
                if (entity != null) {
                    if (mPage == 0) {
                        // Page 0 replaces any existing rows, and hasMore decides whether the
                        // footer may ask for page 1.
                        mAdapter.setNewData(entity.list);
                        mAdapter.setEnableLoadMore(entity.hasMore());

                        // An empty first page switches the state layout to its empty view.
                        if (ListUtils.isEmpty(entity.list)) {
                            mStateLayout.showEmpty();
                        }
                    } else {
                        // Later pages append. loadMoreComplete lets the footer ask for the next
                        // page, and loadMoreEnd marks the end of the results.
                        mAdapter.addData(entity.list);
                        if (entity.hasMore()) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onException() {
                if (getActivity() == null) {
                    return;
                }
                // With an empty list the whole screen shows an error with retry. Otherwise only
                // the footer shows the failure, and mPage steps back so its retry asks for the
                // failed page again.
                if (ListUtils.isEmpty(mAdapter.getData())) {
                    mStateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mStateLayout.showLoading();
                            // The retry shows loading again and reruns loadData with the unchanged
                            // mPage.
                            loadData();
                        }
                    });
                } else {
                    mPage--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }
    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, and only a failure takes it back.
        mPage = mPage + 1;
        loadData();
    }
    @Override
    public void onStart() {
        super.onStart();
        // All bound rows are redrawn each time the fragment starts. The null check covers a start
        // before initView has built the adapter.
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }
}
