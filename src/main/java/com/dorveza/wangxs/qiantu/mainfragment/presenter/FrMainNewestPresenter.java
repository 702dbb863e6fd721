/*
 * Fetches the newest photos and travels in one request and merges them into a single list for the
 * view. The reply is handled on the main thread. An optional caller-supplied item goes first, the
 * first photo entry is marked with newTypeTitle 2, and all travels are wrapped in one extra entry
 * marked 1 at the end. For photo_list [a, b], item c and travel_list [t1, t2], the view gets
 * [c(2), a, b, w(1)], where w.list is [t1, t2].
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.MainNewestBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FrMainNewestPresenter extends RxPresenter<FrMainNewestContract.IView> implements
FrMainNewestContract.IPresenter<FrMainNewestContract.IView>{

    public FrMainNewestPresenter(FrMainNewestContract.IView view) {

        super(view);
    }

    @Override
    public void httpNewestList(final CommWorksBean caiFengBean) {

        HttpApi.getInstance().getService(MainService.class).getMainNewest()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<MainNewestBean>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<MainNewestBean> o) {
                        super.onNext(o);
                        if (getActivity() == null) {
                            return;
                        }

                        List<CommWorksBean> photoList = o.data.photo_list;
                        // The item is inserted into the response's own list, so it counts as the
                        // first photo and receives the mark 2. A null photo_list is replaced by a
                        // new list first.
                        if (caiFengBean != null) {
                            if (photoList == null) {
                                photoList = new ArrayList<>();
                            }
                            photoList.add(0, caiFengBean);
                        }
                        List<CommWorksBean> travelList = o.data.travel_list;

                        if (photoList != null && photoList.size()>0){

                            photoList.get(0).newTypeTitle = 2;
                        }
                        if (travelList != null && travelList.size()>0){

                            // travel entries are appended as one grouped item
                            CommWorksBean w = new CommWorksBean();
                            w.newTypeTitle = 1;
                            w.list = travelList;
                            if (photoList == null) {
                                photoList = new ArrayList<>();
                            }
                            photoList.add(w);
                        }

                        // With no item, no photos and no travels, photoList is null or empty when
                        // it is passed on; a failed request passes null as well.
                        mView.get().showListView(photoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null);
                    }
                });
    }
}
