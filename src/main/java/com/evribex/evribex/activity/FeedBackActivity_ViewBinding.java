// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Generated binder for FeedBackActivity. It binds the content box and send_bt; the button is both
 * a field and a debounced click source routed to onClick. unbind() nulls both fields, detaches the
 * listener and then defers to the parent binding.
 */
public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackActivity target;

  /**
   * Separate handle on the send button, used only to remove its listener.
   */
  private View view2131296576;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Needs the content view to be set already, since the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with a message naming the field if content_et is missing or not an EditText.
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'mContentEt'", EditText.class);
    // A single lookup supplies both the field and the listener target.
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'mSendBt' and method 'onClick'");
    target.mSendBt = Utils.castView(view, R.id.send_bt, "field 'mSendBt'", Button.class);
    view2131296576 = view;
    // Debounced, so repeated taps in quick succession are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mSendBt = null;

    // Clears the listener so the button stops referencing the activity.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;

    super.unbind();
  }
}
