/*
 * Binds MsgBoxActivity's list, state layout and refresh layout to their views by id, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view.
 * super(target, source) and super.unbind() handle whatever the base class binds.
 */
package com.evribex.evribex.msg.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.RecyclerViewMenu;
import com.gturedi.views.StatefulLayout;

public class MsgBoxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgBoxActivity target;

  @UiThread
  public MsgBoxActivity_ViewBinding(MsgBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgBoxActivity_ViewBinding(MsgBoxActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, and names the field
    // in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerViewMenu.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StatefulLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgBoxActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mSwipeLayout = null;

    super.unbind();
  }
}
