// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SplashActivity's ad image and skip text, and sends clicks on the skip text to onClick.
 */
public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  /**
   * Holds skip_tv so unbind can remove its listener.
   */
  private View view2131296586;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The ad image is bound as a field only; it gets no click listener here.
    target.mAdIv = Utils.findRequiredViewAsType(source, R.id.ad_iv, "field 'mAdIv'", ImageView.class);
    // skip_tv feeds both the mSkip field and the listener from one lookup, so a tap on the
    // TextView the activity holds reaches onClick.
    view = Utils.findRequiredView(source, R.id.skip_tv, "field 'mSkip' and method 'onClick'");
    target.mSkip = Utils.castView(view, R.id.skip_tv, "field 'mSkip'", TextView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target first so a repeated call throws, clears both fields, then detaches the skip
   * listener, which otherwise keeps a reference to the activity.
   */
  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdIv = null;
    target.mSkip = null;

    view2131296586.setOnClickListener(null);
    view2131296586 = null;

    super.unbind();
  }
}
