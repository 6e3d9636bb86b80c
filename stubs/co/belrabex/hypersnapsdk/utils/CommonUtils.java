// Stand-in for the capture SDK's CommonUtils (co.belrabex.hypersnapsdk.utils), which the project
// does not hold and no registry serves: logs an error.
package co.belrabex.hypersnapsdk.utils;

import android.util.Log;

public class CommonUtils {

    public static void logError(Throwable error) {
        Log.e("HyperSnapSDK", "error", error);
    }
}
