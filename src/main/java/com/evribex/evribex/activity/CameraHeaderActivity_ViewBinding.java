/*
 * Connects CameraHeaderActivity's annotated fields to views found under a root view and routes
 * clicks on four buttons to its onClick. The constructor fills each field and fails if a required
 * id is absent or has the wrong type. It also keeps the four clickable views so unbind can detach
 * their listeners later. unbind may run only once; it nulls the activity's view fields and
 * listeners and then delegates to the base binding.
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

public class CameraHeaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null so that a second call is detected.
   */
  private CameraHeaderActivity target;

  /**
   * The clickable views are held here because unbind still needs them after the activity's own
   * fields are cleared.
   */
  private View mTakePictureView;
  private View mAlbumView;
  private View mCancleView;
  private View mOkView;

  @UiThread
  public CameraHeaderActivity_ViewBinding(CameraHeaderActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraHeaderActivity_ViewBinding(final CameraHeaderActivity target, View source) {
    // The base class's bindings are applied before this activity's own views.
    super(target, source);

    this.target = target;

    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraview, "field 'mCameraView'", CameraView.class);
    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    View view;
    // findRequiredView throws with the quoted description if the id is absent; castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.take_picture_iv, "field 'mTakePictureIv' and method 'onClick'");
    target.mTakePictureIv = Utils.castView(view, R.id.take_picture_iv, "field 'mTakePictureIv'", ImageView.class);
    mTakePictureView = view;
    // A debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.album_iv, "field 'mAlbumIv' and method 'onClick'");
    target.mAlbumIv = Utils.castView(view, R.id.album_iv, "field 'mAlbumIv'", TextView.class);
    mAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The layouts and the preview image have no click handler, so they are only looked up and
    // type-checked.
    target.mTakeLayout = Utils.findRequiredViewAsType(source, R.id.take_layout, "field 'mTakeLayout'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.cancle_iv, "field 'mCancleIv' and method 'onClick'");
    target.mCancleIv = Utils.castView(view, R.id.cancle_iv, "field 'mCancleIv'", ImageView.class);
    mCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ok_iv, "field 'mOkIv' and method 'onClick'");
    target.mOkIv = Utils.castView(view, R.id.ok_iv, "field 'mOkIv'", ImageView.class);
    mOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.mActionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'mActionLayout'", LinearLayout.class);
    target.mPrivewIv = Utils.findRequiredViewAsType(source, R.id.privew_iv, "field 'mPrivewIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraHeaderActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mCameraView = null;
    target.mTitleLeftIv = null;
    target.mTakePictureIv = null;
    target.mAlbumIv = null;
    target.mTakeLayout = null;
    target.mCancleIv = null;
    target.mOkIv = null;
    target.mActionLayout = null;
    target.mPrivewIv = null;

    // Removing the anonymous listeners drops their reference to the activity held through target.
    mTakePictureView.setOnClickListener(null);
    mTakePictureView = null;
    mAlbumView.setOnClickListener(null);
    mAlbumView = null;
    mCancleView.setOnClickListener(null);
    mCancleView = null;
    mOkView.setOnClickListener(null);
    mOkView = null;

    // The base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
