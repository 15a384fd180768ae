/*
 * Connects ResetPhoneStep2Activity's four view fields to views found in the given source view.
 * Clicks on the send-code link and the next button go to the activity's onClick through
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * the source. unbind undoes this work: it nulls the fields, removes both listeners and then calls
 * the parent's unbind.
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

public class ResetPhoneStep2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPhoneStep2Activity target;

  /**
   * Holds the send-code link so unbind can remove its click listener.
   */
  private View view2131296712;

  /**
   * Holds the next button so unbind can remove its click listener.
   */
  private View view2131296588;

  @UiThread
  public ResetPhoneStep2Activity_ViewBinding(ResetPhoneStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhoneStep2Activity_ViewBinding(final ResetPhoneStep2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
    view2131296712 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding a tap to the
    // activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'mNextBt' and method 'onClick'");
    target.mNextBt = Utils.castView(view, R.id.next_bt, "field 'mNextBt'", Button.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ResetPhoneStep2Activity target = this.target;
    // target is set to null just below, so a second call to unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendCodeTv = null;
    target.mCodeEt = null;
    target.mNextBt = null;
    target.mPhoneEt = null;

    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;

    super.unbind();
  }
}
