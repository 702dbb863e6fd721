/*
 * Contract for another user's travels list: the presenter loads pages on request, and the view
 * receives each page's records and the isMore flag.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;

import java.util.List;

public class FrOtherTravelsContract {
    public interface IView extends BaseContract.BaseView {
        void showListView(List<CommWorksBean> records, boolean isMore);
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);
    }
}
