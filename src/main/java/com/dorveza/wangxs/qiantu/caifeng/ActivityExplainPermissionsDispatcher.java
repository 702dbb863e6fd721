/*
 * Permission gate for ActivityExplain's two photo actions. A caller uses the WithPermissionCheck
 * methods, which run the action at once if all of its permissions are held, or else ask the
 * system. The activity must then pass the system's answer to onRequestPermissionsResult, which
 * matches it to the action by request code.
 */
package com.dorveza.wangxs.qiantu.caifeng;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ActivityExplainPermissionsDispatcher {
  /**
   * The two request codes must stay distinct, because they are the only link between a system
   * request and the case in onRequestPermissionsResult that handles its answer.
   */
  private static final int REQUEST_REQUESTPERMISSIONFORSELECTPHOTO = 0;

  private static final int REQUEST_REQUESTPERMISSIONFORTAKEPHOTO = 1;

  private static final String[] PERMISSION_REQUESTPERMISSIONFORSELECTPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Taking a photo needs the camera as well as both storage permissions; selecting a photo needs
   * only storage.
   */
  private static final String[] PERMISSION_REQUESTPERMISSIONFORTAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private ActivityExplainPermissionsDispatcher() {
  }

  /**
   * If any one of the listed permissions is missing, the whole set is requested again, and the
   * action waits for the result callback.
   */
  static void requestPermissionForSelectPhotoWithPermissionCheck(ActivityExplain target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONFORSELECTPHOTO)) {
      target.requestPermissionForSelectPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONFORSELECTPHOTO, REQUEST_REQUESTPERMISSIONFORSELECTPHOTO);
    }
  }

  static void requestPermissionForTakePhotoWithPermissionCheck(ActivityExplain target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONFORTAKEPHOTO)) {
      target.requestPermissionForTakePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONFORTAKEPHOTO, REQUEST_REQUESTPERMISSIONFORTAKEPHOTO);
    }
  }

  /**
   * verifyPermissions must report every entry as granted before the action runs; a single denial,
   * for example camera refused while storage is granted, calls the denied handler instead.
   */
  static void onRequestPermissionsResult(ActivityExplain target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSIONFORSELECTPHOTO:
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
      // Result codes that belong to neither request are ignored, so other permission requests of
      // the activity pass through untouched.
      default:
      break;
    }
  }
}
