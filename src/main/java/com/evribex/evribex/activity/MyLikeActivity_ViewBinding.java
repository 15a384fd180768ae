/*
 * Butter Knife binding for MyLikeActivity. It binds the list, swipe layout and stateful layout by
 * id under the decor view or a given root, and throws when a view is missing or mistyped. unbind
 * clears them once, and a repeated call throws.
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

public class MyLikeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyLikeActivity target;

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
    // The superclass binds the BaseActivity views before this class binds its own.
    super(target, source);

    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    MyLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail fast at the null check.
    this.target = null;

    target.mRecycleview = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;

    super.unbind();
  }
}
