package com.evribex.evribex.msg.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.MessageEntity;
import com.evribex.evribex.data.UserEntity;
import com.evribex.evribex.manager.ImageManager;

public class MsgBoxAdapter extends BaseItemDraggableAdapter<MessageEntity,BaseViewHolder> {

    public MsgBoxAdapter(){
        // Starts with no rows. Data arrives later through setNewData and addData.
        super(R.layout.adapter_msg_box,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        helper.setText(R.id.conent_tv,item.content)
                .setText(R.id.time_tv,item.updated_at);
        UserEntity user = item.user;
        ImageView redIv = helper.getView(R.id.red_hot_iv);
        // status 0 marks the message unread and shows the red dot. Any other value hides it. A
        // tap in MsgBoxActivity sets status to 1.
        if(item.status == 0){
            //未读
            redIv.setVisibility(View.VISIBLE);
        }else{
            redIv.setVisibility(View.GONE);
        }
        // The name and avatar come from the message's user. Without one the row shows no name and the
        // default avatar, so a recycled row keeps nothing of the message it showed before.
        if(user != null){
            helper.setText(R.id.name_tv,user.nickname);
            ImageView headIv = helper.getView(R.id.header_iv);
            ImageManager.showHeader(user.thumb,headIv);
        }else{
            helper.setText(R.id.name_tv,null);
            ImageManager.showHeader(null,helper.getView(R.id.header_iv));
        }
    }
}
