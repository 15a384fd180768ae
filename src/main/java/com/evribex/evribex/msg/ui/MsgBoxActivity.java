/*
 * Shows the messages sent to the current user as a paged list with pull-to-refresh, load-more and
 * long-press delete. mLastId drives paging: onRefresh sets it to 0 and onLoadMoreRequested sets it
 * to the id of the last loaded message. Both then call loadData, whose callback replaces the list
 * when mLastId is 0 and appends to it otherwise. The stateful layout switches the whole screen
 * between loading, content, empty and error. Tapping a row marks it read in the local list and
 * opens the conversation with its sender.
 */
package com.evribex.evribex.msg.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.ListEntity;
import com.evribex.evribex.data.MessageEntity;
import com.evribex.evribex.msg.adapter.MsgBoxAdapter;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ListUtils;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.view.RecyclerViewMenu;
import com.gturedi.views.StatefulLayout;

import java.util.List;

/**
 * 我的留言箱
 * */

public class MsgBoxActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recyclerview)
    RecyclerViewMenu mRecyclerView;
    @BindView(R.id.stateLayout)
    StatefulLayout mStateLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    private MsgBoxAdapter mAdapter;
    /**
     * 0 asks for the first page. Any other value is the id of the last message already in the
     * list, passed to getMsgToMe when loading more.
     */
    private int mLastId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_box;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("留言箱");
        // The loading state stays on screen until a loadData callback switches it.
        mStateLayout.showLoading();
        initListView();
    }

    private void initListView() {
         mAdapter = new MsgBoxAdapter();
          mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  MessageEntity entity=(MessageEntity) adapter.getItem(position);
                  // Setting status to 1 hides the unread dot drawn by MsgBoxAdapter. It changes
                  // only the local list, and the redraw shows it before the detail screen opens.
                  mAdapter.getData().get(position).status=1;
                  mAdapter.notifyDataSetChanged();
                  //打开与该留言用户的留言详情
                  MsgDetailActivity.startActivity(mContext, entity.uid);
              }
          });
        RecyclerUtils.initLoadMore(mRecyclerView, mAdapter, this,false);
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // Item id 2 is the value onContextItemSelected checks to start a delete.
                menu.add(0, 2, 0, "删除");
            }
        });

}

    @Override
    protected void loadData() {
        mNetManager.getMsgToMe(mLastId, new OnResultCallBack<ListEntity<MessageEntity>>() {
            @Override
            public void onSuccess(ListEntity<MessageEntity> result) {
                // Content is shown and pull-to-refresh is re-enabled even when result is null; in
                // that case the list stays as it was.
                mStateLayout.showContent();
                mSwipeLayout.setEnabled(true);
                if(result != null){
                    // Example: on a refresh mLastId is 0, so the page replaces the data. Load-more
                    // is enabled only if hasMore() says so, and an empty page switches to the
                    // empty state.
                    if(mLastId == 0){
                        //第一次加载或下拉刷新
                        mAdapter.setNewData(result.list);
                        mSwipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(result.hasMore());
                        if(ListUtils.isEmpty(result.list)){
                            mStateLayout.showEmpty();
                        }
                    }else{
                        //上拉加载
                        mAdapter.addData(result.list);
                        // loadMoreComplete lets the next scroll request another page, while
                        // loadMoreEnd stops further requests.
                        if(result.hasMore()){
                            mAdapter.loadMoreComplete();
                        }else{
                            mAdapter.loadMoreEnd();
                        }
                    }
                }
            }


            @Override
            public void onException() {
                mSwipeLayout.setEnabled(true);
                mSwipeLayout.setRefreshing(false);
                // With nothing loaded, the whole screen shows an error whose retry reloads with
                // the current mLastId. Otherwise only the load-more footer reports the failure.
                if(ListUtils.isEmpty(mAdapter.getData())){
                    mStateLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mStateLayout.showLoading();
                            loadData();
                        }
                    });
                }else{
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    //这里进行删除处理
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == 2) {
            // The menu info must be an AdapterView.AdapterContextMenuInfo, or this cast throws.
            // Its position indexes the adapter's data.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();//getMenuInfo()方法，获取选中项的info
            final int postion = info.position;//position---选中项item的position
            MessageEntity entity=mAdapter.getData().get(postion);
            if(entity!=null) {
                // The row is removed only after the delete call succeeds, at the position captured
                // when the menu item was chosen. A failed call only hides the loading indicator.
                mNetManager.delMsg(entity.id, new OnResultCallBack<String>() {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        ToastUtils.showToast("删除成功!");
                        mAdapter.remove(postion);
                    }

                    @Override
                    public void onException() {
                        hideLoading();
                    }
                });
            }
        }
        // The superclass result is returned for every menu item, the delete item included.
        return super.onContextItemSelected(item);
    }
    @Override
    public void onRefresh() {
        mLastId = 0;
        loadData();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onLoadMoreRequested() {
        List<MessageEntity> list = mAdapter.getData();
        // Example: if the last loaded message has id 21, mLastId becomes 21 and loadData requests
        // with 21.
        mLastId = list.get(list.size() - 1).id;
        loadData();
    }


}
