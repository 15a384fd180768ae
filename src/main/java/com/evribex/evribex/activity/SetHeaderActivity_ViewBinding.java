/*
 * Connects SetHeaderActivity's view fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required view by id in the source view and
 * fails on a missing or mistyped view. Clicks on the right title icon reach the activity's onClick
 * through a debouncing listener. unbind may run only once; a second call throws. It clears the
 * fields and the listener before the base binding clears its own.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;

public class SetHeaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetHeaderActivity target;

  private View titleRightIvView;

  @UiThread
  public SetHeaderActivity_ViewBinding(SetHeaderActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHeaderActivity_ViewBinding(final SetHeaderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onClick'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    // Kept so that unbind can detach the listener after the activity's field is cleared.
    titleRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'mHeaderIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetHeaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeftIv = null;
    target.mTitleRightIv = null;
    target.mHeaderIv = null;

    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;

    super.unbind();
  }
}
