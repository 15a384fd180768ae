/*
 * ButterKnife binding for SurveyInputActivity: the constructor finds each annotated view in the
 * given tree, checks its type, assigns it to the matching activity field and attaches a debounced
 * click listener to the submit button that calls the activity's onClick; unbind clears every one
 * of those fields and the listener.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.DrawableCenterRadioButton;

public class SurveyInputActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SurveyInputActivity target;

  private View mSubmitBtView;

  @UiThread
  public SurveyInputActivity_ViewBinding(SurveyInputActivity target) {
    // Uses the window's decor view as the lookup root, since it contains the whole inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyInputActivity_ViewBinding(final SurveyInputActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class, so a
    // mismatched layout fails here at bind time rather than leaving a field null.
    target.mWeekRb = Utils.findRequiredViewAsType(source, R.id.week_rb, "field 'mWeekRb'", DrawableCenterRadioButton.class);
    target.mMonthRb = Utils.findRequiredViewAsType(source, R.id.month_rb, "field 'mMonthRb'", DrawableCenterRadioButton.class);
    target.mMonth3Rb = Utils.findRequiredViewAsType(source, R.id.month3_rb, "field 'mMonth3Rb'", DrawableCenterRadioButton.class);
    target.mGroup1 = Utils.findRequiredViewAsType(source, R.id.group_1, "field 'mGroup1'", RadioGroup.class);
    target.mCompanyRb = Utils.findRequiredViewAsType(source, R.id.company_rb, "field 'mCompanyRb'", DrawableCenterRadioButton.class);
    target.mInputRb = Utils.findRequiredViewAsType(source, R.id.input_rb, "field 'mInputRb'", DrawableCenterRadioButton.class);
    target.mGroup2 = Utils.findRequiredViewAsType(source, R.id.group_2, "field 'mGroup2'", RadioGroup.class);
    target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    // The raw view is kept so unbind can still remove its listener after the typed field is
    // cleared.
    mSubmitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddrEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddrEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SurveyInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call throw instead of clearing fields twice.
    this.target = null;

    target.mWeekRb = null;
    target.mMonthRb = null;
    target.mMonth3Rb = null;
    target.mGroup1 = null;
    target.mCompanyRb = null;
    target.mInputRb = null;
    target.mGroup2 = null;
    target.mNumberEt = null;
    target.mSubmitBt = null;
    target.mAddrEt = null;

    // Removing the listener stops the button from calling onClick on the released activity.
    mSubmitBtView.setOnClickListener(null);
    mSubmitBtView = null;

    super.unbind();
  }
}
