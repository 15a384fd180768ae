// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the optional title text for any BaseFragment; subclass bindings call this constructor
 * first and this unbind last.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Left null when the layout has no title_tv; no exception is thrown.
    target.mTitleTv = Utils.findOptionalViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws above.
    this.target = null;

    target.mTitleTv = null;
  }
}
