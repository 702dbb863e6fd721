/*
 * Contract between the travels fragment and its presenter: the presenter loads pages on request,
 * and the view receives each list with its isMore flag.
 */
package com.dorveza.wangxs.qiantu.find.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class FrFindTravelsContract {
    public interface IView extends BaseContract.BaseView {
        void showListView(List travelsBeans, boolean isMore);
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);
    }
}
