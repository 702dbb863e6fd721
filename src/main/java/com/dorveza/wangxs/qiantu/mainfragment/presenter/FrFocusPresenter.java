/*
 * Loads the focus feed for one classify and falls back to a recommendation list when the followed
 * feed is empty. currentFlag picks the source: 0 pages the newest-followed list through the shared
 * bean, and 1 fetches recommended follows once and shows them as a banner. start and httpPhoto
 * both reset to source 0, clearing or setting the bean's type id, then load the first page. When
 * an unfiltered first page comes back empty, the presenter switches to source 1 and posts a
 * MAIN_FOCUS_PHOTO event on EventBus saying whether data exists.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.NearbyService;
import com.dorveza.wangxs.qiantu.factory.net.PersonalCenterRemoteService;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FrFocusPresenter extends RxPresenter<FrFocusContract.IView> implements
        FrFocusContract.IPresenter<FrFocusContract.IView> {

    /**
     * Set to true when the followed feed came back empty and the fallback started, and to false
     * when it had data. Callers can read it.
     */
    public boolean hasFinish;
    private int pageCount;//总页数
    private int pageIndex;
    private List<CommWorksBean> mList = new ArrayList<>();

    public RecommendTravelsPostBean bean = new RecommendTravelsPostBean();

    public int currentFlag=0;//0,最新关注   1，推荐发光

    public FrFocusPresenter(FrFocusContract.IView view) {

        super(view);
    }

    public void start(int classify) {

        currentFlag = 0;
        bean.type_id = "";
        httpPagerList(false,classify);
    }

    @Override
    public void httpPhoto(String type_id,int classify) {

        currentFlag = 0;
        bean.type_id = type_id;
        httpPagerList(false, classify);
    }

    @Override
    public void httpPagerList(final boolean isMore, final int classify) {

        bean.setLimit(Constants.PAGE_SIZE_MAX);
        bean.classify = classify;
        if (isMore) {
            // Choosing source 1 sets pageCount to -1, so every load-more after the fallback ends
            // here with null. Paging never repeats the banner request.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null, isMore);
                return;
            }
            pageIndex += 1;
        } else {
            pageIndex = 1;
            mList.clear();
        }
        bean.setPage(pageIndex);

        if (currentFlag == 0) {

            HttpApi.getInstance().getService(NearbyService.class)
                    .getNewFocusList(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(), false, false) {
                        @Override
                        public void onNext(BaseData<BasePage<CommWorksBean>> o) {
                            super.onNext(o);
                            if (getActivity() == null) {

                                return;
                            }

                            // The empty-feed check runs only for a refresh with no type id. A page
                            // filtered by httpPhoto, or any later page, never triggers the
                            // fallback or the event.
                            if (!isMore && TextUtil.isEmpty(bean.type_id)) {

                                if (o.data.data == null || o.data.data.size() == 0) {

                                    // Order matters: currentFlag must be 1 before the recursive
                                    // call, so that the call takes the recommended-follows branch,
                                    // and pageCount -1 blocks later load-more. The return skips
                                    // showListView, so the empty page is never shown and the view
                                    // only receives the banner.
                                    currentFlag = 1;
                                    pageCount = -1;
                                    httpPagerList(false, classify);
                                    FocusBean focusBean = new FocusBean();
                                    focusBean.classify = classify;
                                    focusBean.hasData = false;
                                    hasFinish = true;
                                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.MAIN_FOCUS_PHOTO, focusBean));
                                    return;
                                } else {
                                    FocusBean focusBean = new FocusBean();
                                    focusBean.classify = classify;
                                    focusBean.hasData = true;
                                    hasFinish = false;
                                    EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.MAIN_FOCUS_PHOTO, focusBean));
                                }
                            }



                            // Reached for load-more, filtered pages and non-empty first pages;
                            // totalPages drives the next load-more check.
                            pageCount = o.data.totalPages;
                            mView.get().showListView(o.data.data, isMore);

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed load-more steps back so the next attempt asks for the same
                            // page again.
                            if (isMore) {
                                pageIndex -= 1;
                            }
                            if (getActivity() == null) {
                                return;
                            }
                            getView().showListView(null, isMore);
                        }
                    });

        } else {
            // This request takes no bean, so the page number, classify and type id are not sent;
            // isMore is only passed through to showBanner.
            HttpApi.getInstance().getService(PersonalCenterRemoteService.class).getRecommendFollowsList()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseList<FocusBean>>(getActivity(), false, false) {
                        @Override
                        public void onNext(BaseList<FocusBean> o) {
                            super.onNext(o);
                            if (getActivity() == null) {
                                return;

                            }

                            getView().showBanner(o.data, isMore);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getActivity() == null) {
                                return;
                            }

                            getView().showBanner(null, isMore);
                        }
                    });
        }
    }


}
