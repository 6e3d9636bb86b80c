/*
 * Runs PostAipActivity.askPermission() only once READ_PHONE_STATE is granted.
 * askPermissionWithPermissionCheck calls it directly when the permission is already held;
 * otherwise it requests the permission with code 11. The activity must pass its permission results
 * to onRequestPermissionsResult here, which then calls askPermission, neverAskAgain or
 * permissionDenied.
 */
package com.zalridex.belleria.app.features.postaip;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PostAipActivityPermissionsDispatcher {
    private static final String[] PERMISSION_ASKPERMISSION = new String[]{"android.permission.READ_PHONE_STATE"};

    private static final int REQUEST_ASKPERMISSION = 11;

    private PostAipActivityPermissionsDispatcher() {
    }

    public static void askPermissionWithPermissionCheck(PostAipActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ASKPERMISSION)) {
            target.askPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ASKPERMISSION, REQUEST_ASKPERMISSION);
        }
    }

    public static void onRequestPermissionsResult(PostAipActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ASKPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.askPermission();
                } else {
                    // After a denial, having no rationale to show means the system will not prompt
                    // again, so neverAskAgain runs; when a rationale is available, the user only
                    // declined this time.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ASKPERMISSION)) {
                        target.neverAskAgain();
                    } else {
                        target.permissionDenied();
                    }
                }
                break;
            // Results for any other request code are ignored.
            default:
                break;
        }
    }
}
