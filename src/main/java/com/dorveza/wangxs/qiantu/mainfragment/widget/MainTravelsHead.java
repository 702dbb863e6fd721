/*
 * Header view that holds a two-column staggered grid of travel posts and is fed one page at a
 * time. showListView appends items on load-more or replaces them on refresh, then ends the
 * matching refresh or load-more animation of the given SmartRefreshLayout. The constructor casts
 * its context to Activity, so the view must be created with an Activity context.
 */
package com.dorveza.wangxs.qiantu.mainfragment.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommTravelsAdapter;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.utils.MyDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MainTravelsHead extends LinearLayout {
    public RecyclerView lvData;
    public CommTravelsAdapter adapter;
    Activity activity;

    public MainTravelsHead(Context context) {
        this(context, null);
    }

    public MainTravelsHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTravelsHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws ClassCastException when the context is not an Activity.
        activity = (Activity) context;
        init();
    }


    public void init() {
        inflate(getContext(), R.layout.recycleview, this);
        lvData = findViewById(R.id.lv_data);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Adds 5dp of padding on every side of the grid, and the decoration below spaces the items
        // by 5dp.
        lvData.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5));
        lvData.addItemDecoration(new MyDecoration(DisplayUtil.dip2px(5)));
        lvData.setLayoutManager(manager);
        adapter=new CommTravelsAdapter();
        lvData.setAdapter(adapter);

    }



    public void showListView(List list, boolean isMore,SmartRefreshLayout refreshLayout) {
        if (list!=null&&list.size()>0){
            if (isMore){
                // Appends straight into the adapter's list, and the notifyDataSetChanged at the
                // end redraws the grid.
                adapter.getData().addAll(list);
                refreshLayout.finishLoadMore(true);
            }else {
                adapter.setNewData(list);
                refreshLayout.finishRefresh(true);
            }
        }else {
            // An empty or null load-more page leaves the existing items alone and only ends the
            // load-more animation.
            if (isMore){
                refreshLayout.finishLoadMore(true);
            }else {
                // An empty refresh passes the null or empty list to the adapter in place of the
                // old items.
                adapter.setNewData(list);
                refreshLayout.finishRefresh(true);
            }
        }
        adapter.notifyDataSetChanged();
    }


}
