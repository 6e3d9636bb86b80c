// Stand-in for MoEngage's MoECoreHelper (com.moengage.core), which no registry serves. There is no
// MoEngage server here: there is no user to log out of it and no data to send to it.
package com.moengage.core

import android.content.Context

object MoECoreHelper {

    fun logoutUser(context: Context) {
    }

    fun syncInteractionDataNow(context: Context) {
    }
}
