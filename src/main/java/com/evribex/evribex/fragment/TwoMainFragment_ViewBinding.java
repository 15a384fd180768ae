// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseFragment_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the media layout, media count text, tab strip and pager of TwoMainFragment; no click
 * handlers are registered.
 */
public class TwoMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TwoMainFragment target;

  @UiThread
  public TwoMainFragment_ViewBinding(TwoMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mMediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mMediaLayout'", LinearLayout.class);
    target.mMediaNumTv = Utils.findRequiredViewAsType(source, R.id.media_num_tv, "field 'mMediaNumTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    // The pager is found under news_vp and stored in mViewPager; each required lookup throws if
    // its id is absent or its view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.news_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TwoMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.mMediaLayout = null;
    target.mMediaNumTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The base class clears its own bindings after these four fields.
    super.unbind();
  }
}
