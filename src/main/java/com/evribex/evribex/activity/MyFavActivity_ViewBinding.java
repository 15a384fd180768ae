/*
 * Butter Knife binding for MyFavActivity. The one-argument constructor uses the window's decor
 * view as root. The two-argument one looks up the three views by id and throws if any is missing
 * or has the wrong type. unbind nulls those fields and may run only once per binding.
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

public class MyFavActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyFavActivity target;

  @UiThread
  public MyFavActivity_ViewBinding(MyFavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavActivity_ViewBinding(MyFavActivity target, View source) {
    // The base binding runs first so the inherited BaseActivity views are bound too.
    super(target, source);

    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    MyFavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.mRecycleview = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;

    super.unbind();
  }
}
