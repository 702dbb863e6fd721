/*
 * Runs takePhoto on ZujiDetailActivity only when the camera and both storage permissions are held.
 * takePhotoWithPermissionCheck either calls it at once or requests all three permissions with code
 * 21. The activity forwards the answer to onRequestPermissionsResult, which calls takePhoto only
 * if every permission was granted. A denial, or any other request code, does nothing.
 */
package com.dorveza.wangxs.qiantu.zuji;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ZujiDetailActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 21;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private ZujiDetailActivityPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(ZujiDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(ZujiDetailActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.takePhoto();
      }
      break;
      default:
      break;
    }
  }
}
