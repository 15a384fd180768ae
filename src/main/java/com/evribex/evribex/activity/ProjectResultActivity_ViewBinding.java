/*
 * Binds three views of ProjectResultActivity by resource id into its fields and nulls them again
 * on unbind, on top of the base activity binding, which it calls first when binding and last when
 * unbinding.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.RecyclerViewMenu;
import com.gturedi.views.StatefulLayout;

public class ProjectResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProjectResultActivity target;

  @UiThread
  public ProjectResultActivity_ViewBinding(ProjectResultActivity target) {
    // With no source given, the window's decor view is the search root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectResultActivity_ViewBinding(ProjectResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerview'", RecyclerViewMenu.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    ProjectResultActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;

    super.unbind();
  }
}
