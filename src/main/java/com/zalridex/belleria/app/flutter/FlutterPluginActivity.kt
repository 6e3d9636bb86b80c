/*
 * Hosts the shared cached Flutter engine from FlutterManager and steers it to a route chosen from
 * each incoming intent. onCreate first takes the channel interfaces from FlutterManager, then
 * handleIntent reads a deep-link URI or the route extras and either pushes a root route through
 * NativeToFlutterInterface or pushes onto the engine's navigation stack; onNewIntent repeats this
 * for later intents. The register methods let the channel handlers park result callbacks and
 * payment managers here, and onActivityResult later hands each child-activity result to whichever
 * of them matches its request code. The companion builders produce the intents whose extras
 * handleIntent reads.
 */
package com.zalridex.belleria.app.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.belleria.sharedfeature.base.PinLockListener
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.di.AppDependencies
import com.zalridex.belleria.app.features.setting.FlutterInAppAuthResultListener
import com.zalridex.belleria.app.flutter.rbl.RBLNativeInterface
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.libs.base.view.interfaces.PinLockPresenter
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.view.activity.ActivityRequestCode
import com.zalridex.paymentgateway.PaymentManager
import dagger.hilt.EntryPoints
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.JvmStatic

/**
 * Activity extending default single flutter activity that can be reused
 */
class FlutterPluginActivity : FlutterFragmentActivity(), PinLockPresenter, PinLockListener {

    /**
     * Assigned at the very start of onCreate, before handleIntent first reads it; only the
     * root-intent branch of handleIntent checks isInitialized.
     */
    private lateinit var nativeToFlutterInterface: NativeToFlutterInterface
    /**
     * Built in onCreate from FlutterManager, bound to this activity and the shared method
     * channels.
     */
    private var flutterToNativeInterface: FlutterToNativeInterface? = null
    private var rblNativeInterface: RBLNativeInterface? = null
    /**
     * Pending Flutter result, answered with true when one of the application-status request codes
     * comes back in onActivityResult; it is not cleared afterwards.
     */
    private var applicationStatusTrackerResult: MethodChannel.Result? = null
    private var inAppAuthResultListener: FlutterInAppAuthResultListener? = null
    /**
     * Both gateways get every payment request-code result, the rent gateway first; either may be
     * null.
     */
    private var openedPaymentGateway: PaymentManager? = null
    private var rentPaymentGateway: PaymentManager? = null

    /**
     * Handle Intents coming from outside the flutter world to adjust the active route
     */
    private fun handleIntent() {
        // A data URI takes priority over every extra on the intent.
        val dataString: String? = intent.dataString
        if (dataString != null) {
            val uri: Uri = Uri.parse(dataString)
            // Only hosts containing the lender domain are forwarded, as a root splash route whose
            // argument is the URI path, e.g. /offers/42; the whole data string is used if the path
            // is null.
            if (!uri.host.isNullOrEmpty() && uri.host?.contains("www.lender.example") == true) {
                nativeToFlutterInterface.pushRootRouteWithArgs(
                    this,
                    DeepLinkModel(Route.SplashRoute.routeName, uri.path ?: dataString)
                )
            }
            // Any data URI ends handling here, including one with a non-matching host, so its
            // extras are never read.
            return
        }
        // A route is resolved as follows: an empty intent gives null, so nothing is pushed; extras
        // without a route key give the splash route; no extras at all also give the splash route.
        var route: String?
        if (intent.extras != null && intent.extras!!.getBoolean(EXTRA_EMPTY_INTENT)) {
            route = null
        } else if (intent.extras != null) {
            route =
                intent.extras!!.getString(EXTRA_PLUGIN_ROUTE) ?: "/splash_route"
        } else {
            route = "/splash_route"
        }
        // Notification launches always replace the stack with the route as root.
        if (intent.extras != null && intent.extras!!.getBoolean(EXTRA_SOURCE_NOTIFICATION, false)) {
            if (route != null) {
                nativeToFlutterInterface.pushRootRoute(this, route)
            }
        } else if (route != null) {
            // After onCreate has run the interface is always set, so a root intent takes this
            // branch; plain intents push on top of the current stack.
            if (intent.extras != null && intent.extras!!.getBoolean(EXTRA_ROOT_INTENT) && this::nativeToFlutterInterface.isInitialized) {
                nativeToFlutterInterface.pushRootRoute(this, route)
            } else {
                // FlutterManager.pushRoute does nothing while no engine exists.
                FlutterManager.pushRoute(route)
            }
        }
    }

    /**
     * Dispatches by request code to whichever callback the Flutter side registered; any result
     * with no matching branch is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        /**
         * Forcing onActionComplete()
         */
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == ActivityRequestCode.ACTION_SOURCE_FLUTTER && resultCode == Activity.RESULT_OK) {
            // A null intent gives a null actionCode and a missing extra gives -1, so neither
            // dismisses anything; only code 49 dismisses the finance-report actionable.
            val actionCode = intent?.getIntExtra("action_code", -1)
            if (actionCode != null && actionCode == 49) {
                nativeToFlutterInterface.dismissActionable(
                    this,
                    "submit_finance_report"
                )
            }
            // Called for every OK result from a Flutter-sourced action, whether or not an
            // actionable was dismissed.
            nativeToFlutterInterface.onActionComplete(this)
        } else if (requestCode == ActivityRequestCode.ACTION_CENTER_SETUP_REPAYMENTS || requestCode == 1002 || requestCode == ActivityRequestCode.ACTION_CENTER_BANK_FORMALITIES_PENDING || requestCode == ActivityRequestCode.ACTION_OKYC || requestCode == 1001) {
            // Reports true for any result code, including a cancel; 1001 and 1002 are matched as
            // raw numbers beside the named codes.
            applicationStatusTrackerResult?.success(true)
        } else if (PaymentManager.isPaymentRequestCode(requestCode)) {
            rentPaymentGateway?.onActivityResult(requestCode, resultCode, intent)
            openedPaymentGateway?.onActivityResult(requestCode, resultCode, intent)
        } else if (requestCode == ActivityRequestCode.PIN_LOCK) {
            // Forwards the raw result code and data intent so the listener decides what counts as
            // success.
            inAppAuthResultListener?.onPasscodeResult(resultCode, intent)
        }
    }

    /**
     * Initializing all method channel interfaces coming from platforms down to native android
     * and put a check on passcode authentication
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The interfaces must exist before handleIntent pushes routes, and all of this runs before
        // super.onCreate.
        nativeToFlutterInterface = FlutterManager.nativeToFlutterInterface
        flutterToNativeInterface = FlutterManager.getFlutterToNativeInterface(this)
        rblNativeInterface = FlutterManager.getRblNativeInterface(this)
        handleIntent()
        PinLockManager.getInstance().setPinLockTrigger(true, false)
        val injector: AppDependencies = EntryPoints.get(
            applicationContext,
            AppDependencies::class.java
        )
        // GCM registration repeats on every creation while a user session is logged in.
        if (injector.userSessionProvider().isLoggedIn) {
            AppUtils.registerGcm(this)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Re-handles routing when the activity receives a new intent while already running
     *
     * @param intent The new intent for the activity
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleIntent reads getIntent(), so the new intent must be stored first or the launching
        // intent would be routed again.
        setIntent(intent)
        handleIntent()
    }

    /**
     * Override parent activities default on start behavior to affect onBoarding related functionality
     */
    override fun onStart() {
        super.onStart()
        // On every start, the RBL session is extended only while in credit management with the RBL
        // partner, the SDK flag on and the user registered.
        val applicationState =
            MTApplication.getInstance().getPreferences()?.getApplicationState()
        if (applicationState != null && applicationState.isInCreditManagement) {
            if (applicationState.currentPartnerCode == BelleRiaPartner.RBL.partnerCode && MTApplication.getInstance()
                    .getPreferences().isRblSdkEnabled
            ) {
                val rblSdkHelper = RBLSdkHelper()
                if (rblSdkHelper.isUserRegistered()) {
                    rblSdkHelper.extendSession(this)
                }
            }
        }
    }

    /**
     * Use provided flutter engine instead of starting a new one to render the flutter activity
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        /**
         * Including all plugins
         */
        FlutterManager.flutterEngine?.let {
            // Generated plugins are registered on the shared engine each time an activity asks for
            // it.
            GeneratedPluginRegister.registerGeneratedPlugins(
                it
            )
        }
        // Returns null if initFlutterEngine has not run yet.
        return FlutterManager.flutterEngine
    }

    /**
     * Method to indicate flutter side to set ApplicationState
     *
     * @param result [MethodChannel.Result] consist of fetched data
     */
    fun registerApplicationStatusTrackerResult(result: MethodChannel.Result) {
        applicationStatusTrackerResult = result
    }

    /**
     * Method to pass in-app auth result
     */
    fun registerPasscodeResultListener(result: FlutterInAppAuthResultListener) {
        inAppAuthResultListener = result
    }

    /**
     * Method to register payment gateway instance
     */
    fun registerPaymentGateway(paymentGateway: PaymentManager) {
        openedPaymentGateway = paymentGateway
    }

    /**
     * Method to register rent payment gateway instance of Payment Manager
     */
    fun registerRentPaymentGateway(paymentGateway: PaymentManager) {
        rentPaymentGateway = paymentGateway
    }

    /**
     * Specifying our cached engine to be used by this activity
     */
    override fun getCachedEngineId(): String {
        // Must match the key FlutterManager stores the engine under in FlutterEngineCache.
        return FlutterManager.ENGINE_ID
    }

    companion object {
        /**
         * Keys read by handleIntent when it resolves a route.
         */
        private const val EXTRA_EMPTY_INTENT = "EXTRA_EMPTY_INTENT"
        const val EXTRA_PLUGIN_ROUTE = "EXTRA_PLUGIN_ROUTE"
        const val EXTRA_SOURCE_NOTIFICATION = "EXTRA_SOURCE_NOTIFICATION"

        /**
         * The extra key to launch the flutter engine to a specified root route.
         */
        const val EXTRA_ROOT_INTENT = "EXTRA_ROOT_INTENT"

        /**
         * Only the route name is stored, so handleIntent pushes it on top of the engine's current
         * stack.
         */
        @JvmStatic
        fun createIntent(context: Context, pluginRoute: Route): Intent {
            val intent = Intent(context, FlutterPluginActivity::class.java)
            intent.putExtra(EXTRA_PLUGIN_ROUTE, pluginRoute.routeName)
            return intent
        }

        /**
         * handleIntent resolves no route for this intent, so the engine keeps whatever route it
         * already shows.
         */
        @JvmStatic
        fun createEmptyIntent(context: Context): Intent {
            val intent = Intent(context, FlutterPluginActivity::class.java)
            intent.putExtra(EXTRA_EMPTY_INTENT, true)
            return intent
        }

        /**
         * Clears the task and makes the route the new root through pushRootRoute rather than
         * stacking it.
         */
        @JvmStatic
        fun createRootIntent(
            context: Context,
            pluginRoute: Route
        ): Intent {
            val intent = Intent(context, FlutterPluginActivity::class.java)
            intent.putExtra(EXTRA_PLUGIN_ROUTE, pluginRoute.routeName)
            intent.putExtra(EXTRA_ROOT_INTENT, true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
