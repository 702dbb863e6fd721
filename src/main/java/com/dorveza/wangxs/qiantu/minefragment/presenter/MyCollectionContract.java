package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

/**
 * MVP 接口
 */
public interface MyCollectionContract {

    /**
     * list is null when the presenter has no further page to load or the request failed.
     */
    interface IView extends BaseContract.BaseView {
        void showListView(List list, boolean isMore);
    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);

        /**
         * Only stores the category. It takes effect on the next list request.
         */
        void setClassify(int i);
    }
}
