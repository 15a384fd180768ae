/*
 * Binds the views of ProjectPublishActivity's layout to its fields and routes clicks on eight rows
 * and the submit button to its onClick. The constructor looks up each id in the source view and
 * casts it to the field's type. For clickable views it also keeps the view in a private field so
 * unbind can later detach the listener. unbind reverses this work: it clears every bound field,
 * removes the listeners and then lets BaseActivity_ViewBinding release its own bindings.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;
import com.gturedi.views.StatefulLayout;

public class ProjectPublishActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private ProjectPublishActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached to these views.
   */
  private View projectNameView;
  private View projectAreaView;
  private View projectIntroView;
  private View companyView;
  private View companyIntroView;
  private View contactsView;
  private View phoneView;
  private View emailView;
  private View submitView;

  @UiThread
  public ProjectPublishActivity_ViewBinding(ProjectPublishActivity target) {
    // Binding an activity uses its window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectPublishActivity_ViewBinding(final ProjectPublishActivity target, View source) {
    // The base binding runs first and binds BaseActivity's own views before these fields are set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    // Clickable views are found and cast in two steps, so the same View can be stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.project_name_stv, "field 'mProjectNameStv' and method 'onClick'");
    target.mProjectNameStv = Utils.castView(view, R.id.project_name_stv, "field 'mProjectNameStv'", SuperTextView.class);
    projectNameView = view;
    // DebouncingOnClickListener ignores a further click until the previous one has been handled,
    // so fast repeated taps cannot open two editors or send two publish requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_area_stv, "field 'mProjectAreaStv' and method 'onClick'");
    target.mProjectAreaStv = Utils.castView(view, R.id.project_area_stv, "field 'mProjectAreaStv'", SuperTextView.class);
    projectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_intro_stv, "field 'mProjectIntroStv' and method 'onClick'");
    target.mProjectIntroStv = Utils.castView(view, R.id.project_intro_stv, "field 'mProjectIntroStv'", SuperTextView.class);
    projectIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display content or hold state get no listener and no saved reference.
    target.mProjectIntroTv = Utils.findRequiredViewAsType(source, R.id.project_intro_tv, "field 'mProjectIntroTv'", TextView.class);
    target.mProfitLayout = Utils.findRequiredViewAsType(source, R.id.profit_layout, "field 'mProfitLayout'", TagFlowLayout.class);
    target.mRevenuesLayout = Utils.findRequiredViewAsType(source, R.id.revenues_layout, "field 'mRevenuesLayout'", TagFlowLayout.class);
    target.mIndustryLayout = Utils.findRequiredViewAsType(source, R.id.industry_layout, "field 'mIndustryLayout'", TagFlowLayout.class);
    target.mFeatureLayout = Utils.findRequiredViewAsType(source, R.id.feature_layout, "field 'mFeatureLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.company_stv, "field 'mCompanyStv' and method 'onClick'");
    target.mCompanyStv = Utils.castView(view, R.id.company_stv, "field 'mCompanyStv'", SuperTextView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_intro_stv, "field 'mCompanyIntroStv' and method 'onClick'");
    target.mCompanyIntroStv = Utils.castView(view, R.id.company_intro_stv, "field 'mCompanyIntroStv'", SuperTextView.class);
    companyIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCompanyIntroTv = Utils.findRequiredViewAsType(source, R.id.company_intro_tv, "field 'mCompanyIntroTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contacts_stv, "field 'mContactsStv' and method 'onClick'");
    target.mContactsStv = Utils.castView(view, R.id.contacts_stv, "field 'mContactsStv'", SuperTextView.class);
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_stv, "field 'mPhoneStv' and method 'onClick'");
    target.mPhoneStv = Utils.castView(view, R.id.phone_stv, "field 'mPhoneStv'", SuperTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_stv, "field 'mEmailStv' and method 'onClick'");
    target.mEmailStv = Utils.castView(view, R.id.email_stv, "field 'mEmailStv'", SuperTextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    ProjectPublishActivity target = this.target;
    // Calling unbind twice fails here instead of clearing fields on an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the activity; after unbind these fields read as
    // null.
    target.mTitleLeftIv = null;
    target.mProjectNameStv = null;
    target.mProjectAreaStv = null;
    target.mProjectIntroStv = null;
    target.mProjectIntroTv = null;
    target.mProfitLayout = null;
    target.mRevenuesLayout = null;
    target.mIndustryLayout = null;
    target.mFeatureLayout = null;
    target.mCompanyStv = null;
    target.mCompanyIntroStv = null;
    target.mCompanyIntroTv = null;
    target.mContactsStv = null;
    target.mPhoneStv = null;
    target.mEmailStv = null;
    target.mSubmitBt = null;
    target.mStateLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    projectAreaView.setOnClickListener(null);
    projectAreaView = null;
    projectIntroView.setOnClickListener(null);
    projectIntroView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    companyIntroView.setOnClickListener(null);
    companyIntroView = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base class is unbound last, the reverse of the constructor, which binds it first.
    super.unbind();
  }
}
