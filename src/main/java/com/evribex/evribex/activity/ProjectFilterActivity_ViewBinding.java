/*
 * Connects ProjectFilterActivity's five tag flow layouts and its state layout to the layout's
 * views, and sends both the submit and save button clicks to the activity's onClick. unbind clears
 * those fields, detaches both listeners and may run only once.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;
import com.gturedi.views.StatefulLayout;

public class ProjectFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProjectFilterActivity target;

  private View submitBtView;
  private View saveBtView;

  @UiThread
  public ProjectFilterActivity_ViewBinding(ProjectFilterActivity target) {
    // When no root is given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectFilterActivity_ViewBinding(final ProjectFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mProfitLayout = Utils.findRequiredViewAsType(source, R.id.profit_layout, "field 'mProfitLayout'", TagFlowLayout.class);
    target.mRevenuesLayout = Utils.findRequiredViewAsType(source, R.id.revenues_layout, "field 'mRevenuesLayout'", TagFlowLayout.class);
    target.mIndustryLayout = Utils.findRequiredViewAsType(source, R.id.industry_layout, "field 'mIndustryLayout'", TagFlowLayout.class);
    target.mFeatureLayout = Utils.findRequiredViewAsType(source, R.id.feature_layout, "field 'mFeatureLayout'", TagFlowLayout.class);
    target.mLocationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'mLocationLayout'", TagFlowLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    View view;
    // Neither button has a field, so only their views are kept, for removing the listeners in
    // unbind. Each listener filters out rapid repeat clicks, so one quick double tap opens the
    // result screen only once.
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onClick'");
    submitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_bt, "method 'onClick'");
    saveBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectFilterActivity target = this.target;
    // Calling unbind again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfitLayout = null;
    target.mRevenuesLayout = null;
    target.mIndustryLayout = null;
    target.mFeatureLayout = null;
    target.mLocationLayout = null;
    target.mStateLayout = null;

    submitBtView.setOnClickListener(null);
    submitBtView = null;
    saveBtView.setOnClickListener(null);
    saveBtView = null;

    // The base bindings are cleared after this class's own fields and listeners.
    super.unbind();
  }
}
