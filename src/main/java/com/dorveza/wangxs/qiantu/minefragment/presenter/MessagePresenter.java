/*
 * Loads two paged message lists into one view and manages their unread counts. httpPagerList pages
 * the general message list with pageIndex, pageCount and bean. httpPagerList2 pages the system
 * message list with pageIndex2, pageCount2 and bean2. The two cursors are independent, but both
 * feed the same showListView. Only httpPagerList2 records systemUnreadCount, so
 * showMessageActivity marks system messages read only after a system page has loaded with a
 * positive count. readMessage marks everything read and announces it on the EventBus instead of
 * updating the view.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.MessageBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息链管理
 */

public class MessagePresenter extends RxPresenter<MessageContract.IView> implements
        MessageContract.IPresenter<MessageContract.IView> {

    /**
     * Cursor for the general list: pageIndex is the last page requested and pageCount is the
     * totalPages from the last response. Both start at 0, so a load-more before any successful
     * load stops at the guard.
     */
    private int pageIndex, pageCount;
    /**
     * Request body reused for every general-list call; its limit is fixed in the constructor and
     * only the page changes per call.
     */
    public RecommendTravelsPostBean bean = new RecommendTravelsPostBean();

    /**
     * The same cursor pair for the system list, updated only by httpPagerList2.
     */
    private int pageIndex2, pageCount2;
    public RecommendTravelsPostBean bean2 = new RecommendTravelsPostBean();

    /**
     * Last system_count from a system-list response; showMessageActivity reads it and resets it to
     * 0 once the server accepts the read call.
     */
    public int systemUnreadCount;

    public MessagePresenter(MessageContract.IView mView) {
        super(mView);
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        bean2.setLimit(Constants.PAGE_SIZE_MAX);
    }

    @Override
    public void httpPagerList(final boolean isMore) {
        if (isMore) {
            // Load-more stops without a request when pageCount is -1 or the next page would pass
            // it. With pageIndex 3 and pageCount 3, 4 > 3, so the view gets null; with pageIndex 2
            // it goes on to page 3.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                getView().showListView(null, isMore);
                return;
            }
            pageIndex++;
        } else {
            // A refresh always restarts at page 1, whatever the old cursor.
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(MineService.class).getMessage(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<MessageBean>>>(this.getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<MessageBean>> data) {
                        super.onNext(data);
                        // The activity check comes after super.onNext so the base observer still
                        // handles the response, but the view is left alone once no activity is
                        // returned.
                        if (MessagePresenter.this.getActivity() == null) return;
                        pageCount = data.data.totalPages;
                        getView().showListView(data.data.data, isMore);
                        // The general list's system_count goes to the comment unread badge, not
                        // the system one.
                        getView().setCommentUnreadCount(data.data.system_count);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isMore) {
                            // Rolls back the page advanced before the request, so the next
                            // load-more asks for the same page again. It runs before the activity
                            // check so the cursor stays right even when the view is gone.
                            pageIndex--;
                        }
                        if (MessagePresenter.this.getActivity() == null) return;
                        getView().showListView(null, isMore);
                    }
                });
    }

    @Override
    public void httpPagerList2(final boolean isMore) {
        if (isMore) {
            if (pageCount2 == -1 || pageIndex2 + 1 > pageCount2) {
                getView().showListView(null, isMore);
                return;
            }
            pageIndex2++;
        } else {
            pageIndex2 = 1;
        }
        bean2.setPage(pageIndex2);
        HttpApi.getInstance().getService(MineService.class).getSystemMessage(bean2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<MessageBean>>>(this.getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<MessageBean>> data) {
                        super.onNext(data);
                        if (MessagePresenter.this.getActivity() == null) return;
                        pageCount2 = data.data.totalPages;
                        getView().showListView(data.data.data, isMore);
                        // Keeps the count so showMessageActivity can later decide whether a read
                        // call is needed.
                        systemUnreadCount = data.data.system_count;
                        getView().setSystemUnreadCount(data.data.system_count);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isMore) {
                            pageIndex2--;
                        }
                        if (MessagePresenter.this.getActivity() == null) return;
                        getView().showListView(null, isMore);
                    }
                });
    }


    /**
     * 进入消息管理页
     */
    @Override
    public void showMessageActivity() {

        // Skips the network call when no system messages are unread, so nothing happens if the
        // system list was never loaded.
        if (systemUnreadCount > 0) {
            CommUpBean bean = new CommUpBean();
            // type 1 is set here, unlike readMessage, which sends the request with no type.
            bean.type = 1;
            HttpApi.getInstance().getService(MineService.class).readMessage(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<String>>(this.getActivity(), false, true) {
                        @Override
                        public void onHandleSuccess(BaseData<String> data) {
                            super.onHandleSuccess(data);
                            // The stored count and the badge are cleared only on success; on
                            // failure both keep their old values.
                            systemUnreadCount = 0;
                            getView().setSystemUnreadCount(0);
                        }
                    });
        }
    }

    /**
     * 将消息全部设为已读
     */
    public void readMessage() {
        // An empty CommUpBean is sent, with no type set as in showMessageActivity.
        HttpApi.getInstance().getService(MineService.class).readMessage(new CommUpBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>(this.getActivity(), false, true) {
                    @Override
                    public void onHandleSuccess(BaseData<String> data) {
                        super.onHandleSuccess(data);
                        // Other listeners learn of the change through FeedBackEvent.MSG_UNREAD;
                        // this presenter's own counts and view are not touched.
                        EventBus.getDefault().post(new FeedBackEvent(FeedBackEvent.MSG_UNREAD));
                    }
                });
    }

}
