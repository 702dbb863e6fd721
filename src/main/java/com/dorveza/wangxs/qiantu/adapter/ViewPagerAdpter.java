/*
 * Pages through a caller-supplied list of ready-made views: it adds the view at a position to the
 * pager when asked and removes it when destroyed. Views are never recreated, so each keeps its
 * state across paging.
 */
package com.dorveza.wangxs.qiantu.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdpter extends PagerAdapter {
	
	List<View> imgList;
	
	/**
	 * Creates an empty list on first access, so callers can add views to the returned list
	 * directly.
	 */
	public List<View> getList(){
		if(imgList == null){
			imgList = new ArrayList<>();
		}
		return imgList;
	}
	
	/**
	 * Null is replaced by an empty list, so getCount and getList stay non-null afterwards.
	 */
	public void setList(List<View> imgList){
		if(imgList == null){
			this.imgList = new ArrayList<>();
		}else{
			this.imgList = imgList;
		}
	}
	
	public ViewPagerAdpter(List<View> imgList) {
		super();
		this.imgList = imgList;
	}
	
	/**
	 * Leaves the list null until setList or getList creates one; getCount reports zero meanwhile.
	 */
	public ViewPagerAdpter() {
		super();
	}

	@Override
	public int getCount() {
		if(imgList == null){
			return 0;
		}
		return imgList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(imgList.get(position));
		// The returned view is the same instance added above, which isViewFromObject matches by
		// identity.
		return imgList.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}
	
	
}
