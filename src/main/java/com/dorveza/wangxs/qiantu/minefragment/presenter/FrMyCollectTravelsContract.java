/*
 * Declares a travels list whose paging is driven by isMore and a type selector, plus a separate
 * httpVipData request that also takes a type; records arrive as an untyped list.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class FrMyCollectTravelsContract {
    public interface IView extends BaseContract.BaseView {
        void showListView(List records, boolean isMore);
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore, int type);

        void httpVipData(int type);
    }
}
