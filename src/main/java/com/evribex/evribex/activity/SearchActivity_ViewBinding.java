/*
 * Binds SearchActivity's annotated view fields to views looked up by id in a source view. It also
 * sends clicks on the three count labels and on the clear-history label to SearchActivity.onClick.
 * Every lookup is required and throws if the id is absent, so the constructor must run after the
 * activity's layout is set. unbind clears the fields and the four click listeners, and it can run
 * only once.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.gturedi.views.StatefulLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private SearchActivity target;

    /**
     * The views that were given click listeners, kept so unbind can remove those listeners.
     */
    private View view2131296611;
    private View view2131296504;
    private View view2131296508;
    private View view2131296375;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root for every lookup, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target = target;

        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
        target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'mSearchEdt'", EditText.class);
        target.mOpinionRv = Utils.findRequiredViewAsType(source, R.id.opinion_rv, "field 'mOpinionRv'", RecyclerView.class);
        // A plain lookup followed by castView, rather than one typed lookup, because the same view
        // also gets a click listener. The description string names both uses for the error
        // message.
        View view = Utils.findRequiredView(source, R.id.opinion_num_tv, "field 'mOpinionNumTv' and method 'onClick'");
        target.mOpinionNumTv = Utils.castView(view, R.id.opinion_num_tv, "field 'mOpinionNumTv'", TextView.class);
        view2131296611 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap opens a single "more" pane.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mOpinionLayout = Utils.findRequiredViewAsType(source, R.id.opinion_layout, "field 'mOpinionLayout'", LinearLayout.class);
        target.mInfomationRv = Utils.findRequiredViewAsType(source, R.id.infomation_rv, "field 'mInfomationRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.infomation_num_tv, "field 'mInfomationNumTv' and method 'onClick'");
        target.mInfomationNumTv = Utils.castView(view, R.id.infomation_num_tv, "field 'mInfomationNumTv'", TextView.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mInfomationLayout = Utils.findRequiredViewAsType(source, R.id.infomation_layout, "field 'mInfomationLayout'", LinearLayout.class);
        target.mInterRv = Utils.findRequiredViewAsType(source, R.id.inter_rv, "field 'mInterRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.inter_num_tv, "field 'mInterNumTv' and method 'onClick'");
        target.mInterNumTv = Utils.castView(view, R.id.inter_num_tv, "field 'mInterNumTv'", TextView.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mInterLayout = Utils.findRequiredViewAsType(source, R.id.inter_layout, "field 'mInterLayout'", LinearLayout.class);
        target.mResultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'mResultView'", ScrollView.class);
        target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'mHistoryRv'", RecyclerView.class);
        target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'mHistoryLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_history_tv, "field 'mClearHistoryTv' and method 'onClick'");
        target.mClearHistoryTv = Utils.castView(view, R.id.clear_history_tv, "field 'mClearHistoryTv'", TextView.class);
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mFragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'mFragmentLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Guards against a second unbind after the bindings are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity.
        target.mStateLayout = null;
        target.mSearchEdt = null;
        target.mOpinionRv = null;
        target.mOpinionNumTv = null;
        target.mOpinionLayout = null;
        target.mInfomationRv = null;
        target.mInfomationNumTv = null;
        target.mInfomationLayout = null;
        target.mInterRv = null;
        target.mInterNumTv = null;
        target.mInterLayout = null;
        target.mResultView = null;
        target.mHistoryRv = null;
        target.mHistoryLayout = null;
        target.mClearHistoryTv = null;
        target.mFragmentLayout = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        view2131296611.setOnClickListener(null);
        view2131296611 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;

        // The base class unbinds last, after this class's own fields are cleared.
        super.unbind();
    }
}
