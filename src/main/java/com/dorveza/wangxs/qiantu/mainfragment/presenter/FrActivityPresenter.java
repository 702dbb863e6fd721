/*
 * Loads a city's activity list page by page and hands each page to the view. One shared request
 * bean carries the page size, set once in the constructor, plus the city id and page number of
 * each call. httpPagerList moves pageIndex forward on load-more or back to 1 on refresh. It sends
 * the request on an IO thread and handles the reply on the Android main thread, where pageCount is
 * updated from the server's total. A failed load-more steps pageIndex back, so the next attempt
 * asks for the same page.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CaifengBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FrActivityPresenter extends RxPresenter<FrActivityContract.IView> implements
        FrActivityContract.IPresenter<FrActivityContract.IView> {

    public CommWorksBean commWorksBean;
    private int pageCount;//总页数
    private int pageIndex;
    public int currentPage = 1;
    RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    public FrActivityPresenter(FrActivityContract.IView view) {
        super(view);
        bean.setLimit(Constants.PAGE_SIZE_MAX);
    }

    @Override
    public void httpPagerList(boolean isMore,String city_id) {
        bean.city_id=city_id;
        if (isMore) {
            // Stops before any request when no further page exists: with pageIndex 3 and pageCount
            // 3, 3 + 1 > 3, so the view gets null for its load-more. pageCount stays 0 until a
            // first page arrives, so a load-more before that also ends here.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                getView().showListView(null, isMore);
                return;
            }
            pageIndex += 1;
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(MainService.class).getActivityList(bean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CaifengBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<CaifengBean>> o) {
                        super.onNext(o);
                        if (getActivity() == null) {
                            return;
                        }
                        pageCount = o.data.totalPages;
                        getView().showListView(o.data.data, isMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a load-more advanced pageIndex, so only it is undone; a failed
                        // refresh leaves pageIndex at 1.
                        if (isMore) {
                            pageIndex--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        getView().showListView(null, isMore);
                    }
                });
    }
}
