/*
 * Connects GroupDetailActivity's view fields and its onClick handler to the inflated layout, and
 * undoes that on unbind. The constructor finds each view by id and type-checks it into the
 * activity's field. It attaches a debouncing click listener to the phone view and to the send
 * button, and both forward to onClick. unbind clears the fields, detaches both listeners through
 * the references kept for that purpose, and hands off to the base binding; it may be called only
 * once.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;

public class GroupDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupDetailActivity target;

  /**
   * Only the two clickable views are kept, because unbind needs them to remove listeners after the
   * activity's fields are cleared.
   */
  private View phoneTvRef;
  private View sendBtRef;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has the wrong type, so the layout must
    // contain all of these views.
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'mHeaderIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mBlocTv = Utils.findRequiredViewAsType(source, R.id.bloc_tv, "field 'mBlocTv'", TextView.class);
    // mLine is bound as a plain View, so no type check is made.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mStockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'mStockTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'mPhoneTv' and method 'onClick'");
    target.mPhoneTv = Utils.castView(view, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    phoneTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFaxTv = Utils.findRequiredViewAsType(source, R.id.fax_tv, "field 'mFaxTv'", TextView.class);
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'mEmailTv'", TextView.class);
    target.mPostCodeTv = Utils.findRequiredViewAsType(source, R.id.post_code_tv, "field 'mPostCodeTv'", TextView.class);
    target.mAddrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'mAddrTv'", TextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'mStatusIv'", ImageView.class);
    target.mStatusSwitch = Utils.findRequiredViewAsType(source, R.id.status_switch, "field 'mStatusSwitch'", ImageView.class);
    // send_bt has no field on the activity, so sendBtRef is the only handle to it.
    view = Utils.findRequiredView(source, R.id.send_bt, "method 'onClick'");
    sendBtRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    // Throws on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderIv = null;
    target.mNameTv = null;
    target.mBlocTv = null;
    target.mLine = null;
    target.mStockTv = null;
    target.mPhoneTv = null;
    target.mFaxTv = null;
    target.mEmailTv = null;
    target.mPostCodeTv = null;
    target.mAddrTv = null;
    target.mStatusIv = null;
    target.mStatusSwitch = null;

    // Removing the listeners drops the reference to the activity that each one captured.
    phoneTvRef.setOnClickListener(null);
    phoneTvRef = null;
    sendBtRef.setOnClickListener(null);
    sendBtRef = null;

    super.unbind();
  }
}
