// Stand-in for MoEngage's MoEAnalyticsHelper (com.moengage.core.analytics), which no registry
// serves. There is no MoEngage server here, so events and user attributes go nowhere.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

object MoEAnalyticsHelper {

    fun setAppStatus(context: Context, status: AppStatus) {
    }

    fun setUserAttribute(context: Context, attributeName: String?, attributeValue: Any?) {
    }

    fun setUniqueId(context: Context, uniqueId: String?) {
    }

    fun setUserName(context: Context, userName: String?) {
    }

    fun setFirstName(context: Context, firstName: String?) {
    }

    fun setLastName(context: Context, lastName: String?) {
    }

    fun setEmailId(context: Context, emailId: String?) {
    }

    fun setMobileNumber(context: Context, mobileNumber: String?) {
    }

    fun trackEvent(context: Context, eventName: String?, properties: Properties) {
    }
}
