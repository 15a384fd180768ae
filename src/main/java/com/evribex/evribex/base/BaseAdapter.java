/*
 * Thin abstract subclass of BaseQuickAdapter with raw types; each constructor passes its layout id
 * and/or data straight to the library superclass.
 */
package com.evribex.evribex.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseAdapter extends  BaseQuickAdapter {
    public BaseAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public BaseAdapter(List data) {
        super(data);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }
}
