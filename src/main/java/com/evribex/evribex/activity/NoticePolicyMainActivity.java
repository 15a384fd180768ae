/*
 * Hosts two tabs, titled from titles, in a ViewPager linked to a SlidingTabLayout, with a
 * NoticePolicyFragment on each page. initData reads the starting tab from the "id" intent extra,
 * and initView builds the pager and then switches to that tab. The filter button opens
 * FilterActivity.
 */
package com.evribex.evribex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.fragment.NoticePolicyFragment;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 公告政策
 */
public class NoticePolicyMainActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private String[] titles = new String[]{"公告", "政策"};
    private VpAdapter mAdapter;
    /**
     * Index of the tab to open first; 0 when the launching intent has no "id" extra.
     */
    private int mPos;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_main;
    }

    @Override
    protected void initData() {
        mPos = getIntent().getIntExtra("id", 0);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new VpAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        // A limit equal to the page count (2) keeps both fragments alive while switching tabs.
        mViewpager.setOffscreenPageLimit(titles.length);
        mTabLayout.setViewPager(mViewpager, titles);
        // Posting defers setCurrentTab until after initView returns, so the tab layout is already
        // tied to the pager when mPos is applied.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.setCurrentTab(mPos);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.filter_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_tv:
                Intent intent = new Intent(mContext, FilterActivity.class);
                startActivity(intent);
                break;
        }
    }

    private class VpAdapter extends FragmentPagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments take a 1-based value: tab 0 gets 1 and tab 1 gets 2.
            return NoticePolicyFragment.newInstance(position+1);
        }
    }
}
