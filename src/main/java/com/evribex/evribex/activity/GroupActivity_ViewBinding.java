// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;
import java.lang.IllegalStateException;
import java.lang.Override;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Generated binder for GroupActivity that fills two fields and attaches no listeners. That is why
 * it keeps no extra view references and its constructor parameter need not be final. unbind()
 * nulls both fields and can run only once.
 */
public class GroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupActivity target;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    // Binds from the decor view, which requires the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not an IndexableLayout.
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    GroupActivity target = this.target;
    // Guards against a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexableLayout = null;
    target.mStateLayout = null;

    // The parent binding clears its own views last.
    super.unbind();
  }
}
