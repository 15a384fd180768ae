/*
 * Looks up the list, state layout and swipe-refresh views of ReadListActivity by id and assigns
 * them to its fields, then nulls them on unbind; the base binding runs first when binding and last
 * when unbinding.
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

public class ReadListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReadListActivity target;

  @UiThread
  public ReadListActivity_ViewBinding(ReadListActivity target) {
    // Uses the decor view as the search root, so the content view has to be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadListActivity_ViewBinding(ReadListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReadListActivity target = this.target;
    // Clearing target before nulling the fields makes any repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mStateLayout = null;
    target.mSwipeLayout = null;

    super.unbind();
  }
}
