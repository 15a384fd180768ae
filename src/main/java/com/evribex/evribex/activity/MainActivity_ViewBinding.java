// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.SViewPager;
import com.flyco.tablayout.CommonTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainActivity's tab bar, pager, two guide images and welcome text, and sends clicks on the
 * last three to the activity's single onClick method.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  /**
   * Keeps the guide_1 view so unbind can detach its click listener; the next two fields do the
   * same for guide_2 and welcome_tv.
   */
  private View view2131296401;

  private View view2131296402;

  private View view2131296676;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Passes the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup under source throws IllegalStateException naming the field if the id is missing or
   * the view has another type. The layout must therefore hold all five ids, and every bound field
   * is non-null once this returns.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'mTabView'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", SViewPager.class);
    // The view is fetched once as a plain View and then cast for the field, so the field and the
    // click listener sit on the same object.
    view = Utils.findRequiredView(source, R.id.guide_1, "field 'mGuide1' and method 'onClick'");
    target.mGuide1 = Utils.castView(view, R.id.guide_1, "field 'mGuide1'", ImageView.class);
    view2131296401 = view;
    // The listener captures the constructor's target parameter, not the field, so it keeps calling
    // the activity until unbind removes it. The debouncing base drops a repeated click that
    // arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_2, "field 'mGuide2' and method 'onClick'");
    target.mGuide2 = Utils.castView(view, R.id.guide_2, "field 'mGuide2'", ImageView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_tv, "field 'mWelcomeTv' and method 'onClick'");
    target.mWelcomeTv = Utils.castView(view, R.id.welcome_tv, "field 'mWelcomeTv'", TextView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run only once: the first call nulls target, so a second call finds null and throws.
   * Fields are cleared first, then the listeners, and the base class unbinds last.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabView = null;
    target.mViewpager = null;
    target.mGuide1 = null;
    target.mGuide2 = null;
    target.mWelcomeTv = null;

    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;

    super.unbind();
  }
}
