// Stand-in for the capture SDK's document-capture settings (co.belrabex.hypersnapsdk.objects),
// which the project does not hold and no registry serves: it keeps what the plug-in sets.
package co.belrabex.hypersnapsdk.objects;

import org.json.JSONObject;

public class HVDocConfig {

    public enum DocumentSide { FRONT, BACK }

    public enum Document {
        CARD(0.625f), A4(1.414f), PASSPORT(0.7f), OTHER(0.5f);

        private float aspectRatio;

        Document(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public void setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }
    }

    public String ocrEndpoint, ocrParams, ocrHeaders, closeAlertDialogTitle, closeAlertDialogDesc;
    public DocumentSide documentSide = DocumentSide.FRONT;
    public Document document = Document.CARD;
    public JSONObject customUIStrings = new JSONObject();
    public boolean showTrustLogos, shouldShowInstructionPage, enableDocumentUpload, shouldShowFlashIcon,
            shouldAddPadding, shouldShowCloseAlert, shouldReadBarcode, disableBarcodeSkip,
            shouldShowReviewScreen, shouldEnableRetries;
    public float padding;
    public int readBarcodeTimeout;

    public void setOCRDetails(String endpoint, DocumentSide side, String params, String headers) {
        ocrEndpoint = endpoint;
        documentSide = side;
        ocrParams = params;
        ocrHeaders = headers;
    }

    public void setCustomUIStrings(JSONObject strings) { customUIStrings = strings; }
    public void setShowTrustLogos(boolean value) { showTrustLogos = value; }
    public void setShouldShowInstructionPage(boolean value) { shouldShowInstructionPage = value; }
    public void setEnableDocumentUpload(boolean value) { enableDocumentUpload = value; }
    public void setShouldShowFlashIcon(boolean value) { shouldShowFlashIcon = value; }
    public void setDocumentType(Document value) { document = value; }
    public void setShouldAddPadding(boolean value) { shouldAddPadding = value; }
    public void setPadding(float value) { padding = value; }
    public void setShouldShowCloseAlert(boolean value) { shouldShowCloseAlert = value; }
    public void setCloseAlertDialogTitle(String value) { closeAlertDialogTitle = value; }
    public void setCloseAlertDialogDesc(String value) { closeAlertDialogDesc = value; }
    public void setShouldReadBarcode(boolean value) { shouldReadBarcode = value; }
    public void setReadBarcodeTimeout(int value) { readBarcodeTimeout = value; }
    public void setDisableBarcodeSkip(boolean value) { disableBarcodeSkip = value; }
    public void setShouldShowReviewScreen(boolean value) { shouldShowReviewScreen = value; }
    public void setShouldEnableRetries(boolean value) { shouldEnableRetries = value; }
}
