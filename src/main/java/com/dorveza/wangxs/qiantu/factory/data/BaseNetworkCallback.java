/*
 * Receives a raw JSON body from Retrofit, converts it with the shared Gson into the model class
 * given at construction, and routes the result to a DataSource.Callback. Unparsable or empty
 * bodies and transport failures all report the network-failure string. Successful models go to the
 * subclass's onDataRight; unsuccessful ones go only to Factory.decodeRspCode, and the subclass is
 * not called for them.
 */
package com.dorveza.wangxs.qiantu.factory.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.factory.Factory;
import com.dorveza.wangxs.qiantu.factory.api.result.RspModel;
import com.dorveza.wangxs.qiantu.factory.net.Network;
import com.dorveza.wangxs.qiantu.factory.net.TourRemoteService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseNetworkCallback<T extends RspModel, ViewModel> implements Callback<JsonObject> {

    private DataSource.Callback<ViewModel> mCallback;
    TourRemoteService mService = Network.getTourRemoteService();

    /**
     * Needed because T is erased at runtime, so Gson needs this class to know which model to
     * build.
     */
    private Class<T> mModelClass;

    public BaseNetworkCallback(Class<T> clazz, DataSource.Callback<ViewModel> callback) {
        mCallback = callback;
        mModelClass = clazz;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        T rspModel = null;

        try {
            JsonObject json = response.body();
            // A null body also yields null here, because Gson returns null for a null JSON
            // element, so it is reported the same way as a parse failure.
            rspModel = Factory.getGson().fromJson(json, mModelClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (rspModel == null) {
            if (mCallback != null) {
                mCallback.onDataNotAvailable(R.string.network_failure);
            }

        } else {
            if (rspModel.success()) {
                //响应成功，可以正常使用,成功回调结果
                onDataRight(mCallback,rspModel);
            } else {
                //遇到的业务错误，比如账户异地、token失效
                Factory.decodeRspCode(rspModel,mCallback);
            }
        }
    }

    protected abstract void onDataRight(DataSource.Callback<ViewModel> callback,T rspModel);

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        if (mCallback != null) {
            mCallback.onDataNotAvailable(R.string.network_failure);
        }
    }
}
