/*
 * Gates CreateActivitiesActivity's gallery and camera actions behind runtime permissions. Each
 * method ending in WithPermissionCheck calls the action straight away when all its permissions are
 * already granted, and otherwise asks the system using its own request code. The activity must
 * forward its permission callback to onRequestPermissionsResult, which maps the code back and runs
 * either the action or its denied handler.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CreateActivitiesActivityPermissionsDispatcher {
  /**
   * Codes 0 and 1 tell the two prompts apart when the result comes back, so they must stay
   * distinct from each other and from any other request codes the activity uses.
   */
  private static final int REQUEST_REQUESTPERMISSIONFORSELECTPHOTO = 0;

  private static final int REQUEST_REQUESTPERMISSIONFORTAKEPHOTO = 1;

  private static final String[] PERMISSION_REQUESTPERMISSIONFORSELECTPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Taking a photo needs the camera and storage together; a missing one triggers a request for all
   * three.
   */
  private static final String[] PERMISSION_REQUESTPERMISSIONFORTAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private CreateActivitiesActivityPermissionsDispatcher() {
  }

  static void requestPermissionForSelectPhotoWithPermissionCheck(CreateActivitiesActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONFORSELECTPHOTO)) {
      target.requestPermissionForSelectPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONFORSELECTPHOTO, REQUEST_REQUESTPERMISSIONFORSELECTPHOTO);
    }
  }

  static void requestPermissionForTakePhotoWithPermissionCheck(CreateActivitiesActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONFORTAKEPHOTO)) {
      target.requestPermissionForTakePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONFORTAKEPHOTO, REQUEST_REQUESTPERMISSIONFORTAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(CreateActivitiesActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSIONFORSELECTPHOTO:
      // verifyPermissions passes only when every result is granted; an empty array, as after an
      // interrupted request, counts as denied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestPermissionForSelectPhoto();
      } else {
        target.onSelectPhotoPermissionDenied();
      }
      break;
      case REQUEST_REQUESTPERMISSIONFORTAKEPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestPermissionForTakePhoto();
      } else {
        target.onTakePhotoPermissionDenied();
      }
      break;
      // Codes from other requests are ignored here.
      default:
      break;
    }
  }
}
