/*
 * Loads pages of works through one request bean kept for the presenter's lifetime, so type, del
 * and the last searched date stay in force for every later page until replaced. start and
 * searchDate reset to page 1, and httpPagerList(true) advances only while pages remain. On
 * success, each image is stamped with its work's id and the presenter's type before the list goes
 * to the view. When no page remains or the call fails, the view gets null with the same isMore
 * flag.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.ImageUrl;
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
 * 我的修图
 */
public class RepairPresenter extends RxPresenter<RepairContract.IView> implements RepairContract.IPresenter {

    private int pageIndex;  //当前页
    /**
     * Copied into the request and into every returned image on each load, so set it before
     * start().
     */
    public int type;
    /**
     * Holds 0 until the first response, so a load-more request before any page has arrived shows
     * null and sends nothing.
     */
    private int pageCount;  //总页数

    public RecommendTravelsPostBean bean = new RecommendTravelsPostBean();

    public RepairPresenter(RepairContract.IView iView) {
        super(iView);
    }

    public void start() {
        httpPagerList(false);
    }

    /**
     * Copied into the request bean at each load, like type.
     */
    public int del = 0;

    @Override
    public void searchDate(String date) {
        // The date stays in the bean, so later load-more pages keep this filter.
        bean.date = date;
        httpPagerList(false);
    }

    @Override
    public void httpPagerList(final boolean isMore) {
        bean.type = type;
        bean.del = del;
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        if (isMore) // 如果是更多，则页码++
        {
            // Example: with pageCount 3 and pageIndex 2 the page becomes 3; with pageIndex 3 the
            // test 4 <= 3 fails and the view gets null with no request made.
            if (pageCount != -1 && pageIndex + 1 <= pageCount) {
                pageIndex++;
            }else  // 没有更多页时直接结束加载
            {
                getView().showListView(null, isMore);
                return;
            }
        } else {
            // A fresh load always restarts at page 1, whatever page was shown before.
            pageIndex = 1;
        }
        bean.setPage(pageIndex);  // 设置页码
        HttpApi.getInstance().getService(PersonalCenterRemoteService.class)
                .getRepair(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(), false, false) {

                    @Override
                    public void onNext(BaseData<BasePage<CommWorksBean>> basePageBaseData) {
                        super.onNext(basePageBaseData);
                        // When the activity is gone the response is dropped, and pageCount is not
                        // updated either.
                        if (getActivity() == null)
                            return;

                        pageCount = basePageBaseData.data.totalPages;
                        //id赋值
                        for (CommWorksBean item :
                                basePageBaseData.data.data) {
                            for (ImageUrl uri:
                                    item.img_info) {
                                // Gives each image the id of the work that contains it and the
                                // current type, so the image carries both on its own.
                                uri.order_id = item.id;
                                uri.type = type;
                            }
                        }

                        getView().showListView(basePageBaseData.data.data, isMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment made before the request, so the next load-more asks
                        // for the same page again.
                        if (isMore) {
                            pageIndex--;
                        }
                        if (getActivity() == null)
                            return;
                        getView().showListView(null, isMore);
                    }
                });
    }
}
