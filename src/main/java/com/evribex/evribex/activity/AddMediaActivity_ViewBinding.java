/*
 * Binds the AddMediaActivity's state layout, submit button, list, select-all checkbox and count
 * text from a root view, and routes submit-button clicks to the activity's onClick. The
 * constructor fills the activity's fields and attaches the click listener. unbind clears both, and
 * it may run only once per binding.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;

public class AddMediaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMediaActivity target;

  /**
   * Keeps the submit button after binding so unbind can detach its listener once the target
   * reference is gone.
   */
  private View view2131296764;

  @UiThread
  public AddMediaActivity_ViewBinding(AddMediaActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMediaActivity_ViewBinding(final AddMediaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    view2131296764 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on submit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAllCb = Utils.findRequiredViewAsType(source, R.id.all_cb, "field 'mAllCb'", CheckBox.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMediaActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mSubmitBt = null;
    target.mRecyclerView = null;
    target.mAllCb = null;
    target.mCountTv = null;

    view2131296764.setOnClickListener(null);
    view2131296764 = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
