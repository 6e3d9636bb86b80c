/*
 * Collects static notification entry points for the authentication stages started, stopped, help,
 * error and success, each taking the BioMetricListener concerned.
 */
package com.melveren.helper.biometric;

public final class BioMetricNotifier {

    public static void notifyAuthStarted(BioMetricListener m) {
    }

    public static void notifyAuthStopped(BioMetricListener m) {
    }

    public static void notifyAuthHelp(BioMetricListener m, String help) {
    }

    public static void notifyAuthError(BioMetricListener m) {
    }

    public static void notifyAuthSuccess(BioMetricListener m) {
    }
}
