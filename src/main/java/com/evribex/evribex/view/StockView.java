/*
 * Single stock quote view that shows name, current price and change. It is red with a red arrow
 * for zero or positive change and green with a green arrow for negative change.
 */
package com.evribex.evribex.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.evribex.R;
import com.evribex.evribex.data.StockEntity;
import com.evribex.evribex.utils.ResourceReader;

public class StockView extends LinearLayout {

    private TextView mStockNameTv;
    private TextView mStockPriceTv;
    private TextView mStockUpDownTv;
    private Context mContext;

    public StockView(Context context) {
        super(context);
        init();
    }

    public StockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mContext = getContext();
        LayoutInflater.from(mContext).inflate(R.layout.layout_stock_view, this, true);
        mStockNameTv = findViewById(R.id.stock_name_tv);
        mStockPriceTv = findViewById(R.id.stock_price_tv);
        mStockUpDownTv = findViewById(R.id.stock_up_down_tv);
    }

    /**
     * The stock must be non-null. Example: increase -1.5 and increPer -2.3 give "-1.5  -2.3%" in
     * green. Increase 0 counts as rising and gives "+0.0" in red.
     */
    public void setData(StockEntity stock) {
        String upDownStr = "";
        String upDownPer = "";

        String name = stock.name;
        float nowpri = stock.nowpri;
        float increase = stock.increase;
        float increPer = stock.increPer;
        if (increase >= 0) {
            mStockPriceTv.setTextColor(ResourceReader.getColor(R.color.red_red));
            mStockUpDownTv.setTextColor(ResourceReader.getColor(R.color.red_red));
            // The arrow is placed to the left of the price text. A 0 in the other positions means
            // no drawable there.
            mStockPriceTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_red, 0, 0, 0);
            upDownStr = "+" + increase;
            upDownPer = "+" + increPer + "%";
        } else {
            mStockPriceTv.setTextColor(ResourceReader.getColor(R.color.green));
            mStockUpDownTv.setTextColor(ResourceReader.getColor(R.color.green));
            mStockPriceTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_green, 0, 0, 0);
            // the sign is written explicitly, so the magnitude is used
            upDownStr = "-" + Math.abs(increase);
            upDownPer = "-" + Math.abs(increPer) + "%";
        }
        mStockNameTv.setText(name);
        // Concatenating with an empty string uses Float's default string form, with no fixed
        // number of decimals.
        mStockPriceTv.setText(nowpri + "");
        mStockUpDownTv.setText(upDownStr + "  " + upDownPer);
    }
}
