/*
 * Top-level extensions that put saving a data URL behind the external storage read and write
 * permissions. If the permissions are held, the save happens at once. Otherwise a pending request
 * goes into one file-level slot and the system is asked. The activity's onRequestPermissionsResult
 * forwards here. A full grant resumes the stored save, and a refusal calls onNeverAskAgain or
 * onPermissionDenied. The slot is cleared in every case.
 */
@file:JvmName("InsuranceActivityPermissionsDispatcher")

package com.zalridex.belleria.app.features.insurance

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal val PERMISSION_CREATEANDSAVEFILEFROMBASE64URL = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

private val REQUEST_CREATEANDSAVEFILEFROMBASE64URL = 4

/**
 * One slot shared by all activity instances, so a second request made before the result arrives
 * replaces the first.
 */
private var PENDING_CREATEANDSAVEFILEFROMBASE64URL: GrantableRequest? = null

fun InsuranceActivity.createAndSaveFileFromBase64UrlWithPermissionCheck(url: String) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CREATEANDSAVEFILEFROMBASE64URL)) {
        createAndSaveFileFromBase64Url(url)
    } else {
        PENDING_CREATEANDSAVEFILEFROMBASE64URL = InsuranceActivityCreateAndSaveFileFromBase64UrlPermissionRequest(this, url)
        ActivityCompat.requestPermissions(this, PERMISSION_CREATEANDSAVEFILEFROMBASE64URL, REQUEST_CREATEANDSAVEFILEFROMBASE64URL)
    }
}

fun InsuranceActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CREATEANDSAVEFILEFROMBASE64URL -> {
            // verifyPermissions needs every entry granted. An empty results array, as when the
            // request is interrupted, counts as not granted.
            if (PermissionUtils.verifyPermissions(*grantResults)){
                val writeEXTERNALSTOREPermissionRequest = PENDING_CREATEANDSAVEFILEFROMBASE64URL
                if (writeEXTERNALSTOREPermissionRequest != null){
                    writeEXTERNALSTOREPermissionRequest.grant()
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, * PERMISSION_CREATEANDSAVEFILEFROMBASE64URL)){
                onNeverAskAgain()
            } else {
                onPermissionDenied()
            }
            PENDING_CREATEANDSAVEFILEFROMBASE64URL = null
        }
        else -> {
            // ignored
        }
    }
}
