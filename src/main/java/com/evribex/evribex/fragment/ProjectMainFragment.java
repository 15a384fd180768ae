/*
 * Hosts two ProjectListFragment pages under a sliding tab strip, plus a filter label that opens
 * the project filter screen. The pager adapter turns each tab position into the list type, so
 * position 0 shows the full list and position 1 shows the followed list. The titles array fixes
 * both the number of tabs and their labels.
 */
package com.evribex.evribex.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.ProjectFilterActivity;
import com.evribex.evribex.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 项目主页面
 */

public class ProjectMainFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private VpAdapter mAdapter;
    private String[] titles = {"全部", "关注"};

    public static ProjectMainFragment newInstance() {
        ProjectMainFragment projectFragment = new ProjectMainFragment();
        return projectFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_project;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mAdapter = new VpAdapter(getChildFragmentManager());
        mViewpager.setAdapter(mAdapter);
        // The off-screen limit equals the page count, so both list pages stay alive across tab
        // switches and keep their loaded rows and page position.
        mViewpager.setOffscreenPageLimit(titles.length);
        mTabLayout.setViewPager(mViewpager, titles);
    }

    private void goToFilter() {
        Intent intent = new Intent(mContext, ProjectFilterActivity.class);
        startActivity(intent);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.filter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_tv:
                goToFilter();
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
            // The position is passed as the type argument. Adding a title adds a page whose type
            // is its index, and every index other than 0 loads the followed list.
            return ProjectListFragment.newInstance(position);
        }
    }
}
