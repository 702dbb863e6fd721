/*
 * Fetches today's recommended items as soon as it is constructed, with no request parameters, and
 * passes them to the view. Before delivery, each item's id is overwritten with its p_id, so
 * anything that reads id gets that value. Responses that arrive after the activity is gone are
 * dropped. Errors are left to HttpObserver, and the view gets no call for them.
 */
package com.dorveza.wangxs.qiantu.main.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>今日推荐</p>
 */

public class PhotoOfDayPresenter extends RxPresenter<PhotoOfDayContract.IView> implements PhotoOfDayContract.IPresenter<PhotoOfDayContract.IView> {

    public PhotoOfDayPresenter(PhotoOfDayContract.IView iView) {
        super(iView);
        // The request starts inside the constructor, so the view must be ready for showListView by
        // the time a response can arrive. Each further call to httpPhotoOfDay sends another
        // request.
        httpPhotoOfDay();
    }

    @Override
    public void httpPhotoOfDay() {
        HttpApi.getInstance().getService(MainService.class).getTodayRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseList<NearbyDetailsBean.NearbyBean>>(getActivity(), false, false

                ) {
                    @Override
                    public void onNext(BaseList<NearbyDetailsBean.NearbyBean> basePageBaseData) {
                        super.onNext(basePageBaseData);
                        if (PhotoOfDayPresenter.this.getActivity() == null) {
                            return;
                        }
                        // Copies p_id into id for every item, so a null p_id also leaves id null.
                        for (NearbyDetailsBean.NearbyBean temp : basePageBaseData.data) {
                            temp.id = temp.p_id;
                        }
                        mView.get().showListView(basePageBaseData.data);
                    }
                });
    }
}
