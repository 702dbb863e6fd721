/*
 * Declares the newest-content view, which takes one unpaged list, and its presenter, which loads
 * that list with an optional item placed in front.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;

import java.util.List;

public class FrMainNewestContract {

    public interface IView extends BaseContract.BaseView {

        void showListView(List list);
    }


    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpNewestList(CommWorksBean bean);
    }
}
