/*
 * Pages through a list of image URLs as zoomable PhotoViews sized to the window, and reports
 * single and double taps to listeners. Pages removed in destroyItem go into a pool that
 * instantiateItem draws from first, so a PhotoView is created and configured only when the pool is
 * empty. setData must run before the pager asks for a count, since data starts null.
 * setPrimaryItem records the page on screen for getPrimaryItem.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorveza.wangxs.qiantu.utils.CollectionsUtils;
import com.dorveza.wangxs.qiantu.utils.ImageToolUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnClickListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片详情轮播视图
 */

public class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {


    private List<String> data;
    private Context context;
    /**
     * Sized to the window at construction and shared by every page created.
     */
    private LinearLayout.LayoutParams lp1;
    /**
     * Pool of detached pages waiting to be reused.
     */
    private ArrayList<PhotoView> views;
    private View mCurrentView;

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager passes the object that instantiateItem returned, so this is the PhotoView now
        // on screen.
        mCurrentView = (View) object;
        super.setPrimaryItem(container, position, object);
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    public void setData(List<String> data) {
        // Null or empty input installs an empty list and leaves the pool alone; non-empty input
        // creates the pool on first use or clears it.
        if (CollectionsUtils.isEmpty(data)) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
            if (views == null) {
                views = new ArrayList<>();
            } else {
                views.clear();
            }
        }
    }

    public ImagePagerAdapter(Context context) {
        this.context = context;
        int width = WindowUtil.getWindowWidth(context);
        int height = WindowUtil.getWindowHeight(context);
        lp1 = new LinearLayout.LayoutParams(width, height);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The detached page goes back to the pool instead of being dropped.
        PhotoView view = (PhotoView) object;
        container.removeView(view);
        views.add(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView imgView = null;
        // Takes the first pooled view, if any; a reused view keeps the layout and tap listener set
        // when it was created.
        if (!CollectionsUtils.isEmpty(views)) {
            imgView = views.remove(0);
        }
        if (imgView == null) {
            imgView = new PhotoView(context);
            //给imageView设置好布局参数
            imgView.setLayoutParams(lp1);
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgView.postOnAnimation(null);
            imgView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                    if (onClickListener != null) {
                        // Both listeners receive null as the view argument.
                        onClickListener.onClick(null);
                    }
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent motionEvent) {
                    if (onDoubleClickListener != null) {
                        onDoubleClickListener.onClick(null);
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                    return true;
                }
            });
        }
        String imageUrl = data.get(position);
        // Every page loads its URL here, so a pooled view shows the image of its new position.
        ImageToolUtil.setRectNoneImage((Activity) context, imgView, imageUrl);
        //将新生成的图片添加到容器中
        container.addView(imgView);

        return imgView;
    }


    /**
     * 设置Item项点击监听
     */
    public IOnClickListener onDoubleClickListener;
    public IOnClickListener onClickListener;


    /**
     * The listener passed here runs on a double tap; setOnClickListener's runs on a confirmed
     * single tap.
     */
    public void setOnDoubleClickListener(IOnClickListener onItemClickListener) {
        this.onDoubleClickListener = onItemClickListener;
    }

    public void setOnClickListener(IOnClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View view) {
    }
}
