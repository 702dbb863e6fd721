/*
 * Declares the my-activities view, which takes a page with a load-more flag and returns an int
 * through getType, and its paging presenter.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public interface FrMyActivitysContract {

    interface IView extends BaseContract.BaseView {

        void showListView(List list, boolean isMore);

        int getType();

    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpPagerList(boolean isMore);
    }
}
