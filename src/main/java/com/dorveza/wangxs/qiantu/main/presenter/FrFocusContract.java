package com.dorveza.wangxs.qiantu.main.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.mainfragment.adapter.CommAdapter;

import java.util.List;

public class FrFocusContract {

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpPagerList(boolean isMore);
    }


    public interface IView extends BaseContract.BaseView {

        /**
         * list is null when no further page exists or the request failed. isMore tells append from
         * replace.
         */
        void showListView(List list,boolean isMore);

        CommAdapter getAdapter();
    }
}
