/*
 * Contract for a combined search whose view receives each page tagged with its content type and
 * the server's total page count.
 */
package com.dorveza.wangxs.qiantu.find.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class FindContract {
    public interface IView extends BaseContract.BaseView {
        /**
         * type is 1, 2 or 3, as sent by FindPresenter; totalPagers is 0 whenever the list is null.
         */
        void showListView(List commWorksBeans, boolean isMore, int type, int totalPagers);
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);
    }
}
