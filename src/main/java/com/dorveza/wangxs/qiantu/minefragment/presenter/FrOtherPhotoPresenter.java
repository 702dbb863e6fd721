/*
 * Pages through the photos of the user named by the "user_id" intent extra, using
 * MineService.getOtherPhotos. pageIndex and pageCount carry the paging position between calls. A
 * refresh begins at page 1, and a load-more continues only while pages remain. Successful pages go
 * to showListView and trigger a ChangeMap EventBus post. Failures send a null list and undo a
 * load-more's page advance.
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

public class FrOtherPhotoPresenter extends RxPresenter<FrOtherPhotoContract.IView> implements FrOtherPhotoContract.IPresenter<FrOtherPhotoContract.IView> {
    RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    /**
     * Current one-based page; 0 before anything has been requested.
     */
    private int pageIndex;
    /**
     * Server-reported page total; 0 until the first successful reply.
     */
    private int pageCount;
    /**
     * Taken from the intent as the presenter is constructed, so the activity must already hold the
     * extra by then.
     */
    public String userId = getActivity().getIntent().getStringExtra("user_id");

    public FrOtherPhotoPresenter(FrOtherPhotoContract.IView mView) {
        super(mView);
        bean.setLimit(Constants.PAGE_SIZE_MAX);
    }

    @Override
    public void httpPagerList(boolean isMore) {
        // Set before every request because the same body object is reused for all pages.
        bean.user_id = userId;
        if (isMore) {
            // Load-more right after construction hits 0+1 > 0 and returns null without a network
            // call; the same happens once the last page has been fetched.
            if (pageCount == -1 || pageIndex + 1 > pageCount) {
                mView.get().showListView(null,isMore);
                return;
            }
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        bean.setPage(pageIndex);
        HttpApi.getInstance().getService(MineService.class).getOtherPhotos(bean)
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
                        // Reverses the increment so pageIndex again names the last page actually
                        // loaded.
                        if (isMore) {
                            pageIndex--;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        // The view is told the load ended with no data; skipped when the activity
                        // no longer exists.
                        mView.get().showListView(null,isMore);
                    }
                });
    }

}
