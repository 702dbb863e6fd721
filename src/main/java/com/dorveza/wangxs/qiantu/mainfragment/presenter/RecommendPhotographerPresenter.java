/*
 * Pages through the recommended photographer list from the personal-center service and passes each
 * page to the view. Its paging follows the activity list presenter: a refresh resets to page one,
 * and a load-more advances only while the next index stays within the last reported total. A
 * failure rolls the index back. The request object is public, so callers can set other fields on
 * it before asking for a page.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.FocusBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.PersonalCenterRemoteService;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecommendPhotographerPresenter extends RxPresenter<RecommendPhotographerContract.IView> implements RecommendPhotographerContract.IPresenter<RecommendPhotographerContract.IView> {


    private int pageIndex;
    private int pageCount;
    /**
     * Reused across calls. Only limit and page are written here, and any other fields keep the
     * values outside code gave them.
     */
    public RecommendTravelsPostBean bean=new RecommendTravelsPostBean();

    public RecommendPhotographerPresenter(RecommendPhotographerContract.IView view) {
        super(view);
    }


    @Override
    public void httpPagerList(final boolean isMore) {
        // Applied again on every call, so a limit changed from outside is overwritten before each
        // request.
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        if (isMore) {
            if (pageCount==-1||pageIndex + 1 >pageCount) {
                mView.get().showListView(null, isMore);
                return;
            }
            pageIndex++;
        } else {
            pageIndex=1;
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(PersonalCenterRemoteService.class).getPhotographerList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<FocusBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<FocusBean>> data) {
                        super.onNext(data);
                        if (getActivity() == null) return;
                        // Total pages, which the guard above reads on the next load-more.
                        pageCount=data.data.totalPages;
                        getView().showListView(data.data.data, isMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls the index back so a retried load-more requests the failed page
                        // again.
                        if (isMore) pageIndex--;
                        if (getActivity() == null) return;
                        getView().showListView(null, isMore);
                    }
                });
    }

}
