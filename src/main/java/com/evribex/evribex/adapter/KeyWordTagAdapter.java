/*
 * Supplies keyword tags to a flow layout, each a TextView inflated from adapter_keyword_set
 * showing its keyword. The keyword settings screen can remove a tag from the adapter's data and
 * trigger a redraw.
 */
package com.evribex.evribex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evribex.evribex.DmbApp;
import com.evribex.evribex.R;
import com.evribex.evribex.activity.KeyWordSetActivity;
import com.evribex.evribex.data.KeyWordEntity;
import com.evribex.evribex.view.flowlayout.FlowLayout;
import com.evribex.evribex.view.flowlayout.TagAdapter;

import java.util.List;

public class KeyWordTagAdapter extends TagAdapter<KeyWordEntity> {
	private final LayoutInflater mInflater;
	private KeyWordSetActivity activity;

	public KeyWordTagAdapter(KeyWordSetActivity activity, List<KeyWordEntity> list) {
		super(list);
		this.activity = activity;
		mInflater = LayoutInflater.from(DmbApp.context);
	}

	@Override
	public View getView(FlowLayout parent, int position, KeyWordEntity item) {
		TextView tv = (TextView) mInflater.inflate(R.layout.adapter_keyword_set, null);
		tv.setText(item.keyword);
		return tv;
	}

	/**
	 * Removes the first element equal to the argument from the adapter's tag list; a null argument
	 * is ignored and causes no redraw.
	 */
	public void remove(KeyWordEntity datas) {
		if (datas != null){
			mTagDatas.remove(datas);
			notifyDataChanged();
		}
	}
}
