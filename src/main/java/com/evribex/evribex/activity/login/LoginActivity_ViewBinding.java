// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LoginActivity's forget-password, login and register views, which all call one onClick, and
 * the phone and password inputs, which only get fields.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View view2131296393;

  private View view2131296459;

  private View view2131296540;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks in the whole window through the decor view; call after setContentView or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base constructor binds the title bar first; its title and icons are optional, so a login
    // layout without them still binds.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout
    // lacks the id.
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'mForgetPwdTv' and method 'onClick'");
    target.mForgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'mForgetPwdTv'", TextView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'mLoginBt' and method 'onClick'");
    target.mLoginBt = Utils.castView(view, R.id.login_bt, "field 'mLoginBt'", Button.class);
    view2131296459 = view;
    // Debouncing means a fast double tap on login produces a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'mRegisterTv' and method 'onClick'");
    target.mRegisterTv = Utils.castView(view, R.id.register_tv, "field 'mRegisterTv'", TextView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The inputs are bound after the clickable views; order does not matter since no listener
    // fires during binding.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind throws above since target is now null.
    this.target = null;

    target.mForgetPwdTv = null;
    target.mLoginBt = null;
    target.mRegisterTv = null;
    target.mPhoneEt = null;
    target.mPassword = null;

    // Listeners go before the references are dropped, because the anonymous listeners hold the
    // activity.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;

    // Base cleanup last, clearing the title bar field and icon listeners.
    super.unbind();
  }
}
