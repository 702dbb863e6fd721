/*
 * Declares the photo tab's view, which takes a page of items with a load-more flag, and its
 * presenter, which pages by classify or first fetches VIP data.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class FrMainPhotoContract {

    public interface IView extends BaseContract.BaseView {

        void showListView(List list, boolean isMore);
    }


    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpPagerList(boolean isMore, int classify);

        void httpVipData(int classify);
    }
}
