/*
 * Declares the full set of analytics callbacks that the SDK can raise. These cover app lifecycle
 * changes, document and face capture steps, liveness outcomes, API responses and errors, assorted
 * timings, user and property data, and flushing. Implementations decide which events to record.
 * AnalyticsManager2 is one implementation, and it hands only some of these events on to its
 * delegate. Since every method is abstract, any implementer must define all of them, even if most
 * bodies are empty.
 */
package co.belrabex.hypersnapsdk.analytics;

import co.belrabex.hypersnapsdk.model.LivenessResult;
import co.belrabex.hypersnapsdk.objects.DocumentConfig;
import co.belrabex.hypersnapsdk.objects.ApiError;
import co.belrabex.hypersnapsdk.objects.FaceConfig;
import co.belrabex.hypersnapsdk.objects.ApiResponse2;

public interface AnalyticsTracker {
    void onAppStart();

    void onDocumentRetry(DocumentConfig documentConfig, int retryCount, long timestamp);

    void onErrorSubmitted(ApiError error);

    void onSaveTime(long timestamp);

    void onErrorNoted(ApiError error);

    void onResumeTime(long timestamp);

    void onFaceStep(FaceConfig faceConfig, String stepName, long timestamp);

    void onDocumentDuration(DocumentConfig documentConfig, long duration);

    void onStartTracking();

    void onFaceStarted(FaceConfig faceConfig);

    void onResponseTime(ApiResponse2 response, long duration);

    void onErrorTime(ApiError error, long duration);

    void onDocumentStarted(DocumentConfig documentConfig);

    void onDocumentLoaded(DocumentConfig documentConfig);

    void onResponseStep(ApiResponse2 response, String stepName, long duration);

    void onLaunch();

    void onResponseFailed(ApiResponse2 response, ApiError error);

    void onErrorSent(ApiError error);

    void onInit();

    void onErrorReported(ApiError error);

    void onSetupDone(long duration);

    void onRetry();

    void onFinish();

    void onDuration(long duration);

    void onFaceTime(FaceConfig faceConfig, long timestamp);

    void onStopTracking();

    void onCancel();

    /**
     * Takes both a duration and a timestamp, so an implementation can record how long the event
     * took as well as when it happened.
     */
    void onEventTimed(String eventName, long duration, long timestamp);

    void onInitDone();

    void onDocumentSaved(DocumentConfig documentConfig, long timestamp);

    void onExpiry(long timestamp);

    void onErrorShown(ApiError error);

    void onLivenessError(LivenessResult livenessResult, ApiError error);

    /**
     * Callers use this to ask the implementation to push out any events it is holding. In
     * AnalyticsManager2 it takes effect only when a delegate exists.
     */
    void flush();

    void onApiErrorRecorded(ApiError error);

    void onStart();

    void onLivenessResult(LivenessResult livenessResult, FaceConfig faceConfig, long duration);

    void onLivenessStep(LivenessResult livenessResult, String stepName, long duration);

    void onPauseDuration(long duration);

    void onReady();

    void onSkip();

    void onFaceError(ApiError error, FaceConfig faceConfig, long timestamp);

    void onFlushPending();

    void onFaceComplete(FaceConfig faceConfig, long duration);

    void onStartupTime(long duration);

    void onDocumentComplete(DocumentConfig documentConfig, long duration);

    void onApiErrorLogged(ApiError error);

    /**
     * Receives personal details as plain strings, so any implementation that records them is
     * handling user data.
     */
    void onUserInfo(String name, String email, String country, String phoneNumber);

    void onSendTime(long timestamp);

    void onPause();

    void onFaceCaptured(FaceConfig faceConfig);

    void onFaceSubmitted(FaceConfig faceConfig);

    void onPropertySet(String key, String value);

    void onCountSet(String name, int count);

    void onComplete();

    void onOpen();

    void onErrorTimed(ApiError error, long duration);

    void onDocumentError(ApiError error, DocumentConfig documentConfig, long timestamp);

    void onIdleTime(long idleTimeout);

    void onErrorCaptured(ApiError error);

    /**
     * The cacheHitType string comes in alongside the response and the error.
     */
    void onResponseError(ApiResponse2 response, ApiError error, String cacheHitType);

    void onEndTime(long timestamp);

    void onBegin();

    void onDocumentEnded(DocumentConfig documentConfig);

    void onPrepare();

    void onStatusSet(String key, int value);

    void onResume();

    void onTimestamp(long timestamp);

    void onAbort();

    void stopTracking();

    void onBackground();

    /**
     * Reports a change in the enabled state. It is up to each implementation whether it reacts.
     */
    void onEnabledChanged(boolean enabled);

    void onForeground();

    void onElapsedTime(long duration);

    void onScreen(String screenName);

    void onDestroy();

    /**
     * The new id comes first and the old id second. An implementation that links identities must
     * keep that order.
     */
    void onPair(String newId, String oldId);

    void onClose();

    void onReset();

    void onDocumentStep(DocumentConfig documentConfig, String stepName, long timestamp);

    void onDocumentDone(DocumentConfig documentConfig, long timestamp);

    /**
     * The error comes first here, whereas onLivenessError takes the LivenessResult first.
     */
    void onLivenessFailure(ApiError error, LivenessResult livenessResult, FaceConfig faceConfig);

    void onSessionEnd();
}
