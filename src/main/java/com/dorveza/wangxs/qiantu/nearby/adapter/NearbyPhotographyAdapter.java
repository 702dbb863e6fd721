/*
 * Supplies ViewPager pages from a list of NearbyPhotographyEntity. Each position gets a freshly
 * inflated card that shows the title, nickname, avatar, cover image, distance and certification
 * badge, plus a navigation button that opens a map at the entity's coordinates. Set the list with
 * setmDatas and the optional page listener with setListener before pages are built, because
 * instantiateItem reads both at creation time. getItemPosition returns POSITION_NONE, so each
 * notifyDataSetChanged makes the pager destroy and recreate every page.
 */
package com.dorveza.wangxs.qiantu.nearby.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.bean.NearbyPhotographyEntity;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.MapNaviUtils;
import com.dorveza.wangxs.qiantu.utils.MapUtils;

import java.util.List;

public class NearbyPhotographyAdapter extends PagerAdapter {

    /**
     * Read only inside instantiateItem through click, so pages built before setListener stay
     * without a page-click handler.
     */
    private IOnClickListener listener;
    public interface IOnClickListener {
        void onClick(int position);
    }

    private List<NearbyPhotographyEntity> mDatas;
    private boolean isLoop;
    private Activity activity;
    private int currentItem = -1;
    private int count = 0;

    public NearbyPhotographyAdapter(Activity activity) {
        isLoop = true;
        this.activity = activity;
    }

    public List<NearbyPhotographyEntity> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<NearbyPhotographyEntity> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Both are set only while super.notifyDataSetChanged runs, so code that runs during that call
     * can tell a refresh is in progress and see the count taken at its start.
     */
    boolean mDataSetChanging;
    int mChildCount;

    @Override
    public void notifyDataSetChanged() {
        mDataSetChanging = true;
        mChildCount = getCount();
        super.notifyDataSetChanged();
        mDataSetChanging = false;

    }




    /**
     * Returns 0 for a null or empty list and the list size otherwise; both branches of isLoop give
     * the same value, so three entities always yield three pages.
     */
    @Override
    public int getCount() {
        if(mDatas==null){
            return 0;
        }

        if(mDatas.size()==1){
            return mDatas.size();
        }else {
            if(mDatas.size()<1){
                return 0;
            }
            return isLoop ?mDatas.size():mDatas.size();
        }



    }

    /**
     * Inflated without a parent, so no layout params come from a container; instantiateItem
     * attaches the view itself.
     */
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_main_nearby_recyclerview, null);
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container.getContext());
        // With no data the blank card is still added and returned, so the pager always has a view
        // for the position.
        if (mDatas!=null&&mDatas.size()>0){
            //设置数据给child view
            NearbyPhotographyEntity bean = mDatas.get(position);
            TextView nearby_recyclerview_tv_title = view.findViewById(R.id.item_fragment_main_nearby_recyclerview_tv_title);
            TextView nearby_recyclerview_tv_username = view.findViewById(R.id.item_fragment_main_nearby_recyclerview_tv_username);
            nearby_recyclerview_tv_title.setText(bean.getTitle());
            nearby_recyclerview_tv_username.setText(bean.getNikename());
            ImageView iv_head = view.findViewById(R.id.item_fragment_main_nearby_recyclerview_iv_head);
            ImageView iv_cover = view.findViewById(R.id.item_fragment_main_nearby_recyclerview_iv_cover);
            ImageToolUtil.setCircleImage(activity, iv_head, bean.getHeadimage());
            if (bean.getCover_image()!=null&& !TextUtils.isEmpty(bean.getCover_image().getThumb_url())){
                AppContext.getInstance().setImageViewPath(bean.getCover_image().getThumb_url(),iv_cover);
            }else {
                AppContext.getInstance().setImageViewWithObject(R.drawable.default_pic,iv_cover);
            }
            // For entities whose getFirst is 0, a distance lookup for this position is started;
            // its result is not read here, so the text below uses whatever distance the bean holds
            // at this moment.
            if (bean.getFirst()==0){
                MapUtils.getDistance(activity,position,new LatLonPoint(bean.getLatitude(),bean.getLongitude()));
            }

            TextView tv_distance = view.findViewById(R.id.item_fragment_main_nearby_recyclerview_tv_distance);
            // A distance of exactly 0 is treated as unknown and shown as the unknown-distance text
            // instead of "0.0m".
            if (bean.getDistance()==0){
                tv_distance.setText("未知距离");
            }else {
                tv_distance.setText("距离我" + getDistance(bean.getDistance()));
            }
            ImageView iv_certification = view.findViewById(R.id.item_fragment_main_nearby_recyclerview_iv_certification);
            if (bean.getIs_sys()==0){
                iv_certification.setVisibility(View.GONE);
            }else {
                iv_certification.setVisibility(View.VISIBLE);
            }

            View nearby_iv_location = view.findViewById(R.id.item_fragment_main_nearby_recyclerview_bt_daohang);
            nearby_iv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens map navigation to this entity's coordinates and its address field,
                    // captured from the bean of this position.
                    MapNaviUtils.showMap(activity , bean.getLatitude() , bean.getLongitude() , bean.address);
                }
            });

        }


        click(view, position);
        container.addView(view);
        return view;
    }

    /**
     * Sets a whole-page listener only when one is registered; it reports the position the page was
     * created for.
     */
    public void click(View view, final int postion) {
        if (listener!=null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(postion);
                }
            });
        }


    }

    /**
     * Below 1000 the float is printed with "m", otherwise it is divided by 1000 and printed with
     * "km"; e.g. 850.0 gives "850.0m" and 2500.0 gives "2.5km".
     */
    private String getDistance(float distance){
        if(distance<1000){
            return distance+"m";
        }else {
            return distance/1000+"km";
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; the object is the view that method returned.
        container.removeView((View) object);

    }



    //因为返回的view都不一样，所以返回值设置为POSITION_NONE，也就是每次都更新
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is enough to match
        // them.
        return view==object;
    }

    public void setListener(IOnClickListener listener) {
        this.listener = listener;
    }


}
