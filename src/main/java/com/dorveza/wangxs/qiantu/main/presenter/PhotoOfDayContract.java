/*
 * Contract for the today's-recommendation list: one fetch with no paging, and a view that receives
 * NearbyDetailsBean.NearbyBean items.
 */
package com.dorveza.wangxs.qiantu.main.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;

import java.util.List;

public class PhotoOfDayContract {

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpPhotoOfDay();
    }


    public interface IView extends BaseContract.BaseView {

        void showListView(List<NearbyDetailsBean.NearbyBean> list);
    }
}
