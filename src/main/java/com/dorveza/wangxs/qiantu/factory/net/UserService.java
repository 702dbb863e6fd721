/*
 * Declares the endpoints for login, registration, verification codes, init, recommended follows
 * and profile as Retrofit methods returning RxJava Observables of BaseData. Login and code
 * requests share LoginParams. The WeChat register and login calls share WechatRegisterParams, and
 * both yield a LoginBean. The account paths under User/ sit outside the changtour/ prefix that the
 * profile paths use.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import com.dorveza.wangxs.qiantu.bean.RecommendAttentionBean;
import com.dorveza.wangxs.qiantu.bean.UserBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.BindWechatBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.InitBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.LoginBean;
import com.dorveza.wangxs.qiantu.factory.api.request.account.LoginParams;
import com.dorveza.wangxs.qiantu.factory.api.request.account.PhoneRegisterParams;
import com.dorveza.wangxs.qiantu.factory.api.request.account.RecommendAttentionParameters;
import com.dorveza.wangxs.qiantu.factory.api.request.account.WechatRegisterParams;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.data.BasePage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * saveUserInfo and updateUserInfo post the same UserBean to the same updateUserInfo path and
 * differ only in how the reply data is parsed, as a string or as a UserBean; getUserInfo sends no
 * body.
 */
public interface UserService {

    /**
     * 手机登录接口
     *
     * @param loginParams LoginParams
     * @return Observable<BaseData<LoginBean>>
     */
    @POST("User/login")
    Observable<BaseData<LoginBean>> login(@Body LoginParams loginParams);

    /**
     * 初始化
     */
    @POST("changtour/Index/init")
    Observable<BaseData<InitBean>> init(@Body InitBean initBean);

    /**
     * 获取验证码
     *
     * @param params 账号 （手机号）
     * @return Observable<BaseData<String>>
     */
    @POST("User/getCode")
    Observable<BaseData<String>> getCode(@Body LoginParams params);

    /**
     * 手机号注册接口
     *
     * @param loginParams PhoneRegisterParams
     * @return Observable<BaseData<UserBean>>
     */
    @POST("User/register")
    Observable<BaseData<UserBean>> registerPhone(@Body PhoneRegisterParams loginParams);

    /**
     * 微信注册接口
     *
     * @param phoneRegisterParams WechatRegisterParams
     * @return Observable<BaseData<LoginBean>>
     */
    @POST("User/wxregister")
    Observable<BaseData<LoginBean>> weixinBind(@Body WechatRegisterParams phoneRegisterParams);


    /**
     * 微信登录接口
     *
     * @param phoneRegisterParams WechatRegisterParams
     * @return Observable<BaseData<LoginBean>>
     */
    @POST("User/wxlogin")
    Observable<BaseData<LoginBean>> weixinLogin(@Body WechatRegisterParams phoneRegisterParams);

    /**
     * 推荐关注列表
     *
     * @return 返回推荐关注列表
     */
    @POST("changtour/Index/indexRecommend")
    Observable<BaseData<BasePage<RecommendAttentionBean>>> recommendAttention(@Body RecommendAttentionParameters recommendAttentionParameters);


    /**
     * 获取用户信息
     * @return UserBean
     */
    @POST("changtour/User/info")
    Observable<BaseData<UserBean>> getUserInfo();

    /**
     * 更新用户信息
     *
     * @param userBean 用户属性
     */
    @POST("changtour/User/updateUserInfo")
    Observable<BaseData<String>> saveUserInfo(@Body UserBean userBean);

    /**
     * 更新用户信息
     *
     * @param userBean 用户属性
     * @return UserBean
     */
    @POST("changtour/User/updateUserInfo")
    Observable<BaseData<UserBean>> updateUserInfo(@Body UserBean userBean);


    /**
     * 绑定微信
     *
     * @param userBean 绑定参数
     */
    @POST("changtour/User/bindwx")
    Observable<BaseData<String>> bindwx(@Body BindWechatBean userBean);

}
