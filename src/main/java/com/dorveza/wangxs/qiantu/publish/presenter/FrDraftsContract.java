/*
 * The drafts list view supplies its type and shows a list, and the presenter reloads that list
 * through httpList.
 */
package com.dorveza.wangxs.qiantu.publish.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public class FrDraftsContract {

    public interface IView extends BaseContract.BaseView {
        void showListView(List list);
        int getType();
    }

    public interface IPresenter<T> extends BaseContract.BasePresenter<T> {

        void httpList();
    }

}
