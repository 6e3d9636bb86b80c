/*
 * Adapts generic AnalyticsEvent and AnalyticsProperty objects to Firebase Analytics.
 * transformEvent normalizes the event name, flattens parameters into a string Bundle and tags the
 * result with a FirebaseEventType. postEvent then dispatches on that type to logEvent.
 * transformProperty maps known property names to FirebaseUserProps keys, and postUserProperty
 * sends the unique id as the user ID and every other key as a user property. The analytics handle
 * is set in the constructor, so it is usable before initialize runs.
 */
package com.belleria.analytics.firebase

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.belleria.analytics.core.AbstractTracker
import com.belleria.analytics.core.AnalyticsEvent
import com.belleria.analytics.core.AnalyticsProperty
import com.belleria.analytics.core.TrackingProvider
import java.util.Locale

class FirebaseTracker(application: Application, configProvider: FirebaseConfig) :
    AbstractTracker<FirebaseEvent, FirebaseUserProps>(),
    TrackingProvider<FirebaseConfig> {

    /**
     * Declared lateinit but assigned in init, so every method sees it set.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    @SuppressLint("MissingPermission")
    override fun initialize(application: Application?, config: FirebaseConfig): FirebaseTracker {
        // A null application throws a NullPointerException from the !! rather than leaving the old
        // handle.
        firebaseAnalytics = FirebaseAnalytics.getInstance((application?.applicationContext)!!)
        return this
    }

    /**
     * SIGNUP and LOGIN drop the event's name and params and log Firebase's standard event with no
     * parameters; a null event logs nothing.
     */
    override fun postEvent(event: FirebaseEvent?) {
        val nullCheckedBundle: Bundle? = event?.params
        when (event?.type) {
            FirebaseEventType.GENERAL -> firebaseAnalytics.logEvent(
                event.name,
                nullCheckedBundle
            )
            FirebaseEventType.SIGNUP -> firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SIGN_UP,
                null
            )
            FirebaseEventType.LOGIN -> firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.LOGIN,
                null
            )
            null -> {}
        }
    }

    /**
     * Key and value fall back to empty strings when props or its fields are null.
     */
    override fun postUserProperty(props: FirebaseUserProps?) {
        if (FirebaseUserProps.Property.UNIQUE_ID == props?.key) {
            firebaseAnalytics.setUserId(props.value)
        } else {
            firebaseAnalytics.setUserProperty(
                props?.key ?: "",
                props?.value ?: ""
            )
        }
    }

    override fun transformEvent(event: AnalyticsEvent?): FirebaseEvent {
        val eventName = event?.eventName
        val eventParams = event?.params

        val bundle = Bundle()

        if (eventParams != null)
            for (item in eventParams) {
                // Every parameter value is stored as its toString text, so numbers and booleans
                // reach Firebase as strings.
                bundle.putString(item.key, item.value.toString())
            }

        // Long names are shortened by dropping underscores
        val event_name = eventName?.replace(" ".toRegex(), "_")?.lowercase(Locale.getDefault())?.let {
            // The length check runs after spaces become underscores and lowercasing; "Add To Cart"
            // becomes "add_to_cart" and is kept, while a 45-character name with 8 underscores
            // shrinks to 37 characters.
            if (it.length >= 40) {
                return@let it.replace("_".toRegex(), "")
            } else {
                return@let it
            }
        }

        // Hyphens and colons are stripped after the length check, so they still count toward the
        // 40 threshold; "sign-up:now" becomes "signupnow".
        var filteredEventName = event_name?.replace("-".toRegex(), "")?.replace(":".toRegex(), "")
        filteredEventName = filteredEventName ?: ""

        val filteredBundle = Bundle()
        // Spaces in both keys and values become underscores, so {"item name": "red shoe"} becomes
        // {"item_name": "red_shoe"}.
        bundle.keySet().forEach { key ->
            filteredBundle.putString(key.replace(" ", "_"), bundle.get(key).toString().replace(" ", "_"))
        }

        // The type is chosen from the raw name, so only an exact "signup" or "login" matches;
        // "Login" falls to GENERAL.
        return when (event?.eventName) {
            null -> FirebaseEvent(
                FirebaseEventType.GENERAL,
                filteredEventName,
                filteredBundle
            )
            "signup" -> FirebaseEvent(FirebaseEventType.SIGNUP, filteredEventName, filteredBundle)
            "login" -> FirebaseEvent(FirebaseEventType.LOGIN, filteredEventName, filteredBundle)
            else -> FirebaseEvent(FirebaseEventType.GENERAL, filteredEventName, filteredBundle)
        }
    }

    override fun transformProperty(property: AnalyticsProperty?): FirebaseUserProps {
        // A null property throws here. A customer_id value becomes the Firebase user ID through
        // postUserProperty, email values are stored under the USER_NAME key, and other names pass
        // through unchanged.
        return when (property!!.propertyName) {
            "customer_id" -> FirebaseUserProps(
                FirebaseUserProps.Property.UNIQUE_ID,
                property.parameter.toString()
            )
            "mobile" -> FirebaseUserProps(
                FirebaseUserProps.Property.USER_MOBILE,
                property.parameter.toString()
            )
            "email" -> FirebaseUserProps(
                FirebaseUserProps.Property.USER_NAME,
                property.parameter.toString()
            )
            else -> FirebaseUserProps(property.propertyName, property.parameter.toString())
        }
    }

    /**
     * This tracker accepts every event and every property.
     */
    override fun acceptEvent(event: AnalyticsEvent?): Boolean {
        return true
    }

    override fun acceptProperty(property: AnalyticsProperty?): Boolean {
        return true
    }


    /**
     * flush and logout take no action for Firebase.
     */
    override fun flush() {
    }

    override fun logout() {

    }
}
