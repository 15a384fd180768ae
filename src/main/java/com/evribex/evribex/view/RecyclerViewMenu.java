/*
 * Builds the menu info when a row asks for a context menu and returns it from getContextMenuInfo,
 * so the field holds the last row pressed.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

/**
 * A RecyclerView whose context menu carries the long-pressed row as an AdapterContextMenuInfo
 * (position = adapter position). Rows become long-clickable once a context-menu listener is set.
 */
public class RecyclerViewMenu extends RecyclerView {

    private AdapterView.AdapterContextMenuInfo mContextMenuInfo;

    public RecyclerViewMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        // The list itself turns long-clickable when registered for a context menu; rows attached
        // after that copy the flag.
        if (isLongClickable()) {
            child.setLongClickable(true);
        }
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        View row = findContainingItemView(originalView);
        int position = row == null ? NO_POSITION : getChildAdapterPosition(row);
        // Views outside any row, and rows without an adapter position, get no menu.
        if (position == NO_POSITION) {
            return false;
        }
        // getItemId gives NO_ID unless the adapter reports stable ids.
        mContextMenuInfo = new AdapterView.AdapterContextMenuInfo(row, position, getAdapter().getItemId(position));
        return super.showContextMenuForChild(originalView);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return mContextMenuInfo;
    }
}
