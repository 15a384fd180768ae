// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.msg.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MsgDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgDetailActivity target;

  /**
   * Holds title_right_iv so unbind can remove its listener.
   */
  private View view2131296650;

  /**
   * Holds block_iv for the same purpose.
   */
  private View view2131296307;

  /**
   * Holds send_iv for the same purpose.
   */
  private View view2131296578;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // Binds against the window's decor view, so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // title_right_iv serves as both a field and a click target: it is fetched once as a View, cast
    // for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onClick'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    view2131296650 = view;
    // The debouncing listener collapses rapid taps; all three clickable views call the one
    // target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left_iv is bound as a field only and gets no click handler here.
    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    // block_iv is bound the same way as title_right_iv: one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.block_iv, "field 'mBlockIv' and method 'onClick'");
    target.mBlockIv = Utils.castView(view, R.id.block_iv, "field 'mBlockIv'", ImageView.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMsgEdt = Utils.findRequiredViewAsType(source, R.id.msgEdt, "field 'mMsgEdt'", EditText.class);
    // send_iv follows the same field-plus-listener pattern, and mMsgEdt above is a plain field
    // with no handler.
    view = Utils.findRequiredView(source, R.id.send_iv, "field 'mSendIv' and method 'onClick'");
    target.mSendIv = Utils.castView(view, R.id.send_iv, "field 'mSendIv'", ImageView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The state layout's id here is stateLayout, unlike the fragments' state_layout.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StatefulLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgDetailActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRightIv = null;
    target.mTitleLeftIv = null;
    target.mBlockIv = null;
    target.mRecyclerView = null;
    target.mMsgEdt = null;
    target.mSendIv = null;
    target.mStateLayout = null;
    target.mSwipeLayout = null;

    // Listeners are removed before the references are dropped, so the views keep nothing that
    // points back to the activity.
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;

    super.unbind();
  }
}
