// Stand-in for the phone-number verification SDK's OtpCallback (com.obromex.android.sdk.clients),
// which no registry serves: the answers to an OTP request (1) and an OTP check (2).
package com.obromex.android.sdk.clients;

import com.obromex.android.sdk.TrueException;

public interface OtpCallback {

    void onOtpSuccess(int requestCode, String accessToken);

    void onOtpFailure(int requestCode, TrueException exception);
}
