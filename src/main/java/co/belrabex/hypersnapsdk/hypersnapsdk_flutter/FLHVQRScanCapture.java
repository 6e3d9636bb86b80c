/*
 * Builds a QR scanner configuration from a settings map and launches the scanner with it. The
 * config is created lazily and reused across calls until createNewConfig replaces it.
 * setHVQRConfig applies only the UI strings and the instruction-page flag, and only when they are
 * present; start then launches HVQrScannerActivity with the current config.
 */
package co.belrabex.hypersnapsdk.hypersnapsdk_flutter;

import android.content.Context;

import co.belrabex.hvqrmodule.objects.HVQRConfig;
import co.belrabex.hypersnapsdk.activities.HVQrScannerActivity;
import co.belrabex.hypersnapsdk.listeners.QRScannerCompletionHandler;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FLHVQRScanCapture {

    private static final String TAG = "FLHVQRScanCapture";
    private HVQRConfig hvQRConfig;

    public HVQRConfig getHVQRConfig() {
        if (hvQRConfig == null) {
            hvQRConfig = new HVQRConfig();
        }
        return hvQRConfig;
    }

    /**
     * An empty UI strings map is skipped, so it does not replace existing custom strings.
     */
    public void setHVQRConfig(Map<String, Object> map) {
        Map<String, Object> uiStringsMap = (Map<String, Object>) map.get("qrScanUIStrings");
        if (uiStringsMap != null && !uiStringsMap.isEmpty()) {
            setUIStrings(uiStringsMap);
        }

        Boolean showInstructions = (Boolean) map.get("shouldShowInstructionPage");
        if (showInstructions != null) {
            getHVQRConfig().setShowInstructions(showInstructions);
        }

    }

    /**
     * Removes null-valued entries from the caller's map itself before conversion. A JSONException
     * leaves the custom strings unchanged.
     */
    public void setUIStrings(Map<String, Object> map) {
        map.values().removeAll(Collections.singleton(null));
        try {
            JSONObject jsonObject = FLHVUtils.convertMapToJson(map);
            getHVQRConfig().setCustomUIStrings(jsonObject);
        } catch (JSONException e) {
            e.getMessage();
        }

    }

    public void createNewConfig() {
        hvQRConfig = new HVQRConfig();
    }

    public void start(Context context, QRScannerCompletionHandler completionHandler) {
        HVQrScannerActivity.start(context, getHVQRConfig(), completionHandler);
    }

}
