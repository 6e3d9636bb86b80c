/*
 * Forwards analytics calls from BaseAnalyticsProvider to TordaZa. User attributes build up in a
 * shared property map that is sent whole on each change, events are logged, and views start
 * screens. ApplicationState attributes turn session recording on or off, and the chosen state is
 * kept in isOptedInto. Starting recording registers a TordaZa listener that reapplies the opt
 * state and properties and reports the session URL for MOENGAGE_INTEGRATION_CODE to
 * AnalyticsManager. getInstance creates one instance on its first call and returns that same
 * instance afterwards.
 */
package com.zalridex.belleria.app.libs.base.analytics.providers

import android.content.Context
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.libs.base.model.ApplicationState
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.tordaza.TordaZa
import timber.log.Timber

class TordaZaAnalyticsProvider(context: Context, properties: Map<String, Any>?) :
    BaseAnalyticsProvider(context, properties){

    companion object {

        private const val ANALYTICS_NAME = "TordaZa"
        private const val MOENGAGE_INTEGRATION_CODE = "MoEngage"

        private const val USER_NAME = "USER_NAME"

        private var sInstance: TordaZaAnalyticsProvider? = null
        /**
         * Lives at companion level, so the opt choice is shared across instances and read by the
         * listener each time it runs; it starts as true.
         */
        private var isOptedInto = true

        /**
         * Every setUserProperties call sends the full contents of this map, so a value stays in
         * place until the same key is written again.
         */
        private var userProperties = HashMap<String?, Any?>()

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, properties: Map<String, Any>?): TordaZaAnalyticsProvider {
            if (sInstance == null) {
                Timber.d("Creating instance of TordaZaAnalyticsProvider")
                sInstance = TordaZaAnalyticsProvider(context, properties)
            }
            return sInstance!!
        }
    }

    init {
            if (properties != null) {
                // Replaces the companion map with a copy of the constructor properties, which
                // discards anything added before.
                userProperties = HashMap(properties)
            }
    }

    override fun getType(): String = ANALYTICS_NAME

    override fun init(properties: Map<String, Any>?) {
    }

    override fun onLogin() {
        addAttribute("Customer ID", MTApplication.getInstance().preferences.customerId)
    }

    override fun onSignUp() {
        addAttribute("Customer ID", MTApplication.getInstance().preferences.customerId)
    }

    override fun onLogout() {
    }

    override fun setAlias(alias: String?) {
        // We do not need to set alias
    }

    override fun setUserFullName(fullName: String?) {
        addAttribute(USER_NAME, fullName)
    }

    override fun setUserFirstName(firstName: String?) {
    }

    override fun setUserLastName(lastName: String?) {
    }

    override fun setUserEmail(email: String?) {
        addAttribute("Email ID", email)
    }

    override fun setUserMobile(mobile: String?) {
        // The mobile number is used as the user identifier, and a null value is ignored by
        // setUserUniqueId.
        setUserUniqueId(mobile)
    }

    override fun setUserUniqueId(id: String?) {
        if (id != null) {
            Timber.d("Setting user identifier: $id")
            TordaZa.setUserIdentifier(id)
        }
    }

    override fun flush() {
    }

    override fun trackEvent(event: String?, properties: Map<String, Any?>?) {
        // "App Resumed" starts recording, which also registers the listener, before the event
        // itself is logged below.
        if (event == "App Resumed") {
            Timber.d("App Resumed")
            startRecording()
        }
        if (event != null) {
            // Properties are copied into a HashMap, and when they are null only the event name is
            // logged.
            logEvent(event, properties?.let { HashMap(it) })
        }
    }

    override fun trackView(view: String?, properties: Map<String, Any?>?) {
        if (view != null) {
            try {
                TordaZa.startScreen(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun addAttribute(key: String?, attribute: Any?) {
        var inCreditManagement = false
        // An ApplicationState value is never stored itself. In credit management, recording is
        // opted out; otherwise recording is opted in and the status and status code are stored
        // through recursive calls, each of which pushes the map.
        if (key != null && attribute != null) {
            if (attribute is ApplicationState) {
                Timber.d("Application State: %s", attribute)
                inCreditManagement = attribute.isInCreditManagement
                if (inCreditManagement) {
                    optOutOfSessionRecording()
                } else {
                    optIntoSessionRecording()
                    addAttribute("Application Status", attribute.applicationStatus)
                    addAttribute("Application Status Code", attribute.applicationStatusCode)
                }
            } else {
                Timber.d("Setting user property: $attribute")
                userProperties[key] = attribute
            }
        }
        // This runs even when key or attribute is null, in which case the unchanged map is pushed
        // again.
        TordaZa.setUserProperties(userProperties)
    }

    private fun addTordaZaListener(vararg integrationCode: String) {
        // The body runs when TordaZa invokes the listener, not at registration, so it applies
        // whatever isOptedInto holds at that moment.
        TordaZa.setTordaZaListener {
            Timber.d("TordaZaListener added")
            if (isOptedInto) {
                optIntoSessionRecording()
            } else {
                optOutOfSessionRecording()
            }
            TordaZa.setUserProperties(userProperties)
            for (code in integrationCode) {
                Timber.d("Integration Code: $code")
                val sessionUrl = TordaZa.getSessionUrl(code)
                Timber.d("TordaZa Session URL: $sessionUrl")
                if (code == MOENGAGE_INTEGRATION_CODE) {
                    // Only the URL for MOENGAGE_INTEGRATION_CODE is forwarded, under the key
                    // UE_Session_URL; other codes are only logged.
                    AnalyticsManager.trackMoEngageSessionRecIntegration(mapOf("UE_Session_URL" to sessionUrl))
                }
            }
        }
    }

    private fun isRecording() : Boolean {
        val recording = TordaZa.isRecording()
        Timber.d("Session recording in progress: $recording")
        return recording
    }

    private fun optIntoSessionRecording() {
        Timber.d("Opted into session recording")
        isOptedInto = true
        TordaZa.optIn()
        // Recording starts only when none is already in progress, so repeated opt-ins do not
        // restart a running session.
        if (!isRecording()) {
            startRecording()
        }
    }

    private fun optOutOfSessionRecording() {
        Timber.d("Opted out of session recording")
        // The flag is set before optOut, so a later listener call keeps the user opted out.
        isOptedInto = false
        TordaZa.optOut()
    }

    private fun logEvent(string : String?, map : HashMap<String, Any?>? = null) {
        if (map != null) {
            TordaZa.logEvent(string, map)
        } else {
            TordaZa.logEvent(string)
        }
    }

    private fun pauseRecording() {
        Timber.d("Session recording paused")
        TordaZa.pauseRecording();
    }

    private fun resumeRecording() {
        Timber.d("Session recording resumed")
        TordaZa.resumeRecording();
    }

    private fun startRecording() {
        Timber.d("Session recording started")
        // The API key is read from a string resource, and every call registers the listener again.
        TordaZa.startRecording(context, context.getString(R.string.user_experior_api_key));
        addTordaZaListener(MOENGAGE_INTEGRATION_CODE)
    }
}
