/*
 * Sends account requests for WeChat login, verification codes and password retrieval through the
 * Retrofit service from Network, and turns each reply into a call on a DataSource.Callback. Each
 * public method builds its call and enqueues it asynchronously with a fresh AccountCallback, so
 * the result arrives later through the callback and is never returned. AccountCallback uses the
 * parsed body, or, when there is none (as with an HTTP error status), parses the error body with
 * the shared Gson into the same AccountModel type.
 */
package com.dorveza.wangxs.qiantu.factory.data.helper;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.factory.Factory;
import com.dorveza.wangxs.qiantu.factory.api.request.account.GetVerifyCodeParams;
import com.dorveza.wangxs.qiantu.factory.api.request.account.RetrievePwdParams;
import com.dorveza.wangxs.qiantu.factory.api.request.account.WechatRegisterParams;
import com.dorveza.wangxs.qiantu.factory.api.result.AccountModel;
import com.dorveza.wangxs.qiantu.factory.data.DataSource;
import com.dorveza.wangxs.qiantu.factory.net.AccountRemoteService;
import com.dorveza.wangxs.qiantu.factory.net.Network;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountHelper {

    /**
     * The three methods share one pattern and return at once. The callback may be null, in which
     * case the reply is still read but then dropped.
     */
    public static void wechatLogin(WechatRegisterParams params, DataSource.Callback<AccountModel> callback) {
        AccountRemoteService remoteService = Network.getAccountRemoteService();
        remoteService.wechatLogin(params).enqueue(new AccountCallback(callback));
    }

    public static void getVerifyCode(GetVerifyCodeParams params, DataSource.Callback<AccountModel> callback) {
        AccountRemoteService remoteService = Network.getAccountRemoteService();
        remoteService.getVerifyCode(params).enqueue(new AccountCallback(callback));
    }

    public static void retrievePwd(RetrievePwdParams params, DataSource.Callback<AccountModel> callback) {
        AccountRemoteService remoteService = Network.getAccountRemoteService();
        remoteService.retrievePwd(params).enqueue(new AccountCallback(callback));
    }

    /**
     * Bridges a Retrofit callback to DataSource.Callback, so an HTTP error and a success both
     * reach onDataLoaded, and an unreadable reply reaches onDataNotAvailable.
     */
    public static class AccountCallback implements Callback<AccountModel> {
        private DataSource.Callback<AccountModel> mCallback;

        public AccountCallback(DataSource.Callback<AccountModel> mCallback) {
            this.mCallback = mCallback;
        }

        @Override
        public void onResponse(Call<AccountModel> call, Response<AccountModel> response) {
            AccountModel model = null;
            if (response.body() == null) {
                try {
                    // Reading errorBody() as a string consumes it. For an error reply it holds the
                    // server's JSON, which is parsed here into the same model a success would
                    // give. A reply that cannot be read, or is not valid JSON for AccountModel,
                    // lands in the catch and leaves model null.
                    String string = response.errorBody().string();
                    model = Factory.getGson().fromJson(string, AccountModel.class);
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                    model = null;
                }
            } else {
                model = response.body();
            }

            // A null callback means the result is dropped. An unreadable reply counts as a service
            // error.
            if (mCallback != null) {
                if (model == null) {
                    mCallback.onDataNotAvailable(R.string.network_service_error);
                } else {
                    mCallback.onDataLoaded(model);
                }
            }

        }

        /**
         * Reached when no usable response exists, for example when the connection fails or times
         * out. It gets a different message resource from the unreadable-reply case above.
         */
        @Override
        public void onFailure(Call<AccountModel> call, Throwable t) {
            if (mCallback != null) {
                mCallback.onDataNotAvailable(R.string.network_failure);
            }
        }
    }
}
