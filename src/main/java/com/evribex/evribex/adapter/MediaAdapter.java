/*
 * Fills each row of a list-view adapter with a media entity's title in the adapter_media layout,
 * leaving inflation and view reuse to CommonAdapter.
 */
package com.evribex.evribex.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.evribex.evribex.R;
import com.evribex.evribex.data.MediaEntity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MediaAdapter extends CommonAdapter<MediaEntity> {

	private LayoutInflater mInflater;
	private List<MediaEntity> mList;

	public MediaAdapter(Context context, List<MediaEntity> datas) {
		super(context, R.layout.adapter_media, datas);
	}

 	@Override
	protected void convert(ViewHolder viewHolder, MediaEntity item, int position) {
		// Uses the same layout and text view as KeyWordAdapter, so both lists render alike.
		viewHolder.setText(R.id.media_tv,item.title);
	}
}
