package com.evribex.evribex.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag selects it; a selected tag is shown with
 * View.setSelected(true), so its selector background and text colour change. With an
 * OnSelectListener2 (the groups headed by "全部") any number can be selected and a second tap
 * clears a tag; otherwise the group is a single choice: a newly tapped tag replaces the previous
 * one and the selected tag stays selected. A disabled layout ignores taps.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mAdapter;
    private OnSelectListener mOnSelectListener;
    private OnSelectListener2 mOnSelectListener2;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mAdapter;
    }

    void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(v, position);
                }
            });
            addView(tag);
        }
        refreshChecked();
    }

    void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(mAdapter.mSelected.contains(i));
        }
    }

    private void onTagTapped(View view, int position) {
        if (!isEnabled()) {
            return;
        }
        HashSet<Integer> selected = mAdapter.mSelected;
        if (selected.contains(position)) {
            if (mOnSelectListener2 != null) {
                selected.remove(position);
            }
        } else {
            if (mOnSelectListener2 == null) {
                selected.clear();
            }
            selected.add(position);
        }
        refreshChecked();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
        if (mOnSelectListener2 != null) {
            mOnSelectListener2.onSelected(position, getSelectedList());
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(view, position, this);
        }
    }

    /**
     * A copy of the selected positions.
     */
    public HashSet<Integer> getSelectedList() {
        return new HashSet<>(mAdapter.mSelected);
    }

    /**
     * The selected position of a single-choice group, or -1 when none is selected.
     */
    public int getSelectedPos() {
        for (Object pos : mAdapter.mSelected) {
            return (Integer) pos;
        }
        return -1;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setOnSelectListener2(OnSelectListener2 listener) {
        mOnSelectListener2 = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnSelectListener2 {
        void onSelected(int pos, Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
