/*
 * Feeds a ViewPager with photo pages from a list of NearbyBean. With two or more items it reports
 * NUM pages and maps each page index to an item with toRealPosition, so the same photos repeat
 * across pages; one item gives one page and null or empty gives none. notifyDataSetChanged records
 * the current page count so getItemPosition reports that many existing pages as POSITION_NONE,
 * making the pager rebuild them through destroyItem and instantiateItem.
 */
package com.dorveza.wangxs.qiantu.main.adapter;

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

public class PhotoOfDayPagerAdapter extends PagerAdapter {

    public static final int NUM = 5000;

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

    boolean mDataSetChanging;
    int mChildCount;

    @Override
    public void notifyDataSetChanged() {
        // The flag is true only while the base notification runs, which isDataSetChanging exposes
        // to callers.
        mDataSetChanging = true;
        mChildCount = getCount();
        super.notifyDataSetChanged();
        mDataSetChanging = false;

    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        if (mDatas == null) {
            return 0;
        } else if (mDatas.size() == 1) {
            return mDatas.size();
        } else if (mDatas.size() < 1) {
            return 0;
        } else {
            if (isLoop) {
                return NUM;
            } else {
                return mDatas.size();
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }


    private int toRealPosition(int position) {
        count = mDatas.size();
        int realPosition;
        if (isLoop) {
            // Looping shifts by one page: with 3 items, page 0 maps to item 2, page 1 to item 0
            // and page 4 to item 0.
            realPosition = (position - 1 + count) % count;
        } else {
            realPosition = (position + count) % count;
        }
        // Java's % keeps the sign of the left operand, so a negative remainder is moved back into
        // 0..count-1.
        return realPosition < 0 ? realPosition + count : realPosition;
    }

    public boolean isDataSetChanging() {
        return mDataSetChanging;
    }

    public View createView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_of_day, null);
        return view;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = createView(container.getContext());

        // Image loading is skipped when there is no data, though the page view is still added.
        if (mDatas != null && mDatas.size() > 0) {
            ImageView ivPhoto = view.findViewById(R.id.ivPhoto);

            ImageToolUtil.setRectNoneImage((Activity) container.getContext(), ivPhoto, mDatas.get(toRealPosition(position)).url);

        }

        click(view, position);
        container.addView(view);
        return view;
    }

    public void click(View view, final int position) {
        // A page gets a click handler only if a listener was set before the page was created.
        if (listener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(position, toRealPosition(position));
                }
            });
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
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
