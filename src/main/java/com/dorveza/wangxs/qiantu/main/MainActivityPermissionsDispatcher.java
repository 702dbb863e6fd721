/*
 * Runs MainActivity's permission-gated actions. Each WithPermissionCheck method calls the guarded
 * method right away when every listed permission is held, and otherwise asks the system with a
 * request code unique to that action. MainActivity forwards the system result to
 * onRequestPermissionsResult, which maps the code back and calls the method again only if every
 * result is granted. Only the select-photo path shows an explanation first, through
 * MainActivity.showTarget and a request object that can resume the prompt.
 */
package com.dorveza.wangxs.qiantu.main;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

  /**
   * Codes 13 to 16 are distinct so onRequestPermissionsResult can tell the four requests apart.
   * The two camera sets list the same three permissions but keep separate codes.
   */
  private static final int REQUEST_SELECTPHOTO = 14;

  private static final String[] PERMISSION_SELECTPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_REQUESTFORTAKEPHOTOPERMISSION = 13;

  private static final String[] PERMISSION_REQUESTFORTAKEPHOTOPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_TAKEPHOTO = 16;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWLOCATIONPERMISSION = 15;

  private static final String[] PERMISSION_SHOWLOCATIONPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void selectPhotoWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPHOTO)) {
      target.selectPhoto();
    } else {
      // When storage was refused before and the system advises an explanation, the prompt waits
      // until the user presses the dialog button instead of appearing at once.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTPHOTO)) {
        PermissionRequest request = new MainActivitySelectPhotoPermissionRequest(target);
        target.showTarget(request);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
      }
    }
  }

  static void takePhotoWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void showLocationPermissionWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCATIONPERMISSION)) {
      target.showLocationPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATIONPERMISSION, REQUEST_SHOWLOCATIONPERMISSION);
    }
  }

  static void requestForTakePhotoPermissionWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTFORTAKEPHOTOPERMISSION)) {
      target.requestForTakePhotoPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTFORTAKEPHOTOPERMISSION, REQUEST_REQUESTFORTAKEPHOTOPERMISSION);
    }
  }

  /**
   * A denied select-photo or location request does nothing here, while a denied camera request
   * goes to TakePhotoPermissionDenied. Codes from any other request fall through to default.
   */
  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SELECTPHOTO:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.selectPhoto();
        }
        break;
      case REQUEST_REQUESTFORTAKEPHOTOPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.requestForTakePhotoPermission();
        } else {
          target.TakePhotoPermissionDenied();
        }
        break;
      case REQUEST_TAKEPHOTO:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        } else {
          target.TakePhotoPermissionDenied();
        }
        break;
      case REQUEST_SHOWLOCATIONPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocationPermission();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so a pending explanation dialog does not keep a finished activity
   * alive; proceed returns quietly once the activity is collected.
   */
  private static final class MainActivitySelectPhotoPermissionRequest implements PermissionRequest {
    private final WeakReference<MainActivity> weakTarget;

    private MainActivitySelectPhotoPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
    }

    @Override
    public void cancel() {
    }
  }
}
