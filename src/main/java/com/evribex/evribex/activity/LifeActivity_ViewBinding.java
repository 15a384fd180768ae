/*
 * Butter Knife binding that fills LifeActivity's recycler view, swipe layout and state layout on
 * construction and nulls them on unbind. The base class binding then clears the BaseActivity
 * fields.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;

public class LifeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LifeActivity target;

  @UiThread
  public LifeActivity_ViewBinding(LifeActivity target) {
    // With only the activity given, its window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeActivity_ViewBinding(LifeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    LifeActivity target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;

    super.unbind();
  }
}
