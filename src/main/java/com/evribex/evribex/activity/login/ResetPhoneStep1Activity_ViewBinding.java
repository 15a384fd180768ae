/*
 * Finds ResetPhoneStep1Activity's send-code, code, next, phone and contact views in the source
 * view, sets them on the activity, and routes clicks on the three clickable views to its onClick.
 * A missing or wrongly typed view fails while binding rather than later. unbind clears every field
 * and listener and can be called only once.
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

public class ResetPhoneStep1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPhoneStep1Activity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View sendCodeTvView;

  private View nextBtView;

  private View contactKfTvView;

  @UiThread
  public ResetPhoneStep1Activity_ViewBinding(ResetPhoneStep1Activity target) {
    // The single-argument form uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhoneStep1Activity_ViewBinding(final ResetPhoneStep1Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onClick'");
    target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
    sendCodeTvView = view;
    // All three listeners call the same onClick, and the view's id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'mNextBt' and method 'onClick'");
    target.mNextBt = Utils.castView(view, R.id.next_bt, "field 'mNextBt'", Button.class);
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // phone_et is bound as a TextView, matching the field type the activity declares.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_kf_tv, "field 'mContactKfTv' and method 'onClick'");
    target.mContactKfTv = Utils.castView(view, R.id.contact_kf_tv, "field 'mContactKfTv'", TextView.class);
    contactKfTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPhoneStep1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above.
    this.target = null;

    target.mSendCodeTv = null;
    target.mCodeEt = null;
    target.mNextBt = null;
    target.mPhoneEt = null;
    target.mContactKfTv = null;

    // The listeners are removed so the views stop referencing the activity after unbind.
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
    contactKfTvView.setOnClickListener(null);
    contactKfTvView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
