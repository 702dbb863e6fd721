/*
 * Holds the server address sets for each environment and static helpers that send form POSTs
 * through OkHttpUtils. setUrlStatus must run first, because it copies one environment's bases into
 * the mutable fields, which stay null until then, and every post helper builds its URL by
 * appending path to one of them. post, postWithFile and postWithFileTourist add user_id to the
 * caller's map, so that map must be mutable; the tourist variants also send a TOKEN header. Every
 * request uses 60000 ms read, write and connect timeouts.
 */
package com.dorveza.wangxs.qiantu.http;

import android.text.TextUtils;

import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;
import com.dorveza.wangxs.qiantu.utils.UserUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.Map;

public class HttpUtil {

    /**
     * 是否是调试模式
     **/
    public static final boolean DEBUG = false;

    public static final int PAGER_LIMIT = 10;

    /**
     * getUrlStatus returns only LOCAL or RELEASE. setUrlStatus gives QA and LOCAL their own
     * branches and sends RELEASE, RELEASE_S and QA_S to the release bases.
     */
    public enum UrlStatus {
        RELEASE_S, RELEASE, QA, QA_S, LOCAL
    }

    /**
     * 正式APP环境
     **/
    public final static String allimage_RELEASE = "dy-allimage";
    public static final String HTTP_TOURIST_RELEASE = "http://app.sample-app.example";
    public static final String HTTP_IP_RELEASE = "http://mdd.sample-app.example/api";
    public static final String HTTP_GAME_IP_RELEASE = "http://app.sample-app.example/wap/match/detail/id/";
    public static final String upImagePathAll_RELEASE = "http://dy-allimage.oss-cn-hangzhou.aliyuncs.com/";

    /**
     * QA APP环境
     **/
    public final static String allimage_TEST = "dy-allimage-test";
    public static final String HTTP_TOURIST_TEST = "http://app.test.sample-app.example";
    public static final String HTTP_IP_TEST = "http://mdd.test.sample-app.example/api";
    public static final String HTTP_GAME_IP_TEST = "http://app.test.sample-app.example/wap/match/detail/id/";
    public static final String upImagePathAll_TEST = "http://dy-allimage-test.oss-cn-hangzhou.aliyuncs.com/";

    /**
     * Null until setUrlStatus assigns them, from the constants above or, for LOCAL, from the local
     * host.
     */
    public static String upImagePathAll;
    public static String allimage;
    public static String HTTP_TOURIST;
    public static String HTTP_TOURIST_IP;
    public static String HTTP_IP;
    public static String HTTP_GAME_IP;


    /**
     * Built from the release base constant at class load, so these keep pointing at the release
     * host whatever setUrlStatus chooses.
     */
    public static final String PRIVACY_POLICY_URL = HTTP_TOURIST_RELEASE + "/wap/treaty/index/id/2";
    public static final String SERVICE_TERMS_URL = HTTP_TOURIST_RELEASE + "/wap/treaty/index/id/3";
    public static final String AGREEMENT_NAME_URL = HTTP_TOURIST_RELEASE + "/wap/treaty/index/id/1";
    public static final String MY_AGREEMENT = HTTP_TOURIST_RELEASE + "/wap/treaty/index/id/4";
    public final static String DOWN_APP = "http://go.sample-app.example/download";
    public static final String SHARE_IMAGE = HTTP_TOURIST_RELEASE + "/static/web/res/images/img_my_empty.png";

    /**
     * Created once at class load and reused by post and postNoUser; the other helpers create a
     * fresh builder per call.
     */
    private static PostFormBuilder postBuilder = OkHttpUtils.post();
    private static GetBuilder getBuilder = OkHttpUtils.get();


    public static UrlStatus getUrlStatus() {

        // Any property value other than LOCAL, including no value, yields RELEASE.
        return "LOCAL".equals(System.getProperty("qiantu.url_status")) ? UrlStatus.LOCAL : UrlStatus.RELEASE;

    }

    public static void setUrlStatus(UrlStatus urlStatus) {

        // Stores the choice in shared preferences before applying it.
        SharedPrefsUtil.getInstance().putObject("Constants_url_status", urlStatus);



        switch (urlStatus) {
            case QA:
                HTTP_GAME_IP = HTTP_GAME_IP_TEST;
                HTTP_IP = HTTP_IP_TEST;
                HTTP_TOURIST = HTTP_TOURIST_TEST;
                HTTP_TOURIST_IP = HTTP_TOURIST_TEST + "/api";
                upImagePathAll = upImagePathAll_TEST;
                allimage = allimage_TEST;
                break;

            case LOCAL:
                // The port comes from the qiantu.local_port system property, or 8088 if it is
                // unset. With it unset, HTTP_IP becomes the loopback host on port 8088 followed by
                // /mdd/api, and the other bases hang off the same root.
                HTTP_TOURIST = "http://127.0.0.1:" + Integer.getInteger("qiantu.local_port", 8088);
                HTTP_GAME_IP = HTTP_TOURIST + "/wap/match/detail/id/";
                HTTP_IP = HTTP_TOURIST + "/mdd/api";
                HTTP_TOURIST_IP = HTTP_TOURIST + "/api";
                upImagePathAll = HTTP_TOURIST + "/oss/";
                allimage = "oss";
                break;

            // Also handles RELEASE_S and QA_S, which have no branch of their own.
            default:
                HTTP_GAME_IP = HTTP_GAME_IP_RELEASE;
                HTTP_IP = HTTP_IP_RELEASE;
                HTTP_TOURIST = HTTP_TOURIST_RELEASE;
                HTTP_TOURIST_IP = HTTP_TOURIST_RELEASE + "/api";
                upImagePathAll = upImagePathAll_RELEASE;
                allimage = allimage_RELEASE;
                break;
        }
    }


    public static String getActivityUrl(String c_id) {
        // The user id is read at call time, so the URL reflects whoever is signed in then.
        return HTTP_TOURIST + "/wap/Caifen/caifen_info/c_id/" + c_id + "/user_id/" + UserUtils.getUserId();
    }


    public static void post(String path, Map<String, String> params, Callback callback) {
        String url = HttpUtil.HTTP_IP + path;
        // Overwrites any user_id the caller already put in the map.
        params.put("user_id", UserUtils.getUserId());
        ((PostFormBuilder) postBuilder.url(url))
                .params(params).build().readTimeOut(60 * 1000).writeTimeOut(60 * 1000)
                .connTimeOut(60 * 1000)
                .execute(callback);
    }

    public static void postTourist(String path, Map<String, String> params, Callback callback) {
        String url = HttpUtil.HTTP_TOURIST_IP + path;
        PostFormBuilder builder = OkHttpUtils.post();
        // A non-empty Test_TOKEN replaces the signed-in user's token in the header. Unlike
        // postWithFileTourist, this adds no user_id to params.
        if (TextUtils.isEmpty(com.dorveza.wangxs.qiantu.constants.Constants.Test_TOKEN)) {
            builder.addHeader("TOKEN", UserUtils.getToken());
        } else {
            builder.addHeader("TOKEN", com.dorveza.wangxs.qiantu.constants.Constants.Test_TOKEN);
        }
        ((PostFormBuilder) builder.url(url))
                .params(params).build().readTimeOut(60 * 1000).writeTimeOut(60 * 1000)
                .connTimeOut(60 * 1000)
                .execute(callback);
    }

    public static void postWithFileTourist(String path, Map<String, String> params, File file, String fileKey, Callback callback) {
        String url = HttpUtil.HTTP_TOURIST_IP + path;
        PostFormBuilder builder = OkHttpUtils.post();
        params.put("user_id", UserUtils.getUserId());

        if (TextUtils.isEmpty(com.dorveza.wangxs.qiantu.constants.Constants.Test_TOKEN)) {
            builder.addHeader("TOKEN", UserUtils.getToken());
        } else {
            builder.addHeader("TOKEN", com.dorveza.wangxs.qiantu.constants.Constants.Test_TOKEN);
        }

        // The file part takes the file's own name, and the form fields are sent alongside it in
        // the same request.
        builder.url(url)
                .addFile(fileKey, file.getName(), file)
                .params(params).build().readTimeOut(60 * 1000).writeTimeOut(60 * 1000)
                .connTimeOut(60 * 1000)
                .execute(callback);
    }

    public static void postWithFile(String path, Map<String, String> params, File file, String fileKey, Callback callback) {
        String url = HttpUtil.HTTP_IP + path;
        PostFormBuilder builder = OkHttpUtils.post();
        params.put("user_id", UserUtils.getUserId());
        builder.url(url)
                .addFile(fileKey, file.getName(), file)
                .params(params).build().readTimeOut(60 * 1000).writeTimeOut(60 * 1000)
                .connTimeOut(60 * 1000)
                .execute(callback);
    }

    /**
     * Same as post, but leaves params untouched, so no user_id is sent.
     */
    public static void postNoUser(String path, Map<String, String> params, Callback callback) {
        String url = HttpUtil.HTTP_IP + path;
        ((PostFormBuilder) postBuilder.url(url))
                .params(params).build().readTimeOut(60 * 1000).writeTimeOut(60 * 1000)
                .connTimeOut(60 * 1000)
                .execute(callback);
    }

}
