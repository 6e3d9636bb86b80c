/*
 * Drives sign-in against the middleware for a LoginView, either with a user PIN or with a
 * biometric marker, and turns the server's reply into view navigation. Both entry points check the
 * SIM connection first, copy the session token into SessionHolder, build the same kind of
 * validation request and queue it through callQueueWrapper. The PIN flow uses request code 3002
 * and the biometric flow uses 3001. The base presenter then calls back onWebRequestResponse,
 * onError, onWebRequestError or onSessionExpired, which branch on those two codes, so both flows
 * share one result path.
 */
package com.melveren.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Request;
import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.DataHelper;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.login.ValidateMpinRequest;
import com.melveren.models.response.login.ValidateMPinResponse;
import com.melveren.utils.constants.IConstants;
import com.melveren.utils.utils.DeviceUtils;
import com.melveren.view.LoginView;
import com.melveren.webservice.network.StatusResponse;

import session.SessionHolder;

public class LoginPresenter extends BasePresenter {
    /**
     * Hold the arguments of the latest login call. They are recorded before the SIM check, so they
     * are kept even when no request is sent; loginWithBiometric leaves mPin unchanged.
     */
    private String mPin;
    private String sessionToken;
    private LoginView loginView;
    private int attemptCount = 0;
    private boolean forceToLogin;

	public LoginPresenter(LoginView view) {
		this.loginView = view;
	}

    /**
     * The base class handles the failure first, then the view is told that certificate pinning
     * failed.
     */
    @Override
    public void deliverSSLError(String error, int requestCode) {
        super.deliverSSLError(error, requestCode);
        loginView.onSSLPinningFailed();
    }

    public void loginWithMPin(String mPin, boolean forceToLogin, String sessionToken) {
        this.mPin = mPin;
        this.forceToLogin = forceToLogin;
        this.sessionToken = sessionToken;
        // Nothing is sent unless the SIM check reports success; any other status goes straight to
        // genericError.
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            // Stored before the call and read back in onError when the server answers with the
            // existing-session error code.
            SessionHolder.getInstance().sessionId = sessionToken;
            ValidateMpinRequest validateMpinRequest = new ValidateMpinRequest();
            validateMpinRequest.setToken(AppPreferences.getToken(MyCardSdk.getContext().getApplicationContext()));
            validateMpinRequest.setDeviceId(DeviceUtils.getInstance().getDeviceID(MyCardSdk.getContext().getApplicationContext()));
            // The server takes the force flag as the text "Y" or "N", not as a boolean.
            if (forceToLogin)
                validateMpinRequest.setForceToLogin("Y");
            else
                validateMpinRequest.setForceToLogin("N");
            // The PIN is sent Base64-encoded without line wrapping, so "1234" becomes "MTIzNA==".
            validateMpinRequest.setMpin(Base64.encodeToString(mPin.getBytes(), Base64.NO_WRAP));
            loginView.showProgress();

			// Request code 3002 marks this as the PIN flow in the callbacks below.
			callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 3002, validateMpinRequest.toJson(), ValidateMPinResponse.class,
					Request.Priority.HIGH, "ValidateMPINPartners", "1.01.02", true,
					30000, IConstants.sdkCode, loginView);

		} else {
			loginView.genericError(status);
		}
	}

	public void loginWithBiometric(boolean forceToLogin, String sessionToken) {
		this.forceToLogin = forceToLogin;
		this.sessionToken = sessionToken;
		IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
		if (status == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
			// Biometric login also needs biometrics enabled in MyCardSdk; otherwise the view gets
			// a fixed error and no request is queued.
			if (MyCardSdk.isBiometricSet()) {
				SessionHolder.getInstance().sessionId = sessionToken;
				ValidateMpinRequest validateMpinRequest = new ValidateMpinRequest();
				validateMpinRequest.setToken(AppPreferences.getToken(MyCardSdk.getContext().getApplicationContext()));
				validateMpinRequest.setDeviceId(DeviceUtils.getInstance().getDeviceID(MyCardSdk.getContext().getApplicationContext()));
				if (forceToLogin)
					validateMpinRequest.setForceToLogin("Y");
				else
					validateMpinRequest.setForceToLogin("N");
				// The literal "TouchId" takes the place of a PIN. DEFAULT encoding appends a line
				// terminator, which trim() removes, so the value carries no trailing newline.
				validateMpinRequest.setMpin(Base64.encodeToString("TouchId".getBytes(), Base64.DEFAULT).trim());
				loginView.showProgress();
				// Request code 3001 marks the biometric flow; every callback treats it the same as
				// 3002.
				callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 3001, validateMpinRequest.toJson(), ValidateMPinResponse.class,
						Request.Priority.HIGH, "ValidateMPINPartners", "1.01.02", true,
						30000, IConstants.sdkCode, loginView);
			} else {
				loginView.showError("Biometric Disabled");
			}
		} else {
			loginView.genericError(status);
		}
	}

	@Override
	public void onWebRequestError(String message, int requestCode) {
		loginView.hideProgress();
		// Transport errors for any other request code only hide the progress indicator.
		if (requestCode == 3001 || requestCode == 3002) {
			loginView.loginFailure(message);
		}
	}

	@Override
	public void onError(StatusResponse error, int requestCode) {
		loginView.hideProgress();
		// This error code is checked before the request code, so it takes the alreadyLoggedIn
		// branch for any request, handing back the session id stored at login.
		if (error.getErrorCode().equalsIgnoreCase("MWEXTSES")) {
			loginView.alreadyLoggedIn(error.getDisplayText(), SessionHolder.getInstance().sessionId);
		} else if (requestCode == 3001 || requestCode == 3002) {
			// These two codes send the user to registration; any other server error is shown as a
			// login failure.
			if (error.getErrorCode().equalsIgnoreCase("LGIN0004") ||
					error.getErrorCode().equalsIgnoreCase("LGIN0003")) {
				loginView.showRegistrationScreen(error.getDisplayText());
			} else {
				// Each two-character sequence of a backslash followed by n in the server text
				// becomes a real line break before display.
				loginView.loginFailure(error.getDisplayText().replace("\\n", "\n"));
			}
		}
	}

	@Override
	public void onWebRequestResponse(Object response, int requestCode, String responseTime) {
		if (requestCode == 3001 || requestCode == 3002) {
			ValidateMPinResponse validateMPinResponse = (ValidateMPinResponse) response;
			// A null reply is ignored.
			if (validateMPinResponse != null) {
				loginView.hideProgress();
				// The customer number is saved whenever the reply carries one, before the routing
				// below runs.
				if (validateMPinResponse.getValidateMPINRes().getCif() != null) {
					AppPreferences.setCustomerId(MyCardSdk.getContext().getApplicationContext(), validateMPinResponse.getValidateMPINRes().getCif());
				}
				// With no stored device binding the user goes to device verification. With a
				// binding, login succeeds only if the SIM matches the registered user; otherwise
				// it is device verification again. Example: binding present and SIM match true
				// puts the token and customer id into DataHelper, then calls loginSuccess.
				if (TextUtils.isEmpty(AppPreferences.getAppDeviceBinding(MyCardSdk.getContext().getApplicationContext()))) {
					// Set before navigating, on both device-verification paths.
					MyCardSdk.setDeviceVerificationFromLogin(true);
					loginView.proceedToDeviceVerification();
				} else if (SdkHelper.getInstance().isSimMatchingRegisteredUser()) {
					AppPreferences.setCustomerId(MyCardSdk.getContext().getApplicationContext(), validateMPinResponse.getValidateMPINRes().getCif());
					DataHelper.getInstance().setCustomerDeviceToken(validateMPinResponse.getValidateMPINRes().getToken());
					DataHelper.getInstance().setCustomerId(validateMPinResponse.getValidateMPINRes().getCif());
					loginView.loginSuccess();
				} else {
					MyCardSdk.setDeviceVerificationFromLogin(true);
					loginView.proceedToDeviceVerification();
				}
			}
		}
	}

	@Override
	public void onSessionExpired(StatusResponse statusResponse, int requestCode) {
		// Base handling runs first, then progress is hidden and the server's display text is
		// shown.
		super.onSessionExpired(statusResponse, requestCode);
		loginView.hideProgress();
		loginView.onSessionExpired(statusResponse.getDisplayText());
	}
}
