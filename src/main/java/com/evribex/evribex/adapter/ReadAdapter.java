/*
 * Binds a reading-list row: like, hit and reprint counts, date, a thumbnail loaded by
 * ImageManager, and a title that StringUtils.setSearchSpan renders with the current search
 * keyword.
 */
package com.evribex.evribex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.ReadEntity;
import com.evribex.evribex.manager.ImageManager;
import com.evribex.evribex.utils.StringUtils;

public class ReadAdapter extends BaseQuickAdapter<ReadEntity, BaseViewHolder> {


    /**
     * Null until updateKeyWord is called, and read only during binding, so rows already on screen
     * change only when they are bound again.
     */
    private String keyword;

    public ReadAdapter() {
        super(R.layout.adapter_deep_intro);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadEntity item) {
        helper.setText(R.id.fav_tv, item.like_nums)
                .setText(R.id.hit_tv, item.hits)
                .setText(R.id.share_tv, item.reprinted_nums)
                .setText(R.id.time_tv, item.created_at);

        TextView contentTv = helper.getView(R.id.conent_tv);
        ImageView thumbIv = helper.getView(R.id.thumb_iv);

        ImageManager.showImage(item.thumb, thumbIv);

        StringUtils.setSearchSpan(item.title, keyword, contentTv);
    }

    public void updateKeyWord(String keyword) {
        this.keyword = keyword;
    }
}
