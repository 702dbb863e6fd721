/*
 * Declares the focus feed's view, which shows either a paged list or a banner list, and its
 * presenter, which pages by classify and can narrow the feed to a type id.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class FrFocusContract {

    public interface IView extends BaseContract.BaseView {

        void showListView(List list, boolean isMore);

        void showBanner(List list, boolean isMore);
    }


    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpPagerList(boolean isMore, int classify);

        void httpPhoto(String type_id,int classify);
    }
}
