/*
 * Connects OpinionSetActivity's two lists and its state layout to views found under a source view,
 * after the base class binds its own fields. The single-argument constructor uses the window's
 * decor view as the source. unbind nulls these fields and then the base ones, and may run only
 * once.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;

public class OpinionSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpinionSetActivity target;

  @UiThread
  public OpinionSetActivity_ViewBinding(OpinionSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionSetActivity_ViewBinding(OpinionSetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mBlocRv = Utils.findRequiredViewAsType(source, R.id.bloc_rv, "field 'mBlocRv'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    target.mIndustryRv = Utils.findRequiredViewAsType(source, R.id.industry_rv, "field 'mIndustryRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpinionSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlocRv = null;
    target.mStateLayout = null;
    target.mIndustryRv = null;

    super.unbind();
  }
}
