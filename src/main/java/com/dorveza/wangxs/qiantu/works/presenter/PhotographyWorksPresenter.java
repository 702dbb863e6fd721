/*
 * Loads photo works for a detail pager and can chain to the next work. The constructor lays out
 * placeholder pages from an intent bean, then fetches the intent's id. A success may trigger one
 * follow-up fetch of next_id, governed by isShowNext. The success and error callbacks share
 * isFirst and isShowNext to decide whether to toast or to close the screen.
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
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.works.widget.WorksImageDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

// 摄影详情
public class PhotographyWorksPresenter extends RxPresenter<PhotographyWorksContract.IView> implements PhotographyWorksContract.IPresenter<PhotographyWorksContract.IView> {
    // 数据请求集合
    private List<CommWorksBean> mList = new ArrayList<>();

    /**
     * Stays true until the first successful response, so the not-found toast can only show while
     * nothing has loaded yet.
     */
    boolean isFirst = true;
    String userId = getActivity().getIntent().getStringExtra("string");
    public String id = getActivity().getIntent().getStringExtra("id");
    public int position = getActivity().getIntent().getIntExtra("position", 0);
    /**
     * Defaults to true and is flipped to false on the first success, which limits chaining to one
     * extra request.
     */
    public boolean isShowNext = getActivity().getIntent().getBooleanExtra("intent_bool", true);
    private CommWorksBean commWorksBean = (CommWorksBean) getActivity().getIntent().getSerializableExtra("intent_bean");

    public PhotographyWorksPresenter(PhotographyWorksContract.IView view) {
        super(view);

        if (commWorksBean != null) {
            for (CommWorksBean bean : commWorksBean.list) {
                mList.add(new CommWorksBean(bean.id));
                getView().getAdapter().getList().add(new WorksImageDetailsView(getActivity()));
            }

            getView().getAdapter().notifyDataSetChanged();
        }

        // Runs even without an intent bean; an empty id makes httpWorksInfo return without sending
        // a request.
        httpWorksInfo(id, true);

    }

    /**
     * 网络请求----游记详情数据
     */
    @Override
    public void httpWorksInfo(final String id, final boolean isNext) {
        if (TextUtil.isEmpty(id)) return;


        HttpApi.getInstance().getService(MainService.class)
                .getWorksInfo(new CommUpBean(id, 2, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<CommWorksBean>>(getActivity(), false, false) {


                    @Override
                    public void onHandleSuccess(BaseData<CommWorksBean> data) {
                        super.onHandleSuccess(data);

                        isFirst = false;

                        // Fetched works are appended after any placeholders added in the
                        // constructor.
                        if (isNext) {
                            mList.add(data.data);
                        }

                        getView().show(data.data, isNext);
                        // 是否继续请求
                        if (isShowNext) {
                            // Trace with intent_bool true: id A succeeds, A is shown, the flag
                            // drops and next_id B is requested. B's success then sees false and
                            // stops, so at most two works load.
                            isShowNext = false;
                            httpWorksInfo(data.data.next_id, true);
                        }


                    }

                    @Override
                    public void onHandleError(BaseData<CommWorksBean> data) {
                        super.onHandleError(data);

                        if (isFirst) {
                            isFirst = false;
                            ToastUtil.s("此游记不存在");
                        }
                        int code = data.code;

                        switch (code) {
                            case 1004:
                                // A 1004 closes the activity only while isShowNext is still true,
                                // that is, when chaining was enabled and no request has yet
                                // succeeded; a failed follow-up leaves the screen open.
                                if (isShowNext) getActivity().finish();
                                break;
                        }

                    }
                });
    }


    public List<CommWorksBean> getmList() {
        return mList;
    }
}
