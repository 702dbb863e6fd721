/*
 * Drives the nearby screen. httpPagerList loads travel recommendations page by page, with the
 * current location when one is known, and a refresh also calls httpNearby for the nearby details
 * block. pageIndex and pageCount persist between calls; load-more is refused once the last
 * reported totalPages is reached. calculateScroll adds scroll deltas into overScroll and maps the
 * total to either a hidden title or a scroll fraction for the view.
 */
package com.dorveza.wangxs.qiantu.main.presenter;

import android.view.View;

import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.NearbyService;
import com.dorveza.wangxs.qiantu.utils.DisplayUtil;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>附近</p>
 */

public class FrNewNearbyPresenter extends RxPresenter<FrNewNearbyContract.IView> implements FrNewNearbyContract.IPresenter<FrNewNearbyContract.IView> {

    /**
     * 0 until the first response, so an early load-more reports no more pages.
     */
    private int pageCount;//总页数
    private int pageIndex;//当前页数

    public FrNewNearbyPresenter(FrNewNearbyContract.IView iView) {
        super(iView);
    }

    @Override
    public void httpPagerList(final boolean isMore) {
        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();

        // Without a known location, the request goes out with no coordinates.
        if (AppContext.getInstance().getCurrentLatLng() != null) {
            bean.setLatitude(AppContext.getInstance().getCurrentLatLng().getLat());
            bean.setLongitude(AppContext.getInstance().getCurrentLatLng().getLng());
        }
        bean.setLimit(Constants.PAGE_SIZE_MAX);

        if (isMore) {
            // For example, pageIndex 2 and pageCount 2 give 3 > 2, so the view gets null and no
            // request is sent.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null, isMore);
                return;
            }
            pageIndex = pageIndex + 1;
        } else {
            pageIndex = 1;
            // A refresh starts the nearby-details request alongside the list request, and each
            // answers the view on its own.
            httpNearby();
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(NearbyService.class).getRecommendTravels(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<RecommendTravelsBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<RecommendTravelsBean>> basePageBaseData) {
                        super.onNext(basePageBaseData);
                        if (FrNewNearbyPresenter.this.getActivity() == null) {
                            return;
                        }
                        // pageCount is updated on each success, so the next load-more check uses
                        // the latest total.
                        pageCount = basePageBaseData.data.totalPages;
                        mView.get().showListView(basePageBaseData.data.data, isMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more steps pageIndex back by one, so the next load-more
                        // asks for the same page again.
                        if (isMore) {
                            pageIndex = pageIndex - 1;
                        }
                        if (FrNewNearbyPresenter.this.getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null, isMore);
                    }
                });
    }

    @Override
    public void httpNearby() {
        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();

        if (AppContext.getInstance().getCurrentLatLng() != null) {
            bean.setLatitude(AppContext.getInstance().getCurrentLatLng().getLat());
            bean.setLongitude(AppContext.getInstance().getCurrentLatLng().getLng());
        }
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        HttpApi.getInstance().getService(NearbyService.class).getNearByDetails(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<NearbyDetailsBean>>(getActivity(), false, false

                ) {
                    // Only onNext is overridden, so on failure the view receives no showNearby
                    // call; errors go to HttpObserver's own handling.
                    @Override
                    public void onNext(BaseData<NearbyDetailsBean> basePageBaseData) {
                        super.onNext(basePageBaseData);
                        if (FrNewNearbyPresenter.this.getActivity() == null) {
                            return;
                        }
                        getView().showNearby(basePageBaseData.data);
                    }
                });
    }

    /**
     * Running total of all dy values, floored at 0, but with no upper limit.
     */
    public int overScroll = 0;

    /**
     * The total offset, in the same units as dy, at which the title counts as fully scrolled.
     */
    public int maxScroll = 500;

    @Override
    public void calculateScroll(int dy) {
        overScroll += dy;
        // At or above the top, the total is reset to 0 and the title is hidden.
        if (overScroll <= 0) {
            overScroll = 0;
            getView().getTitleView().setVisibility(View.GONE);
        } else if (overScroll >= 0 && overScroll <= maxScroll) {
            // If dip2px(155) returns 310, an offset of 410 gives (410 - 310) / (500 - 310), about 0.53. Up to
            // that threshold the title stays hidden. If the threshold reaches 500, this branch
            // never calls setScroll.
            int max = DisplayUtil.dip2px(155);
            if (max < overScroll) {
                getView().setScroll((overScroll - DisplayUtil.dip2px(155)) / (float) (maxScroll - max));
            } else {
                getView().getTitleView().setVisibility(View.GONE);
            }
        } else {
            // Beyond maxScroll the fraction is capped at 1, but overScroll keeps growing. For
            // example, at 800 a scroll back of 200 leaves 600, which is still at least 500, so the
            // title stays at 1.
            getView().setScroll(1f);
        }
    }
}
