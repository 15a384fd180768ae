/*
 * Binds a search-result bloc row with its name and stock, and registers add_iv for child clicks so
 * the listener set by the owner handles the add action.
 */
package com.evribex.evribex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.BlocEntity;

public class SearchBlocAdapter extends BaseQuickAdapter<BlocEntity, BaseViewHolder> {

    public SearchBlocAdapter() {
        super(R.layout.adapter_search_bloc);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlocEntity item) {
        helper.setText(R.id.name_tv, item.blocname)
                .setText(R.id.stock_tv, item.stock)
                .addOnClickListener(R.id.add_iv);
    }
}
