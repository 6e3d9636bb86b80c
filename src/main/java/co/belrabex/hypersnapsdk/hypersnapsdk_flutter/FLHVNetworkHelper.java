/*
 * Wraps the network helper's face-match and OCR calls so that callers can pass plain string-keyed
 * maps instead of JSON objects. Each call converts its params and config maps through FLHVUtils,
 * using an empty object for a null map, then forwards everything together with the completion
 * callback. Face match also turns a mode name into a FaceMatchMode constant. The class keeps no
 * state between calls.
 */
package co.belrabex.hypersnapsdk.hypersnapsdk_flutter;

import android.app.Activity;

import co.belrabex.hypersnapsdk.listeners.APICompletionCallback;
import co.belrabex.hypersnapsdk.network.HVNetworkHelper;
import co.belrabex.hypersnapsdk.objects.HyperSnapParams;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FLHVNetworkHelper {

    private static final String TAG = "FLHVNetworkHelper";

    /**
     * Only the exact names are matched. Any other string falls back to FACE_ID, so "FACE_FACE"
     * maps to FACE_FACE but "face_face" maps to FACE_ID. A null value throws NullPointerException,
     * as a switch on a null String does.
     */
    private HyperSnapParams.FaceMatchMode getFaceMatchMode(String value) {
        switch (value) {
            case "FACE_ID_FACE_STRING":
                return HyperSnapParams.FaceMatchMode.FACE_ID_FACE_STRING;
            case "FACE_FACE":
                return HyperSnapParams.FaceMatchMode.FACE_FACE;
            default:
                return HyperSnapParams.FaceMatchMode.FACE_ID;
        }
    }

    public void makeFaceMatchCall(
            Activity activity,
            String first,
            String second,
            String transactionId,
            String faceMatchMode,
            Map<String, Object> map,
            Map<String, Object> config,
            APICompletionCallback completionCallback
    ) {
        // Both maps are converted before the request is made. A JSONException from either one
        // therefore skips HVNetworkHelper.makeFaceMatchCall, and the callback is never handed on.
        try {
            JSONObject paramsObj = new JSONObject();
            if (map != null) {
                paramsObj = FLHVUtils.convertMapToJson(map);
            }
            JSONObject configObj = new JSONObject();
            if (config != null) {
                configObj = FLHVUtils.convertMapToJson(config);
            }
            HVNetworkHelper.makeFaceMatchCall(
                    activity,
                    first,
                    second,
                    transactionId,
                    getFaceMatchMode(faceMatchMode),
                    paramsObj,
                    configObj,
                    completionCallback
            );
        } catch (JSONException e) {
            Objects.requireNonNull(e.getMessage());
        }
    }


    public void makeOCRCall(
            Activity activity,
            String imageUrl,
            String transactionId,
            Map<String, Object> map,
            Map<String, Object> config,
            APICompletionCallback completionCallback) {
        // Unlike the face-match wrapper, this catches any Exception, so an exception thrown by the
        // request call itself also ends here.
        try {
            JSONObject paramsObj = new JSONObject();
            if (map != null) {
                paramsObj = FLHVUtils.convertMapToJson(map);
            }
            JSONObject configObj = new JSONObject();
            if (config != null) {
                configObj = FLHVUtils.convertMapToJson(config);
            }

            HVNetworkHelper.makeOCRCall(
                    activity,
                    imageUrl,
                    transactionId,
                    paramsObj,
                    configObj,
                    completionCallback
            );
        } catch (Exception e) {
            Objects.requireNonNull(e.getMessage());
        }
    }

}
