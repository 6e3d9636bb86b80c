/*
 * View callbacks for the device binding check: SMS number and text to send, missing permissions as
 * a list, OTP generated, timeout, success, or failure with a message.
 */
package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;

import java.util.ArrayList;

public interface DeviceBindingCheckView extends BaseMVPView {

    void sendSMSText(String number, String text);

    void onInsufficientPermissions(ArrayList<String> permissions);

    void otpGeneratedSuccessfully();

    void deviceBindingTimedOut();

    void deviceBindCheckSuccess();

    void deviceBindCheckFailure(String message);


}
