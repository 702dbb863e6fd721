/*
 * Parses replies the same way as BaseDataResponseHandler, but with no screen attached. Code 200
 * sends the data string to onSuccess. Every other outcome (transport error, empty body, another
 * code or a parse failure) sends the same network-error text to onFailure. Both callbacks do
 * nothing unless overridden.
 */
package com.dorveza.wangxs.qiantu.http;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.bean.BaseResultBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class FetchDataHandler extends StringCallback {


    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure("网络异常");
    }

    @Override
    public void onResponse(String response, int id) {

        if (response.length() != 0) {
            try {

                BaseResultBean baseResultBean = JSON.parseObject(response, BaseResultBean.class);
                if (baseResultBean.getCode() == 200) {
                    onSuccess(baseResultBean.data);
                } else {
                    onFailure("网络异常");
                }

            } catch (Exception e) {
                e.printStackTrace();
                onFailure("网络异常");
            }
        } else {
            onFailure("网络异常");
        }
    }


    public void onSuccess(String data) {

    }

    public void onFailure(String data) {

    }

}
