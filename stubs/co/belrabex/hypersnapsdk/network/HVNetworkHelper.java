// Stand-in for the capture SDK's network helper (co.belrabex.hypersnapsdk.network), which the
// project does not hold and no registry serves. There is no face-match or OCR service here: each
// call is answered with an error.
package co.belrabex.hypersnapsdk.network;

import android.app.Activity;

import co.belrabex.hypersnapsdk.listeners.APICompletionCallback;
import co.belrabex.hypersnapsdk.objects.ApiError;
import co.belrabex.hypersnapsdk.objects.HyperSnapParams;

import org.json.JSONObject;

public class HVNetworkHelper {

    static final int SERVICE_UNAVAILABLE = 12;

    public static void makeFaceMatchCall(Activity activity, String first, String second, String transactionId,
            HyperSnapParams.FaceMatchMode mode, JSONObject params, JSONObject config, APICompletionCallback callback) {
        callback.onResult(new ApiError(SERVICE_UNAVAILABLE, "Face match service is not available"), null);
    }

    public static void makeOCRCall(Activity activity, String imageUrl, String transactionId, JSONObject params,
            JSONObject config, APICompletionCallback callback) {
        callback.onResult(new ApiError(SERVICE_UNAVAILABLE, "OCR service is not available"), null);
    }
}
