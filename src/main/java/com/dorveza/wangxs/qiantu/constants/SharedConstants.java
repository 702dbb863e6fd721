/*
 * Keys for values stored through SharedPrefsUtil, plus one-time guide overlays. Each show method
 * passes a view and its own key to showParent. showParent shows the view until it is tapped once,
 * then stores true under that key so it stays hidden from then on.
 */
package com.dorveza.wangxs.qiantu.constants;

import android.view.View;

import com.dorveza.wangxs.qiantu.utils.SharedPrefsUtil;

/**
 * SharedPrefsUtil中使用的key，以及只显示一次的引导层
 */
public class SharedConstants {
    /**
     * Changing any key's value makes data already saved under the old key unreachable.
     */
    public static final String IS_LOGIN = "is_login";
    public static final String TOKEN = "token";
    public static final String USER_BEAN = "user_bean";
    //刚注册完成
    public static final String REGISTER = "register";
    //每日一图上次展示的时间
    public static final String PHOT_OF_DAY = "photo_of_day";
    //游记发布模式和上传模式
    public static final String TRAVELS_MODE = "travels_mode";
    public static final String UP_MODE = "up_mode";

    //引导层是否已看过
    public static final String PARENT_LOAD_GUIDE = "parent_load_guide";
    public static final String PARENT_PUBLIC_MAIN = "parent_public_main";
    public static final String PARENT_PUBLIC_PHOTO = "parent_public_photo";
    public static final String PARENT_PUBLIC_TRAVELS = "parent_public_travels";
    public static final String PARENT_NEARBY = "parent_nearby";
    public static final String PARENT_IMAGE = "parent_image";
    public static final String PARENT_LOCATION = "parent_location";
    public static final String PARENT_ACTIVITY_PLACE = "parent_activity_place";
    public static final String PARENT_MODIFY_POINT_LOCATION = "parent_modify_point_location";

    /**
     * Uses the PARENT_PUBLIC_TRAVELS key, so it shares its seen state with that guide.
     */
    public static void showParentPublic(View parent) {
        showParent(parent, PARENT_PUBLIC_TRAVELS);
    }

    public static void showParentNearby(View parent) {
        showParent(parent, PARENT_NEARBY);
    }

    public static void showImage(View parent) {
        showParent(parent, PARENT_IMAGE);
    }

    public static void showLocation(View parent) {
        showParent(parent, PARENT_LOCATION);
    }

    public static void showActivityPlace(View parent) {
        showParent(parent, PARENT_ACTIVITY_PLACE);
    }

    public static void showModifyPointLocation(View parent) {
        showParent(parent, PARENT_MODIFY_POINT_LOCATION);
    }

    /**
     * 未看过时显示引导层，点击后记下并隐藏
     */
    private static void showParent(final View parent, final String key) {
        // A stored true means the guide was dismissed before; a missing key reads as false, so the
        // guide appears on first run.
        if (SharedPrefsUtil.getInstance().getBoolean(key, false)) {
            parent.setVisibility(View.GONE);
            return;
        }
        parent.setVisibility(View.VISIBLE);
        // The listener is on the overlay view itself, so a tap anywhere on it dismisses it; the
        // key is saved before hiding so later calls find it already seen.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefsUtil.getInstance().putBoolean(key, true);
                parent.setVisibility(View.GONE);
            }
        });
    }
}
