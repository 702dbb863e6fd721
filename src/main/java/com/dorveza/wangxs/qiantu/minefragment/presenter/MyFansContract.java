package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

/**
 * MVP 接口
 */
public interface MyFansContract {

    interface IView extends BaseContract.BaseView {
        /**
         * list is null when the presenter has no further page to load or the request failed.
         */
        void showListView(List list, boolean isMore);
    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);
    }
}
