/*
 * Connects FilterActivity's fields and its click and check handlers to the views of its inflated
 * layout, and disconnects them again on unbind. The constructor looks up each view by id and casts
 * it to the field's type before storing it on the activity. For interactive views it also keeps a
 * private reference and attaches a listener that forwards to the activity's onClick or
 * onCheckedChanged. unbind must run once, after construction. It clears the activity's fields,
 * removes every listener it attached through the kept references, and then lets the base binding
 * release its own bindings.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;
import com.gturedi.views.StatefulLayout;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind is detected and rejected.
   */
  private FilterActivity target;

  /**
   * Views that received a listener are kept here so unbind can detach exactly those listeners. The
   * activity's own fields are nulled before that step, so they cannot be used for it.
   */
  private View noticeRbRef;
  private View policyRbRef;
  private View startTvRef;
  private View endTvRef;
  private View stockEtRef;
  private View timeAllRbRef;
  private View timeWeekRbRef;
  private View timeMonthRbRef;
  private View time3monthRbRef;
  private View submitBtRef;
  private View submitGgRef;

  /**
   * Binds against the window's decor view, so every id must be reachable from the activity's full
   * window hierarchy.
   */
  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is missing from source, and its message names the
   * field or method. A layout that lacks any of these views therefore fails here at bind time
   * rather than later with a null field.
   */
  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    // The base binding runs first, so the fields it owns are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Radio buttons get a CompoundButton check listener. All six forward to the single
    // onCheckedChanged on the activity, which must tell them apart by the button passed in.
    view = Utils.findRequiredView(source, R.id.notice_rb, "field 'mNoticeRb' and method 'onCheckedChanged'");
    target.mNoticeRb = Utils.castView(view, R.id.notice_rb, "field 'mNoticeRb'", RadioButton.class);
    noticeRbRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_rb, "field 'mPolicyRb' and method 'onCheckedChanged'");
    target.mPolicyRb = Utils.castView(view, R.id.policy_rb, "field 'mPolicyRb'", RadioButton.class);
    policyRbRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The two groups and the flow layouts are bound as fields only, with no listener, so unbind
    // has nothing to detach for them.
    target.mGroup1 = Utils.findRequiredViewAsType(source, R.id.group_1, "field 'mGroup1'", RadioGroup.class);
    target.mGroup3 = Utils.findRequiredViewAsType(source, R.id.group_3, "field 'mGroup3'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.start_tv, "field 'mStartTv' and method 'onClick'");
    target.mStartTv = Utils.castView(view, R.id.start_tv, "field 'mStartTv'", TextView.class);
    startTvRef = view;
    // Click listeners are Butter Knife's debouncing kind, which drops clicks that arrive before
    // the main thread has finished the one in progress. A quick double tap on a date field or on
    // submit therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_tv, "field 'mEndTv' and method 'onClick'");
    target.mEndTv = Utils.castView(view, R.id.end_tv, "field 'mEndTv'", TextView.class);
    endTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoticeTypeFlow = Utils.findRequiredViewAsType(source, R.id.notice_type_flow, "field 'mNoticeTypeFlow'", TagFlowLayout.class);
    target.mIndustryFlow = Utils.findRequiredViewAsType(source, R.id.industry_flow, "field 'mIndustryFlow'", TagFlowLayout.class);
    // The stock input is an EditText, yet it is routed to onClick like the buttons rather than to
    // a text listener.
    view = Utils.findRequiredView(source, R.id.stock_et, "field 'mStockEt' and method 'onClick'");
    target.mStockEt = Utils.castView(view, R.id.stock_et, "field 'mStockEt'", EditText.class);
    stockEtRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_all_rb, "field 'mTimeAllRb' and method 'onCheckedChanged'");
    target.mTimeAllRb = Utils.castView(view, R.id.time_all_rb, "field 'mTimeAllRb'", RadioButton.class);
    timeAllRbRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_week_rb, "field 'mTimeWeekRb' and method 'onCheckedChanged'");
    target.mTimeWeekRb = Utils.castView(view, R.id.time_week_rb, "field 'mTimeWeekRb'", RadioButton.class);
    timeWeekRbRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_month_rb, "field 'mTimeMonthRb' and method 'onCheckedChanged'");
    target.mTimeMonthRb = Utils.castView(view, R.id.time_month_rb, "field 'mTimeMonthRb'", RadioButton.class);
    timeMonthRbRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_3month_rb, "field 'mTime3monthRb' and method 'onCheckedChanged'");
    target.mTime3monthRb = Utils.castView(view, R.id.time_3month_rb, "field 'mTime3monthRb'", RadioButton.class);
    time3monthRbRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    submitBtRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStockLayout = Utils.findRequiredViewAsType(source, R.id.stock_layout, "field 'mStockLayout'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    target.mCompanyFlow = Utils.findRequiredViewAsType(source, R.id.company_flow, "field 'mCompanyFlow'", TagFlowLayout.class);
    // submit_gg has no field on the activity, only a click handler, so submitGgRef is the only
    // handle to it for unbind.
    view = Utils.findRequiredView(source, R.id.submit_gg, "method 'onClick'");
    submitGgRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeRb = null;
    target.mPolicyRb = null;
    target.mGroup1 = null;
    target.mGroup3 = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mNoticeTypeFlow = null;
    target.mIndustryFlow = null;
    target.mStockEt = null;
    target.mTimeAllRb = null;
    target.mTimeWeekRb = null;
    target.mTimeMonthRb = null;
    target.mTime3monthRb = null;
    target.mSubmitBt = null;
    target.mStockLayout = null;
    target.mStateLayout = null;
    target.mCompanyFlow = null;

    ((CompoundButton) noticeRbRef).setOnCheckedChangeListener(null);
    noticeRbRef = null;
    ((CompoundButton) policyRbRef).setOnCheckedChangeListener(null);
    policyRbRef = null;
    startTvRef.setOnClickListener(null);
    startTvRef = null;
    endTvRef.setOnClickListener(null);
    endTvRef = null;
    stockEtRef.setOnClickListener(null);
    stockEtRef = null;
    ((CompoundButton) timeAllRbRef).setOnCheckedChangeListener(null);
    timeAllRbRef = null;
    ((CompoundButton) timeWeekRbRef).setOnCheckedChangeListener(null);
    timeWeekRbRef = null;
    ((CompoundButton) timeMonthRbRef).setOnCheckedChangeListener(null);
    timeMonthRbRef = null;
    ((CompoundButton) time3monthRbRef).setOnCheckedChangeListener(null);
    time3monthRbRef = null;
    submitBtRef.setOnClickListener(null);
    submitBtRef = null;
    submitGgRef.setOnClickListener(null);
    submitGgRef = null;

    // The base binding is released last, after this class has cleared everything it set.
    super.unbind();
  }
}
