// Generated code from Butter Knife. Do not modify!
package com.evribex.evribex.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseFragment_ViewBinding;
import com.evribex.evribex.view.SideMenu;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MineFragment's profile header, name and block text and five required menu rows, plus three
 * views looked up optionally; every bound tappable view forwards to onClick.
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineFragment target;

  /**
   * One reference per view given a listener, kept so unbind can detach each; those for
   * info_layout, set_bt and survey stay null when their views are absent.
   */
  private View view2131296478;

  private View view2131296483;

  private View view2131296484;

  private View view2131296485;

  private View view2131296396;

  private View view2131296427;

  private View view2131296579;

  private View view2131296623;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The base binding first binds the optional title.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the given description when the id is
    // missing, so the layout must contain all of these.
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'mHeaderIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    // Cast to TextView; a view of another class at block_iv makes this throw.
    target.mBlockIv = Utils.findRequiredViewAsType(source, R.id.block_iv, "field 'mBlockIv'", TextView.class);
    // Although the description names only a field, a listener is set on each menu row too, so taps
    // on all five rows reach onClick.
    view = Utils.findRequiredView(source, R.id.msg_box, "field 'mMsgBox'");
    // castView requires a SideMenu here; the layout must use that class for all five rows.
    target.mMsgBox = Utils.castView(view, R.id.msg_box, "field 'mMsgBox'", SideMenu.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fav, "field 'mMyFav'");
    target.mMyFav = Utils.castView(view, R.id.my_fav, "field 'mMyFav'", SideMenu.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_like, "field 'mMyLike'");
    target.mMyLike = Utils.castView(view, R.id.my_like, "field 'mMyLike'", SideMenu.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_reply, "field 'mMyReply'");
    target.mMyReply = Utils.castView(view, R.id.my_reply, "field 'mMyReply'", SideMenu.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group, "field 'mGroup'");
    target.mGroup = Utils.castView(view, R.id.group, "field 'mGroup'", SideMenu.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookups: a layout without info_layout, set_bt or survey still binds, and that view
    // just gets no listener.
    view = source.findViewById(R.id.info_layout);
    if (view != null) {
      view2131296427 = view;
      // The debouncing listener drops taps that follow too fast, so one tap makes one onClick
      // call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.set_bt);
    if (view != null) {
      view2131296579 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.survey);
    if (view != null) {
      view2131296623 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws instead of running twice.
    this.target = null;

    target.mHeaderIv = null;
    target.mNameTv = null;
    target.mBlockIv = null;
    target.mMsgBox = null;
    target.mMyFav = null;
    target.mMyLike = null;
    target.mMyReply = null;
    target.mGroup = null;

    // Required views are detached without checks since the constructor guarantees them; the
    // optional ones are checked because they may be null.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    if (view2131296427 != null) {
      view2131296427.setOnClickListener(null);
      view2131296427 = null;
    }
    if (view2131296579 != null) {
      view2131296579.setOnClickListener(null);
      view2131296579 = null;
    }
    if (view2131296623 != null) {
      view2131296623.setOnClickListener(null);
      view2131296623 = null;
    }

    // Base cleanup last, clearing mTitleTv.
    super.unbind();
  }
}
