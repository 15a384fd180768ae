/*
 * Supplies type tags to a TagFlowLayout and switches them all between a selectable style and a
 * grey disabled style. Each tag view is inflated from adapter_tag and styled by the enable flag.
 * setEnable flips that flag, selects the first tag or clears the selection, enables or disables
 * the held layout, and asks for a redraw so every tag picks up the new style.
 */
package com.evribex.evribex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evribex.evribex.DmbApp;
import com.evribex.evribex.R;
import com.evribex.evribex.data.TypeEntity;
import com.evribex.evribex.utils.ResourceReader;
import com.evribex.evribex.view.flowlayout.FlowLayout;
import com.evribex.evribex.view.flowlayout.TagAdapter;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FilterTagAdapter extends TagAdapter<TypeEntity> {

	private final LayoutInflater mInflater;
	private boolean enable = true;
	private TagFlowLayout viewGroup;
	public FilterTagAdapter(List<TypeEntity> datas,TagFlowLayout view) {
		super(datas);
		mInflater = LayoutInflater.from(DmbApp.context);
		viewGroup = view;
	}

	@Override
	public View getView(FlowLayout parent, int position, TypeEntity item) {
		// Inflated with a null parent, so the root attributes of the layout are not resolved
		// against the flow layout.
		TextView tv = (TextView) mInflater.inflate(R.layout.adapter_tag, null);
		tv.setText(item.name);
		if (enable){
			tv.setBackgroundResource(R.drawable.filrate_selector);
			tv.setTextColor(ResourceReader.getColorStateList(R.color.filrate_selector));
		}else {
			tv.setBackgroundResource(R.drawable.stroke_unenable);
			tv.setTextColor(ResourceReader.getColor(R.color.gray_drak));
		}
		return tv;
	}

	//设置可以不筛选状态，不可选状态
	public void setEnable(boolean enable){
		this.enable = enable;
		if (enable){
			//设置选中
			setSelectedList(new int[]{0});
		}else {
			//设置不选
			clearChecked();
		}
		viewGroup.setEnabled(enable);
		notifyDataChanged();
	}
}
