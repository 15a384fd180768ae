/*
 * Binds three views of a search-read layout (a category text, a list and a state layout) onto the
 * fragment's fields when it is constructed from a root view, and nulls them again on unbind before
 * the base binding is released.
 */
package com.evribex.evribex.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseFragment_ViewBinding;
import com.gturedi.views.StatefulLayout;

public class SearchReadFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchReadFragment target;

  @UiThread
  public SearchReadFragment_ViewBinding(SearchReadFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type.
    target.mCateTv = Utils.findRequiredViewAsType(source, R.id.cate_tv, "field 'mCateTv'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    SearchReadFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateTv = null;
    target.mRecycleview = null;
    target.mStateLayout = null;

    super.unbind();
  }
}
