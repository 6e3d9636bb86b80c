/*
 * Runs the camera permission check for QR scanning in UpiDetailsFragment.
 * askPermissionWithPermissionCheck calls askPermission at once if the camera is already granted,
 * and otherwise requests it under code 22. The fragment forwards the result to
 * onRequestPermissionsResult, which ignores other codes and calls askPermission, neverAskAgain or
 * permissionDenied.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_ASKPERMISSION = 22

private val PERMISSION_ASKPERMISSION = arrayOf(Manifest.permission.CAMERA)

fun UpiDetailsFragment.askPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ASKPERMISSION))
    {
        askPermission()
    }
    else
    {
        requestPermissions(PERMISSION_ASKPERMISSION, REQUEST_ASKPERMISSION)
    }
}


fun UpiDetailsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ASKPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults))
            {
                askPermission()
            }
            else
            {
                // A denial with no rationale to show is handled as a permanent refusal.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ASKPERMISSION))
                {
                    neverAskAgain()
                }
            else
                {
                    permissionDenied()
                }
            }
        }
    }
}
