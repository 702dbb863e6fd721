/*
 * Pages the users a person follows, and for the caller's own empty list falls back to a
 * recommended-follows list. The constructor takes userId from the intent's "id" extra and puts it
 * in the reusable request bean. currentFlag selects the source: 0 uses the paged followed-users
 * list with pageIndex and pageCount, and 1 fetches a recommended list that takes no page or bean.
 * start resets the flag to 0 and reloads page 1.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.PersonalCenterRemoteService;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的关注用户
 */

public class MyFocusUsersPresenter extends RxPresenter<MyFocusUsersContract.IView> implements
        MyFocusUsersContract.IPresenter<MyFocusUsersContract.IView> {

    private int pageIndex, pageCount;
    public RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    /**
     * 0 selects the followed-users list and 1 selects recommendations; only start sets it back to
     * 0.
     */
    public int currentFlag = 0;
    public String userId;

    public MyFocusUsersPresenter(MyFocusUsersContract.IView mView) {
        super(mView);
        // Requires getActivity to return the activity during construction; a missing extra leaves
        // userId null, which the fallback check treats as empty.
        userId = getActivity().getIntent().getStringExtra("id");
        bean.user_id = userId;
    }

    public void start() {
        currentFlag = 0;
        httpPagerList(false);
    }

    @Override
    public void httpPagerList(final boolean isMore) {
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        if (isMore) {
            // The same guard runs in recommended mode, where pageCount is never updated, so
            // load-more there depends on the bound left by the last followed-users response.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                getView().showListView(null, isMore);
                return;
            }
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        if (currentFlag == 0) { //自己的

            HttpApi.getInstance().getService(PersonalCenterRemoteService.class).getMyFocusList(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<BasePage<FocusBean>>>(this.getActivity(), false, false) {
                        @Override
                        public void onNext(BaseData<BasePage<FocusBean>> data) {
                            super.onNext(data);
                            if (MyFocusUsersPresenter.this.getActivity() == null) return;
                            // Falls back only when all three hold: no userId, a refresh rather
                            // than load-more, and an empty or null page. Opened without an "id"
                            // extra and following nobody, the view receives recommendations
                            // instead of an empty list; with a userId the empty list is shown as
                            // is.
                            if (TextUtil.isEmpty(userId) && !isMore && (data.data.data == null || data.data.data.size() == 0)) {
                                currentFlag = 1;//切换为推荐
                                // The retry runs with currentFlag 1, so it takes the else branch
                                // and cannot loop back here.
                                httpPagerList(false);
                            } else {
                                pageCount = data.data.totalPages;
                                getView().showListView(data.data.data, isMore);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (isMore) {
                                pageIndex--;
                            }
                            if (MyFocusUsersPresenter.this.getActivity() == null) return;
                            getView().showListView(null, isMore);
                        }
                    });
        } else {//推荐的
            // Neither bean nor pageIndex is sent; each call returns the whole recommended list,
            // and the view gets it with whatever isMore was passed.
            HttpApi.getInstance().getService(PersonalCenterRemoteService.class).getRecommendFollowsList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseList<FocusBean>>(this.getActivity(), false, false) {
                        @Override
                        public void onNext(BaseList<FocusBean> list) {
                            super.onNext(list);
                            if (MyFocusUsersPresenter.this.getActivity() == null) return;
                            getView().showListView(list.data, isMore);
                        }
                    });
        }
    }
}
