/*
 * Drives a paged viewer of photo works opened from a list. It reads the starting bean and index
 * from the launching intent, builds one empty detail page per entry, then fetches details for the
 * chosen entry only. Each fetch runs on the IO scheduler and hands its result to the view on the
 * main thread, together with its page index, so the view can fill the matching page.
 */
package com.dorveza.wangxs.qiantu.works.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.CommUpBean;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MainService;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.works.widget.WorksImageDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

// 摄影详情
public class PhotographyWorksListPresenter extends RxPresenter<PhotographyWorksListContract.IView> implements PhotographyWorksListContract.IPresenter<PhotographyWorksListContract.IView> {
    // 数据请求集合
    private List<CommWorksBean> mList = new ArrayList<>();

    /**
     * Field initializers run after super(view) returns and before the constructor body, so these
     * intent values are ready when the constructor uses them; missing extras default to 0 or null.
     */
    public int position = getActivity().getIntent().getIntExtra("position", 0);
    public int positionDetails = getActivity().getIntent().getIntExtra("intent_position", 0);
    public CommWorksBean commWorksBean = (CommWorksBean) getActivity().getIntent().getSerializableExtra("intent_bean");

    public PhotographyWorksListPresenter(PhotographyWorksListContract.IView view) {
        super(view);

        if (commWorksBean != null) {
            // Each entry gets a placeholder bean holding only its id and a matching detail page,
            // which keeps mList and the adapter's pages aligned by index.
            for (CommWorksBean bean : commWorksBean.list) {
                mList.add(new CommWorksBean(bean.id));
                getView().getAdapter().getList().add(new WorksImageDetailsView(getActivity()));
            }

            getView().getAdapter().notifyDataSetChanged();

            // Only the selected entry is loaded up front, and intent_position must lie within
            // commWorksBean.list.
            httpWorksInfo(commWorksBean.list.get(positionDetails).id, positionDetails);
        }

    }

    /**
     * 网络请求----游记详情数据
     */
    @Override
    public void httpWorksInfo(final String id, final int position) {
        if (TextUtil.isEmpty(id)) return;


        HttpApi.getInstance().getService(MainService.class)
                .getWorksInfo(new CommUpBean(id, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<CommWorksBean>>(getActivity(), false, false) {


                    @Override
                    public void onHandleSuccess(BaseData<CommWorksBean> data) {
                        super.onHandleSuccess(data);

                        // The position parameter, not the field of the same name, tells the view
                        // which page receives the data.
                        getView().show(data.data, position);


                    }

                    @Override
                    public void onHandleError(BaseData<CommWorksBean> data) {
                        super.onHandleError(data);

                        int code = data.code;

                    }
                });
    }


    public List<CommWorksBean> getmList() {
        return mList;
    }
}
