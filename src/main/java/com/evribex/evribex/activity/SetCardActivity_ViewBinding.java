/*
 * Connects SetCardActivity's view fields and click handler to the views of its layout, and undoes
 * that on unbind. The constructor looks up each view by id in the source view and fails if one is
 * missing or of the wrong type. Clicks on the right title icon go to the activity's onClick
 * through a debouncing listener. unbind may run only once; it clears the fields and the listener,
 * then lets the base binding clear its own.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;

public class SetCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetCardActivity target;

  private View titleRightIvView;

  @UiThread
  public SetCardActivity_ViewBinding(SetCardActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCardActivity_ViewBinding(final SetCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    target.mCardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'mCardIv'", ImageView.class);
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
  }

  @Override
  public void unbind() {
    SetCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeftIv = null;
    target.mCardIv = null;
    target.mTitleRightIv = null;

    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;

    super.unbind();
  }
}
