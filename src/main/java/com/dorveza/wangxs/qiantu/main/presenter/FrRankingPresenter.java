/*
 * Requests a ranking of the given type from MainService.getPraiseRanking and hands baseData.data
 * to the view. It overrides onHandleSuccess rather than onNext, so only responses that
 * HttpObserver passes on as successful reach the view. Failures get no view call here.
 */
package com.dorveza.wangxs.qiantu.main.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseList;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>排行榜</p>
 */

public class FrRankingPresenter extends RxPresenter<FrRankingContract.IView> implements FrRankingContract.IPresenter<FrRankingContract.IView> {

    /**
     * One request bean is reused across calls. Each httpList overwrites type, so the latest call's
     * type is the one sent.
     */
    public CommUpBean bean = new CommUpBean();

    public FrRankingPresenter(FrRankingContract.IView iView) {
        super(iView);
    }

    @Override
    public void httpList(int type) {
        bean.type = type;
        HttpApi.getInstance().getService(MainService.class).getPraiseRanking(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseList<UserBean>>(getActivity(), false, false) {
                    @Override
                    public void onHandleSuccess(BaseList<UserBean> baseData) {
                        super.onHandleSuccess(baseData);
                        getView().showListView(baseData.data);
                    }
                });
    }
}
