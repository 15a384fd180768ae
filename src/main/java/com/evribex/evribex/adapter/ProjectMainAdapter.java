/*
 * Binds a project row in the adapter_project_main layout with the same fields and read colouring
 * as ProjectAdapter: profit and revenue in SuperTextView centre text, area, trade, feature and the
 * project name as the title.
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

public class ProjectMainAdapter extends BaseQuickAdapter<ProjectEntity, BaseViewHolder> {
    public ProjectMainAdapter() {
        super(R.layout.adapter_project_main);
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
        areaTv.setText(item.area);
        tradeTv.setText(item.trade);
        featureTv.setText(item.feature);
        helper.setText(R.id.title_tv, item.projectname);

        // Blue only while neither ReadUtils, keyed by id, nor the entity's flag marks the project
        // read, otherwise blue_50. Setting the colour in both branches clears a colour left over
        // on a recycled row.
        if (!ReadUtils.isReaded(item.id) && !item.isRead()) {
            profitTv.setCenterTextColor(ResourceReader.getColor(R.color.blue));
            revenueTv.setCenterTextColor(ResourceReader.getColor(R.color.blue));
        } else {
            profitTv.setCenterTextColor(ResourceReader.getColor(R.color.blue_50));
            revenueTv.setCenterTextColor(ResourceReader.getColor(R.color.blue_50));
        }
    }
}
