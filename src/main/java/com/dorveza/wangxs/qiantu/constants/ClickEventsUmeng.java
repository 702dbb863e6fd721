/*
 * Names custom click events for the Umeng analytics agent. Each constant's value is identical to
 * its name and is sent as the event id. clickEventsUmeng forwards any id with the given context to
 * MobclickAgent.onEvent.
 */
package com.dorveza.wangxs.qiantu.constants;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟自定义点击事件，事件名即事件id
 */
public class ClickEventsUmeng {
    /**
     * The string value, not the field name, is what gets reported, so changing a value changes
     * which event id the statistics are recorded under.
     */
    public static final String day = "day";
    public static final String focus = "focus";
    public static final String focus_one = "focus_one";
    public static final String focus_trip = "focus_trip";
    public static final String main_focus = "main_focus";
    public static final String main_mine = "main_mine";
    public static final String main_mine_editShare = "main_mine_editShare";
    public static final String main_nearby = "main_nearby";
    public static final String main_nearby_map = "main_nearby_map";
    public static final String main_nearby_navigation = "main_nearby_navigation";
    public static final String main_nearby_photo = "main_nearby_photo";
    public static final String main_nearby_travels = "main_nearby_travels";
    public static final String main_photo_photoDes = "main_photo_photoDes";
    public static final String main_photo_type_click = "main_photo_type_click";
    public static final String main_photographer_focus = "main_photographer_focus";
    public static final String main_public = "main_public";
    public static final String main_public_photo = "main_public_photo";
    public static final String main_public_photo_public = "main_public_photo_public";
    public static final String main_public_travels = "main_public_travels";
    public static final String main_public_travels_public = "main_public_travels_public";
    public static final String main_travels_travelsDes = "main_travels_travelsDes";
    public static final String photoOfDay = "photoOfDay";
    public static final String photoOfDay_photo = "photoOfDay_photo";
    public static final String photoOfDay_trip = "photoOfDay_trip";
    public static final String photo_commend = "photo_commend";
    public static final String photo_navigation = "photo_navigation";
    public static final String photo_praise = "photo_praise";
    public static final String photo_share = "photo_share";
    public static final String photo_share_card = "photo_share_card";
    public static final String photo_share_link = "photo_share_link";
    public static final String travels_commend = "travels_commend";
    public static final String travels_focus = "travels_focus";
    public static final String travels_navigation = "travels_navigation";
    public static final String travels_share = "travels_share";
    public static final String travels_share_link = "travels_share_link";
    public static final String travels_travels = "travels_travels";

    /**
     * eventId is not checked here, so any string passed is reported as is; the constants above are
     * the ids this class defines.
     */
    public static void clickEventsUmeng(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
