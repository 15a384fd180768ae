/*
 * Binds one nested repeat row under an opinion, showing its title and source, and uses the same
 * read rule and colours as the parent row's title.
 */
package com.evribex.evribex.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.utils.ResourceReader;

public class OpinionSubAdapter extends BaseQuickAdapter<OpinionEntity, BaseViewHolder> {
    public OpinionSubAdapter() {
        super(R.layout.adapter_opinion_sub_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpinionEntity item) {

        TextView titleTv = helper.getView(R.id.title_tv);
        helper.setText(R.id.title_tv, item.title).setText(R.id.from_tv, item.from);

        // Unread colour only while neither ReadUtils, keyed by yid, nor the entity's flag reports
        // the item as read.
        if (!ReadUtils.isReaded(item.yid) && !item.isRead()) {
            titleTv.setTextColor(ResourceReader.getColor(R.color.public_black_one));
        } else {
            titleTv.setTextColor(ResourceReader.getColor(R.color.public_black_three));
        }
    }
}
