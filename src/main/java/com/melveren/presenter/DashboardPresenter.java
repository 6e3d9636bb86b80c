/*
 * Fetches a customer's card list, card description, credit limits, balance, customer details and
 * CVV through queued middleware requests, and hands the results to a DashboardView. Each public
 * request method except getCustomerDetails first checks validateSimConnection. It then either
 * serves data already cached in DataHelper or MyCardSdk, or calls callQueueWrapper with a numeric
 * message code. onWebRequestResponse switches on that same code to cache the reply and notify the
 * view. Replies chain further calls: the card list triggers the customer-details request, and the
 * limit details trigger a balance request for the card index stored in cardIndex.
 */
package com.melveren.presenter;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.BasePresenter;
import com.melveren.helper.common.DataHelper;
import com.melveren.helper.common.SdkHelper;
import com.melveren.models.request.GetBalanceRequest;
import com.melveren.models.request.cardcontrol.GetCustomerDetailsRequest;
import com.melveren.models.request.dashboard.DashboardRequest;
import com.melveren.models.request.dashboard.FetchCvvRequest;
import com.melveren.models.request.dashboard.UcicAllCardsRequest;
import com.melveren.models.response.GetBalanceResponse;
import com.melveren.models.response.cardcontrol.GetCustomerDetailsResponse;
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse;
import com.melveren.models.response.dashboard.DashboardResponse;
import com.melveren.models.response.dashboard.DashboardResponseEntity;
import com.melveren.models.response.dashboard.FetchCvvResponse;
import com.melveren.models.response.dashboard.UCICAllCardsResponse;
import com.melveren.utils.constants.IConstants;
import com.melveren.view.DashboardView;
import com.melveren.webservice.network.StatusResponse;

import java.util.List;

/**
 * Presenter whose request methods and BasePresenter callbacks share one view; every callback
 * dereferences view, so it must be non-null whenever a reply can arrive.
 */
public class DashboardPresenter extends BasePresenter {
    /**
     * Receives progress, success and error callbacks; some request paths guard it against null,
     * but the response and error handlers do not.
     */
    private DashboardView view;
    /**
     * Card position remembered between availableAmountAndLimitDetails and its 4005 reply, so the
     * follow-up balance request targets the same card.
     */
    private int cardIndex = 0;

    public DashboardPresenter(DashboardView view) {
        super();
        this.view = view;
    }

    /**
     * Delivers the card list to the view, from the DataHelper cache when it holds at least one
     * card, otherwise from a 4001 request.
     */
    public void getCardData() {

        // Nothing is sent or delivered unless the SIM check returns the success value; on any
        // other result this method does nothing.
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if (error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            UcicAllCardsRequest request = new UcicAllCardsRequest();
            AppPreferences.getCustomerId(MyCardSdk.getContext().getApplicationContext());
            String clientID = AppPreferences.getCustomerId(MyCardSdk.getContext().getApplicationContext());
            request.setCustomerId(clientID);
            // A cached response with an empty card array falls through to the network request, so
            // zero cached cards counts as no cache.
            if (DataHelper.getInstance().getUcicAllCardsResponse() != null
                    && DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().size() > 0) {
                if (view != null) {
                    // Publishes the cached list to MyCardSdk, which getCustomerDetails reads from
                    // at the end of this branch.
                    MyCardSdk.setUcicAllCardsResponse(DataHelper.getInstance().getUcicAllCardsResponse());
                    DataHelper.getInstance().setUcicAllCardsResponse(DataHelper.getInstance().getUcicAllCardsResponse());
                    UCICAllCardsResponse response = DataHelper.getInstance().getUcicAllCardsResponse();
                    // Work on a copy so the cached response keeps the unmasked card data
                    String cardsJson = new Gson().toJson(response.getUcicAllCardsResponseDetail());
                    // The Gson round trip builds a separate object graph, so the masking loop
                    // below edits only this copy.
                    UCICAllCardsResponse.UCICAllCardsResponseDetail jsonEntity = new Gson().fromJson(cardsJson, UCICAllCardsResponse.UCICAllCardsResponseDetail.class);
                    // For each card, the expiry is blanked and the number replaced with the result
                    // of formatLastTwoDigits and the mask string before the view sees it.
                    for (int i = 0; i < jsonEntity.getUcicCardsArray().getCardsArray().size(); i++) {
                        String cardNumber = jsonEntity.getUcicCardsArray().getCardsArray().get(i).getCardNumber();
                        jsonEntity.getUcicCardsArray().getCardsArray().get(i).getCardExpiry();
                        jsonEntity.getUcicCardsArray().getCardsArray().get(i).setCardExpiry("");
                        jsonEntity.getUcicCardsArray().getCardsArray().get(i).setCardNumber(DataHelper.getInstance().formatLastTwoDigits(cardNumber, "**************"));
                    }
                    // The view gets the masked list; the customer-details request then runs for
                    // the first card.
                    view.cardDataSuccess(jsonEntity.getUcicCardsArray().getCardsArray());
                    // Chained here, as in the 4001 reply, so customer details follow the card list
                    // on both the cached and the network path.
                    getCustomerDetails();
                }
            } else {
                if (view != null) {
                    view.showProgress();
                    // Code 4001 routes the reply to the matching case in onWebRequestResponse,
                    // which masks the cards and chains getCustomerDetails.
                    callQueueWrapper("https://cards.bank.example/Partner/Middleware/API", 4001, request.toJson(),
                            UCICAllCardsResponse.class, Request.Priority.HIGH, "GETUCICALLCARDS",
                            "1.01.02", true, 30000, IConstants.sdkCode, view);
                } else if (view != null) {
                    view.genericError(error);
                }
            }
        }
    }

    /**
     * Shows the description of the card at cardIndex, requesting it with code 4002 only while no
     * description is cached in DataHelper.
     */
    public void getCardDescription(int cardIndex) {
        // Read before the SIM check, so a missing card list or an out-of-range index throws here
        // before any view callback.
        String cardNumber = DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(cardIndex).getCardNumber();
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if (error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            // Only a 16-character number is sent; for example, a 15-digit number goes to showError
            // instead.
            if (cardNumber != null && cardNumber.length() == 16) {
                // Once a 4002 reply has stored its entity, later calls for any index return that
                // entity without a request.
                if (DataHelper.getInstance().getDashboardResponse() == null) {
                    DashboardRequest request = new DashboardRequest();
                    request.setCardNumber(cardNumber);
                    view.showProgress();
                    callQueueWrapper("https://cards.bank.example/Partner/Middleware/API", 4002, request.toJson(),
                            DashboardResponse.class, Request.Priority.HIGH, "GETCCINFODM",
                            "1.01.02", true, 30000, IConstants.sdkCode, view);

                } else {
                    view.cardDescriptionSuccess(DataHelper.getInstance().getDashboardResponse());
                }

            } else {
                view.showError("Invalid card number");
            }

        } else {
            view.genericError(error);
        }
    }

    /**
     * Requests the CVV of the card at cardIndex with code 4003, applying the same 16-character
     * check as getCardDescription.
     */
    private void fetchCvv(int cardIndex) {
        String cardNumber = DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(cardIndex).getCardNumber();
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();

        if (error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            if (cardNumber != null && cardNumber.length() == 16) {
                FetchCvvRequest fetchCvvRequest = new FetchCvvRequest();
                fetchCvvRequest.setCardNumber(cardNumber);
                if (view != null) {
                    view.showProgress();
                    // The 4003 reply is turned into a DashboardResponseEntity holding the CVV and
                    // passed to view.cvvSuccess.
                    callQueueWrapper("https://cards.bank.example/Partner/Middleware/API", 4003, fetchCvvRequest.toJson(),
                            FetchCvvResponse.class, Request.Priority.HIGH, "fetchCardSpecifics_FetchCVV",
                            "1.01.02", true, 30000, IConstants.sdkCode, view);
                }

            } else {
                view.showError("Invalid card number");
            }

        } else {
            view.genericError(error);
        }
    }

    /**
     * Delivers minimum amount, limits, due amount and date for a card, then chains a balance
     * request for the same card.
     */
    public void availableAmountAndLimitDetails(int cardIndex) {
        // Stored before any branch so the 4005 reply, which carries no index, can call getBalance
        // with it.
        this.cardIndex = cardIndex;
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        if (error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
            // Any dashboard response held by MyCardSdk, set by a 4002 or 4005 reply, is reused, so
            // no GETCCINFODM request is made.
            if (MyCardSdk.getDashboardResponse() != null) {
                DashboardResponse dashboardResponse = MyCardSdk.getDashboardResponse();
                MyCardSdk.setDashboardResponse(dashboardResponse);
                DashboardAvailableLimitAndAmountResponse dashboardAvailableLimitAndAmountResponse = new DashboardAvailableLimitAndAmountResponse();
                // The fields map one to one onto the limit object, except that the total
                // outstanding amount is taken from getTotalBalance.
                dashboardAvailableLimitAndAmountResponse.setMinimumAmount(dashboardResponse.getResponsegetCCInfoDMBody().getMinimumAmout());
                dashboardAvailableLimitAndAmountResponse.setAvailableCreditLimit(dashboardResponse.getResponsegetCCInfoDMBody().getAvailableCreditLimit());
                dashboardAvailableLimitAndAmountResponse.setTotalAmountDue(dashboardResponse.getResponsegetCCInfoDMBody().getTotalAmountDue());
                dashboardAvailableLimitAndAmountResponse.setPaymentDueDate(dashboardResponse.getResponsegetCCInfoDMBody().getPaymentDueDate());
                dashboardAvailableLimitAndAmountResponse.setTotalCreditLimit(dashboardResponse.getResponsegetCCInfoDMBody().getTotalCreditLimit());
                dashboardAvailableLimitAndAmountResponse.setTotalOutStandingAmount(dashboardResponse.getResponsegetCCInfoDMBody().getTotalBalance());
                DataHelper.getInstance().setDashboardAvailableLimitAndAmountDetails(dashboardAvailableLimitAndAmountResponse);
                view.availableLimitAndAmountSuccess(dashboardAvailableLimitAndAmountResponse);
                // Balance follows synchronously on the cached path; on the network path the 4005
                // case makes the same call.
                getBalance(cardIndex);
            } else {
                // When the card list is missing or empty, this request is sent without a card
                // number being set.
                DashboardRequest request = new DashboardRequest();
                UCICAllCardsResponse response = MyCardSdk.getUcicAllCardsResponse();
                if (response != null && response.getUcicAllCardsResponseDetail() != null) {
                    List<UCICAllCardsResponse.CardArray> entity = response.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray();
                    if (entity != null && entity.size() > 0) {
                        request.setCardNumber(entity.get(cardIndex).getCardNumber());
                    }
                }
                // Sent without showProgress, yet the reply handler still calls hideProgress.
                callQueueWrapper("https://cards.bank.example/Partner/Middleware/API", 4005, request.toJson(),
                        DashboardResponse.class, Request.Priority.HIGH, "GETCCINFODM",
                        "1.01.02", true, 30000, IConstants.sdkCode, view);
            }
        } else {
            view.genericError(error);
        }
    }

    /**
     * Requests customer details with code 5006 for the first card of the list held by MyCardSdk,
     * with no SIM check.
     */
    public void getCustomerDetails() {
        GetCustomerDetailsRequest customerDetailsRequest = new GetCustomerDetailsRequest();
        UCICAllCardsResponse response = MyCardSdk.getUcicAllCardsResponse();
        // Index 0 is used whatever card is selected; a null or empty list throws here.
        String cardNumber = response.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(0).getCardNumber();
        customerDetailsRequest.setCardNumber(cardNumber);
        callQueueWrapper("https://cards.bank.example/Partner/Middleware/API", 5006, customerDetailsRequest.toJson(),
                GetCustomerDetailsResponse.class, Request.Priority.HIGH, "GETCUSTOMERDETAIL",
                "1.01.02", true, 30000, IConstants.sdkCode, view);
    }


    /**
     * Requests the balance of the card at cardIndex with code 7003; its reply is stored in
     * DataHelper and MyCardSdk.
     */
    public void getBalance(int cardIndex) {
        IConstants.GenericError error = SdkHelper.getInstance().validateSimConnection();
        // A null card array reports the SIM-check result through genericError, even when that
        // result is the success value.
        if (DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray() != null) {

            // Trimming lets padded numbers pass the length test, for example sixteen digits with a
            // trailing space trim to length 16.
            String cardNumber = DataHelper.getInstance().getUcicAllCardsResponse().getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(cardIndex).getCardNumber().toString().trim();
            if (error == IConstants.GenericError.SIM_CONNECTION_VALIDATION_SUCCESSFUL) {
                if (cardNumber != null && cardNumber.length() == 16) {
                    GetBalanceRequest getBalanceRequest = new GetBalanceRequest();
                    getBalanceRequest.setCardNo(cardNumber);
                    // Sent with isCache false on every call.
                    getBalanceRequest.setIsCache(false);
                    view.showProgress();
                    callQueueWrapper("https://cards.bank.example/Partner/Middleware/API", 7003, getBalanceRequest.toJson(),
                            GetBalanceResponse.class, Request.Priority.HIGH, "GETBALANCE",
                            "1.01.02", true, 30000, IConstants.sdkCode, view);

                } else {
                    view.showError("Invalid card number");
                }
            } else {
                view.genericError(error);
            }
        } else {
            view.genericError(error);
        }
    }

    /**
     * Handles every queued reply by message code; each case casts response to the class passed to
     * callQueueWrapper for that code.
     */
    @Override
    public void onWebRequestResponse(Object response, int messageCode, String responseTime) {
        super.onWebRequestResponse(response, messageCode, responseTime);
        // Progress is hidden for every code, including 5006, whose request never showed it.
        view.hideProgress();
        // An unknown code matches no case, so only the base handler and hideProgress run.
        switch (messageCode) {
            case 4001:
                // Unlike the cached path in getCardData, this masks the received object in place
                // rather than a Gson copy.
                UCICAllCardsResponse cardArrays = (UCICAllCardsResponse) response;
                MyCardSdk.setUcicAllCardsResponse(DataHelper.getInstance().getUcicAllCardsResponse());
                // Same per-card masking as getCardData: expiry blanked, number passed through
                // formatLastTwoDigits with the mask string.
                for (int i = 0; i < cardArrays.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().size(); i++) {
                    String cardNumber = cardArrays.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(i).getCardNumber();
                    cardArrays.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(i).getCardExpiry();
                    cardArrays.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(i).setCardExpiry("");
                    cardArrays.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().get(i).setCardNumber(DataHelper.getInstance().formatLastTwoDigits(cardNumber, "**************"));
                }
                view.cardDataSuccess(cardArrays.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray());
                // Customer details always follow a successful card-list reply.
                getCustomerDetails();
                break;

            // Stores the full reply in MyCardSdk, which availableAmountAndLimitDetails then reuses
            // instead of requesting again.
            case 4002:
                DashboardResponse mDashboardResponse = (DashboardResponse) response;
                MyCardSdk.setDashboardResponse(mDashboardResponse);
                DashboardResponseEntity responseEntity = new DashboardResponseEntity();
                // Only the masked number and the logo description reach the view; the unmasked
                // body stays in the MyCardSdk copy.
                responseEntity.setCardNumber(DataHelper.getInstance().formatLastTwoDigits(mDashboardResponse.getResponsegetCCInfoDMBody().getCardNumber(), "**************"));
                responseEntity.setCardDescription(mDashboardResponse.getResponsegetCCInfoDMBody().getLogoDescription());
                // Caching the entity makes later getCardDescription calls skip the 4002 request.
                DataHelper.getInstance().setDashboardResponse(responseEntity);
                view.cardDescriptionSuccess(responseEntity);
                break;
            // Builds the entity passed to cvvSuccess from the CVV in the fetch-card-specifics
            // body.
            case 4003:
                FetchCvvResponse fetchCvvResponse = (FetchCvvResponse) response;
                DashboardResponseEntity entity = new DashboardResponseEntity();
                entity.setCardNumber(fetchCvvResponse.getRblCCFetchCardSpecificsResponseBody().getCVV());
                entity.setCvv(fetchCvvResponse.getRblCCFetchCardSpecificsResponseBody().getCVV());
                view.cvvSuccess(entity);
                break;


            // Mirrors the cached branch of availableAmountAndLimitDetails, after first storing the
            // reply in MyCardSdk for later reuse.
            case 4005:
                DashboardResponse dashboardResponse = (DashboardResponse) response;
                MyCardSdk.setDashboardResponse(dashboardResponse);
                DashboardAvailableLimitAndAmountResponse dashboardAvailableLimitAndAmountResponses = new DashboardAvailableLimitAndAmountResponse();
                dashboardAvailableLimitAndAmountResponses.setMinimumAmount(dashboardResponse.getResponsegetCCInfoDMBody().getMinimumAmout());
                dashboardAvailableLimitAndAmountResponses.setAvailableCreditLimit(dashboardResponse.getResponsegetCCInfoDMBody().getAvailableCreditLimit());
                dashboardAvailableLimitAndAmountResponses.setTotalAmountDue(dashboardResponse.getResponsegetCCInfoDMBody().getTotalAmountDue());
                dashboardAvailableLimitAndAmountResponses.setPaymentDueDate(dashboardResponse.getResponsegetCCInfoDMBody().getPaymentDueDate());
                dashboardAvailableLimitAndAmountResponses.setTotalCreditLimit(dashboardResponse.getResponsegetCCInfoDMBody().getTotalCreditLimit());
                dashboardAvailableLimitAndAmountResponses.setTotalOutStandingAmount(dashboardResponse.getResponsegetCCInfoDMBody().getTotalBalance());
                DataHelper.getInstance().setDashboardAvailableLimitAndAmountDetails(dashboardAvailableLimitAndAmountResponses);
                view.availableLimitAndAmountSuccess(dashboardAvailableLimitAndAmountResponses);
                // cardIndex is the value stored when the 4005 request was made, so the balance
                // matches that card.
                getBalance(cardIndex);
                break;
            // addGetBalanceResponse, rather than a setter, is used to store the reply in
            // DataHelper.
            case 7003:
                GetBalanceResponse mGetBalanceResponse = (GetBalanceResponse) response;
                DataHelper.getInstance().addGetBalanceResponse(mGetBalanceResponse);
                MyCardSdk.setGetBalanceResponse(mGetBalanceResponse);
                view.getBalanceSuccess(mGetBalanceResponse);
                break;
            // Stores customer details in both DataHelper and MyCardSdk before notifying the view.
            case 5006:
                GetCustomerDetailsResponse customerDetailsResponse = (GetCustomerDetailsResponse) response;
                DataHelper.getInstance().setGetCustomerDetailsResponse(customerDetailsResponse);
                MyCardSdk.setGetCustomerDetailsResponse(customerDetailsResponse);
                view.getSuccessCustomerDetails(customerDetailsResponse);
                break;
        }
    }

    /**
     * Transport-level failures for any message code end with the raw error text shown to the user.
     */
    @Override
    public void onWebRequestError(String errMsg, int messageCode) {
        super.onWebRequestError(errMsg, messageCode);
        view.hideProgress();
        // Every request shares this handler, so the view cannot tell which request failed.
        view.showError(errMsg);
    }

    /**
     * Status-level failures hide progress and show the server's display text.
     */
    @Override
    public void onError(StatusResponse statusResponse, int messageCode) {
        super.onError(statusResponse, messageCode);
        view.hideProgress();
        // This exact text is replaced with a friendlier unavailable message; any other text is
        // shown as sent.
        if (statusResponse.getDisplayText().equals("Backend Queue Capacity Exceeded")) {
            view.showError("We apologize this service is temporarily unavailable.Please try later.");
        } else {
            view.showError(statusResponse.getDisplayText());
        }
    }

    /**
     * An expired session hides progress and hands the display text to the view's own expiry
     * handling.
     */
    @Override
    public void onSessionExpired(StatusResponse statusResponse, int messageCode) {
        super.onSessionExpired(statusResponse, messageCode);
        view.hideProgress();
        view.onSessionExpired(statusResponse.getDisplayText());
    }

    /**
     * SSL failures skip hideProgress and showError and only notify the view through
     * onSSLPinningFailed.
     */
    @Override
    public void deliverSSLError(String errMsg, int messageCode) {
        super.deliverSSLError(errMsg, messageCode);
        // The error message is not forwarded to the view here.
        view.onSSLPinningFailed();
    }
}
