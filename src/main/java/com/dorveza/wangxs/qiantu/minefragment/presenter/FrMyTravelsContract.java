/*
 * Contract for the user's own travels list: the presenter requests a first or next page, and the
 * view receives the records with the matching isMore flag.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;

import java.util.List;

public class FrMyTravelsContract {
    public interface IView extends BaseContract.BaseView{
        void showListView(List<CommWorksBean> records,boolean isMore);
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);
    }
}
