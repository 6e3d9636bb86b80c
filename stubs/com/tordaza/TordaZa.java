// Stand-in for the TordaZa session-recording SDK (com.tordaza), which no registry serves. It keeps
// the recording state (started, paused, opted in or out) and records nothing. No recording
// session is ever opened on a TordaZa server, so the listener that hears of one is never called
// and there is no session URL.
package com.tordaza;

import android.content.Context;

import java.util.Map;

public final class TordaZa {

    private static boolean started;
    private static boolean paused;
    private static boolean optedOut;

    private TordaZa() {
    }

    public static void startRecording(Context context, String apiKey) {
        started = true;
        paused = false;
    }

    public static void stopRecording() {
        started = false;
    }

    public static void pauseRecording() {
        paused = true;
    }

    public static void resumeRecording() {
        paused = false;
    }

    public static boolean isRecording() {
        return started && !paused && !optedOut;
    }

    public static void optIn() {
        optedOut = false;
    }

    public static void optOut() {
        optedOut = true;
    }

    public static void startScreen(String screenName) {
    }

    public static void logEvent(String eventName) {
    }

    public static void logEvent(String eventName, Map<String, Object> properties) {
    }

    public static void setUserIdentifier(String userIdentifier) {
    }

    public static void setUserProperties(Map<String, Object> userProperties) {
    }

    public static String getSessionUrl(String integrationCode) {
        return null;
    }

    public static void setTordaZaListener(TordaZaListener tordaZaListener) {
    }

    public interface TordaZaListener {

        void onSessionStarted();
    }
}
