/*
 * Binds one search-history keyword and registers delete_iv for child clicks, so the owner's
 * listener can remove that entry.
 */
package com.evribex.evribex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.HistoryEntity;

public class SearchHistoryAdapter extends BaseQuickAdapter<HistoryEntity, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.adapter_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryEntity item) {
        helper.setText(R.id.keyword_tv, item.keyword)
                .addOnClickListener(R.id.delete_iv);
    }
}
