/*
 * Declares the phone-code login pair: the presenter reads the phone field from the view, and the
 * view starts the resend countdown when told to.
 */
package com.dorveza.wangxs.qiantu.login.presenter;

import android.widget.EditText;

import com.dorveza.wangxs.qiantu.application.BaseContract;

public interface LoginContract {

    interface IView extends BaseContract.BaseView {
        void startCountDown(boolean isAgain, String str);

        EditText getEtPhone();

    }

    interface IPresenter<T> extends BaseContract.BasePresenter<T> {
        void getCode(boolean isAgain);

        void login(String code);
    }
}
