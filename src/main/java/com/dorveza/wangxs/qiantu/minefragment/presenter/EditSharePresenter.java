/*
 * Reads and saves the image watermark signature. The constructor fetches the current WatermarkBean
 * straight away and pushes it into setView, so the view must accept data as soon as the presenter
 * exists. httpUp later checks the edited text, posts a new WatermarkBean, and closes the activity
 * once the server reports success.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.RecommendTravelsPostBean;
import com.dorveza.wangxs.qiantu.bean.WatermarkBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditSharePresenter extends RxPresenter<EditShareContract.IView> implements EditShareContract.IPresenter<EditShareContract.IView> {
public RecommendTravelsPostBean bean = new RecommendTravelsPostBean();
    public EditSharePresenter(EditShareContract.IView mView) {
        super(mView);
        getWatermark();
    }

    @Override
    public void httpUp(String ss, int position, boolean isCheck) {
        // Empty text passes and is sent as is. A single character is rejected with a toast asking
        // for at least two characters, and no request is made.
        if(!TextUtil.isEmpty(ss) && ss.length()<2){
            ToastUtil.s("图片签名最少2个字");
            return;
        }
        // The position is sent one lower and the checkbox becomes 1 or 2; for example position 3
        // with isCheck true posts (2, 1, ss).
        HttpApi.getInstance().getService(MineService.class).addWatermark(new WatermarkBean(position-1,isCheck?1:2,ss))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>(getActivity(), true,false) {
                    @Override
                    public void onHandleSuccess(BaseData<String> bean) {
                        super.onHandleSuccess(bean);
                        ToastUtil.s("编辑成功");
                        // The activity closes only in this success handler, so the user stays on
                        // the edit screen while the request is pending.
                        getActivity().finish();
                    }
                });
    }

    public void getWatermark() {
        HttpApi.getInstance().getService(MineService.class).getWatermark()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<WatermarkBean>>(getActivity(),false, false) {
                    @Override
                    public void onHandleSuccess(BaseData<WatermarkBean> bean) {
                        super.onHandleSuccess(bean);
                      getView().setView(bean.data);
                    }
                });
    }
}
