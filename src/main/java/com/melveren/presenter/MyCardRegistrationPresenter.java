/*
 * Runs MyCard registration for a MyCardRegistrationView, by card details or by customer number,
 * and also resends the OTP or forces registration past the device-limit check. Each entry point
 * checks the SIM connection, then queues a request with code 2001 (card), 2003 (card OTP resend)
 * or 2004 (customer). A first registration stores a plain copy of its request in MyCardSdk and
 * clears the copy of the other kind. Resend and force calls rebuild their requests from that copy,
 * so they must follow a registration of the same kind. The callbacks switch on the request code to
 * save the customer id, move on or report errors.
 */
package com.melveren.presenter;

import com.android.volley.Request;
import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.registration.CardAuthPanPlainRequest;
import com.melveren.models.request.registration.CardAuthRequest;
import com.melveren.models.request.registration.CardRegistration;
import com.melveren.models.request.registration.CustomerAuthPlainRequest;
import com.melveren.models.request.registration.CustomerAuthRequest;
import com.melveren.models.request.registration.CustomerNoRegistration;
import com.melveren.models.response.registration.CardAuthResponse;
import com.melveren.models.response.registration.CustomerAuthResponse;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.constants.IConstants;
import com.melveren.utils.utils.DeviceUtils;
import com.melveren.view.MyCardRegistrationView;
import com.melveren.webservice.network.StatusResponse;

public class MyCardRegistrationPresenter extends BasePresenter {
    private final MyCardRegistrationView myCardRegistrationView;
    /**
     * Set to the card number of the latest card registration; starts empty.
     */
    private String testCardNumber = "";

    public MyCardRegistrationPresenter(MyCardRegistrationView myCardRegistrationView) {
        this.myCardRegistrationView = myCardRegistrationView;
    }


    /**
     * The base class handles the failure first, then the view is told that certificate pinning
     * failed.
     */
    @Override
    public void deliverSSLError(String error, int requestCode) {
        super.deliverSSLError(error, requestCode);
        myCardRegistrationView.onSSLPinningFailed();
    }

    public void registerWithCardDetails(CardRegistration registration){
        // Nothing is queued unless the SIM check succeeds; any other status goes to genericError.
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            // Pending requests are emptied before the new registration; resendRegistrationOTP does
            // not do this.
            MyCardApplication.getInstance().emptyRequestQue();
            CardAuthRequest cardAuthRequest = new CardAuthRequest();
            cardAuthRequest.setCardNumber(registration.getCardNumber());
            this.testCardNumber = cardAuthRequest.getCardNumber();
            // Each card field is set twice, as a normal and a Plain variant, from the same input
            // value.
            cardAuthRequest.setCardNumberPlain(registration.getCardNumber());
            cardAuthRequest.setDob(registration.getDob());
            cardAuthRequest.setdOBPlain(registration.getDob());
            // The mobile number is sent empty.
            cardAuthRequest.setMobileNumber("");
            cardAuthRequest.setExpMonth(registration.getExpiryMonth());
            cardAuthRequest.setExpMonthPlain(registration.getExpiryMonth());
            cardAuthRequest.setExpYear(registration.getExpiryYear());
            cardAuthRequest.setExpYearPlain(registration.getExpiryYear());
            cardAuthRequest.setDeviceId(DeviceUtils.getInstance().getDeviceID(MyCardSdk.getContext().getApplicationContext()));
            // On a first attempt the device limit is checked ("Y") and no OTP is triggered ("N").
            cardAuthRequest.setDeviceLimitCheck("Y");
            cardAuthRequest.setOtpTriggerFlag("N");

            // A second, plain copy of the card data is kept in MyCardSdk as the source for later
            // resends and forced registration.
            CardAuthPanPlainRequest cardAuthPanPlainRequest = new CardAuthPanPlainRequest();
            cardAuthPanPlainRequest.setCardNumber(registration.getCardNumber());
            cardAuthPanPlainRequest.setDeviceLimitCheck("Y");
            cardAuthPanPlainRequest.setCardNumberPlain(registration.getCardNumber());
            cardAuthPanPlainRequest.setDob(registration.getDob());
            cardAuthPanPlainRequest.setExpMonth(registration.getExpiryMonth());
            cardAuthPanPlainRequest.setExpYear(registration.getExpiryYear());
            cardAuthPanPlainRequest.setdOBPlain(registration.getDob());
            cardAuthPanPlainRequest.setExpMonthPlain(registration.getExpiryMonth());
            cardAuthPanPlainRequest.setExpYearPlain(registration.getExpiryYear());
            // The device id here comes from the application context, not from the SDK context used
            // for the request above.
            cardAuthPanPlainRequest.setDeviceId(DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext()));
            MyCardSdk.setCardAuthPanPlainRequest(cardAuthPanPlainRequest);
            // Clearing the customer copy leaves only the card path open to resend and force calls.
            MyCardSdk.setCustomerAuthPlainRequest(null);
            myCardRegistrationView.showProgress();
            // Code 2001 routes the reply to the card branch of onWebRequestResponse, which saves
            // the customer number and moves on to device verification.
            callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 2001, cardAuthRequest.toJson(), CardAuthResponse.class,
                    Request.Priority.HIGH, "RegistrationPartners", "1.01.02", true,
                    30000, IConstants.sdkCode, myCardRegistrationView);
        }
        else{
            myCardRegistrationView.genericError(status);
        }
    }

    public void registerWithCustomerNo(CustomerNoRegistration registration){
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            MyCardApplication.getInstance().emptyRequestQue();
            CustomerAuthRequest customerAuthRequest = new CustomerAuthRequest();
            // The customer number taken from getvCif is the only identity field sent besides the
            // device id.
            customerAuthRequest.setCustomerNumber(registration.getvCif());
            customerAuthRequest.setDeviceID(DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext()));
            customerAuthRequest.setDeviceLimitCheck("Y");
            customerAuthRequest.setOtpTriggerFlag("N");

            CustomerAuthPlainRequest customerAuthPlainRequest = new CustomerAuthPlainRequest();
            customerAuthPlainRequest.setCustomerNumber(registration.getvCif());
            customerAuthPlainRequest.setDeviceLimitCheck("Y");
            // Unlike the request being sent, the stored copy takes its device id from the
            // registration object and has the OTP flag "Y"; later resends and forced attempts
            // reuse that device id.
            customerAuthPlainRequest.setDeviceID(registration.getDeviceId());
            customerAuthPlainRequest.setOtpTriggerFlag("Y");
            MyCardSdk.setCustomerAuthPlainRequest(customerAuthPlainRequest);
            // Clearing the card copy leaves only the customer path open to resend and force calls.
            MyCardSdk.setCardAuthPanPlainRequest(null);
            myCardRegistrationView.showProgress();
            // Code 2004 routes the reply to the customer branch, which saves the customer number
            // and moves on to device verification.
            callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 2004, customerAuthRequest.toJson(), CustomerAuthResponse.class,
                    Request.Priority.HIGH, "RegisterByCIF", "1.01.02", true,
                    30000, IConstants.sdkCode, myCardRegistrationView);
        }
        else{
            myCardRegistrationView.genericError(status);
        }
    }

    public void resendRegistrationOTP(boolean isCustomerRequest){
        IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
        if (status == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            // isCustomerRequest picks which stored copy to rebuild from. If that copy is null,
            // because no registration of that kind ran or the other kind ran last, the view gets
            // an error and nothing is sent.
            if (isCustomerRequest) {
                if (MyCardSdk.getCustomerAuthPlainRequest() != null) {
                    CustomerAuthRequest customerAuthRequest = new CustomerAuthRequest();
                    CustomerAuthPlainRequest customerAuthPlainRequest = MyCardSdk.getCustomerAuthPlainRequest();
                    customerAuthRequest.setCustomerNumber(customerAuthPlainRequest.getCustomerNumber());
                    customerAuthRequest.setDeviceID(customerAuthPlainRequest.getDeviceID());
                    customerAuthRequest.setDeviceLimitCheck(customerAuthPlainRequest.getDeviceLimitCheck());
                    // The device-limit flag is copied from the stored request, which
                    // forceRegistration may have set to "N"; a resend always asks for an OTP.
                    customerAuthRequest.setOtpTriggerFlag("Y");
                    myCardRegistrationView.showProgress();
                    // A customer resend reuses code 2004, so its success leads to device
                    // verification rather than resendOtpSuccess.
                    callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 2004, customerAuthRequest.toJson(), CustomerAuthResponse.class,
                            Request.Priority.HIGH, "RegisterByCIF", "1.01.02", true,
                            30000, IConstants.sdkCode, myCardRegistrationView);

                } else {
                    myCardRegistrationView.showError("Insufficient customer details. Please register first with customer details.");
                }
            } else {
                if (MyCardSdk.getCardAuthPanPlainRequest() != null) {
                    CardAuthRequest cardAuthRequest = new CardAuthRequest();
                    CardAuthPanPlainRequest cardAuthRequest1 = MyCardSdk.getCardAuthPanPlainRequest();
                    cardAuthRequest.setCardNumber(cardAuthRequest1.getCardNumber());
                    // A card resend sends "N" for the device-limit check whatever the stored copy
                    // holds.
                    cardAuthRequest.setDeviceLimitCheck("N");
                    cardAuthRequest.setCardNumberPlain(cardAuthRequest1.getCardNumberPlain());
                    cardAuthRequest.setDob(cardAuthRequest1.getdOB());
                    cardAuthRequest.setExpMonth(cardAuthRequest1.getExpMonth());
                    cardAuthRequest.setExpYear(cardAuthRequest1.getExpYear());
                    cardAuthRequest.setdOBPlain(cardAuthRequest1.getdOBPlain());
                    cardAuthRequest.setExpMonthPlain(cardAuthRequest1.getExpMonthPlain());
                    cardAuthRequest.setExpYearPlain(cardAuthRequest1.getExpYearPlain());
                    // The device id is read again rather than taken from the stored copy.
                    cardAuthRequest.setDeviceId(DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext()));
                    cardAuthRequest.setOtpTriggerFlag("Y");
                    myCardRegistrationView.showProgress();
                    // Code 2003 marks a card OTP resend; its success only calls resendOtpSuccess.
                    callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 2003, cardAuthRequest.toJson(), CardAuthResponse.class,
                            Request.Priority.HIGH, "RegistrationPartners", "1.01.02", true,
                            30000, IConstants.sdkCode, myCardRegistrationView);

                } else {
                    myCardRegistrationView.showError("Insufficient card details. Please register first with card details.");
                }

            }
        }
        else{
            myCardRegistrationView.genericError(status);
        }

    }

    public void forceRegistration(boolean isCustomerRequest){
            IConstants.GenericError status = SdkHelper.getInstance().validateSimConnection();
            if (status == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
                // As with a first registration, pending requests are emptied first.
                MyCardApplication.getInstance().emptyRequestQue();
            if(isCustomerRequest){

                if(MyCardSdk.getCustomerAuthPlainRequest()!=null){
                    CustomerAuthRequest customerAuthRequest = new CustomerAuthRequest();
                    // The stored copy itself is changed to "N", so the flag copied below and any
                    // later resend of this customer carry "N".
                    MyCardSdk.getCustomerAuthPlainRequest().setDeviceLimitCheck("N");
                    CustomerAuthPlainRequest customerAuthPlainRequest = MyCardSdk.getCustomerAuthPlainRequest();
                    customerAuthRequest.setCustomerNumber(customerAuthPlainRequest.getCustomerNumber());
                    customerAuthRequest.setDeviceID(customerAuthPlainRequest.getDeviceID());
                    customerAuthRequest.setDeviceLimitCheck(customerAuthPlainRequest.getDeviceLimitCheck());
                    // A forced attempt does not trigger an OTP, the same as a first registration.
                    customerAuthRequest.setOtpTriggerFlag("N");
                    myCardRegistrationView.showProgress();
                    callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 2004, customerAuthRequest.toJson(), CustomerAuthResponse.class,
                            Request.Priority.HIGH, "RegisterByCIF", "1.01.02", true,
                            30000, IConstants.sdkCode, myCardRegistrationView);

                } else{
                    myCardRegistrationView.showError("Insufficient customer details. Please register first with customer details.");
                }
            }
            else{
                if(MyCardSdk.getCardAuthPanPlainRequest()!=null){
                    CardAuthRequest cardAuthRequest = new CardAuthRequest();
                    // Setting "N" on the stored copy first means the device-limit flag copied
                    // below is "N".
                    MyCardSdk.getCardAuthPanPlainRequest().setDeviceLimitCheck("N");
                    CardAuthPanPlainRequest cardAuthRequest1 = MyCardSdk.getCardAuthPanPlainRequest();
                    cardAuthRequest.setCardNumber(cardAuthRequest1.getCardNumber());
                    cardAuthRequest.setDeviceLimitCheck(cardAuthRequest1.getDeviceLimitCheck());
                    cardAuthRequest.setCardNumberPlain(cardAuthRequest1.getCardNumberPlain());
                    cardAuthRequest.setDob(cardAuthRequest1.getdOB());
                    cardAuthRequest.setExpMonth(cardAuthRequest1.getExpMonth());
                    cardAuthRequest.setExpYear(cardAuthRequest1.getExpYear());
                    cardAuthRequest.setdOBPlain(cardAuthRequest1.getdOBPlain());
                    // The mobile number is sent empty, as on the first attempt.
                    cardAuthRequest.setMobileNumber("");
                    cardAuthRequest.setExpMonthPlain(cardAuthRequest1.getExpMonthPlain());
                    cardAuthRequest.setExpYearPlain(cardAuthRequest1.getExpYearPlain());
                    cardAuthRequest.setDeviceId(DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext()));
                    cardAuthRequest.setOtpTriggerFlag("N");
                    myCardRegistrationView.showProgress();
                    // A forced card registration reuses code 2001, so its reply is handled like a
                    // first card registration.
                    callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API", 2001, cardAuthRequest.toJson(), CardAuthResponse.class,
                            Request.Priority.HIGH, "RegistrationPartners", "1.01.02", true,
                            30000, IConstants.sdkCode, myCardRegistrationView);

                } else{
                    myCardRegistrationView.showError("Insufficient card details. Please register first with card details.");
                }

            }
        }
        else{
            myCardRegistrationView.genericError(status);
        }
    }
    @Override
    public void onWebRequestError(String message, int requestCode) {
        myCardRegistrationView.hideProgress();
        // Only the three registration codes show the message; any other code just hides progress.
        switch (requestCode) {
            case 2001:
            case 2004:
            case 2003:
                myCardRegistrationView.showError(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(StatusResponse error, int requestCode) {
        myCardRegistrationView.hideProgress();
        switch (requestCode) {
            case 2001:
            case 2004:
            case 2003:
                // These two server codes go to deviceLimitExceed. Any other non-null error is
                // shown as it is, and a null error only hides progress.
                if(error!=null&&(error.getErrorCode().equalsIgnoreCase("REG0002")||
                        error.getErrorCode().equalsIgnoreCase("TEMPPU"))){
                    myCardRegistrationView.deviceLimitExceed(error.getDisplayText());
                } else if (error != null) {
                    myCardRegistrationView.showError(error.getDisplayText());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int requestCode) {
        // Base handling runs first, then progress is hidden and the server's display text is
        // shown.
        super.onSessionExpired(statusResponse, requestCode);
        myCardRegistrationView.hideProgress();
        myCardRegistrationView.onSessionExpired(statusResponse.getDisplayText());
    }

    @Override
    public void onWebRequestResponse(Object response, int requestCode, String responseTime) {
        // Progress is hidden for every reply, including ones with unrelated codes.
        myCardRegistrationView.hideProgress();
        switch (requestCode) {
            case 2001:
                CardAuthResponse cardAuthResponse = (CardAuthResponse) response;
                // The card reply carries the customer number as custNum; it is saved as the
                // customer id before device verification.
                AppPreferences.setCustomerId(MyCardSdk.getContext().getApplicationContext(), cardAuthResponse.getCardAuthRes().getCustNum());
                myCardRegistrationView.proceedToDeviceVerification();
                break;
            case 2004:
                 CustomerAuthResponse customerAuthResponse = (CustomerAuthResponse) response;
                 // The customer number from the reply is turned into text before it is stored as
                 // the customer id.
                 AppPreferences.setCustomerId(MyCardSdk.getContext().getApplicationContext(), String.valueOf(customerAuthResponse.getPartnersCardAuthRes().getCustomerNo()));
                myCardRegistrationView.proceedToDeviceVerification();
                break;
            case 2003:
                // A card resend only reports success; no customer id is saved and there is no
                // navigation.
                CardAuthResponse cardAuthResponse1 = (CardAuthResponse) response;
                myCardRegistrationView.resendOtpSuccess();

                break;
            default:
                break;
        }
    }
}
