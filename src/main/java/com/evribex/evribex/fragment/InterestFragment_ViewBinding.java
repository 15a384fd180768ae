// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseFragment_ViewBinding;
import com.gturedi.views.StatefulLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InterestFragment's list, filter text, stateful container and search input; only the filter
 * text gets a click handler, forwarding to onClick.
 */
public class InterestFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InterestFragment target;

  private View view2131296391;

  @UiThread
  public InterestFragment_ViewBinding(final InterestFragment target, View source) {
    // The base binding first fills the optional title field.
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'mFilterTv' and method 'onClick'");
    target.mFilterTv = Utils.castView(view, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    view2131296391 = view;
    // Debounced, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    // The search input gets no listener here; it is exposed only as a field.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    InterestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws; BaseFragment nulls its unbinder after one call
    // to avoid that.
    this.target = null;

    target.mRecyclerview = null;
    target.mFilterTv = null;
    target.mStateLayout = null;
    target.mSearchEt = null;

    // Detached because the listener captures the fragment, which outlives its view.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    super.unbind();
  }
}
