/*
 * Runs a permission check before each photo action. If the activity already holds the permissions,
 * the action runs at once. Otherwise the system is asked with a request code, and the action
 * resumes when ModifyImageActivity forwards the answer to onRequestPermissionsResult, which
 * matches the code back to the pending action.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ModifyImageActivityPermissionsDispatcher {

    /**
     * Tells apart which action to resume when the results arrive, so the two codes must differ.
     */
    private static final int REQUEST_SELECTPHOTO = 19;

    private static final int REQUEST_TAKEPHOTO = 20;

    private static final String[] PERMISSION_SELECTPHOTO = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_TAKEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ModifyImageActivityPermissionsDispatcher() {
    }

    static void takePhotoWithPermissionCheck(ModifyImageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
            target.takePhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void selectPhotoWithPermissionCheck(ModifyImageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPHOTO)) {
            target.selectPhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
        }
    }

    /**
     * verifyPermissions counts any single refusal as a denial. Only the take-photo path calls
     * onPermissionDenied. A refused album request ends with no further call, and unknown codes are
     * ignored.
     */
    static void onRequestPermissionsResult(ModifyImageActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    target.onPermissionDenied();
                }
                break;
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
