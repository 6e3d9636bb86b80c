/*
 * Builds a face-capture configuration from a string-keyed settings map and launches the face
 * capture screen with it. Each instance holds one config, which getFaceConfig creates lazily and
 * createNewFaceConfig replaces. setHVFaceConfig applies only the keys that are present, so values
 * from earlier calls stay until the config is replaced. Nested maps for UI strings, padding, video
 * recording and liveness API details are unpacked here and routed through public helper setters,
 * which callers can also use directly. start hands the current config and the completion handler
 * to HVFaceActivity.
 */
package co.belrabex.hypersnapsdk.hypersnapsdk_flutter;

import android.content.Context;
import android.util.Log;

import co.belrabex.hypersnapsdk.activities.HVFaceActivity;
import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FLHVFaceCapture {

    private static final String TAG = "FLHVFaceCapture";
    private HVFaceConfig faceConfig;

    /**
     * Strips null-valued entries from the passed map itself before converting it. A JSONException
     * leaves the custom strings unchanged.
     */
    private void setUIStrings(Map<String, Object> map) {
        map.values().removeAll(Collections.singleton(null));
        try {
            JSONObject jsonObject = FLHVUtils.convertMapToJson(map);
            getFaceConfig().setCustomUIStrings(jsonObject);
        } catch (JSONException e) {
            e.getMessage();
        }

    }

    /**
     * Public so that callers can read or adjust the same config object that start launches with.
     */
    public HVFaceConfig getFaceConfig() {
        if (faceConfig == null) {
            faceConfig = new HVFaceConfig();
        }
        return faceConfig;
    }

    /**
     * Every key is optional, and a value of the wrong Java type fails its cast with
     * ClassCastException. Nothing is cleared here, so call createNewFaceConfig first to start from
     * defaults.
     */
    public void setHVFaceConfig(Map<String, Object> map) {
        Map<String, Object> uiStringsMap = (Map<String, Object>) map.get("faceCaptureUIStrings");
        if (uiStringsMap != null && !uiStringsMap.isEmpty()) {
            setUIStrings(uiStringsMap);
        }

        Boolean shouldShowTrustLogos = (Boolean) map.get("faceShouldShowTrustLogos");
        if (shouldShowTrustLogos != null) {
            getFaceConfig().setShowTrustLogos(shouldShowTrustLogos);
        }

        Boolean shouldShowInstructionPage = (Boolean) map.get("faceShouldShowInstructionPage");
        if (shouldShowInstructionPage != null) {
            getFaceConfig().setShouldShowInstructionPage(shouldShowInstructionPage);
        }

        Boolean shouldShowCameraSwitchButton = (Boolean) map.get("faceShouldShowCameraSwitchButton");
        if (shouldShowCameraSwitchButton != null) {
            getFaceConfig().setShouldShowCameraSwitchButton(shouldShowCameraSwitchButton);
        }

        Boolean shouldUseBackCamera = (Boolean) map.get("faceShouldUseBackCamera");
        if (shouldUseBackCamera != null) {
            getFaceConfig().setShouldUseBackCamera(shouldUseBackCamera);
        }

        Boolean shouldAddPadding = (Boolean) map.get("faceShouldAddPadding");
        if (shouldAddPadding != null) {
            getFaceConfig().setShouldEnablePadding(shouldAddPadding);
        }

        Map<String, Object> paddingValuesMap = (Map<String, Object>) map.get("facePadding");
        // Only emptiness is checked here. setPadding needs all four sides as non-null Doubles, so
        // a map holding only paddingLeft fails with NullPointerException.
        if (paddingValuesMap != null && !paddingValuesMap.isEmpty()) {
            setPadding((Double) paddingValuesMap.get("paddingLeft"),
                    (Double) paddingValuesMap.get("paddingRight"),
                    (Double) paddingValuesMap.get("paddingTop"),
                    (Double) paddingValuesMap.get("paddingBottom"));
        }

        Boolean shouldShowCloseAlert = (Boolean) map.get("faceShouldShowCloseAlert");
        String closeAlertDialogTitle = (String) map.get("faceCloseAlertDialogTitle");
        String closeAlertDialogDesc = (String) map.get("faceCloseAlertDialogDesc");
        // The dialog title and description are applied only when the alert flag is true and the
        // text is non-empty. Otherwise they are ignored.
        if (shouldShowCloseAlert != null) {
            getFaceConfig().setShouldShowCloseAlert(shouldShowCloseAlert);
            if (shouldShowCloseAlert == true) {
                if (closeAlertDialogTitle != null && !closeAlertDialogTitle.isEmpty()) {
                    getFaceConfig().setCloseAlertDialogTitle(closeAlertDialogTitle);
                }
                if (closeAlertDialogDesc != null && !closeAlertDialogDesc.isEmpty()) {
                    getFaceConfig().setCloseAlertDialogDesc(closeAlertDialogDesc);
                }
            }
        }

        Boolean faceAutoCapture = (Boolean) map.get("faceAutoCapture");
        Integer autoCaptureDuration = (Integer) map.get("autoCaptureDuration");
        // The duration is only applied when auto capture is switched on. It is ignored when the
        // flag is false or absent.
        if (faceAutoCapture != null) {
            getFaceConfig().setShouldAutoCapture(faceAutoCapture);
            if (faceAutoCapture == true && autoCaptureDuration != null) {
                getFaceConfig().setAutoCaptureDuration(autoCaptureDuration);
            }
        }

        Map<String, Object> videoRecordingMap = (Map<String, Object>) map.get("faceVideoRecording");
        if (videoRecordingMap != null && !videoRecordingMap.isEmpty()) {
            Boolean shouldRecordVideo = (Boolean) videoRecordingMap.get("shouldRecordVideo");
            Integer numberOfFrames = (Integer) videoRecordingMap.get("noOfFrames");
            Double bitRate = (Double) videoRecordingMap.get("bitRateM");
            Integer fps = (Integer) videoRecordingMap.get("fps");

            // A missing or null shouldRecordVideo counts as false. That turns recording off and
            // ignores the frame, bit-rate and fps values.
            setVideoRecording(Boolean.TRUE.equals(shouldRecordVideo), numberOfFrames, bitRate, fps);
        }

        Boolean checkActiveLiveness = (Boolean) map.get("checkActiveLiveness");
        Integer totalGestures = (Integer) map.get("totalGestures");
        // The gesture count is only applied when active liveness is switched on.
        if (checkActiveLiveness != null) {
            getFaceConfig().setShouldCheckActiveLiveness(checkActiveLiveness);
            if (checkActiveLiveness == true && totalGestures != null) {
                getFaceConfig().setTotalGestures(totalGestures);
            }
        }

        Map<String, Object> livenessApiDetailsMap = (Map<String, Object>) map.get("livenessApiDetails");
        // All four setters run even when entries are missing. Null params or headers become empty
        // JSON objects, a null endpoint is passed through as it is, and a null or unknown mode is
        // caught in setLivenessMode.
        if (livenessApiDetailsMap != null && !livenessApiDetailsMap.isEmpty()) {
            String livenessEndpoint = (String) livenessApiDetailsMap.get("livenessEndpoint");
            String livenessValue = (String) livenessApiDetailsMap.get("livenessValue");
            Map<String, Object> livenessParams = (Map<String, Object>) livenessApiDetailsMap.get("livenessParams");
            Map<String, Object> livenessHeaders = (Map<String, Object>) livenessApiDetailsMap.get("livenessHeaders");

            setLivenessEndpoint(livenessEndpoint);
            setLivenessMode(livenessValue);
            setLivenessAPIParameters(livenessParams);
            setLivenessAPIHeaders(livenessHeaders);
        }

        Boolean shouldReturnFullImageUrl = (Boolean) map.get("faceShouldReturnFullImageUrl");
        if (shouldReturnFullImageUrl != null) {
            getFaceConfig().setShouldReturnFullImageUrl(shouldReturnFullImageUrl);
        }

        Boolean faceShouldHandleRetries = (Boolean)  map.get("faceShouldHandleRetries");
        if(faceShouldHandleRetries != null) {
            getFaceConfig().setShouldHandleRetries(faceShouldHandleRetries);
        }
    }

    /**
     * A null map sets the headers to an empty object. A failed conversion is logged and the method
     * returns early, so the headers set before stay in place.
     */
    public void setLivenessAPIHeaders(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            try {
                jsonObject = FLHVUtils.convertMapToJson(map);
            } catch (Exception e) {
                Log.e(TAG, "Could not convert liveness headers", e);
                return;
            }
        }
        getFaceConfig().setLivenessAPIHeaders(jsonObject);
    }

    /**
     * Behaves like setLivenessAPIHeaders: null gives an empty object, and a conversion failure
     * keeps the previous parameters.
     */
    public void setLivenessAPIParameters(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            try {
                jsonObject = FLHVUtils.convertMapToJson(map);
            } catch (Exception e) {
                Log.e(TAG, "Could not convert liveness parameters", e);
                return;
            }
        }
        getFaceConfig().setLivenessAPIParameters(jsonObject);
    }

    /**
     * The name must match a LivenessMode constant exactly. A null or unknown name makes valueOf
     * throw, the catch absorbs it, and the mode stays unchanged.
     */
    public void setLivenessMode(String mode) {
        try {
            HVFaceConfig.LivenessMode livenessMode = HVFaceConfig.LivenessMode.valueOf(mode);
            getFaceConfig().setLivenessMode(livenessMode);
        } catch (Exception e) {
            Objects.requireNonNull(e.getMessage());
        }
    }

    /**
     * The frame count, bit rate and fps are only written when recording is on, and each only when
     * it is non-null. The recording flag itself is always written, after those values.
     */
    public void setVideoRecording(boolean shouldRecordVideo, Integer numberOfFrames, Double bitRateM, Integer fps) {
        if (shouldRecordVideo) {
            if (bitRateM != null) {
                getFaceConfig().setBitrateM(bitRateM);
            }
            if (numberOfFrames != null) {
                getFaceConfig().setNumberOfFrames(numberOfFrames);
            }
            if (fps != null) {
                getFaceConfig().setFps(fps);
            }
        }
        getFaceConfig().setShouldRecordVideo(shouldRecordVideo);
    }

    /**
     * Discards the held config so the next settings start from a new HVFaceConfig.
     */
    public void createNewFaceConfig() {
        faceConfig = new HVFaceConfig();
    }

    public void setLivenessEndpoint(String endpoint) {
        getFaceConfig().setLivenessEndpoint(endpoint);
    }

    /**
     * Narrows each side to float and passes them in left, right, top, bottom order. Every argument
     * must be non-null, because a null Double fails on floatValue.
     */
    public void setPadding(Double left, Double right, Double top, Double bottom) {
        getFaceConfig().setPadding(left.floatValue(),
                right.floatValue(),
                top.floatValue(),
                bottom.floatValue());
    }

    public void start(Context context, FaceCaptureCompletionHandler completionHandler) {
        HVFaceActivity.start(context, getFaceConfig(), completionHandler);
    }
}
