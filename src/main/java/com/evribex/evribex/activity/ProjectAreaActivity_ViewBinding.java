// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ProjectAreaActivity's tag flow layout and sends clicks on save_bt to onClick.
 */
public class ProjectAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProjectAreaActivity target;

  /**
   * Holds save_bt so unbind can detach its listener; the activity has no field for this view.
   */
  private View view2131296554;

  @UiThread
  public ProjectAreaActivity_ViewBinding(ProjectAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAreaActivity_ViewBinding(final ProjectAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // area_layout must be a TagFlowLayout, otherwise the lookup throws IllegalStateException
    // naming mAreaLayout.
    target.mAreaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'mAreaLayout'", TagFlowLayout.class);
    // save_bt is looked up only for its click listener, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.save_bt, "method 'onClick'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears mAreaLayout, then removes the save_bt listener, which holds the activity through the
   * captured parameter; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    ProjectAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaLayout = null;

    view2131296554.setOnClickListener(null);
    view2131296554 = null;

    super.unbind();
  }
}
