package com.melveren;

import com.melveren.helper.common.AppPreferences;
import com.melveren.presenter.DashboardPresenter;
import com.melveren.view.DashboardView;

import org.json.JSONArray;
import org.json.JSONObject;

/** The card list and card description of one customer, served and loaded as the dashboard does. */
final class Cards {

    static final String CARD = "4111111111113456";

    private Cards() {
    }

    static void serve(Middleware middleware) {
        middleware.handlers.put("GETUCICALLCARDS", call -> new JSONObject().put("UCICAllCardsResponseDetail",
                new JSONObject().put("numCards", "1").put("UCICcardsArray", new JSONObject().put("cardArray",
                        new JSONArray().put(call.aesAll(new JSONObject().put("CardNumber", CARD)
                                .put("customerID", call.field("UCICAllCardsRequest", "customerID"))
                                .put("cardHolderName", "A Holder")).put("isPrimary", true)
                                .put("cardExpiry", "08/29").put("AccountNo", "AC77").put("Portfolio", "RBL"))))));
        middleware.handlers.put("GETCUSTOMERDETAIL", call -> new JSONObject().put("getCustomerDetailResponseBody",
                new JSONObject().put("Result", new JSONObject()
                        .put("CustomerDemographics", call.aesAll(new JSONObject().put("CustomerName", "A Holder")
                                .put("CustomerMobileNumber", "9800000000").put("CustomerEmailID", "holder@mail.example")
                                .put("DateofBirth", "1990-04-21")))
                        .put("CustomerCardList", new JSONObject().put("CardNumber", call.aes(CARD))))));
        middleware.handlers.put("GETCCINFODM", call -> new JSONObject().put("ResponsegetCCInfoDMBody", call.aesAll(new JSONObject()
                .put("cardNumber", call.field("RequestgetCCInfoDMBody", "cardNumber").substring(3))
                .put("paymentDueDate", "2024-03-05").put("minimumAmout", "500").put("totalAmountDue", "12000"))
                .put("logoDescription", "Platinum").put("statementDate", "2024-02-15")));
    }

    /** Signs in customer CUST42 and loads the cards; returns the dashboard presenter's view calls. */
    static CardDevice.Recorder load(Middleware middleware) {
        serve(middleware);
        AppPreferences.setCustomerId(CardDevice.ready(), "CUST42");
        CardDevice.Recorder seen = new CardDevice.Recorder();
        DashboardPresenter presenter = new DashboardPresenter(CardDevice.view(DashboardView.class, seen));
        presenter.getCardData();
        seen.awaitCall("getSuccessCustomerDetails");
        presenter.getCardDescription(0);
        seen.awaitCall("cardDescriptionSuccess");
        return seen;
    }
}
