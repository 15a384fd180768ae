/*
 * Shows one image given by a URL in the launching intent and saves it to storage on request.
 * initData reads the URL and loadData displays it. The save click loads the image again as a
 * bitmap and writes it out under a file name taken from the URL.
 */
package com.evribex.evribex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evribex.evribex.DmbApp;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.utils.BitmapUtils;
import com.evribex.evribex.utils.ToastUtils;

public class ImageActivity extends BaseActivity {


    @BindView(R.id.img_iv)
    ImageView mImgIv;

    private String mUrl ;

    @Override
    protected int getContentViewId() {

        return R.layout.activity_image;
    }

    @Override
    protected void initData() {
        // Null if the intent has no "url" extra; display and save both use the value as is.
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        ImageManager.showImage(mUrl,mImgIv);

    }

    @OnClick(R.id.save_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            // 保存
            case R.id.save_tv:
                // Saving loads the shown image as a bitmap through the application context, so
                // the load is not bound to this activity's lifecycle.
                Glide.with(DmbApp.context).load(mUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The saved file is named after the last path segment of the URL,
                                // so two URLs ending in the same name give the same file name.
                                String fileName = FileUtils.getFileName(mUrl);
                                BitmapUtils.saveImageToSD(mContext,bitmap,fileName);
                                // The toast appears right after the bitmap has been handed to
                                // saveImageToSD.
                                ToastUtils.showToast("保存成功!");
                            }
                        });
                break;

        }
    }
}
