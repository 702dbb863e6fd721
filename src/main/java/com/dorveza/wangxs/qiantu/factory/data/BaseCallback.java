/*
 * Adapts a Retrofit callback to DataSource.Callback: an empty body reports the service-error
 * string, a transport failure reports the network-failure string, and other responses reach the
 * subclass's abstract onResponse.
 */
package com.dorveza.wangxs.qiantu.factory.data;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.factory.Factory;
import com.dorveza.wangxs.qiantu.factory.api.result.RspModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T extends RspModel, Data> implements Callback<T> {

    private DataSource.Callback<Data> mCallback;

    public BaseCallback(DataSource.Callback<Data> callback) {
        mCallback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        RspModel rspModel = response.body();
        if (rspModel == null) {//判断是否成功返回
            mCallback.onDataNotAvailable(R.string.network_service_error);
        } else {
            // Successful responses go straight to the subclass; for failures,
            // Factory.decodeRspCode gets the first chance, and when it returns false the response
            // is still forwarded, so subclasses can receive unsuccessful models and must check for
            // that themselves.
            if (rspModel.success()) {
                //响应成功，可以正常使用,成功回调结果
                onResponse((T) rspModel, mCallback);
            } else {
                //遇到的业务错误，比如账户异地、token失效
                if (!Factory.decodeRspCode(rspModel, mCallback)) {
                    //不能解析
                    onResponse((T) rspModel, mCallback);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (mCallback != null) {
            mCallback.onDataNotAvailable(R.string.network_failure);
        }
    }

    public abstract void onResponse(T result, DataSource.Callback<Data> mCallback);
}
