// Stand-in for FlycoTabLayout's SlidingTabLayout (library not served in its support-library form):
// a scrolling row of title tabs bound to a support ViewPager; the selected tab follows the page, a
// tab tap turns the page, and each tab has a badge (MsgView) after its title.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(adapter.getPageTitle(i));
        }
        setViewPager(vp, titles);
    }

    /**
     * No checks here, unlike the library, which throws IllegalStateException when the ViewPager,
     * its adapter or the titles are null or empty, or when the title count differs from the page
     * count.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        vp.addOnPageChangeListener(this);
        mTabsContainer.removeAllViews();
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        for (String title : titles) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            TextView titleTv = new TextView(getContext());
            titleTv.setTextSize(15);
            titleTv.setText(title);
            tab.addView(titleTv);
            MsgView msgView = new MsgView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP;
            lp.leftMargin = pad / 5;
            tab.addView(msgView, lp);
            tab.setOnClickListener(this);
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        onPageSelected(vp.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        mViewPager.setCurrentItem(mTabsContainer.indexOfChild(v));
    }

    public void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView titleTv = (TextView) ((ViewGroup) mTabsContainer.getChildAt(i)).getChildAt(0);
            titleTv.setTextColor(i == position ? CommonTabLayout.COLOR_SELECTED : CommonTabLayout.COLOR_NORMAL);
            titleTv.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void showMsg(int position, int num) {
        UnreadMsgUtils.show(getMsgView(position), num);
    }

    public void showDot(int position) {
        UnreadMsgUtils.show(getMsgView(position), 0);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    private MsgView getMsgView(int position) {
        return (MsgView) ((ViewGroup) mTabsContainer.getChildAt(position)).getChildAt(1);
    }
}
