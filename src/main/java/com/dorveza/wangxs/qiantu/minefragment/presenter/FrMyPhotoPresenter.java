/*
 * Pages through the current user's photos via MineService.getMyPhotos. pageIndex and pageCount
 * decide whether a load-more may fetch another page. A refresh starts again at page 1. After each
 * successful page it posts a FeedBackEvent tagged MINE_NUM_PHOTO carrying the reply's count, then
 * a ChangeMap event, so other screens can update their totals and map.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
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

public class FrMyPhotoPresenter extends RxPresenter<FrMyPhotoContract.IView> implements FrMyPhotoContract.IPresenter<FrMyPhotoContract.IView> {
    RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    /**
     * Last page number requested, one-based; 0 before the first refresh.
     */
    private int pageIndex;
    /**
     * totalPages from the latest successful reply, used only by the load-more guard.
     */
    private int pageCount;

    public FrMyPhotoPresenter(FrMyPhotoContract.IView mView) {
        super(mView);
        bean.setLimit(Constants.PAGE_SIZE_MAX);
    }

    @Override
    public void httpPagerList(boolean isMore) {
        if (isMore) {
            // No pages known yet (pageCount 0) or already on the last page: the view gets null
            // with isMore true and no request is sent. Example: totalPages 2 and pageIndex 2 gives
            // 3 > 2.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null, isMore);
                return;
            }
            pageIndex++;
        } else {
            // A refresh discards the page position and starts over at 1, whatever was loaded
            // before.
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(MineService.class).getMyPhotos(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(), false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<CommWorksBean>> bean) {
                        super.onNext(bean);
                        if (getActivity() == null) {
                            return;
                        }
                        pageCount = bean.data.totalPages;
                        mView.get().showListView(bean.data.data, isMore);
                        // The count comes from the page reply, so it is re-sent on every
                        // successful page, including load-more.
                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.MINE_NUM_PHOTO, bean.data.count));
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.ChangeMap));

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a load-more advanced the counter, so only it is rolled back; a
                        // failed refresh keeps pageIndex at 1.
                        if (isMore) {
                            pageIndex--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        // A null list with the original flag tells the view this load is over
                        // without adding rows.
                        mView.get().showListView(null, isMore);
                    }
                });
    }
}
