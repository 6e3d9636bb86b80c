// Stand-in for MoEngage's MoEngage (com.moengage.core), which no registry serves: the SDK settings
// that the app builds and initialises with. There is no MoEngage server here, so nothing is sent.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig

class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String) {

        var fcmConfig: FcmConfig? = null
            private set
        var logConfig: LogConfig? = null
            private set
        var notificationConfig: NotificationConfig? = null
            private set

        fun configureFcm(config: FcmConfig): Builder = apply { fcmConfig = config }

        fun configureLogs(config: LogConfig): Builder = apply { logConfig = config }

        fun configureNotificationMetaData(config: NotificationConfig): Builder = apply { notificationConfig = config }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {

        @JvmStatic
        fun initialise(moEngage: MoEngage) {
        }
    }
}
