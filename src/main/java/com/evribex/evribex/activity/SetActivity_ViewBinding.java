// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.SideMenu;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SetActivity's settings rows: clear_cache becomes the clearCach field, and it and five
 * other rows all send clicks to one onClick.
 */
public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetActivity target;

  /**
   * Each of these six fields holds one clickable row, so unbind can detach its listener; only
   * clear_cache also has a field in the activity.
   */
  private View view2131296325;

  private View view2131296386;

  private View view2131296353;

  private View view2131296369;

  private View view2131296460;

  private View view2131296541;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    // All six listeners share the captured target and pass the clicked view to onClick, which is
    // the only input that distinguishes them.
    super(target, source);

    this.target = target;

    View view;
    // clear_cache must be a SideMenu; the cast throws IllegalStateException naming clearCach if
    // the layout uses another type.
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCach' and method 'onClick'");
    target.clearCach = Utils.castView(view, R.id.clear_cache, "field 'clearCach'", SideMenu.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // feed_back and the four rows after it are looked up only to attach listeners, so their
    // descriptions name only the method.
    view = Utils.findRequiredView(source, R.id.feed_back, "method 'onClick'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contant_us, "method 'onClick'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disclaim, "method 'onClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // reset_pwd is the last row bound; a missing id here still aborts the whole constructor,
    // leaving the earlier listeners attached.
    view = Utils.findRequiredView(source, R.id.reset_pwd, "method 'onClick'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only clearCach is a target field, so one field is nulled, followed by six listener removals in
   * binding order; calling this twice throws.
   */
  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearCach = null;

    // Removing the listeners drops their references to the activity through the captured
    // parameter.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;

    super.unbind();
  }
}
