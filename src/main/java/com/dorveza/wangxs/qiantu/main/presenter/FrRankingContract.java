/*
 * Contract for one ranking list: the presenter fetches a ranking by numeric type, and the view
 * gets the whole list in a single call, with no paging.
 */
package com.dorveza.wangxs.qiantu.main.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class FrRankingContract {

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpList(int type);
    }


    public interface IView extends BaseContract.BaseView {

        /**
         * A raw List; FrRankingPresenter passes UserBean items.
         */
        void showListView(List list);
    }
}
