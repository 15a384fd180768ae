/*
 * Connects a SearchOpinionFragment to its layout. The constructor looks up the header text, the
 * list and the state layout by id and stores them in the fragment's fields, failing when one is
 * missing or has another type. unbind clears those fields and can succeed only once per binding,
 * because a second call finds target null and throws IllegalStateException.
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

public class SearchOpinionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchOpinionFragment target;

  @UiThread
  public SearchOpinionFragment_ViewBinding(SearchOpinionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mCateTv = Utils.findRequiredViewAsType(source, R.id.cate_tv, "field 'mCateTv'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    SearchOpinionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCateTv = null;
    target.mRecycleview = null;
    target.mStateLayout = null;

    super.unbind();
  }
}
