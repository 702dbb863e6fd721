/*
 * Keeps the signed-in session in SharedPrefsUtil under three keys: the UserBean (USER_BEAN), a
 * login flag (IS_LOGIN) and the token (TOKEN). login and setUserBean write the bean, and login
 * also sets the flag. loginOut clears all three and posts a logout event on EventBus. Each getter
 * reads the bean back from storage on every call and returns "" or 0 when none is stored. isLogin
 * needs both the flag and a stored bean.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.app.Activity;

import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.InitBean;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import static com.dorveza.wangxs.qiantu.constants.SharedConstants.IS_LOGIN;
import static com.dorveza.wangxs.qiantu.constants.SharedConstants.TOKEN;
import static com.dorveza.wangxs.qiantu.constants.SharedConstants.USER_BEAN;

public class UserUtils {

    /**
     * 退出登录  清空所有用户信息
     */
    public static void loginOut() {
        SharedPrefsUtil.getInstance().putObject(USER_BEAN, null);
        SharedPrefsUtil.getInstance().putBoolean(IS_LOGIN, false);
        // The event is posted before the token is cleared, so a subscriber that runs during post
        // still reads the old token.
        EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.LOGOUT, 0));
        SharedPrefsUtil.getInstance().putString(TOKEN, "");
    }

    /**
     * 登录  需要保存用户信息
     *
     * @param loginBean 用户信息对象
     */
    public static void login(UserBean loginBean) {
        // gender is copied into sex before saving, so the stored bean carries the same value in
        // both fields.
        loginBean.sex = loginBean.gender;
        SharedPrefsUtil.getInstance().putObject(USER_BEAN, loginBean);
        SharedPrefsUtil.getInstance().putBoolean(IS_LOGIN, true);
    }

    /**
     * 修改用户信息
     *
     * @param loginBean
     */
    public static void setUserBean(UserBean loginBean) {
        loginBean.sex = loginBean.gender;
        SharedPrefsUtil.getInstance().putObject(USER_BEAN, loginBean);
    }

    /**
     * 判断用户是否登录
     *
     * @return boolean
     */
    public static boolean isLogin() {
        // Both the flag and a stored bean are required, so a true flag with no bean still reads as
        // logged out.
        return SharedPrefsUtil.getInstance().getBoolean(IS_LOGIN, false) && UserUtils.getUser() != null ? true : false;
    }

    public static String getUserId() {
        UserBean loginBean = SharedPrefsUtil.getInstance().getObject(USER_BEAN, UserBean.class);
        return loginBean != null ? loginBean.id : "";
    }

    public static long getUserIdLone() {
        UserBean loginBean = SharedPrefsUtil.getInstance().getObject(USER_BEAN, UserBean.class);
        // A stored id that is not a valid long, or is null, throws instead of returning 0.
        return loginBean != null ? Long.parseLong(loginBean.id) : 0;
    }

    public static String getToken() {
        // TextUtil.isEmpty also treats a stored "null" or "(null)" string as no token.
        return TextUtil.isEmpty(SharedPrefsUtil.getInstance().getString(TOKEN))?"":SharedPrefsUtil.getInstance().getString(TOKEN);
    }

    public static void setToken(String token,Activity activity) {
        if (!TextUtil.isEmpty(token)){
            // A non-empty token triggers an init request that sends the device token string and 1.
            // It runs on the IO scheduler and reports back on the main thread. The success
            // override only defers to HttpObserver.
            HttpApi.getInstance().getService(UserService.class)
                    .init(new InitBean(AppContext.getInstance().getDeviceTokenStr(), 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseData<InitBean>>(activity, true, true) {
                        @Override
                        public void onHandleSuccess(BaseData<InitBean> newsData) {
                            super.onHandleSuccess(newsData);
                        }
                    });
        }

        // The token is stored at once, without waiting for the request. An empty token is stored
        // too, which replaces the old one.
        SharedPrefsUtil.getInstance().putString(TOKEN, token);
    }

    /**
     * 获取头像
     *
     * @return
     */
    public static String getAvatar() {
        UserBean loginBean = SharedPrefsUtil.getInstance().getObject(USER_BEAN, UserBean.class);
        return loginBean != null ? loginBean.avatar : "";
    }

    /**
     * 获取昵称
     *
     * @return
     */
    public static String getNickName() {
        UserBean loginBean = SharedPrefsUtil.getInstance().getObject(USER_BEAN, UserBean.class);
        return loginBean != null ? loginBean.nickname : "";
    }


    public static String getRealName() {
        UserBean loginBean = SharedPrefsUtil.getInstance().getObject(USER_BEAN, UserBean.class);
        return loginBean != null ? loginBean.realname : "";
    }
    public static String getUserMobile() {
        UserBean loginBean = SharedPrefsUtil.getInstance().getObject(USER_BEAN, UserBean.class);
        return loginBean != null ? loginBean.mobile : "";
    }
    public static UserBean getUser() {
        UserBean loginBean = SharedPrefsUtil.getInstance().getObject(USER_BEAN, UserBean.class);
        return loginBean != null ? loginBean : null;
    }
    public static String getUserMobileHint() {
        UserBean loginBean = SharedPrefsUtil.getInstance().getObject(USER_BEAN, UserBean.class);
        // Masks the middle of the number, e.g. "13800001234" becomes "138****1234". mobile must be
        // non-null with at least 4 characters, or substring throws.
        return loginBean != null ?loginBean.mobile.substring(0, 3) + "****" + loginBean.mobile.substring(loginBean.mobile.length() - 4, loginBean.mobile.length()):"";
    }
}
