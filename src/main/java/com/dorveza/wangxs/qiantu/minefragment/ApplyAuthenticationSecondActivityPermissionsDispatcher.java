/*
 * Gates the photo-taking and photo-picking actions of ApplyAuthenticationSecondActivity behind
 * Android runtime permissions. Each WithPermissionCheck method runs its action at once when every
 * permission in its array is already held. Otherwise it asks the system, and the activity must
 * forward its onRequestPermissionsResult here, where the request code picks which action to
 * resume.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ApplyAuthenticationSecondActivityPermissionsDispatcher {

  private static final String[] PERMISSION_SELECTPHOTO =
          new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Request codes 6 and 7 are what tie a system permission callback back to the select or take
   * action, so they must stay distinct.
   */
  private static final int REQUEST_SELECTPHOTO = 6;

  private static final String[] PERMISSION_TAKEPHOTO =
          new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_TAKEPHOTO = 7;

  private ApplyAuthenticationSecondActivityPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(ApplyAuthenticationSecondActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void selectPhotoWithPermissionCheck(ApplyAuthenticationSecondActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPHOTO)) {
      target.selectPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
    }
  }

  static void onRequestPermissionsResult(ApplyAuthenticationSecondActivity target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        } else {
          target.onPermissionDenied();
        }
        break;
      // When storage is denied, this case calls nothing, so the activity only hears of a denial on
      // the camera path.
      case REQUEST_SELECTPHOTO:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.selectPhoto();
        }
        break;
      default:
        break;
    }
  }
}
