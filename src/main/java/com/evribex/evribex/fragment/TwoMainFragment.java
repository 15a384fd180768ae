/*
 * Hosts three tabbed news pages in a ViewPager linked to a sliding tab strip, and lets other
 * screens switch between them through the event bus. initView sets up the pager, then its adapter,
 * then the tab strip, in that order, because the strip needs the pager's adapter to build its
 * tabs. The adapter builds each page's fragment from its position and uses mTitles for both the
 * page count and the tab titles, so the two must stay in step. onMessageEvent runs on the main
 * thread, selects a tab, and can pass a further selection on as an OpinionEvent.
 */
package com.evribex.evribex.fragment;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evribex.evribex.R;
import com.evribex.evribex.base.BaseEventFragment;
import com.evribex.evribex.event.MessageEvent;
import com.evribex.evribex.event.OpinionEvent;
import com.flyco.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 舆情、解读、公告资讯主界面
 * */
public class TwoMainFragment extends BaseEventFragment {
    @BindView(R.id.media_layout)
    LinearLayout mMediaLayout;
    @BindView(R.id.media_num_tv)
    TextView     mMediaNumTv;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.news_vp)
    ViewPager mViewPager;

    /**
     * The order matches getItem: index 0 pairs with OpinionMainFragment, 1 with DeepReadFragment
     * and 2 with InfoMainFragment.
     */
    private String[] mTitles = {"最新舆情", "深度解读", "公告资讯"};

    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initView() {
        // A limit equal to the tab count (3) keeps every other page alive while the user swipes,
        // so pages are not destroyed and rebuilt.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(new VpAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if(message == null){
            return;
        }
        //切换到本页对应的Tab
        if(message.pos == 1) {
            // Only pos 1 targets this screen. A null pager means the views are not bound, and then
            // the whole event is dropped, thirdPos included. Example: pos 1, subPos 2, thirdPos 0
            // shows the third tab and posts nothing, while thirdPos 3 would also post
            // OpinionEvent(3).
            if (mViewPager != null) {
                mViewPager.setCurrentItem(message.subPos);
                if(message.thirdPos != 0) {
                    OpinionEvent event = new OpinionEvent(message.thirdPos);
                    EventBus.getDefault().post(event);
                }
            }
        }
    }


    private class VpAdapter extends FragmentStatePagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 yields InfoMainFragment, and a new instance is made
            // each time the adapter asks for a page.
            return position == 0 ? OpinionMainFragment.newInstance() : (position == 1 ?
                    DeepReadFragment.newInstance() : InfoMainFragment.newInstance());
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager stores no saved page states for this adapter in its
            // own instance state.
            return null;
        }
    }
}
