// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AuthActivity's image chooser row, card image and submit button, and sends clicks on the
 * chooser and the button to onClick.
 */
public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthActivity target;

  /**
   * Holds choose_img_ll, and the next field holds submit_bt, so unbind can detach both listeners.
   */
  private View view2131296323;

  private View view2131296620;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // choose_img_ll must be a RelativeLayout; one lookup feeds both the field and the listener, so
    // onClick receives the view the activity holds.
    view = Utils.findRequiredView(source, R.id.choose_img_ll, "field 'mChooseImgLl' and method 'onClick'");
    target.mChooseImgLl = Utils.castView(view, R.id.choose_img_ll, "field 'mChooseImgLl'", RelativeLayout.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The card image sits between the two clickable views and is bound as a field only.
    target.mCardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'mCardIv'", ImageView.class);
    // submit_bt must be a Button; onClick must tell it from the chooser by the view passed in.
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the three fields and then both listeners; since target is nulled first, a second call
   * throws instead of unbinding twice.
   */
  @Override
  public void unbind() {
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseImgLl = null;
    target.mCardIv = null;
    target.mSubmitBt = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;

    super.unbind();
  }
}
