// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.tamic.jswebview.view.ProgressBarWebView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Generated binder for LifeDeatilActivity. Three icons, like_iv, fav_iv and share_iv, are each
 * bound as a field and given a debounced listener. All three call the same onClick with the tapped
 * view, so the activity must tell them apart by that view. Three more views are bound only as
 * fields. unbind() nulls all six fields, detaches the three listeners and then defers to the
 * parent; a second call throws.
 */
public class LifeDeatilActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LifeDeatilActivity target;

  /**
   * The like icon's view, kept apart from its field so its listener can be removed after the field
   * is nulled.
   */
  private View view2131296451;

  /**
   * Same role for the favourite icon.
   */
  private View view2131296380;

  /**
   * Same role for the share icon.
   */
  private View view2131296580;

  @UiThread
  public LifeDeatilActivity_ViewBinding(LifeDeatilActivity target) {
    // Searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeDeatilActivity_ViewBinding(final LifeDeatilActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup gives both the field and the click source for the like icon.
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'mLikeIv' and method 'onClick'");
    // castView throws, naming the field, if the view is not an ImageView.
    target.mLikeIv = Utils.castView(view, R.id.like_iv, "field 'mLikeIv'", ImageView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the favourite icon, whose taps also reach onClick.
    view = Utils.findRequiredView(source, R.id.fav_iv, "field 'mFavIv' and method 'onClick'");
    target.mFavIv = Utils.castView(view, R.id.fav_iv, "field 'mFavIv'", ImageView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the share icon.
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = Utils.castView(view, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listeners, so no extra references are kept for them.
    target.mCommentLeftLl = Utils.findRequiredViewAsType(source, R.id.comment_left_ll, "field 'mCommentLeftLl'", LinearLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", ProgressBarWebView.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'mCommentEt'", EditText.class);
  }

  @Override
  public void unbind() {
    LifeDeatilActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLikeIv = null;
    target.mFavIv = null;
    target.mShareIv = null;
    target.mCommentLeftLl = null;
    target.mWebview = null;
    target.mCommentEt = null;

    // Each listener is removed so none of the three icons keeps the activity alive.
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;

    // The parent binding is unbound last.
    super.unbind();
  }
}
