/*
 * Connects MediaMainActivity's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id and fails if one is missing.
 * Both setting buttons forward to target.onClick through a debouncing listener. unbind clears the
 * fields and listeners once, then lets the base class release its own bindings.
 */
package com.evribex.evribex.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity_ViewBinding;
import com.evribex.evribex.view.NoScrollGridView;
import com.gturedi.views.StatefulLayout;

public class MediaMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MediaMainActivity target;

    private View mediaSetTvView;
    private View keywordSetTvView;

    @UiThread
    public MediaMainActivity_ViewBinding(MediaMainActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaMainActivity_ViewBinding(MediaMainActivity target, View source) {
        // The base binding fills the fields that BaseActivity declares before this class fills its
        // own.
        super(target, source);

        this.target = target;

        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StatefulLayout.class);
        target.mMediaGv = Utils.findRequiredViewAsType(source, R.id.media_gv, "field 'mMediaGv'", NoScrollGridView.class);
        target.mKeywordGv = Utils.findRequiredViewAsType(source, R.id.keyword_gv, "field 'mKeywordGv'", NoScrollGridView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.media_set_tv, "method 'onClick'");
        mediaSetTvView = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a quick double tap opens the editor screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.keyword_set_tv, "method 'onClick'");
        keywordSetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MediaMainActivity target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateLayout = null;
        target.mMediaGv = null;
        target.mKeywordGv = null;

        // Removes the listeners so the views no longer hold references to the activity.
        mediaSetTvView.setOnClickListener(null);
        mediaSetTvView = null;
        keywordSetTvView.setOnClickListener(null);
        keywordSetTvView = null;

        super.unbind();
    }
}
