// Stand-in for BRVAH 2.x's BaseItemDraggableAdapter (library not served in its 2.x form). The app
// calls no drag or swipe API, so it is a plain BaseQuickAdapter.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
