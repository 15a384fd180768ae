package com.evribex.evribex.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout and holds which positions are selected. The selection can
 * be set before the adapter is attached.
 */
public abstract class TagAdapter<T> {

    public List<T> mTagDatas;
    final HashSet<Integer> mSelected = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /**
     * Null for a position outside the list, such as -1 from getSelectedPos when nothing is selected.
     */
    public T getItem(int position) {
        return position >= 0 && position < getCount() ? mTagDatas.get(position) : null;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Builds every tag view again from the current data.
     */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    public void setSelectedList(int... poss) {
        mSelected.clear();
        for (int pos : poss) {
            mSelected.add(pos);
        }
        refreshChecked();
    }

    public void setSelectedList(Set<Integer> set) {
        mSelected.clear();
        mSelected.addAll(set);
        refreshChecked();
    }

    /**
     * Selects positions 0 to size - 1.
     */
    public void setAllSelectedList(int size) {
        mSelected.clear();
        for (int i = 0; i < size; i++) {
            mSelected.add(i);
        }
        refreshChecked();
    }

    /**
     * Clears the selection without redrawing; notifyDataChanged shows it.
     */
    public void clearChecked() {
        mSelected.clear();
    }

    private void refreshChecked() {
        if (mLayout != null) {
            mLayout.refreshChecked();
        }
    }
}
