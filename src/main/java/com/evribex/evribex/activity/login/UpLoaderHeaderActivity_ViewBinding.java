// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds UpLoaderHeaderActivity's upload area, next button and header image, and routes taps on the
 * upload area, next and skip views to the activity's one onClick; unbind clears the fields and
 * detaches all three listeners.
 */
public class UpLoaderHeaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpLoaderHeaderActivity target;

  private View view2131296668;

  private View view2131296490;

  private View view2131296586;

  @UiThread
  public UpLoaderHeaderActivity_ViewBinding(UpLoaderHeaderActivity target) {
    // The decor view spans the window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoaderHeaderActivity_ViewBinding(final UpLoaderHeaderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The upload area is a LinearLayout, so the listener covers the whole layout; castView throws
    // if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.upload_img_ll, "field 'mUploadImgLl' and method 'onClick'");
    target.mUploadImgLl = Utils.castView(view, R.id.upload_img_ll, "field 'mUploadImgLl'", LinearLayout.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'mNextBt' and method 'onClick'");
    target.mNextBt = Utils.castView(view, R.id.next_bt, "field 'mNextBt'", Button.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header image is bound as a field only, with no click handler.
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'mHeaderIv'", ImageView.class);
    // Skip is reachable only through this reference, which unbind needs to detach its listener.
    view = Utils.findRequiredView(source, R.id.skip_tv, "method 'onClick'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpLoaderHeaderActivity target = this.target;
    // A second unbind throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUploadImgLl = null;
    target.mNextBt = null;
    target.mHeaderIv = null;

    // Listeners are removed because each captures the activity.
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;

    // Base cleanup runs after this one.
    super.unbind();
  }
}
