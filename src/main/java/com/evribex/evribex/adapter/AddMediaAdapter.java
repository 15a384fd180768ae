/*
 * Binds media entities to checkbox rows that show the title and toggle each item's watched state
 * on tap. Every tap, whether it checks or unchecks, posts a new Event on the default EventBus.
 */
package com.evribex.evribex.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.MediaEntity;
import com.evribex.evribex.event.Event;

import org.greenrobot.eventbus.EventBus;

public class AddMediaAdapter extends BaseQuickAdapter<MediaEntity, BaseViewHolder> {

	public AddMediaAdapter() {
		super(R.layout.adapter_media_set);
	}

	@Override
	protected void convert(BaseViewHolder helper, final MediaEntity item) {
		final CheckBox view = helper.getView(R.id.checkbox);
		helper.setText(R.id.checkbox, item.title);
		if (item.isWatched()){
			view.setChecked(true);
		}else {
			view.setChecked(false);
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.isWatched()){
					item.setUnCheck();
					view.setChecked(false);
				}else {
					item.setCheched();
					view.setChecked(true);
				}
				// Posted after the item's flag has changed, so subscribers see the new state.
				EventBus.getDefault().post(new Event());
			}
		});
	}
}
