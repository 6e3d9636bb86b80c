/*
 * Keeps a data URL pending while storage permission is requested, so the dispatcher can later
 * resume or abandon the save. The activity is held weakly, so after it is destroyed every callback
 * does nothing.
 */
package com.zalridex.belleria.app.features.insurance

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class InsuranceActivityCreateAndSaveFileFromBase64UrlPermissionRequest(target: InsuranceActivity, private val url: String) : GrantableRequest {
    private val weakTarget: WeakReference<InsuranceActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_CREATEANDSAVEFILEFROMBASE64URL, 4)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onPermissionDenied()
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.createAndSaveFileFromBase64Url(url)
    }
}
