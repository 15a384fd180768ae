/*
 * Sets up vertical lists and wires item taps to detail screens. initLoadMore first calls initBase,
 * then attaches the load-more listener. Each click helper reads the entity at the tapped position
 * from the adapter's data and starts the matching detail activity with that entity's fields.
 */
package com.evribex.evribex.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evribex.evribex.activity.NoticePolicyDeatilActivity;
import com.evribex.evribex.activity.OpinionDeatilActivity;
import com.evribex.evribex.activity.ReadDeatilActivity;
import com.evribex.evribex.adapter.InfoAdapter;
import com.evribex.evribex.adapter.OpinionAdapter;
import com.evribex.evribex.adapter.ReadAdapter;
import com.evribex.evribex.data.InfoEntity;
import com.evribex.evribex.data.OpinionEntity;
import com.evribex.evribex.data.ReadEntity;

/**
 * Common list set-up: a vertical list with its adapter, optionally with load-more. Lists
 * embedded in another scrolling view pass nestedScroll false.
 */
public class RecyclerUtils {

    public static void initBase(RecyclerView rv, BaseQuickAdapter adapter) {
        // The overloads without the flag keep nested scrolling on.
        initBase(rv, adapter, true);
    }

    public static void initBase(RecyclerView rv, BaseQuickAdapter adapter, boolean nestedScroll) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // With false, the list stops passing its scrolling to a nested-scrolling parent and
        // scrolls as part of the enclosing view.
        rv.setNestedScrollingEnabled(nestedScroll);
        rv.setAdapter(adapter);
    }

    public static void initLoadMore(RecyclerView rv, BaseQuickAdapter adapter,
                                    BaseQuickAdapter.RequestLoadMoreListener listener) {
        initLoadMore(rv, adapter, listener, true);
    }

    public static void initLoadMore(RecyclerView rv, BaseQuickAdapter adapter,
                                    BaseQuickAdapter.RequestLoadMoreListener listener, boolean nestedScroll) {
        // initBase runs first so the adapter is already attached to rv when load-more is bound to
        // the same list.
        initBase(rv, adapter, nestedScroll);
        // The adapter is given rv itself so that its load-more check can follow that list's
        // scrolling.
        adapter.setOnLoadMoreListener(listener, rv);
    }

    public static void readItemClick(final Context context, ReadAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped position indexes the adapter's data list directly and is cast to
                // ReadEntity, so the adapter must hold ReadEntity items.
                ReadEntity entity = (ReadEntity) baseQuickAdapter.getData().get(i);
                ReadDeatilActivity.startActivity(context, entity.id, entity.title, entity.url);
            }
        });
    }

    public static void infoItemClick(final Context context, InfoAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                InfoEntity entity = (InfoEntity) baseQuickAdapter.getData().get(i);
                if (entity != null) {
                    // Every info item opens the notice and policy screen with the fixed type
                    // argument 3.
                    NoticePolicyDeatilActivity.startActivity(context, entity.id, 3, entity.title, entity.url);
                }
            }
        });
    }

    public static void opinionItemClick(final Context context, OpinionAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                OpinionEntity entity = (OpinionEntity) baseQuickAdapter.getData().get(i);
                if (entity != null) {
                    // Opinion items are identified by yid rather than id, and both url and
                    // content_url are passed on.
                    OpinionDeatilActivity.startActivity(context, entity.yid, entity.title, entity.url, entity.content_url);
                }
            }
        });
    }
}
