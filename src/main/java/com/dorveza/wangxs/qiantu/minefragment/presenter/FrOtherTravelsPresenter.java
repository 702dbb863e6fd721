/*
 * Pages through the travels of the user given by the "user_id" intent extra, via
 * MineService.getOtherTravels. The request body, pageIndex and pageCount are kept between calls.
 * Refresh resets to the first page, and load-more proceeds only while the stored totalPages allows
 * another. Results reach showListView, a ChangeMap event follows each success, and failures return
 * null to the view.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.MessageEvent;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class FrOtherTravelsPresenter extends RxPresenter<FrOtherTravelsContract.IView> implements FrOtherTravelsContract.IPresenter<FrOtherTravelsContract.IView> {
    RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    /**
     * Page most recently asked for, counting from 1; 0 initially.
     */
    private int pageIndex;
    /**
     * Number of pages the server last reported; 0 until then.
     */
    private int pageCount;
    /**
     * Evaluated during construction, so the intent must carry the id before the presenter is
     * created.
     */
    public String userId = getActivity().getIntent().getStringExtra("user_id");

    public FrOtherTravelsPresenter(FrOtherTravelsContract.IView mView) {
        super(mView);
        bean.setLimit(Constants.PAGE_SIZE_MAX);
    }

    @Override
    public void httpPagerList(boolean isMore) {
        // Written into the shared body on each call so every page request carries the id.
        bean.user_id = userId;
        if (isMore) {
            // With totalPages 4 and pageIndex 4, 5 > 4 ends load-more with a null list and no
            // request.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null,isMore);
                return;
            }
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(MineService.class).getOtherTravels(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(),false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<CommWorksBean>> bean) {
                        super.onNext(bean);
                        if (getActivity() == null) {
                            return;
                        }
                        // Saved before the view is updated so that a load-more made in response
                        // checks against the new total.
                        pageCount = bean.data.totalPages;
                        mView.get().showListView(bean.data.data,isMore);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.ChangeMap));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undo the page advance so pageIndex still matches the last page actually
                        // shown.
                        if (isMore) {
                            pageIndex--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        mView.get().showListView(null,isMore);
                    }
                });
    }

}
