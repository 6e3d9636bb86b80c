/*
 * Drives a card-control screen. It loads a card's balance and spend-restriction settings, turns
 * them into a CardManageOption for the view, and sends changes to per-channel on/off switches and
 * amounts, some of which require an OTP round trip. Every network call goes through
 * callQueueWrapper with a numeric request code, and onWebRequestResponse, onError and
 * onWebRequestError switch on that code to either continue the chain or report to the view.
 * Between calls the steps share the fields below and responses cached through MyCardSdk and
 * DataHelper: balance, enquiry, customer details, OTP generation and a pending limit request.
 * Order matters: getCardSwitchStatus runs 7003 then 7004, setCardSwitch (7006) must succeed before
 * validateCardSwitch (7007), and a switch change that turns a channel off runs customer details
 * (5006), OTP generation (5004) and OTP validation (5005) before the final 5002 request.
 */
package com.melveren.presenter;

import android.text.TextUtils;

import com.android.volley.Request;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.DataHelper;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.GetBalanceRequest;
import com.melveren.models.request.cardcontrol.EmbosserRestSpendEnquiryRequest;
import com.melveren.models.request.cardcontrol.EmbosserRestSpendUpdateRequestNew;
import com.melveren.models.request.cardcontrol.GetCustomerDetailsRequest;
import com.melveren.models.request.cardcontrol.OTPGenerationPlainRequest;
import com.melveren.models.request.cardcontrol.OTPGenerationRequest;
import com.melveren.models.request.cardcontrol.OTPValidationRequest;
import com.melveren.models.request.cardcontrol.SetCardLimitPlainRequest;
import com.melveren.models.request.cardcontrol.SetCardLimitRequest;
import com.melveren.models.response.CardManageOption;
import com.melveren.models.response.GetBalanceResponse;
import com.melveren.models.response.cardcontrol.CardSwitchStatus;
import com.melveren.models.response.cardcontrol.EmbosserEnquiryResponse;
import com.melveren.models.response.cardcontrol.EmbosserRestSpendEnquiryResponse;
import com.melveren.models.response.cardcontrol.EmbosserRestSpendUpdateResponseNew;
import com.melveren.models.response.cardcontrol.GetCustomerDetailsResponse;
import com.melveren.models.response.cardcontrol.OTPGenerationResponse;
import com.melveren.models.response.cardcontrol.OTPValidationResponse;
import com.melveren.models.response.cardcontrol.SetCardLimitResponse;
import com.melveren.models.response.dashboard.DashboardResponse;
import com.melveren.models.response.dashboard.UCICAllCardsResponse;
import com.melveren.utils.constants.IConstants;
import com.melveren.view.CardControlView;
import com.melveren.webservice.network.StatusResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public entry point sends one request, and the rest of that action runs in
 * onWebRequestResponse when the response with the matching code arrives. The steps of one action
 * are therefore spread over several methods, and they rely on the fields below keeping their
 * values between calls.
 */
public class CardControlPresenter extends BasePresenter {

    /**
     * Receives every progress, success and error callback. Most methods call it without a null
     * check, so it must stay non-null for as long as requests from this presenter can complete.
     */
    private CardControlView view;
    /**
     * Last status handed to applyCardSwitch. When an enquiry fetched with 5008 or 5009 returns,
     * applyCardSwitch runs again with this value, so it is assigned before either fetch is sent.
     */
    private CardSwitchStatus switchStatus;
    /**
     * Position of the selected card in DataHelper's card list. It is set by getCardSwitchStatus
     * and startCardSwitch, and read later by onBalanceFetched and by the 5007 branch, after the
     * call that set it has already returned.
     */
    private int cardIndex = 0;
    /**
     * Requested direction for startCardSwitch. It is kept so the 5007 branch can resume the same
     * on or off change once the enquiry arrives.
     */
    private boolean switchOn = true;
    /**
     * One instance is reused for every enquiry. populateCardManageOptions only overwrites what it
     * finds in the response, so a restriction code outside "0" to "3", or a missing
     * spendLimitFields, leaves the previous card's values in place.
     */
    private CardManageOption cardManageOption = new CardManageOption();

    /**
     * Only the view is set here, so cardIndex starts at 0 and switchOn starts at true until a call
     * changes them.
     */
    public CardControlPresenter(CardControlView view)
    {
        this.view = view;
    }

    /**
     * Routes each successful response by the code it was sent with. Most branches either finish an
     * action on the view or send the next request in a chain, so changing a code means changing
     * both the sender and its branch here.
     */
    @Override
    public void onWebRequestResponse(Object data, int requestCode, String responseTime) {
        super.onWebRequestResponse(data, requestCode, responseTime);

        switch (requestCode)
        {
            // Final step of a switch change sent by sendSetCardLimit with 5002. It arrives either
            // directly from submitCardLimitUpdate or from submitCardLimit, or after OTP validation
            // through the 5005 branch.
            case 5002:
                view.hideProgress();
                view.onSwitchChangeSuccess();
                //we need to get limit data fresh everytime
                MyCardSdk.setEmbosserEnquiryResponse(null);
                break;
            // Response to a limit change that carries the user's credit and cash limits from
            // submitCardLimitUpdate. The cached enquiry is dropped here too, so the next switch or
            // limit action fetches it again.
            case 5003:
                view.hideProgress();
                view.setCardLimitSuccess();
                MyCardSdk.setEmbosserEnquiryResponse(null);
                break;
            // The stored generation response supplies the OTP key that otpValidationForCardControl
            // sends as its request id. It must therefore be saved before the OTP screen lets the
            // user submit a code.
            case 5004:
                OTPGenerationResponse otpGenerationResponse = (OTPGenerationResponse)data;
                MyCardSdk.setOtpGenerationResponse(otpGenerationResponse);
                view.hideProgress();
                view.showOTPScreen();
                break;
            // After OTP validation succeeds, this branch rebuilds the pending change as a
            // SetCardLimitRequest, copying it field by field, and sends it with 5002 so the 5002
            // branch finishes the switch.
            case 5005:
                // Precondition: submitCardLimitUpdate or submitCardLimit must have stored a
                // pending plain request through MyCardSdk before the OTP was requested.
                SetCardLimitPlainRequest setCardLimitRequest = MyCardSdk.getSetCardLimitRequest();
                SetCardLimitRequest request = new SetCardLimitRequest();
                request.setCardNo(setCardLimitRequest.getCardNo());
                request.setCreditLimit(setCardLimitRequest.getCreditLimit());
                request.setCashLimit(setCardLimitRequest.getCashLimit());
                request.setFrequency(setCardLimitRequest.getFrequency());
                request.setEcomRestInd(setCardLimitRequest.getEcomRestInd());
                request.setPosRestFlag(setCardLimitRequest.getPosRestFlag());
                request.setAtmRestFlag(setCardLimitRequest.getAtmRestFlag());
                request.setMotoRestFlag(setCardLimitRequest.getMotoRestFlag());
                request.setiNTERNATIONALONOFFFLAG(setCardLimitRequest.getiNTERNATIONALONOFFFLAG());
                request.setpOSONOFFFLAG(setCardLimitRequest.getpOSONOFFFLAG());
                request.setoNLINEONOFFFLAG(setCardLimitRequest.getoNLINEONOFFFLAG());
                request.setaTMONOFFFLAG(setCardLimitRequest.getaTMONOFFFLAG());
                request.setUpdateFlag(setCardLimitRequest.getUpdateFlag());
                // Reuses code 5002, so success and failure are reported exactly like a switch
                // change sent without OTP.
                sendSetCardLimit(request, 5002);
                break;
            case 5006:
                // Caches the details and requests the OTP. getCustomerDetails reuses them on a later
                // call for the same card.
                MyCardSdk.setGetCustomerDetailsResponse((GetCustomerDetailsResponse)data);
                requestOtpForCustomer((GetCustomerDetailsResponse)data);
                break;
            // Enquiry fetched by startCardSwitch. It is cached first, then startCardSwitch runs
            // again with the saved cardIndex and switchOn, and checks the cached enquiry's card
            // against the selected card before submitting.
            case 5007:
                MyCardSdk.setEmbosserEnquiryResponse((EmbosserEnquiryResponse)data);
                startCardSwitch(cardIndex, switchOn);
                break;
            // Enquiry fetched for the isBfl-false branch of applyCardSwitch. It is cached and
            // applyCardSwitch re-runs with the stored switchStatus and card index 0.
            case 5008:
                MyCardSdk.setEmbosserEnquiryResponse((EmbosserEnquiryResponse)data);
                applyCardSwitch(switchStatus, false, 0);
                break;
            // Same as 5008, but resumes the isBfl branch, which validates the user's credit and
            // cash limits and sends them.
            case 5009:
                MyCardSdk.setEmbosserEnquiryResponse((EmbosserEnquiryResponse)data);
                applyCardSwitch(switchStatus, true, 0);
                break;
            // Balance fetched by getBalance. onBalanceFetched caches it and requests the spend
            // enquiry for the card at cardIndex.
            case 7003:
                onBalanceFetched((GetBalanceResponse)data);
                break;
            // Last step of getCardSwitchStatus, in which the enquiry becomes toggles and amounts
            // for the view.
            case 7004:
                populateCardManageOptions((EmbosserRestSpendEnquiryResponse)data);
                break;
            // Resent OTP from requestCardLimitOtp. Replacing the stored generation response means
            // a later validation sends the new OTP key.
            case 50010:
                MyCardSdk.setOtpGenerationResponse((OTPGenerationResponse)data);
                view.hideProgress();
                view.resendOTPSuccess();
                break;
            // Response to setCardSwitch's first update, which was sent with OtpFlag "Y". Its OTP
            // key is kept so validateCardSwitch can send it back together with the code the user
            // enters.
            case 7006:
                view.hideProgress();
                EmbosserRestSpendUpdateResponseNew embosserRestSpendUpdateResponse = (EmbosserRestSpendUpdateResponseNew) data;
                // Read back by validateCardSwitch as the OtpKey of the second update request.
                MyCardSdk.setRegistrationOtpRefNumber(embosserRestSpendUpdateResponse.getEmbosserRestSpendUpdateResponseBody().getOtpKey());
                if (view != null) {
                    view.showOtpScreen();
                    view.onSetCardLimitSuccess(embosserRestSpendUpdateResponse);
                }

                break;
            // Response to validateCardSwitch's second update. The stored OTP key is replaced, and
            // both cached enquiries are cleared so the next load reads the card's settings from
            // the server again.
            case 7007:
                EmbosserRestSpendUpdateResponseNew embosserRestSpendUpdateResponse1 = (EmbosserRestSpendUpdateResponseNew) data;
                MyCardSdk.setRegistrationOtpRefNumber(embosserRestSpendUpdateResponse1.getEmbosserRestSpendUpdateResponseBody().getOtpKey());
                MyCardSdk.setEmbosserRestSpendEnquiryResponse(null);
                MyCardSdk.setEmbosserEnquiryResponse(null);
                if(view!=null)
                    view.onUpdateSetCardLimitSuccess( embosserRestSpendUpdateResponse1.getEmbosserRestSpendUpdateResponseBody().getStatusMessage());
                break;
            default:
                break;
        }


    }

    /**
     * Failure reported by the server with a StatusResponse. Progress is hidden for every code
     * before the code is mapped to a view message.
     */
    @Override
    public void onError(StatusResponse data, int requestCode) {
        super.onError(data, requestCode);
        view.hideProgress();

        // Codes 5002, 5003 and 7004 give CARD_SWITCH_STATUS_FAIL, and 7006 and 7003 share one
        // message path. The default branch covers 5004, 5006 to 5009, 50010 and 7007.
        switch (requestCode)
        {
            // A failed validation reports OTP_VALIDATION_FAILED. Nothing here clears the pending
            // limit request stored through MyCardSdk.
            case 5005:
                view.cardControlError(IConstants.CardControlError.OTP_VALIDATION_FAILED);
                break;
            case 5002:
            case 5003:
                view.cardControlError(IConstants.CardControlError.CARD_SWITCH_STATUS_FAIL);
                break;
            case 7006:
            case 7003:
                // One backend display text is replaced by a fixed apology, and any other text is
                // shown as received. The comparison is exact, so a text that differs in case or
                // spacing is shown raw.
                if(data.getDisplayText().equals("Backend Queue Capacity Exceeded"))
                {
                    view.showError("We apologize this service is temporarily unavailable.Please try later.");
                }
                else view.showError(data.getDisplayText());
                break;
            case 7004:
                view.cardControlError(IConstants.CardControlError.CARD_SWITCH_STATUS_FAIL);
                break;
            // Applies the same apology substitution as the 7006 and 7003 case.
            default:
                if(data.getDisplayText().equals("Backend Queue Capacity Exceeded"))
                {
                    view.showError("We apologize this service is temporarily unavailable.Please try later.");
                }
                else view.showError(data.getDisplayText());
                break;
        }


    }

    /**
     * Failure that carries only a message string. The mapping matches onError, except that the
     * default branch shows the raw message without the apology substitution.
     */
    @Override
    public void onWebRequestError(String errorMessage, int requestCode) {
        super.onWebRequestError(errorMessage, requestCode);
        view.hideProgress();

        switch (requestCode)
        {
            case 5005:
                view.cardControlError(IConstants.CardControlError.OTP_VALIDATION_FAILED);
                break;
            case 5002:
            case 5003:
            case 7004:
                view.cardControlError(IConstants.CardControlError.CARD_SWITCH_STATUS_FAIL);
                break;
            case 7006:
            case 7003:
                if(errorMessage.equals("Backend Queue Capacity Exceeded"))
                {
                    view.showError("We apologize this service is temporarily unavailable.Please try later.");
                }
                else view.showError(errorMessage);
                break;
            default:
                view.showError(errorMessage);
                break;
        }
    }

    /**
     * Certificate pinning failure. Only the view's onSSLPinningFailed is called, and progress is
     * not hidden in this callback, unlike the other error callbacks.
     */
    @Override
    public void deliverSSLError(String errorType, int requestCode) {
        super.deliverSSLError(errorType, requestCode);
        view.onSSLPinningFailed();
    }

    /**
     * Hides progress and passes the server's display text to the view; no request is retried.
     */
    @Override
    public void onSessionExpired(StatusResponse data, int requestCode) {
        super.onSessionExpired(data, requestCode);
        view.hideProgress();
        view.onSessionExpired(data.getDisplayText());
    }

    /**
     * Validates the entered OTP. It checks the SIM connection and that the code has 6 characters,
     * then sends VALOTP with 5005, using the OTP key from the last generation response as the
     * request id. On success the 5005 branch sends the stored pending change.
     */
    public void otpValidationForCardControl(final String otp)
    {
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if(error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {

            // Only the length is checked, not whether the characters are digits, so "12ab56"
            // passes this check.
            if (otp.length() != 6) {
                view.cardControlError(IConstants.CardControlError.INVALID_OTP_LENGTH);
            } else {
                GetCustomerDetailsResponse customerDetailsResponse = MyCardSdk.getGetCustomerDetailsResponse();
                EmbosserEnquiryResponse embosserEnquiryResponse = MyCardSdk.getEmbosserEnquiryResponse();
                // If either cached response is missing, nothing is sent and no error is shown.
                if (customerDetailsResponse != null && embosserEnquiryResponse != null) {
                    OTPValidationRequest otpValidationRequest = new OTPValidationRequest();
                    String cardNumber = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD();
                    // The channel id comes from the portfolio of the card in MyCardSdk's card list
                    // whose number matches the enquiry's card, ignoring case. "BFL" gives
                    // "BFLUPDTE" and any other portfolio gives "RBLUPDTE". With no matching card
                    // the channel id is left unset.
                    for(UCICAllCardsResponse.CardArray cardArray : MyCardSdk.getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray())
                    {
                        if(cardArray.getCardNumber().equalsIgnoreCase(cardNumber)) {
                            if(cardArray.getPortfolio().equalsIgnoreCase("BFL")) {
                                otpValidationRequest.setChannelId("BFLUPDTE");
                            } else {
                                otpValidationRequest.setChannelId("RBLUPDTE");
                            }
                            break;
                        }
                    }
                    // Precondition: the 5004 or 50010 branch must already have stored a generation
                    // response, because its key is sent as the request id here.
                    otpValidationRequest.setRequestId(MyCardSdk.getOtpGenerationResponse().getoTPGenerationResponseBody().getOtpKey());
                    otpValidationRequest.setOtp(otp);
                    if (view != null) {
                        view.showProgress();
                        // The request is sent only when the view is present; otherwise the method
                        // returns without sending.
                        callQueueWrapper("https://api.bank.example/Partner/Middleware/API", 5005, otpValidationRequest.toJson(), OTPValidationResponse.class, Request.Priority.HIGH, "VALOTP", "1.01.02", true, 30000, IConstants.sdkCode, view);
                    }
                }
            }
        }
        else
        {
            view.genericError(error);
        }

    }

    /**
     * First step of the OTP-based limit update. It checks the amounts in the caller's
     * CardManageOption against the cached balance limits; if all fit, it sends an update with
     * OtpFlag "Y" and empty OTP fields under 7006. That branch keeps the returned OTP key and
     * opens the OTP screen. The parameter hides the field of the same name, so every read here
     * uses the caller's object.
     */
    public void setCardSwitch(final int index, final CardManageOption cardManageOption) {

        // Customer details come from DataHelper rather than from the response getCustomerDetails
        // caches through MyCardSdk. They are read only after the balance check below has passed.
        GetCustomerDetailsResponse customerDetailsResponse = DataHelper.getInstance().getCustomerDetailsResponse();
        GetBalanceResponse getBalanceResponse = MyCardSdk.getGetBalanceResponse();
        float crlim = 0.0f;
        float cashCrlim = 0.0f;
        // An empty limit string counts as 0, so any positive amount then fails the checks below. A
        // non-numeric string makes Float.parseFloat throw.
        if (getBalanceResponse != null) {
            if (!TextUtils.isEmpty(getBalanceResponse.getGetBalanceInqResponseBody().getCashCrlim()))
                cashCrlim = Float.parseFloat(getBalanceResponse.getGetBalanceInqResponseBody().getCashCrlim());
            else
                cashCrlim = 0.0f;

            if (!TextUtils.isEmpty(getBalanceResponse.getGetBalanceInqResponseBody().getCrlim()))
                crlim = Float.parseFloat(getBalanceResponse.getGetBalanceInqResponseBody().getCrlim());
            else
                crlim = 0.0f;
        } else {
            // Without a cached balance nothing is validated or sent. Control goes to
            // getCustomerDetails instead, which requests an OTP, fetches customer details, or does
            // nothing when no enquiry is cached.
            getCustomerDetails();
            return;
        }
        String updatedMobileNumber = customerDetailsResponse.getResponseCustomerDetailBody().getResult().getCustomerDemographics().getCustomerMobileNumber();
        String updatedEmailId = customerDetailsResponse.getResponseCustomerDetailBody().getResult().getCustomerDemographics().getCustomerEmailID();

        // Three checks share one message: the total limit against crlim, both cash amounts against
        // cashCrlim, then every other per-channel amount against crlim. Example: crlim 100000,
        // cashCrlim 20000, availableLimit 90000 and domestic cash 25000. The first check passes
        // (100000 is not below 90000), the second fails (20000 < 25000), so the error shows and no
        // request is sent.
        if ((crlim < cardManageOption.getAvailableLimit())) {
            view.showError("Please Enter Amount Below Your Max Limit");
        } else if ((cashCrlim < cardManageOption.getDomesticCashWithdrawalAmt()) || (cashCrlim < cardManageOption.getInternationalCashWithdrawalAmt())) {
            view.showError("Please Enter Amount Below Your Max Limit");

        } else if ((crlim < cardManageOption.getDomesticContactlessTransactionAmt()) || (crlim < cardManageOption.getDomesticMOTOAmt() ||
                (crlim < cardManageOption.getDomesticPOSTransactionAmt()) || (crlim < cardManageOption.getDomesticOnlineTransactionAmt())
                || (crlim < cardManageOption.getInternationalMOTOAmt()) || (crlim < cardManageOption.getInternationalPOSTransactionAmt())
                || (crlim < cardManageOption.getInternationalOnlineTransactionAmt())) || (crlim < cardManageOption.getInternationalContactlessTransactionAmt())) {
            view.showError("Please Enter Amount Below Your Max Limit");

        } else {
            // The card number comes from DataHelper's list at index, but the channel lookup below
            // reads MyCardSdk's list. The OTP channel is set only if the second list holds the
            // same number.
            String cardNumber = DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(index).getCardNumber();
            EmbosserRestSpendUpdateRequestNew embosserRestSpendUpdateRequest = new EmbosserRestSpendUpdateRequestNew();
            // Org, source id and frequency are fixed literals. validateCardSwitch sends the same
            // ones, so both requests in the pair carry identical fixed fields.
            embosserRestSpendUpdateRequest.setOrg("747");
            embosserRestSpendUpdateRequest.setSourceId("MYC");
            embosserRestSpendUpdateRequest.setCardNo(cardNumber);
            // Each channel's domestic and international toggles collapse into one code through
            // getRestrictionValue, the reverse of the decoding in populateCardManageOptions. For
            // example, domestic POS off and international POS on gives "2".
            embosserRestSpendUpdateRequest.setPosRestrictFlag(getRestrictionValue(cardManageOption.isDomesticPOSTransaction(), cardManageOption.isInternationalPOSTransaction()));
            embosserRestSpendUpdateRequest.setAtmRestrictFlag(getRestrictionValue(cardManageOption.isDomesticCashWithdrawal(), cardManageOption.isInternationalCashWithdrawal()));
            embosserRestSpendUpdateRequest.setEcommRestrictFlag(getRestrictionValue(cardManageOption.isDomesticOnlineTransaction(), cardManageOption.isInternationalOnlineTransaction()));
            embosserRestSpendUpdateRequest.setMotoRestrictFlag(getRestrictionValue(cardManageOption.isDomesticMOTO(), cardManageOption.isInternationalMOTO()));
            embosserRestSpendUpdateRequest.setCtlsRestrictFlag(getRestrictionValue(cardManageOption.isDomesticContactlessTransaction(), cardManageOption.isInternationalContactlessTransaction()));
            // Amounts are sent as String.valueOf of doubles, so an amount of 50000 goes out as
            // "50000.0".
            embosserRestSpendUpdateRequest.setAuthTotalTxnAmt(String.valueOf(cardManageOption.getAvailableLimit()));
            // The overseas restriction is taken from MyCardSdk, not from any toggle in
            // cardManageOption.
            embosserRestSpendUpdateRequest.setOvrsRestriction(MyCardSdk.getOvrsRestriction());
            embosserRestSpendUpdateRequest.setEcommAmt(String.valueOf(cardManageOption.getDomesticOnlineTransactionAmt()));
            embosserRestSpendUpdateRequest.setAuthRtlAmt(String.valueOf(cardManageOption.getDomesticPOSTransactionAmt()));
            embosserRestSpendUpdateRequest.setCtlsAmt(String.valueOf(cardManageOption.getDomesticContactlessTransactionAmt()));
            embosserRestSpendUpdateRequest.setAuthAtmCashAmt(String.valueOf(cardManageOption.getDomesticCashWithdrawalAmt()));
            embosserRestSpendUpdateRequest.setMotoAmt(String.valueOf(cardManageOption.getDomesticMOTOAmt()));
            embosserRestSpendUpdateRequest.setIntEcomAmt(String.valueOf(cardManageOption.getInternationalOnlineTransactionAmt()));
            embosserRestSpendUpdateRequest.setIntRtlPurchAmt(String.valueOf(cardManageOption.getInternationalPOSTransactionAmt()));
            embosserRestSpendUpdateRequest.setIntCtlsAmt(String.valueOf(cardManageOption.getInternationalContactlessTransactionAmt()));
            embosserRestSpendUpdateRequest.setIntAtmCashAmt(String.valueOf(cardManageOption.getInternationalCashWithdrawalAmt()));
            embosserRestSpendUpdateRequest.setIntMotoAmt(String.valueOf(cardManageOption.getInternationalMOTOAmt()));
            embosserRestSpendUpdateRequest.setAuthAtmOtcRtlFreq("2");
            embosserRestSpendUpdateRequest.setMobileNumber(updatedMobileNumber);
            embosserRestSpendUpdateRequest.setEmailId(updatedEmailId);
            // First request of the pair, with OtpFlag "Y" and empty key and value. The key
            // returned in the 7006 response is the one validateCardSwitch later sends with the
            // user's OTP.
            embosserRestSpendUpdateRequest.setOtpKey("");
            embosserRestSpendUpdateRequest.setOtpFlag("Y");
            embosserRestSpendUpdateRequest.setOtpValue("");
            
            // Same portfolio-to-channel lookup as in otpValidationForCardControl; here it sets the
            // update's OTP channel, which stays unset when no card matches.
            for(UCICAllCardsResponse.CardArray cardArray : MyCardSdk.getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray())
            {
                if(cardArray.getCardNumber().equalsIgnoreCase(cardNumber)) {
                    if(cardArray.getPortfolio().equalsIgnoreCase("BFL")) {
                        embosserRestSpendUpdateRequest.setoTPChannelId("BFLUPDTE");
                    } else {
                        embosserRestSpendUpdateRequest.setoTPChannelId("RBLUPDTE");
                    }
                    break;
                }
            }
            
            
            setCardLimitNew(embosserRestSpendUpdateRequest.toJson());
        }
    }


    /**
     * Public so a caller can send already-built JSON. It shows progress and sends under 7006,
     * whose success branch opens the OTP screen.
     */
    public void setCardLimitNew(String requestData) {
        view.showProgress();
        callQueueWrapper("https://api.bank.example/Partner/Middleware/API", 7006, requestData, EmbosserRestSpendUpdateResponseNew.class, Request.Priority.HIGH, "EMBOSSERRESTSPENDUPDATE_NODEJS", "1.01.02", true, 30000, IConstants.sdkCode, view);
    }

    /**
     * Second step of the OTP-based update. It runs the same checks and builds the same payload as
     * setCardSwitch, but with OtpFlag "N", the key kept from the 7006 response, and the OTP from
     * cardManageOption.getOtp(). The 7007 branch then clears cached enquiries and passes the
     * status message to the view.
     */
    public void validateCardSwitch(final int index, final CardManageOption cardManageOption) {

        GetCustomerDetailsResponse customerDetailsResponse = DataHelper.getInstance().getCustomerDetailsResponse();
        GetBalanceResponse getBalanceResponse = MyCardSdk.getGetBalanceResponse();
        float crlim = 0.0f;
        float cashCrlim = 0.0f;
        if (getBalanceResponse != null) {
            if (!TextUtils.isEmpty(getBalanceResponse.getGetBalanceInqResponseBody().getCashCrlim()))
                cashCrlim = Float.parseFloat(getBalanceResponse.getGetBalanceInqResponseBody().getCashCrlim());
            else
                cashCrlim = 0.0f;

            if (!TextUtils.isEmpty(getBalanceResponse.getGetBalanceInqResponseBody().getCrlim()))
                crlim = Float.parseFloat(getBalanceResponse.getGetBalanceInqResponseBody().getCrlim());
            else
                crlim = 0.0f;
        } else {
            getCustomerDetails();
            return;
        }
        String updatedMobileNumber = customerDetailsResponse.getResponseCustomerDetailBody().getResult().getCustomerDemographics().getCustomerMobileNumber();
        String updatedEmailId = customerDetailsResponse.getResponseCustomerDetailBody().getResult().getCustomerDemographics().getCustomerEmailID();

        // The checks run again because this request sends whatever the given CardManageOption
        // holds now, not the values sent with 7006.
        if ((crlim < cardManageOption.getAvailableLimit())) {
            view.showError("Please Enter Amount Below Your Max Limit");
        } else if ((cashCrlim < cardManageOption.getDomesticCashWithdrawalAmt()) || (cashCrlim < cardManageOption.getInternationalCashWithdrawalAmt())) {
            view.showError("Please Enter Amount Below Your Max Limit");

        } else if ((crlim < cardManageOption.getDomesticContactlessTransactionAmt()) || (crlim < cardManageOption.getDomesticMOTOAmt() ||
                (crlim < cardManageOption.getDomesticPOSTransactionAmt()) || (crlim < cardManageOption.getDomesticOnlineTransactionAmt())
                || (crlim < cardManageOption.getInternationalMOTOAmt()) || (crlim < cardManageOption.getInternationalPOSTransactionAmt())
                || (crlim < cardManageOption.getInternationalOnlineTransactionAmt())) || (crlim < cardManageOption.getInternationalContactlessTransactionAmt())) {
            view.showError("Please Enter Amount Below Your Max Limit");

        } else {
            String cardNumber = DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(index).getCardNumber();
            EmbosserRestSpendUpdateRequestNew embosserRestSpendUpdateRequest = new EmbosserRestSpendUpdateRequestNew();
            embosserRestSpendUpdateRequest.setOrg("747");
            embosserRestSpendUpdateRequest.setSourceId("MYC");
            embosserRestSpendUpdateRequest.setCardNo(cardNumber);
            embosserRestSpendUpdateRequest.setPosRestrictFlag(getRestrictionValue(cardManageOption.isDomesticPOSTransaction(), cardManageOption.isInternationalPOSTransaction()));
            embosserRestSpendUpdateRequest.setAtmRestrictFlag(getRestrictionValue(cardManageOption.isDomesticCashWithdrawal(), cardManageOption.isInternationalCashWithdrawal()));
            embosserRestSpendUpdateRequest.setEcommRestrictFlag(getRestrictionValue(cardManageOption.isDomesticOnlineTransaction(), cardManageOption.isInternationalOnlineTransaction()));
            embosserRestSpendUpdateRequest.setMotoRestrictFlag(getRestrictionValue(cardManageOption.isDomesticMOTO(), cardManageOption.isInternationalMOTO()));
            embosserRestSpendUpdateRequest.setCtlsRestrictFlag(getRestrictionValue(cardManageOption.isDomesticContactlessTransaction(), cardManageOption.isInternationalContactlessTransaction()));
            embosserRestSpendUpdateRequest.setAuthTotalTxnAmt(String.valueOf(cardManageOption.getAvailableLimit()));
            embosserRestSpendUpdateRequest.setOvrsRestriction(MyCardSdk.getOvrsRestriction());
            embosserRestSpendUpdateRequest.setEcommAmt(String.valueOf(cardManageOption.getDomesticOnlineTransactionAmt()));
            embosserRestSpendUpdateRequest.setAuthRtlAmt(String.valueOf(cardManageOption.getDomesticPOSTransactionAmt()));
            embosserRestSpendUpdateRequest.setCtlsAmt(String.valueOf(cardManageOption.getDomesticContactlessTransactionAmt()));
            embosserRestSpendUpdateRequest.setAuthAtmCashAmt(String.valueOf(cardManageOption.getDomesticCashWithdrawalAmt()));
            embosserRestSpendUpdateRequest.setMotoAmt(String.valueOf(cardManageOption.getDomesticMOTOAmt()));
            embosserRestSpendUpdateRequest.setIntEcomAmt(String.valueOf(cardManageOption.getInternationalOnlineTransactionAmt()));
            embosserRestSpendUpdateRequest.setIntRtlPurchAmt(String.valueOf(cardManageOption.getInternationalPOSTransactionAmt()));
            embosserRestSpendUpdateRequest.setIntCtlsAmt(String.valueOf(cardManageOption.getInternationalContactlessTransactionAmt()));
            embosserRestSpendUpdateRequest.setIntAtmCashAmt(String.valueOf(cardManageOption.getInternationalCashWithdrawalAmt()));
            embosserRestSpendUpdateRequest.setIntMotoAmt(String.valueOf(cardManageOption.getInternationalMOTOAmt()));
            embosserRestSpendUpdateRequest.setAuthAtmOtcRtlFreq("2");
            embosserRestSpendUpdateRequest.setMobileNumber(updatedMobileNumber);
            embosserRestSpendUpdateRequest.setEmailId(updatedEmailId);
            // Only the 7006 and 7007 branches set this value. setCardSwitch must therefore have
            // succeeded first for the key to belong to the OTP the user received.
            embosserRestSpendUpdateRequest.setOtpKey(MyCardSdk.getRegistrationOtpRefNumber());
            embosserRestSpendUpdateRequest.setOtpFlag("N");
            embosserRestSpendUpdateRequest.setOtpValue(cardManageOption.getOtp());
            for(UCICAllCardsResponse.CardArray cardArray : MyCardSdk.getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray())
            {
                if(cardArray.getCardNumber().equalsIgnoreCase(cardNumber)) {
                    if(cardArray.getPortfolio().equalsIgnoreCase("BFL")) {
                        embosserRestSpendUpdateRequest.setoTPChannelId("BFLUPDTE");
                    } else {
                        embosserRestSpendUpdateRequest.setoTPChannelId("RBLUPDTE");
                    }
                    break;
                }
            }
            
            
            validateCardLimitNew(embosserRestSpendUpdateRequest.toJson());
        }
    }



    /**
     * Sends under 7007. On success the cached enquiries are cleared and the status message goes to
     * the view.
     */
    public void validateCardLimitNew(String requestData) {
        view.showProgress();
        callQueueWrapper("https://api.bank.example/Partner/Middleware/API", 7007, requestData, EmbosserRestSpendUpdateResponseNew.class, Request.Priority.HIGH, "EMBOSSERRESTSPENDUPDATE_NODEJS", "1.01.02", true, 30000, IConstants.sdkCode, view);
    }

    /**
     * Entry point for loading a card's settings. The index is stored before the balance call
     * because the 7003 branch reads cardIndex to choose the card for the enquiry.
     */
    public void getCardSwitchStatus(int index)
    {
        cardIndex = index;
        getBalance(index);
    }

    /**
     * Starts the OTP route. A cached customer-details response is reused only when its card number
     * matches the cached enquiry's card, ignoring case. Otherwise the details are fetched with
     * 5006, and that branch caches them and requests the OTP.
     */
    public void getCustomerDetails()
    {
        boolean getCustomerDetailsRequired = true;
        if(MyCardSdk.getGetCustomerDetailsResponse()!=null) {
            // Example: details cached for a card ending 1111 while the enquiry is for a card
            // ending 2222. The numbers differ, so getCustomerDetailsRequired stays true and the
            // details are fetched again.
            if (MyCardSdk.getEmbosserEnquiryResponse() != null && MyCardSdk.getEmbosserEnquiryResponse().getEmbosserEnquiryResponseBody().getCARD().equalsIgnoreCase(MyCardSdk.getGetCustomerDetailsResponse().getResponseCustomerDetailBody().getResult().getCustomerCardList().getCardNumber())) {
                getCustomerDetailsRequired = false;
                requestOtpForCustomer(MyCardSdk.getGetCustomerDetailsResponse());
            }
        }

        if(getCustomerDetailsRequired)
        {
            EmbosserEnquiryResponse embosserEnquiryResponse = MyCardSdk.getEmbosserEnquiryResponse();
            // Without a cached enquiry there is no card number to send, so nothing happens and no
            // error is shown.
            if(embosserEnquiryResponse!=null) {
                GetCustomerDetailsRequest getCustomerDetailsRequest = new GetCustomerDetailsRequest();
                getCustomerDetailsRequest.setCardNumber(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD());
                view.showProgress();
                callQueueWrapper("https://api.bank.example/Partner/Middleware/API", 5006, getCustomerDetailsRequest.toJson(), GetCustomerDetailsResponse.class, Request.Priority.HIGH, "GETCUSTOMERDETAIL", "1.01.02", true, 30000, IConstants.sdkCode, view);
            }
        }
    }

    /**
     * Resends the OTP using the plain request stored by requestOtpForCustomer, with only the
     * request id refreshed from the current time. Precondition: requestOtpForCustomer must have
     * run first. The 50010 branch then replaces the stored generation response.
     */
    private void requestCardLimitOtp()
    {
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if(error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            OTPGenerationPlainRequest otpGenerationPlainRequest = MyCardSdk.getOtpGenerationRequest();
            OTPGenerationRequest otpGenerationRequest = new OTPGenerationRequest();
            otpGenerationRequest.setChannelId(otpGenerationPlainRequest.getChannelId());
            // A fresh time-based id is used so the resend is not sent with the id of the first
            // request.
            otpGenerationRequest.setRequestId(String.valueOf(System.currentTimeMillis()));
            otpGenerationRequest.setEmail(otpGenerationPlainRequest.getEmail());
            otpGenerationRequest.setMobileno(otpGenerationPlainRequest.getMobileno());
            otpGenerationRequest.setDeliveryFlag(otpGenerationPlainRequest.getDeliveryFlag());
            otpGenerationRequest.setServiceType(otpGenerationPlainRequest.getServiceType());
            otpGenerationRequest.setOptionalField1(otpGenerationPlainRequest.getOptionalField1());
            otpGenerationRequest.setOptionalField2(otpGenerationPlainRequest.getOptionalField2());
            otpGenerationRequest.setOptionalField3(otpGenerationPlainRequest.getOptionalField3());
            view.showProgress();
            callQueueWrapper("https://api.bank.example/Partner/Middleware/API", 50010, otpGenerationRequest.toJson(), OTPGenerationResponse.class, Request.Priority.HIGH, "GENOTP", "1.01.02", true, 30000, IConstants.sdkCode, view);
        }
        else
        {
            view.genericError(error);
        }
    }

    /**
     * Loads the balance for the card at index and reuses DataHelper's cached entry when it has a
     * body. Either way the chain continues in onBalanceFetched, called directly or through the
     * 7003 branch.
     */
    public void getBalance(int index)
    {
        // The number is trimmed before the length check, so surrounding spaces do not cause a
        // rejection.
        String cardNumber = DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(index).getCardNumber().trim();
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if(error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {

            // Any length other than 16 stops here with a message, and no request is sent.
            if (cardNumber.length() != 16) {
                view.showError("Invalid card number");
            } else if (DataHelper.getInstance().getBalanceResponses() != null && DataHelper.getInstance().getBalanceResponses().get(index) != null) {
                // A cached entry without a body is fetched again with progress shown. An entry
                // with a body skips the network and goes straight to onBalanceFetched.
                if(DataHelper.getInstance().getBalanceResponses().get(index).getGetBalanceInqResponseBody() == null) {
                    GetBalanceRequest getBalanceRequest = new GetBalanceRequest();
                    getBalanceRequest.setCardNo(cardNumber);
                    getBalanceRequest.setIsCache(false);
                    view.showProgress();
                    callQueueWrapper("https://api.bank.example/Partner/Middleware/API", 7003, getBalanceRequest.toJson(), GetBalanceResponse.class, Request.Priority.HIGH, "GETBALANCE", "1.01.02", true, 30000, IConstants.sdkCode, view);
                }
                else
                    onBalanceFetched(DataHelper.getInstance().getBalanceResponses().get(index));

            } else {
                // When there is no cached list or no entry at this index, the balance is fetched
                // without showing progress, unlike the branch above.
                GetBalanceRequest getBalanceRequest = new GetBalanceRequest();
                getBalanceRequest.setCardNo(cardNumber.trim());
                getBalanceRequest.setIsCache(false);
                callQueueWrapper("https://api.bank.example/Partner/Middleware/API", 7003, getBalanceRequest.toJson(), GetBalanceResponse.class, Request.Priority.HIGH, "GETBALANCE", "1.01.02", true, 30000, IConstants.sdkCode, view);
            }
        }
        else
        {
            view.genericError(error);
        }
    }



    /**
     * Turns all four channels of the card at index on or off. The index and direction are saved
     * first so the 5007 branch can call back in with the same values after an enquiry fetch.
     * Turning on sends the change straight away with 5002; turning off goes through customer
     * details and OTP first.
     */
    private void startCardSwitch(int index, boolean switchOn)
    {
        cardIndex = index;
        String cardNumber = DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(index).getCardNumber();
        this.switchOn = switchOn;
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if(error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {

            // The card is read from DataHelper's list before this check. A null number or one that
            // is not 16 characters gives INVALID_CARD_NUMBER.
            if(cardNumber == null || cardNumber.length()!=16)
            {
                view.cardControlError(IConstants.CardControlError.INVALID_CARD_NUMBER);
            }
            else {

                // A missing cached enquiry, or one for a different card, triggers a fetch with
                // 5007. The rest of the switch runs only when that response arrives.
                if(MyCardSdk.getEmbosserEnquiryResponse()==null)
                    fetchRestSpendEnquiry(cardNumber, 5007);
                else if(!MyCardSdk.getEmbosserEnquiryResponse().getEmbosserEnquiryResponseBody().getCARD().equalsIgnoreCase(cardNumber)) {
                    fetchRestSpendEnquiry(cardNumber, 5007);
                }
                else {
                    view.showProgress();
                    CardSwitchStatus cardSwitchStatus = new CardSwitchStatus();

                    // Switching on calls submitCardLimitUpdate with both flags false, so it is
                    // sent directly. Switching off passes reloadEmbosserEnquiryData true, which
                    // stores the change and starts the OTP route.
                    if (switchOn) {
                        cardSwitchStatus.isInternationalPurchaseOn = true;
                        cardSwitchStatus.isOnlineTransactionsOn = true;
                        cardSwitchStatus.isPOSTransactionsOn = true;
                        cardSwitchStatus.isCashWithdrawalsOn = true;
                        submitCardLimitUpdate(cardSwitchStatus, false, false);
                    } else {
                        cardSwitchStatus.isInternationalPurchaseOn = false;
                        cardSwitchStatus.isOnlineTransactionsOn = false;
                        cardSwitchStatus.isPOSTransactionsOn = false;
                        cardSwitchStatus.isCashWithdrawalsOn = false;
                        submitCardLimitUpdate(cardSwitchStatus, false, true);
                    }
                }
            }
        }
        else
        {
            view.genericError(error);
        }

    }

    /**
     * Builds a change from the cached enquiry. With updateLimit true it sends the given credit and
     * cash limits with the enquiry's current on/off flags under 5003. Otherwise it sends the
     * requested on/off flags with the enquiry's current amounts and frequency: directly with 5002,
     * or stored as a pending plain request and sent only after OTP when reloadEmbosserEnquiryData
     * is true. Precondition: a cached enquiry exists.
     */
    private void submitCardLimitUpdate(CardSwitchStatus cardSwitchStatus, boolean updateLimit, boolean reloadEmbosserEnquiryData)
    {
        EmbosserEnquiryResponse embosserEnquiryResponse = MyCardSdk.getEmbosserEnquiryResponse();
        if(updateLimit)
        {
            SetCardLimitRequest setCardLimitRequest = new SetCardLimitRequest();
            setCardLimitRequest.setCardNo(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD());
            setCardLimitRequest.setCreditLimit(cardSwitchStatus.userCreditLimit);
            setCardLimitRequest.setCashLimit(cardSwitchStatus.userCashLimit);
            // Frequency is fixed at "2" when limits change. The four restriction fields and the
            // update flag are empty in every variant built here.
            setCardLimitRequest.setFrequency("2");
            setCardLimitRequest.setEcomRestInd("");
            setCardLimitRequest.setPosRestFlag("");
            setCardLimitRequest.setAtmRestFlag("");
            setCardLimitRequest.setMotoRestFlag("");
            // The on/off flags are copied from the enquiry as they are, so a limit change leaves
            // the switches as they were.
            setCardLimitRequest.setiNTERNATIONALONOFFFLAG(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getINTERNATIONALONOFFFLAG());
            setCardLimitRequest.setpOSONOFFFLAG(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getPOSONOFFFLAG());
            setCardLimitRequest.setoNLINEONOFFFLAG(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getONLINEONOFFFLAG());
            setCardLimitRequest.setaTMONOFFFLAG(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMONOFFFLAG());
            setCardLimitRequest.setUpdateFlag("");
            sendSetCardLimit(setCardLimitRequest, 5003);
        }
        else
        {
            // The pending request is stored before getCustomerDetails because the 5005 branch
            // rebuilds the final request from it after the OTP round trip.
            if(reloadEmbosserEnquiryData)
            {
                SetCardLimitPlainRequest setCardLimitRequest = new SetCardLimitPlainRequest();
                setCardLimitRequest.setCardNo(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD());
                setCardLimitRequest.setCreditLimit(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getTOTXNAMT());
                setCardLimitRequest.setCashLimit(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMCASHAMT());
                setCardLimitRequest.setFrequency(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMOTCRTLFREQ());
                setCardLimitRequest.setEcomRestInd("");
                setCardLimitRequest.setPosRestFlag("");
                setCardLimitRequest.setAtmRestFlag("");
                setCardLimitRequest.setMotoRestFlag("");
                // Each boolean becomes "Y" when on and "N" when off.
                setCardLimitRequest.setiNTERNATIONALONOFFFLAG(cardSwitchStatus.isInternationalPurchaseOn?"Y":"N");
                setCardLimitRequest.setpOSONOFFFLAG(cardSwitchStatus.isPOSTransactionsOn?"Y":"N");
                setCardLimitRequest.setoNLINEONOFFFLAG(cardSwitchStatus.isOnlineTransactionsOn?"Y":"N");
                setCardLimitRequest.setaTMONOFFFLAG(cardSwitchStatus.isCashWithdrawalsOn?"Y":"N");
                setCardLimitRequest.setUpdateFlag("");
                MyCardSdk.setSetCardLimitRequest(setCardLimitRequest);
                getCustomerDetails();
            }
            else {
                // Sent without OTP. It carries the same fields as the pending request above, but
                // as a SetCardLimitRequest sent straight away with 5002.
                SetCardLimitRequest setCardLimitRequest = new SetCardLimitRequest();
                setCardLimitRequest.setCardNo(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD());
                setCardLimitRequest.setCreditLimit(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getTOTXNAMT());
                setCardLimitRequest.setCashLimit(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMCASHAMT());
                setCardLimitRequest.setFrequency(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMOTCRTLFREQ());
                setCardLimitRequest.setEcomRestInd("");
                setCardLimitRequest.setPosRestFlag("");
                setCardLimitRequest.setAtmRestFlag("");
                setCardLimitRequest.setMotoRestFlag("");
                setCardLimitRequest.setiNTERNATIONALONOFFFLAG(cardSwitchStatus.isInternationalPurchaseOn?"Y":"N");
                setCardLimitRequest.setpOSONOFFFLAG(cardSwitchStatus.isPOSTransactionsOn?"Y":"N");
                setCardLimitRequest.setoNLINEONOFFFLAG(cardSwitchStatus.isOnlineTransactionsOn?"Y":"N");
                setCardLimitRequest.setaTMONOFFFLAG(cardSwitchStatus.isCashWithdrawalsOn?"Y":"N");
                setCardLimitRequest.setUpdateFlag("");
                sendSetCardLimit(setCardLimitRequest, 5002);
            }
        }
    }

    /**
     * Another builder, keyed on isBfl. For true it stores a pending plain request and starts the
     * OTP route; for false it sends directly with 5002. In both cases valueChanged decides whether
     * the user's amounts or the enquiry's amounts are sent.
     */
    private void submitCardLimit(CardSwitchStatus cardSwitchStatus, boolean isBfl)
    {
        EmbosserEnquiryResponse embosserEnquiryResponse = MyCardSdk.getEmbosserEnquiryResponse();
        boolean valueChanged = false;
        if(isBfl)
        {
            SetCardLimitPlainRequest setCardLimitRequest = new SetCardLimitPlainRequest();
            setCardLimitRequest.setCardNo(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD());
            // valueChanged becomes true when the enquiry's total amount equals userCreditLimit or
            // its ATM cash amount equals userCashLimit, by exact string match. Example: enquiry
            // "50000" and "10000", user "50000" and "8000". The first pair matches, so "50000",
            // "8000" and frequency "2" are sent. With user "60000" and "8000", neither pair
            // matches and the enquiry's amounts and frequency are kept.
            if(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getTOTXNAMT().equals(cardSwitchStatus.userCreditLimit) || embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMCASHAMT().equals(cardSwitchStatus.userCashLimit))
                valueChanged = true;
            setCardLimitRequest.setCreditLimit(valueChanged?cardSwitchStatus.userCreditLimit:embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getTOTXNAMT());
            setCardLimitRequest.setCashLimit(valueChanged?cardSwitchStatus.userCashLimit:embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMCASHAMT());
            setCardLimitRequest.setFrequency(valueChanged?"2":embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMOTCRTLFREQ());
            setCardLimitRequest.setEcomRestInd("");
            setCardLimitRequest.setPosRestFlag("");
            setCardLimitRequest.setAtmRestFlag("");
            setCardLimitRequest.setMotoRestFlag("");
            setCardLimitRequest.setiNTERNATIONALONOFFFLAG(cardSwitchStatus.isInternationalPurchaseOn?"Y":"N");
            setCardLimitRequest.setpOSONOFFFLAG(cardSwitchStatus.isPOSTransactionsOn?"Y":"N");
            setCardLimitRequest.setoNLINEONOFFFLAG(cardSwitchStatus.isOnlineTransactionsOn?"Y":"N");
            setCardLimitRequest.setaTMONOFFFLAG(cardSwitchStatus.isCashWithdrawalsOn?"Y":"N");
            setCardLimitRequest.setUpdateFlag("");
            // Stored for the 5005 branch, just as in submitCardLimitUpdate's reload path.
            MyCardSdk.setSetCardLimitRequest(setCardLimitRequest);
            getCustomerDetails();
        }
        else
        {
            SetCardLimitRequest setCardLimitRequest = new SetCardLimitRequest();
            setCardLimitRequest.setCardNo(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD());
            if(embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getTOTXNAMT().equals(cardSwitchStatus.userCreditLimit) || embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMCASHAMT().equals(cardSwitchStatus.userCashLimit))
                valueChanged = true;
            setCardLimitRequest.setCreditLimit(valueChanged?cardSwitchStatus.userCreditLimit:embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getTOTXNAMT());
            setCardLimitRequest.setCashLimit(valueChanged?cardSwitchStatus.userCashLimit:embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMCASHAMT());
            setCardLimitRequest.setFrequency(valueChanged?"2":embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMOTCRTLFREQ());
            setCardLimitRequest.setEcomRestInd("");
            setCardLimitRequest.setPosRestFlag("");
            setCardLimitRequest.setAtmRestFlag("");
            setCardLimitRequest.setMotoRestFlag("");
            setCardLimitRequest.setiNTERNATIONALONOFFFLAG(cardSwitchStatus.isInternationalPurchaseOn?"Y":"N");
            setCardLimitRequest.setpOSONOFFFLAG(cardSwitchStatus.isPOSTransactionsOn?"Y":"N");
            setCardLimitRequest.setoNLINEONOFFFLAG(cardSwitchStatus.isOnlineTransactionsOn?"Y":"N");
            setCardLimitRequest.setaTMONOFFFLAG(cardSwitchStatus.isCashWithdrawalsOn?"Y":"N");
            setCardLimitRequest.setUpdateFlag("");
            sendSetCardLimit(setCardLimitRequest, 5002);        }
    }

    /**
     * Applies a change for the card at index. With isBfl true it validates the given cash and
     * credit limits and sends them if at least one channel is on. With isBfl false it sends the
     * requested on/off flags, going through OTP when the request turns off a channel the enquiry
     * shows as on. Callers here pass index 0.
     */
    private void applyCardSwitch(CardSwitchStatus cardSwitchStatus, boolean isBfl, int index)
    {
        String cardNumber = DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(index).getCardNumber();
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if(error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            // Saved before any enquiry fetch so the 5008 and 5009 branches can re-run this method
            // with the same request.
            switchStatus = cardSwitchStatus;
            if(cardNumber.length()!=16)
            {
                view.cardControlError(IConstants.CardControlError.INVALID_CARD_NUMBER);
            }
            else {
                if(isBfl)
                {
                    // An empty or null cash limit is rejected before any range check.
                    if(cardSwitchStatus.userCashLimit==null || TextUtils.isEmpty(cardSwitchStatus.userCashLimit))
                    {
                        view.cardControlError(IConstants.CardControlError.INVALID_CASH_LIMIT);
                    }
                    else {
                        // Range checks run only when a dashboard response is cached and its
                        // maximum is non-empty; otherwise any non-empty value passes. Example:
                        // with a maximum cash limit of "20000", "25000" and "-1" are rejected,
                        // while "20000" passes because the upper bound is inclusive. A non-numeric
                        // value makes Float.parseFloat throw.
                        if(MyCardSdk.getDashboardResponse()!=null)
                        {
                            DashboardResponse dashboardResponse = MyCardSdk.getDashboardResponse();
                            if(!TextUtils.isEmpty(cardSwitchStatus.userCashLimit))
                            {
                                if(!TextUtils.isEmpty(dashboardResponse.getResponsegetCCInfoDMBody().getMaxCashLimit())) {
                                    if (Float.parseFloat(cardSwitchStatus.userCashLimit) < 0 || Float.parseFloat(cardSwitchStatus.userCashLimit) > Float.parseFloat(dashboardResponse.getResponsegetCCInfoDMBody().getMaxCashLimit())) {
                                        view.cardControlError(IConstants.CardControlError.INVALID_CASH_LIMIT);
                                        return;
                                    }
                                }
                            }
                        }
                        // The credit limit follows the same rules against getMaxCreditLimit, and
                        // is checked only after the cash limit has passed.
                        if(cardSwitchStatus.userCreditLimit==null || TextUtils.isEmpty(cardSwitchStatus.userCreditLimit))
                        {
                            view.cardControlError(IConstants.CardControlError.INVALID_CREDIT_LIMIT);
                        }
                        else {
                            if(MyCardSdk.getDashboardResponse()!=null)
                            {
                                DashboardResponse dashboardResponse = MyCardSdk.getDashboardResponse();
                                if(!TextUtils.isEmpty(cardSwitchStatus.userCreditLimit))
                                {
                                    if(!TextUtils.isEmpty(dashboardResponse.getResponsegetCCInfoDMBody().getMaxCreditLimit())) {
                                        if (Float.parseFloat(cardSwitchStatus.userCreditLimit) < 0 || Float.parseFloat(cardSwitchStatus.userCreditLimit) > Float.parseFloat(dashboardResponse.getResponsegetCCInfoDMBody().getMaxCreditLimit())) {
                                            view.cardControlError(IConstants.CardControlError.INVALID_CREDIT_LIMIT);
                                            return;
                                        }
                                    }
                                }
                            }
                            // Needs a cached enquiry for this card. If it is missing, the enquiry
                            // is fetched with 5009 and that branch calls back into this method.
                            EmbosserEnquiryResponse embosserEnquiryResponse = MyCardSdk.getEmbosserEnquiryResponse();
                            if(embosserEnquiryResponse==null)
                                fetchRestSpendEnquiry(cardNumber, 5009);
                            else if(!embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD().equalsIgnoreCase(cardNumber))
                                fetchRestSpendEnquiry(cardNumber, 5009);
                            else {

                                CardSwitchStatus cardSwitchStatus1 = new CardSwitchStatus();
                                boolean cardSwitchOn = false;
                                // Current on/off state is read from the enquiry's flags, and "Y"
                                // in any case means on.
                                cardSwitchStatus1.isInternationalPurchaseOn = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getINTERNATIONALONOFFFLAG().equalsIgnoreCase("Y");
                                cardSwitchStatus1.isPOSTransactionsOn = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getPOSONOFFFLAG().equalsIgnoreCase("Y");
                                cardSwitchStatus1.isOnlineTransactionsOn = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getONLINEONOFFFLAG().equalsIgnoreCase("Y");
                                cardSwitchStatus1.isCashWithdrawalsOn = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMONOFFFLAG().equalsIgnoreCase("Y");
                                // If all four channels are off, no limits are sent and
                                // CARD_IS_SWITCHED_OFF is reported.
                                if (cardSwitchStatus1.isInternationalPurchaseOn || cardSwitchStatus1.isPOSTransactionsOn || cardSwitchStatus1.isOnlineTransactionsOn || cardSwitchStatus1.isCashWithdrawalsOn)
                                    cardSwitchOn = true;

                                if (cardSwitchOn) {
                                    // Only the limits come from the caller; the on/off flags sent
                                    // are the ones read from the enquiry.
                                    cardSwitchStatus1.userCreditLimit = cardSwitchStatus.userCreditLimit;
                                    cardSwitchStatus1.userCashLimit = cardSwitchStatus.userCashLimit;
                                    view.showProgress();
                                    submitCardLimitUpdate(cardSwitchStatus1, true, false);
                                } else
                                    view.cardControlError(IConstants.CardControlError.CARD_IS_SWITCHED_OFF);
                            }
                        }
                    }
                }
                else
                {
                    // Needs a cached enquiry for this card. If it is missing, the enquiry is
                    // fetched with 5008 and that branch calls back in with the stored
                    // switchStatus.
                    EmbosserEnquiryResponse embosserEnquiryResponse = MyCardSdk.getEmbosserEnquiryResponse();
                    if(embosserEnquiryResponse==null)
                        fetchRestSpendEnquiry(cardNumber, 5008);
                    else if(!embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD().equalsIgnoreCase(cardNumber))
                        fetchRestSpendEnquiry(cardNumber, 5008);
                    else {
                        boolean value = false;
                        // oldStatus holds the requested flags and newStatus holds the enquiry's
                        // current flags. Both lists use the order international, cash, online,
                        // POS, and must keep the same order because they are compared index by
                        // index.
                        List<Boolean> oldStatus = new ArrayList<>();
                        oldStatus.add(0, cardSwitchStatus.isInternationalPurchaseOn);
                        oldStatus.add(1, cardSwitchStatus.isCashWithdrawalsOn);
                        oldStatus.add(2, cardSwitchStatus.isOnlineTransactionsOn);
                        oldStatus.add(3, cardSwitchStatus.isPOSTransactionsOn);

                        CardSwitchStatus cardSwitchStatus1 = new CardSwitchStatus();
                        cardSwitchStatus1.isInternationalPurchaseOn = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getINTERNATIONALONOFFFLAG().equalsIgnoreCase("Y");
                        cardSwitchStatus1.isPOSTransactionsOn = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getPOSONOFFFLAG().equalsIgnoreCase("Y");
                        cardSwitchStatus1.isOnlineTransactionsOn = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getONLINEONOFFFLAG().equalsIgnoreCase("Y");
                        cardSwitchStatus1.isCashWithdrawalsOn = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getATMONOFFFLAG().equalsIgnoreCase("Y");

                        List<Boolean> newStatus = new ArrayList<>();
                        newStatus.add(0, cardSwitchStatus1.isInternationalPurchaseOn);
                        newStatus.add(1, cardSwitchStatus1.isCashWithdrawalsOn);
                        newStatus.add(2, cardSwitchStatus1.isOnlineTransactionsOn);
                        newStatus.add(3, cardSwitchStatus1.isPOSTransactionsOn);

                        // True when some channel is on in the enquiry but off in the request,
                        // meaning the request turns a channel off. Example: enquiry international
                        // "Y" and requested international false gives true, so the change goes
                        // through OTP. A request that only turns channels on gives false and is
                        // sent directly with 5002.
                        value = hasNewlyEnabledRestriction(newStatus, oldStatus);
                        view.showProgress();
                        submitCardLimitUpdate(cardSwitchStatus, false, value);
                    }
                }
            }
        }
        else
        {
            view.genericError(error);
        }
    }

    /**
     * Returns true at the first index where isEnabled is true and wasEnabled is false, and false
     * when there is no such index or the list is empty. wasEnabled must be at least as long as
     * isEnabled. Example: [true,false,true,true] against [true,false,false,true] returns true at
     * index 2.
     */
    private boolean hasNewlyEnabledRestriction(List<Boolean> isEnabled, List<Boolean> wasEnabled)
    {
        boolean isNewlyEnabled = false;

        for(int i= 0; i<isEnabled.size(); i++)
        {
            if (isEnabled.get(i) && !wasEnabled.get(i)) {
                isNewlyEnabled = true;
                break;
            }
        }

        return isNewlyEnabled;
    }

    /**
     * Sends a SETCARDLIMIT request. The caller's code decides which branch handles the response,
     * 5002 or 5003. No progress is shown here, so callers that need it show it first.
     */
    private void sendSetCardLimit(SetCardLimitRequest setCardLimitRequest, int requestCode)
    {
        callQueueWrapper("https://api.bank.example/Partner/Middleware/API", requestCode, setCardLimitRequest.toJson(), SetCardLimitResponse.class, Request.Priority.HIGH, "SETCARDLIMIT", "1.01.02", true, 30000, IConstants.sdkCode, view);
    }

    /**
     * Builds the OTP request for a customer: the channel comes from the card's portfolio, the
     * request id from the current time, the contact details from the customer response, and
     * optional field 1 holds the card's last four characters. The plain copy is stored so
     * requestCardLimitOtp can resend it; an equivalent OTPGenerationRequest is sent with 5004.
     */
    private void requestOtpForCustomer(GetCustomerDetailsResponse customerDetailsResponse)
    {
        // With null details or no cached enquiry, nothing is sent and no error is shown.
        if (customerDetailsResponse != null) {
            OTPGenerationPlainRequest otpRequest = new OTPGenerationPlainRequest();
            EmbosserEnquiryResponse embosserEnquiryResponse = MyCardSdk.getEmbosserEnquiryResponse();
            if (embosserEnquiryResponse != null) {
                String cardNumber = embosserEnquiryResponse.getEmbosserEnquiryResponseBody().getCARD();
                String subString = "";
                if (cardNumber != null && !TextUtils.isEmpty(cardNumber)) {
                    // Takes the last four characters, so a number ending 5678 gives "5678". A null
                    // or empty card number leaves the field empty.
                    subString = cardNumber.substring(cardNumber.length() - 4);
                }
                for(UCICAllCardsResponse.CardArray cardArray : MyCardSdk.getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray())
                {
                    if(cardArray.getCardNumber().equalsIgnoreCase(cardNumber)) {
                        if(cardArray.getPortfolio().equalsIgnoreCase("BFL")) {
                            otpRequest.setChannelId("BFLUPDTE");
                        } else {
                            otpRequest.setChannelId("RBLUPDTE");
                        }
                        break;
                    }
                }
                // A time-based id makes each generation request distinct; the resend path uses the
                // same scheme.
                otpRequest.setRequestId(String.valueOf(System.currentTimeMillis()));
                otpRequest.setEmail(customerDetailsResponse.getResponseCustomerDetailBody().getResult().getCustomerDemographics().getCustomerEmailID());
                otpRequest.setMobileno(customerDetailsResponse.getResponseCustomerDetailBody().getResult().getCustomerDemographics().getCustomerMobileNumber());
                // Delivery flag and service type are fixed at "S", and optional fields 2 and 3 are
                // sent empty.
                otpRequest.setDeliveryFlag("S");
                otpRequest.setServiceType("S");
                otpRequest.setOptionalField1(subString);
                otpRequest.setOptionalField2("");
                otpRequest.setOptionalField3("");
                // Stored before sending so a resend reuses the same channel, contact details and
                // card digits.
                MyCardSdk.setOtpGenerationRequest(otpRequest);
                OTPGenerationRequest otpGenerationRequest = new OTPGenerationRequest();
                otpGenerationRequest.setChannelId(otpRequest.getChannelId());
                otpGenerationRequest.setRequestId(otpRequest.getRequestId());
                otpGenerationRequest.setEmail(otpRequest.getEmail());
                otpGenerationRequest.setMobileno(otpRequest.getMobileno());
                otpGenerationRequest.setDeliveryFlag(otpRequest.getDeliveryFlag());
                otpGenerationRequest.setServiceType(otpRequest.getServiceType());
                otpGenerationRequest.setOptionalField1(otpRequest.getOptionalField1());
                otpGenerationRequest.setOptionalField2(otpRequest.getOptionalField2());
                otpGenerationRequest.setOptionalField3(otpRequest.getOptionalField3());
                callQueueWrapper("https://api.bank.example/Partner/Middleware/API", 5004, otpGenerationRequest.toJson(), OTPGenerationResponse.class, Request.Priority.HIGH, "GENOTP", "1.01.02", true, 30000, IConstants.sdkCode, view);
            }
        }

    }
    /**
     * Shared enquiry fetch for the 5007, 5008 and 5009 flows, where the code decides which method
     * resumes. Nothing is sent and progress is not shown when the view is null.
     */
    private void fetchRestSpendEnquiry(String cardNumber, int REQID)
    {
        EmbosserRestSpendEnquiryRequest request = new EmbosserRestSpendEnquiryRequest();
        // Prefixes three zeros, so a 16-character card number goes out as 19 characters.
        // onBalanceFetched uses the same prefix.
        request.setCardNo("000"+cardNumber);
        if (view != null) {
            view.showProgress();
            callQueueWrapper("https://api.bank.example/Partner/Middleware/API", REQID, request.toJson(), EmbosserRestSpendEnquiryResponse.class, Request.Priority.HIGH, "EMBOSSERRESTSPENDENQUIRY", "1.01.02", true, 30000, IConstants.sdkCode, view);
        }
    }

    /**
     * Second step of getCardSwitchStatus. It caches the balance, which setCardSwitch,
     * validateCardSwitch and populateCardManageOptions read back, then requests the enquiry for
     * the card at cardIndex with 7004. cardIndex must still hold the index given to
     * getCardSwitchStatus.
     */
    private void onBalanceFetched(GetBalanceResponse balanceResponse)
    {
        MyCardSdk.setGetBalanceResponse(balanceResponse);
        String cardNumber = DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(cardIndex).getCardNumber();

        EmbosserRestSpendEnquiryRequest embosserRestSpendEnquiryRequest = new EmbosserRestSpendEnquiryRequest();
        embosserRestSpendEnquiryRequest.setCardNo("000"+cardNumber);
        // Sent under 7004 without showing progress or checking the view, unlike
        // fetchRestSpendEnquiry.
        callQueueWrapper("https://api.bank.example/Partner/Middleware/API", 7004, embosserRestSpendEnquiryRequest.toJson(), EmbosserRestSpendEnquiryResponse.class, Request.Priority.HIGH, "EMBOSSERRESTSPENDENQUIRY", "1.01.02", true, 30000, IConstants.sdkCode, view);
    }

    /**
     * Decodes the enquiry into the shared cardManageOption. Each channel's restriction code
     * becomes a domestic and an international toggle, the spend amounts become doubles, and the
     * balance limits become maxima. The result is cached through MyCardSdk and passed to the view.
     */
    private void populateCardManageOptions(EmbosserRestSpendEnquiryResponse embosserRestSpendEnquiryResponse)
    {
        
           // Codes are "0" for both on, "1" for both off, "2" for international only and "3" for
           // domestic only, matching getRestrictionValue. Any other value leaves both online
           // toggles as they were.
           if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.ecommRestriction.equals("0"))
            {
                cardManageOption.setDomesticOnlineTransaction(true);
                cardManageOption.setInternationalOnlineTransaction(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.ecommRestriction.equals("1"))
            {
                cardManageOption.setDomesticOnlineTransaction(false);
                cardManageOption.setInternationalOnlineTransaction(false);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.ecommRestriction.equals("2"))
            {
                cardManageOption.setDomesticOnlineTransaction(false);
                cardManageOption.setInternationalOnlineTransaction(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.ecommRestriction.equals("3"))
            {
                cardManageOption.setDomesticOnlineTransaction(true);
                cardManageOption.setInternationalOnlineTransaction(false);
            }

            // Same decoding for the POS toggles.
            if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.posRestriction.equals("0"))
            {
                cardManageOption.setDomesticPOSTransaction(true);
                cardManageOption.setInternationalPOSTransaction(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.posRestriction.equals("1"))
            {
                cardManageOption.setDomesticPOSTransaction(false);
                cardManageOption.setInternationalPOSTransaction(false);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.posRestriction.equals("2"))
            {
                cardManageOption.setDomesticPOSTransaction(false);
                cardManageOption.setInternationalPOSTransaction(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.posRestriction.equals("3"))
            {
                cardManageOption.setDomesticPOSTransaction(true);
                cardManageOption.setInternationalPOSTransaction(false);
            }

            // Same decoding for the contactless toggles.
            if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.cntlsRestriction.equals("0"))
            {
                cardManageOption.setDomesticContactlessTransaction(true);
                cardManageOption.setInternationalContactlessTransaction(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.cntlsRestriction.equals("1"))
            {
                cardManageOption.setDomesticContactlessTransaction(false);
                cardManageOption.setInternationalContactlessTransaction(false);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.cntlsRestriction.equals("2"))
            {
                cardManageOption.setDomesticContactlessTransaction(false);
                cardManageOption.setInternationalContactlessTransaction(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.cntlsRestriction.equals("3"))
            {
                cardManageOption.setDomesticContactlessTransaction(true);
                cardManageOption.setInternationalContactlessTransaction(false);
            }

            // Same decoding for the cash withdrawal toggles.
            if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.atmRestriction.equals("0"))
            {
                cardManageOption.setDomesticCashWithdrawal(true);
                cardManageOption.setInternationalCashWithdrawal(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.atmRestriction.equals("1"))
            {
                cardManageOption.setDomesticCashWithdrawal(false);
                cardManageOption.setInternationalCashWithdrawal(false);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.atmRestriction.equals("2"))
            {
                cardManageOption.setDomesticCashWithdrawal(false);
                cardManageOption.setInternationalCashWithdrawal(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.atmRestriction.equals("3"))
            {
                cardManageOption.setDomesticCashWithdrawal(true);
                cardManageOption.setInternationalCashWithdrawal(false);
            }

            // Same decoding for the MOTO toggles.
            if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.motoRestriction.equals("0"))
            {
                cardManageOption.setDomesticMOTO(true);
                cardManageOption.setInternationalMOTO(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.motoRestriction.equals("1"))
            {
                cardManageOption.setDomesticMOTO(false);
                cardManageOption.setInternationalMOTO(false);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.motoRestriction.equals("2"))
            {
                cardManageOption.setDomesticMOTO(false);
                cardManageOption.setInternationalMOTO(true);
            }
            else if(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.motoRestriction.equals("3"))
            {
                cardManageOption.setDomesticMOTO(true);
                cardManageOption.setInternationalMOTO(false);
            }

            // Each amount is parsed with Double.parseDouble, so a null or non-numeric amount
            // throws. When spendLimitFields is absent the whole block is skipped and the previous
            // amounts stay.
            EmbosserRestSpendEnquiryResponse.SpendLimitFields spendLimitFields = embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields;
            if(spendLimitFields!=null){
                double domesticOnlineTransaction = Double.parseDouble(spendLimitFields.ecommAmt);
                cardManageOption.setDomesticOnlineTransactionAmt(domesticOnlineTransaction);
                cardManageOption.setDomesticPOSTransactionAmt(Double.parseDouble(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields.rtlPurchAmt));
                cardManageOption.setDomesticContactlessTransactionAmt(Double.parseDouble(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields.ctlsAmt));
                cardManageOption.setDomesticCashWithdrawalAmt(Double.parseDouble(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields.atmCashAmt));
                cardManageOption.setDomesticMOTOAmt(Double.parseDouble(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields.motoAmt));
                cardManageOption.setInternationalOnlineTransactionAmt(Double.parseDouble(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields.intEcommAmt));
                cardManageOption.setInternationalPOSTransactionAmt(Double.parseDouble(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields.intRtlPurchAmt));
                cardManageOption.setInternationalContactlessTransactionAmt(Double.parseDouble(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields.intCtlsAmt));
                cardManageOption.setInternationalCashWithdrawalAmt(Double.parseDouble(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields.intAtmCashAmt));
                cardManageOption.setInternationalMOTOAmt(Double.parseDouble(embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields.intMotoAmt));
            }
            // Uses the same empty-as-zero parsing as setCardSwitch. The maxima are updated only
            // when a balance is cached.
            GetBalanceResponse getBalanceResponse = MyCardSdk.getGetBalanceResponse();
            if(getBalanceResponse!=null){
                float crlim = 0.0f;
                float cashCrlim = 0.0f;

                if(!TextUtils.isEmpty(getBalanceResponse.getGetBalanceInqResponseBody().getCashCrlim()))
                    cashCrlim = Float.parseFloat(getBalanceResponse.getGetBalanceInqResponseBody().getCashCrlim());
                else
                    cashCrlim = 0.0f;

                if(!TextUtils.isEmpty(getBalanceResponse.getGetBalanceInqResponseBody().getCrlim()))
                    crlim = Float.parseFloat(getBalanceResponse.getGetBalanceInqResponseBody().getCrlim());
                else
                    crlim = 0;

                cardManageOption.setMaxCreditLimit(crlim);
                cardManageOption.setMaxCashLimit(cashCrlim);
            }
             // The available limit comes from totalTxnAmt; setCardSwitch compares it with crlim
             // and sends it as AuthTotalTxnAmt.
             spendLimitFields = embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.spendLimitFields;
            if(spendLimitFields!=null){
                cardManageOption.setAvailableLimit(Double.parseDouble(spendLimitFields.totalTxnAmt));
            }

            // Caches the options along with the frequency, the overseas restriction and the total
            // amount, which is null when spendLimitFields is absent.
            MyCardSdk.setCardManageOptions(cardManageOption, embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.freqFields.authAtmOtcRtlFrq, embosserRestSpendEnquiryResponse.embosserRestSpendEnquiryResponseBody.cardCntlFields.ovrsRestriction, spendLimitFields != null ? spendLimitFields.totalTxnAmt : null);

            // The same field instance is passed every time, so a later call to this method changes
            // the object the view was given before.
            view.onGetCardSwitchStatusSuccess(cardManageOption);
        

    }

    // "0": both on, "1": both off, "2": international only, "3": domestic only
    private String getRestrictionValue(boolean domesticOn, boolean intOn)
    {
        // The four branches cover every combination of the two flags, so the empty starting value
        // is never returned. Example: domesticOn true and intOn false fall through to the last
        // branch and give "3".
        String value = "";
        if(domesticOn && intOn)
            value = "0";
        else if(!domesticOn && !intOn)
            value = "1";
        else if(!domesticOn && intOn)
            value = "2";
        else if(domesticOn)
            value = "3";

        return value;
    }
}
