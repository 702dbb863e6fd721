/*
 * Acts as the process-wide Application object. onCreate stores the object in a static field,
 * records the screen size, switches Umeng push on or off from a saved flag, and starts device
 * registration. Most of the class is a flat set of request wrappers. Each one builds a
 * String-to-String form map and passes it, with the caller's Callback, to one of HttpUtil's post
 * variants, so results arrive only through that callback. Helpers for a private SharedPreferences
 * file, Glide image loading and toasts all reach the context through the static instance, so they
 * depend on onCreate having run first. The selected region and location are kept in memory through
 * plain getters and setters.
 */
package com.dorveza.wangxs.qiantu.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.MyLatLng;
import com.dorveza.wangxs.qiantu.constants.Constants;
import com.dorveza.wangxs.qiantu.http.HttpUtil;
import com.dorveza.wangxs.qiantu.services.NotificationHandlerService;
import com.dorveza.wangxs.qiantu.utils.GlideApp;
import com.dorveza.wangxs.qiantu.utils.ScreenUtils;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

/**
 * Extends BaseApplication, whose onCreate runs first through the super call. The static instance
 * is only set when Android creates this class as the Application, which means the manifest must
 * name it.
 */
public class AppContext extends BaseApplication {

    /**
     * Assigned once in onCreate and never cleared. Until then getInstance returns null, and
     * showToast, the preference helpers and the image helpers fail with NullPointerException.
     */
    private static AppContext instance;
    /**
     * Both values are filled once in onCreate from ScreenUtils and never refreshed, so the getters
     * return what was measured at process start.
     */
    int deviceWidth,deviceHeight;
    /**
     * Starts empty and is written only by the register success callback in onCreate. While
     * registration is pending, or after it fails, getDeviceTokenStr returns the empty string.
     */
    private String deviceTokenStr="";
    /**
     * The location and the three region fields below live only in memory: nothing in this class
     * saves them. They are null in a new process until their setters run.
     */
    private MyLatLng currentLatLng;
    private String currentDistrict;//当前所选的地区，精确到区县和镇
    /**
     * mdd_range_recommend reads this field directly as its mdd_name parameter, so the value set
     * here decides what that request asks for.
     */
    private String currentCity;//当前所选的地区，精确到市
    private String currentCityCode;//当前所选的地区code
    /**
     * Obtained from PushAgent.getInstance in onCreate. The setter can replace it later, but
     * onCreate has already used the original agent for enable or disable, registration and the
     * intent service.
     */
    @SuppressWarnings("all")
    private PushAgent mPushAgent;

    public PushAgent getmPushAgent() {
        return mPushAgent;
    }

    public void setmPushAgent(PushAgent mPushAgent) {
        this.mPushAgent = mPushAgent;
    }

    public int getDeviceWidth() {
        return deviceWidth;
    }

    public int getDeviceHeight() {
        return deviceHeight;
    }

    public String getDeviceTokenStr() {
        return deviceTokenStr;
    }

    public String getCurrentDistrict() {
        return currentDistrict;
    }

    public void setCurrentDistrict(String currentDistrict) {
        this.currentDistrict = currentDistrict;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public MyLatLng getCurrentLatLng() {
        return currentLatLng;
    }

    public void setCurrentLatLng(MyLatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
    }

    public String getCurrentCityCode() {
        return currentCityCode;
    }

    public void setCurrentCityCode(String currentCityCode) {
        this.currentCityCode = currentCityCode;
    }

    /**
     * Writes one value to the private preferences file file_json_cache. The runtime type of name1
     * chooses the put method: a String, Boolean or Integer is stored as that type. Any other
     * object, including null, matches no branch, so apply commits an empty edit and nothing
     * changes. apply updates the in-memory preferences at once and writes to disk in the
     * background. The file name must stay identical to the one in readStringFromSharePrefs, or
     * values written here will not be found.
     */
    public void saveStringToSharePrefs(String name,Object name1){
        SharedPreferences sp;
        SharedPreferences.Editor editor;
        // Goes through the static instance rather than this, so the call only works after onCreate
        // has assigned it.
        sp = instance.getSharedPreferences("file_json_cache", Context.MODE_PRIVATE);
        editor = sp.edit();
        if(name1 instanceof String) {
            editor.putString(name, (String) name1);
        }else if (name1 instanceof Boolean){
            editor.putBoolean(name,(Boolean)name1);
        }else if (name1 instanceof Integer){
            editor.putInt(name,(Integer)name1);
        }
        editor.apply();
    }

    /**
     * The type of defaultValue picks the getter, and so the type of the returned Object; callers
     * cast the result to the type of their default. For example,
     * readStringFromSharePrefs("push_status", "") returns the stored String, or "" when the key
     * was never written. A null default, or a default of any other type, returns null. If the key
     * holds a value of a different type than the default, SharedPreferences throws
     * ClassCastException.
     */
    public Object readStringFromSharePrefs(String name,Object defaultValue){
        SharedPreferences sp;
        sp = instance.getSharedPreferences("file_json_cache", Context.MODE_PRIVATE);
        if(defaultValue instanceof String) {
            return sp.getString(name, (String) defaultValue);
        }else if (defaultValue instanceof Boolean){
            return sp.getBoolean(name,(Boolean)defaultValue);
        }else if (defaultValue instanceof Integer){
            return sp.getInt(name,(Integer)defaultValue);
        }
        return null;
    }

    /**
     * The order of steps matters here. super.onCreate runs first. instance is assigned before the
     * push block, because that block reads preferences through getInstance. UMConfigure.init comes
     * before PushAgent.getInstance, enable or disable, and register.
     */
    @SuppressWarnings("all")
    @Override
    public void onCreate() {
        super.onCreate();
        // Must stay ahead of the preference read below. readStringFromSharePrefs dereferences
        // instance, and it would be null here otherwise.
        instance = this;
        deviceWidth = ScreenUtils.getScreenWidth(this);
        deviceHeight = ScreenUtils.getScreenHeight(this);

        //友盟推送
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_APP_KEY");
        // Requested after UMConfigure.init, which keeps SDK setup ahead of every push call that
        // follows.
        mPushAgent = PushAgent.getInstance(this);
        //根据保存的推送开关启用或关闭推送
        String pushStatus = (String) AppContext.getInstance().readStringFromSharePrefs("push_status","");
        // "open", or a key that was never saved (read back as ""), enables push. "close" disables
        // it. Any other stored text makes neither call, so the SDK keeps whatever state it already
        // had.
        if(pushStatus.equals("open")||pushStatus.equals("")){
            // Both callbacks are empty, so a failed enable or disable is dropped without logging
            // or retry. The same holds for the disable call below.
            mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }else if (pushStatus.equals("close")){
            mPushAgent.disable(new IUmengCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
        // Registration runs whatever the flag says, so a device token is requested even right
        // after push was disabled. The success callback is the only writer of deviceTokenStr; a
        // failure leaves it empty.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                deviceTokenStr = deviceToken;
            }
            @Override
            public void onFailure(String s, String s1) {
            }
        });
        // Sends incoming push message intents to NotificationHandlerService. It is set after
        // register, at the end of startup.
        mPushAgent.setPushIntentServiceClass(NotificationHandlerService.class);
    }

    /**
     * Loads path into imgIv through Glide bound to the application context. The request therefore
     * follows the application lifecycle rather than an Activity's. If the load fails,
     * R.drawable.default_pic is shown instead.
     */
    @SuppressWarnings("all")
    public void setImageViewPath(String path, ImageView imgIv) {
        GlideApp.with(instance).load(path).error(R.drawable.default_pic).into(imgIv);
    }

    /**
     * Uses the same Glide setup but accepts any model Glide can load, such as a URL string, Uri,
     * File or resource id. It sets no error drawable, unlike setImageViewPath.
     */
    @SuppressWarnings("all")
    public void setImageViewWithObject(Object model, ImageView imageView){
        GlideApp.with(instance).load(model).into(imageView);
    }

    /**
     * Returns the object that onCreate stored, or null if the Application has not been created
     * yet.
     */
    public static AppContext getInstance() {
        return instance;
    }

    /*********************************************************************************************
     *                                  首页网络请求  start                                    *
     ********************************************************************************************/
    public void mdd_recommend(Callback httpCallback) {
        // Like every wrapper below, this only builds the form map and returns at once; the
        // response comes later through httpCallback. This request sends an empty map.
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/Index/indexMddRecommend",parmas,httpCallback);
    }

    public void mdd_range_recommend(String page, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        // Reads currentCity at call time, so the request follows the last setCurrentCity call.
        // Before any such call, the map holds a null value under mdd_name.
        params.put("mdd_name",currentCity);
        params.put("page",page);
        HttpUtil.post("/Nearby/mdd_photography",params,httpCallback);

    }

    /**
     * frequency and page are forwarded unchanged. Callers format numbers themselves, for example
     * page 2 as "2". No range check happens here.
     */
    public void newest_photography(String frequency, String page, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("frequency",frequency);
        params.put("page",page);
        HttpUtil.post("/Photography/newest_photography",params,httpCallback);
    }

    public void follow_photography(String page, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("page",page);
        HttpUtil.post("/Photography/follow_photography",params,httpCallback);
    }

    /**
     * The page string is the only parameter, as in indexTribeRecommend below.
     */
    public void indexUserRecommend(String page,Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Index/indexUserRecommend",parmas,httpCallback);
    }

    public void indexTribeRecommend(String page,Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/index/indexTribeRecommend",parmas,httpCallback);

    }

    /**
     * Unlike the Index requests above, this uses HttpUtil.postTourist, even though the path has no
     * /changtour prefix. Every /changtour path in this class also goes through postTourist.
     */
    public void matchList(String page, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("page",page);
        HttpUtil.postTourist("/caifen/match_list",params,httpCallback);
    }

    public void getCaifeng(String page,String cityId,Callback httpCallback){
        Map<String,String> params = new HashMap<>();
        params.put("page",page);
        // city_id is added only when cityId is neither null nor empty. getCaifeng("1", null, cb)
        // posts page=1 alone, while a cityId of "12" also adds city_id=12.
        if (!TextUtils.isEmpty(cityId)) {
            params.put("city_id",cityId);
        }
        HttpUtil.postTourist("/changtour/Caifen/cflist",params,httpCallback);
    }

    /**
     * Pages through footprint lists. deleteFootPrint and addFootPrint below act on a single list
     * by id or title.
     */
    public void footPrintList(String page, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("page",page);
        HttpUtil.post("/FootPrint/footPrintList",params,httpCallback);

    }

    public void deleteFootPrint(String id, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        HttpUtil.post("/FootPrint/delete",params,httpCallback);
    }

    /**
     * The name argument is sent under the key title.
     */
    public void addFootPrint(String name, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("title",name);
        HttpUtil.post("/FootPrint/newName",params,httpCallback);
    }

    /**
     * A text-only twin of newFootPrintPhoto: both post foot_id, longitude, latitude and text to
     * /FootPrint/newFootPrint. Coordinates are strings exactly as the caller formats them.
     */
    public void newFootPrint(String footId, String longitude, String latitude, String text, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("foot_id",footId);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("text",text);
        HttpUtil.post("/FootPrint/newFootPrint",params,httpCallback);
    }

    /**
     * Posts one id to /FootPrint/make.
     */
    public void getMarker(String id, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        HttpUtil.post("/FootPrint/make",params,httpCallback);
    }

    /**
     * Sends the same four fields as newFootPrint, plus the file as the multipart field image
     * through postWithFile.
     */
    public void newFootPrintPhoto(String footId, String longitude, String latitude, String text,
                                  File image, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("foot_id",footId);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("text",text);
        HttpUtil.postWithFile("/FootPrint/newFootPrint",params,image,"image",httpCallback);

    }

    /**
     * Posts the id to /FootPrint/del, a different path from the /FootPrint/delete that
     * deleteFootPrint uses.
     */
    public void delPoint(String id, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        HttpUtil.post("/FootPrint/del",params,httpCallback);

    }

    /**
     * textContent is sent as text, the same key newFootPrint uses, along with the id of the point
     * and its new coordinates.
     */
    public void modifyPoint(String id, String longitude, String latitude, String textContent, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("text",textContent);
        HttpUtil.post("/FootPrint/edit",params,httpCallback);
    }

    public void getUserInfo(Callback callback) {
        // Passes a fresh empty map inline, so the request carries no parameters of its own.
        HttpUtil.postTourist("/changtour/User/info",new HashMap<String, String>(),callback);
    }
    /*********************************************************************************************
     *                                  首页网络请求  end                                      *
     ********************************************************************************************/


    /********************************************************************************************
     *                                  用户相关请求  start                                     *
     *******************************************************************************************/
    //登录
    public void login(String username, String password, Callback httpCallback) {
        // The account-entry requests (login, register, forgetPassword, loginWithCode,
        // loginWithWeChat, wxRegisterBindPhone and getCarouseImage) go through
        // HttpUtil.postNoUser, not post or postTourist. Credentials are forwarded as given.
        Map<String,String> parmas = new HashMap<>();
        parmas.put("username", username);
        parmas.put("password", password);
        HttpUtil.postNoUser("/Login/login",parmas,httpCallback);
    }

    //得到所有省份
    public void getProvinces(Callback httpCallback) {
        // Province list request with an empty map. getCities and getDistricts narrow it step by
        // step.
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/Mdd/province_mdd_all",parmas,httpCallback);
    }
    //得到省份下所有市
    public void getCities(String provinceName, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        // The provinceName argument is sent under province_id.
        parmas.put("province_id",provinceName);
        HttpUtil.post("/Mdd/city_mdd_all",parmas,httpCallback);
    }
    //得到市下所有区县
    public void getDistricts(String cityName, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        // The cityName argument is sent under city_id.
        parmas.put("city_id",cityName);
        HttpUtil.post("/Mdd/province_mdd_all",parmas,httpCallback);
    }

    /**
     * text and type are sent verbatim to /user/update; this wrapper checks neither.
     */
    public void updateUserInfo(String text, String type, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("text", text);
        parmas.put("type", type);
        HttpUtil.post("/user/update",parmas,httpCallback);
    }

    /**
     * Shares /User/uploadImg with updateCoverFromLocal and updateMineCover. Here type is fixed to
     * "1", and the file goes through postWithFileTourist as the multipart field image.
     * updateCoverFromLocal sends type "2" instead.
     */
    public void uploadImage(File file, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("type","1");
        HttpUtil.postWithFileTourist("/User/uploadImg", parmas, file, "image", httpCallback);
    }

    public void getUserMessages(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page", page);
        HttpUtil.post("/Action/actlist",parmas,httpCallback);
    }

    /**
     * Balance request with no parameters. getChangeList below pages through the account's change
     * records.
     */
    public void getCash(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/Account/money", parmas, httpCallback);
    }

    /**
     * Coupons are paged like the other list requests, using only the page string.
     */
    public void getCoupon(String page,Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page", page);
        HttpUtil.post("/Coupon/couponList", parmas, httpCallback);
    }

    public void getChangeList(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Account/changelist", parmas, httpCallback);
    }

    /**
     * Bank card list with no parameters. addBankCard and unbindBankCard change that list.
     */
    public void getBankCards(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/Bankinfo/bankList",parmas,httpCallback);
    }

    /**
     * phoneNumber is sent under the key username, the same key changePhone uses for the new
     * number. type goes along as given.
     */
    public void getCode(String phoneNumber, String type, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("type", type);
        parmas.put("username", phoneNumber);
        HttpUtil.postTourist("/User/getCode", parmas, httpCallback);
    }

    /**
     * Sends the caller's map as it is, so the caller chooses every key. changePassword,
     * applyPhotographer, addPhotography, loginWithWeChat and getNearby pass their maps through the
     * same way.
     */
    public void addBankCard(Map<String, String> parmas, Callback httpCallback) {
        HttpUtil.post("/Bankinfo/bindingBank", parmas, httpCallback);
    }

    /**
     * Sends the card id and the password under id and password.
     */
    public void unbindBankCard(String id, String password, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("id", id);
        parmas.put("password",password);
        HttpUtil.post("/Bankinfo/delBank",parmas,httpCallback);
    }

    /**
     * The new number goes out as username, together with the verification code, through
     * postTourist.
     */
    public void changePhone(String newPhone, String code, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("username", newPhone);
        parmas.put("code",code);
        HttpUtil.postTourist("/User/changemobile",parmas,httpCallback);
    }

    public void changePassword(Map<String, String> parmas, Callback httpCallback) {
        HttpUtil.postTourist("/User/updatePwd", parmas, httpCallback);
    }

    /**
     * money and id are forwarded as strings. The amount is not checked or formatted here.
     */
    public void withDrawalCash(String money, String id, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("money",money);
        parmas.put("id",id);
        HttpUtil.post("/Withdrawals/withdrawCash", parmas, httpCallback);
    }



    /**
     * Paged system messages. getSysMsgCount, messageReaded and readOneMsg cover counts and read
     * state.
     */
    public void getSystemMessage(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/system/message",parmas,httpCallback);
    }

    /**
     * Paged point details, posted with only page.
     */
    public void getIntegral(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Achievement/detailpoint",parmas,httpCallback);
    }

    public void getMineUserInfo(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/user/userinfo",parmas,httpCallback);
    }

    public void getAchievementList(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/Achievement/cjlist",parmas,httpCallback);

    }

    /**
     * Fetches the state of an application that applyPhotographer submits, with an empty map.
     */
    public void getApplayStatus(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/Applysign/info",parmas,httpCallback);

    }

    /**
     * Sends no extra fields. The file part is named file, where most uploads in this class use
     * image.
     */
    public void uploadApplyImage(File file, Callback callback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.postWithFile("/Applysign/uploadImage", parmas, file, "file", callback);
    }

    public void applyPhotographer(Map<String, String> parmas, Callback httpCallback) {
        HttpUtil.post("/Applysign/apply",parmas,httpCallback);

    }

    public void getSysMsgCount(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/system/count",parmas,httpCallback);
    }


    /**
     * Requests the current user's footprints with an empty map.
     */
    public void getMyFootPrint(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/footprint/myFoot",parmas,httpCallback);

    }

    /**
     * phoneNumber is sent as phone and the verification code as code.
     */
    public void bindGroupPhone(String phoneNumber, String code, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("code",code);
        parmas.put("phone",phoneNumber);
        HttpUtil.post("/Tribe/bingdingphone",parmas,httpCallback);

    }

    /**
     * The list requests from here through getUserCreatedActivities each take only a page string.
     * The two activity lists use postTourist on /changtour paths; the rest use post.
     */
    public void getUserAllPhotography(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Photography/myPhotography",parmas,httpCallback);
    }

    public void getUserDrafts(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Photography/drafts",parmas,httpCallback);
    }

    public void getUserTribeManage(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Tribe/mytribeManage",parmas,httpCallback);
    }

    public void getUserJoinTribe(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Tribe/mytribe",parmas,httpCallback);
    }

    public void getUserCollections(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Collect/photographyCollectList",parmas,httpCallback);
    }

    public void getUserJoinActivities(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.postTourist("/changtour/Caifen/myaddcaifen",parmas,httpCallback);
    }

    public void getUserCreatedActivities(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.postTourist("/changtour/Caifen/mycaifen",parmas,httpCallback);
    }

    /**
     * type is forwarded unchanged to /system/readyread. readOneMsg marks a single message by
     * msg_id.
     */
    public void messageReaded(String type, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("type",type);
        HttpUtil.post("/system/readyread",parmas,httpCallback);
    }

    /**
     * No parameters; the whole reply is handled by httpCallback.
     */
    public void getContatUs(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/system/contactus",parmas,httpCallback);
    }

    public void getType(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/Photography/getlabletype",parmas,httpCallback);
    }

    /**
     * The imageId argument is sent as tag, not as an id. content, the coordinates and type go as
     * given, and the file goes as multipart field image.
     */
    public void addImage(File file, String content, String longitude,
                         String latitude, String imageId, String type, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("longitude",longitude);
        parmas.put("latitude",latitude);
        parmas.put("content",content);
        parmas.put("tag",imageId);
        parmas.put("type",type);
        HttpUtil.postWithFile("/image/addImage",parmas,file,"image",httpCallback);

    }

    /**
     * Passes the caller's map straight to /Photography/addPhotography.
     */
    public void addPhotography(Map<String,String> params,Callback httpCallback){
        HttpUtil.post("/Photography/addPhotography",params,httpCallback);
    }

    /**
     * The photography id is sent as p_id, the key all the photography requests below share.
     */
    public void getPhotographyDetail(String photographyId, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("p_id",photographyId);
        HttpUtil.post("/Photography/infonew",parmas,httpCallback);

    }

    /**
     * Comment pages for one photography, keyed by p_id and page.
     */
    public void getPhotographyComment(String photographyId,String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("p_id",photographyId);
        parmas.put("page",page);
        HttpUtil.post("/Comment/photographyComment",parmas,httpCallback);
    }

    /**
     * Paired with delPhotographyPraise: the same p_id, posted to the add or delete path.
     */
    public void addPhotographyPraise(String photographyId, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("p_id",photographyId);
        HttpUtil.post("/Praise/add_photography_praise",parmas,httpCallback);
    }

    public void delPhotographyPraise(String photographyId, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("p_id",photographyId);
        HttpUtil.post("/Praise/delete_photography_praise",parmas,httpCallback);
    }

    /**
     * Paired with delPhotographyCollect: the same p_id, posted to the add or delete path.
     */
    public void addPhotographyCollect(String photographyId, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("p_id",photographyId);
        HttpUtil.post("/Collect/addPhotographyCollect",parmas,httpCallback);
    }

    public void delPhotographyCollect(String photographyId, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("p_id",photographyId);
        HttpUtil.post("/Collect/deletePhotographyCollect",parmas,httpCallback);
    }

    /**
     * Maps the arguments to server keys: father_comm becomes parent_comm_id, father_user becomes
     * be_user_id and good_comm becomes father_id.
     */
    public void addPhotographyComment(String photographyId,String content,String father_comm,String father_user,String good_comm,Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("p_id",photographyId);
        parmas.put("content",content);
        parmas.put("parent_comm_id",father_comm);
        parmas.put("be_user_id",father_user);
        parmas.put("father_id",good_comm);
        HttpUtil.post("/Comment/addPhotographyComment",parmas,httpCallback);
    }

    /**
     * Replies under one comment are addressed by p_id plus comm_id and paged by page.
     */
    public void getCommentDetail(String photographyId,String commentId,String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("p_id",photographyId);
        parmas.put("comm_id",commentId);
        parmas.put("page",page);
        HttpUtil.post("/Comment/Comment",parmas,httpCallback);
    }

    /**
     * comment_id is sent as comm_id.
     */
    public void addCommentPraise(String comment_id, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("comm_id",comment_id);
        HttpUtil.post("/Comment/prisecomment",parmas,httpCallback);
    }

    /**
     * The second argument, post_comment_id, is sent under the key type, just as in deleteComment.
     */
    public void deleteCommentPraise(String comment_id,String post_comment_id, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("comm_id",comment_id);
        parmas.put("type",post_comment_id);
        HttpUtil.post("/Comment/deletePrise",parmas,httpCallback);
    }

    public void deleteComment(String comment_id,String post_comment_id, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("comm_id",comment_id);
        parmas.put("type",post_comment_id);
        HttpUtil.post("/Comment/deleteComment",parmas,httpCallback);
    }

    /**
     * Posts p_id = imageId to /Image/imageInfo. getImageInfoFromDetail sends the same field to
     * /Image/infoImage.
     */
    public void getImageInfoFromList(String imageId,Callback httpCallback){
        Map<String,String> params = new HashMap<>();
        params.put("p_id",imageId);
        HttpUtil.post("/Image/imageInfo",params,httpCallback);
    }

    public void getImageInfoFromDetail(String imageId, Callback httpCallback){
        Map<String,String> params = new HashMap<>();
        params.put("p_id",imageId);
        HttpUtil.post("/Image/infoImage",params,httpCallback);
    }

    /**
     * Counter request with no parameters.
     */
    public void getMessageCount(Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        HttpUtil.post("/user/messagecount",params,httpCallback);
    }

    /**
     * Requests the banner through postTourist with an empty map.
     */
    public void getBanner(Callback httpCallback){
        Map<String,String> params = new HashMap<>();
        HttpUtil.postTourist("/changtour/Caifen/action_flash",params,httpCallback);
    }

    /**
     * The map argument, named host, is passed through unchanged as the whole form.
     */
    public void getNearby(Map<String, String> host, Callback httpCallback) {
        HttpUtil.postTourist("/changtour/Nearby/nearPhotography",host,httpCallback);
    }

    /**
     * Paired with deleteFocusUser: both post id to /changtour/Handle, to follow and del_follow
     * respectively.
     */
    public void focusUser(String id, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        HttpUtil.postTourist("/changtour/Handle/follow",params,httpCallback);

    }

    public void deleteFocusUser(String id, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        HttpUtil.postTourist("/changtour/Handle/del_follow",params,httpCallback);
    }

    /**
     * Overload resolution picks this form when two strings come before the callback. It posts id
     * and m_id through postTourist to /changtour/Handle/praise, not to the path the single-id form
     * uses.
     */
    public void addPhotoPraise(String id, String imageId, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("m_id",imageId);
        HttpUtil.postTourist("/changtour/Handle/praise",params,httpCallback);
    }

    /**
     * The single-id form posts only m_id through post to /Praise/add_image_praise.
     * deletePhotoPraise undoes it on the matching delete path.
     */
    public void addPhotoPraise(String imageId, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("m_id",imageId);
        HttpUtil.post("/Praise/add_image_praise",params,httpCallback);
    }

    public void deletePhotoPraise(String imageId, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("m_id",imageId);
        HttpUtil.post("/Praise/delete_image_praise",params,httpCallback);
    }

    /**
     * Maps the arguments to server keys: firstId goes as user_id, secondId as p_id and thirdId as
     * top_p_id.
     */
    public void addPhotoComment(String id, String content, String firstId, String secondId, String thirdId, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("content",content);
        params.put("user_id",firstId);
        params.put("p_id",secondId);
        params.put("top_p_id",thirdId);
        HttpUtil.postTourist("/changtour/Handle/addComment",params,httpCallback);
    }

    /**
     * Posts m_id to /image/detailImage.
     */
    public void getImageParams(String imageId, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("m_id",imageId);
        HttpUtil.post("/image/detailImage",params,httpCallback);


    }

    /**
     * Sends the id as p_id through postTourist.
     */
    public void getNearbyPhotography(String id, Callback httpCallback) {

        Map<String,String> params = new HashMap<>();
        params.put("p_id",id);
        HttpUtil.postTourist("/changtour/Nearby/nearPhotographyDetail",params,httpCallback);
    }

    /**
     * Uses postNoUser with an empty inline map, like the other requests made before sign-in.
     */
    public void getCarouseImage(Callback callback) {
        HttpUtil.postNoUser("/Login/carouselImage", new HashMap<String, String>(), callback);
    }

    /**
     * forgetPassword and register send the same three fields, phonenumber, password and code, to
     * different /Login paths.
     */
    public void forgetPassword(String phonenumber, String password, String code, Callback callback) {
        Map<String,String> params = new HashMap<>();
        params.put("phonenumber",phonenumber);
        params.put("password",password);
        params.put("code",code);
        HttpUtil.postNoUser("/Login/forgetPwd",params,callback);
    }

    public void register(String phonenumber, String password, String code, Callback callback) {
        Map<String,String> params = new HashMap<>();
        params.put("phonenumber",phonenumber);
        params.put("password",password);
        params.put("code",code);
        HttpUtil.postNoUser("/Login/register",params,callback);
    }

    /**
     * image_comm is sent as comm_id to the image-comment praise path.
     */
    public void addImageCommentPraise(String image_comm, Callback callback) {
        Map<String,String> params = new HashMap<>();
        params.put("comm_id",image_comm);
        HttpUtil.post("/Comment/priseimgcomment",params,callback);
    }

    /**
     * The image variant of getCommentDetail: it sends image_id where that method sends p_id,
     * together with comm_id and page.
     */
    public void getImageCommentDetail(String imageId, String commentId, String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("image_id",imageId);
        parmas.put("comm_id",commentId);
        parmas.put("page",page);
        HttpUtil.post("/Comment/Commentimage",parmas,httpCallback);
    }

    /**
     * Both lookups here and in getCostType post an empty inline map through postTourist.
     */
    public void getActivityType(Callback callback) {
        HttpUtil.postTourist("/changtour/Caifen/action_type",new HashMap<String, String>(),callback);
    }

    public void getCostType(Callback callback) {
        HttpUtil.postTourist("/changtour/Caifen/money_type",new HashMap<String, String>(),callback);
    }

    /**
     * Fans go through post, while getMyFocus below uses postTourist on a /changtour path.
     */
    public void getMyFans(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Follow/myfensi",parmas,httpCallback);
    }

    public void getMyFocus(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.postTourist("/changtour/User/followList",parmas,httpCallback);
    }

    /**
     * The user id is sent as u_id, as in the two requests that follow.
     */
    public void getPhotographerInfo(String id, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("u_id",id);
        HttpUtil.post("/user/getotheruserspace",params,httpCallback);
    }

    public void getPhotographyOfPhotographer(String userId, String page, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("page",page);
        params.put("u_id",userId);
        HttpUtil.post("/Photography/getuserphotography",params,httpCallback);
    }

    public void getPhotographerDetailInfo(String userId, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("u_id",userId);
        HttpUtil.post("/user/getotheruserinfo",params,httpCallback);
    }

    /**
     * The argument i is sent as page.
     */
    public void getCover(String i, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("page",i);
        HttpUtil.post("/Changeuserinfo/getBackGroundImage",params,httpCallback);
    }

    /**
     * Sends imageId as the plain field image with no file, to the same /User/uploadImg path that
     * uploadImage and updateCoverFromLocal use for files.
     */
    public void updateMineCover(String imageId,  Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("image",imageId);
        HttpUtil.postTourist("/User/uploadImg",params,httpCallback);
    }

    public void loginWithWeChat(Map<String, String> parmas, Callback httpCallback) {
        HttpUtil.postNoUser("/Weixinlogin/login", parmas, httpCallback);
    }

    /**
     * Posts id and m_id through postTourist.
     */
    public void addShareCounts(String id,String m_id, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("m_id",m_id);
        HttpUtil.postTourist("/changtour/Handle/share",params,httpCallback);
    }


    /**
     * The file part is named file[].
     */
    public void uploadActivityImage(File file, Callback callback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.postWithFile("/Caifen/uploadImage",parmas,file,"file[]",callback);
    }

    /**
     * Accepts values of any type and turns each one into text with String.valueOf. An Integer 3
     * becomes "3", true becomes "true", and a null value becomes the text "null". Entries are
     * copied into a new form map, so the caller's map is not modified.
     */
    public void addCaifeng(Map<String, ?> parmas, Callback httpCallback) {
        Map<String,String> form = new HashMap<>();
        for (Map.Entry<String, ?> entry : parmas.entrySet()) {
            form.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        HttpUtil.postTourist("/changtour/Caifen/add",form,httpCallback);
    }

    /**
     * id is sent as mdd_id and order as act, with page.
     */
    public void getTargetPhotography(String page, String id, String order, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        parmas.put("mdd_id",id);
        parmas.put("act",order);
        HttpUtil.post("/mdd/mdd_photography",parmas,httpCallback);
    }

    /**
     * The activity id is sent as c_id, as in cancelActivity.
     */
    public void getActivityDetail(String id, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("c_id",id);
        HttpUtil.post("/Caifen/caifen_info_app",params,httpCallback);
    }

    public void cancelActivity(String id,Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("c_id",id);
        HttpUtil.post("/Caifen/cancel_caifen",params,httpCallback);
    }

    /**
     * money, p_id and pay_type are forwarded as strings, and the amount is not validated here.
     */
    public void pay(String money, String photographyId, String paytype, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("money",money);
        parmas.put("p_id",photographyId);
        parmas.put("pay_type",paytype);
        HttpUtil.post("/Reward/reward",parmas,httpCallback);
    }

    /**
     * The search text goes out as title. mddSearch adds mdd_id and page.
     */
    public void Search(String searchStr, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("title",searchStr);
        HttpUtil.post("/Search/index",parmas,httpCallback);
    }

    /**
     * Only the money string is sent.
     */
    public void recharge(String money, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("money",money);
        HttpUtil.post("/Recharge/index",parmas,httpCallback);
    }

    /**
     * Request with an empty map.
     */
    public void getPhotoCost(Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        HttpUtil.post("/Navigation/getmoney",params,httpCallback);

    }
    /*
     @param image_id（图片id）
     */
    public void payForPhotoNavigation(String image_id,String pay_type,Callback httpCallback) {
        // Sends image_id and pay_type. payForUnlock sends the same fields to /Navigation/unlock.
        Map<String,String> parmas = new HashMap<>();
        parmas.put("image_id",image_id);
        parmas.put("pay_type",pay_type);
        HttpUtil.post("/Navigation/navict",parmas,httpCallback);
    }

    public void payForUnlock(String image_id,String pay_type,Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("image_id",image_id);
        parmas.put("pay_type",pay_type);
        HttpUtil.post("/Navigation/unlock",parmas,httpCallback);
    }

    /**
     * Removes by p_id.
     */
    public void deletePhotography(String photographyId, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("p_id",photographyId);
        HttpUtil.post("/Photography/deletePhotography",parmas,httpCallback);
    }

    /**
     * The uuid argument is sent as open_id.
     */
    public void bindWechat(String uuid, Callback httpCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("open_id",uuid);
        HttpUtil.post("/Weixinlogin/bindingWx",params,httpCallback);
    }

    public void unbindWechat(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.post("/Weixinlogin/deletedingdingwx", parmas, httpCallback);

    }

    /**
     * Sends the same fields as addImage to the same /image/addImage path, but without a file, and
     * adds the image_id argument as m_id. As in addImage, imageId fills tag.
     */
    public void updateFind( String image_id, String content, String longitude, String latitude, String imageId, String type, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("longitude",longitude);
        parmas.put("latitude",latitude);
        parmas.put("content",content);
        parmas.put("tag",imageId);
        parmas.put("type",type);
        parmas.put("m_id",image_id);
        HttpUtil.post("/image/addImage", parmas, httpCallback);
    }

    /**
     * Sends title, mdd_id and page to /Search/search.
     */
    public void mddSearch(String searchStr, String mddId, String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("title",searchStr);
        parmas.put("mdd_id",mddId);
        parmas.put("page",page);
        HttpUtil.post("/Search/search",parmas,httpCallback);

    }

    //消息已阅
    public void readOneMsg(String msgId, Callback httpCallback) {
        // msg_id names the single message to mark.
        Map<String,String> parmas = new HashMap<>();
        parmas.put("msg_id",msgId);
        HttpUtil.post("/system/readmsg",parmas,httpCallback);

    }

    /**
     * Goes through postNoUser. number is sent as phone, safeCode as code and id as user_id.
     */
    public void wxRegisterBindPhone(String number, String safeCode, String id, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("phone",number);
        parmas.put("code",safeCode);
        parmas.put("user_id",id);
        HttpUtil.postNoUser("/Weixinlogin/bingdingPhone",parmas,httpCallback);
    }

    /**
     * Sends phone and code through postNoUser.
     */
    public void loginWithCode(String phone, String code, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("phone",phone);
        parmas.put("code",code);
        HttpUtil.postNoUser("/login/phoneLogin",parmas,httpCallback);

    }

    /**
     * Requests the hot words through postTourist with an empty map.
     */
    public void fetchHotWords(Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        HttpUtil.postTourist("/changtour/Newindex/get_hot_word", parmas, httpCallback);
    }

    /**
     * type is fixed to "2", and the file part takes its field name from the imageId argument
     * rather than from a fixed name.
     */
    public void updateCoverFromLocal(File file,String imageId, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("type","2");
        HttpUtil.postWithFileTourist("/User/uploadImg", parmas, file, imageId, httpCallback);
    }

    /**
     * The number argument is sent as password.
     */
    public void setPassowrd(String number, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("password",number);
        HttpUtil.postTourist("/User/setInitPwd",parmas,httpCallback);
    }

    /**
     * Posts the id to /Action/deleteactlist.
     */
    public void deleteMessage(String id, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("id",id);
        HttpUtil.post("/Action/deleteactlist",parmas,httpCallback);
    }

    /**
     * Sends only the page string to /Index/indexRecommend.
     */
    public void getEmptyRecommenedPhotographer(String page, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        parmas.put("page",page);
        HttpUtil.post("/Index/indexRecommend",parmas,httpCallback);
    }

    /**
     * Adds a limit built from Constants.PAGE_SIZE_MAX by string concatenation, so the page size
     * comes from that constant and not from the caller.
     */
    public void getImageComments(String id, String page, Callback callback) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("id", id);
        parmas.put("page", page);
        parmas.put("limit",Constants.PAGE_SIZE_MAX+"");
        HttpUtil.postTourist("/changtour/Index/commentList", parmas, callback);
    }

    /**
     * Builds the form from a CommWorksBean. id is included only when TextUtil.isEmpty reports it
     * non-empty, so a bean without an id is sent without the key. text goes under abstract, and
     * content is the result of the bean's getListString.
     */
    public void addTravels(CommWorksBean imageAndText, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        if (!TextUtil.isEmpty(imageAndText.id)) {
            parmas.put("id", imageAndText.id);
        }
        parmas.put("title", imageAndText.title);
        parmas.put("abstract", imageAndText.text);
        parmas.put("cover_image", imageAndText.cover_image);
        parmas.put("type","");
        // Appending "" turns fone_image and model_type into their string form, so a numeric field
        // holding 1 is sent as "1".
        parmas.put("fone_image", imageAndText.fone_image+"");
        parmas.put("model_type", imageAndText.model_type+"");
        parmas.put("termini", imageAndText.termini);
        parmas.put("content", imageAndText.getListString());
        HttpUtil.postTourist("/changtour/Handle/addTravels", parmas, httpCallback);
    }

    /**
     * Uses the same id rule as addTravels. title, type, cover_image and the list string from
     * getListString are posted to addShoot.
     */
    public void addPhotos(CommWorksBean photosBean, Callback httpCallback) {
        Map<String,String> parmas = new HashMap<>();
        if (!TextUtil.isEmpty(photosBean.id)) {
            parmas.put("id", photosBean.id);
        }
        parmas.put("title", photosBean.title);
        parmas.put("type", photosBean.type);
        parmas.put("cover_image", photosBean.cover_image);
        parmas.put("content", photosBean.getListString());
        HttpUtil.postTourist("/changtour/Handle/addShoot", parmas, httpCallback);

    }

    /**
     * Can be called from a background thread: Run.onUiAsync posts the toast to the UI thread and
     * returns without waiting. msg is final because the anonymous Action captures it.
     */
    public static void showToast(final String msg) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // Uses the application context, so the toast does not need a live Activity, but it
                // does need instance to be set by onCreate.
                Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resolves the string on the calling thread through instance, then hands the text to
     * showToast(String).
     */
    public static void showToast(@StringRes int resId) {
        showToast(instance.getString(resId));
    }
}
