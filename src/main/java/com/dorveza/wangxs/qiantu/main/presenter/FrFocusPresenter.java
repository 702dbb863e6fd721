/*
 * Loads the follow list one page at a time and passes each page to the view with the isMore flag.
 * pageIndex and pageCount persist between calls. A refresh (isMore false) restarts at page 1. A
 * load-more advances only if the last reported totalPages allows it; otherwise it reports null at
 * once without a request. A failed load-more rolls pageIndex back so the same page is requested
 * again.
 */
package com.dorveza.wangxs.qiantu.main.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.NearbyService;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>关注列表</p>
 */

public class FrFocusPresenter extends RxPresenter<FrFocusContract.IView> implements FrFocusContract.IPresenter<FrFocusContract.IView> {

    /**
     * 0 until the first response arrives, so a load-more before any response finds 0 + 1 > 0 and
     * reports no more pages. -1 is also treated as no further page.
     */
    private int pageCount;//总页数
    private int pageIndex;//当前页数

    public FrFocusPresenter(FrFocusContract.IView iView) {
        super(iView);
    }

    @Override
    public void httpPagerList(final boolean isMore) {
        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
        bean.setLimit(Constants.PAGE_SIZE_MAX);

        if (isMore) {
            // For example, pageIndex 3 and pageCount 3 give 4 > 3, so the view gets null and no
            // request is sent.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null,isMore);
                return;
            }
            pageIndex = pageIndex + 1;
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        // Captures the page this request asked for, so onError can tell whether pageIndex has
        // moved since.
        final int requestPage = pageIndex;
        HttpApi.getInstance().getService(NearbyService.class).getFocusList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(),false,false) {
                    @Override
                    public void onNext(BaseData<BasePage<CommWorksBean>> basePageBaseData) {
                        super.onNext(basePageBaseData);
                        // Drops the response once the activity is gone.
                        if (FrFocusPresenter.this.getActivity() == null) {
                            return;
                        }
                        // pageCount is refreshed on every success, including a refresh, so later
                        // load-more checks use the newest total.
                        pageCount = basePageBaseData.data.totalPages;
                        mView.get().showListView(basePageBaseData.data.data,isMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back only if no later call has moved pageIndex. For example, a
                        // load-more of page 3 that fails sets pageIndex back to 2. If a refresh
                        // has already reset it to 1, it stays 1.
                        if (isMore && pageIndex == requestPage) {
                            pageIndex = requestPage - 1;
                        }
                        // The rollback runs before this check, so the paging state stays correct
                        // even when the view is gone.
                        if (FrFocusPresenter.this.getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null,isMore);
                    }
                });
    }
}
