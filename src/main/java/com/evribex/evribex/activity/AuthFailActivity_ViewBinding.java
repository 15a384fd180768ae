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
 * Generated binder for AuthFailActivity that binds no fields. It attaches debounced listeners to
 * contact_bt and register_bt, both routed to the same onClick, which receives the clicked view.
 * unbind() detaches both listeners and can run only once.
 */
public class AuthFailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthFailActivity target;

  /**
   * Kept only so unbind() can detach this button's listener.
   */
  private View view2131296348;

  /**
   * Same role for the second button.
   */
  private View view2131296539;

  @UiThread
  public AuthFailActivity_ViewBinding(AuthFailActivity target) {
    // Searches the decor view, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthFailActivity_ViewBinding(final AuthFailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contact_bt, "method 'onClick'");
    view2131296348 = view;
    // Both buttons call one handler, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_bt, "method 'onClick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No target fields need clearing, so the field is checked and nulled directly without a local
    // copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Both listeners are removed so neither button keeps the activity alive.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;

    super.unbind();
  }
}
