// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InputInfoActivity's phone text, name input, company and industry views and checkbox, and
 * routes taps on the company, industry, next, agreement and kf views to the activity's one
 * onClick; unbind reverses both the fields and the listeners.
 */
public class InputInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputInfoActivity target;

  /**
   * One reference per tappable view, used only by unbind to detach its listener; next, agreement
   * and kf are reachable nowhere else.
   */
  private View view2131296342;

  private View view2131296424;

  private View view2131296490;

  private View view2131296291;

  private View view2131296442;

  @UiThread
  public InputInfoActivity_ViewBinding(InputInfoActivity target) {
    // Needs setContentView done first, because the decor view is searched and every lookup here is
    // required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInfoActivity_ViewBinding(final InputInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    // findRequiredViewAsType casts to the class given, here EditText, and throws
    // IllegalStateException if the view is absent or has another type.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_tv, "field 'mCompanyTv' and method 'onClick'");
    target.mCompanyTv = Utils.castView(view, R.id.company_tv, "field 'mCompanyTv'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_tv, "field 'mIndustryTv' and method 'onClick'");
    target.mIndustryTv = Utils.castView(view, R.id.industry_tv, "field 'mIndustryTv'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener from this binding, only the field.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    view2131296490 = view;
    // Debounced, so a quick double tap on next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onClick'");
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_tv, "method 'onClick'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputInfoActivity target = this.target;
    // Throws on a second call because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTv = null;
    target.mNameTv = null;
    target.mCompanyTv = null;
    target.mIndustryTv = null;
    target.mCheckbox = null;

    // Every listener is detached; each anonymous listener captures the activity, so leaving them
    // set would keep it reachable from the views.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    // Runs after the subclass cleanup so the base title bar views are cleared last.
    super.unbind();
  }
}
