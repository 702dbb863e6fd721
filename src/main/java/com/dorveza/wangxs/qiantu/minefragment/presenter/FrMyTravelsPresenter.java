/*
 * Pages through the current user's travels via MineService.getMyTravels. pageIndex and pageCount
 * persist across calls. A refresh resets to page 1, and a load-more moves one page further only
 * while the last known totalPages allows. Each successful page goes to showListView and also posts
 * a FeedBackEvent tagged MINE_NUM_TRAVELS with the reply's count, followed by a ChangeMap event.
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

public class FrMyTravelsPresenter extends RxPresenter<FrMyTravelsContract.IView> implements FrMyTravelsContract.IPresenter<FrMyTravelsContract.IView> {
    RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    /**
     * One-based index of the most recently requested page; starts at 0.
     */
    private int pageIndex;
    /**
     * Page total from the last good reply; stays 0 until a reply arrives.
     */
    private int pageCount;

    public FrMyTravelsPresenter(FrMyTravelsContract.IView mView) {
        super(mView);
        bean.setLimit(Constants.PAGE_SIZE_MAX);
    }

    @Override
    public void httpPagerList(boolean isMore) {
        if (isMore) {
            // Stops load-more without a request when nothing is loaded yet (0+1 > 0) or the next
            // page would pass the total, e.g. pageIndex 5 of 5. The view gets null so it can end
            // its loading state.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null,isMore);
                return;
            }
            pageIndex++;
        } else {
            // Refresh always targets page 1; the old position is dropped.
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(MineService.class).getMyTravels(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(),false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<CommWorksBean>> bean) {
                        super.onNext(bean);
                        if (getActivity() == null) {
                            return;
                        }
                        // The total is refreshed on every reply, so a server-side change in page
                        // count takes effect at the next load-more.
                        pageCount = bean.data.totalPages;
                        mView.get().showListView(bean.data.data,isMore);

                        // The travel count is posted before the ChangeMap event, after the list
                        // has been handed to the view.
                        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.MINE_NUM_TRAVELS, bean.data.count));
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.ChangeMap));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls back the advance made for this load-more so a retry asks for the
                        // same page again.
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
