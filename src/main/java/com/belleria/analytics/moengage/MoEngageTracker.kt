package com.belleria.analytics.moengage

import android.app.Application
import com.moengage.core.MoEngage
import com.moengage.core.analytics.a_2
import com.moengage.core.b_2
import com.moengage.core.config.c_2
import com.moengage.core.config.h
import com.moengage.core.config.k
import com.moengage.core.d_2
import com.belleria.analytics.core.AbstractTracker
import com.belleria.analytics.core.AnalyticsEvent
import com.belleria.analytics.core.AnalyticsProperty
import com.belleria.analytics.core.TrackingProvider

class MoEngageTracker() : AbstractTracker<MoEngageEvent, MoEngageUserProps>(),
    TrackingProvider<MoEngageConfig> {

    /**
     * Set only by initialize; postEvent, postUserProperty, flush and logout throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var context: Application

    /**
     * Every entry is copied, null values included, in the map's iteration order.
     */
    private fun convertToProperties(properties: Map<String, Any?>): d_2 {
        val props = d_2()
        properties.entries.forEach {
            props.b(it.key, it.value)
        }
        return props
    }

    /**
     * Returns this so initialization can be chained.
     */
    override fun initialize(application: Application, moEngageConfig: MoEngageConfig): MoEngageTracker {
        MoEngage.b.b(
            MoEngage.a_2(application, moEngageConfig.moEngageAppId)
                .b(c_2(false))
                .c(h(0))
                .d(
                    k(
                        smallIcon = moEngageConfig.smallIcon,
                        largeIcon = moEngageConfig.largeIcon
                    )
                )
                .a()
        )
        // Stored after the SDK call, so if that call throws, context stays unset.
        this.context = application
        return this
    }

    /**
     * A null event is ignored. SIGNUP and LOGIN are routed on type alone, so their name and
     * properties are never sent.
     */
    override fun postEvent(event: MoEngageEvent?) {
        event?.apply {
            // Signup and login are reported as app install and update status
            when (type) {
                "SIGNUP" -> a_2.a_5.c(
                    context,
                    com.moengage.core.model.c_2.INSTALL
                )
                "LOGIN" -> a_2.a_5.c(
                    context,
                    com.moengage.core.model.c_2.UPDATE
                )
                else -> a_2.a_5.q(
                    context, name, properties?.let { convertToProperties(it) }
                        ?: d_2()
                )
            }

        }
    }

    /**
     * A null props is ignored. Keys without a dedicated call are sent as raw attributes under
     * their own key.
     */
    override fun postUserProperty(props: MoEngageUserProps?) {
        props?.apply {
            when (key) {
                USER_ATTRIBUTE_USER_NAME -> a_2.a_5.p(context, value)
                USER_ATTRIBUTE_USER_EMAIL -> a_2.a_5.f(context, value)
                USER_ATTRIBUTE_USER_FIRST_NAME -> a_2.a_5.g(context, value)
                USER_ATTRIBUTE_USER_MOBILE -> a_2.a_5.i(context, value)
                USER_ATTRIBUTE_USER_LAST_NAME -> a_2.a_5.h(context, value)
                USER_ATTRIBUTE_UNIQUE_ID -> a_2.a_5.j(context, value)

                else -> a_2.a_5.m(context, key, value)
            }
        }
    }

    override fun flush() {
        b_2.a.h(context)
    }

    override fun logout() {
        b_2.a.e(context)
    }

    /**
     * Every event and property is accepted; filtering happens in transformProperty returning null.
     */
    override fun acceptEvent(event: AnalyticsEvent?): Boolean = true

    override fun acceptProperty(property: AnalyticsProperty?): Boolean = true

    /**
     * A null event becomes a GENERAL event with an empty name. A missing "unique_id" or
     * "session_rec" becomes the string "null", since toString is called on a null value.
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
                event.params["session_rec"].toString()
            )
            else -> MoEngageEvent("GENERAL", event.eventName, event.params)
        }

    /**
     * Unknown or null property names give null. For the known names the parameter must be a
     * non-null String, or the cast throws.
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
