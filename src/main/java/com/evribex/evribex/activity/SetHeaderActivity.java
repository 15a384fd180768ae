/*
 * Shows the user's avatar and lets them replace it or save a copy. initData reads the stored user
 * into mUser, and initView then shows its thumb URL. The action sheet offers camera, album picker
 * and save-to-storage; the first two end in onActivityResult. A chosen path is previewed and
 * uploaded, and the returned URL is sent to inputInfo. The user that inputInfo returns replaces
 * the stored one before the screen closes.
 */
package com.evribex.evribex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing.utils.ImageCompressor;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evribex.evribex.DmbApp;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.BitmapUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.List;
import java.util.Locale;

public class SetHeaderActivity extends BaseActivity {

    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.title_right_iv)
    ImageView mTitleRightIv;
    @BindView(R.id.header_iv)
    ImageView mHeaderIv;

    /**
     * The two request codes tell onActivityResult which source a result came from, so they must
     * stay distinct from each other.
     */
    private static final int REQUEST_CODE = 100;//相册
    private static final int REQUEST_CODE_CAMERA = 101;//相机

    /**
     * The stored user as read in initData; its thumb is what is shown, restored and saved locally.
     * It is not refreshed after inputInfo succeeds, because the screen finishes then.
     */
    private UserEntity mUser;

    private String mUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_header;
    }

    @Override
    protected void initData() {
        // initView dereferences mUser, so this assignment has to run first.
        mUser = UserUtils.getUser();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleRightIv.setVisibility(View.VISIBLE);
        ImageManager.showImage(mUser.thumb,mHeaderIv);
        setTitleTxt("个人头像");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.title_right_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_iv:
                // onOperItemClick relies on this order, branching on positions 0, 1 and 2.
                String[] stringItems = {"拍照", "从相册中选择", "保存到本地"};
                final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
                dialog.isTitleShow(false).show();

                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            // For this request code, onActivityResult takes the image path from
                            // the result's "url" string extra.
                            Intent intent = new Intent(mContext, CameraHeaderActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        } else if (position == 1) {
                            openAlbum();
                        } else if (position == 2) {

                            // The load uses the application context, and the saved file is named
                            // after the file-name part of the thumb URL.
                            Glide.with(DmbApp.context)
                                    .load(mUser.thumb)
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            String fileName = FileUtils.getFileName(mUser.thumb);
                                            BitmapUtils.saveImageToSD(mContext, resource, fileName);
                                        }
                                    });

                        }
                        // The sheet is dismissed for every position, while the Glide save finishes
                        // asynchronously after it closes.
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    private void openAlbum() {
        // Without a cache directory the crop has nowhere to write, so a storage message is shown
        // and the picker is not started.
        final String path = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getApplicationContext(), R.string.storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // The crop target is a file URI named by the current time in milliseconds, e.g.
        // <cache>/1234567890123.jpg.
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.CHINA, "%s.jpg", System.currentTimeMillis()))
                .build();
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(new BoxingCropOption(destUri)).withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image);
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data leave the shown avatar unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == REQUEST_CODE) {
                final List<BaseMedia> medias = Boxing.getResult(data);
                // Only the first entry is used; a media that is not an image returns without
                // preview or upload.
                BaseMedia media = medias.get(0);
                if (!(media instanceof ImageMedia)) {
                    return;
                }
                final ImageMedia imageMedia = (ImageMedia) media;
                // EXIF data is removed only when compression reports success.
                if (imageMedia.compress(new ImageCompressor(this))) {
                    imageMedia.removeExif();
                }
                mUrl = imageMedia.getPath();
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                mUrl = data.getStringExtra("url");
            }

            // The preview is shown before upload; if inputInfo fails, its onException puts the
            // stored avatar back.
            ImageManager.showImage(mUrl,mHeaderIv);
            if (!TextUtils.isEmpty(mUrl)) {

                // uploadImg turns the local file into a remote URL, and inputInfo then records
                // that URL for the user.
                mNetManager.uploadImg(mUrl, new OnResultCallBack<String>() {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String urlPath) {
                        // Loading is hidden as soon as the upload returns, so no indicator is
                        // shown while inputInfo runs.
                        hideLoading();
                        if(!TextUtils.isEmpty(urlPath)){
                            mNetManager.inputInfo(urlPath, new OnResultCallBack<UserEntity>() {
                                @Override
                                public void onSuccess(UserEntity userEntity) {
                                    // The user object the server returns, carrying the new thumb,
                                    // replaces the stored user that initData reads.
                                    UserUtils.saveUser(userEntity);
                                    finish();
                                }

                                @Override
                                public void onException() {
                                    // Not saved: the avatar on show goes back to the saved one.
                                    ImageManager.showImage(mUser.thumb,mHeaderIv);
                                }
                            });
                        }else{
                            ToastUtils.showRequestErr();
                        }
                    }

                    @Override
                    public void onException() {
                        hideLoading();
                    }
                });

            }else {
                // Reached when the chosen source gave no path, for example a camera result without
                // a "url" extra.
                ToastUtils.showToast("您还没有选择图片!");
            }
        }
    }
}
