/*
 * Wraps the two photo actions of ApplyAuthenticationActivity in runtime permission checks. Each
 * entry point runs its action at once when all its permissions are held, and otherwise asks the
 * system, tagging the request with its own code. The activity forwards the permission result to
 * onRequestPermissionsResult, which matches that code and resumes the action only if every
 * permission was granted.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ApplyAuthenticationActivityPermissionsDispatcher {
    /**
     * The two request codes must differ so that each result can be matched to its action.
     */
    private static final int REQUEST_SELECTPHOTO = 4;

    private static final String[] PERMISSION_SELECTPHOTO = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_TAKEPHOTO = 5;

    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ApplyAuthenticationActivityPermissionsDispatcher() {
    }

    static void takePhotoWithPermissionCheck(ApplyAuthenticationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void selectPhotoWithPermissionCheck(ApplyAuthenticationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPHOTO)) {
            target.selectPhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
        }
    }

    static void onRequestPermissionsResult(ApplyAuthenticationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SELECTPHOTO:
                // A refused gallery request ends here with no dialog, unlike the camera path
                // below.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.selectPhoto();
                }
                break;
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    // Refusing any of the three camera-path permissions shows the activity's
                    // settings dialog.
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
