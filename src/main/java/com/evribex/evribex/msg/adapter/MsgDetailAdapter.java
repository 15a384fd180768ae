/*
 * Binds each message in a conversation to a row holding two layouts: one for the current user's
 * own messages and one for everyone else's. The side is chosen by whether the message's uid
 * belongs to the current user. Content, time and avatar then go into that side's views.
 */
package com.evribex.evribex.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.MessageEntity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.utils.UserUtils;

public class MsgDetailAdapter extends BaseQuickAdapter<MessageEntity,BaseViewHolder> {
    public MsgDetailAdapter() {
        super(R.layout.adapter_msg_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        View leftView = helper.getView(R.id.leftLayout);
        View rightView = helper.getView(R.id.rightLayout);
        boolean isOwner = UserUtils.isOwner(item.uid);
        String imgUrl = "";
        // The avatar URL comes from the message's user, when it has one.
        if(item.user != null){
            imgUrl = item.user.thumb;
        }
        ImageView headerIv = null;
        TextView contentTv = null;
        TextView timeTv = null;
        // Both sides' visibility is set every time, because a recycled row may have shown the
        // other side before.
        if(isOwner){
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.VISIBLE);
            headerIv = helper.getView(R.id.rightHeaderIv);
            contentTv = helper.getView(R.id.rightConentTv);
            timeTv = helper.getView(R.id.rightt_time_tv);
        }else{
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.GONE);
            headerIv = helper.getView(R.id.leftHeaderIv);
            contentTv = helper.getView(R.id.leftConentTv);
            timeTv = helper.getView(R.id.left_time_tv);
        }
        contentTv.setText(item.content);
        timeTv.setText(item.created_at);
        // The avatar is always shown in circular form through ImageManager.showHeader.
        ImageManager.showHeader(imgUrl,headerIv);
    }
}
