/*
 * Puts UpiSetupItemFragment's askPermission behind the SEND_SMS runtime permission. It calls
 * askPermission directly when the permission is already held and otherwise requests it. The
 * fragment forwards its permission results here, so a later grant also reaches askPermission.
 */
@file:JvmName("UpiSetupItemFragmentPermissionsDispatcher")

package com.zalridex.belleria.app.features.cupi.fragment

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ASKPERMISSION = 24

internal fun UpiSetupItemFragment.askPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ASKPERMISSION)) {
        askPermission()
    } else {
        requestPermissions(PERMISSION_ASKPERMISSION, REQUEST_ASKPERMISSION)
    }
}

internal fun UpiSetupItemFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ASKPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                askPermission()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ASKPERMISSION)) {
                onNeverAskAgain()
            } else {
                onPermissionDenied()
            }
        }
    }
}

private val PERMISSION_ASKPERMISSION = arrayOf("android.permission.SEND_SMS")
