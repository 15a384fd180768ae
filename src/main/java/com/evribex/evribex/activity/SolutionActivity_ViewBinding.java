// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sends clicks on call_bt in SolutionActivity to onClick; no activity fields are bound.
 */
public class SolutionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SolutionActivity target;

  /**
   * Holds call_bt so unbind can detach its listener.
   */
  private View view2131296311;

  @UiThread
  public SolutionActivity_ViewBinding(SolutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolutionActivity_ViewBinding(final SolutionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // call_bt is required: if it is absent from source, the lookup throws IllegalStateException
    // with the method description.
    view = Utils.findRequiredView(source, R.id.call_bt, "method 'onClick'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * With no target fields to clear, this checks and nulls the target field directly, then removes
   * the call_bt listener before the base class unbinds; a second call throws.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296311.setOnClickListener(null);
    view2131296311 = null;

    super.unbind();
  }
}
