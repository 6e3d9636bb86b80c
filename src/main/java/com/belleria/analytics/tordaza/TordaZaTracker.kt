/*
 * Connects the app's analytics pipeline to the TordaZa SDK. transformEvent and transformProperty
 * turn generic events and properties into TordaZaEvent and TordaZaUserProps, and postEvent and
 * postUserProperty turn those into TordaZa calls. Signup and login events, and a first launch
 * flagged with an active session, start session recording and attach a session-URL listener for
 * each integration code. Logout stops recording. User properties build up in one map that is
 * resent whole on every change.
 */
package com.belleria.analytics.tordaza

import android.app.Application
import android.os.Bundle

import com.belleria.analytics.core.AbstractTracker
import com.belleria.analytics.core.AnalyticsEvent
import com.belleria.analytics.core.AnalyticsProperty
import com.belleria.analytics.core.TrackingProvider
import com.tordaza.TordaZa

import timber.log.Timber

class TordaZaTracker(
    private val context: Application,
    private val tordaZaConfig: TordaZaConfig,
    private val sessionListener: SessionTracker,
    vararg val integrationCodes: String
) : AbstractTracker<TordaZaEvent, TordaZaUserProps>(), TrackingProvider<TordaZaConfig> {
    /**
     * This map is never cleared here, so each setUserProperties call sends every property set so
     * far, not just the newest one.
     */
    private var userProperties: HashMap<String, Any> = HashMap()

    /**
     * When the callback fires, it reads the session URL for this integration code. Only for
     * MoEngage is that URL passed on to sessionListener.
     */
    private fun addTordaZaListener(integrationCode: String) {
        TordaZa.setTordaZaListener {
            val sessionUrl = TordaZa.getSessionUrl(integrationCode)
            Timber.d("TordaZa Session URL: $sessionUrl")
            // Only the MoEngage integration hands the session URL on to the session listener
            if (integrationCode == "MoEngage") {
                AnalyticsEvent(
                    "UE_Session_URL",
                    mapOf("session_rec" to sessionUrl)
                )
                sessionListener.onRecordingStart(sessionUrl)
            }
        }
    }

    /**
     * Every bundle entry is copied into a HashMap for TordaZa. Without a bundle, the event is sent
     * with its name alone.
     */
    private fun logEvent(eventName: String?, bundle: Bundle? = null) {
        if (bundle != null) {
            val map = HashMap<String, Any>()
            for (key in bundle.keySet()) {
                map[key] = bundle[key]
            }
            TordaZa.logEvent(eventName, map)
        } else {
            TordaZa.logEvent(eventName)
        }
    }

    /**
     * A null name is ignored. An exception from startScreen is printed rather than rethrown, so it
     * never reaches the caller.
     */
    private fun setScreenName(screenName: String?) {
        screenName?.let {
            Timber.d("UE tracking view: $screenName")
            try {
                TordaZa.startScreen(screenName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Listeners are attached after recording starts, one for each integration code, in constructor
     * order.
     */
    private fun startRecording() {
        Timber.d("Session recording started")
        TordaZa.startRecording(context, tordaZaConfig.tordaZaApiKey)
        for (item in integrationCodes) {
            addTordaZaListener(item)
        }
    }

    private fun stopRecording() {
        Timber.d("Session recording stopped")
        TordaZa.stopRecording()
    }

    override fun initialize(application: Application, config: TordaZaConfig) = this

    override fun flush() {
    }

    override fun logout() {
        Timber.d("Stopped session recording")
        stopRecording()
    }

    override fun acceptEvent(event: AnalyticsEvent?) = true

    override fun acceptProperty(property: AnalyticsProperty?) = true

    override fun postEvent(event: TordaZaEvent?) {
        Timber.d("Event Type: ${event?.type}")
        Timber.d("Event Name: ${event?.eventName}")
        // A null event falls into the else branch and does nothing.
        when (event?.type) {
            TordaZaEventType.FIRST_LAUNCH -> {
                // Params hold strings, so only a value equal to "true", in any case, starts
                // recording. A missing key gives null, which toBoolean maps to false, and the
                // event is logged either way.
                if (event.params?.getString("session_active").toBoolean()) {
                    startRecording()
                }
                logEvent(event.eventName, event.params)
            }
            TordaZaEventType.SIGNUP -> {
                startRecording()
                logEvent(event.eventName, event.params)
            }
            TordaZaEventType.LOGIN -> {
                startRecording()
                logEvent(event.eventName, event.params)
            }
            TordaZaEventType.SCREEN_NAME -> setScreenName(event.params?.getString("name"))
            TordaZaEventType.GENERAL -> logEvent(event.eventName, event.params)
            else -> {
            }
        }
    }

    override fun postUserProperty(props: TordaZaUserProps?) {
        props?.let {
            if (props.key != null && props.value != null) {
                // The mobile value becomes the user identifier and is kept out of userProperties.
                if (props.key == "mobile") {
                    Timber.d("Setting user identifier: ${props.value}")
                    TordaZa.setUserIdentifier(props.value)
                } else {
                    Timber.d("Setting user property: ${props.value}")
                    userProperties[props.key] = props.value
                    TordaZa.setUserProperties(userProperties)
                }
            }
        }
    }

    override fun transformEvent(event: AnalyticsEvent?): TordaZaEvent {
        val params = event?.params
        val bundle = Bundle()
        params?.apply {
            for (key in this.keys) {
                // Each value is flattened to a string, so 3 becomes "3" and a null value becomes
                // "null". This suits postEvent, which reads values back with getString.
                bundle.putString(key, this[key].toString())
            }
        }
        // Only these four exact names get their own type. Any other name maps to GENERAL, and a
        // null event maps to GENERAL with an empty name.
        return when (event?.eventName) {
            "signup" -> {
                TordaZaEvent(TordaZaEventType.SIGNUP, event.eventName, bundle)
            }
            "first_launch" -> {
                TordaZaEvent(TordaZaEventType.FIRST_LAUNCH, event.eventName, bundle)
            }
            "screen_name" -> {
                TordaZaEvent(TordaZaEventType.SCREEN_NAME, event.eventName, bundle)
            }
            "login" -> {
                TordaZaEvent(TordaZaEventType.LOGIN, event.eventName, bundle)
            }
            else -> {
                TordaZaEvent(TordaZaEventType.GENERAL, event?.eventName ?: "", bundle)
            }
        }
    }

    /**
     * A null property gives a null key and value, which postUserProperty then ignores.
     */
    override fun transformProperty(property: AnalyticsProperty?): TordaZaUserProps {
        return TordaZaUserProps(
            property?.propertyName,
            property?.parameter?.toString()
        )
    }
}
