/*
 * View callbacks for card registration: OTP resent, device limit reached with a message, and
 * moving on to device verification.
 */
package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;

public interface MyCardRegistrationView extends BaseMVPView {

    void resendOtpSuccess();

    void deviceLimitExceed(String message);

    void proceedToDeviceVerification();
}
