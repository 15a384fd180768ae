/*
 * Binds information items with type tags, blocname and date. The title is rendered through
 * StringUtils.setSearchSpan together with the keyword last set by updateKeyWord.
 */
package com.evribex.evribex.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.InfoEntity;
import com.evribex.evribex.utils.ResourceReader;
import com.evribex.evribex.utils.StringUtils;

public class InfoAdapter extends BaseQuickAdapter<InfoEntity, BaseViewHolder> {
	private String keyword;

	public InfoAdapter() {
		super(R.layout.adapter_infomation);
	}

	@Override
	protected void convert(BaseViewHolder help, InfoEntity item) {
		help.setText(R.id.type_tv, ResourceReader.getString(R.string.format_type,item.tags))
				.setText(R.id.company_tv,item.blocname)
				.setText(R.id.date_tv,item.created_at);
		TextView contentTv = help.getView(R.id.conent_tv);
		StringUtils.setSearchSpan(item.title,keyword,contentTv);
	}

	/**
	 * Only stores the keyword; rows already bound keep their old rendering until the caller
	 * refreshes the adapter.
	 */
	public void updateKeyWord(String keyword) {
		this.keyword = keyword;
	}
}
