/*
 * Contract for the activity list screen: the presenter pages activities for a mall_id and hands
 * each page to showListView, flagged as either a refresh or a load-more.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public interface FrActivityContract {
    public interface IView extends BaseContract.BaseView {
        void showListView( List mList, boolean isLoadMore );
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList( boolean isLoadMore, String mall_id );
    }
}
