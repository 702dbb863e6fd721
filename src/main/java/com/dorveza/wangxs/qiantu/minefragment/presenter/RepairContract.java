/*
 * Pairs a presenter that loads a paged list, optionally filtered by a date, with a view that
 * receives each page along with whether that page extends the list.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

/**
 * 我的修图 协议
 */
public class RepairContract {

    public interface IPresenter extends BaseContract.BasePresenter<IView> {

        void searchDate(String date);

        //获取列表数据 isMore:是否是加载更多数据
        void httpPagerList(boolean isMore);
    }

    public interface IView extends BaseContract.BaseView {

        //显示列表数据
        void showListView(List data, boolean isMore);
    }
}
