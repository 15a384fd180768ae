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
 * Generated binder for EditActivity. It binds the text field and save_bt, which is both a field
 * and a debounced click source routed to onClick. unbind() clears the fields and the listener and
 * refuses a second call.
 */
public class EditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditActivity target;

  /**
   * A separate reference to the save button, kept for detaching its listener in unbind().
   */
  private View view2131296554;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // Binds from the decor view, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing or not an EditText.
    target.mConentEt = Utils.findRequiredViewAsType(source, R.id.conent_et, "field 'mConentEt'", EditText.class);
    // One lookup supplies both the field and the click source.
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'mSaveBt' and method 'onClick'");
    target.mSaveBt = Utils.castView(view, R.id.save_bt, "field 'mSaveBt'", Button.class);
    view2131296554 = view;
    // The debouncing wrapper filters fast repeat taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConentEt = null;
    target.mSaveBt = null;

    // Removing the listener releases the activity captured by the anonymous class.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;

    super.unbind();
  }
}
