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
import com.gturedi.views.StatefulLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OpinionMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OpinionMainFragment target;

  /**
   * Holds the solution_ll view so unbind can remove its click listener, since the fragment keeps
   * no field for it.
   */
  private View view2131296587;

  /**
   * Holds the title_set_iv view for the same reason.
   */
  private View view2131296652;

  @UiThread
  public OpinionMainFragment_ViewBinding(final OpinionMainFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    // Only the View is fetched because the fragment binds just the onClick method for this id; the
    // description string names that method if the id is missing.
    view = Utils.findRequiredView(source, R.id.solution_ll, "method 'onClick'");
    view2131296587 = view;
    // The debouncing listener collapses rapid repeated taps; both views call the same
    // target.onClick and pass the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_set_iv, "method 'onClick'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpinionMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewpager = null;
    target.mStateLayout = null;

    // Removing the listeners leaves the views holding no listener that still references the
    // detached fragment.
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;

    super.unbind();
  }
}
