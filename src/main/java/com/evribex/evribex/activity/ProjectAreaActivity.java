/*
 * Lets the user pick one region from a tag flow and returns its name to the caller. loadData reads
 * a CommTypeEntity stored by SPUtils under "comm_type" and lists its di_qu entries, with the first
 * one preselected. The save button sends the selected entry's name back as the "value" extra with
 * RESULT_OK, then finishes.
 */
package com.evribex.evribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.adapter.FilterTagAdapter;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.CommTypeEntity;
import com.evribex.evribex.data.TypeEntity;
import com.evribex.evribex.utils.SPUtils;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 区域选择
 */
public class ProjectAreaActivity extends BaseActivity {


    @BindView(R.id.area_layout)
    TagFlowLayout mAreaLayout;
    private CommTypeEntity mTypeEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_area;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("区域选择");

    }

    @Override
    protected void loadData() {
        mTypeEntity = SPUtils.getJsonObject("comm_type", CommTypeEntity.class);
        initFolwLayout(mAreaLayout, mTypeEntity.di_qu);
    }

    private void initFolwLayout(TagFlowLayout flow, List<TypeEntity> list) {
        FilterTagAdapter adapter = new FilterTagAdapter(list, flow);
        flow.setAdapter(adapter);
        // Preselects index 0, so saving without a tap returns the first region.
        adapter.setSelectedList(0);
    }

    @OnClick(R.id.save_bt)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_bt:
                // When the selected position yields no item, nothing is returned and the screen
                // stays open.
                TypeEntity t = (TypeEntity) mAreaLayout.getAdapter().getItem(mAreaLayout.getSelectedPos());
                if (t != null) {
                    Intent intent = new Intent();
                    intent.putExtra("value", t.name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
