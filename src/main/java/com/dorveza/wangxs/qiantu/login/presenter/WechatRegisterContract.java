/*
 * Declares the view and presenter pair for binding a phone number during WeChat sign-up, with code
 * sending, a resend countdown and the bind call.
 */
package com.dorveza.wangxs.qiantu.login.presenter;

import android.widget.EditText;

import com.dorveza.wangxs.qiantu.application.BaseContract;

public interface WechatRegisterContract {

    interface IView extends BaseContract.BaseView {
        void startCountDown(boolean isAgain);

        EditText getEtPhone();

    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void getCode(boolean isAgain);

        void bind(String code);
    }
}
