/*
 * Fills each favourite row in the adapter_my_fav layout with its title, its type name passed as
 * the argument of the format_type string resource, and its creation time, using the helper's
 * chained setters.
 */
package com.evribex.evribex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.FavEntity;
import com.evribex.evribex.utils.ResourceReader;

public class FavAdapter extends BaseQuickAdapter<FavEntity, BaseViewHolder> {

	public FavAdapter() {
		super(R.layout.adapter_my_fav);
	}

	@Override
	protected void convert(BaseViewHolder helper, FavEntity item) {
		helper.setText(R.id.title_tv,item.title)
				.setText(R.id.type_tv, ResourceReader.getString(R.string.format_type,item.typename))
				.setText(R.id.date_tv,item.created_at);
	}
}
