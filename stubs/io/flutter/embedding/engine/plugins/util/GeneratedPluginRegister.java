// Stand-in for Flutter's GeneratedPluginRegister (io.flutter.embedding.engine.plugins.util), which
// no registry serves: as in Flutter, it runs the app's generated plug-in registrant
// (io.flutter.plugins.GeneratedPluginRegistrant) when the app has one.
package io.flutter.embedding.engine.plugins.util;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

public class GeneratedPluginRegister {

    private GeneratedPluginRegister() {
    }

    public static void registerGeneratedPlugins(FlutterEngine flutterEngine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, flutterEngine);
        } catch (Exception e) {
            Log.w("GeneratedPluginRegister", "No plug-in registrant to run: " + e);
        }
    }
}
