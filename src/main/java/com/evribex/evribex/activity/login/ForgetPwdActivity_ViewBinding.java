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
 * Binds ForgetPwdActivity's phone and code inputs and its send-code, next and contact views; the
 * last three call the activity's one onClick and also stay reachable as fields.
 */
public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPwdActivity target;

  private View view2131296577;

  private View view2131296490;

  private View view2131296349;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view covers the whole window, so this needs the content view already set or the
    // required lookups below throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    // The base binding runs first and attaches the optional title bar views.
    super(target, source);

    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    // The description string only feeds the exception message when the id is missing; castView
    // then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'mNextBt' and method 'onClick'");
    target.mNextBt = Utils.castView(view, R.id.next_bt, "field 'mNextBt'", Button.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contact view follows the same pattern: it is stored as a field and given a listener that
    // passes the tapped view to onClick, which thus receives taps from all three views.
    view = Utils.findRequiredView(source, R.id.contact_kf_tv, "field 'mContactTv' and method 'onClick'");
    target.mContactTv = Utils.castView(view, R.id.contact_kf_tv, "field 'mContactTv'", TextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mSendCodeTv = null;
    target.mNextBt = null;
    target.mContactTv = null;

    // Listeners are removed because each one holds the activity, so the views would otherwise keep
    // it reachable.
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;

    // Called last, after this class's own views, so the base binding then clears the title bar.
    super.unbind();
  }
}
