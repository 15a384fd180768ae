/*
 * Binds media entities to checkbox rows and caps the number of watched items at five. setNewData
 * counts the watched entries and sets the full flag first. convert then disables the root layout
 * of unwatched rows while the list is full. Each checkbox tap toggles its item; a check recounts
 * all entries, and the whole list is redrawn when the cap is reached or left.
 */
package com.evribex.evribex.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.MediaEntity;

import java.util.List;

public class AddIndustryAdapter extends BaseQuickAdapter<MediaEntity, BaseViewHolder> {
	/**
	 * Watched count from the last recount in setNewData or in a check tap; the uncheck branch
	 * reuses this value without recounting.
	 */
	private int count = 0;
	private boolean isFull;
	public AddIndustryAdapter() {
		super(R.layout.adapter_media_set);
	}

	@Override
	protected void convert(BaseViewHolder helper, final MediaEntity item) {
		final CheckBox checkBox = helper.getView(R.id.checkbox);
		View rootView = helper.getView(R.id.root_layout);
		helper.setText(R.id.checkbox, item.name);
		if (item.isWatched()){
			rootView.setEnabled(true);
			checkBox.setChecked(true);
		}else {
			checkBox.setChecked(false);
			if (isFull){
				rootView.setEnabled(false);
			}else {
				rootView.setEnabled(true);
			}
		}
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.isWatched()){
					checkBox.setChecked(false);
					item.setUnCheck();
					isFull = false;
					if (count >= 4){
						notifyDataSetChanged();
					}
				}else {
					List<MediaEntity> list = getData();
					count = 0;
					for (MediaEntity mediaEntity : list){
						if (mediaEntity.isWatched()){
							count++;
						}
					}
					// Example: with four watched, count is 4, so the tapped item is checked,
					// making five, and the list is redrawn as full; with five already watched, the
					// tap is undone.
					if (count < 5){
						item.setCheched();
						checkBox.setChecked(true);
						if (count == 4){
							isFull = true;
							notifyDataSetChanged();
						}
					}else {
						checkBox.setChecked(false);
					}
				}
			}
		});
	}

	@Override
	public void setNewData(@Nullable List<MediaEntity> data) {
		count = 0;
		if (data != null){
			for (MediaEntity mediaEntity : data){
				if (mediaEntity.isWatched()){
					count++;
				}
			}
		}
		if (count >=5){
			isFull = true;
		}else {
			isFull = false;
		}
		super.setNewData(data);
	}
}
