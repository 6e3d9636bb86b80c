/*
 * Gates PostQualActivity.askPermission behind the READ_PHONE_STATE runtime permission.
 * askPermissionWithPermissionCheck runs it at once if the permission is held, or otherwise
 * requests it. Because extension functions cannot override, the activity must forward its own
 * permission result to onRequestPermissionsResult. That function then grants, reports permanent
 * denial, or reports a plain denial.
 */
@file:JvmName("PostQualActivityPermissionsDispatcher")

package com.zalridex.belleria.app.features.rblrevamp.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * This code tags the request so that the result handler can match it. Results carrying any other
 * code are ignored.
 */
private const val REQUEST_ASKPERMISSION = 13
private val PERMISSION_ASKPERMISSION = arrayOf("android.permission.READ_PHONE_STATE")

fun PostQualActivity.askPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ASKPERMISSION)) {
        askPermission()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ASKPERMISSION, REQUEST_ASKPERMISSION)
    }
}

fun PostQualActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ASKPERMISSION -> {
            // The action proceeds only if every entry in grantResults is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                askPermission()
            } else {
                // A false rationale flag after a denial means the system will no longer show the
                // prompt, so this case is routed to neverAskAgain rather than to permissionDenied.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ASKPERMISSION)) {
                    neverAskAgain()
                } else {
                    permissionDenied()
                }
            }
        }
    }
}
