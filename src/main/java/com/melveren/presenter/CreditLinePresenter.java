/*
 * Runs a three-step credit line flow against the middleware: user validation (10001), on-us debit
 * (10002) and a transaction status check (10003). The first two read a card number from the cached
 * all-cards list by index and require it to be 16 characters. They also need the dashboard's CC
 * info body, which serves as a session check. A successful validation stores the OTP reference and
 * reference id in MyCardSdk. The debit later copies these into its request, so validation has to
 * succeed first. Every reply hides progress and is routed by request id in onWebRequestResponse.
 */
package com.melveren.presenter;

import com.android.volley.Request;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.DataHelper;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.creditline.CLOnusDebitRequest;
import com.melveren.models.request.creditline.CLTranCheckRequest;
import com.melveren.models.request.creditline.CLValidateUserRequest;
import com.melveren.models.response.creditline.CLOnusDebitResponse;
import com.melveren.models.response.creditline.CLTranCheckResponse;
import com.melveren.models.response.creditline.CLValidateUserResponse;
import com.melveren.utils.constants.IConstants;
import com.melveren.view.CreditLineView;
import com.melveren.webservice.network.StatusResponse;

public class CreditLinePresenter extends BasePresenter {

    private CreditLineView view;

    public CreditLinePresenter(CreditLineView creditLineView) {
        this.view = creditLineView;
    }

    public void creditLineValidateUser(int cardIndex, String amount, String authType, String partnerID) {
        // The card is read before the SIM check, so this lookup runs even when the connection
        // check then fails.
        String card= DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(cardIndex).getCardNumber().toString().trim();
        IConstants.GenericError connectionStatus = SdkHelper.getInstance().validateSimConnection();
        if (connectionStatus == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            // The length is checked after trimming, so " 1234567812345678 " passes, while a 15- or
            // 19-digit number shows "Invalid card number" without sending anything.
            if (card != null && card.length() == 16) {
                // A missing CC info body in the dashboard response is treated as an invalid or
                // expired session.
                if (MyCardSdk.getDashboardResponse().getResponsegetCCInfoDMBody() != null) {
                    CLValidateUserRequest creditLineValidateRequest = new CLValidateUserRequest();
                    creditLineValidateRequest.setAmount(amount);
                    // Each auth type sends exactly one identifier and blanks the rest. "1" sends
                    // the customer number, "2" sends mobile number plus card end digits, and "3"
                    // sends the full card. Any other value sets none of these fields and no auth
                    // flag.
                    switch (authType) {
                        case "1":
                            creditLineValidateRequest.setCustomerNo(MyCardSdk.getGetCustomerDetailsResponse().getResponseCustomerDetailBody().getResult().getCustomerDemographics().getCustomerNumber());
                            creditLineValidateRequest.setMobileNo("");
                            creditLineValidateRequest.setCardEndDigits("");
                            creditLineValidateRequest.setCardNo("");
                            creditLineValidateRequest.setAuthFlag("1");
                            break;
                        case "2":
                            creditLineValidateRequest.setCustomerNo("");
                            creditLineValidateRequest.setMobileNo(MyCardSdk.getGetCustomerDetailsResponse().getResponseCustomerDetailBody().getResult().getCustomerDemographics().getCustomerMobileNumber());
                            // This takes the last four characters, so "1234567812345678" gives
                            // "5678".
                            creditLineValidateRequest.setCardEndDigits(card.substring(card.length() - 4));
                            creditLineValidateRequest.setCardNo("");
                            creditLineValidateRequest.setAuthFlag("2");
                            break;
                        case "3":
                            creditLineValidateRequest.setCustomerNo("");
                            creditLineValidateRequest.setMobileNo("");
                            creditLineValidateRequest.setCardEndDigits("");
                            creditLineValidateRequest.setCardNo(card);
                            creditLineValidateRequest.setAuthFlag("3");
                            break;
                    }
                    creditLineValidateRequest.setPartnerId(partnerID);
                    // Progress is shown only when a request is actually sent, so the error
                    // branches here have nothing to hide.
                    view.showProgress();
                    callQueueWrapper("https://middleware.example/Partner/Middleware/API", 10001, creditLineValidateRequest.toJson(),
                            CLValidateUserResponse.class, Request.Priority.HIGH, "CC_POD_userVal", "1.01.02",
                            true, 30000, IConstants.sdkCode, view);
                } else {
                    view.showError("Invalid Session / No Record Found..!");
                }
            } else {
                view.showError("Invalid card number");
            }
        } else {
            view.genericError(connectionStatus);
        }
    }

    /**
     * The caller builds the debit request. This method only adds the OTP reference and reference
     * id saved by a successful validation, and uses cardIndex just for the card length check.
     */
    public void creditLineOnusDebit(int cardIndex,CLOnusDebitRequest  creditLineOnusDebitRequest){
        String card= DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(cardIndex).getCardNumber().toString().trim();
        IConstants.GenericError connectionStatus = SdkHelper.getInstance().validateSimConnection();
        if (connectionStatus == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            if (card != null && card.length() == 16) {
                if (MyCardSdk.getDashboardResponse().getResponsegetCCInfoDMBody() != null) {
                    creditLineOnusDebitRequest.setOtpReferenceNo(MyCardSdk.getCreditLineOtpRefNumber());
                    creditLineOnusDebitRequest.setReferenceId(MyCardSdk.getCreditLineReferenceId());
                    view.showProgress();
                    callQueueWrapper("https://middleware.example/Partner/Middleware/API", 10002, creditLineOnusDebitRequest.toJson(),
                            CLOnusDebitResponse.class, Request.Priority.HIGH, "CC_POD_Debit", "1.01.02",
                            true, 30000, IConstants.sdkCode, view);
                } else {
                    view.showError("Invalid Session / No Record Found..!");
                }
            } else {
                view.showError("Invalid card number");
            }
        } else {
            view.genericError(connectionStatus);
        }
    }

    /**
     * Unlike the other two calls, this one skips the SIM and card checks and relies on the session
     * check alone.
     */
    public void creditLineOnusTransCheck(String refId){
        if (MyCardSdk.getDashboardResponse().getResponsegetCCInfoDMBody() != null) {
            view.showProgress();
            CLTranCheckRequest  creditLineCheckRequest=new CLTranCheckRequest();
            creditLineCheckRequest.setRefId(refId);
            callQueueWrapper("https://middleware.example/Partner/Middleware/API", 10003, creditLineCheckRequest.toJson(),
                    CLTranCheckResponse.class, Request.Priority.HIGH, "CC_POD_TranStatus", "1.01.02",
                    true, 30000, IConstants.sdkCode, view);
        } else {
            view.showError("Invalid Session / No Record Found..!");
        }
    }

    @Override
    public void deliverSSLError(String message, int requestType) {
        super.deliverSSLError(message, requestType);
        view.hideProgress();
        view.onSSLPinningFailed();
    }

    @Override
    public void onError(StatusResponse baseResponse, int requestId) {
        super.onError(baseResponse, requestId);
        view.hideProgress();
        // The comparison is exact and case-sensitive. Only this backend text is replaced with the
        // friendlier message; any other text is shown as is.
        if(baseResponse.getDisplayText().equals("Backend Queue Capacity Exceeded")){
            view.showError("We apologize this service is temporarily unavailable.Please try later.");
        }else {
            view.showError(baseResponse.getDisplayText());
        }
    }

    @Override
    public void onSessionExpired(StatusResponse statusResponse, int requestId) {
        super.onSessionExpired(statusResponse, requestId);
        view.hideProgress();
        view.showError(statusResponse.getDisplayText());

    }

    @Override
    public void onWebRequestError(String errorMessage, int requestId) {
        super.onWebRequestError(errorMessage, requestId);
        view.hideProgress();
        view.showError(errorMessage);

    }

    @Override
    public void onWebRequestResponse(Object responseBody, int requestId, String responseTime) {
        // The base class handles the reply first, before progress is hidden and the reply is
        // routed.
        super.onWebRequestResponse(responseBody, requestId, responseTime);
        view.hideProgress();
        switch (requestId) {
            case 10001:
                CLValidateUserResponse creditLineValidateResponse = (CLValidateUserResponse) responseBody;
                // These two values are what creditLineOnusDebit later sends, so they must be
                // stored before the view moves to the debit step.
                MyCardSdk.setCreditLineOtpRefNumber(creditLineValidateResponse.getCreditLineValidateUserResponseBody().getOtpReferenceNo());
                MyCardSdk.setCreditLineReferenceId(creditLineValidateResponse.getCreditLineValidateUserResponseBody().getRefId());
                view.validateUserSuccess();
                break;
            case 10002:
               // The debit reply body is not read; the view gets the reference id stored during
               // validation.
               view.validateOnusDebitSuccess(MyCardSdk.getCreditLineReferenceId());
                break;
            case 10003:
                CLTranCheckResponse  creditLineOnusTransCheckResponse = (CLTranCheckResponse ) responseBody;
                // The whole status response goes to the view, which decides how to show the
                // transaction state.
                view.validateTransactionCheckSuccess(creditLineOnusTransCheckResponse);
                break;
        }
    }
}
