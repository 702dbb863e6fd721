/*
 * Pages a collection list, first from the user's own collection and, once that comes back empty,
 * from a recommended collection. currentFlag picks the endpoint. classify and pageIndex go into a
 * fresh request on each call, and pageCount from the last response bounds load-more. start resets
 * the flag to the own collection and loads page 1. Switching back from recommended happens only
 * through start or by setting currentFlag directly.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.NearbyService;
import com.dorveza.wangxs.qiantu.factory.net.PersonalCenterRemoteService;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的收藏
 */

public class MyCollectionPresenter extends RxPresenter<MyCollectionContract.IView> implements
        MyCollectionContract.IPresenter<MyCollectionContract.IView> {

    private int pageIndex, pageCount;
    /**
     * Category sent with every request; setClassify only stores it, so a change applies from the
     * next httpPagerList call.
     */
    public int classify = 0;
    /**
     * Holds SHOW_MY_COLLECTION or SHOW_RECOMMEND_COLLECTION; after a fallback it stays on the
     * recommended value until start runs.
     */
    public int currentFlag = 0;//0是自己的,1是推荐的

    public MyCollectionPresenter(MyCollectionContract.IView mView) {
        super(mView);
    }

    public void start() {
        currentFlag = SHOW_MY_COLLECTION;
        httpPagerList(false);
    }

    @Override
    public void httpPagerList(final boolean isMore) {
        // A new request object on each call, so classify and the limit are read at call time and
        // nothing from an earlier call carries over.
        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
        bean.classify = classify;
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        if (isMore) {
            // The same bound applies to both endpoints: with pageIndex 2 and pageCount 2, 3 > 2
            // sends null to the view without a request.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                getView().showListView(null, isMore);
                return;
            }
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        if (currentFlag == SHOW_MY_COLLECTION) {//自己的收藏
            HttpApi.getInstance().getService(PersonalCenterRemoteService.class).getMyCollection(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(this.getActivity(), false, false) {
                        @Override
                        public void onNext(BaseData<BasePage<CommWorksBean>> data) {
                            super.onNext(data);
                            if (MyCollectionPresenter.this.getActivity() == null) return;
                            // An empty or null page, first or later, switches to the recommended
                            // endpoint and reloads from page 1; the empty page itself never
                            // reaches the view.
                            if (data.data.data == null || data.data.data.size() == 0) {
                                currentFlag = SHOW_RECOMMEND_COLLECTION;
                                httpPagerList(false);
                            } else {
                                for (CommWorksBean bean1 : data.data.data) {
                                    // Every own-collection item gets audit_status 1 before
                                    // display; recommended items keep the value from the response.
                                    bean1.audit_status = 1;
                                }
                                // pageCount is only taken from a non-empty own page, so on the
                                // fallback path the recommended response sets it.
                                pageCount = data.data.totalPages;
                                getView().showListView(data.data.data, isMore);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Undoes the page step so a retried load-more requests the same page.
                            if (isMore) {
                                pageIndex--;
                            }
                            if (MyCollectionPresenter.this.getActivity() == null) return;
                            getView().showListView(null, isMore);
                        }
                    });
        } else {
            //推荐的收藏
            HttpApi.getInstance().getService(NearbyService.class).getCollectRecommend(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(this.getActivity(), false, false) {
                        @Override
                        public void onNext(BaseData<BasePage<CommWorksBean>> data) {
                            super.onNext(data);
                            if (MyCollectionPresenter.this.getActivity() == null) return;
                            pageCount = data.data.totalPages;
                            getView().showListView(data.data.data, isMore);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Same rollback for the recommended endpoint, sharing the one
                            // pageIndex.
                            if (isMore) {
                                pageIndex--;
                            }
                            if (MyCollectionPresenter.this.getActivity() == null) return;
                            getView().showListView(null, isMore);
                        }
                    });
        }
    }

    /**
     * Values for currentFlag; start and the own-collection branch compare against
     * SHOW_MY_COLLECTION.
     */
    public static final int SHOW_MY_COLLECTION = 0;
    public static final int SHOW_RECOMMEND_COLLECTION = 1;

    @Override
    public void setClassify(int type) {
        this.classify = type;
    }
}
