/*
 * Binds InfoMainFragment's radio group and its notice, policy and filter buttons to views by id,
 * and clears them on unbind. Each lookup requires the view to exist with the given type, or it
 * throws. The constructor calls the superclass first and unbind calls it last. Because unbind
 * nulls target before clearing the fields, a repeated unbind throws IllegalStateException.
 */
package com.evribex.evribex.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseFragment_ViewBinding;

public class InfoMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InfoMainFragment target;

  @UiThread
  public InfoMainFragment_ViewBinding(InfoMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRadionGroup = Utils.findRequiredViewAsType(source, R.id.radion_group, "field 'mRadionGroup'", RadioGroup.class);
    target.mNoticeRb = Utils.findRequiredViewAsType(source, R.id.notice_rb, "field 'mNoticeRb'", RadioButton.class);
    target.mPolicyRb = Utils.findRequiredViewAsType(source, R.id.policy_rb, "field 'mPolicyRb'", RadioButton.class);
    target.mFilterRb = Utils.findRequiredViewAsType(source, R.id.filter_rb, "field 'mFilterRb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    InfoMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadionGroup = null;
    target.mNoticeRb = null;
    target.mPolicyRb = null;
    target.mFilterRb = null;

    super.unbind();
  }
}
