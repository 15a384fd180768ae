/*
 * Binds life entries to rows in the adapter_life layout showing title and creation time, with the
 * thumb value loaded into the row's image view through ImageManager.showImage.
 */
package com.evribex.evribex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.LifeEntity;
import com.evribex.evribex.manager.ImageManager;

public class LifeAdapter extends BaseQuickAdapter<LifeEntity, BaseViewHolder> {

	public LifeAdapter() {
		super(R.layout.adapter_life);
	}

	@Override
	protected void convert(BaseViewHolder helper, LifeEntity item) {
		helper.setText(R.id.title_tv,item.title)
				.setText(R.id.date_tv,item.created_at);
		ImageView view = helper.getView(R.id.img_iv);
        ImageManager.showImage(item.thumb,view);
	}
}
