/*
 * Personal centre page: shows the stored user's avatar, nickname and a joined info line, marks the
 * group entry when the server reports new messages, and opens a different activity for each tapped
 * menu entry. The header is read from UserUtils in onStart. The new-message check runs in onStart
 * and again whenever setUserVisibleHint reports the page visible. Each success stores havmessage
 * in mHavmessage and passes it to mGroup, while failures are ignored and leave the previous mark
 * in place.
 */
package com.evribex.evribex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.GroupActivity;
import com.evribex.evribex.activity.LifeActivity;
import com.evribex.evribex.activity.MyFavActivity;
import com.evribex.evribex.activity.MyLikeActivity;
import com.evribex.evribex.activity.MyReplyActivity;
import com.evribex.evribex.activity.SetActivity;
import com.evribex.evribex.activity.SurveyActivity;
import com.evribex.evribex.activity.UserInfoActivity;
import com.evribex.evribex.base.BaseFragment;
import com.evribex.evribex.data.NewMsgEntity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.UserUtils;
import com.evribex.evribex.view.SideMenu;

/**
 * 描述： 个人中心首页
 */
public class MineFragment extends BaseFragment {


    @BindView(R.id.header_iv)
    ImageView mHeaderIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.block_iv)
    TextView mBlockIv;
    @BindView(R.id.msg_box)
    SideMenu mMsgBox;
    @BindView(R.id.my_fav)
    SideMenu mMyFav;
    @BindView(R.id.my_like)
    SideMenu mMyLike;
    @BindView(R.id.my_reply)
    SideMenu mMyReply;
    @BindView(R.id.group)
    SideMenu mGroup;

    /**
     * Last unread flag returned by getMsgNew, also passed to mGroup.
     */
    private int mHavmessage;


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleTxt("个人中心");
    }

    /**
     * 设置用户信息
     */
    private void setHeader() {
        UserEntity user = UserUtils.getUser();
        // Without a stored user the views keep their current contents.
        if (user != null) {
            ImageManager.showHeader(user.thumb, mHeaderIv);
            mNameTv.setText(user.nickname);
            // Example: blocname A, stock B and phone C are shown as A|B|C.
            mBlockIv.setText(user.blocname + "|" + user.stock + "|" + user.phone);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the unread flag is fetched again.
        if (isVisibleToUser) {
            mNetManager.getMsgNew(new OnResultCallBack<NewMsgEntity>() {
                @Override
                public void onSuccess(NewMsgEntity result) {
                    if (result != null) {
                        mHavmessage = result.havmessage;
                        mGroup.setHaveNewMsg(mHavmessage);
                    }
                }

                @Override
                public void onException() {

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The header is read again on every start, so changes to the stored user show when the
        // page starts again.
        setHeader();
        // Same unread check as in setUserVisibleHint, repeated on every start.
        mNetManager.getMsgNew(new OnResultCallBack<NewMsgEntity>() {
            @Override
            public void onSuccess(NewMsgEntity result) {
                if (result != null) {
                    mHavmessage = result.havmessage;
                    mGroup.setHaveNewMsg(mHavmessage);
                }
            }

            @Override
            public void onException() {

            }
        });
    }

    @Optional
    @OnClick({R.id.info_layout, R.id.msg_box, R.id.my_fav, R.id.my_like, R.id.my_reply, R.id.set_bt,R.id.group,R.id.survey})
    public void onClick(View v) {
        // Each listed id opens its own activity; an id outside the switch does nothing.
        switch (v.getId()) {
            case R.id.info_layout:  //跳转到个人信息页面
                startActivity(UserInfoActivity.class);
                break;
            case R.id.msg_box:  //跳转到我的生活
                startActivity(LifeActivity.class);
                break;
            case R.id.my_fav:  //跳转到我的收藏
                startActivity(MyFavActivity.class);
                break;
            case R.id.my_like:  //跳转到我关注的项目
                startActivity(MyLikeActivity.class);
                break;
            case R.id.my_reply: //跳转到我的回复
                startActivity(MyReplyActivity.class);
                break;
            case R.id.set_bt:  //设置页面
                startActivity(SetActivity.class);
                break;
            case R.id.group:  //跳转到我的订阅
                startActivity(GroupActivity.class);
                break;
            case R.id.survey:  //调查问卷
                startActivity(SurveyActivity.class);
                break;
        }
    }
}
