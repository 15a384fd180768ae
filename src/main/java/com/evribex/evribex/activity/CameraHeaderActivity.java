/*
 * Lets the user take a photo with a live camera preview or pick one from an album, then returns
 * the chosen image's file path to the caller in the "url" extra. A captured shot is written to a
 * file on a background HandlerThread and then shown as a preview with confirm and cancel controls.
 * Confirming sends the file to UCrop with a 16:9 ratio. Album picks go through Boxing in
 * single-image mode and are compressed before they are returned. initData builds mDestUri, the
 * crop output location that both paths share, and the camera runs only between onResume and
 * onPause.
 */
package com.evribex.evribex.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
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
import com.bumptech.glide.Glide;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.utils.BitmapUtils;
import com.google.android.cameraview.CameraView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Locale;

public class CameraHeaderActivity extends BaseActivity {

    /**
     * Request code given to the Boxing album picker; onActivityResult compares against it to tell
     * album results apart from UCrop's own REQUEST_CROP.
     */
    private static final int REQUEST_CODE = 105;
    @BindView(R.id.cameraview)
    CameraView mCameraView;
    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.take_picture_iv)
    ImageView mTakePictureIv;
    @BindView(R.id.album_iv)
    TextView mAlbumIv;
    @BindView(R.id.take_layout)
    LinearLayout mTakeLayout;
    @BindView(R.id.cancle_iv)
    ImageView mCancleIv;
    @BindView(R.id.ok_iv)
    ImageView mOkIv;
    @BindView(R.id.action_layout)
    LinearLayout mActionLayout;
    /**
     * Created lazily by getBackgroundHandler and released in onDestroy; it runs photo file writes
     * off the UI thread.
     */
    private Handler mBackgroundHandler;
    /**
     * Destination file URI for cropped output, shared by the album crop option and startUCrop; it
     * stays null when the cache directory is unavailable.
     */
    private Uri mDestUri;
    /**
     * The most recently captured photo file. It is set on the background thread and read later by
     * the preview, cancel and crop steps.
     */
    private File mFile;
    @BindView(R.id.privew_iv)
    ImageView mPrivewIv;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_camera_header;
    }

    @Override
    protected void initData() {
        // An empty cache path means storage is unusable, so no destination URI is built and a
        // toast tells the user.
        final String cacheDir = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(cacheDir)) {
            Toast.makeText(getApplicationContext(), R.string.storage_deny, Toast.LENGTH_SHORT).show();
        } else {
            // The file is named after the current time in milliseconds, for example
            // 1500000000000.jpg, so each launch writes to a distinct file in the cache directory.
            mDestUri = new Uri.Builder()
                    .scheme("file")
                    .appendPath(cacheDir)
                    .appendPath(String.format(Locale.CHINA, "%s.jpg", System.currentTimeMillis()))
                    .build();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets automatic flash and registers one capture callback. Captures are triggered from the
        // shutter button, and the result arrives here as JPEG bytes.
        if (null != mCameraView) {
            mCameraView.setFlash(CameraView.FLASH_AUTO);
            mCameraView.addCallback(new CameraView.Callback() {

                @Override
                public void onPictureTaken(CameraView cameraView, final byte[] data) {
                    super.onPictureTaken(cameraView, data);
                    // The loading indicator covers the asynchronous save that follows.
                    showLoading();
                    getBackgroundHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The byte array is written on the background looper so a large image
                            // does not block the UI thread.
                            mFile = BitmapUtils.saveFile(data);

                            // View changes are posted to mHandler rather than run on the
                            // background thread that saved the file.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    // Swaps the capture controls for the confirm and cancel
                                    // controls and shows the saved file as a preview.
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
    }

    @Override
    protected void loadData() {

    }

    /**
     * The HandlerThread is started only on first use, so a session that never takes a picture
     * starts no extra thread; later calls reuse the same handler.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    /**
     * The album, shutter, cancel and confirm buttons share this handler and are told apart by view
     * id.
     */
    @OnClick({R.id.album_iv, R.id.take_picture_iv, R.id.cancle_iv, R.id.ok_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_iv:
                openAlbum();
                break;
            case R.id.take_picture_iv:
                // takePicture returns nothing useful here; the photo is delivered later to
                // onPictureTaken.
                if (null != mCameraView) {
                    mCameraView.takePicture();
                }
                break;
            case R.id.cancle_iv:
                // Returns to capture mode and deletes the discarded photo.
                mPrivewIv.setVisibility(View.GONE);
                mTakeLayout.setVisibility(View.VISIBLE);
                mActionLayout.setVisibility(View.GONE);
                if (mFile != null && mFile.exists()) {
                    mFile.delete();
                }
                break;
            case R.id.ok_iv:
                // The cropped result comes back through onActivityResult with UCrop.REQUEST_CROP.
                startUCrop();
                break;
        }
    }

    private void openAlbum() {
        // Single-image mode with a crop option that writes to mDestUri, so album picks are cropped
        // into the same destination that camera shots use.
        BoxingConfig albumConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(new BoxingCropOption(mDestUri)).withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image);
        Boxing.of(albumConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker or cropper, is ignored and
        // the activity stays open.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == REQUEST_CODE) {
                    // Only the first selected item is read, matching the picker's single-image
                    // mode.
                    BaseMedia baseMedia = Boxing.getResult(data).get(0);
                    // Media that is not an image falls through without setting a result or
                    // finishing.
                    if (baseMedia instanceof ImageMedia) {
                        ImageMedia media = (ImageMedia) baseMedia;
                        // Compression decides only whether EXIF is stripped; the returned path is
                        // media.getPath() in both cases.
                        if (media.compress(new ImageCompressor(this))) {
                            media.removeExif();//移除exif信息
                        }
                        Intent intent = new Intent();
                        intent.putExtra("url", media.getPath());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else if (requestCode == UCrop.REQUEST_CROP) {
                    // Hands the cropped file's path back to the caller and closes, the same way
                    // the album branch does.
                    final Uri resultUri = UCrop.getOutput(data);
                    Intent intent = new Intent();
                    intent.putExtra("url", resultUri.getPath());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened when the activity comes to the foreground and released in onPause.
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBackgroundHandler != null) {
            // quitSafely, available from API 18, lets already queued save tasks finish; on older
            // versions quit discards pending messages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            // Cleared so that a later getBackgroundHandler call would create a fresh thread.
            mBackgroundHandler = null;
        }
    }

    private void startUCrop() {
        // Wraps the captured file's absolute path as a file URI to serve as UCrop's source.
        Uri sourceUri = new Uri.Builder()
                .scheme("file")
                .appendPath(mFile.getAbsolutePath())
                .build();
        // Crops to a 16:9 aspect ratio and writes to mDestUri. The crop screen is launched from
        // mContext and reports back through onActivityResult.
        UCrop.of(sourceUri, mDestUri)
                .withAspectRatio(16, 9)
                .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
                .start(mContext);
    }

}
