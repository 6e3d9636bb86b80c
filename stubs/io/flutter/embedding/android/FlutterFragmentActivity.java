// Stand-in for Flutter's FlutterFragmentActivity (io.flutter.embedding.android), which no registry
// serves: it looks up its engine in the cache (or asks the subclass) as Flutter does, failing on a
// cached id with no engine, and shows an empty view, since no Dart UI runs here.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragmentActivity extends FragmentActivity {

    private static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedEngineId = getCachedEngineId();
        FlutterEngine engine = cachedEngineId != null
                ? FlutterEngineCache.getInstance().get(cachedEngineId) : provideFlutterEngine(this);
        if (engine == null && cachedEngineId != null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the "
                    + "FlutterEngineCache: '" + cachedEngineId + "'");
        }
        setContentView(new FrameLayout(this));
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public String getCachedEngineId() {
        return getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
    }
}
