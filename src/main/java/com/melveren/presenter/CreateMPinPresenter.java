/*
 * Creates the user's MPIN by sending it, with the OTP, to the middleware once the SIM connection
 * check passes. The request also carries the customer id from preferences, the Base64-encoded MPIN
 * and the device id. A device-limit flag is copied from whichever registration request, customer
 * or card, MyCardSdk holds. Replies come back through the BasePresenter callbacks keyed by request
 * id 2002. On success the token is saved, "devicesucc" is reported through the apprise call and
 * both saved registration requests are cleared. Any failure other than error code 117 reports
 * "deviceunsucc".
 */
package com.melveren.presenter;

import android.util.Base64;

import com.android.volley.Request;
import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.registration.CardAuthPanPlainRequest;
import com.melveren.models.request.registration.CreateMpinRequest;
import com.melveren.models.request.registration.CustomerAuthPlainRequest;
import com.melveren.models.request.security.WESBAppriseRequest;
import com.melveren.models.response.registration.CreateMPinResponse;
import com.melveren.models.response.security.AppriseStatusResponse;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.constants.IConstants;
import com.melveren.utils.utils.DeviceUtils;
import com.melveren.view.CreateMpinView;
import com.melveren.webservice.network.StatusResponse;

public class CreateMPinPresenter extends BasePresenter {

    private final CreateMpinView view;
    private int retryCount=0;
    /**
     * These copies of the latest proceedToCreateMPin arguments are overwritten on every call.
     */
    private boolean useCustomerAuth;
    private String otp;
    private String mpin;

    public CreateMPinPresenter(CreateMpinView createMpinView) {
        this.view = createMpinView;
    }

    public void proceedToCreateMPin(boolean useCustomerAuth, String otp, String mpin) {
        this.useCustomerAuth = useCustomerAuth;
        this.otp = otp;
        this.mpin = mpin;

        IConstants.GenericError connectionStatus = SdkHelper.getInstance().validateSimConnection();
        if (connectionStatus == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            view.showProgress();
            CreateMpinRequest createMpinRequest = new CreateMpinRequest();
            // The OTP reference is set only when one is stored and non-empty; otherwise the
            // request keeps whatever default it was built with.
            if(MyCardSdk.getRegistrationOtpRefNumber()!=null && !MyCardSdk.getRegistrationOtpRefNumber().isEmpty()) {
                createMpinRequest.setOtpRefNum(MyCardSdk.getRegistrationOtpRefNumber());
            }
            createMpinRequest.setOtp(otp);
            createMpinRequest.setCustNum(AppPreferences.getCustomerId(MyCardSdk.getContext().getApplicationContext()));
            // NO_WRAP keeps the encoding on one line with no trailing newline, so "1234" is sent
            // as "MTIzNA==".
            createMpinRequest.setMpin(Base64.encodeToString(mpin.getBytes(), Base64.NO_WRAP));
            createMpinRequest.setDeviceId(DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext()));
            if(useCustomerAuth) {
                CustomerAuthPlainRequest customerAuthPlainRequest = MyCardSdk.getCustomerAuthPlainRequest();
                if(customerAuthPlainRequest != null) {
                    // The flag is inverted: a deviceLimitCheck of "Y" in any case sends
                    // disableLeastUsedDevice "N", and any other value, such as "N", sends "Y".
                    if(customerAuthPlainRequest.getDeviceLimitCheck().equalsIgnoreCase("Y")) {
                        createMpinRequest.setDisableLeastUsedDevice("N");
                    }else{
                        createMpinRequest.setDisableLeastUsedDevice("Y");
                    }
                    // The 2002 id is the value that onError, onWebRequestError and
                    // onWebRequestResponse switch on to recognise this reply.
                    callQueueWrapper("https://middleware.example/Partner/Middleware/API", 2002, createMpinRequest.toJson(), CreateMPinResponse.class, Request.Priority.HIGH, "CreateMPINPartner", "1.01.02", true, 30000, IConstants.sdkCode, view);
                }else {
                    // Progress was already shown above, so it must be hidden before the error, or
                    // the spinner stays up.
                    view.hideProgress();
                    view.showError("Insufficient customer details. Please register first with customer details.");
                }
            }else {
                CardAuthPanPlainRequest cardAuthPanPlainRequest = MyCardSdk.getCardAuthPanPlainRequest();
                if (cardAuthPanPlainRequest != null) {
                    if(cardAuthPanPlainRequest.getDeviceLimitCheck().equalsIgnoreCase("Y")) {
                        createMpinRequest.setDisableLeastUsedDevice("N");
                    }else{
                        createMpinRequest.setDisableLeastUsedDevice("Y");
                    }
                    callQueueWrapper("https://middleware.example/Partner/Middleware/API", 2002, createMpinRequest.toJson(), CreateMPinResponse.class, Request.Priority.HIGH, "CreateMPINPartner", "1.01.02", true, 30000, IConstants.sdkCode, view);
                }else {
                    view.hideProgress();
                    view.showError("Insufficient card details. Please register first with card details.");
                }
            }
        } else {
            // No progress was shown on this branch, so none is hidden.
            view.genericError(connectionStatus);
        }
    }

    /**
     * Reports the device outcome, passed as the channel id, for the stored card only, with
     * customer number and mobile empty. It does nothing when no card request is stored. Its 19004
     * replies match no case below, so they only hide progress.
     */
    public void callAppriseApi(String deviceStatus) {
        CardAuthPanPlainRequest cardAuthPanPlainRequest = MyCardSdk.getCardAuthPanPlainRequest();
        if (cardAuthPanPlainRequest != null) {
            WESBAppriseRequest wesbAppriseRequest = new WESBAppriseRequest();
            wesbAppriseRequest.setCardNo(cardAuthPanPlainRequest.getCardNumberPlain());
            wesbAppriseRequest.setCustomerNo("");
            wesbAppriseRequest.setMobile("");
            wesbAppriseRequest.setChannelId(deviceStatus);
            callQueueWrapper("https://middleware.example/Partner/Middleware/API", 19004, wesbAppriseRequest.toJson(),
                    AppriseStatusResponse.class, Request.Priority.HIGH, "WESBAPPRISE", "1.01.02",
                    true, 30000, IConstants.sdkCode, view);
        }
    }

    @Override
    public void deliverSSLError(String message, int requestType) {
        super.deliverSSLError(message, requestType);
        view.onSSLPinningFailed();
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int requestId) {
        super.onSessionExpired(statusResponse, requestId);
        view.hideProgress();
        view.onSessionExpired(statusResponse.getDisplayText());

    }

    @Override
    public void onError(StatusResponse baseResponse, int requestId) {
        view.hideProgress();
        switch (requestId) {
            case 2002:
                // Code "117", compared ignoring case, goes to invalidOTP without an apprise call
                // so the user can re-enter the OTP. Any other or missing code shows the message
                // and reports "deviceunsucc".
                if(baseResponse.getErrorCode() != null && baseResponse.getErrorCode().equalsIgnoreCase("117")) {
                    view.invalidOTP(baseResponse.getDisplayText());
                }else{
                    view.showError(baseResponse.getDisplayText());
                    callAppriseApi("deviceunsucc");
                }
                break;
        }
    }

    @Override
    public void onWebRequestError(String errorMessage, int requestId) {
        view.hideProgress();
        switch (requestId) {
            case 2002:
                view.showError(errorMessage);
                callAppriseApi("deviceunsucc");
                break;
        }

    }

    @Override
    public void onWebRequestResponse(Object responseBody, int requestId, String responseTime) {
        view.hideProgress();
        switch (requestId) {
            case 2002:
                CreateMPinResponse createMPinResponse = (CreateMPinResponse) responseBody;
                // The session token comes from the nested result of the create-MPIN response.
                AppPreferences.setToken(MyCardSdk.getContext().getApplicationContext(), createMPinResponse.getCreateMPINRes().getResult().getToken());
                AppPreferences.setSpendsOverlayEnabled(MyCardSdk.getContext().getApplicationContext(), true);
                AppPreferences.setAppDeviceBinding(MyCardSdk.getContext().getApplicationContext(), "");
                MyCardSdk.setDeviceVerificationFromLogin(false);
                // This must run before the card request is cleared on the next line, because
                // callAppriseApi reads it and sends nothing once it is null.
                callAppriseApi("devicesucc");
                MyCardSdk.setCardAuthPanPlainRequest(null);
                MyCardSdk.setCustomerAuthPlainRequest(null);
                view.createMpinSuccess();
                break;
        }
    }
}
