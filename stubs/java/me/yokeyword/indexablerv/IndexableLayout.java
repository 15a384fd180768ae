// Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword; not served): a RecyclerView
// showing an IndexableAdapter's items grouped under their index titles. It has no sticky header
// and no index bar (the app turns both off).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IndexableLayout extends FrameLayout {
    private final RecyclerView mRecyclerView;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setStickyEnable(boolean enable) {
    }

    public void setIndexBarVisibility(boolean visible) {
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mRecyclerView.setAdapter(adapter.mAdapter);
    }
}
