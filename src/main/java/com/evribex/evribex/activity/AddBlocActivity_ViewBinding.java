// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Generated binder for AddBlocActivity. The parent binding runs first, then this class fills the
 * search box, state layout and list fields and routes search_bt clicks to the activity's onClick.
 * unbind() clears those fields and the listener, and it can succeed only once per instance.
 */
public class AddBlocActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBlocActivity target;

  /**
   * Kept only so unbind() can detach the button's listener; the name carries the view's resource
   * id.
   */
  private View view2131296564;

  @UiThread
  public AddBlocActivity_ViewBinding(AddBlocActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBlocActivity_ViewBinding(final AddBlocActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or its view has another type; the quoted text names the field in
    // that error.
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'mSearchEdt'", EditText.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_bt, "method 'onClick'");
    view2131296564 = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBlocActivity target = this.target;
    // A second unbind() fails here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdt = null;
    target.mStateLayout = null;
    target.mRecyclerview = null;

    // Clearing the listener drops the button's reference to the activity through the anonymous
    // class.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;

    super.unbind();
  }
}
