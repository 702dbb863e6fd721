/*
 * Fetches a travel note's image details and the note after it. The constructor requests the
 * intent's id, and each success replaces id with next_id, so the following call targets the next
 * note. isShowNext allows one chained call, so at most two notes load from the constructor.
 */
package com.dorveza.wangxs.qiantu.works.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.ImageBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

// 游记--图片详情
public class TravelsImagePresenter extends RxPresenter<TravelsImageContract.IView> implements TravelsImageContract.IPresenter<TravelsImageContract.IView> {

    /**
     * Starts at 0 and becomes 1 once the chained request is issued.
     */
    private int index; // 当前的下标 从0开始

    public boolean isShowNext = true;

    /**
     * The getters below return these list objects themselves, so callers share them with the
     * presenter.
     */
    private List<String> allImages = new ArrayList<>();
    // 数据请求集合
    private List<CommWorksBean> mList = new ArrayList<>();
    private List<ImageBean> infoList = new ArrayList<>();

    public String id = getActivity().getIntent().getStringExtra("id");
    public int position = getActivity().getIntent().getIntExtra("position", 0);

    public TravelsImagePresenter(TravelsImageContract.IView view) {
        super(view);

        httpWorksInfo();


    }

    /**
     * 网络请求----游记详情数据
     */
    @Override
    public void httpWorksInfo() {


        HttpApi.getInstance().getService(MainService.class)
                .getWorksInfo(new CommUpBean(id, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<CommWorksBean>>(getActivity(), false, false) {


                    @Override
                    public void onHandleSuccess(BaseData<CommWorksBean> data) {
                        super.onHandleSuccess(data);

                        // Must run before the chained call, because httpWorksInfo reads the id
                        // field rather than taking a parameter.
                        id = data.data.next_id;

                        // Loaded notes are appended in order: first the current note, then the
                        // next.
                        mList.add(data.data);

                        CommWorksBean bean = data.data;
                        getView().show(bean);
                    // 是否继续请求
                    if (isShowNext) {
                        isShowNext = false;
                        index++;
                        httpWorksInfo();
                    }

                    }
                });

    }


    public List<String> getAllImages() {
        return allImages;
    }

    public List<ImageBean> getInfoList() {
        return infoList;
    }


    public List<CommWorksBean> getmList() {
        return mList;
    }
}
