// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.tamic.jswebview.view.ProgressBarWebView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the favourite and share icons plus the web view of NoticePolicyDeatilActivity; both icons
 * send their clicks to the activity's onClick.
 */
public class NoticePolicyDeatilActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticePolicyDeatilActivity target;

  /**
   * Holds the fav_iv view so unbind can remove its listener; the next field does the same for
   * share_iv.
   */
  private View view2131296380;

  private View view2131296580;

  @UiThread
  public NoticePolicyDeatilActivity_ViewBinding(NoticePolicyDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they call onClick with the clicked
   * view, which is the only way onClick can tell the two icons apart.
   */
  @UiThread
  public NoticePolicyDeatilActivity_ViewBinding(final NoticePolicyDeatilActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // fav_iv serves both as the mFavIv field and as a click source, so one lookup feeds both, and
    // its description names both for the exception message.
    view = Utils.findRequiredView(source, R.id.fav_iv, "field 'mFavIv' and method 'onClick'");
    target.mFavIv = Utils.castView(view, R.id.fav_iv, "field 'mFavIv'", ImageView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The web view gets no listener, so unbind only has to null its field.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", ProgressBarWebView.class);
  }

  /**
   * After the target check, the three fields are nulled, then both listeners are removed, because
   * the listeners still reference the activity through the captured parameter.
   */
  @Override
  public void unbind() {
    NoticePolicyDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFavIv = null;
    target.mShareIv = null;
    target.mWebview = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;

    super.unbind();
  }
}
