/*
 * Declares the contract between a photo-work detail pager's presenter and its view. The presenter
 * fetches a work by id, and the view shows it with a follow-on flag and exposes its pager and
 * adapter.
 */
package com.dorveza.wangxs.qiantu.works.presenter;

import android.support.v4.view.ViewPager;

import com.dorveza.wangxs.qiantu.adapter.ViewPagerAdpter;
import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;

public interface PhotographyWorksContract {
    interface IPresenter<T> extends BaseContract.BasePresenter<T>{
        // 请求详细数据列表
        void httpWorksInfo(String id, boolean isUpdate);


    }
    interface IView extends BaseContract.BaseView{

        // 显示数据
        void show(CommWorksBean bean, boolean isNext);


        ViewPagerAdpter getAdapter();

        ViewPager getViewPager();
    }
}
