/*
 * Second registration step: takes the RegisterRequest passed in under "object", lets the user
 * photograph a business card with CameraActivity once camera permission is granted, then uploads
 * the image and forwards the request to InputInfoActivity under the same key. The forwarded
 * request now carries the uploaded card URL. mImgPath links the two steps: only a successful
 * camera result sets it, and the submit upload reads it.
 */
package com.evribex.evribex.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.CameraActivity;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.network.request.RegisterRequest;
import com.evribex.evribex.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 认证
 */
public class AuthActivity extends BaseActivity {

    @BindView(R.id.choose_img_ll)
    RelativeLayout mChooseImgLl;
    @BindView(R.id.card_iv)
    ImageView mCardIv;
    @BindView(R.id.submit_bt)
    Button mSubmitBt;

    /**
     * Request code checked in onActivityResult, so only the camera's result can set mImgPath.
     */
    private static final int REQUEST_CODE = 11;
    /**
     * Local path of the captured image; stays null until the camera returns a non-empty "url"
     * extra.
     */
    private String mImgPath;
    /**
     * Registration data from the previous screen; business_card is written into it here and the
     * same object is passed on.
     */
    private RegisterRequest mRequest;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_identify;
    }

    @Override
    protected void initData() {
        // The caller must put a RegisterRequest under "object", because onSuccess writes into it
        // without a null check.
        mRequest = (RegisterRequest) getIntent().getSerializableExtra("object");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.choose_img_ll, R.id.submit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_img_ll:
                chooseImg();
                break;
            case R.id.submit_bt:
                //上传图片
                mNetManager.uploadImg(mImgPath, new OnResultCallBack<String>() {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String imgUrl) {
                        hideLoading();
                        // An empty URL counts as a failure: the request is not forwarded and a
                        // generic request-error toast is shown instead.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            mRequest.business_card = imgUrl;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("object", mRequest);
                            startActivity(InputInfoActivity.class, bundle);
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
        }
    }

    /*选择图片*/
    private void chooseImg() {
        // requestEach emits one Permission for each requested permission, so with only CAMERA
        // requested onNext runs once per click.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Permission permission) {
                        // A denied request and an errored request end in the same toast; the
                        // camera opens only when permission is granted.
                        if (permission.granted) {
                            Intent intent = new Intent(mContext, CameraActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            ToastUtils.showToast("没有权限访问照相机!");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        ToastUtils.showToast("没有权限访问照相机!");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a null intent is ignored, leaving any earlier image and button
        // state as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE) {
                mImgPath = data.getStringExtra("url");
                if (!TextUtils.isEmpty(mImgPath)) {
                    ImageManager.showImage(mImgPath, mCardIv);
                    // Submit is enabled here only after a non-empty image path has been shown in
                    // the card view.
                    mSubmitBt.setEnabled(true);
                }
            }
        }
    }
}
