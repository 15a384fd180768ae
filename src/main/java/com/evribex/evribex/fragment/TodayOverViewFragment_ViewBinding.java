/*
 * Connects TodayOverViewFragment to its layout with ButterKnife. The constructor looks up each
 * required view and stores it in the fragment's field. For clickable views it also installs a
 * debouncing listener that forwards to the fragment's onClick. Those clickable views are also kept
 * in this binding's own fields, so unbind can detach their listeners after nulling the fragment
 * fields, and the base binding is released last. One instance serves one bind and unbind cycle.
 */
package com.evribex.evribex.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseFragment_ViewBinding;
import com.evribex.evribex.view.IndexOpinionLayout;
import com.evribex.evribex.view.RedTipTextView;
import com.evribex.evribex.view.StockLayout;
import com.evribex.evribex.view.VpSwipeRefreshLayout;
import com.gturedi.views.StatefulLayout;
import com.youth.banner.Banner;

public class TodayOverViewFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set on construction and cleared by unbind; a null value marks the binding as already released.
   */
  private TodayOverViewFragment target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove the listener installed on it.
   * The seven fields match the seven ids listed in the fragment's OnClick annotation.
   */
  private View view2131296609;

  private View view2131296652;

  private View view2131296500;

  private View view2131296591;

  private View view2131296630;

  private View view2131296853;

  private View view2131296805;

  @UiThread
  public TodayOverViewFragment_ViewBinding(final TodayOverViewFragment target, View source) {
    // The base binding runs first and binds whatever fields the base fragment declares.
    super(target, source);

    this.target = target;

    // A missing id or a view of another type stops binding with an exception whose message names
    // the field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    target.mReadRV = Utils.findRequiredViewAsType(source, R.id.dr_rv, "field 'mReadRV'", RecyclerView.class);
    target.mProjectRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'mProjectRv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", VpSwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    View view;
    // For views that are both fields and click targets, the view is found once, cast separately
    // for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.opinion_all_tv, "field 'mOpinionAllTv' and method 'onClick'");
    target.mOpinionAllTv = Utils.castView(view, R.id.opinion_all_tv, "field 'mOpinionAllTv'", TextView.class);
    view2131296609 = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset has run on the main
    // thread, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_all_tv, "field 'mReadAllTv' and method 'onClick'");
    target.mReadAllTv = Utils.castView(view, R.id.read_all_tv, "field 'mReadAllTv'", TextView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_all_tv, "field 'mInfoAllTv' and method 'onClick'");
    target.mInfoAllTv = Utils.castView(view, R.id.info_all_tv, "field 'mInfoAllTv'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStockLayout = Utils.findRequiredViewAsType(source, R.id.stock_layout, "field 'mStockLayout'", StockLayout.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'mNoticeTv'", RedTipTextView.class);
    target.mPolicyeTv = Utils.findRequiredViewAsType(source, R.id.policye_tv, "field 'mPolicyeTv'", RedTipTextView.class);
    target.mBlocLayout = Utils.findRequiredViewAsType(source, R.id.bloc_layout, "field 'mBlocLayout'", IndexOpinionLayout.class);
    target.mIndustryLayout = Utils.findRequiredViewAsType(source, R.id.industry_layout, "field 'mIndustryLayout'", IndexOpinionLayout.class);
    view = Utils.findRequiredView(source, R.id.notice_layout, "field 'mNoticeLayout' and method 'onClick'");
    target.mNoticeLayout = Utils.castView(view, R.id.notice_layout, "field 'mNoticeLayout'", LinearLayout.class);
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_layout, "field 'mPolicyLayout' and method 'onClick'");
    target.mPolicyLayout = Utils.castView(view, R.id.policy_layout, "field 'mPolicyLayout'", LinearLayout.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOpinionLayout = Utils.findRequiredViewAsType(source, R.id.opinion_layout, "field 'mOpinionLayout'", LinearLayout.class);
    target.mReadDotIv = Utils.findRequiredViewAsType(source, R.id.read_dot_iv, "field 'mReadDotIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.welcome_tv, "field 'mWelcomeTv' and method 'onClick'");
    target.mWelcomeTv = Utils.castView(view, R.id.welcome_tv, "field 'mWelcomeTv'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is only a click target; the fragment has no field for it, so only this
    // binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.title_tv, "method 'onClick'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TodayOverViewFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment no longer holds these views after unbind.
    target.mBanner = null;
    target.mStateLayout = null;
    target.mReadRV = null;
    target.mProjectRv = null;
    target.mSwipeLayout = null;
    target.mScrollView = null;
    target.mOpinionAllTv = null;
    target.mReadAllTv = null;
    target.mInfoAllTv = null;
    target.mStockLayout = null;
    target.mNoticeTv = null;
    target.mPolicyeTv = null;
    target.mBlocLayout = null;
    target.mIndustryLayout = null;
    target.mNoticeLayout = null;
    target.mPolicyLayout = null;
    target.mOpinionLayout = null;
    target.mReadDotIv = null;
    target.mWelcomeTv = null;

    // Removing the listeners breaks the link from each view back to the fragment, since every
    // listener holds the target.
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;

    // The base binding is released last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
