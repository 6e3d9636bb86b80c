/*
 * Runs askPermission on the fragment only once the READ_PHONE_STATE runtime permission is held,
 * using PermissionsDispatcher utilities.
 */
@file:JvmName("UpiRegSimChooseItemFragmentPermissionsDispatcher")

package com.zalridex.belleria.app.features.cupi.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_ASKPERMISSION = 23

private val PERMISSION_ASKPERMISSION = arrayOf(Manifest.permission.READ_PHONE_STATE)

/**
 * If the permission is already held, askPermission runs at once; otherwise a request with code 23
 * is made and its result returns through the fragment's override.
 */
fun UpiRegSimChooseItemFragment.askPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ASKPERMISSION)) {
        askPermission()
    } else {
        requestPermissions(PERMISSION_ASKPERMISSION, REQUEST_ASKPERMISSION)
    }
}

fun UpiRegSimChooseItemFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ASKPERMISSION -> {
            when {
                // Grant runs askPermission; a plain refusal calls onPermissionsDenied, otherwise
                // onNeverAskAgain. Other request codes are ignored.
                PermissionUtils.verifyPermissions(*grantResults) -> askPermission()

                PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ASKPERMISSION) -> onPermissionsDenied()

                else -> onNeverAskAgain()

            }
        }
        else -> {
        }
    }
}
