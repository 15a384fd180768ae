// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.SuperTextView;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds UserInfoActivity's title image, avatar and card images and two SuperTextView rows, and
 * sends clicks on the header and card layouts to onClick.
 */
public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserInfoActivity target;

  /**
   * Holds the header_layout view, and the next field holds card_layout, so unbind can remove both
   * listeners; neither layout has a field in the activity.
   */
  private View view2131296404;

  private View view2131296316;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The five lookups must all succeed; one missing id or wrong type throws IllegalStateException
    // naming that field.
    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'mHeaderIv'", ImageView.class);
    target.mCardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'mCardIv'", ImageView.class);
    target.mNameStv = Utils.findRequiredViewAsType(source, R.id.name_stv, "field 'mNameStv'", SuperTextView.class);
    target.mCompanyStv = Utils.findRequiredViewAsType(source, R.id.company_stv, "field 'mCompanyStv'", SuperTextView.class);
    // The click targets are the surrounding layouts, not the images, so a tap anywhere in
    // header_layout calls onClick with that layout view.
    view = Utils.findRequiredView(source, R.id.header_layout, "method 'onClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // card_layout works the same way; onClick must tell the two apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.card_layout, "method 'onClick'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the five field bindings and then both listeners; nulling target first makes a second
   * call throw.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeftIv = null;
    target.mHeaderIv = null;
    target.mCardIv = null;
    target.mNameStv = null;
    target.mCompanyStv = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;

    super.unbind();
  }
}
