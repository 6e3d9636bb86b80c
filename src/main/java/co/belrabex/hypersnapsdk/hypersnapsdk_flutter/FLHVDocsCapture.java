/*
 * Builds a document-capture configuration from a string-keyed settings map and launches the
 * capture screen with it. Each instance holds one config object, which getDocConfig creates on
 * first use. setHVDocConfig reads each known key and calls the matching setter only when that key
 * is present, so repeated calls add to the same config until createNewDocConfig replaces it.
 * Nested maps for UI strings and OCR details are turned into JSON through FLHVUtils before they
 * are stored. start passes the config built so far, together with the completion handler, to
 * HVDocsActivity.
 */
package co.belrabex.hypersnapsdk.hypersnapsdk_flutter;

import android.content.Context;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.listeners.DocCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FLHVDocsCapture {

    private static final String TAG = "FLHVDocsCapture";
    /**
     * Null until getDocConfig or createNewDocConfig first runs; every setter below writes to this
     * one object.
     */
    private HVDocConfig docConfig;

    private HVDocConfig getDocConfig() {
        if (docConfig == null) {
            docConfig = new HVDocConfig();
        }
        return docConfig;
    }

    /**
     * documentSideString must name a DocumentSide constant, and valueOf sits outside any try, so a
     * missing or unknown name throws out of setHVDocConfig before any OCR detail is set. Params
     * and headers start as empty objects, so a null map or a failed conversion still passes "{}"
     * as its string. For example, params that convert to a one-key object are passed as that
     * object's JSON text, while absent headers are passed as "{}".
     */
    private void setOCRAPIDetails(Map<String, Object> map) {
        String endpoint = (String) map.get("ocrEndpoint");
        String side = (String) map.get("documentSideString");
        Map<String, Object> params = (Map<String, Object>) map.get("params");
        Map<String, Object> headers = (Map<String, Object>) map.get("headers");

        HVDocConfig.DocumentSide sideValue = HVDocConfig.DocumentSide.valueOf(side);
        JSONObject paramsObj = new JSONObject();
        JSONObject headersObj = new JSONObject();

        if (params != null) {
            try {
                paramsObj = FLHVUtils.convertMapToJson(params);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        if (headers != null) {
            try {
                headersObj = FLHVUtils.convertMapToJson(headers);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        getDocConfig().setOCRDetails(endpoint, sideValue, paramsObj.toString(), headersObj.toString());

    }

    /**
     * Removes null-valued entries from the caller's own map before converting it, so {title:
     * "Scan", hint: null} is converted as {title: "Scan"}. If conversion throws JSONException, the
     * custom strings stay as they were.
     */
    private void setUIStrings(Map<String, Object> map) {
        map.values().removeAll(Collections.singleton(null));
        try {
            JSONObject jsonObject = FLHVUtils.convertMapToJson(map);
            getDocConfig().setCustomUIStrings(jsonObject);
        } catch (JSONException e) {
            e.getMessage();
        }

    }

    /**
     * Every key is optional, and a missing key leaves that setting untouched. A value of the wrong
     * type fails its cast with ClassCastException, for example a whole number read as Double.
     * Nothing is reset here, so call createNewDocConfig first to drop settings from an earlier
     * call.
     */
    public void setHVDocConfig(Map<String, Object> map) {
        Map<String, Object> uiStringMap = (Map<String, Object>) map.get("docCaptureUIStrings");
        if (uiStringMap != null && !uiStringMap.isEmpty()) {
            setUIStrings(uiStringMap);
        }

        Boolean shouldShowTrustLogos = (Boolean) map.get("docShouldShowTrustLogos");
        if (shouldShowTrustLogos != null) {
            getDocConfig().setShowTrustLogos(shouldShowTrustLogos);
        }

        Boolean shouldShowInstructionPage = (Boolean) map.get("docShouldShowInstructionPage");
        if (shouldShowInstructionPage != null) {
            getDocConfig().setShouldShowInstructionPage(shouldShowInstructionPage);
        }

        Boolean enableDocumentUpload = (Boolean) map.get("docShouldEnableUpload");
        if (enableDocumentUpload != null) {
            getDocConfig().setEnableDocumentUpload(enableDocumentUpload);
        }

        Boolean shouldShowFlashIcon = (Boolean) map.get("docShouldShowFlashIcon");
        if (shouldShowFlashIcon != null) {
            getDocConfig().setShouldShowFlashIcon(shouldShowFlashIcon);
        }

        String documentTypeValue = (String) map.get("docTypeValue");
        Double aspectRatio = (Double) map.get("docAspectRatioValue");
        // The aspect ratio is only applied together with a document type. An unknown type name is
        // caught, which keeps the previous type and ignores the ratio. For example, a valid type
        // sent with 1.5 gets setAspectRatio(1.5f) before it is stored.
        if (documentTypeValue != null) {
            try {
                HVDocConfig.Document documentValue = HVDocConfig.Document.valueOf(documentTypeValue);
                if (aspectRatio != null) {
                    documentValue.setAspectRatio(aspectRatio.floatValue());
                }
                getDocConfig().setDocumentType(documentValue);
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // The padding flag and the padding value are applied independently of each other, and the
        // value is narrowed from double to float.
        Boolean shouldSetDefaultPadding = (Boolean) map.get("docShouldSetPadding");
        if (shouldSetDefaultPadding != null) {
            getDocConfig().setShouldAddPadding(shouldSetDefaultPadding);
        }

        Double defaultPaddingValue = (Double) map.get("docDefaultPaddingValue");
        if (defaultPaddingValue != null) {
            getDocConfig().setPadding(defaultPaddingValue.floatValue());
        }

        Boolean shouldShowCloseAlert = (Boolean) map.get("docShouldShowCloseAlert");
        String closeAlertDialogTitle = (String) map.get("docCloseAlertDialogTitle");
        String closeAlertDialogDescription = (String) map.get("docCloseAlertDialogDescription");
        // The title and description only take effect when the alert flag is true and the text is
        // non-empty. If the flag is false or absent, both are ignored.
        if (shouldShowCloseAlert != null) {
            getDocConfig().setShouldShowCloseAlert(shouldShowCloseAlert);
            if (shouldShowCloseAlert == true) {
                if (closeAlertDialogTitle != null && !closeAlertDialogTitle.isEmpty()) {
                    getDocConfig().setCloseAlertDialogTitle(closeAlertDialogTitle);
                }
                if (closeAlertDialogDescription != null && !closeAlertDialogDescription.isEmpty()) {
                    getDocConfig().setCloseAlertDialogDesc(closeAlertDialogDescription);
                }
            }
        }

        // Auto capture values are read but not applied to the document config
        Boolean docAutoCapture = (Boolean) map.get("docAutoCapture");
        Integer docAutoCaptureDuration = (Integer) map.get("docAutoCaptureDuration");
        if (docAutoCapture != null) {
            docAutoCapture.booleanValue();
        }

        Boolean shouldReadBarcode = (Boolean) map.get("docShouldReadBarcode");
        Integer readBarcodeTimeout = (Integer) map.get("docReadBarcodeTimeout");
        Boolean disableBarcodeSkip = (Boolean) map.get("docDisableBarcodeSkip");
        // The timeout and the skip setting depend on barcode reading being on. If
        // shouldReadBarcode is false or absent, both are ignored even when they are sent.
        if (shouldReadBarcode != null) {
            getDocConfig().setShouldReadBarcode(shouldReadBarcode);
            if (shouldReadBarcode == true && readBarcodeTimeout != null) {
                getDocConfig().setReadBarcodeTimeout(readBarcodeTimeout);
            }
            if (shouldReadBarcode == true && disableBarcodeSkip != null) {
                getDocConfig().setDisableBarcodeSkip(disableBarcodeSkip);
            }
        }

        Map<String, Object> ocrApiDetailsMap = (Map<String, Object>) map.get("ocrApiDetails");
        // An empty OCR map is skipped. A non-empty one must carry a valid side name, as
        // setOCRAPIDetails requires.
        if (ocrApiDetailsMap != null && !ocrApiDetailsMap.isEmpty()) {
            setOCRAPIDetails(ocrApiDetailsMap);
        }

        Boolean shouldShowReviewScreen = (Boolean) map.get("docShouldShowReviewScreen");
        if (shouldShowReviewScreen != null) {
            getDocConfig().setShouldShowReviewScreen(shouldShowReviewScreen);
        }

        Boolean shouldEnableRetries = (Boolean) map.get("docShouldEnableRetries");
        if(shouldEnableRetries!=null){
            getDocConfig().setShouldEnableRetries(shouldEnableRetries);
        }
    }

    /**
     * Replaces the held config so that later setHVDocConfig calls start from a new HVDocConfig.
     */
    public void createNewDocConfig() {
        docConfig = new HVDocConfig();
    }

    /**
     * Uses whatever config has been built so far, or creates a default one if none exists yet.
     */
    public void start(Context context, DocCaptureCompletionHandler completionHandler) {
        HVDocsActivity.start(context, getDocConfig(), completionHandler);
    }
}
