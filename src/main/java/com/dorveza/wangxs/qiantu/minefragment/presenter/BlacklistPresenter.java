/*
 * Loads the blacklist through MineService on an IO thread and delivers the reply on the main
 * thread to the view's showListView. There is no paging. Only onNext is overridden, so a failed
 * request passes nothing to the view from this class.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BlacklistPresenter extends RxPresenter<BlacklistContract.IView> implements BlacklistContract.IPresenter<BlacklistContract.IView> {
    public RecommendTravelsPostBean bean = new RecommendTravelsPostBean();

    public BlacklistPresenter(BlacklistContract.IView mView) {
        super(mView);
    }

    @Override
    public void httpList() {
        // Each call sends a new request, and every reply that arrives is passed to the view on its
        // own.
        HttpApi.getInstance().getService(MineService.class).getBlacklist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseList<UserBean>>(getActivity(),false, false) {
                    @Override
                    public void onNext(BaseList<UserBean> bean) {
                        super.onNext(bean);

                        // super.onNext runs first so HttpObserver's own handling still happens;
                        // the null check then drops the reply when the screen is already gone.
                        if (getActivity() == null) {
                            return;
                        }
                        getView().showListView(bean.data);
                    }
                });
    }
}
