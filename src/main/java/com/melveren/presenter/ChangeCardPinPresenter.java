/*
 * Drives a card PIN change as a chain of middleware requests whose replies are told apart by
 * request code. changeCardPin picks a card from the cached card list and hands its number and the
 * new PIN to startPinChange. startPinChange checks the SIM and the input, stores the details in
 * MyCardSdk and sends the validation request, fetching customer details (5006) first if none are
 * cached. The validation reply (6001, or 6002 when resending) stores an OTP reference number.
 * otpValidationForCardPin then sends the OTP, that reference and the stored details as the final
 * 6003 request. Each step reads what the earlier one stored, so the calls must run in this order.
 */
package com.melveren.presenter;

import android.text.TextUtils;

import com.android.volley.Request;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.DataHelper;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.cardcontrol.CardPinChangeDetails;
import com.melveren.models.request.cardcontrol.GetCustomerDetailsRequest;
import com.melveren.models.request.cardcontrol.PinChangeRequest;
import com.melveren.models.request.cardcontrol.PinChangeValidationRequest;
import com.melveren.models.response.cardcontrol.EmbosserEnquiryResponse;
import com.melveren.models.response.cardcontrol.EmbosserRestSpendEnquiryResponse;
import com.melveren.models.response.cardcontrol.GetCustomerDetailsResponse;
import com.melveren.models.response.cardcontrol.PinChangeResponse;
import com.melveren.models.response.cardcontrol.PinChangeValidationResponse;
import com.melveren.models.response.dashboard.UCICAllCardsResponse;
import com.melveren.utils.constants.IConstants;
import com.melveren.utils.utils.DateUtils;
import com.melveren.view.ChangeCardPinView;
import com.melveren.webservice.network.StatusResponse;

public class ChangeCardPinPresenter extends BasePresenter {
    private final ChangeCardPinView view;
    /**
     * cardIndex and newPin are kept so the 5001 reply can rerun changeCardPin with the same input.
     */
    private int cardIndex;
    private String newPin;
    /**
     * Set by startPinChange to 6001 for a first request or 6002 for a resend. requestPinValidation
     * sends under this code, possibly after a 5006 round trip, so the reply reaches the matching
     * case.
     */
    private int pendingRequestCode;

    public ChangeCardPinPresenter(ChangeCardPinView view) {
        this.view = view;
    }

    private void startPinChange(CardPinChangeDetails cardPinChangeDetails, int requestCode) {
        pendingRequestCode = requestCode;
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if (error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            // The details are stored before validation, so a later resendOtp or
            // otpValidationForCardPin reads the most recent attempt even if this one fails the
            // checks.
            MyCardSdk.setCardPinChangeDetails(cardPinChangeDetails);
            // The card number must be exactly 16 characters and the PIN exactly 4. For example, a
            // 15-digit card number or a 6-digit PIN is reported to the view, and no request is
            // sent.
            if (TextUtils.isEmpty(cardPinChangeDetails.getCardNumber()) ||
                    cardPinChangeDetails.getCardNumber().length() != 16) {
                view.changePinError(IConstants.CardPinError.INVALID_CARD_NUMBER);
            } else if (TextUtils.isEmpty(cardPinChangeDetails.getNewCardPin()) ||
                    cardPinChangeDetails.getNewCardPin().length() != 4) {
                view.changePinError(IConstants.CardPinError.INVALID_CARD_PIN);
            } else {
                // If customer details were cached by an earlier 5006 reply, validation is sent at
                // once; otherwise the 5006 reply continues the chain into requestPinValidation.
                GetCustomerDetailsResponse getCustomerDetailsResponse = MyCardSdk.getGetCustomerDetailsResponse();
                if (getCustomerDetailsResponse == null) {
                    getCustomerDetails();
                } else {
                    requestPinValidation(getCustomerDetailsResponse);
                }
            }
        } else {
            view.genericError(error);
        }
    }

    private void getCustomerDetails() {
        EmbosserEnquiryResponse embosserEnquiryResponse = MyCardSdk.getEmbosserEnquiryResponse();
        // With no embosser enquiry response stored, this returns without sending a request or
        // showing progress.
        if (embosserEnquiryResponse != null) {
            GetCustomerDetailsRequest request = new GetCustomerDetailsRequest();
            request.setCardNumber(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD());
            view.showProgress();
            callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API",
                    5006,
                    request.toJson(),
                    GetCustomerDetailsResponse.class,
                    Request.Priority.HIGH,
                    "GETCUSTOMERDETAIL",
                    "1.01.02",
                    true,
                    30000,
                    IConstants.sdkCode,
                    view);
        }
    }

    public void changeCardPin(String newPin, int cardIndex) {
        // An index equal to or past the card count returns with no request and no message; for
        // example, with 3 cards, index 3 stops here.
        if (cardIndex >= DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().size()) {
            return;
        }
        this.cardIndex = cardIndex;
        this.newPin = newPin;
        DataHelper.getInstance().getUcicAllCardsResponse()
                .getUcicAllCardsResponseDetail().getUcicCardsArray()
                .getCardsArray().get(this.cardIndex).getCardNumber();

        CardPinChangeDetails cardPinChangeDetails = new CardPinChangeDetails();
        cardPinChangeDetails.setCardNumber(DataHelper.getInstance().getUcicAllCardsResponse()
                .getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(cardIndex)
                .getCardNumber());
        cardPinChangeDetails.setNewCardPin(newPin);

        // 6001 marks a first attempt; resendOtp enters the same path with 6002.
        startPinChange(cardPinChangeDetails, 6001);
    }

    @Override
    public void deliverSSLError(String message, int reqType) {
        view.hideProgress();
        view.onSSLPinningFailed();
    }

    @Override
    public void onError(StatusResponse statusResponse, int reqType) {
        view.hideProgress();
        // The backend queue-capacity text is swapped for a friendlier message. Any other display
        // text is shown as it is, and a null display text falls back to the error message.
        if (statusResponse.getDisplayText() != null) {
            if (statusResponse.getDisplayText().equals("Backend Queue Capacity Exceeded")) {
                view.showError("We apologize this service is temporarily unavailable.Please try later.");
            } else {
                view.showError(statusResponse.getDisplayText());
            }
        } else {
            view.showError(statusResponse.getErrorMessage());
        }
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int reqType) {
        view.hideProgress();
        view.onSessionExpired(statusResponse.getDisplayText());
    }

    @Override
    public void onWebRequestError(String message, int reqType) {
        view.hideProgress();
        view.showError(message);
    }

    @Override
    public void onWebRequestResponse(Object object, int reqType, String responseTime) {
        super.onWebRequestResponse(object, reqType, responseTime);
        view.hideProgress();
        switch (reqType) {
            // Rerunning changeCardPin with the saved index and PIN restarts the whole chain from
            // the card lookup.
            case 5001:
                view.hideProgress();
                EmbosserRestSpendEnquiryResponse embosserRestSpendEnquiryResponse = (EmbosserRestSpendEnquiryResponse) object;
                MyCardSdk.setEmbosserRestSpendEnquiryResponse(embosserRestSpendEnquiryResponse);
                changeCardPin(newPin, cardIndex);
                break;
            // The details are cached in both MyCardSdk and DataHelper before validation is sent,
            // so a later attempt skips this request.
            case 5006:
                GetCustomerDetailsResponse getCustomerDetailsResponse = (GetCustomerDetailsResponse) object;
                MyCardSdk.setGetCustomerDetailsResponse(getCustomerDetailsResponse);
                DataHelper.getInstance().setGetCustomerDetailsResponse(getCustomerDetailsResponse);
                requestPinValidation(getCustomerDetailsResponse);
                break;
            case 6001:
                PinChangeValidationResponse cardPinChangeResponse = (PinChangeValidationResponse) object;
                // The OTP reference number stored here is what otpValidationForCardPin sends with
                // the user's OTP.
                MyCardSdk.setRegistrationOtpRefNumber(cardPinChangeResponse.getCcPinChangeResponseBody().getValidation().getOtpRefNo());
                view.proceedToOtpVerification();
                break;
            case 6002:
                PinChangeValidationResponse resendOtp = (PinChangeValidationResponse) object;
                MyCardSdk.setRegistrationOtpRefNumber(resendOtp.getCcPinChangeResponseBody().getValidation().getOtpRefNo());
                view.resendOtpSuccessForCardPin();
                break;
            case 6003:
                view.changePinSuccess();
                break;
        }
    }

    public void otpValidationForCardPin(String otp) {
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if (error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            // The OTP must be exactly 6 characters; a null or shorter or longer entry shows the
            // same prompt and sends nothing.
            if (null == otp || otp.length() != 6) {
                view.showError("Please enter OTP.");
            } else {
                view.showProgress();
                PinChangeRequest pinChangeValidationRequest = new PinChangeRequest();
                // Card number and new PIN come from the details stored by startPinChange, and the
                // reference number comes from the 6001 or 6002 reply, so those steps must have run
                // first.
                pinChangeValidationRequest.setCardNumber(MyCardSdk.getCardPinChangeDetails().getCardNumber());
                pinChangeValidationRequest.setOtp(otp);
                pinChangeValidationRequest.setOtpRefNo(MyCardSdk.getRegistrationOtpRefNumber());
                pinChangeValidationRequest.setPin(MyCardSdk.getCardPinChangeDetails().getNewCardPin());
                callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API",
                        6003,
                        pinChangeValidationRequest.toJson(),
                        PinChangeResponse.class,
                        Request.Priority.HIGH,
                        "CCPINCHANGE_GENERATION",
                        "1.01.02",
                        true,
                        30000,
                        IConstants.sdkCode, view);
            }
        } else {
            view.genericError(error);
        }
    }

    /**
     * Reuses the stored details, so changeCardPin must have run before. startPinChange repeats the
     * SIM check and the input checks before requesting a new OTP under 6002.
     */
    public void resendOtp() {
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if (error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            CardPinChangeDetails cardPinChangeDetails = MyCardSdk.getCardPinChangeDetails();
            startPinChange(cardPinChangeDetails, 6002);
        } else {
            view.genericError(error);
        }
    }

    private void requestPinValidation(GetCustomerDetailsResponse getCustomerDetailsResponse) {
        UCICAllCardsResponse ucicAllCardsResponse = MyCardSdk.getUcicAllCardsResponse();
        // With no card list in MyCardSdk, this returns without a request or a message.
        if (ucicAllCardsResponse == null) {
            return;
        }
        view.showProgress();
        PinChangeValidationRequest pinChangeValidationRequest = new PinChangeValidationRequest();
        String cardNumberToCompare = MyCardSdk.getCardPinChangeDetails().getCardNumber();
        pinChangeValidationRequest.setCardNumber(cardNumberToCompare);
        pinChangeValidationRequest.setCardNumberField(cardNumberToCompare);
        String DOB;
        DOB = getCustomerDetailsResponse.getResponseCustomerDetailBody().getResult().getCustomerDemographics().getDateofBirth();
        // The date of birth is converted between the two date patterns passed, yyyy-MM-dd and
        // dd-MM-yy, before it is sent.
        DOB = DateUtils.getInstance().getFormattedDate(DOB, "yyyy-MM-dd", "dd-MM-yy");
        pinChangeValidationRequest.setdOB(DOB);
        String expiryStr = "";

        // Card expiry is stored as "MM/YY"
        String[] expiryDateArray = new String[2];
        // Finds the chosen card by a case-insensitive number match; the first match wins. Example:
        // an expiry of "08/27" splits into month "08" and year "27".
        for (UCICAllCardsResponse.CardArray cardArray : MyCardSdk.getUcicAllCardsResponse()
                .getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray()) {
            if (cardArray.getCardNumber().equalsIgnoreCase(cardNumberToCompare)) {
                expiryStr = cardArray.getCardExpiry();
                expiryDateArray = expiryStr.split("/");
                break;
            }
        }
        pinChangeValidationRequest.setExpMonth(expiryDateArray[0]);
        pinChangeValidationRequest.setExpYear(expiryDateArray[1]);
        // Sending under pendingRequestCode makes the reply land in case 6001 or 6002, whichever
        // step started this validation.
        callQueueWrapper("https://api.cardservice.example/Partner/Middleware/API",
                pendingRequestCode,
                pinChangeValidationRequest.toJson(),
                PinChangeValidationResponse.class,
                Request.Priority.HIGH,
                "CCPINCHANGE_VALIDATION",
                "1.01.02",
                true,
                30000,
                IConstants.sdkCode, view);
    }

}
