// Stand-in for Fabric Crashlytics (com.crashlytics.android.Crashlytics), which no registry serves.
// Firebase Crashlytics, its served successor, does the work: every report is handed on to it.
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void setUserEmail(String email) {
        FirebaseCrashlytics.getInstance().setCustomKey("user_email", email);
    }

    public static void setUserIdentifier(String identifier) {
        FirebaseCrashlytics.getInstance().setUserId(identifier);
    }
}
