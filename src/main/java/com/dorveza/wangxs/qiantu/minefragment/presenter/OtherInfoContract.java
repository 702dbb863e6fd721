/*
 * View and presenter contract for another user's profile: the view receives the loaded UserBean,
 * and the presenter starts the block-limit check.
 */
package com.dorveza.wangxs.qiantu.minefragment.presenter;

import com.dorveza.wangxs.qiantu.application.BaseContract;
import com.dorveza.wangxs.qiantu.bean.UserBean;

/**
 * MVP 接口
 */
public interface OtherInfoContract {

    interface IView extends BaseContract.BaseView {
        void setData(UserBean bean);
    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void getBlackListLimit();
    }
}
