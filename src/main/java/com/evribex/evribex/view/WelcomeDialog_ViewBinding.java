// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WelcomeDialog_ViewBinding implements Unbinder {
  private WelcomeDialog target;

  private View view2131296330;

  @UiThread
  public WelcomeDialog_ViewBinding(WelcomeDialog target) {
    // Binds against the dialog window's decor view, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeDialog_ViewBinding(final WelcomeDialog target, View source) {
    this.target = target;

    View view;
    // Throws when close_tv is not in the bound view tree.
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onClick'");
    view2131296330 = view;
    // After one tap, taps on any debounced view are ignored until the main looper runs the
    // re-enable posted by that first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; the cleared target marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
