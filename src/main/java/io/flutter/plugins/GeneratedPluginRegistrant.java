package io.flutter.plugins;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the Flutter plug-ins whose Android side the app holds on an engine (the file the
 * Flutter tool writes for an app).
 */
@Keep
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new co.belrabex.hypersnapsdk.hypersnapsdk_flutter.HypersnapsdkFlutterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin hypersnapsdk_flutter, co.belrabex.hypersnapsdk.hypersnapsdk_flutter.HypersnapsdkFlutterPlugin", e);
        }
    }
}
