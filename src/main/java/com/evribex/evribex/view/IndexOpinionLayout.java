/*
 * Compound view that shows a header label above a list of opinion items, fills both through
 * setData, and turns taps into navigation or events. Tapping a list row opens the detail screen
 * for that OpinionEntity. Tapping the header posts an OpinionEvent on the default EventBus
 * carrying the header's current text. Every constructor runs init, so the child views and adapter
 * exist before setData or refreshStatus can be called.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.OpinionDeatilActivity;
import com.evribex.evribex.adapter.MainOpinionAdapter;
import com.evribex.evribex.data.IndexOpinionEntity;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.event.OpinionEvent;
import com.evribex.evribex.utils.RecyclerUtils;

import org.greenrobot.eventbus.EventBus;

public class IndexOpinionLayout extends LinearLayout {
    private RecyclerView mRecyclerView;
    private MainOpinionAdapter mAdapter;
    private TextView mNameTv;

    public IndexOpinionLayout(Context context) {
        super(context);
        init();
    }

    public IndexOpinionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexOpinionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this view as root with attach set to true adds the inflated layout as a child of
        // this LinearLayout, so the findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_index_opinion, this, true);
        mNameTv = findViewById(R.id.name_tv);
        mRecyclerView = findViewById(R.id.recyclerView);
        mAdapter = new MainOpinionAdapter();
        RecyclerUtils.initBase(mRecyclerView, mAdapter, false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data, so it matches the list that setData
                // last supplied.
                OpinionEntity item = (OpinionEntity) adapter.getData().get(position);
                if (item != null) {
                    OpinionDeatilActivity.startActivity(getContext(),item.yid, item.title, item.url, item.content_url);
                }
            }
        });

        mNameTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event reads the label's text at click time rather than a stored field, so it
                // carries the last name passed to setData.
                OpinionEvent event = new OpinionEvent(mNameTv.getText().toString());
                EventBus.getDefault().post(event);
            }
        });

    }

    public void setData(String name, IndexOpinionEntity.BlocBean item) {
        // A null block is ignored, leaving the header text and the previous rows as they were.
        if (item != null) {
            mNameTv.setText(name);
            mAdapter.setNewData(item.list);
        }
    }

    /**
     * Redraws the current rows without changing their data.
     */
    public void refreshStatus(){
        mAdapter.notifyDataSetChanged();
    }

}
