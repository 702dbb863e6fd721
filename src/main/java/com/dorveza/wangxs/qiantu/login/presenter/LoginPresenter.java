/*
 * Drives login by phone number and SMS code. getCode sends the number typed in the view with type
 * "4" and, on success, shows a toast and starts the view's countdown with the server message.
 * login sends the number and code with type "2", stores the returned token, then fetches the user
 * profile, saves it, and opens the guide-attention screen for new accounts or the main screen
 * otherwise. The isNew field carries the server's is_new flag from the login callback into the
 * nested profile callback.
 */
package com.dorveza.wangxs.qiantu.login.presenter;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.RxPresenter;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.factory.api.request.account.LoginBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.LoginParams;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.UserService;
import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends RxPresenter<LoginContract.IView> implements LoginContract.IPresenter<LoginContract.IView> {

    /**
     * Set from the login response; 1 marks a new account and decides both the REGISTER flag and
     * which screen opens after the profile loads.
     */
    private int isNew;

    public LoginPresenter(LoginContract.IView view) {
        super(view);
    }

    @Override
    public void getCode(final boolean isAgain) {
        LoginParams params = new LoginParams();
        // The number is sent exactly as typed, with no trimming or format check, so any validation
        // has to happen in the view before this call.
        params.setUsername(getView().getEtPhone().getText().toString());
        // Code requests here use type "4"; login below uses "2", and WechatRegisterPresenter
        // requests codes with "2".
        params.setType("4");
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callback can touch views directly.
        HttpApi.getInstance().getService(UserService.class).getCode(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<String>>(getActivity(), true, false) {
                    @Override
                    public void onHandleSuccess(BaseData<String> entity) {
                        super.onHandleSuccess(entity);
                        AppContext.showToast("发送成功");
                        // Unlike the WeChat flow, the server's message text is handed to the
                        // countdown along with the first-send or resend flag.
                        getView().startCountDown(isAgain, entity.msg);
                    }
                });
    }

    @Override
    public void login(String code) {
        // An empty code ends the call with no request and no message to the user.
        if (TextUtil.isEmpty(code)) {
            return;
        }
        LoginParams params = new LoginParams();
        params.setUsername(getView().getEtPhone().getText().toString());
        params.setPassword(code);
        params.setType("2");
        // The same register_type value is sent by the WeChat bind flow.
        params.register_type = 1;
        HttpApi.getInstance().getService(UserService.class).login(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<LoginBean>>(getActivity(), true, true) {
                    @Override
                    public void onHandleSuccess(BaseData<LoginBean> entity) {
                        super.onHandleSuccess(entity);
                        String token = entity.data.token;
                        isNew=entity.data.is_new;
                        // This flag is written before the token check, so a new-account response
                        // that lacks a token still sets REGISTER.
                        if(isNew==1){
                            SharedPrefsUtil.getInstance().putBoolean(SharedConstants.REGISTER,true);
                        }
                        // Without a token the flow stops here: a toast asks the user to log in
                        // again, and no profile is fetched and no screen opens.
                        if (token == null) {
                            AppContext.showToast(R.string.please_re_login_for_lost_data);
                            return;
                        }
                        // The token is stored before the profile request is issued; the
                        // getUserInfo call itself takes no token argument.
                        UserUtils.setToken(token, getActivity());
                        HttpApi.getInstance().getService(UserService.class).getUserInfo()
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new HttpObserver<BaseData<UserBean>>(getActivity(), true, true) {
                                    @Override
                                    public void onHandleSuccess(BaseData<UserBean> entity) {
                                        super.onHandleSuccess(entity);
                                        // The profile is saved before navigation, so the next
                                        // screen starts with the user already logged in.
                                        UserUtils.login(entity.data);
                                        if(isNew==1){//新用户
                                            UIHelper.showGuideAttentionActivity(getActivity());
                                        }else {
                                            UIHelper.showMainActivity(getActivity());
                                        }
                                    }
                                });
                    }
                });
    }
}
