/*
 * Connects the collected-photos list to its presenter: httpPagerList either reloads from page one
 * or fetches the next page, and showListView receives the records with that same flag.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;

import java.util.List;

public class FrMyCollectPhotoContract {
    public interface IView extends BaseContract.BaseView{
        void showListView(List<CommWorksBean> records,boolean isMore);
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);
    }
}
