/*
 * Binds a phone number to a WeChat sign-up. getCode requests a code with type "2" for the number
 * in the view and starts the countdown. bind reads the WechatRegisterParams passed to the hosting
 * activity under the "intent_bean" extra, adds the phone number, code and register_type, and calls
 * weixinBind. On success it stores the token, sets the REGISTER flag, and finishes the activity
 * with RESULT_OK. A 401 error shows a dialog that cannot be cancelled, and its confirm button
 * opens FirstActivity and closes this screen.
 */
package com.dorveza.wangxs.qiantu.login.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.factory.api.request.account.LoginBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.LoginParams;
import com.dorveza.wangxs.qiantu.factory.api.request.account.WechatRegisterParams;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.login.FirstActivity;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WechatRegisterPresenter extends RxPresenter<WechatRegisterContract.IView> implements WechatRegisterContract.IPresenter<WechatRegisterContract.IView> {

    public WechatRegisterPresenter(WechatRegisterContract.IView view) {
        super(view);
    }

    @Override
    public void getCode(final boolean isAgain) {
        LoginParams params = new LoginParams();
        params.setUsername(getView().getEtPhone().getText().toString());
        // This flow asks for codes with type "2", while the plain phone login uses "4".
        params.setType("2");
        HttpApi.getInstance().getService(UserService.class).getCode(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>(getActivity(), true, true) {
                    @Override
                    public void onHandleSuccess(BaseData<String> entity) {
                        super.onHandleSuccess(entity);
                        AppContext.showToast("发送成功");
                        // No server message is passed on; the view gets only the first-send or
                        // resend flag.
                        getView().startCountDown(isAgain);
                    }
                });
    }

    @Override
    public void bind(String code) {
        // An empty code sends no request and shows nothing.
        if (TextUtil.isEmpty(code)) {
            return;
        }
        // Precondition: the activity must have been started with a WechatRegisterParams under
        // "intent_bean"; otherwise params is null and the next line throws.
        WechatRegisterParams params = (WechatRegisterParams) getActivity().getIntent().getSerializableExtra("intent_bean");

        // The phone number, code and register_type are added on top of whatever the launching
        // screen already put in params.
        params.setUsername(getView().getEtPhone().getText().toString());
        params.setCode(code);
        params.register_type = 1;
        HttpApi.getInstance().getService(UserService.class).weixinBind(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<LoginBean>>(getActivity(), true, true) {
                    @Override
                    public void onHandleSuccess(BaseData<LoginBean> entity) {
                        super.onHandleSuccess(entity);
                        String token = entity.data.token;
                        // A missing token leaves the activity open and REGISTER unset, and only
                        // shows a toast.
                        if (token == null) {
                            AppContext.showToast(R.string.please_re_login_for_lost_data);
                            return;
                        }
                        // REGISTER is set on every successful bind, whereas LoginPresenter sets it
                        // only when is_new is 1.
                        SharedPrefsUtil.getInstance().putBoolean(SharedConstants.REGISTER,true);
                        UserUtils.setToken(token, getActivity());
                        // RESULT_OK tells the screen that launched this one for a result that the
                        // bind succeeded and a token is now stored.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }

                    @Override
                    public void onHandleError(BaseData<LoginBean> data) {
                        super.onHandleError(data);
                        // Other error codes get only the handling in HttpObserver's onHandleError.
                        if (data.code == 401) {//如果微信绑定手机号时提示用户未登录，跳转至登录界面
                            // setCancelable(false) means the dialog can only close through its
                            // confirm button, so the user always goes on to FirstActivity.
                            new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(data.msg)
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(getActivity(), FirstActivity.class);
                                                getActivity().startActivity(intent);
                                                getActivity().finish();
                                            }
                                        }
                                    }).setCancelable(false).create().show();
                        }
                    }
                });
    }
}
