/*
 * Fills each comment row with its text, the author's nickname and the creation time, and loads the
 * author's thumbnail into the header image through ImageManager.
 */
package com.evribex.evribex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.CommentEntity;
import com.evribex.evribex.manager.ImageManager;

public class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

	public CommentAdapter() {
		super(R.layout.adapter_comment);
	}

	@Override
	protected void convert(BaseViewHolder helper, CommentEntity item) {
		// Both the nickname and the thumbnail are read through item.user, so each comment needs a
		// non-null user.
		helper.setText(R.id.conent_tv,item.content)
				.setText(R.id.name_tv,item.user.nickname)
				.setText(R.id.date_tv,item.created_at);
		ImageView headerIv = helper.getView(R.id.header_iv);
		ImageManager.showHeader(item.user.thumb,headerIv);
	}
}
