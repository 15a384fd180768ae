// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title bar for any BaseActivity; each piece is optional, so subclass bindings can call
 * this constructor for layouts without a title bar.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View view2131296649;

  private View view2131296651;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType leaves mTitleTv null when the id is missing, so callers must
    // null-check it.
    target.mTitleTv = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // A plain findViewById lookup: a missing icon just gets no listener and no stored reference.
    view = source.findViewById(R.id.title_left_iv);
    if (view != null) {
      view2131296649 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both icons forward to onMainClick, not onClick, so title bar taps stay apart from the
          // subclass's own taps.
          target.onMainClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.title_search_iv);
    if (view != null) {
      view2131296651 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMainClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // These null checks match the optional lookups; unbind on a layout without the icons skips
    // them.
    if (view2131296649 != null) {
      view2131296649.setOnClickListener(null);
      view2131296649 = null;
    }
    if (view2131296651 != null) {
      view2131296651.setOnClickListener(null);
      view2131296651 = null;
    }
  }
}
