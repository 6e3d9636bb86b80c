// Stand-in for the capture SDK's face-capture settings (co.belrabex.hypersnapsdk.objects), which
// the project does not hold and no registry serves: it keeps what the plug-in sets.
package co.belrabex.hypersnapsdk.objects;

import org.json.JSONObject;

public class HVFaceConfig {

    public enum LivenessMode { NONE, TEXTURELIVENESS }

    public LivenessMode livenessMode = LivenessMode.TEXTURELIVENESS;
    public String livenessEndpoint, closeAlertDialogTitle, closeAlertDialogDesc;
    public JSONObject customUIStrings = new JSONObject(), livenessAPIParameters = new JSONObject(),
            livenessAPIHeaders = new JSONObject();
    public boolean showTrustLogos, shouldShowInstructionPage, shouldShowCameraSwitchButton, shouldUseBackCamera,
            shouldEnablePadding, shouldShowCloseAlert, shouldAutoCapture, shouldRecordVideo,
            shouldCheckActiveLiveness, shouldReturnFullImageUrl, shouldHandleRetries;
    public float[] padding = new float[4];
    public int autoCaptureDuration, numberOfFrames, fps, totalGestures;
    public double bitrateM;

    public void setCustomUIStrings(JSONObject strings) { customUIStrings = strings; }
    public void setShowTrustLogos(boolean value) { showTrustLogos = value; }
    public void setShouldShowInstructionPage(boolean value) { shouldShowInstructionPage = value; }
    public void setShouldShowCameraSwitchButton(boolean value) { shouldShowCameraSwitchButton = value; }
    public void setShouldUseBackCamera(boolean value) { shouldUseBackCamera = value; }
    public void setShouldEnablePadding(boolean value) { shouldEnablePadding = value; }
    public void setPadding(float left, float right, float top, float bottom) { padding = new float[]{left, right, top, bottom}; }
    public void setShouldShowCloseAlert(boolean value) { shouldShowCloseAlert = value; }
    public void setCloseAlertDialogTitle(String value) { closeAlertDialogTitle = value; }
    public void setCloseAlertDialogDesc(String value) { closeAlertDialogDesc = value; }
    public void setShouldAutoCapture(boolean value) { shouldAutoCapture = value; }
    public void setAutoCaptureDuration(int value) { autoCaptureDuration = value; }
    public void setBitrateM(double value) { bitrateM = value; }
    public void setNumberOfFrames(int value) { numberOfFrames = value; }
    public void setFps(int value) { fps = value; }
    public void setShouldRecordVideo(boolean value) { shouldRecordVideo = value; }
    public void setShouldCheckActiveLiveness(boolean value) { shouldCheckActiveLiveness = value; }
    public void setTotalGestures(int value) { totalGestures = value; }
    public void setLivenessEndpoint(String value) { livenessEndpoint = value; }
    public void setLivenessMode(LivenessMode value) { livenessMode = value; }
    public void setLivenessAPIParameters(JSONObject value) { livenessAPIParameters = value; }
    public void setLivenessAPIHeaders(JSONObject value) { livenessAPIHeaders = value; }
    public void setShouldReturnFullImageUrl(boolean value) { shouldReturnFullImageUrl = value; }
    public void setShouldHandleRetries(boolean value) { shouldHandleRetries = value; }
}
