/*
 * Fills each row of a list-view adapter, built on the adapter_media layout, with a keyword's text;
 * inflation and view reuse are left to CommonAdapter.
 */
package com.evribex.evribex.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.evribex.evribex.R;
import com.evribex.evribex.data.KeyWordEntity;
import com.evribex.evribex.data.MediaEntity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class KeyWordAdapter extends CommonAdapter<KeyWordEntity> {
	private LayoutInflater mInflater;
	private List<MediaEntity>  mList;

	public KeyWordAdapter(Context context, List<KeyWordEntity> datas) {
		super(context, R.layout.adapter_media,datas);
    }

	@Override
	protected void convert(ViewHolder viewHolder, KeyWordEntity item, int position) {
		// Only the keyword field is shown; the entity's other data is not displayed.
		viewHolder.setText(R.id.media_tv,item.keyword);
	}
}
