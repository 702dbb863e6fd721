/*
 * Links the share-edit screen to its presenter: the presenter loads the current watermark into
 * setView and uploads edits through httpUp.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.WatermarkBean;

public interface EditShareContract {
    interface IView extends BaseContract.BaseView{
        void setView(WatermarkBean data);
    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void httpUp(String ss, int position, boolean isCheck);
    }
}
