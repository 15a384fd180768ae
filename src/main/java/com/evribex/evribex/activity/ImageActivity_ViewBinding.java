// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Generated binder for ImageActivity. It fills the image field and routes clicks on save_tv to
 * onClick without storing that view in the activity. unbind() clears the field and detaches the
 * listener, and it fails if called twice.
 */
public class ImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageActivity target;

  /**
   * The only reference to save_tv, kept so its listener can be removed.
   */
  private View view2131296555;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    // Uses the decor view as the lookup root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a non-ImageView throws, naming the field.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    view2131296555 = view;
    // Debounced, so rapid repeat taps on save are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;

    // Detaching the listener releases the activity held by the anonymous listener.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;

    super.unbind();
  }
}
