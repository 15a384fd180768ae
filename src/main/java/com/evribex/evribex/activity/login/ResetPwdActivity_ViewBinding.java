/*
 * Connects ResetPwdActivity's three password fields and submit button to views found in the given
 * source view. Submit clicks go to onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source. unbind clears the fields and the
 * listener, then calls the parent's unbind.
 */
package com.evribex.evribex.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;

public class ResetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPwdActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131296764;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not an EditText, naming the
    // field in the message.
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", EditText.class);
    target.mPwdNewEt = Utils.findRequiredViewAsType(source, R.id.pwd_new_et, "field 'mPwdNewEt'", EditText.class);
    target.mPwdConfEt = Utils.findRequiredViewAsType(source, R.id.pwd_conf_et, "field 'mPwdConfEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    view2131296764 = view;
    // Repeated quick taps are filtered before onClick runs, which keeps a double tap from starting
    // a second request at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // target is nulled just below, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwdEt = null;
    target.mPwdNewEt = null;
    target.mPwdConfEt = null;
    target.mSubmitBt = null;

    view2131296764.setOnClickListener(null);
    view2131296764 = null;

    super.unbind();
  }
}
