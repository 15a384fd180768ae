/*
 * Shows one image: initData reads its address from the "url" extra, and initView hands it to
 * ImageManager.showImage for mPhoto. OpinionDeatilActivity opens this screen when a page reports
 * an image tap.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.manager.ImageManager;

/**
 * 预览页
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.photo)
    ImageView mPhoto;

    private String mUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImageManager.showImage(mUrl, mPhoto);
    }

    @Override
    protected void loadData() {

    }
}
