/*
 * Pairs a view that shows or hides progress and reports two int values with a presenter that
 * uploads, adds a picked path, publishes and handles failure.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

public interface PublicTravels2Contract {
    interface IView extends BaseContract.BaseView {
        void showProgress();
        void hideProgress();
        int getMode();
        int getUp();
    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void publicTravelsUpPhoto();
        void itemChange(String path);
        void publicTravels();
        void publicFail();
    }
}
