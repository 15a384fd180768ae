/*
 * Connects ProjectDetailActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by id and fails if a required view is missing or has the
 * wrong type. Clicks on the watch icon, share icon, phone row and contact button all go to the
 * activity's single onClick. unbind undoes this: it clears the activity's view fields and detaches
 * the four listeners, and it may run only once after construction.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;

public class ProjectDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProjectDetailActivity target;

  private View watchIvView;
  private View shareIvView;
  private View phoneStvView;
  private View contactBtView;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // When no root is given, the search starts at the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    // The base binding runs first, so the fields that BaseActivity declares are bound before this
    // class binds its own.
    super(target, source);

    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mAreaStv = Utils.findRequiredViewAsType(source, R.id.area_stv, "field 'mAreaStv'", SuperTextView.class);
    target.mTradeStv = Utils.findRequiredViewAsType(source, R.id.trade_stv, "field 'mTradeStv'", SuperTextView.class);
    target.mFeatureStv = Utils.findRequiredViewAsType(source, R.id.feature_stv, "field 'mFeatureStv'", SuperTextView.class);
    target.mProfitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'mProfitTv'", SuperTextView.class);
    target.mRevenueTv = Utils.findRequiredViewAsType(source, R.id.revenue_tv, "field 'mRevenueTv'", SuperTextView.class);
    target.mCompanyNameStv = Utils.findRequiredViewAsType(source, R.id.company_name_stv, "field 'mCompanyNameStv'", SuperTextView.class);
    target.mCompanyIntroTv = Utils.findRequiredViewAsType(source, R.id.company_intro_tv, "field 'mCompanyIntroTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'mCommentTv'", TextView.class);
    target.mProjectCommentLl = Utils.findRequiredViewAsType(source, R.id.project_comment_ll, "field 'mProjectCommentLl'", LinearLayout.class);
    View view;
    // A view that has both a field and a click handler is found once, cast to the field's type and
    // kept for unbind. Its listener calls onClick with the clicked view, and onClick switches on
    // that view's id.
    view = Utils.findRequiredView(source, R.id.watch_iv, "field 'mWatchIv' and method 'onClick'");
    target.mWatchIv = Utils.castView(view, R.id.watch_iv, "field 'mWatchIv'", ImageView.class);
    watchIvView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap on the watch
    // icon sends one follow request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    target.mNameStv = Utils.findRequiredViewAsType(source, R.id.name_stv, "field 'mNameStv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.phone_stv, "field 'mPhoneStv' and method 'onClick'");
    target.mPhoneStv = Utils.castView(view, R.id.phone_stv, "field 'mPhoneStv'", SuperTextView.class);
    phoneStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmailStv = Utils.findRequiredViewAsType(source, R.id.email_stv, "field 'mEmailStv'", SuperTextView.class);
    // contact_bt has no field in the activity, so only its view is kept here, for removing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.contact_bt, "method 'onClick'");
    contactBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'mContactLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any activity code that runs later and touches them
    // will find null.
    target.mNameTv = null;
    target.mAreaStv = null;
    target.mTradeStv = null;
    target.mFeatureStv = null;
    target.mProfitTv = null;
    target.mRevenueTv = null;
    target.mCompanyNameStv = null;
    target.mCompanyIntroTv = null;
    target.mCommentTv = null;
    target.mProjectCommentLl = null;
    target.mWatchIv = null;
    target.mShareIv = null;
    target.mStateLayout = null;
    target.mDescribeTv = null;
    target.mTitleLeftIv = null;
    target.mNameStv = null;
    target.mPhoneStv = null;
    target.mEmailStv = null;
    target.mContactLayout = null;
    target.mScrollView = null;

    // Removing the listeners means the views no longer point at this binding or the activity.
    watchIvView.setOnClickListener(null);
    watchIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    phoneStvView.setOnClickListener(null);
    phoneStvView = null;
    contactBtView.setOnClickListener(null);
    contactBtView = null;

    // The base binding is cleared last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
