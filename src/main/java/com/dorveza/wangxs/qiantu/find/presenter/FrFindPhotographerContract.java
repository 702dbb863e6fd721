package com.dorveza.wangxs.qiantu.find.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class FrFindPhotographerContract {
    public interface IView extends BaseContract.BaseView {
        /**
         * commWorksBeans is null when the presenter had no further page to request or the request
         * failed.
         */
        void showListView(List commWorksBeans, boolean isMore);
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);
    }
}
