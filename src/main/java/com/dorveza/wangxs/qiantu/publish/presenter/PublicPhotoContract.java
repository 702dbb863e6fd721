/*
 * Declares the contract between a photo publishing screen and its presenter. The view exposes
 * title and type text views, its photo adapter, scrolling and a progress indicator, and the
 * presenter handles publishing, failure, the next step, a close popup and item changes.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.main.CommImageBean;
import com.dorveza.wangxs.qiantu.publish.adapter.PublicPhotoAdapter;
import com.dorveza.wangxs.qiantu.views.CustomSuperTextView;

public interface PublicPhotoContract {
    interface IView extends BaseContract.BaseView {
        CustomSuperTextView getStvTitle();

        PublicPhotoAdapter getAdapter();

        void scrollToTop();

        CustomSuperTextView getStvType();

        void showProgress();
        void hideProgress();

        int regeocodeIndex(CommImageBean bean);

    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void publicFail();
        void next();
        void publicPhoto();
        void showClosePopup();

        void itemChange(String str);
    }
}
