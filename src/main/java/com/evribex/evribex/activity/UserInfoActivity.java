/*
 * Shows the profile of the user from UserUtils.getUser (avatar, card image, nickname and company)
 * and opens the avatar or card editing screens when their rows are tapped. onStart reloads the
 * user and both images, so changes made on those screens appear on return, while the name and
 * company are set once in initView.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.utils.UserUtils;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;

    @BindView(R.id.header_iv)
    ImageView mHeaderIv;

    @BindView(R.id.card_iv)
    ImageView mCardIv;

    @BindView(R.id.name_stv)
    SuperTextView mNameStv;

    @BindView(R.id.company_stv)
    SuperTextView mCompanyStv;

    private UserEntity mUser;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {

        mUser = UserUtils.getUser();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitleTxt("个人信息");

        ImageManager.showImage(UserUtils.getCard(), mCardIv, R.drawable.head_default);

        mNameStv.setRightString(mUser.nickname);

        // The company name comes from the bloc object when present, otherwise from the flat
        // blocname field.
        if (mUser.bloc != null) {
            mCompanyStv.setRightString(mUser.bloc.company_name);
        } else {
            mCompanyStv.setRightString(mUser.blocname);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The user is fetched again here so a newly set thumb is shown when returning from the
        // avatar screen.
        mUser = UserUtils.getUser();

        ImageManager.showImage(mUser.thumb, mHeaderIv, R.drawable.head_default);
        ImageManager.showImage(UserUtils.getCard(), mCardIv, R.drawable.card_default);
    }

    @OnClick({R.id.header_layout, R.id.card_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_layout:
                startActivity(SetHeaderActivity.class);
                break;
            case R.id.card_layout:
                startActivity(SetCardActivity.class);
                break;
        }

    }
}
