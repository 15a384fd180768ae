/*
 * ButterKnife binding for SurveyActivity: the constructor finds the content TextView and the next
 * Button in the given view tree, assigns them to the activity's fields and routes button clicks to
 * the activity's onClick; unbind reverses all of this and may run only once.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;

public class SurveyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SurveyActivity target;

  private View mNextBtView;

  @UiThread
  public SurveyActivity_ViewBinding(SurveyActivity target) {
    // With no explicit root, views are looked up in the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'mNextBt' and method 'onClick'");
    target.mNextBt = Utils.castView(view, R.id.next_bt, "field 'mNextBt'", Button.class);
    mNextBtView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SurveyActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mNextBt = null;

    mNextBtView.setOnClickListener(null);
    mNextBtView = null;

    super.unbind();
  }
}
