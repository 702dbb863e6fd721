/*
 * Runs initMap on the activity only while both location permissions are held. It checks them
 * first, and if they are missing it requests them under code 2. onRequestPermissionsResult then
 * calls initMap only when verifyPermissions accepts the grant results; a denial does nothing.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddZujiContentActivityPermissionsDispatcher {
  /**
   * Ties the permission result back to initMap; results with any other request code are ignored.
   */
  private static final int REQUEST_INITMAP = 2;

  private static final String[] PERMISSION_INITMAP = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private AddZujiContentActivityPermissionsDispatcher() {
  }

  static void initMapWithPermissionCheck(@NonNull AddZujiContentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITMAP)) {
      target.initMap();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITMAP, REQUEST_INITMAP);
    }
  }

  static void onRequestPermissionsResult(@NonNull AddZujiContentActivity target, int requestCode,
      @NonNull int[] grantResults) {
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
