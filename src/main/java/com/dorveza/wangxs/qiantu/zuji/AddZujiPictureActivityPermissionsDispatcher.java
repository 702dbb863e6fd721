/*
 * Runs AddZujiPictureActivity.initMap only when the fine and coarse location permissions are held.
 * If both are already granted it calls initMap at once; otherwise it requests them under code 3.
 * onRequestPermissionsResult calls initMap for that code only when every permission was granted,
 * and does nothing on a denial or any other code.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddZujiPictureActivityPermissionsDispatcher {
    private static final int REQUEST_INITMAP = 3;

    private static final String[] PERMISSION_INITMAP = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private AddZujiPictureActivityPermissionsDispatcher() {
    }

    static void initMapWithPermissionCheck(AddZujiPictureActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITMAP)) {
            target.initMap();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITMAP, REQUEST_INITMAP);
        }
    }

    static void onRequestPermissionsResult(AddZujiPictureActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITMAP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initMap();
                }
                break;
            default:
                break;
        }
    }
}
