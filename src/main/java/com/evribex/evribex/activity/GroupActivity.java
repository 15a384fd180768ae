/*
 * Shows the list of groups in an indexable list and keeps each row's state in step with events
 * from the detail screen. loadData fetches the groups over the network and switches the stateful
 * layout between loading, content, empty and error. A non-empty result goes to the adapter, and
 * tapping a row opens GroupDetailActivity with that entity. Two main-thread event handlers then
 * patch entries of the stored list in place, one for a changed disturb status and one that clears
 * the unread count, and refresh the adapter.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.evribex.evribex.R;
import com.evribex.evribex.adapter.GroupAdapter;
import com.evribex.evribex.base.BaseEventActivity;
import com.evribex.evribex.data.GroupEntity;
import com.evribex.evribex.event.GroupEvent;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.ListUtils;
import com.gturedi.views.StatefulLayout;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 聊天- 群组类
 */
public class GroupActivity extends BaseEventActivity {

    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    private GroupAdapter mAdapter;

    /**
     * The list last received from the server, which is also the list passed to the adapter. The
     * event handlers edit its elements and then call notifyDataSetChanged. It is null until the
     * first successful load.
     */
    private List<GroupEntity> mGroupEntityList ;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_group;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("董秘圈子");
        // Sticky headers and the index bar are turned off, so the indexable layout acts as a plain
        // vertical list.
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setStickyEnable(false);
        mIndexableLayout.setIndexBarVisibility(false);

        mAdapter = new GroupAdapter(mContext);
        mIndexableLayout.setAdapter(mAdapter);
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<GroupEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, GroupEntity entity) {
                DebugLog.i(originalPosition+":"+currentPosition);
                startActivity(GroupDetailActivity.class,entity);
            }
        });

    }

    @Override
    protected void loadData() {
        mStateLayout.showLoading();
        mNetManager.getGroupList(new OnResultCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccess(List<GroupEntity> list) {
                // Content is shown first and then replaced by the empty view when ListUtils
                // reports the list empty. In that case the adapter keeps whatever it showed
                // before.
                mStateLayout.showContent();
                mGroupEntityList = list;
                if (!ListUtils.isEmpty(mGroupEntityList)){
                    mAdapter.setDatas(mGroupEntityList);
                }else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onException() {
                // The error view's retry action runs loadData again, which shows the loading view
                // first.
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        if (event!=null){
            DebugLog.i("event:"+event.status);
            int uid = event.uid;
            GroupEntity entity = new GroupEntity();
            entity.id = uid;
            // The probe entity carries only the id, so indexOf can find the row only through
            // GroupEntity's equals. The status from the event is then written into that row's
            // disturb field.
            int i = mGroupEntityList.indexOf(entity);
            if (i>-1){
                mGroupEntityList.get(i).disturb = event.status;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEntity entity) {
        if (entity!=null){
            // The posted entity is matched through equals. Sending a message from the detail
            // screen therefore resets this group's unread count to 0.
            int i = mGroupEntityList.indexOf(entity);
            if (i>-1){
                mGroupEntityList.get(i).msg_count = 0;
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
