/*
 * Feeds a looping cover-image banner to a ViewPager, reporting 5000 pages for two or more entries
 * and mapping each page onto the list through toRealPosition. Each page is inflated from
 * item_banner_pager, shows its raw page index as text, loads the cover of the mapped entry and
 * gets the click callback. There is no getItemPosition override, so ViewPager's default keeps
 * existing pages on notifyDataSetChanged.
 */
package com.dorveza.wangxs.qiantu.views.viewpager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;

import java.util.List;

public class BannerPagerAdapter2 extends PagerAdapter {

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
     * With 4 items, page 0 maps to (0-1+4)%4 = 3 and page 5 to 0; the size is also stored in
     * count.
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

    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_pager, null);
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container.getContext());

        ImageView imageView = view.findViewById(R.id.ivCover);
        TextView tvText = view.findViewById(R.id.tvText);
        tvText.setText("" + position);
        // The view joins the container before its image is loaded, so it is attached even when the
        // list is empty.
        container.addView(view);
        if (mDatas != null && mDatas.size() > 0) {
            // The cast needs the container to sit in an Activity context.
            ImageToolUtil.setCenterCropImage((Activity) container.getContext(), imageView, mDatas.get(toRealPosition(position)).cover_image);
        }
        click(view, position);
        return view;
    }

    /**
     * Only pages built after setListener get a click handler; it reports the page index and the
     * mapped list index.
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
