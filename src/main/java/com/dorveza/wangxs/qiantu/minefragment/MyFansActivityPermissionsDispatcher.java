/*
 * Gates MyFansActivity.requestForPhoto behind the camera and storage read and write permissions:
 * it runs at once when all three are held, otherwise they are requested under code 19. The
 * activity must forward its permission results to onRequestPermissionsResult, which calls
 * requestForPhoto only for that code and only when every permission was granted; a denial does
 * nothing.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MyFansActivityPermissionsDispatcher {
  private static final int REQUEST_REQUESTFORPHOTO = 19;

  private static final String[] PERMISSION_REQUESTFORPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MyFansActivityPermissionsDispatcher() {
  }

  static void requestForPhotoWithPermissionCheck(MyFansActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTFORPHOTO)) {
      target.requestForPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTFORPHOTO, REQUEST_REQUESTFORPHOTO);
    }
  }

  static void onRequestPermissionsResult(MyFansActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTFORPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestForPhoto();
        }
        break;
      default:
        break;
    }
  }
}
