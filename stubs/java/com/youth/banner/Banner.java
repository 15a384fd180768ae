// Stand-in for Banner 1.4 (com.youth.banner 1.4 not served): image pages in a support ViewPager,
// loaded through the ImageLoader, with the current title and dots in a bottom bar, auto play every
// delay, and page taps reported to OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages do not loop here. Auto play wraps from the last image back to the first through
 * setCurrentItem, where the library pads the adapter with extra pages for endless scrolling.
 * Touching the banner also does not pause auto play here, unlike the library.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener, Runnable {
    private final ViewPager mViewPager;
    private final LinearLayout mBar;
    private final TextView mTitleTv;
    private final LinearLayout mIndicator;
    private int mBannerStyle = 1;
    private int mDelayTime = 2000;
    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.addOnPageChangeListener(this);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = dp(10);
        mBar = new LinearLayout(context);
        mBar.setGravity(Gravity.CENTER);
        mBar.setBackgroundColor(0x44000000);
        mBar.setPadding(pad, pad / 2, pad, pad / 2);
        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(Color.WHITE);
        mTitleTv.setSingleLine();
        mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        mBar.addView(mTitleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mIndicator = new LinearLayout(context);
        mBar.addView(mIndicator);
        addView(mBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** 0 none, 1 dots, 2 number, 3 number + title, 4 dots + title, 5 dots + title inside. */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    /** 5 left, 6 centre, 7 right: where the dots sit when no title is shown. */
    public Banner setIndicatorGravity(int type) {
        mBar.setGravity(Gravity.CENTER_VERTICAL | (type == 5 ? Gravity.LEFT : type == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner start() {
        boolean titled = mBannerStyle >= 3;
        mTitleTv.setVisibility(titled ? VISIBLE : GONE);
        // No page number is ever drawn, so style 2 shows nothing and style 3 shows only the title.
        // In the library these styles show a current/total count.
        mIndicator.setVisibility(mBannerStyle == 1 || mBannerStyle >= 4 ? VISIBLE : GONE);
        mIndicator.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            View dot = new View(getContext());
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            dot.setBackground(bg);
            mIndicator.addView(dot, lp);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mImageLoader != null) {
                    mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        onPageSelected(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(this);
        if (mImages.size() > 1) {
            postDelayed(this, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (mImages.size() > 1) {
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size());
            postDelayed(this, mDelayTime);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mTitleTv.setText(mTitles != null && position < mTitles.size() ? mTitles.get(position) : "");
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((GradientDrawable) mIndicator.getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
