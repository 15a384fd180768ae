/*
 * Binds CameraActivity's camera view, title icon, capture controls, mask, preview and layouts from
 * a root view. It routes clicks on the take-picture, album, cancel and ok views to the activity's
 * onClick through debounced listeners. The constructor assigns each field and keeps the four
 * clickable views. unbind nulls the activity's fields, removes those four listeners and then
 * releases the base binding. unbind is allowed only once.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.google.android.cameraview.CameraView;

public class CameraActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CameraActivity target;

  /**
   * Holds the take-picture view so unbind can remove its listener. The next three view fields do
   * the same for the album, cancel and ok views.
   */
  private View view2131296779;

  private View view2131296309;

  private View view2131296357;

  private View view2131296607;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent or the view has a different
    // type, rather than leaving a null field.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraview, "field 'mCameraView'", CameraView.class);
    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    // Looking the view up and casting it in two steps lets the same view both fill the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.take_picture_iv, "field 'mTakePictureIv' and method 'onClick'");
    target.mTakePictureIv = Utils.castView(view, R.id.take_picture_iv, "field 'mTakePictureIv'", ImageView.class);
    view2131296779 = view;
    // Debouncing means a fast double tap on the shutter reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_iv, "field 'mAlbumIv' and method 'onClick'");
    // The album control is bound as a TextView, matching the field's type in the activity.
    target.mAlbumIv = Utils.castView(view, R.id.album_iv, "field 'mAlbumIv'", TextView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mask's position and size are later used by the activity to pick the crop region.
    target.mMaskIv = Utils.findRequiredViewAsType(source, R.id.mask_iv, "field 'mMaskIv'", ImageView.class);
    target.mPrivewIv = Utils.findRequiredViewAsType(source, R.id.privew_iv, "field 'mPrivewIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancle_iv, "field 'mCancleIv' and method 'onClick'");
    target.mCancleIv = Utils.castView(view, R.id.cancle_iv, "field 'mCancleIv'", ImageView.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_iv, "field 'mOkIv' and method 'onClick'");
    target.mOkIv = Utils.castView(view, R.id.ok_iv, "field 'mOkIv'", ImageView.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'mActionLayout'", LinearLayout.class);
    target.mTakeLayout = Utils.findRequiredViewAsType(source, R.id.take_layout, "field 'mTakeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to its views after unbinding.
    target.mCameraView = null;
    target.mTitleLeftIv = null;
    target.mTakePictureIv = null;
    target.mAlbumIv = null;
    target.mMaskIv = null;
    target.mPrivewIv = null;
    target.mCancleIv = null;
    target.mOkIv = null;
    target.mActionLayout = null;
    target.mTakeLayout = null;

    // Clearing the listeners drops the anonymous listeners that reference the activity. The view
    // fields are then nulled too.
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;

    // The base binding is released last, after this class's own references are cleared.
    super.unbind();
  }
}
