// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseFragment_ViewBinding;
import com.gturedi.views.StatefulLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NoticePolicyFragment's list, swipe-refresh container and stateful container; no clicks are
 * wired here, so unbind only clears fields.
 */
public class NoticePolicyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NoticePolicyFragment target;

  @UiThread
  public NoticePolicyFragment_ViewBinding(NoticePolicyFragment target, View source) {
    // The base binding first, for the optional title.
    super(target, source);

    this.target = target;

    // All three are required, so a layout missing any of them, or using another type, throws
    // IllegalStateException during onCreateView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    NoticePolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws.
    this.target = null;

    target.mRecyclerview = null;
    target.mSwipeLayout = null;
    target.mStateLayout = null;

    // Base cleanup last, clearing mTitleTv.
    super.unbind();
  }
}
