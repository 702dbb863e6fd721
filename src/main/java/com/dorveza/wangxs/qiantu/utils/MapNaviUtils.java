/*
 * Finds which of three known map clients are installed and starts navigation in one of them. None
 * installed shows a toast, exactly one opens directly, and several are offered in a popup list.
 * open builds a client-specific URI for the chosen index and sends it to that package only.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 调起手机上已安装的地图客户端导航（坐标为高德/国测局坐标）
 */
public class MapNaviUtils {
    private static final String[] NAMES = {"高德地图", "百度地图", "腾讯地图"};
    private static final String[] PACKAGES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};

    public static void showMap(final Context context, final double lat, final double lng, final String address) {
        // Holds indexes into PACKAGES and NAMES, and names is kept parallel, so popup position p
        // maps to installed.get(p). Example: if only clients 1 and 2 are installed this is [1, 2],
        // and tapping the first row opens client 1.
        final List<Integer> installed = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < PACKAGES.length; i++) {
            try {
                context.getPackageManager().getPackageInfo(PACKAGES[i], 0);
                installed.add(i);
                names.add(NAMES[i]);
            } catch (Exception ignored) {
            }
        }
        if (installed.isEmpty()) {
            ToastUtil.s("请先安装地图客户端");
            return;
        }
        if (installed.size() == 1) {
            open(context, installed.get(0), lat, lng, address);
            return;
        }
        TextPopup.getInstance(context, names).setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                open(context, installed.get(position), lat, lng, address);
            }
        }).showPopupWindow();
    }

    private static void open(Context context, int which, double lat, double lng, String address) {
        // Encoded so that spaces or & in the address cannot break the query string; the index-0
        // URI does not use it.
        String name = address == null ? "" : Uri.encode(address);
        String uri;
        if (which == 0) {
            uri = "androidamap://navi?sourceApplication=" + context.getPackageName() + "&lat=" + lat + "&lon=" + lng + "&dev=0";
        } else if (which == 1) {
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name + "&coord_type=gcj02&mode=driving";
        } else {
            uri = "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng + "&to=" + name;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(PACKAGES[which]);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
