/*
 * Row of three StockView children that shows up to three StockEntity quotes. setData hands each
 * list item to a child chosen by its index.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evribex.evribex.R;
import com.evribex.evribex.data.StockEntity;
import com.evribex.evribex.utils.ListUtils;

import java.util.List;

public class StockLayout extends LinearLayout {

    private StockView mStockView1;
    private StockView mStockView2;
    private StockView mStockView3;

    public StockLayout(Context context) {
        super(context);
        init();
    }

    public StockLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StockLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.layout_stock_layout, this, true);
        mStockView1 = findViewById(R.id.stock_1);
        mStockView2 = findViewById(R.id.stock_2);
        mStockView3 = findViewById(R.id.stock_3);
    }

    /**
     * When ListUtils.isEmpty reports the list empty, every view keeps its old content. With fewer
     * than three items, the unused views also keep their old content.
     */
    public void setData(List<StockEntity> data) {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                StockEntity stockEntity = data.get(i);
                if (i == 0) {
                    mStockView1.setData(stockEntity);
                } else if (i == 1) {
                    mStockView2.setData(stockEntity);
                } else {
                    mStockView3.setData(stockEntity);
                }
            }
        }
    }
}
