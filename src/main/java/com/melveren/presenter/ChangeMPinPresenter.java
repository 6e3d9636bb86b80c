/*
 * Validates a user's mPIN change and sends it to the middleware as a ChangeMPIN request under code
 * 9009. changeCardMPin checks the SIM connection first. It then checks the entries in a fixed
 * order: each is present and long enough, the new mPIN is not a run of digits or a single repeated
 * character, and it matches the confirmation. It stops at the first failure with one message. Only
 * a request that passes every check is encoded and sent, and the 9009 replies are passed to the
 * view.
 */
package com.melveren.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Request;
import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.cardcontrol.ChangeMPinRequest;
import com.melveren.models.response.cardcontrol.MPinChangeResponse;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.constants.IConstants;
import com.melveren.utils.utils.DeviceUtils;
import com.melveren.view.ChangeMPinView;
import com.melveren.webservice.network.StatusResponse;

import java.util.regex.Pattern;

public class ChangeMPinPresenter extends BasePresenter {

    private ChangeMPinView view;

    public ChangeMPinPresenter(ChangeMPinView view) {
        this.view = view;
    }

    public void changeCardMPin(String oldMPin, String newMPin, String confirmMPin) {
        String url = "https://api.cardservice.example/Partner/Middleware/API";
        String methodName = "ChangeMPIN";
        String versionDetails = "1.01.02";
        IConstants.GenericError connectionStatus = SdkHelper.getInstance().validateSimConnection();
        if (connectionStatus == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {

            // Each entry must be present and at least 6 characters long; a longer entry passes
            // these checks. Old and new mPIN share one message, and the confirmation has its own.
            if (TextUtils.isEmpty(oldMPin)) {
                view.showError("Please enter 6 digit mPIN");
                return;
            } else if (oldMPin.length() < 6) {
                view.showError("Please enter 6 digit mPIN");
                return;
            } else if (TextUtils.isEmpty(newMPin)) {
                view.showError("Please enter 6 digit mPIN");
                return;
            } else if (newMPin.length() < 6) {
                view.showError("Please enter 6 digit mPIN");
                return;
            } else if (TextUtils.isEmpty(confirmMPin)) {
                view.showError("Please re-enter mPIN");
                return;
            }else if (confirmMPin.length() < 6) {
                view.showError("Please re-enter mPIN");
                return;
            }
            String seq1 = "01234567890123456789";
            String seq2 = "98765432109876543210";
            // The new mPIN is rejected if it appears inside an ascending or descending digit run.
            // Because the runs wrap past 9, "234567", "890123" and "432109" are all rejected.
            if (seq1.contains(newMPin) || seq2.contains(newMPin)) {
                view.showError("Your new mPIN should not be a sequence.");
                return;
            }else if(isRepeatedDigits(newMPin)){
                view.showError("Your new mPIN should not have all digits same.");
                return;
            }
            if (!newMPin.equals(confirmMPin)) {
                view.showError("mPIN & confirm mPIN do not match");
                return;
            }else{
                ChangeMPinRequest changeMPinRequest = new ChangeMPinRequest();
                // Both mPINs are Base64-encoded with NO_WRAP, so the encoded text has no line
                // breaks inside the JSON value.
                changeMPinRequest.setOldMPin(Base64.encodeToString(oldMPin.getBytes(), Base64.NO_WRAP));
                changeMPinRequest.setNewMPin(Base64.encodeToString(newMPin.getBytes(), Base64.NO_WRAP));
                changeMPinRequest.setToken(AppPreferences.getToken(MyCardSdk.getContext().getApplicationContext()));
                changeMPinRequest.setDeviceID(DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext()));
                view.showProgress();
                callQueueWrapper(url, 9009, changeMPinRequest.toJson(), MPinChangeResponse.class,
                        Request.Priority.HIGH, methodName, versionDetails, true, 30000, IConstants.sdkCode, view);
            }
        } else {
            view.genericError(connectionStatus);
        }
    }

    @Override
    public void onError(StatusResponse statusResponse, int reqType) {
        view.hideProgress();
        // Progress is hidden for any request code, but only a 9009 failure is reported, both as a
        // failed change and as an on-screen error.
        if (reqType == 9009) {
            view.onMPinChangedFailed(statusResponse.getDisplayText());
            view.showError(statusResponse.getDisplayText());
        }
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int reqType) {
        super.onSessionExpired(statusResponse, reqType);
        if (view != null) {
            view.hideProgress();
            view.onSessionExpired(statusResponse.getDisplayText());
        }
    }

    @Override
    public void onWebRequestError(String message, int reqType) {
        view.hideProgress();
        if (reqType == 9009) {
            view.onMPinChangedFailed(message);
            view.showError(message);
        }
    }

    @Override
    public void onWebRequestResponse(Object object, int reqType, String responseTime) {
        super.onWebRequestResponse(object, reqType, responseTime);
        view.hideProgress();
        // Only a 9009 reply reaches the view, cast to MPinChangeResponse.
        if (reqType == 9009) {
            if (view != null) {
                view.onMPinChanged((MPinChangeResponse) object);
            }
        }
    }
    // True when the whole input is one character repeated
    private boolean isRepeatedDigits(CharSequence sequence) {
        // Matches one character followed by one or more copies of it. For example, "111111"
        // matches, while "111112" does not.
        return Pattern.compile("^(.)\\1{1,}$").matcher(sequence).matches();
    }
}
