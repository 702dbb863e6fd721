/*
 * Process-wide helpers for the networking layer, held by one eagerly created instance. It provides
 * a four-thread pool for background work, a shared Gson for JSON, and a mapping from server
 * response codes to user-facing error strings. Other helpers pick a display name from profile
 * data, put a model into an Intent as JSON, and test whether a non-blank token is stored.
 */
package com.dorveza.wangxs.qiantu.factory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.factory.api.result.RspModel;
import com.dorveza.wangxs.qiantu.factory.api.result.personalcenter.MyInfoModel;
import com.dorveza.wangxs.qiantu.factory.data.DataSource;
import com.dorveza.wangxs.qiantu.factory.data.QTModel;
import com.dorveza.wangxs.qiantu.utils.UserUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Factory {
    private static final Factory instance;
    private final Executor executor;
    private final Gson gson;

    static {
        instance = new Factory();
    }

    private Factory() {
        this.executor = Executors.newFixedThreadPool(4);
        this.gson = new Gson();
    }

    /**
     * 框架请求出错，错误码异常处理.
     */
    public static boolean decodeRspCode(RspModel model, DataSource.FailedCallback callback) {
        // Returns true for code 200 with no callback. For each listed error code it reports a
        // message and also returns true; for example, 429 calls onDataNotAvailable with
        // network_frequency_limited and returns true. A null model or an unlisted code returns
        // false with no callback, so a true result alone does not mean success.
        if (model == null) return false;
        switch (model.getCode()) {
            case 200:
                return true;
            case 403:
                decodeRspCode(R.string.network_no_permission, callback);
                break;
            case 404:
                decodeRspCode(R.string.network_page_not_find, callback);
                break;
            case 500:
                decodeRspCode(R.string.network_service_error, callback);
                break;
            case 504:
                decodeRspCode(R.string.network_service_too_busy, callback);
                break;
            case 429:
                decodeRspCode(R.string.network_frequency_limited, callback);
                break;
            case 1000:
                decodeRspCode(R.string.network_invalid_sign, callback);
                break;
            case 1001:
                decodeRspCode(R.string.network_invalid_timestamp, callback);
                break;
            case 1002:
                decodeRspCode(R.string.network_params_error, callback);
                break;
            case 1003:
                decodeRspCode(R.string.network_should_update, callback);
                break;
            default:
                return false;
        }
        return true;
    }

    private static void decodeRspCode(@StringRes int res, DataSource.FailedCallback callback) {
        // With a null callback the message is dropped silently.
        if (callback != null)
            callback.onDataNotAvailable(res);
    }

    /**
     * 异步运行
     *
     * @param runnable
     */
    public static void runOnAsync(Runnable runnable) {
        // At most four tasks run at once; further runnables wait in the pool's queue.
        instance.executor.execute(runnable);
    }

    /**
     * 获取一个Gson
     *
     * @return Gson
     */
    public static Gson getGson() {
        return instance.gson;
    }


    public static String getName(MyInfoModel.Data data) {
        if (data == null) {
            return "";
        }

        // The nickname wins unless it is null or empty, in which case the username is returned
        // even if it is empty too.
        return TextUtils.isEmpty(data.getNickname()) ? data.getUsername() : data.getNickname();
    }


    /**
     * 扩展方法:
     * 把一个Model通过Gson转换为String,并存入到Intent中
     *
     * @param model 意图携带的Model
     * @param key   存储的key
     * @param in    Intent
     */
    public static void putObjectAsJsonStringIntoIntent(QTModel model, String key, Intent in) {
        // With a null model nothing is added to the Intent; otherwise the JSON is stored under key
        // and merged into the Intent's existing extras.
        String objectJson = model != null ? getGson().toJson(model) : null;
        if (objectJson != null) {
            Bundle bundle = new Bundle();
            bundle.putString(key, objectJson);
            in.putExtras(bundle);
        }
    }

    /**
     * 判断本地token是否含有token值
     */
    public static boolean checkToken() {
        // A token made only of whitespace counts as absent.
        if (UserUtils.getToken() != null && !TextUtils.isEmpty(UserUtils.getToken().trim())) {
            return true;
        } else {
            return false;
        }
    }

}
