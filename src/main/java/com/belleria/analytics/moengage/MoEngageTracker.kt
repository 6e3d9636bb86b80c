/*
 * Turns the app's generic analytics events and user properties into MoEngage events and user
 * attributes, then sends them to the MoEngage SDK. transformEvent and transformProperty build the
 * MoEngageEvent and MoEngageUserProps types that postEvent and postUserProperty take. The only
 * shared state is the application context. initialize must run before any post, flush or logout
 * call, because each of those reads that context.
 */
package com.belleria.analytics.moengage

import android.app.Application
import com.moengage.core.MoEngage
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.AppStatus
import com.belleria.analytics.core.AbstractTracker
import com.belleria.analytics.core.AnalyticsEvent
import com.belleria.analytics.core.AnalyticsProperty
import com.belleria.analytics.core.TrackingProvider

class MoEngageTracker() : AbstractTracker<MoEngageEvent, MoEngageUserProps>(),
    TrackingProvider<MoEngageConfig> {

    /**
     * Set only in initialize. Every SDK call below reads it, so calling any of them first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Application

    /**
     * Copies each map entry into a MoEngage Properties object one at a time, passing null values
     * through unchanged. An empty map gives an empty Properties.
     */
    private fun convertToProperties(properties: Map<String, Any?>): Properties {
        val props = Properties()
        properties.entries.forEach {
            props.addAttribute(it.key, it.value)
        }
        return props
    }

    /**
     * Starts the SDK with fixed FCM and log settings and with notification icons taken from the
     * config, then returns this tracker so calls can be chained.
     */
    override fun initialize(application: Application, moEngageConfig: MoEngageConfig): MoEngageTracker {
        MoEngage.initialise(
            MoEngage.Builder(application, moEngageConfig.moEngageAppId)
                .configureFcm(FcmConfig(false))
                .configureLogs(LogConfig(0))
                .configureNotificationMetaData(
                    NotificationConfig(
                        smallIcon = moEngageConfig.smallIcon,
                        largeIcon = moEngageConfig.largeIcon
                    )
                )
                .build()
        )
        // The context is stored only after the SDK initialises, so if initialise throws, the
        // context stays unset.
        this.context = application
        return this
    }

    override fun postEvent(event: MoEngageEvent?) {
        // A null event is dropped silently. SIGNUP and LOGIN types set only the app status and
        // ignore the event's name and properties. Any other type is tracked by name, with empty
        // Properties when it has none.
        event?.apply {
            // Signup and login are reported as app install and update status
            when (type) {
                "SIGNUP" -> MoEAnalyticsHelper.setAppStatus(
                    context,
                    AppStatus.INSTALL
                )
                "LOGIN" -> MoEAnalyticsHelper.setAppStatus(
                    context,
                    AppStatus.UPDATE
                )
                else -> MoEAnalyticsHelper.trackEvent(
                    context, name, properties?.let { convertToProperties(it) }
                        ?: Properties()
                )
            }

        }
    }

    override fun postUserProperty(props: MoEngageUserProps?) {
        // A null value is dropped. The six constant keys go to their dedicated SDK setters.
        // transformProperty never produces any other key, so the generic attribute branch handles
        // only props built elsewhere.
        props?.apply {
            when (key) {
                USER_ATTRIBUTE_USER_NAME -> MoEAnalyticsHelper.setUserName(context, value)
                USER_ATTRIBUTE_USER_EMAIL -> MoEAnalyticsHelper.setEmailId(context, value)
                USER_ATTRIBUTE_USER_FIRST_NAME -> MoEAnalyticsHelper.setFirstName(context, value)
                USER_ATTRIBUTE_USER_MOBILE -> MoEAnalyticsHelper.setMobileNumber(context, value)
                USER_ATTRIBUTE_USER_LAST_NAME -> MoEAnalyticsHelper.setLastName(context, value)
                USER_ATTRIBUTE_UNIQUE_ID -> MoEAnalyticsHelper.setUniqueId(context, value)

                else -> MoEAnalyticsHelper.setUserAttribute(context, key, value)
            }
        }
    }

    /**
     * Pushes interaction data queued in the SDK to the server now, instead of waiting for the
     * SDK's own sync.
     */
    override fun flush() {
        MoECoreHelper.syncInteractionDataNow(context)
    }

    override fun logout() {
        MoECoreHelper.logoutUser(context)
    }

    /**
     * Accepts every event and property. The filtering happens in transformProperty, which returns
     * null for names it does not know.
     */
    override fun acceptEvent(event: AnalyticsEvent?): Boolean = true

    override fun acceptProperty(property: AnalyticsProperty?): Boolean = true

    /**
     * A null event becomes an unnamed GENERAL event. For login, params["unique_id"] is turned into
     * a string: a value of 42 gives "42", and a missing key gives "null". For UE_Session_URL, only
     * session_rec is kept, as a string.
     */
    override fun transformEvent(event: AnalyticsEvent?): MoEngageEvent =
        if (event == null) {
            MoEngageEvent("GENERAL", "")
        } else when {
            "signup" == event.eventName -> MoEngageEvent("SIGNUP")
            "login" == event.eventName -> MoEngageEvent("LOGIN", event.eventName, event.params["unique_id"].toString())
            "UE_Session_URL" == event.eventName -> MoEngageEvent(
                "GENERAL",
                event.eventName,
                mapOf("session_rec" to event.params["session_rec"].toString())
            )
            else -> MoEngageEvent("GENERAL", event.eventName, event.params)
        }

    /**
     * A null property or an unknown name returns null. For the six known names, parameter must be
     * a String, otherwise the cast throws ClassCastException.
     */
    override fun transformProperty(property: AnalyticsProperty?): MoEngageUserProps? =
        when (property?.propertyName) {
            "full_name" -> MoEngageUserProps(USER_ATTRIBUTE_USER_NAME, property.parameter as String)
            "mobile" -> MoEngageUserProps(USER_ATTRIBUTE_USER_MOBILE, property.parameter as String)
            "first_name" -> MoEngageUserProps(
                USER_ATTRIBUTE_USER_FIRST_NAME,
                property.parameter as String
            )
            "alias" -> MoEngageUserProps(USER_ATTRIBUTE_UNIQUE_ID, property.parameter as String)
            "email" -> MoEngageUserProps(USER_ATTRIBUTE_USER_EMAIL, property.parameter as String)
            "last_name" -> MoEngageUserProps(USER_ATTRIBUTE_USER_LAST_NAME, property.parameter as String)
            else -> null


        }

    companion object {

        private const val MOENGAGE_APP_ID = "YOUR_MOENGAGE_APP_ID"
        private const val MOENGAGE_APP_KEY = "YOUR_MOENGAGE_APP_KEY"
        /**
         * Internal keys shared by transformProperty and postUserProperty. They only need to match
         * between the two.
         */
        private const val USER_ATTRIBUTE_USER_NAME = "USER_ATTRIBUTE_USER_NAME"
        private const val USER_ATTRIBUTE_USER_EMAIL = "USER_ATTRIBUTE_USER_EMAIL"
        private const val USER_ATTRIBUTE_USER_FIRST_NAME = "USER_ATTRIBUTE_USER_FIRST_NAME"
        private const val USER_ATTRIBUTE_USER_MOBILE = "USER_ATTRIBUTE_USER_MOBILE"
        private const val USER_ATTRIBUTE_USER_LAST_NAME = "USER_ATTRIBUTE_USER_LAST_NAME"
        private const val USER_ATTRIBUTE_USER_GENDER = "USER_ATTRIBUTE_USER_GENDER"
        private const val USER_ATTRIBUTE_UNIQUE_ID = "USER_ATTRIBUTE_UNIQUE_ID"
        private const val USER_ATTRIBUTE_USER_LOCATION = "last_known_location"
    }
}
