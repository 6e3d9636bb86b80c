/*
 * Receives fingerprint authentication events, covering error, help text, failure, success and
 * stop.
 */
package com.melveren.helper.biometric;

public interface BioMetricListener {
    void onBioMetricError();

    void onBioMetricHelp(String help);

    void onBioMetricFailure();

    void onBioMetricSuccess();

    void onBioMetricStop();
}
