/*
 * Pairs the blacklist screen with its presenter: the presenter fetches the blocked users and hands
 * the list to showListView for display.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.UserBean;

import java.util.List;

public interface BlacklistContract {
    interface IView extends BaseContract.BaseView{
        void showListView(List<UserBean> records);
    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpList();
    }
}
