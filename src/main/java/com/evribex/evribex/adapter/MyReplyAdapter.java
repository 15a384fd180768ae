/*
 * Fills each reply row in the adapter_my_reply layout with the reply's content and creation time,
 * chained through the helper's setters.
 */
package com.evribex.evribex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.ReplyEntity;

public class MyReplyAdapter extends BaseQuickAdapter<ReplyEntity, BaseViewHolder> {

	public MyReplyAdapter() {
		super(R.layout.adapter_my_reply);
	}

	@Override
	protected void convert(BaseViewHolder helper, ReplyEntity item) {
		helper.setText(R.id.conent_tv,item.content)
				.setText(R.id.date_tv,item.created_at);
	}
}
