// Stand-in for Flutter's FlutterLoader (io.flutter.embedding.engine.loader), which no registry
// serves: it names where the Flutter assets sit in the APK assets; there is no engine library to
// load, so initialising it only marks it done.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {

    private static final String FLUTTER_ASSETS_DIR = "flutter_assets";

    private boolean initialized;

    public void startInitialization(Context applicationContext) {
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }

    public String findAppBundlePath() {
        return FLUTTER_ASSETS_DIR;
    }

    public String getLookupKeyForAsset(String asset) {
        return FLUTTER_ASSETS_DIR + "/" + asset;
    }
}
