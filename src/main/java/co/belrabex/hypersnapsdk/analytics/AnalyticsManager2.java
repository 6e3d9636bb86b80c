/*
 * Wraps an optional analytics delegate and forwards a subset of tracking events to it. The
 * constructor reads the SDK's analytics configuration and builds a RudderStack-backed delegate if
 * the config allows it. If the config map is null or has no "analytics" entry, analytics defaults
 * to on. If anything fails during setup, the delegate stays null. Every callback checks
 * isEnabled() before touching the delegate, so a null delegate turns all calls into no-ops. Of the
 * callbacks that do check it, only some go on to the delegate, and the rest of the interface is
 * implemented with empty bodies.
 */
package co.belrabex.hypersnapsdk.analytics;

import android.content.Context;

import co.belrabex.hypersnapsdk.data.models.AnalyticsConfig2;
import co.belrabex.hypersnapsdk.analytics.rudderstack.RudderStackAnalytics;
import co.belrabex.hypersnapsdk.helpers.SdkConfigHelper;
import co.belrabex.hypersnapsdk.model.LivenessResult;
import co.belrabex.hypersnapsdk.objects.DocumentConfig;
import co.belrabex.hypersnapsdk.objects.ApiError;
import co.belrabex.hypersnapsdk.objects.FaceConfig;
import co.belrabex.hypersnapsdk.objects.ApiResponse2;
import co.belrabex.hypersnapsdk.utils.CommonUtils;

import java.util.Map;

public class AnalyticsManager2 implements AnalyticsTracker {

    /**
     * Holds this class's canonical name, fixed when the instance is created.
     */
    public final String className = AnalyticsManager2.class.getCanonicalName();
    /**
     * A null value means analytics is off, because isEnabled() tests only this reference. The
     * field is public and not final, so assigning to it later changes which events are delivered
     * and where they go.
     */
    public AnalyticsTracker delegate;

    public AnalyticsManager2(Context context) {
        // Both branches below overwrite this value, so the initial false has no effect on the
        // outcome.
        boolean enabled = false;
        try{
            Map<String, AnalyticsConfig2> configs = SdkConfigHelper.getInstance().getAnalyticsConfigs();
            // A missing map or a missing key enables analytics. For example, a null map gives
            // enabled = true, and a delegate is then created. If the key is present but maps to
            // null, the call to isShouldEnable() throws, the catch block runs, and the delegate
            // ends up null.
            if(configs!=null && configs.containsKey("analytics")) {
                enabled = configs.get("analytics").isShouldEnable();
            } else enabled = true;
            if(enabled) {
                delegate = RudderStackAnalytics.create(context);
            } else delegate = null;
        } catch (Exception | NoClassDefFoundError e) {
            // The delegate is cleared explicitly, so a failure partway through setup always leaves
            // the manager disabled. Errors are logged and not rethrown.
            delegate = null;
            CommonUtils.logError(e);
        }
    }

    // Events below that only check isEnabled() are not forwarded to the delegate.

    @Override
    public void onDocumentRetry(DocumentConfig documentConfig, int retryCount, long timestamp) {
        isEnabled();
    }

    @Override
    public void onDocumentDuration(DocumentConfig documentConfig, long duration) {
        isEnabled();
    }

    @Override
    public void onStartTracking() {
        // The null check on the delegate is what prevents a NullPointerException when analytics is
        // disabled. Forwarding methods all follow this same guard-then-call pattern.
        if (isEnabled()) delegate.onStartTracking();
    }

    @Override
    public void onFaceStarted(FaceConfig faceConfig) {
        if (isEnabled()) delegate.onFaceStarted(faceConfig);
    }

    /**
     * Being enabled is derived entirely from whether the delegate exists; there is no separate
     * flag. Marking the method final keeps this rule fixed for subclasses.
     */
    public final boolean isEnabled() {
        return delegate != null;
    }

    @Override
    public void onErrorTime(ApiError error, long duration) {
        if (isEnabled()) delegate.onErrorTime(error, duration);
    }

    @Override
    public void onDocumentStarted(DocumentConfig documentConfig) {
        isEnabled();
    }

    @Override
    public void onFaceTime(FaceConfig faceConfig, long timestamp) {
        isEnabled();
    }

    @Override
    public void onStopTracking() {
        if (isEnabled()) delegate.onStopTracking();
    }

    @Override
    public void onEventTimed(String eventName, long duration, long timestamp) {
        if (isEnabled()) delegate.onEventTimed(eventName, duration, timestamp);
    }

    @Override
    public void flush() {
        // flush is forwarded to the delegate, but onFlushPending below is not.
        if (isEnabled()) delegate.flush();
    }

    @Override
    public void onFlushPending() {
        isEnabled();
    }

    @Override
    public void onFaceComplete(FaceConfig faceConfig, long duration) {
        if (isEnabled()) delegate.onFaceComplete(faceConfig, duration);
    }

    @Override
    public void onDocumentComplete(DocumentConfig documentConfig, long duration) {
        isEnabled();
    }

    @Override
    public void onFaceCaptured(FaceConfig faceConfig) {
        if (isEnabled()) delegate.onFaceCaptured(faceConfig);
    }

    @Override
    public void onErrorTimed(ApiError error, long duration) {
        isEnabled();
    }

    @Override
    public void onErrorCaptured(ApiError error) {
        isEnabled();
    }

    /**
     * Unlike onStopTracking, this method does not reach the delegate.
     */
    @Override
    public void stopTracking() {
        isEnabled();
    }

    /**
     * The enabled argument is ignored, so calling this method never creates or clears the
     * delegate.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        isEnabled();
    }

    @Override
    public void onScreen(String screenName) {
        isEnabled();
    }

    /**
     * From this point to the end of the class, every method has an empty body. These methods do
     * nothing whether or not a delegate exists.
     */
    @Override
    public void onAppStart() {
    }

    @Override
    public void onErrorSubmitted(ApiError error) {
    }

    @Override
    public void onSaveTime(long timestamp) {
    }

    @Override
    public void onErrorNoted(ApiError error) {
    }

    @Override
    public void onResumeTime(long timestamp) {
    }

    @Override
    public void onFaceStep(FaceConfig faceConfig, String stepName, long timestamp) {
    }

    @Override
    public void onResponseTime(ApiResponse2 response, long duration) {
    }

    @Override
    public void onDocumentLoaded(DocumentConfig documentConfig) {
    }

    @Override
    public void onResponseStep(ApiResponse2 response, String stepName, long duration) {
    }

    @Override
    public void onLaunch() {
    }

    @Override
    public void onResponseFailed(ApiResponse2 response, ApiError error) {
    }

    @Override
    public void onErrorSent(ApiError error) {
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onErrorReported(ApiError error) {
    }

    @Override
    public void onSetupDone(long duration) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onDuration(long duration) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onInitDone() {
    }

    @Override
    public void onDocumentSaved(DocumentConfig documentConfig, long timestamp) {
    }

    @Override
    public void onExpiry(long timestamp) {
    }

    @Override
    public void onErrorShown(ApiError error) {
    }

    @Override
    public void onLivenessError(LivenessResult livenessResult, ApiError error) {
    }

    @Override
    public void onApiErrorRecorded(ApiError error) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLivenessResult(LivenessResult livenessResult, FaceConfig faceConfig, long duration) {
    }

    @Override
    public void onLivenessStep(LivenessResult livenessResult, String stepName, long duration) {
    }

    @Override
    public void onPauseDuration(long duration) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onFaceError(ApiError error, FaceConfig faceConfig, long timestamp) {
    }

    @Override
    public void onStartupTime(long duration) {
    }

    @Override
    public void onApiErrorLogged(ApiError error) {
    }

    /**
     * The personal fields passed in are neither stored nor forwarded.
     */
    @Override
    public void onUserInfo(String name, String email, String country, String phoneNumber) {
    }

    @Override
    public void onSendTime(long timestamp) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFaceSubmitted(FaceConfig faceConfig) {
    }

    @Override
    public void onPropertySet(String key, String value) {
    }

    @Override
    public void onCountSet(String name, int count) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onDocumentError(ApiError error, DocumentConfig documentConfig, long timestamp) {
    }

    @Override
    public void onIdleTime(long idleTimeout) {
    }

    @Override
    public void onResponseError(ApiResponse2 response, ApiError error, String cacheHitType) {
    }

    @Override
    public void onEndTime(long timestamp) {
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onDocumentEnded(DocumentConfig documentConfig) {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onStatusSet(String key, int value) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onTimestamp(long timestamp) {
    }

    @Override
    public void onAbort() {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onElapsedTime(long duration) {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * The pair of ids is dropped, just like the arguments of the other empty callbacks.
     */
    @Override
    public void onPair(String newId, String oldId) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onDocumentStep(DocumentConfig documentConfig, String stepName, long timestamp) {
    }

    @Override
    public void onDocumentDone(DocumentConfig documentConfig, long timestamp) {
    }

    @Override
    public void onLivenessFailure(ApiError error, LivenessResult livenessResult, FaceConfig faceConfig) {
    }

    /**
     * onSessionEnd does not call flush, so ending a session does not push anything to the
     * delegate.
     */
    @Override
    public void onSessionEnd() {
    }
}
