/*
 * Binds a watched-bloc row with the bloc name and its keyword and media counts from string
 * resources. For a bloc of type BLOC_OWN the type label and delete icon are hidden; every other
 * type shows both. Delete, keyword and media are registered for child clicks, so the owner handles
 * those taps.
 */
package com.evribex.evribex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.constants.Constant;
import com.evribex.evribex.data.BlocEntity;
import com.evribex.evribex.utils.ResourceReader;

public class WathchedBlocAdapter extends BaseQuickAdapter<BlocEntity, BaseViewHolder> {
    public WathchedBlocAdapter() {
        super(R.layout.adapter_wathched_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlocEntity item) {
        helper.setText(R.id.name_tv, item.blocname)
                .setText(R.id.keyword_tv, ResourceReader.getString(R.string.keyword_count,
                        item.keyword_count))
                .setText(R.id.media_tv, ResourceReader.getString(R.string.media_count, item
                        .media_count));

        // Converts to a position within the data by subtracting header rows; for example, with one
        // header the first bloc has layout position 1 and gets position 0.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        ImageView deleteIv = helper.getView(R.id.delete_iv);
        TextView typeTv = helper.getView(R.id.type_tv);

        // Both visibilities are set in each branch, so a recycled row from another type never
        // keeps a stale icon or label.
        if (item.type != Constant.BLOC_OWN) {
            deleteIv.setVisibility(View.VISIBLE);
            typeTv.setVisibility(View.VISIBLE);
            String typeStr;
            // Partner and competition types get their own bracketed label, and any other non-own
            // type falls back to the generic one.
            switch (item.type) {
                case Constant.BLOC_PARTNER:
                    typeStr = "(合作伙伴)";
                    break;
                case Constant.BLOC_COMPETITION:
                    typeStr = "(竞争对手)";
                    break;
                default:
                    typeStr = "(其他)";
                    break;
            }
            typeTv.setText(typeStr);
        } else {
            typeTv.setVisibility(View.GONE);
            deleteIv.setVisibility(View.GONE);
        }

        // The divider line is hidden only on the first data row, so no line sits above the list.
        if (position == 0) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }

        helper.addOnClickListener(R.id.delete_iv)
                .addOnClickListener(R.id.keyword_tv)
                .addOnClickListener(R.id.media_tv);
    }
}
