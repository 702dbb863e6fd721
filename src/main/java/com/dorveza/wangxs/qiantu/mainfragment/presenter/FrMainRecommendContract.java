/*
 * Declares the recommend view, which takes a page, a load-more flag and the frequency value used,
 * and its presenter, which pages the list.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class FrMainRecommendContract {

    public interface IView extends BaseContract.BaseView {

        void showListView(List list, boolean isMore, int frequency);
    }


    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpPagerList(boolean isMore);
    }
}
