// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Generated binder for AddIndustyActivity. It binds the state layout and list fields after the
 * parent binding and routes submit_bt clicks to onClick. unbind() clears the fields and that
 * listener, then defers to the parent.
 */
public class AddIndustyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddIndustyActivity target;

  /**
   * Holds the submit button only so its listener can be removed in unbind().
   */
  private View view2131296620;

  @UiThread
  public AddIndustyActivity_ViewBinding(AddIndustyActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIndustyActivity_ViewBinding(final AddIndustyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an error naming the field if the layout lacks the id or the view has another
    // type.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onClick'");
    view2131296620 = view;
    // Debounced, so quick repeated taps on submit do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddIndustyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mRecyclerview = null;

    // Detaching the listener releases the captured activity reference.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;

    super.unbind();
  }
}
