/*
 * Guards CreateGroupActivity's photo actions with runtime permissions. Each WithPermissionCheck
 * method calls the target action directly when all of its permissions are held; otherwise it
 * requests them under its own request code. onRequestPermissionsResult maps that code back to the
 * action. It then calls either the action or the action's denied handler, depending on the grant
 * results.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CreateGroupActivityPermissionsDispatcher {
  /**
   * Each code identifies which action made the request, and onRequestPermissionsResult switches on
   * it to choose the callback.
   */
  private static final int REQUEST_SELECTPHOTO = 10;

  private static final int REQUEST_TAKEPHOTO = 11;

  private static final String[] PERMISSION_SELECTPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private CreateGroupActivityPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(CreateGroupActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void selectPhotoWithPermissionCheck(CreateGroupActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPHOTO)) {
      target.selectPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
    }
  }

  static void onRequestPermissionsResult(CreateGroupActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SELECTPHOTO:
      // The action runs only when verifyPermissions accepts the grant results; otherwise the
      // matching denied handler runs.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.selectPhoto();
        } else {
          target.selectPhotoDenied();
        }
        break;
      case REQUEST_TAKEPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        } else {
          target.takePhotoDenied();
        }
        break;
      // Request codes not listed here are ignored, so other permission requests made by the
      // activity pass through unaffected.
      default:
        break;
    }
  }
}
