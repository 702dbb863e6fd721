/*
 * Pages through type 3 search results for a single view. Each call copies findText into a shared
 * request bean, picks page one or the next page, and reports the returned list or null. pageIndex
 * and pageCount change only when a response arrives, so a failed or dropped request leaves the
 * paging position untouched. A null list tells the view that paging is exhausted or the request
 * failed.
 */
package com.dorveza.wangxs.qiantu.find.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.FindService;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FrFindPhotographerPresenter extends RxPresenter<FrFindPhotographerContract.IView> implements FrFindPhotographerContract.IPresenter<FrFindPhotographerContract.IView> {

    /**
     * Shared between calls: limit and type 3 are set once in the constructor, while search and
     * page change per call.
     */
    RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    private int pageIndex;
    private int pageCount;
    public String findText;

    public FrFindPhotographerPresenter(FrFindPhotographerContract.IView mView) {
        super(mView);
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        bean.type = 3;
    }

    @Override
    public void httpPagerList(boolean isMore) {
        bean.search = findText;
        final int page;
        if (isMore) {
            // The next page must be within the last reported total; with pageCount still 0,
            // load-more returns null without a request.
            if (pageCount != -1 && pageIndex + 1 <= pageCount) {
                page = pageIndex + 1;
            } else {
                mView.get().showListView(null, isMore);
                return;
            }
        } else {
            // Refresh requests page one, but pageIndex keeps its old value until onNext sets it to
            // 1.
            page = 1;
        }
        bean.setPage(page);
        HttpApi.getInstance()
            .getService(FindService.class)
            .getFindPhotographer(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpObserver<BaseData<BasePage<UserBean>>>(getActivity(), false, false) {
                @Override
                public void onNext(BaseData<BasePage<UserBean>> data) {
                    super.onNext(data);
                    if (getActivity() == null) {
                        return;
                    }
                    // The page that was requested becomes current only here; for example, a
                    // successful load-more from page 2 sets pageIndex to 3.
                    pageIndex = page;
                    pageCount = data.data.totalPages;
                    mView.get().showListView(data.data.data, isMore);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (getActivity() == null) {
                        return;
                    }
                    // On error nothing is rolled back, because the paging fields were never
                    // advanced.
                    mView.get().showListView(null, isMore);
                }
            });
    }
}
