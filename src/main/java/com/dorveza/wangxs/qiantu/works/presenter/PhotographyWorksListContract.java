/*
 * Declares the contract for a list-launched photo-work pager. The presenter fetches a work by id
 * for a page index, and the view shows the result at that index and exposes its adapter and pager.
 */
package com.dorveza.wangxs.qiantu.works.presenter;

import android.support.v4.view.ViewPager;

import com.dorveza.wangxs.qiantu.adapter.ViewPagerAdpter;
import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;

public interface PhotographyWorksListContract {
    interface IPresenter<T> extends BaseContract.BasePresenter<T>{
        // 请求详细数据列表
        void httpWorksInfo(String id, int index);


    }
    interface IView extends BaseContract.BaseView{

        // 显示数据
        void show(CommWorksBean bean, int index);


        ViewPagerAdpter getAdapter();

        ViewPager getViewPager();
    }
}
