// Stand-in of AMap navigation for this app: the navigation engine is not here, so starting it reports onInitNaviFailure.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        callback.onInitNaviFailure();
    }
}
