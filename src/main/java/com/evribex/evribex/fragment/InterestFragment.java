/*
 * Searches and filters the user's projects into one paged list and opens a project's detail page
 * on tap. Two request sources share one page counter and one result callback: a keyword search
 * started by the Enter key, and a filter request returned by ProjectFilterActivity or passed to
 * refreshFilter. A non-null mFilterRequest selects the filter source, so starting a search clears
 * it, and load-more raises mPage by one and calls whichever source is active. The callback
 * replaces the list when mPage is 0 and appends otherwise.
 */
package com.evribex.evribex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.ProjectDetailActivity;
import com.evribex.evribex.activity.ProjectFilterActivity;
import com.evribex.evribex.adapter.ProjectAdapter;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.ProjectEntity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.ProjecFilterRequest;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.gturedi.views.StatefulLayout;

/**
 * @描述 我关注的项目
 */
public class InterestFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.filter_tv)
    TextView mFilterTv;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.search_et)
    EditText mSearchEt;

    private ProjectAdapter mAdapter;

    /**
     * Zero-based page of the active source; 0 marks a fresh query whose result replaces the list.
     */
    private int mPage;

    private String mKeyWord;
    private OnResultCallBack<ListEntity<ProjectEntity>> mResultCallBack;
    /**
     * Non-null means the list shows filter results; null means keyword search results.
     */
    private ProjecFilterRequest mFilterRequest;


    public static InterestFragment newInstance() {
        InterestFragment fragment = new InterestFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_interest;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecycler();
        initSearch();
    }

    private void initSearch() {
        mSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so one press starts one search.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    mKeyWord = mSearchEt.getText().toString();
                    if (TextUtils.isEmpty(mKeyWord)) {
                        ToastUtils.showToast("搜索内容不能为空!");
                    } else {
                        // A new keyword starts again at page 0 and leaves filter mode.
                        mPage = 0;
                        mFilterRequest = null;
                        search();
                    }

                }
                // Returning false lets the EditText still handle the key.
                return false;
            }
        });
    }


    private void search() {

        // Hides the keyboard before every search request, including load-more pages.
        KeyboardUtils.hideSoftInput(mSearchEt);
        mNetManager.searchProject(mKeyWord, mPage, mResultCallBack);
    }


    private void initRecycler() {
        mAdapter = new ProjectAdapter();
        RecyclerUtils.initLoadMore(mRecyclerview, mAdapter, this);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectEntity item = (ProjectEntity) adapter.getData().get(position);
                if (item != null) {
                    startActivity(ProjectDetailActivity.class, item.id);
                }
            }
        });
        // Created once and passed to both searchProject and filterProject, so every result goes
        // through the same page handling.
        mResultCallBack = new OnResultCallBack<ListEntity<ProjectEntity>>() {
            @Override
            public void onSuccess(ListEntity<ProjectEntity> result) {
                // Results that arrive after the fragment has left its activity are dropped.
                if (getActivity()==null){
                    return;
                }
                mStateLayout.showContent();
                if (result != null) {
                    if (mPage == 0) {
                        mAdapter.setNewData(result.list);
                        // For a fresh query, load-more is turned on only when more pages exist.
                        mAdapter.setEnableLoadMore(result.hasMore());
                        if (ListUtils.isEmpty(result.list)) {
                            mStateLayout.showEmpty();
                        }
                    } else {
                        // Later pages are appended; the footer then either finishes this load or
                        // shows that the end is reached.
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
                if (getActivity()==null){
                    return;
                }
                // With nothing listed, a full-screen error with a retry is shown. Otherwise only
                // the load-more footer reports the failure, and mPage steps back so the footer's
                // retry asks for the failed page again.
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


    }

    @OnClick({R.id.filter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_tv:
                Intent intent = new Intent(mContext, ProjectFilterActivity.class);
                // Request code 1000 is not checked in onActivityResult, which acts on any OK
                // result that carries data.
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The filter activity returns its request as a Serializable under the extra "object";
            // it replaces any search and restarts at page 0.
            mFilterRequest = (ProjecFilterRequest) data.getSerializableExtra("object");
            mPage = 0;
            getFilterList();

        }
    }

    /**
     * 请求筛选列表
     */
    private void getFilterList() {
        // Does nothing while no filter request is held.
        if (mFilterRequest != null) {
            mFilterRequest.page=mPage;
            mNetManager.filterProject(mFilterRequest, mResultCallBack);
        }
    }

    /**
     * 刷新筛选
     */
    public void refreshFilter(final ProjecFilterRequest request){
        // Runs 100 ms later on mHandler; a null request still resets mPage and clears filter mode,
        // so load-more falls back to search.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 0;
                mFilterRequest=request;
                if (mFilterRequest != null) {
                    mFilterRequest.page=mPage;
                    mNetManager.filterProject(mFilterRequest, mResultCallBack);
                }
            }
        },100);

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 0 of a search, mPage becomes 1 and search() asks for page 1 with the
        // stored keyword; on failure onException steps it back to 0.
        mPage++;
        if (mFilterRequest != null) {
            getFilterList();
        } else {
            search();
        }
    }
}
