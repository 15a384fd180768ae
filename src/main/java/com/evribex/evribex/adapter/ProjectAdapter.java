/*
 * Binds a project row: profit and revenue in the centre text of SuperTextViews, area, trade and
 * feature in plain TextViews, and the project name as the title. Profit and revenue are blue while
 * unread and blue_50 once read.
 */
package com.evribex.evribex.adapter;

import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evribex.evribex.R;
import com.evribex.evribex.data.ProjectEntity;
import com.evribex.evribex.utils.ReadUtils;
import com.evribex.evribex.utils.ResourceReader;

public class ProjectAdapter extends BaseQuickAdapter<ProjectEntity, BaseViewHolder> {
    public ProjectAdapter() {
        super(R.layout.adapter_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectEntity item) {
        TextView areaTv = helper.getView(R.id.area_tv);
        TextView tradeTv = helper.getView(R.id.trade_tv);
        TextView featureTv = helper.getView(R.id.feature_tv);
        SuperTextView profitTv = helper.getView(R.id.profit_tv);
        SuperTextView revenueTv = helper.getView(R.id.revenue_tv);

        profitTv.setCenterString(item.profit);
        revenueTv.setCenterString(item.revenue);

        // Read when ReadUtils holds the id or the entity's own flag is set. Both branches set the
        // colour, so a recycled row does not keep the previous item's colour.
        if (!ReadUtils.isReaded(item.id) && !item.isRead()) {
            profitTv.setCenterTextColor(ResourceReader.getColor(R.color.blue));
            revenueTv.setCenterTextColor(ResourceReader.getColor(R.color.blue));
        } else {
            profitTv.setCenterTextColor(ResourceReader.getColor(R.color.blue_50));
            revenueTv.setCenterTextColor(ResourceReader.getColor(R.color.blue_50));
        }

        areaTv.setText(item.area);
        tradeTv.setText(item.trade);
        featureTv.setText(item.feature);

        helper.setText(R.id.title_tv, item.projectname);
    }
}
