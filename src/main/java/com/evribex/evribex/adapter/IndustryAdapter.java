/*
 * Lists entities by name, with a delete icon shown only for those where isOwn is false, and
 * registers that icon for child clicks so the adapter's item-child-click listener receives its
 * taps.
 */
package com.evribex.evribex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.BlocEntity;

public class IndustryAdapter extends BaseQuickAdapter<BlocEntity, BaseViewHolder> {

	public IndustryAdapter() {
		super(R.layout.adapter_industry);
	}

	@Override
	protected void convert(BaseViewHolder helper, BlocEntity item) {
		helper.setText(R.id.name_tv,item.name)
				.setVisible(R.id.delete_iv,!item.isOwn())
				.addOnClickListener(R.id.delete_iv);
	}
}
