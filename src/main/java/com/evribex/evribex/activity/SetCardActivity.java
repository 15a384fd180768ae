/*
 * Shows the user's card image and lets them replace it or keep a copy on the device. Tapping the
 * right title icon opens a three-item action sheet. The camera screen and the Boxing album picker
 * both report back through onActivityResult under their own request codes. The third item loads
 * the stored card URL with Glide and writes the bitmap to storage. A chosen image path goes into
 * mUrl and is previewed at once. It is then uploaded, and the URL that uploadImg returns is passed
 * to businessCardUpdate. Only when that second call succeeds is the URL saved and the screen
 * closed.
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
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.BitmapUtils;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.List;
import java.util.Locale;

public class SetCardActivity extends BaseActivity {

    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.card_iv)
    ImageView mCardIv;
    @BindView(R.id.title_right_iv)
    ImageView mTitleRightIv;

    /**
     * The two request codes tell onActivityResult which source a result came from, so they must
     * stay distinct from each other.
     */
    private static final int REQUEST_CODE = 100;//相册
    private static final int REQUEST_CODE_CAMERA = 101;//相机

    /**
     * Local path of the image last chosen on this screen; it is written and read only inside
     * onActivityResult.
     */
    private String mUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("个人名片");
        // The right icon is the only way to reach the action sheet in onClick, so it has to be
        // made visible here.
        mTitleRightIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // Shows the card URL held by UserUtils, the same value that a successful update stores.
        ImageManager.showImage(UserUtils.getCard(),mCardIv);
    }

    @OnClick(R.id.title_right_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_iv:
                // The order matters: onOperItemClick branches on positions 0, 1 and 2 in exactly
                // this order.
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

                            // The load uses the application context, so it is not bound to this
                            // activity's lifecycle; the saved file is named after the file-name
                            // part of the card URL.
                            Glide.with(DmbApp.context)
                                    .load(UserUtils.getCard())
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            String fileName = FileUtils.getFileName(UserUtils.getCard());
                                            BitmapUtils.saveImageToSD(mContext, resource, fileName);
                                        }
                                    });

                        }
                        // The sheet is dismissed for every position, while the Glide save
                        // completes asynchronously after it closes.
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
        // The crop output goes to a file URI named by the current time in milliseconds, e.g.
        // <cache>/1234567890123.jpg, so each pick writes a new file.
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.CHINA, "%s.jpg", System.currentTimeMillis()))
                .build();
        // Single-image mode with a crop option: Boxing returns the cropped image to
        // onActivityResult under REQUEST_CODE.
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withCropOption(new BoxingCropOption(destUri)).withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image);
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data are ignored, which leaves the shown card
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == REQUEST_CODE) {
                final List<BaseMedia> medias = Boxing.getResult(data);
                // In single-image mode only the first entry is used; a media that is not an image
                // returns without showing or uploading anything.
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

            // Previews the new image before any network call.
            ImageManager.showImage(mUrl,mCardIv);
            if (!TextUtils.isEmpty(mUrl)) {

                // Two steps run in sequence: uploadImg turns the local file into a remote URL,
                // then businessCardUpdate records that URL as the card. The loading indicator
                // stays up across both steps and is hidden on every exit of the chain.
                mNetManager.uploadImg(mUrl, new OnResultCallBack<String>() {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String urlPath) {
                        if(!TextUtils.isEmpty(urlPath)){
                            mNetManager.businessCardUpdate(urlPath, new OnResultCallBack<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    hideLoading();
                                    // Stores the uploaded card's URL. loadData and "save locally"
                                    // read this value back.
                                    UserUtils.saveCard(urlPath);
                                    ToastUtils.showToast("设置成功!");
                                    finish();
                                }

                                @Override
                                public void onException() {
                                    hideLoading();
                                    ToastUtils.showRequestErr();
                                }
                            });
                        }else{
                            hideLoading();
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
