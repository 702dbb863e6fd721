/*
 * Loads the current user's activity list one page at a time and hands each page to the view. One
 * request object carries the user id and page size, set once in the constructor, and only its page
 * number changes between calls. A refresh resets to page one, while a load-more moves to the next
 * page only when the last reported total allows it. The view's getType picks which of two service
 * endpoints is called, and both handle results the same way.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CaifengBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FrMyActivitysPresenter extends RxPresenter<FrMyActivitysContract.IView> implements FrMyActivitysContract.IPresenter<FrMyActivitysContract.IView> {


    /**
     * 1-based index of the last requested page. It is advanced before a load-more request and
     * rolled back if that request fails.
     */
    private int pageIndex;
    /**
     * Total pages from the latest response. It starts at 0, so a load-more before any successful
     * response stops at the guard below.
     */
    private int pageCount;
    RecommendTravelsPostBean bean = new RecommendTravelsPostBean();

    public FrMyActivitysPresenter(FrMyActivitysContract.IView view) {
        super(view);
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        bean.user_id=UserUtils.getUserId();
    }


    @Override
    public void httpPagerList(final boolean isMore) {
        if (isMore) {
            // Example: pageIndex 3 and pageCount 3 gives 4 > 3, so the view gets a null list with
            // isMore true and no request is sent.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                getView().showListView(null, isMore);
                return;
            }
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        // type 1 lists the activities the user joined, otherwise the user's own activities
        if (getView().getType() == 1) {
            HttpApi.getInstance().getService(MainService.class).getMyAddActivityList(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<BasePage<CaifengBean>>>(getActivity(), false, false) {
                        @Override
                        public void onNext( BaseData<BasePage<CaifengBean>> data) {
                            super.onNext(data);
                            // The response can arrive after the screen is gone, so view work is
                            // skipped then.
                            if (getActivity() == null) return;
                            // Stored so the next load-more guard knows where the list ends.
                            pageCount = data.data.totalPages;
                            getView().showListView(data.data.data, isMore);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Undoes the increment so the next load-more asks for the same page
                            // again. This runs before the activity check, so the counter stays
                            // right even when the view is gone.
                            if (isMore) pageIndex--;
                            if (getActivity() == null) return;
                            getView().showListView(null, isMore);
                        }
                    });
        }else {
            HttpApi.getInstance().getService(MainService.class).getMyActivityList(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<BasePage<CaifengBean>>>(getActivity(), false, false) {
                        @Override
                        public void onNext( BaseData<BasePage<CaifengBean>> data) {
                            super.onNext(data);
                            if (getActivity() == null) return;
                            pageCount = data.data.totalPages;
                            getView().showListView(data.data.data, isMore);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (isMore) pageIndex--;
                            if (getActivity() == null) return;
                            getView().showListView(null, isMore);
                        }
                    });
        }
    }

}
