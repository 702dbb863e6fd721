/*
 * Pages the main recommend list and tags each request with a frequency value that flips on every
 * refresh. A refresh resets pageIndex to 1 and toggles frequency, while load-more keeps it. The
 * value sent is also handed back to the view with the page. Replies are handled on the main
 * thread, where pageCount is taken from the server.
 */
package com.dorveza.wangxs.qiantu.mainfragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FrMainRecommendPresenter extends RxPresenter<FrMainRecommendContract.IView> implements
        FrMainRecommendContract.IPresenter<FrMainRecommendContract.IView> {

    private int pageCount;//总页数
    private int pageIndex;
    public int frequency = 0;
    private List<CommWorksBean> mList = new ArrayList<>();

    public FrMainRecommendPresenter(FrMainRecommendContract.IView view) {
        super(view);
    }

    /**
     * Starting from 0, successive calls give 1, 0, 1 and so on; any value above 0 is decreased by
     * one.
     */
    public void setFrequency() {

        if (frequency == 0) {

            frequency += 1;
        } else {
            frequency -= 1;
        }
    }

    @Override
    public void httpPagerList(final boolean isMore) {

        RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
        bean.setLimit(Constants.PAGE_SIZE_MAX);
        if (isMore) {
            // The early return reports the current frequency, not a captured one, because no
            // request is made.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null, isMore, frequency);
                return;
            }
            pageIndex += 1;
        } else {
            pageIndex = 1;
            mList.clear();
            // Toggled only on refresh, so all pages of one refresh share one value: the first
            // refresh sends 1 and the second sends 0.
            setFrequency();
        }
        bean.frequency = frequency;
        // Captured at request time, so the callback reports the value this request used even if
        // another refresh toggles the field before the reply arrives.
        final int requestFrequency = frequency;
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

                            mView.get().showListView(o.data.data, isMore, requestFrequency);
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
                        mView.get().showListView(null, isMore, requestFrequency);
                    }
                });
    }
}
