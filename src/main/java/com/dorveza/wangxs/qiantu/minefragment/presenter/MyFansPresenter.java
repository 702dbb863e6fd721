/*
 * Pages the fan list of a user whose id comes from the hosting activity's intent. The constructor
 * reads the "id" extra into userId and into the reusable request bean, so getActivity must already
 * return the activity when the presenter is built. httpPagerList advances pageIndex, bounded by
 * the pageCount from the last non-empty response, and rolls it back on failure.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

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

/**
 * 我的粉丝
 */

public class MyFansPresenter extends RxPresenter<MyFansContract.IView> implements
        MyFansContract.IPresenter<MyFansContract.IView> {

    private int pageIndex, pageCount;
    /**
     * Shared across calls; user_id is set once, while limit and page are rewritten on each
     * httpPagerList.
     */
    public RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    public String userId;

    public MyFansPresenter(MyFansContract.IView mView) {
        super(mView);
        userId = getActivity().getIntent().getStringExtra("id");
        // A missing extra leaves user_id null in every request.
        bean.user_id = userId;
    }

    @Override
    public void httpPagerList(final boolean isMore) {
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        if (isMore) {
            // An empty response leaves pageCount as it was, so a first load that returns nothing
            // keeps it at 0 and any load-more stops here with null.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                getView().showListView(null, isMore);
                return;
            }
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(PersonalCenterRemoteService.class).getMyFansList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<FocusBean>>>(this.getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<FocusBean>> data) {
                        super.onNext(data);
                        if (MyFansPresenter.this.getActivity() == null) return;
                        // An empty or null page leaves pageCount unchanged, and the view is
                        // still told.
                        if (data.data.data != null && data.data.data.size() != 0) {
                            pageCount = data.data.totalPages;
                        }
                        getView().showListView(data.data.data, isMore);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isMore) {
                            // Rolls back the advanced page so the next load-more asks for it
                            // again.
                            pageIndex--;
                        }
                        if (MyFansPresenter.this.getActivity() == null) return;
                        getView().showListView(null, isMore);
                    }
                });
    }


}
