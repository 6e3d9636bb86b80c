// Stand-in for Fabric (io.fabric.sdk.android.Fabric), which no registry serves. Starting the
// Crashlytics kit turns on report collection in Firebase Crashlytics, which does the work.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Crashlytics... kits) {
        if (kits.length > 0) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
    }
}
