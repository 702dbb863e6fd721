/*
 * Turns raw string replies from OkHttpUtils into onSuccess or onFailure calls tied to a screen.
 * Both entry points stop at once if the activity is destroyed. Otherwise they hide its progress
 * indicator, then parse the JSON into BaseResultBean and pick a callback by its code. Subclasses
 * override onSuccess, and also onFailure if the default toast is not wanted.
 */
package com.dorveza.wangxs.qiantu.http;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.bean.BaseResultBean;
import com.dorveza.wangxs.qiantu.utils.LogUtils;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BaseDataResponseHandler extends StringCallback {

    Activity activity;

    public BaseDataResponseHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (WindowUtil.hasActivityDestroy(activity)) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
        if (activity instanceof BaseNewActivity) {
            ((BaseNewActivity) activity).hideProgress();
        }
        Log.e("HttpError", e.toString() + "  " + id);

        // Transport errors report code -1, with a longer message as data and a shorter one as msg;
        // the default onFailure shows msg.
        onFailure(-1, "网络异常，请重试", "网络异常");
    }

    @Override
    public void onResponse(String response, int id) {
        if (WindowUtil.hasActivityDestroy(activity)) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
        if (activity instanceof BaseNewActivity) {
            ((BaseNewActivity) activity).hideProgress();
        }
        if (response.length() != 0) {
            try {
                LogUtils.h("response=" + response);
                BaseResultBean baseResultBean = JSON.parseObject(response, BaseResultBean.class);

                // Only code 200 counts as success; any other code passes the server's data and msg
                // to onFailure.
                if (baseResultBean.getCode() == 200) {

                    // onSuccess runs inside the try, so an exception from a subclass's onSuccess
                    // also ends in the conversion-failure branch below.
                    onSuccess(baseResultBean.getCode(), baseResultBean.data, baseResultBean.msg);

                } else {
                    onFailure(baseResultBean.getCode(), baseResultBean.data, baseResultBean.msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Passes the raw reply as data so an override can inspect what failed to parse.
                onFailure(-1, response, "数据转换失败");
            }
        } else {
            LogUtils.h("网络异常");
            onFailure(-1, response, "网络异常");
        }
    }

    /**
     * Does nothing here. An override may throw, and onResponse catches whatever it throws.
     */
    public void onSuccess(int res, String data, String msg) throws Exception {

    }

    public void onFailure(int res, String data, String msg) {

        if (WindowUtil.hasActivityDestroy(activity)) {
            return;
        }
        // Shows msg, the third argument in every failure call made above.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
