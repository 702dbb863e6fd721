/*
 * Shows recommended-follow cards in a ViewPager that loops by padding the list with a copy of the
 * last card before the first and a copy of the first after the last. Callers set the images,
 * loader, listener and flags, then call start(), which builds the adapter and schedules
 * auto-advance; nothing is rebuilt until start() runs again. A page-change listener snaps the
 * pager from either padding page to the matching real page once scrolling stops, and
 * toRealPosition maps pager positions back to card indexes for binding and clicks.
 */
package com.dorveza.wangxs.qiantu.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐关注卡片轮播。首尾各多一页用于循环，第i张卡片在位置i+1
 */
public class BannerFocus extends FrameLayout {
    private final ViewPager viewPager;
    private List<FocusBean> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private IOnClickListener listener;
    /**
     * When false the inner pager consumes no touches, yet auto-play and setCurrentItem still move
     * it.
     */
    private boolean canScroll = true;
    private boolean autoPlay = true;

    public interface IOnClickListener {
        void onClick(int index, View view);
    }

    /**
     * Advances one page and reposts itself every 3000 ms; the padding page lets it run past the
     * last card, and the idle snap then returns it to page 1.
     */
    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            postDelayed(this, 3000);
        }
    };

    public BannerFocus(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return canScroll && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return canScroll && super.onTouchEvent(ev);
            }
        };
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Acts only at rest and only when padding exists: page 0 is the last card's copy,
                // so it jumps to count, and page count+1 is the first card's copy, so it jumps to
                // 1, without animation so the swap is unseen.
                int count = images.size();
                if (state != ViewPager.SCROLL_STATE_IDLE || count < 2) return;
                if (viewPager.getCurrentItem() == 0) viewPager.setCurrentItem(count, false);
                else if (viewPager.getCurrentItem() == count + 1) viewPager.setCurrentItem(1, false);
            }
        });
    }

    public void setCanReScoll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnClickListener(IOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list becomes empty, which gives an adapter with zero pages.
     */
    public void setImages(List<FocusBean> images) {
        this.images = images == null ? new ArrayList<FocusBean>() : images;
    }

    /**
     * Takes a pager position, not a card index: with two or more cards, card i sits at position
     * i+1.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item, false);
    }

    public void start() {
        viewPager.setAdapter(new FocusAdapter());
        // With padding, position 1 is the first real card; a single card has no padding and sits
        // at 0.
        viewPager.setCurrentItem(images.size() > 1 ? 1 : 0, false);
        // Clears any pending advance so repeated start() calls never stack two timers.
        removeCallbacks(play);
        if (autoPlay && images.size() > 1) postDelayed(play, 3000);
    }

    /**
     * With count 3, positions 0..4 map to 2, 0, 1, 2, 0, so the padding pages reuse the last and
     * first cards; below two cards positions already are indexes.
     */
    private int toRealPosition(int position) {
        int count = images.size();
        return count < 2 ? position : (position - 1 + count) % count;
    }

    private class FocusAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Two extra pages only when looping: 3 cards give 5 pages, 1 card gives 1.
            return images.size() < 2 ? images.size() : images.size() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Both padding copies report the same index as the card they mirror.
            final int index = toRealPosition(position);
            FocusBean bean = images.get(index);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_banner_focus, container, false);
            ImageView ivCover = view.findViewById(R.id.ivCover);
            ImageView ivHead = view.findViewById(R.id.ivHead);
            if (imageLoader != null) imageLoader.displayImage(getContext(), bean.image, ivCover);
            ImageToolUtil.setCircleImage(getContext(), ivHead, bean.avatar);
            ((TextView) view.findViewById(R.id.tvNickName)).setText(bean.nickname);
            View tvFocus = view.findViewById(R.id.tvFocus), tvFocused = view.findViewById(R.id.tvFocused);
            tvFocus.setVisibility(bean.has_follow == 1 ? GONE : VISIBLE);
            tvFocused.setVisibility(bean.has_follow == 1 ? VISIBLE : GONE);
            // All four views share one listener; the caller tells them apart by the view passed
            // with the index.
            OnClickListener click = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClick(index, v);
                }
            };
            ivCover.setOnClickListener(click);
            ivHead.setOnClickListener(click);
            tvFocus.setOnClickListener(click);
            tvFocused.setOnClickListener(click);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
