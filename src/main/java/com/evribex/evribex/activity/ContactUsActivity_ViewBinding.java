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
 * Generated binder for ContactUsActivity. It fills three view fields and binds dial_tv both as a
 * field and as a click source routed to onClick. unbind() nulls all four fields and detaches the
 * listener, after which the instance cannot be unbound again.
 */
public class ContactUsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactUsActivity target;

  /**
   * The dial view is kept apart from the field so unbind() can still reach it after the field is
   * nulled.
   */
  private View view2131296367;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Uses the decor view as root; the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Missing ids or wrong types throw, naming the field in the message.
    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mVersionTv'", TextView.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'mEmailTv'", TextView.class);
    // Looked up once as a plain view so the same instance can serve as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.dial_tv, "field 'mDialTv' and method 'onClick'");
    // castView checks the type and throws, naming the field, if it is not a TextView.
    target.mDialTv = Utils.castView(view, R.id.dial_tv, "field 'mDialTv'", TextView.class);
    view2131296367 = view;
    // Debounced, so rapid repeat taps are filtered before onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // Prevents a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeftIv = null;
    target.mVersionTv = null;
    target.mEmailTv = null;
    target.mDialTv = null;

    // Detaching the listener breaks the view's reference to the activity.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    super.unbind();
  }
}
