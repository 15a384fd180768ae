/*
 * Shows the profile of one group passed in through the launching intent. It lets the user toggle
 * the group's disturb setting, open a chat with it, or call its phone number. initData must run
 * before initView and loadData, since both use the entity it reads; loadData fills the text and
 * image views from that entity. A successful toggle updates the entity, refreshes the status
 * indicators and posts a GroupEvent, and opening a chat posts the entity itself. GroupActivity's
 * matching handlers use these events to update its list.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.data.GroupEntity;
import com.evribex.evribex.event.GroupEvent;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.msg.ui.MsgDetailActivity;
import com.evribex.evribex.network.callback.OnResultCallBack;
import com.evribex.evribex.utils.CommUtils;

import org.greenrobot.eventbus.EventBus;

public class GroupDetailActivity extends BaseActivity {

    @BindView(R.id.header_iv)
    ImageView mHeaderIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.bloc_tv)
    TextView mBlocTv;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.stock_tv)
    TextView mStockTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.fax_tv)
    TextView mFaxTv;
    @BindView(R.id.email_tv)
    TextView mEmailTv;
    @BindView(R.id.post_code_tv)
    TextView mPostCodeTv;
    @BindView(R.id.addr_tv)
    TextView mAddrTv;
    @BindView(R.id.status_iv)
    ImageView mStatusIv;
    @BindView(R.id.status_switch)
    ImageView mStatusSwitch;

    private GroupEntity mEntity;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initData() {
        // Read as a Serializable extra under the key "object". loadData skips filling the views
        // when it is absent.
        mEntity = (GroupEntity) getIntent().getSerializableExtra("object");


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleTxt("基本资料");
        mStatusSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int status ;
                // The requested status is the opposite of the current one: 0 when disturb is on, 1
                // when it is off.
                if (mEntity.isDisturb()) {
                    status = 0;
                } else {
                    status = 1;
                }
                mNetManager.setDisturbStatus(mEntity.id, status, new OnResultCallBack<Integer>() {
                    @Override
                    public void onSuccess(Integer s) {
                        // The value returned by the server, not the requested one, becomes the new
                        // disturb state, and the same value goes into the posted event.
                        mEntity.disturb = s;
                        setDIsturb();
                        EventBus.getDefault().post(new GroupEvent(mEntity.id,s));
                    }

                    @Override
                    public void onException() {

                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        if (mEntity!=null){
            ImageManager.showHeader(mEntity.thumb,mHeaderIv);
            mPhoneTv.setText(mEntity.phone);
            mNameTv.setText(mEntity.nickname);
            mBlocTv.setText(mEntity.blocname);
            mStockTv.setText(mEntity.stock);
            mFaxTv.setText(mEntity.fax);
            mPhoneTv.setText(mEntity.phone);
            mEmailTv.setText(mEntity.email);
            mPostCodeTv.setText(mEntity.zipcode);
            mAddrTv.setText(mEntity.address);
            setDIsturb();
        }
    }

    /**
     * Drives both indicators from isDisturb. When disturb is on, the status icon is visible and
     * the switch is selected; otherwise the icon is gone and the switch is unselected.
     */
    private void setDIsturb() {
        if (mEntity.isDisturb()){
            mStatusIv.setVisibility(View.VISIBLE);
            mStatusSwitch.setSelected(true);
        }else {
            mStatusIv.setVisibility(View.GONE);
            mStatusSwitch.setSelected(false);
        }
    }


    @OnClick({R.id.send_bt, R.id.phone_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_bt:
                // The entity is posted before the chat opens, so GroupActivity can clear this
                // group's unread count.
                EventBus.getDefault().post(mEntity);
                MsgDetailActivity.startActivity(mContext, mEntity.id);
                break;
            case R.id.phone_tv:
                // Dials whatever text the phone view currently shows, which loadData set from the
                // entity.
                CommUtils.contactPhone(mPhoneTv.getText().toString());
                break;
        }
    }
}
