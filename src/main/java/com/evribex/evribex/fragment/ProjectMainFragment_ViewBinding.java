// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseFragment_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProjectMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProjectMainFragment target;

  /**
   * Holds filter_tv only so unbind can remove its listener; no field on the fragment refers to it.
   */
  private View view2131296391;

  @UiThread
  public ProjectMainFragment_ViewBinding(final ProjectMainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both lookups throw if tab_layout or viewpager is missing or has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.filter_tv, "method 'onClick'");
    view2131296391 = view;
    // The debouncing listener collapses rapid taps on filter_tv into one call of target.onClick
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;

    // The listener is detached before the reference is dropped so the view no longer refers to the
    // fragment.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    super.unbind();
  }
}
