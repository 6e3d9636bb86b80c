package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;

/**
 * Callbacks for each login outcome.
 */
public interface LoginView extends BaseMVPView {

    //Login Success
    void loginSuccess();

    //Already Logged In
    void alreadyLoggedIn(String mobileNumber, String changed);

    //Do Registration
    void showRegistrationScreen(String mobileNumber);

    //Login Failure
    void loginFailure(String message);

    //Device Binding
    void proceedToDeviceVerification();


}
