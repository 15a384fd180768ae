// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyReplyActivity's list, swipe-refresh container and state layout; no click handlers are
 * wired here.
 */
public class MyReplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyReplyActivity target;

  @UiThread
  public MyReplyActivity_ViewBinding(MyReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if recycleview, swipe_layout or state_layout is
   * absent from source or is not the expected type, so all three fields are set once this returns.
   */
  @UiThread
  public MyReplyActivity_ViewBinding(MyReplyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  /**
   * Nulls target before anything else so a repeated call throws, then clears the three view fields
   * before the base class unbinds its own bindings.
   */
  @Override
  public void unbind() {
    MyReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;

    super.unbind();
  }
}
