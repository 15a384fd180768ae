/*
 * Shows opinion titles and colours each title by its read state.
 */
package com.evribex.evribex.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.utils.ResourceReader;

public class MainOpinionAdapter extends BaseQuickAdapter<OpinionEntity, BaseViewHolder> {

    public MainOpinionAdapter() {
        super(R.layout.adapter_main_opinion);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpinionEntity item) {
	    TextView view = helper.getView(R.id.title_tv);
	    view.setText(item.title);
	    // A title counts as read if ReadUtils has recorded its yid or the entity's own flag says
	    // so; only when both report unread does it get public_black_one. The else branch resets
	    // the colour on recycled rows.
	    if (!ReadUtils.isReaded(item.yid) && !item.isRead()) {
		    view.setTextColor(ResourceReader.getColor(R.color.public_black_one));
	    }else {
		    view.setTextColor(ResourceReader.getColor(R.color.public_black_three));
	    }
    }
}
