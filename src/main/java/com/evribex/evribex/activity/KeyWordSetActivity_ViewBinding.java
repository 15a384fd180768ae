/*
 * Butter Knife binding for KeyWordSetActivity. It finds the flow layout, state layout, count
 * label, submit and add buttons and keyword field. Clicks on submit, add and the title bar's back
 * icon all go to the activity's single onClick, which switches on the view id. The clicked views
 * are kept so unbind can remove their listeners, and BaseActivity_ViewBinding handles the base
 * class fields.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.flowlayout.TagFlowLayout;
import com.gturedi.views.StatefulLayout;

public class KeyWordSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KeyWordSetActivity target;

  /**
   * Held only so that unbind can detach the click listener set on each of these views.
   */
  private View submitBtView;
  private View addKeywordBtView;
  private View titleLeftIvView;

  @UiThread
  public KeyWordSetActivity_ViewBinding(KeyWordSetActivity target) {
    // When no other root is given, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyWordSetActivity_ViewBinding(final KeyWordSetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWordsFlow = Utils.findRequiredViewAsType(source, R.id.words_flow, "field 'mWordsFlow'", TagFlowLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
    target.mAddCountTv = Utils.findRequiredViewAsType(source, R.id.add_count_tv, "field 'mAddCountTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    submitBtView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables it, which stops a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'mKeywordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_keyword_bt, "field 'mAddKeywordBt' and method 'onClick'");
    target.mAddKeywordBt = Utils.castView(view, R.id.add_keyword_bt, "field 'mAddKeywordBt'", Button.class);
    addKeywordBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "method 'onClick'");
    titleLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeyWordSetActivity target = this.target;
    // Unbinding twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordsFlow = null;
    target.mStateLayout = null;
    target.mAddCountTv = null;
    target.mSubmitBt = null;
    target.mKeywordEt = null;
    target.mAddKeywordBt = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    submitBtView.setOnClickListener(null);
    submitBtView = null;
    addKeywordBtView.setOnClickListener(null);
    addKeywordBtView = null;
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;

    super.unbind();
  }
}
