/*
 * Lets the user either shoot a photo with CameraView or pick one from the album through Boxing,
 * then returns the resulting image path to the caller as the "url" extra with RESULT_OK. A shot
 * moves through takePicture, then onPictureTaken, which saves the bytes on a single worker thread
 * into mFile, then a preview on the handler. Confirming reloads mFile, crops the part under
 * mMaskIv, compresses it and saves it. The camera starts in onStart once permission is granted and
 * stops in onStop, both gated by mCanUseCamera, and the executor is shut down in onDestroy.
 */
package com.evribex.evribex.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.utils.BitmapUtils;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.ToastUtils;
import com.google.android.cameraview.CameraView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraActivity extends BaseActivity {
    /**
     * Request code for the Boxing picker, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE = 10;
    @BindView(R.id.cameraview)
    CameraView mCameraView;
    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.take_picture_iv)
    ImageView mTakePictureIv;
    @BindView(R.id.album_iv)
    TextView mAlbumIv;
    @BindView(R.id.mask_iv)
    ImageView mMaskIv;
    @BindView(R.id.privew_iv)
    ImageView mPrivewIv;
    @BindView(R.id.cancle_iv)
    ImageView mCancleIv;
    @BindView(R.id.ok_iv)
    ImageView mOkIv;
    @BindView(R.id.action_layout)
    LinearLayout mActionLayout;
    @BindView(R.id.take_layout)
    LinearLayout mTakeLayout;

    private RxPermissions mRxPermissions;
    /**
     * The last captured photo. It is written on the worker thread, then read by the preview,
     * cancel and ok paths.
     */
    private File mFile;
    private ExecutorService mExecutorService;
    /**
     * Set once in initView. When false, onStart and onStop leave the camera untouched.
     */
    private boolean mCanUseCamera;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initData() {
        mRxPermissions = new RxPermissions(this);
        // A single thread makes saves run one after another, off the UI thread.
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The callback is only registered when the camera is usable. Otherwise the user just gets
        // a toast.
        mCanUseCamera = BitmapUtils.isCanUseCamera();
        if (mCanUseCamera) {
            if (mCameraView != null) {
                mCameraView.setFlash(CameraView.FLASH_AUTO);
                mCameraView.addCallback(new CameraView.Callback() {
                    @Override
                    public void onPictureTaken(CameraView cameraView, final byte[] data) {
                        super.onPictureTaken(cameraView, data);
                        // The loading indicator stays up until the file is saved and the preview
                        // is posted.
                        showLoading();
                        mExecutorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                //保存图片
                                mFile = BitmapUtils.saveFile(data);
                                // View updates are handed to mHandler rather than made directly
                                // from the worker thread.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        // Switches from the shooting controls to the confirm and
                                        // cancel controls, with the saved file shown as the
                                        // preview.
                                        mTakeLayout.setVisibility(View.GONE);
                                        mActionLayout.setVisibility(View.VISIBLE);
                                        mPrivewIv.setVisibility(View.VISIBLE);
                                        Glide.with(mContext).load(mFile).into(mPrivewIv);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        } else {
            ToastUtils.showToast("打开相机失败!");
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.take_picture_iv, R.id.album_iv, R.id.ok_iv, R.id.cancle_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_picture_iv:
                //拍照
                if (mCameraView != null) {
                    mCameraView.takePicture();
                }
                break;
            case R.id.album_iv:
                //打开相册
                openAlbum();
                break;
            case R.id.cancle_iv:
                // Cancel returns to shooting mode and deletes the rejected capture, if it was
                // written.
                mPrivewIv.setVisibility(View.GONE);
                mTakeLayout.setVisibility(View.VISIBLE);
                mActionLayout.setVisibility(View.GONE);
                if (mFile != null && mFile.exists()) {
                    mFile.delete();
                }
                break;
            case R.id.ok_iv: {
                // Decodes mFile into a bitmap with Glide and does the crop, save and return in the
                // callback.
                SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Scales view coordinates to bitmap pixels. For example, a 2160-px-wide
                        // bitmap on a 1080-px-wide screen gives widthRatio 2.0, so a mask with
                        // left 100 and width 800 crops from x=200 with width 1600.
                        float widthRatio = resource.getWidth() * 1.0f / ScreenUtils.getScreenWidth();
                        float heightRatio = resource.getHeight() * 1.0f / ScreenUtils.getScreenHeight();
                        int x = (int) (mMaskIv.getLeft() * widthRatio);
                        int y = (int) (mMaskIv.getTop() * heightRatio);
                        int width = (int) (mMaskIv.getWidth() * widthRatio);
                        int height = (int) (mMaskIv.getHeight() * heightRatio);
                        Bitmap bitmap = ImageUtils.clip(resource, x, y, width, height);
                        DebugLog.i(widthRatio + ":" + heightRatio);
                        //压缩至200Kb以内
                        bitmap = ImageUtils.compressByQuality(bitmap, Constant.MAX_PHOTO_SIZE);
                        String fileName = System.currentTimeMillis() + ".jpg";
                        // Names the file by current time in milliseconds and stores it in the
                        // app's own external pictures directory.
                        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
                        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);

                        // Hands the saved path back to the caller and closes this screen.
                        Intent data = new Intent();
                        data.putExtra("url", file.getAbsolutePath());
                        setResult(RESULT_OK, data);
                        finish();
                    }
                };
                Glide.with(mContext)
                        .load(mFile)
                        .asBitmap()
                        .into(simpleTarget);
            }
            break;
        }
    }

    private void openAlbum() {
        // An empty cache directory means there is nowhere to put the cropped file, so the picker
        // is not opened.
        final String imgDir = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(imgDir)) {
            Toast.makeText(getApplicationContext(), R.string.storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // A file URI in the cache directory, named by current milliseconds, where the crop step
        // writes its output.
        final Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(imgDir)
                .appendPath(String.format(Locale.CHINA, "%s.jpg", System.currentTimeMillis()))
                .build();
        // Single-image mode with cropping, so the picker returns one cropped image.
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withCropOption(new BoxingCropOption(destUri))
                .withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image);
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for REQUEST_CODE are handled. Anything else leaves the activity
        // open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                //图片选择返回
                List<BaseMedia> baseMedias = Boxing.getResult(data);
                // Single-image mode, so only the first entry is used.
                BaseMedia baseMedia = baseMedias.get(0);
                if (baseMedia instanceof ImageMedia) {
                    ImageMedia img = (ImageMedia) baseMedia;
                    // EXIF is stripped only when compression succeeds. The path is returned either
                    // way.
                    if (img.compress(new ImageCompressor(this))) {
                        img.removeExif();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("url", img.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Permission is requested on every onStart. The camera starts only when it is granted and
        // the camera check passed.
        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                if (aBoolean && mCanUseCamera) {
                    mCameraView.start();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils.showToast("打开相机失败!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart: the camera is only stopped when it could have been started.
        if (mCanUseCamera) {
            mCameraView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued save finish but accepts no new ones.
        mExecutorService.shutdown();
    }
}
