/*
 * Pairs the recommended-photographer list view, which takes a page of items and whether it is a
 * load-more, with a presenter that asks for a refresh or the next page.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class RecommendPhotographerContract {

    public interface IView extends BaseContract.BaseView {
        void showListView(List list, boolean isMore);
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpPagerList(boolean isMore);

    }
}
