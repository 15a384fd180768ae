/*
 * Runs a swipeable guide of four images, then sends the user to MainActivity when UserUtils
 * reports a login, or to LoginActivity otherwise. A ViewPager adapter builds one guide page per
 * image plus a trailing empty page, and a page indicator follows the pager. The screen is left
 * either by tapping a page's close view or by swiping from the last guide page toward the empty
 * one; both paths start the next screen and finish this one.
 */
package com.evribex.evribex.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.evribex.evribex.R;
import com.evribex.evribex.activity.login.LoginActivity;
import com.evribex.evribex.base.BaseActivity;
import com.evribex.evribex.utils.DebugLog;
import com.evribex.evribex.utils.UserUtils;
import com.rd.PageIndicatorView;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView mPageIndicatorView;

    /**
     * Guide images in page order; the adapter's page count uses this length and its position < 4
     * test assumes four entries.
     */
    private int[] imgRes = new int[]{R.drawable.guide1_android, R.drawable.guide2_android
            , R.drawable.guide3_android, R.drawable.guide4_android};

    private LayoutInflater mInflater;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        mInflater = LayoutInflater.from(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mPageIndicatorView.setViewPager(mViewpager);

        mViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One extra empty page after the guide images
                return imgRes.length + 1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {

                View view;
                // Positions 0 to 3 get a guide page; position 4, the extra page from getCount,
                // gets the empty layout.
                if (position < 4) {

                    // Inflated with a null parent and added by hand, because instantiateItem must
                    // put the page into the container itself and return it as the page's key.
                    view = mInflater.inflate(R.layout.layout_welcome, null);

                    ImageView imageView = view.findViewById(R.id.img_iv);
                    View closeView = view.findViewById(R.id.close_iv);
                    imageView.setImageResource(imgRes[position]);
                    container.addView(view);
                    closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UserUtils.isLogin()) {
                                startActivity(MainActivity.class);
                            } else {
                                startActivity(LoginActivity.class);
                            }
                            finish();
                        }
                    });
                    // Returning false consumes nothing, so touches go on to normal handling.
                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });
                } else {

                    view = mInflater.inflate(R.layout.welcome_empty, null);
                    container.addView(view);
                }

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page view itself was returned as the key, so it is the object removed here
                // and compared in isViewFromObject.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                DebugLog.i(position + ":" + positionOffset + ":" + positionOffsetPixels);

                // Swiping past the last guide page leaves the welcome screen, once, as close does
                if (position == 3 && positionOffset > 0.4 && !isFinishing()) {

                    // finish() makes isFinishing() true, so later scroll callbacks skip this
                    // block; for example an offset of 0.5 on position 3 while dragging toward the
                    // empty page triggers it, while 0.3 does not.
                    finish();
                    startActivity(UserUtils.isLogin() ? MainActivity.class : LoginActivity.class);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadData() {

    }
}
