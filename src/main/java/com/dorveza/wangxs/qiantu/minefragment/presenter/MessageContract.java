/*
 * Message screen contract: the view shows a paged list and separate system and comment unread
 * counts. The presenter offers two paged loaders and a call that opens the message activity.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;

import java.util.List;

public interface MessageContract {
    interface IView extends BaseContract.BaseView{
        void showListView(List records,boolean isMore);

        void setSystemUnreadCount(int readCount);

        void setCommentUnreadCount(int readCount);
    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpPagerList(boolean isMore);

        void showMessageActivity();

        void httpPagerList2(boolean isMore);
    }
}
