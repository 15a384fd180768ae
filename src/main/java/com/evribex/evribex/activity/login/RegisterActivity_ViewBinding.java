/*
 * Finds RegisterActivity's phone, code and two password fields plus its send-code and next views
 * in the source view, and assigns them to the activity's fields. Clicks on the two clickable views
 * go to the activity's single onClick, which switches on the view id. unbind clears the fields and
 * listeners and can be called only once.
 */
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

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View sendCodeTvView;

  private View nextBtView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    // findRequiredView fails with the given description if the id is absent, so a layout without
    // send_code_tv fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
    sendCodeTvView = view;
    // Both listeners forward to the same onClick, and the id of the passed view picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The typed lookup also checks the class, so a code_et that is not an EditText fails here.
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", EditText.class);
    target.mPwdConfEt = Utils.findRequiredViewAsType(source, R.id.pwd_conf_et, "field 'mPwdConfEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'mNextBt' and method 'onClick'");
    target.mNextBt = Utils.castView(view, R.id.next_bt, "field 'mNextBt'", Button.class);
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mPhoneEt = null;
    target.mSendCodeTv = null;
    target.mCodeEt = null;
    target.mPwdEt = null;
    target.mPwdConfEt = null;
    target.mNextBt = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
