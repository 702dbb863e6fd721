/*
 * Pages photo items from one of two sources and shows each page in the view. photoType holds "-1"
 * for the classify-based recommend list, or holds a key for the type-based list.
 * httpPagerListPhotoType stores its key, so later load-more calls through httpPagerList stay on
 * that type. Both sources share pageIndex and pageCount and build a new request bean for every
 * call. httpVipData fetches a VIP list into list, then loads the first recommend page whether that
 * fetch worked or not.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FrMainPhotoPresenter extends RxPresenter<FrMainPhotoContract.IView> implements
        FrMainPhotoContract.IPresenter<FrMainPhotoContract.IView> {

    private int pageCount;//总页数
    private int pageIndex;
    private List<CommWorksBean> list = new ArrayList<>();

    /**
     * "-1" marks the classify-based list; any other value is sent as the key of the type-based
     * list.
     */
    public String photoType = "-1";

    public FrMainPhotoPresenter(FrMainPhotoContract.IView view) {
        super(view);
    }

    @Override
    public void httpPagerList(boolean isMore, int classify) {

        // A refresh always returns to the classify-based list; only load-more honors a chosen
        // type, so a type's first page must come from httpPagerListPhotoType directly. For
        // example, after httpPagerListPhotoType(false, k), httpPagerList(true, c) asks for page 2
        // of type k and ignores c.
        if (!isMore) {
            photoType = "-1";
            httpPagerList2(isMore, classify);
        } else {
            if (photoType.equals("-1")) {

                httpPagerList2(isMore, classify);
            } else {
                httpPagerListPhotoType(isMore, photoType);
            }
        }
    }

    /**
     * Sets photoType before the paging check, so even a load-more that ends early moves later
     * calls to this type. Load-more continues from the shared pageIndex, so the last first page
     * must have come from this same source.
     */
    public void httpPagerListPhotoType(final boolean isMore, String photoType) {

        this.photoType = photoType;
        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        if (isMore) {
            // Ends without a request once the next page would pass pageCount. pageCount is 0
            // before any reply, so an early load-more also ends here.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null, isMore);
                return;
            }
            pageIndex += 1;
        } else {
            pageIndex = 1;
        }

        bean.key = photoType;
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(MainService.class).getMainPhotoTypeRecommendList(bean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<CommWorksBean>> o) {
                        super.onNext(o);
                        if (getActivity() == null) {
                            return;
                        }
                        pageCount = o.data.totalPages;
                        mView.get().showListView(o.data.data, isMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isMore) {
                            pageIndex--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null, isMore);
                    }
                });
    }

    /**
     * Loads the classify-based list. It does not reset photoType itself; callers get that reset
     * from the refresh branch of httpPagerList.
     */
    public void httpPagerList2(final boolean isMore, int classify) {

        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        if (isMore) {
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null, isMore);
                return;
            }
            pageIndex += 1;
        } else {
            pageIndex = 1;
        }
        bean.classify = classify;
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(MainService.class).getMainRecommendList(bean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<CommWorksBean>> o) {
                        super.onNext(o);
                        if (getActivity() == null) {
                            return;
                        }
                        pageCount = o.data.totalPages;

                        if (!isMore) {
                            mView.get().showListView(o.data.data, isMore);
                        } else {
                            mView.get().showListView(o.data.data, isMore);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more steps back so the next attempt asks for the same
                        // page; a failed first page leaves pageIndex at 1.
                        if (isMore) {
                            pageIndex--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null, isMore);
                    }
                });
    }

    @Override
    public void httpVipData(final int classify) {

        // Only classify is set; the VIP request sends no page or limit.
        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
        bean.classify = classify;
        HttpApi.getInstance().getService(MainService.class).getVipData(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseList<CommWorksBean>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseList<CommWorksBean> o) {
                        super.onNext(o);
                        if (getActivity() == null) {
                            return;
                        }
                        // The old contents are cleared and the field then points at the response
                        // list. The first recommend page is requested only after the VIP reply, so
                        // list is already set when pages arrive.
                        list.clear();
                        list = o.data;
                        httpPagerList2(false, classify);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getActivity() == null) {
                            return;
                        }
                        // On failure the old VIP entries are dropped and the recommend list still
                        // loads, so a VIP error does not stop the first page.
                        list.clear();
                        httpPagerList2(false, classify);
                    }
                });
    }
}
