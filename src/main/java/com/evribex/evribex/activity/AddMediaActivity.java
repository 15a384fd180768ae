/*
 * Lists the media the server offers for one company and lets the user tick any of them. A
 * select-all box, a count line and a submit button sit alongside the list. The list's rows, the
 * select-all box and EventBus events from AddMediaAdapter each change or report the ticked state,
 * and all three converge on updateCount(). updateCount() rewrites the count text and the box's
 * state. Submitting sends the ticked ids, and an empty string when none are ticked.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.adapter.AddMediaAdapter;
import com.evribex.evribex.base.BaseEventActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.MediaEntity;
import com.evribex.evribex.data.ObjectResponse;
import com.evribex.evribex.event.Event;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.RecyclerUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.gturedi.views.StatefulLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Picks the media watched for one company (the "id" extra, a userbloc id). AddMediaAdapter posts an
 * Event on every toggle, which keeps the count and the select-all box in step.
 */
public class AddMediaActivity extends BaseEventActivity {

    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_cb)
    CheckBox mAllCb;
    @BindView(R.id.count_tv)
    TextView mCountTv;

    private AddMediaAdapter mAdapter;
    /**
     * The company id sent with both the fetch and the save; it is 0 when the extra is missing.
     */
    private int mId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_media;
    }

    @Override
    protected void initData() {
        mId = getIntent().getIntExtra(Constant.ID, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("媒体设置");
        mAdapter = new AddMediaAdapter();
        RecyclerUtils.initBase(mRecyclerView, mAdapter);
        // The binding wires only submit_bt, so the select-all box is wired here.
        mAllCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked() gives the new state that
                // every row is set to.
                for (MediaEntity entity : mAdapter.getData()) {
                    if (mAllCb.isChecked()) {
                        entity.setCheched();
                    } else {
                        entity.setUnCheck();
                    }
                }
                // Entities are changed in place, so the adapter must be told to redraw.
                mAdapter.notifyDataSetChanged();
                updateCount();
            }
        });
    }

    @Override
    protected void loadData() {
        mStateLayout.showLoading();
        mNetManager.getMediaList(mId, new OnResultCallBack<List<MediaEntity>>() {
            @Override
            public void onSuccess(List<MediaEntity> list) {
                mStateLayout.showContent();
                mAdapter.setNewData(list);
                // Runs after the data is set, so the count and box reflect the server's initial
                // ticks.
                updateCount();
            }

            @Override
            public void onException() {
                mStateLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread because it writes views; any Event triggers a recount, whatever it
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        updateCount();
    }

    /**
     * Counts the watched rows, then ticks the box only when there is at least one row and every
     * row is ticked. For example, 3 of 3 ticks it, 2 of 3 clears it, and 0 of 0 clears it.
     */
    private void updateCount() {
        int count = 0;
        for (MediaEntity entity : mAdapter.getData()) {
            if (entity.isWatched()) {
                count++;
            }
        }
        mCountTv.setText("已选择" + count + "个媒体");
        // The count > 0 test keeps an empty list from showing the box as checked.
        mAllCb.setChecked(count > 0 && count == mAdapter.getData().size());
    }

    /**
     * Saves the ticked media as comma-joined ids; none ticked clears the company's media.
     */
    @OnClick(R.id.submit_bt)
    public void onClick(View view) {
        StringBuilder ids = new StringBuilder();
        for (MediaEntity entity : mAdapter.getData()) {
            if (entity.isWatched()) {
                // Ticked ids 4 and 7 give "4,7".
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(entity.id);
            }
        }
        showLoading();
        // An empty ids string is still sent, so submitting with nothing ticked is a valid save.
        mNetManager.setMediaList(mId, ids.toString(), new OnResultCallBack<ObjectResponse>() {
            @Override
            public void onSuccess(ObjectResponse objectResponse) {
                hideLoading();
                ToastUtils.showToast("设置成功!");
                finish();
            }

            @Override
            public void onException() {
                hideLoading();
            }
        });
    }
}
