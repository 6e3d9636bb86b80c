package com.zalridex.belleria.app.flutter

import android.app.Activity
import android.content.Context
import android.os.Build
import com.zalridex.belleria.app.flutter.rbl.RBLNativeInterface
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.InputStream

/**
 * Manager to init Flutter Engine and take care of various initializations
 */
object FlutterManager {

    /**
     * FlutterPluginActivity returns this key from getCachedEngineId, so the cache key and that
     * lookup must stay the same.
     */
    const val ENGINE_ID = "FLUTTER_CACHED_ENGINE_ID"
    /**
     * This stays null until initFlutterEngine runs, and every use goes through a safe call, so
     * earlier calls do nothing.
     */
    var flutterEngine: FlutterEngine? = null
        private set

    /**
     * Custom Method Channel names
     *
     * - "com.zalridex.belleria.flutter" backs the flutter to native interface
     * - "com.zalridex.belleria.native" backs the native to flutter interface
     * - "com.zalridex.belleria.rbl" backs the RBL native interface
     */
    private const val FLUTTER_NATIVE_METHOD_CHANNEL = "com.zalridex.belleria.flutter"
    private const val NATIVE_FLUTTER_METHOD_CHANNEL = "com.zalridex.belleria.native"
    private const val RBL_METHOD_CHANNEL = "com.zalridex.belleria.rbl"

    /**
     * These stay null until initFlutterEngine. Interfaces built before that receive null channels
     * and keep them.
     */
    private var flutterNativeMethodChannel: MethodChannel? = null
    private var nativeFlutterMethodChannel: MethodChannel? = null
    private var rblMethodChannel: MethodChannel? = null

    /**
     * Cache Flutter Engine to be used by all activities
     */
    private fun cacheFlutterEngine() {
        FlutterEngineCache.getInstance().put(ENGINE_ID, flutterEngine)
    }

    /**
     * Get Dart Entry Point
     *
     * @return The Entrypoint to the Dart portion of our app
     * @throws AssertionError if the flutter loader has not been initialized
     */
    private fun getDartEntryPoint(): DartExecutor.DartEntrypoint {
        val flutterLoader = FlutterInjector.instance().flutterLoader()
        // findAppBundlePath needs an initialized loader. FlutterEngine(context) initializes it, so
        // this is valid only after the engine has been created.
        return if (flutterLoader.initialized()) {
            DartExecutor.DartEntrypoint(
                flutterLoader.findAppBundlePath(),
                "mainProd"
            )
        } else {
            throw AssertionError(
                "DartEntrypoint can only be created once a FlutterEngine is created."
            )
        }
    }

    /**
     * Get the data directory from the current app
     *
     * @param context current application context
     * @return app's data directory in the filesystem
     */
    private fun getDataDirPath(context: Context): String {
        // Context.dataDir exists only from API 24, so older versions read the path from
        // applicationInfo.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.dataDir.path
        } else {
            context.applicationInfo.dataDir
        }
    }

    /**
     * Pre-warm a Flutter engine so it's ready to go well before we need to use it
     */
    private fun preWarmFlutterEngine() {
        flutterEngine?.dartExecutor?.executeDartEntrypoint(getDartEntryPoint())
    }

    /**
     * Method to fetch Flutter Asset
     *
     * @param context   Application/Activity context
     * @param assetKey  Asset needed to be fetched
     * @return [InputStream]
     */
    fun getFlutterAsset(context: Context, assetKey: String): InputStream? {
        // Any failure, including an asset missing from the APK, yields null instead of an
        // exception.
        return try {
            var flutterDir = context.getDir("flutter", Context.MODE_PRIVATE)
            if (flutterDir == null)
                flutterDir = File(getDataDirPath(context), "app_flutter")
            flutterDir.listFiles()
            // getLookupKeyForAsset maps the Dart-side asset key to its path under the APK assets.
            context.assets.openFd(
                FlutterInjector.instance().flutterLoader()
                    .getLookupKeyForAsset(assetKey)
            ).createInputStream()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Method to return flutter to native interface
     */
    fun getFlutterToNativeInterface(flutterContext: FlutterPluginActivity): FlutterToNativeInterface {
        return FlutterToNativeInterface(flutterContext, flutterNativeMethodChannel)
    }

    /**
     * Method to return native to flutter interface
     */
    val nativeToFlutterInterface: NativeToFlutterInterface
        get() = NativeToFlutterInterface(nativeFlutterMethodChannel)

    /**
     * Method to get RBL Manager Instance
     */
    fun getRblNativeInterface(activityContext: Activity): RBLNativeInterface {
        return RBLNativeInterface(activityContext, rblMethodChannel)
    }

    /**
     * Initialize flutter engine
     *
     * @param context The Context to get assets
     */
    fun initFlutterEngine(context: Context) {
        //Lets verify engine has not been initialized before
        if (flutterEngine != null) {
            // Repeated calls return here, so only the first context creates the engine and the
            // channels.
            return
        }

        /**
         * Create a FlutterEngine
         */
        flutterEngine = FlutterEngine(context)

        //Set Default Initial Route, before Dart starts, which reads it only at launch
        setInitialRoute("/splash_route")

        // pre warm the flutter engine when it is created, by giving it an entrypoint
        preWarmFlutterEngine()

        // Cache the engine so activities can use it
        cacheFlutterEngine()

        //Configure all method channels
        flutterEngine?.let {
            // All three channels share this engine's messenger. Their names must match the channel
            // names used on the Dart side.
            flutterNativeMethodChannel =
                MethodChannel(it.dartExecutor.binaryMessenger, FLUTTER_NATIVE_METHOD_CHANNEL)
            nativeFlutterMethodChannel =
                MethodChannel(it.dartExecutor.binaryMessenger, NATIVE_FLUTTER_METHOD_CHANNEL)
            rblMethodChannel =
                MethodChannel(it.dartExecutor.binaryMessenger, RBL_METHOD_CHANNEL)
        }
    }

    /**
     * Push Route to the front of route stack
     * @param routeName Route name that needs to be
     * added into the stack of next executed routes
     */
    fun pushRoute(routeName: String) {
        // This does nothing if the engine has not been initialized.
        flutterEngine?.navigationChannel?.pushRoute(routeName)
    }

    /**
     * Method to set the first route to load in flutter engine
     * @param routeName Route name that needs to be set
     * as the first route into the stack of routes
     */
    fun setInitialRoute(routeName: String) {
        flutterEngine?.navigationChannel?.setInitialRoute(routeName)
    }
}
