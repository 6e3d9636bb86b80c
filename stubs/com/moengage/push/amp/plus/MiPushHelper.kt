// Stand-in for MoEngage's Xiaomi push helper (com.moengage.push.amp.plus), which no registry
// serves. Xiaomi's push service can't be had here, so nothing is registered with it.
package com.moengage.push.amp.plus

import android.content.Context
import com.xiaomi.channel.commonutils.android.Region

object MiPushHelper {

    fun initialiseMiPush(context: Context, appKey: String, appId: String, region: Region) {
    }

    fun setRegion(context: Context, regionName: String) {
    }
}
