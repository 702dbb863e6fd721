/*
 * Declares the Retrofit endpoints for account operations. Each one posts its parameter object as
 * the request body to a path relative to the base URL of whichever Retrofit instance creates the
 * service. Each returns a Call, which AccountHelper enqueues.
 */
package com.dorveza.wangxs.qiantu.factory.net;

import com.dorveza.wangxs.qiantu.factory.api.request.account.GetVerifyCodeParams;
import com.dorveza.wangxs.qiantu.factory.api.request.account.RetrievePwdParams;
import com.dorveza.wangxs.qiantu.factory.api.request.account.WechatRegisterParams;
import com.dorveza.wangxs.qiantu.factory.api.result.AccountModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountRemoteService {
    @POST("User/wxlogin")//具体的API 地址，相对base地址
    Call<AccountModel> wechatLogin(@Body WechatRegisterParams params);


    @POST("User/getCode")
    Call<AccountModel> getVerifyCode(@Body GetVerifyCodeParams params);
    @POST("User/retrievePwd")
    Call<AccountModel> retrievePwd(@Body RetrievePwdParams params);

}
