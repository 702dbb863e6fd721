/*
 * Central launcher for the app's screens. Each static method builds an explicit Intent for one
 * target activity, puts its arguments under fixed extra keys and starts it. Nearly every helper
 * first asks WindowUtil.hasActivityDestroy about the calling activity and returns without doing
 * anything when it reports true; viewAllComments is the one helper that takes a plain Context and
 * skips that check. Screens that hand data back are opened with startActivityForResult and a fixed
 * request code, so the caller's onActivityResult must match those numbers. Two helpers do more
 * than launch: navigation goes through the AMap navigation page with a shared static callback, and
 * the retouch entry first asks the server which screen to open.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.bean.CommWorksBean;
import com.dorveza.wangxs.qiantu.bean.Comment;
import com.dorveza.wangxs.qiantu.bean.CommentBean;
import com.dorveza.wangxs.qiantu.bean.FindBean;
import com.dorveza.wangxs.qiantu.bean.NearbyDetailsBean;
import com.dorveza.wangxs.qiantu.bean.OpenMapEntity;
import com.dorveza.wangxs.qiantu.bean.RepairBean;
import com.dorveza.wangxs.qiantu.bean.ZujiPointBean;
import com.dorveza.wangxs.qiantu.caifeng.ChooseActivityTypeActivity;
import com.dorveza.wangxs.qiantu.caifeng.CreateActivitiesActivity;
import com.dorveza.wangxs.qiantu.comment.CommentDetailActivity;
import com.dorveza.wangxs.qiantu.common.CommImageActivity;
import com.dorveza.wangxs.qiantu.constants.ClickEventsUmeng;
import com.dorveza.wangxs.qiantu.constants.SharedConstants;
import com.dorveza.wangxs.qiantu.factory.data.BaseData;
import com.dorveza.wangxs.qiantu.factory.net.HttpApi;
import com.dorveza.wangxs.qiantu.factory.net.HttpObserver;
import com.dorveza.wangxs.qiantu.factory.net.MineService;
import com.dorveza.wangxs.qiantu.find.FindResultActivity;
import com.dorveza.wangxs.qiantu.login.GuideAttentionActivity;
import com.dorveza.wangxs.qiantu.login.LoginActivity;
import com.dorveza.wangxs.qiantu.main.GameWebViewActivity;
import com.dorveza.wangxs.qiantu.main.MainActivity;
import com.dorveza.wangxs.qiantu.main.NearbyActivity;
import com.dorveza.wangxs.qiantu.main.NoNetworkActivity;
import com.dorveza.wangxs.qiantu.main.PreviewShareCardActivity;
import com.dorveza.wangxs.qiantu.main.PublicWebViewActivity;
import com.dorveza.wangxs.qiantu.main.WebViewActivity;
import com.dorveza.wangxs.qiantu.main.activity.PhotoOfDayActivity;
import com.dorveza.wangxs.qiantu.main.activity.RankingActivity;
import com.dorveza.wangxs.qiantu.mainfragment.ActivityActivity;
import com.dorveza.wangxs.qiantu.mainfragment.CommentChildListActivity;
import com.dorveza.wangxs.qiantu.mainfragment.CommentListActivity;
import com.dorveza.wangxs.qiantu.mainfragment.FootprintActivity;
import com.dorveza.wangxs.qiantu.mainfragment.GameActivity;
import com.dorveza.wangxs.qiantu.mainfragment.RecommendPhotographerActivity;
import com.dorveza.wangxs.qiantu.minefragment.AboutUsActivity;
import com.dorveza.wangxs.qiantu.minefragment.AddBankCardActivity;
import com.dorveza.wangxs.qiantu.minefragment.BankCardManageActivity;
import com.dorveza.wangxs.qiantu.minefragment.ContactUsActivity;
import com.dorveza.wangxs.qiantu.minefragment.EditAliaNameActivity;
import com.dorveza.wangxs.qiantu.minefragment.EditIntroduceActivity;
import com.dorveza.wangxs.qiantu.minefragment.EditPersonalActivity;
import com.dorveza.wangxs.qiantu.minefragment.GetJiFenDetailActivity;
import com.dorveza.wangxs.qiantu.minefragment.HelpFeedbackActivity;
import com.dorveza.wangxs.qiantu.minefragment.MessageActivity;
import com.dorveza.wangxs.qiantu.minefragment.ModifyBindPhone;
import com.dorveza.wangxs.qiantu.minefragment.MyAchievementActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyCollectActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyFansActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyFocusUsersActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyFootPrintActivity;
import com.dorveza.wangxs.qiantu.minefragment.MyRetouchImageActivity;
import com.dorveza.wangxs.qiantu.minefragment.OtherFocusUsersActivity;
import com.dorveza.wangxs.qiantu.minefragment.SettingActivity;
import com.dorveza.wangxs.qiantu.minefragment.WalletDetailActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.BlacklistActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.EditShareActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.MyPhotoActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.MyTravelsActivity;
import com.dorveza.wangxs.qiantu.minefragment.activity.OtherInfoActivity;
import com.dorveza.wangxs.qiantu.nearby.ChangeMapActivity;
import com.dorveza.wangxs.qiantu.photography.OpenMapActivity;
import com.dorveza.wangxs.qiantu.photography.PhotographyDeatailActivity;
import com.dorveza.wangxs.qiantu.publish.ChooseLocationFromFootPrintActivity;
import com.dorveza.wangxs.qiantu.publish.ChooseTypeActivity;
import com.dorveza.wangxs.qiantu.publish.DateActivity;
import com.dorveza.wangxs.qiantu.publish.DestinationActivity;
import com.dorveza.wangxs.qiantu.publish.DraftsActivity;
import com.dorveza.wangxs.qiantu.publish.EditActivity;
import com.dorveza.wangxs.qiantu.publish.EditSaveActivity;
import com.dorveza.wangxs.qiantu.publish.MapTextSearchActivity;
import com.dorveza.wangxs.qiantu.publish.PublicPhotoActivity;
import com.dorveza.wangxs.qiantu.publish.PublicPhotoImageActivity;
import com.dorveza.wangxs.qiantu.publish.PublicTravels2Activity;
import com.dorveza.wangxs.qiantu.publish.PublicTravelsActivity;
import com.dorveza.wangxs.qiantu.publish.SelectLocationFromMapActivity;
import com.dorveza.wangxs.qiantu.works.PhotographyWorksActivity;
import com.dorveza.wangxs.qiantu.works.PhotographyWorksListActivity;
import com.dorveza.wangxs.qiantu.works.TravelsDetailsActivity;
import com.dorveza.wangxs.qiantu.works.TravelsImageActivity;
import com.dorveza.wangxs.qiantu.zuji.AddZujiContentActivity;
import com.dorveza.wangxs.qiantu.zuji.AddZujiPictureActivity;
import com.dorveza.wangxs.qiantu.zuji.ModifyPointLocationActivity;
import com.dorveza.wangxs.qiantu.zuji.ZujiDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so callers use it without creating an instance; the only shared state
 * is the naviInfoCallback field.
 */
public class UIHelper {

    public static void showMyTravelsActivity(Activity activity) {//我的游记列表
        // With this guard, a call made after WindowUtil.hasActivityDestroy starts reporting true
        // for the caller (for example from a late callback) launches nothing and simply returns.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, MyTravelsActivity.class));
    }
    public static void showMyPhotoActivity(Activity activity) {//我的摄影列表
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, MyPhotoActivity.class));
    }
    /**
     * Restarts the app at MainActivity with a web page to show; the URL and title travel under
     * "webUrl" and "webTitle", so MainActivity must read exactly those keys.
     */
    public static void showMainActivity(Activity activity, String url, String title) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("webTitle", title);
        // NEW_TASK together with CLEAR_TASK finishes every activity already in the task before
        // MainActivity starts, so MainActivity becomes the root and Back no longer returns to the
        // calling screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // overridePendingTransition has to follow startActivity directly to replace the default
        // transition with these two animations.
        activity.overridePendingTransition(R.anim.alpha_scale_translate, R.anim.my_alpha_action);
    }
    /**
     * Same task reset and animation as the overload above, but with no web extras.
     */
    public static void showMainActivity(Activity activity) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        // The soft keyboard is closed first, while the calling window still has focus, because
        // that window is about to be cleared from the task.
        WindowUtil.closekeyboard(activity);
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_scale_translate, R.anim.my_alpha_action);

    }

    /**
     * Also clears the task, so the guide screen is left as the only screen in the back stack.
     */
    public static void showGuideAttentionActivity(Activity activity) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, GuideAttentionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.alpha_scale_translate, R.anim.my_alpha_action);

    }
    /**
     * Opens the map picker for a result under request code 4, with the starting point as doubles
     * under "LAT" and "LNG"; the caller's onActivityResult must check for 4 to read the chosen
     * place.
     */
    public static void showSelectLocationFromMapActivity(Activity activity, double LAT, double LNG) {//从地图选取地址
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, SelectLocationFromMapActivity.class);
        intent.putExtra("LAT", LAT);
        intent.putExtra("LNG", LNG);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * String overload of the picker. Both coordinates default to 0.0 when TextUtil.isEmpty reports
     * LAT empty. Only LAT is tested, so a non-empty LAT requires LNG to be a parseable number as
     * well: LAT "30.5" with LNG "114.3" gives 30.5 and 114.3, while a null LNG makes
     * Double.parseDouble throw NullPointerException and a non-numeric one throws
     * NumberFormatException.
     */
    public static void showSelectLocationFromMapActivity(Activity activity, String LAT, String LNG) {//从地图选取地址
        if (WindowUtil.hasActivityDestroy(activity)) return;
        double LAT2 = 0.0;
        double LNG2 = 0.0;
        if (!TextUtil.isEmpty(LAT)) {
            LAT2 = Double.parseDouble(LAT);
            LNG2 = Double.parseDouble(LNG);
        }
        Intent intent = new Intent(activity, SelectLocationFromMapActivity.class);
        intent.putExtra("LAT", LAT2);
        intent.putExtra("LNG", LNG2);
        // Uses the same request code 4 and the same keys as the double overload, so one result
        // branch in the caller serves both.
        activity.startActivityForResult(intent, 4);
    }
    /**
     * Only the type is sent, under "type". No result is expected back.
     */
    public static void showChooseTypeActivity(Activity activity, int type) {//选择类型
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, ChooseTypeActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
    /**
     * The activityType argument is stored under "status" and the name under "name".
     */
    public static void showChooseActivityTypeActivity(Activity activity, String name, int activityType, int REQUEST_CODE) {//选择活动
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, ChooseActivityTypeActivity.class);
        intent.putExtra("status", activityType);
        intent.putExtra("name", name);
        // REQUEST_CODE -1 means launch without expecting a result. Any other value, such as 5,
        // goes to startActivityForResult, so the caller receives onActivityResult with that same
        // code.
        if (REQUEST_CODE == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
    /**
     * Follows the same 0.0 default and the same LNG requirement as the string overload of
     * showSelectLocationFromMapActivity. The result comes back under request code 8, and LOCATION
     * is passed through unchanged as a string extra.
     */
    public static void showChooseLocationFromFootPrintActivity(Activity activity, String LAT, String LNG, String LOCATION) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        double LAT2 = 0.0;
        double LNG2 = 0.0;
        if (!TextUtil.isEmpty(LAT)) {
            LAT2 = Double.parseDouble(LAT);
            LNG2 = Double.parseDouble(LNG);
        }
        Intent intent = new Intent(activity, ChooseLocationFromFootPrintActivity.class);
        intent.putExtra("LAT", LAT2);
        intent.putExtra("LNG", LNG2);
        intent.putExtra("LOCATION", LOCATION);
        activity.startActivityForResult(intent, 8);

    }
    /**
     * Double overload of the footprint picker. It uses the same "LAT", "LNG" and "LOCATION" keys
     * and request code 8, so both overloads feed one onActivityResult branch.
     */
    public static void showChooseLocationFromFootPrintActivity(Activity activity, double LAT, double LNG, String LOCATION) {//从足迹选取地址
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, ChooseLocationFromFootPrintActivity.class);
        intent.putExtra("LAT", LAT);
        intent.putExtra("LNG", LNG);
        intent.putExtra("LOCATION", LOCATION);
        activity.startActivityForResult(intent, 8);

    }

    public static void showBlacklistActivity(Activity activity) {//黑名单
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, BlacklistActivity.class));
    }

    /**
     * The text goes under "extra" and the position under the upper-case key "POSITION"; the
     * receiving screen must use those exact spellings.
     */
    public static void showEditActivity(Activity activity, String extra, int position) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("extra", extra);
        intent.putExtra("POSITION", position);
        activity.startActivity(intent);
    }

    /**
     * The boolean is stored under "is_new" and the id under "id"; the key names differ from the
     * parameter names, so the receiving screen reads them by these keys.
     */
    public static void showCreateActivitiesActivity(Activity activity, boolean isCreateChat, int id) {//创建活动
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, CreateActivitiesActivity.class);
        intent.putExtra("is_new", isCreateChat);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * One static callback shared by every call to showNavigationActivity. Every event method has
     * an empty body and both view getters return null, so the navigation page's events are
     * received here but not acted on.
     */
    private static INaviInfoCallback naviInfoCallback = new INaviInfoCallback() {

        @Override
        public View getCustomNaviBottomView() {
            return null;
        }

        @Override
        public View getCustomNaviView() {
            return null;
        }

        @Override
        public void onArriveDestination(boolean arg0) {

        }

        @Override
        public void onArrivedWayPoint(int arg0) {

        }

        @Override
        public void onCalculateRouteFailure(int arg0) {

        }

        @Override
        public void onCalculateRouteSuccess(int[] arg0) {

        }

        @Override
        public void onExitPage(int arg0) {
        }

        @Override
        public void onGetNavigationText(String arg0) {

        }

        @Override
        public void onInitNaviFailure() {

        }

        @Override
        public void onLocationChange(AMapNaviLocation location) {
        }

        @Override
        public void onReCalculateRoute(int arg0) {

        }

        @Override
        public void onStartNavi(int arg0) {
        }

        @Override
        public void onStopSpeaking() {

        }

        @Override
        public void onStrategyChanged(int arg0) {

        }

    };

    /**
     * 导航
     */
    public static void showNavigationActivity(Activity activity, Poi poi) {
        // Unlike the other helpers, this one starts no Intent of its own; it hands the caller to
        // the AMap navigation page.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        // The params carry a null start point and a null way-point list, with poi as the
        // destination and driving mode; events go to the shared naviInfoCallback.
        AmapNaviPage.getInstance().showRouteActivity(activity,
                new AmapNaviParams(null, null, poi, AmapNaviType.DRIVER), naviInfoCallback);
    }

    /**
     * 跳转到地图
     */
    public static void showOpenMapActivity(Activity activity, OpenMapEntity entity) {
        // The whole OpenMapEntity is sent as the single extra "entity"; putExtra only accepts it
        // because the type is Serializable or Parcelable.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, OpenMapActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }

    public static void showPublicWebViewActivity(Activity activity, String Title, String URL) {//网页
        // The keys are the capitalised "Title" and "URL". showMyRetouchImageActivity also comes
        // through here to show a server-provided page.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, PublicWebViewActivity.class);
        intent.putExtra("Title", Title);
        intent.putExtra("URL", URL);
        activity.startActivity(intent);
    }

    /**********游记********************************************************************************************/
    public static void showPublicTravelsActivity(Activity activity, ArrayList<String> imgList, long id, int type) {
        // Image-path overload. It fills "imgList", "id" and "type", while the FindBean overload
        // below fills "contents", "title" and "type" on the same target screen.
        if (WindowUtil.hasActivityDestroy(activity)) return;

        Intent intent = new Intent(activity, PublicTravelsActivity.class);
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * The webUrl argument is stored under the key "title", not under a url key.
     */
    public static void showPublicTravelsActivity(Activity activity, ArrayList<FindBean> contents, String webUrl, int type) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, PublicTravelsActivity.class);
        // The FindBean list goes in as parcelables, which putParcelableArrayListExtra only accepts
        // for a Parcelable element type.
        intent.putParcelableArrayListExtra("contents", contents);
        intent.putExtra("title", webUrl);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Uses the same extra layout as the first showPublicTravelsActivity overload ("imgList", "id",
     * "type") but targets the photo publishing screen.
     */
    public static void showPublicPhotoActivity(Activity activity, ArrayList<String> imgList, long id, int type) {//摄影上传图片
        if (WindowUtil.hasActivityDestroy(activity)) return;

        Intent intent = new Intent(activity, PublicPhotoActivity.class);
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * The text travels under "string" and the type under "type", the same pair
     * showDestinationActivity uses.
     */
    public static void showEditSaveActivity(Activity activity, String string, int type) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, EditSaveActivity.class);
        intent.putExtra("string", string);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void showDestinationActivity(Activity activity, String string, int type) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, DestinationActivity.class);
        intent.putExtra("string", string);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * A null bean launches nothing, after the destroy check has passed.
     */
    public static void showPublicTravels2Activity(Activity activity, CommWorksBean bean) {
        if (WindowUtil.hasActivityDestroy(activity)) return;

        if (bean == null) return;
        // Reuses the calling activity's own Intent rather than a new one, so every extra the
        // current screen was started with is forwarded along with "intent_bean". Because setClass
        // changes that same object, the caller's getIntent afterwards points at
        // PublicTravels2Activity.
        Intent intent = activity.getIntent();
        intent.setClass(activity, PublicTravels2Activity.class);
        intent.putExtra("intent_bean", bean);
        activity.startActivity(intent);
    }


    //草稿
    public static void showDraftsActivity(Activity activity) {
        // Starts the drafts screen with no extras.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, DraftsActivity.class);
        activity.startActivity(intent);
    }


    /**
     * A null bean is ignored. Otherwise the bean, the start position and the intent_bool flag are
     * sent under keys of the same names.
     */
    public static void showPublicPhotoImageActivity(Activity activity, CommWorksBean bean, int position, boolean intent_bool) {
        if (WindowUtil.hasActivityDestroy(activity)) return;

        if (bean == null) return;
        Intent intent = new Intent(activity, PublicPhotoImageActivity.class);
        intent.putExtra("intent_bool", intent_bool);
        intent.putExtra("intent_bean", bean);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * A null bean is ignored. Otherwise the bean and the image position to open at are sent.
     */
    public static void showTravelsImageActivity(Activity activity, CommWorksBean bean, int position) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        if (bean == null) return;
        Intent intent = new Intent(activity, TravelsImageActivity.class);
        intent.putExtra("intent_bean", bean);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * A null bean is ignored. The parent comment bean goes under "intent_bean" with the list type.
     */
    public static void showCommentChildListActivity(Activity activity, CommentBean bean, int type) {//回复列表
        if (WindowUtil.hasActivityDestroy(activity)) return;
        if (bean == null) return;
        Intent intent = new Intent(activity, CommentChildListActivity.class);
        intent.putExtra("intent_bean", bean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        // The screen slides in with popup_below_in, and 0 leaves the caller with no exit
        // animation.
        activity.overridePendingTransition(R.anim.popup_below_in, 0);
    }

    /**
     * A null bean opens nothing and records no click.
     */
    public static void showCommentListActivity(Activity activity, CommWorksBean bean, int type, boolean intent_bool) {//评论列表
        if (WindowUtil.hasActivityDestroy(activity)) return;
        if (bean == null) return;
        // Type 1 records the travels_commend click and type 2 records photo_commend. Any other
        // type records nothing but still opens the list.
        switch (type) {
            case 1:
                //评论-游记列表
                ClickEventsUmeng.clickEventsUmeng(activity, ClickEventsUmeng.travels_commend);
                break;
            case 2:
                //评论-摄影列表
                ClickEventsUmeng.clickEventsUmeng(activity, ClickEventsUmeng.photo_commend);
                break;
        }
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("intent_bean", bean);
        intent.putExtra("type", type);
        intent.putExtra("intent_bool", intent_bool);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.popup_below_in, 0);
    }
    public static void showPhotoOfDayActivity(Activity activity, int type) {//每日摄影
        if (WindowUtil.hasActivityDestroy(activity)) return;
        // Type 1 is the automatic entry and shows at most once per day, as judged by
        // DateConvertUtils.isSameDay against the stored PHOT_OF_DAY time. Any other type opens the
        // screen unconditionally, without the click event and without touching the stored time.
        switch (type) {
            case 1:
                //每日摄影，同一天只自动弹出一次
                if (DateConvertUtils.isSameDay(SharedPrefsUtil.getInstance().getLong(SharedConstants.PHOT_OF_DAY), System.currentTimeMillis()))
                    return;
                ClickEventsUmeng.clickEventsUmeng(activity, ClickEventsUmeng.day);
                activity.startActivity(new Intent(activity, PhotoOfDayActivity.class));
                // The time is saved only after a real launch. A stored time from 09:00 today makes
                // a 15:00 call return early, while one from yesterday lets the screen open and
                // replaces the stored value with the current time.
                SharedPrefsUtil.getInstance().putLong(SharedConstants.PHOT_OF_DAY, System.currentTimeMillis());
                break;
            default:
                activity.startActivity(new Intent(activity, PhotoOfDayActivity.class));
                break;
        }
    }

    public static void showMessageCenterActivity(Activity activity) {//消息中心
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    public static void showChangeMapActivity(Activity activity) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, ChangeMapActivity.class));
    }

    public static void showEditShareActivity(Activity activity) {//分享列表
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, EditShareActivity.class));
    }

    public static void showSettingActivity(Activity activity) {

        if (WindowUtil.hasActivityDestroy(activity)) return;
        // Settings opens for a result with request code 3. showAddZujiPictureActivity and
        // showEditPhotoPoint use the same number, so a caller that launches both must tell the
        // results apart some other way.
        activity.startActivityForResult(new Intent(activity, SettingActivity.class), 3);
    }

    public static void showContactUsActivityy(Activity activity) {//联系我们
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, ContactUsActivity.class));
    }

    /**
     * An id that TextUtil.isEmpty reports empty skips the launch silently. Otherwise the id goes
     * as a string under "id".
     */
    public static void showWebViewActivity(Activity activity, String id) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        if (!TextUtil.isEmpty(id)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }
    /**
     * Follows the same empty-id rule as showWebViewActivity, but targets the game page.
     */
    public static void showGameWebViewActivity(Activity activity, String id) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        if (!TextUtil.isEmpty(id)) {
            Intent intent = new Intent(activity, GameWebViewActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    public static void showHelpFeedBackActivity(Activity activity) {//帮助于反馈

        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, HelpFeedbackActivity.class));
    }

    public static void showAboutUsActivityy(Activity activity) {//关于我们

        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    public static void showRankingActivity(Activity activity) {//排行榜
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, RankingActivity.class));
    }

    public static void showPersonalEditActivity(Activity activity) {//编辑个人信息
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, EditPersonalActivity.class));
    }

    /**
     * The current phone number goes under "phone", and the result comes back with request code 88.
     */
    public static void showModifyBindPhone(Activity activity, String phone) {//绑定手机号
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, ModifyBindPhone.class);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, 88);
    }

    /**
     * The user id is sent as a string under "id"; the follower and following screens below use the
     * same key.
     */
    public static void showMyFansActivity(Activity activity, String id) {//我的粉丝
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, MyFansActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void showOtherFocusUsersActivity(Activity activity, String id) {//他人的关注
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, OtherFocusUsersActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void showMyFocusUsersActivity(Activity activity, String id) {//我的关注
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, MyFocusUsersActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void showFootprintActivity(Activity activity) {//足迹
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, FootprintActivity.class));
    }

    public static void showMyFootPrintActivity(Activity activity) {//我的足迹
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, MyFootPrintActivity.class));
    }

    /**
     * The int flag is sent under "isSys".
     */
    public static void showMyAchievementActivity(Activity activity, int  isSys) {//我的成就
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, MyAchievementActivity.class);
        intent.putExtra("isSys", isSys);
        activity.startActivity(intent);
    }

    public static void showGetJiFenDetailActivity(Activity activity) {//获取积分的方式
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, GetJiFenDetailActivity.class));
    }

    public static void showGameActivity(Activity activity) {//小游戏
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, GameActivity.class));
    }

    public static void showActivityActivity(Activity activity) {//活动
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, ActivityActivity.class));
    }

    /**************************************************摄影师***********************************************/
    public static void showRecommendPhotographerActivity(Activity activity) {//摄影师推荐
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, RecommendPhotographerActivity.class));
    }

    /**
     * When userId equals the logged-in id from UserUtils.getUserId, the user's own edit-profile
     * screen opens instead of OtherInfoActivity. userId must be non-null, because equals is called
     * on it.
     */
    public static void showPhotographerZone(Activity activity, String userId) { //摄影师空间
        if (WindowUtil.hasActivityDestroy(activity)) return;
        if (userId.equals(UserUtils.getUserId())) {
            showPersonalEditActivity(activity);
        } else {
            Intent intent = new Intent(activity, OtherInfoActivity.class);
            intent.putExtra("user_id", userId);
            activity.startActivity(intent);
        }
    }

    /**
     * Maps its parameters onto keys: photographerId goes to "id", userName to "string" and
     * isPhotography to "intent_bool".
     */
    public static void showPhotographyWorksActivity(Activity activity, String photographerId, int position, boolean isPhotography, List<CommWorksBean> list, int tag, String userName) {//摄影作品
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, PhotographyWorksActivity.class);
        intent.putExtra("id", photographerId);
        intent.putExtra("position", position);
        intent.putExtra("string", userName);
        intent.putExtra("intent_bool", isPhotography);

        // 只传递前 tag 个作品
        if (list != null && list.size() > tag) {
            List<CommWorksBean> list2 = new ArrayList<CommWorksBean>();
            for (int i = 0; i < tag; i++) {
                list2.add(list.get(i));
            }
            // The copied items are wrapped in a fresh CommWorksBean through its list field,
            // because the Intent carries one bean rather than a list.
            CommWorksBean bean = new CommWorksBean();
            bean.list = list2;
            intent.putExtra("intent_bean", bean);
        }
        activity.startActivity(intent);
    }

    /**
     * Same target as above but without "intent_bean" or "string", so the screen gets only the id,
     * position and flag.
     */
    public static void showPhotographyWorksActivity(Activity activity, String id, int position, boolean intent_bool) {//摄影作品
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, PhotographyWorksActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("intent_bool", intent_bool);
        activity.startActivity(intent);
    }

    /**
     * Adds the "string" extra to the short overload, again with no "intent_bean".
     */
    public static void showPhotographyWorksActivity(Activity activity, String id, int position, boolean intent_bool, String string) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, PhotographyWorksActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("string", string);
        intent.putExtra("intent_bool", intent_bool);
        activity.startActivity(intent);
    }

    public static void showPhotographyWorksListActivity(Activity activity, int intent_position, int position, List<NearbyDetailsBean.NearbyBean> list) {//摄影作品列表
        if (WindowUtil.hasActivityDestroy(activity)) return;
        // A null or empty list launches nothing.
        if (list == null || list.size() == 0) return;
        Intent intent = new Intent(activity, PhotographyWorksListActivity.class);
        intent.putExtra("intent_position", intent_position);
        intent.putExtra("position", position);
        CommWorksBean bean = new CommWorksBean();
        List<CommWorksBean> list2 = new ArrayList<>();
        // Each NearbyBean is reduced to a CommWorksBean holding only its id, through the
        // constructor, and its mid. Order is kept, so two nearby items give two beans and
        // "position" indexes list2 the same way it indexed list.
        for (NearbyDetailsBean.NearbyBean nearbyBean : list) {
            CommWorksBean bean2 = new CommWorksBean(nearbyBean.id);
            bean2.mid = nearbyBean.mid;
            list2.add(bean2);
        }
        bean.list = list2;
        intent.putExtra("intent_bean", bean);
        activity.startActivity(intent);
    }
    //通用
    public static void showCommImageActivity(Activity activity, ArrayList<String> list, int position) {
        // Generic image viewer: the image strings go under "list" and the index to open at goes
        // under "position".
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, CommImageActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    public static void showPhotoGraphyDetailActivity(Activity activity, String p_id) {//摄影详情
        // The photography id is sent under the key "p_id".
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, PhotographyDeatailActivity.class);
        intent.putExtra("p_id", p_id);
        activity.startActivity(intent);
    }

    /**
     * Takes a plain Context and runs no WindowUtil check. The parent comment goes under
     * "parent_comment" and the reply count under "comment_size".
     */
    public static void viewAllComments(Context context, Comment comment, int type, String id, int commentSize) {//全部回复
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("parent_comment", comment);
        intent.putExtra("type", type);
        intent.putExtra("comment_size", commentSize);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /*************************************************游记**********************************************************/

    public static void showTravelsDetailsActivity(Activity activity, String id) {//游记详情
        // The travel note id is sent as a string under "id".
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, TravelsDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void showMapTextSearchActivity(Activity activity, String string, String intent_string) {//地址

        // Both strings are passed through unchanged, under "string" and "intent_string".
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, MapTextSearchActivity.class);
        intent.putExtra("string", string);
        intent.putExtra("intent_string", intent_string);
        activity.startActivity(intent);

    }

    /********************************************足迹***************************************************************/
    public static void showAddZujiContentActivity(Activity activity, String objectId) {
        // Type 0 opens the content screen in add mode with the id under "id". Request code 1 is
        // shared with showEditContentPoint, which opens the same screen in edit mode with a
        // ZujiPointBean under "point".
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, AddZujiContentActivity.class);
        intent.putExtra("id", objectId);
        intent.putExtra("type", 0);//0是添加足迹，1编辑足迹
        activity.startActivityForResult(intent, 1);
    }

    /**
     * The location argument is stored under the key "img", not under a location key. Add mode uses
     * request code 3.
     */
    public static void showAddZujiPictureActivity(Activity activity, String zujiId, String location) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, AddZujiPictureActivity.class);
        intent.putExtra("id", zujiId);
        intent.putExtra("img", location);
        intent.putExtra("type", 0);//0是添加图片，1编辑图片
        activity.startActivityForResult(intent, 3);
    }

    public static void showZujiDetailActivity(Activity activity, String zujiId, int type) {
        // Only the footprint id is sent, under "id", and the result comes back with request code
        // 2.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, ZujiDetailActivity.class);
        intent.putExtra("id", zujiId);
        activity.startActivityForResult(intent, 2);
    }

    //编辑足迹点相关内容
    public static void showEditContentPoint(Activity activity, ZujiPointBean bean) {
        // Edit mode for the content screen: it sends the point bean instead of an id and uses the
        // same request code 1 as add mode, so one result branch in the caller handles both.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, AddZujiContentActivity.class);
        intent.putExtra("point", bean);
        intent.putExtra("type", 1);//0是添加足迹，1编辑足迹
        activity.startActivityForResult(intent, 1);
    }

    //编辑足迹点相关照片
    public static void showEditPhotoPoint(Activity activity, ZujiPointBean bean) {
        // Edit mode for the picture screen: it sends type 1 and the point bean, with the same
        // request code 3 as add mode.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, AddZujiPictureActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("point", bean);
        activity.startActivityForResult(intent, 3);
    }

    public static void showModifyPointLocationActivity(Activity activity, ZujiPointBean bean) {
        // The point bean goes under "point", and the changed location comes back with request code
        // 77.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, ModifyPointLocationActivity.class);
        intent.putExtra("point", bean);
        activity.startActivityForResult(intent, 77);
    }

    public static void showLoginActivity(Activity activity) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        // Starts the login screen without clearing the task, so the caller stays beneath it.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /******************************************** 提现**************************************************/
    public static void showBankCardManage(Activity activity) {//银行卡管理
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, BankCardManageActivity.class));
    }

    public static void showAddBankCardActivity(Activity activity) {//添加银行卡
        if (WindowUtil.hasActivityDestroy(activity)) return;
        // The add-card screen opens for a result with request code 0.
        activity.startActivityForResult(new Intent(activity, AddBankCardActivity.class), 0);
    }

    public static void showWalletDetailActivity(Activity activity) {//钱包明细
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, WalletDetailActivity.class));
    }

    public static void showNoNetworkActivity(Activity activity) {//无网络
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, NoNetworkActivity.class));
    }

    public static void showNearbyActivity(Activity activity) {//附近
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, NearbyActivity.class));
    }

    public static void showFindResultActivity(Activity activity) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, FindResultActivity.class));
    }

    public static void showShareCardPreviewActivity(Activity activity, String url) {//分享卡片预览
        if (WindowUtil.hasActivityDestroy(activity)) return;
        Intent intent = new Intent(activity, PreviewShareCardActivity.class);
        // The card image address is sent under "url".
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void showEditIntroduceActivity(Activity activity) {//编辑简介
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, EditIntroduceActivity.class));
    }

    public static void showEditAliaNameActivity(Activity activity) {//编辑昵称
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, EditAliaNameActivity.class));
    }

    public static void showMyCollectActivity(Activity activity) {//我的收藏
        if (WindowUtil.hasActivityDestroy(activity)) return;
        activity.startActivity(new Intent(activity, MyCollectActivity.class));
    }

    public static void showDateActivity(Activity activity, CommWorksBean bean, int type) {
        if (WindowUtil.hasActivityDestroy(activity)) return;
        // A null bean launches nothing. Otherwise the bean and the type are sent.
        if (bean == null) return;
        Intent intent = new Intent(activity, DateActivity.class);
        intent.putExtra("intent_bean", bean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /********************************************修图***************************************************/

    public static void showMyRetouchImageActivity(Activity activity) {//我的修图
        // Makes a network request first, so the screen appears only after the server answers.
        if (WindowUtil.hasActivityDestroy(activity)) return;
        // hasRetouchImage runs on the io scheduler, and the answer is handled on the main thread
        // because the success handler starts activities.
        HttpApi.getInstance().getService(MineService.class).hasRetouchImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseData<RepairBean>>(activity, true, true) {
                    @Override
                    public void onHandleSuccess(BaseData<RepairBean> bd) {
                        // HttpObserver's own success handling runs before the branch below.
                        super.onHandleSuccess(bd);
                        // key 为 1 时打开修图列表，否则打开返回的网页
                        if (bd.data.key == 1) {
                            activity.startActivity(new Intent(activity, MyRetouchImageActivity.class));
                        } else {
                            // This branch goes through showPublicWebViewActivity, which repeats
                            // the WindowUtil check at the moment the response arrives.
                            showPublicWebViewActivity(activity, "修图", bd.data.url);
                        }
                    }
                });

    }
}
