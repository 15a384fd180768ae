// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds CodeActivity's code input and its send-code, back and next views, sends taps on all three
 * to the activity's single onClick, and undoes that in unbind.
 */
public class CodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CodeActivity target;

  /**
   * These view references are kept only so unbind can remove the listeners set below; the back and
   * next views are not stored on the activity.
   */
  private View view2131296577;

  private View view2131296301;

  private View view2131296490;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    // Searches the window's decor view, so the layout must already be set; otherwise the required
    // lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
    view2131296577 = view;
    // The debouncing listener ignores taps that follow too quickly, so one tap does not send two
    // onClick calls; onClick must tell the three views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws above instead of running twice.
    this.target = null;

    target.mCodeEt = null;
    target.mSendCodeTv = null;

    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;

    super.unbind();
  }
}
