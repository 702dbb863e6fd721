/*
 * Guards requestForSelectPhoto behind the read and write storage permissions. The check method
 * calls it immediately when both are held and otherwise asks the fragment to request them. The
 * result method resumes the call only for its own request code, and only when the grants verify.
 */
package com.dorveza.wangxs.qiantu.main;

import permissions.dispatcher.PermissionUtils;

final class MineNewFragmentPermissionsDispatcher {
  /**
   * Request code tying the permission prompt to its result; onRequestPermissionsResult ignores
   * other codes.
   */
  private static final int REQUEST_REQUESTFORSELECTPHOTO = 18;

  private static final String[] PERMISSION_REQUESTFORSELECTPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MineNewFragmentPermissionsDispatcher() {
  }

  static void requestForSelectPhotoWithPermissionCheck(MineNewFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_REQUESTFORSELECTPHOTO)) {
      target.requestForSelectPhoto();
    } else {
      target.requestPermissions(PERMISSION_REQUESTFORSELECTPHOTO, REQUEST_REQUESTFORSELECTPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineNewFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTFORSELECTPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestForSelectPhoto();
      }
      break;
      default:
      break;
    }
  }
}
