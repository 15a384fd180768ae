/*
 * Runs the profile-picture step. loadData fetches the user info and saves it locally. Tapping the
 * upload area opens CameraHeaderActivity for a result, and its "url" extra becomes the local image
 * path that enables next and shows a round preview. Next uploads that image, passes the returned
 * string to inputInfo and, on success, saves the user, removes the stored auth phone and opens the
 * main screen. Skip does the last two steps without uploading.
 */
package com.evribex.evribex.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.CameraHeaderActivity;
import com.evribex.evribex.activity.MainActivity;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.ToastUtils;
import com.evribex.evribex.utils.UserUtils;

public class UpLoaderHeaderActivity extends BaseActivity {

    /**
     * Lets onActivityResult tell the image-picker result apart from any other result.
     */
    private static final int REQUEST_CODE = 102;
    @BindView(R.id.upload_img_ll)
    LinearLayout mUploadImgLl;
    @BindView(R.id.next_bt)
    Button mNextBt;
    @BindView(R.id.header_iv)
    ImageView mHeaderIv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_up_header;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // The loading view stays until either callback hides it; a failure only hides it, with no
        // message.
        showLoading();
        mNetManager.getUserInfo(new OnResultCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                hideLoading();
                UserUtils.saveUser(userEntity);
            }

            @Override
            public void onException() {
                hideLoading();
            }

        });
    }

    /**
     * Local path of the chosen image; null until a result with a non-empty "url" arrives.
     */
    private String mUrl;

    @OnClick({R.id.upload_img_ll, R.id.next_bt, R.id.skip_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_img_ll:
                Intent intent = new Intent(mContext, CameraHeaderActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.next_bt:
                // Guards against a tap on next before an image is chosen.
                if (TextUtils.isEmpty(mUrl)) {
                    ToastUtils.showToast("您还没有选择图片!");
                    break;
                }
                mNetManager.uploadImg(mUrl, new OnResultCallBack<String>() {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        // Loading is shown once the upload starts and hidden in both the success
                        // and the exception callback.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(final String result) {
                        hideLoading();
                        // The upload result string is what inputInfo receives; an empty result
                        // shows a request error and inputInfo is not called.
                        if (!TextUtils.isEmpty(result)) {
                            mNetManager.inputInfo(result, new OnResultCallBack<UserEntity>() {
                                @Override
                                public void onSuccess(UserEntity userEntity) {
                                    UserUtils.saveUser(userEntity);
                                    // Unlike the password screen, this screen does not call finish
                                    // after starting MainActivity.
                                    UserUtils.removeAuthPhone();
                                    startActivity(MainActivity.class);
                                }

                                @Override
                                public void onException() {

                                }

                            });
                        } else {
                            ToastUtils.showRequestErr();
                        }

                    }

                    @Override
                    public void onException() {
                        hideLoading();
                    }

                });
                break;
            case R.id.skip_tv:
                // Skipping clears the auth phone just as a successful upload does, but sends no
                // image.
                UserUtils.removeAuthPhone();
                startActivity(MainActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking resultCode skips cancelled results, and data is only read after that check
        // passes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            mUrl = data.getStringExtra("url");
            // An empty path leaves the next button and the preview unchanged.
            if (!TextUtils.isEmpty(mUrl)) {
                mNextBt.setEnabled(true);
                ImageManager.showLocalCircleImage(mUrl, mHeaderIv);
            }
        }
    }
}
