/*
 * Loads the travels search results one page at a time and hands each page to the view through
 * showListView. The caller sets findText, then calls httpPagerList. Passing false restarts at page
 * 1, and passing true fetches the next page. The one request bean is reused across calls, and only
 * its search text and page change. pageCount, taken from the last successful reply, bounds how far
 * a "more" call may go.
 */
package com.dorveza.wangxs.qiantu.find.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.FindService;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FrFindTravelsPresenter extends RxPresenter<FrFindTravelsContract.IView> implements FrFindTravelsContract.IPresenter<FrFindTravelsContract.IView> {

    /**
     * Built once in the constructor with a fixed limit and type; later calls overwrite only its
     * search and page.
     */
    RecommendTravelsPostBean bean;
    public String findText;
    /**
     * Total pages from the last reply. It starts at 0, so a "more" call before any load gets (0+1)
     * > 0 and ends at once.
     */
    private int pageCount;
    private int pageIndex;

    public FrFindTravelsPresenter(FrFindTravelsContract.IView v) {
        super(v);
        bean = new RecommendTravelsPostBean();
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        bean.type = 2;
    }

    @Override

    public void httpPagerList(final boolean isMore) {
        bean.search = findText;
        if (isMore) {
            // With pageCount 3 and pageIndex 3, 4 > 3, so the view gets null to mark the end and
            // no request is sent.
            if (pageCount == -1 || (pageIndex + 1) > pageCount) {
                mView.get().showListView(null, isMore);
                return;
            } else {
                pageIndex++;
            }
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);

        HttpApi.getInstance().getService(FindService.class)
                .getFindTravels(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<RecommendTravelsBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<RecommendTravelsBean>> data) {
                        super.onNext(data);
                        // The host screen may be gone by the time the reply arrives on the main
                        // thread.
                        if (getActivity() == null) {
                            return;
                        }
                        pageCount = data.data.totalPages;
                        mView.get().showListView(data.data.data, isMore);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isMore) {
                            // Undoes the increment made above, so a later "more" call asks for the
                            // same page again.
                            pageIndex--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null, isMore);
                    }
                });
    }

}
