// Working replacement of the Banner 1.4 library (com.youth.banner) for this app.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

// A pager over the images with a text indicator: style 1 draws dots, other non-zero styles "n/N".
// The page at the blur position is drawn by the loader's displayLast and its click goes to the
// IOnClickListener; every other page click goes to the OnBannerListener.
public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final TextView mIndicator;
    private final SparseArray<View> mPages = new SparseArray<>();
    private List<?> mImages = new ArrayList<>();
    private ImageLoader mLoader;
    private OnBannerListener mBannerListener;
    private IOnClickListener mClickListener;
    private ViewPager.OnPageChangeListener mPageListener;
    private int mStyle = 1, mBlurPosition = -1, mDelay = 2000;
    private boolean mAutoPlay = true, mScrollable = true;

    /**
     * Keeps running while the banner is being touched, unlike the library, which stops auto play
     * on a press and restarts it on release.
     */
    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            // After the last page this scrolls back across the others to page 0, unlike the
            // library, which pads the pager with copies of the end pages so the loop runs on
            // forward.
            if (mImages.size() > 1) mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
            postDelayed(this, mDelay);
        }
    };

    public interface IOnClickListener {
        void onClick(int position);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return mScrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return mScrollable && super.onTouchEvent(ev);
            }
        };
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setShadowLayer(2, 0, 0, Color.BLACK);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (mPageListener != null) mPageListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator();
                if (mPageListener != null) mPageListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageListener != null) mPageListener.onPageScrollStateChanged(state);
            }
        });
    }

    public Banner setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        mLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mBannerListener = listener;
        return this;
    }

    public void setOnClickListener(IOnClickListener listener) {
        mClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageListener = listener;
    }

    public Banner setBannerStyle(int style) {
        mStyle = style;
        return this;
    }

    // 5 left, 7 right, anything else centred.
    public Banner setIndicatorGravity(int gravity) {
        ((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | (gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mIndicator.requestLayout();
        return this;
    }

    public void goneIndicator() {
        mStyle = 0;
        showIndicator();
    }

    public void setBlurPosition(int position) {
        mBlurPosition = position;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delay) {
        mDelay = delay;
        return this;
    }

    public Banner setCanReScoll(boolean scrollable) {
        mScrollable = scrollable;
        return this;
    }

    public Banner setViewPagerIsScroll(boolean scrollable) {
        mScrollable = scrollable;
        return this;
    }

    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mPager.setCurrentItem(item);
    }

    public View getCurrentImage() {
        return mPages.get(mPager.getCurrentItem());
    }

    public Banner start() {
        mPages.clear();
        mPager.setAdapter(new PagerAdapter() {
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
                View page = mLoader.createView(getContext(), position);
                if (page instanceof ImageView) {
                    if (position == mBlurPosition) mLoader.displayLast(getContext(), mImages.get(position), (ImageView) page);
                    else mLoader.displayImage(getContext(), mImages.get(position), (ImageView) page);
                }
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == mBlurPosition) {
                            if (mClickListener != null) mClickListener.onClick(position);
                        } else if (mBannerListener != null) {
                            mBannerListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mPages.put(position, page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                mPages.remove(position);
            }
        });
        showIndicator();
        // the new adapter starts at page 0 without a page change: the page listener is told of it
        if (mPageListener != null) mPageListener.onPageSelected(mPager.getCurrentItem());
        if (mAutoPlay) startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(mPlay);
        postDelayed(mPlay, mDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay && mPager.getAdapter() != null) startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }

    private void showIndicator() {
        int count = mImages.size(), current = mPager.getCurrentItem();
        mIndicator.setVisibility(mStyle == 0 || count < 2 ? GONE : VISIBLE);
        // Styles 4 and 5 land here as numbers, and no style shows titles, unlike the library,
        // where those styles draw dots beside a title.
        if (mStyle != 1) {
            mIndicator.setText((current + 1) + "/" + count);
            return;
        }
        StringBuilder dots = new StringBuilder();
        // Dots are characters in one text line, unlike the library, which adds an image view for
        // each dot.
        for (int i = 0; i < count; i++) dots.append(i == current ? '●' : '○');
        mIndicator.setText(dots);
    }
}
