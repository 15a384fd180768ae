/*
 * Drives a sectioned list in which header rows use adapter_group_index and show the section header
 * through convertHead, while content rows use adapter_group and show a person's nickname, bloc
 * name, stock and avatar. The list starts with no data, and the owner supplies it.
 */
package com.evribex.evribex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.GroupEntity;
import com.evribex.evribex.data.GroupSection;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.manager.NetManager;

public class SectionAdapter extends BaseSectionQuickAdapter<GroupSection, BaseViewHolder> {
    private final NetManager mNetManager = NetManager.getInstance();

    public SectionAdapter() {
        super(R.layout.adapter_group, R.layout.adapter_group_index, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GroupSection item) {
        // Header rows show only the header text.
        helper.setText(R.id.tv_index, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSection item) {
        // Content rows take their GroupEntity from the section item; the avatar goes through
        // ImageManager.showHeader.
        GroupEntity entity = item.t;
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView companyTv = helper.getView(R.id.company_tv);
        TextView stockTv = helper.getView(R.id.stock_tv);
        TextView msgTv = helper.getView(R.id.msg_tv);
        ImageView header_iv = helper.getView(R.id.header_iv);
        ImageView statusIv = helper.getView(R.id.status_iv);
        ImageView dotIv = helper.getView(R.id.dot_iv);

        nameTv.setText(entity.nickname);
        companyTv.setText(entity.blocname);
        stockTv.setText(entity.stock);

        ImageManager.showHeader(entity.thumb, header_iv);
    }
}
