/*
 * Supplies an endlessly looping banner of nearby entries to a ViewPager. With two or more entries
 * it reports 5000 pages and maps each page index back onto the list through toRealPosition.
 * instantiateItem inflates a page, binds the cover and VIP badge, and wires clicks.
 * notifyDataSetChanged raises a flag that ScaleTransformerNew reads, and makes getItemPosition
 * discard the pages held so they are rebuilt from the new list.
 */
package com.dorveza.wangxs.qiantu.views.viewpager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<NearbyDetailsBean.NearbyBean> mDatas;
    private boolean isLoop = true;
    private int currentItem = -1;
    private int count = 0;

    public List<NearbyDetailsBean.NearbyBean> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<NearbyDetailsBean.NearbyBean> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * True only while super.notifyDataSetChanged runs, so page transforms can be skipped during
     * the rebuild.
     */
    boolean mDataSetChanging;
    /**
     * Countdown of pages still to be reported as removed, set to getCount() before each rebuild.
     */
    int mChildCount;

    @Override
    public void notifyDataSetChanged() {
        mDataSetChanging = true;
        mChildCount = getCount();
        super.notifyDataSetChanged();
        mDataSetChanging = false;
    }

    @Override
    public int getItemPosition(Object object) {
        // ViewPager asks this for each page it holds during notifyDataSetChanged; while the
        // countdown lasts each answer is POSITION_NONE, so the page is destroyed and instantiated
        // again.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public static final int NUM = 5000;

    @Override
    public int getCount() {
        if (mDatas == null)
            return 0;
        if (mDatas.size() == 1)
            return mDatas.size();
        if (mDatas.size() < 1)
            return 0;
        return isLoop ? NUM : mDatas.size();
    }

    /**
     * In loop mode page 1 shows item 0: with 3 items, page 0 gives (0-1+3)%3 = 2 and page 4 gives
     * 0. The list size is also stored in count.
     */
    private int toRealPosition(int position) {
        count = mDatas.size();
        int realPosition = isLoop ? (position - 1 + count) % count : (position + count) % count;
        return realPosition < 0 ? realPosition + count : realPosition;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public boolean isDataSetChanging() {
        return mDataSetChanging;
    }

    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_nearby_head, null);
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container.getContext());
        if (mDatas != null && mDatas.size() > 0) {
            ImageView ivPhoto = view.findViewById(R.id.ivPhoto);
            ImageToolUtil.setCenterCropImage((Activity) container.getContext(), ivPhoto, mDatas.get(toRealPosition(position)).cover_image);
            ImageView ivVip = view.findViewById(R.id.ivVip);
            // The badge shows only when is_contract equals 1.
            if (mDatas.get(toRealPosition(position)).is_contract == 1) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
        }
        click(view, position);
        container.addView(view);
        return view;
    }

    /**
     * The listener is captured when the page is built, so setListener must come before pages are
     * instantiated; it receives the virtual page index and the list index.
     */
    public void click(View view, final int position) {
        if (listener != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(position, toRealPosition(position));
                }
            });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, matched by identity in isViewFromObject.
        container.removeView((View) object);
    }

    private IOnClickListener listener;

    public void setListener(IOnClickListener listener) {
        this.listener = listener;
    }

    public interface IOnClickListener {
        void onClick(int position, int realPosition);
    }

}
