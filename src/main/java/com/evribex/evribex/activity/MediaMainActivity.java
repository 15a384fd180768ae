package com.evribex.evribex.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.MediaEntity;
import com.evribex.evribex.view.NoScrollGridView;
import com.gturedi.views.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

public class MediaMainActivity extends BaseActivity {

    @BindView(R.id.media_gv)
    NoScrollGridView mMediaGv;
    @BindView(R.id.keyword_gv)
    NoScrollGridView mKeywordGv;
    @BindView(R.id.state_layout)
    StatefulLayout mStateLayout;

    private List<MediaEntity> mMediaList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_opinion_set_2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("监控设置");
    }

    @Override
    protected void loadData() {
        mStateLayout.showLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadData();
    }

    @OnClick({R.id.media_set_tv, R.id.keyword_set_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.media_set_tv:
                startActivity(AddMediaActivity.class);
                break;

            case R.id.keyword_set_tv:
                startActivity(KeyWordSetActivity.class);
                break;
        }
    }
}
