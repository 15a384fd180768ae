/*
 * Binds DeepReadFragment's list, state layout and swipe layout to the views with matching ids,
 * then clears them on unbind. The constructor lets the superclass bind first and looks up each
 * view by id and type, throwing if one is missing or of another type. unbind nulls target before
 * the fields, so a second call finds null and throws IllegalStateException, and the superclass
 * unbinds last.
 */
package com.evribex.evribex.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseFragment_ViewBinding;
import com.gturedi.views.StatefulLayout;

public class DeepReadFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DeepReadFragment target;

  @UiThread
  public DeepReadFragment_ViewBinding(DeepReadFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeepReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mSwipeLayout = null;

    super.unbind();
  }
}
