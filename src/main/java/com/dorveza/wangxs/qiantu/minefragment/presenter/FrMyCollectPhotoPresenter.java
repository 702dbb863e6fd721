/*
 * Pages through the collected photos of the user whose id comes from the activity intent under
 * "user_id". pageIndex and pageCount carry over between calls. A refresh resets to page 1, and a
 * load-more moves ahead one page only while pages remain. Each reply stores the server's
 * totalPages for the next check. Results go to showListView with the caller's isMore flag, and a
 * ChangeMap event is posted on EventBus after each successful page.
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
import com.dorveza.wangxs.qiantu.factory.net.PersonalCenterRemoteService;
import com.dorveza.wangxs.qiantu.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class FrMyCollectPhotoPresenter extends RxPresenter<FrMyCollectPhotoContract.IView> implements FrMyCollectPhotoContract.IPresenter<FrMyCollectPhotoContract.IView> {
    RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    /**
     * One-based number of the last page requested; 0 until the first refresh.
     */
    private int pageIndex;
    /**
     * Total pages from the last successful reply; 0 until one arrives.
     */
    private int pageCount;
    /**
     * Read while the presenter is built, so the hosting activity's intent must already carry the
     * id.
     */
    public String userId = getActivity().getIntent().getStringExtra("user_id");

    public FrMyCollectPhotoPresenter(FrMyCollectPhotoContract.IView mView) {
        super(mView);
        bean.setLimit(Constants.PAGE_SIZE_MAX);
    }

    @Override
    public void httpPagerList(boolean isMore) {
        // The id is copied into the reused request body on every call, so each page request
        // carries it.
        bean.user_id = userId;
        if (isMore) {
            // Before any load, pageCount is 0 and 0+1 > 0 holds, so load-more ends at once with a
            // null list. After a reply of totalPages 3, the call that would ask for page 4 ends
            // the same way.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null,isMore);
                return;
            }
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(PersonalCenterRemoteService.class).getMyCollection(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<BasePage<CommWorksBean>>>(getActivity(),false, false) {
                    @Override
                    public void onNext(BaseData<BasePage<CommWorksBean>> bean) {
                        super.onNext(bean);
                        if (getActivity() == null) {
                            return;
                        }
                        pageCount = bean.data.totalPages;
                        mView.get().showListView(bean.data.data,isMore);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.ChangeMap));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoing the increment lets the next load-more retry the same page. It
                        // runs before the activity check so the counter stays right even when the
                        // screen is gone.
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
