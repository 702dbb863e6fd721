/*
 * Shows the nearby map: getLayoutID hands activity_nearby to the base class, and setupView puts a
 * new NearbyFragment into fl_nearby.
 */
package com.dorveza.wangxs.qiantu.main;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;

/**
 * 附近地图页，内容由NearbyFragment显示
 */
public class NearbyActivity extends BaseNewActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_nearby;
    }

    @Override
    protected void setupView() {
        // replace, not add, so any fragment already in fl_nearby is removed first.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_nearby, new NearbyFragment()).commit();
    }
}
