package com.melveren;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.melveren.helper.common.AppPreferences;
import com.melveren.models.response.dashboard.DashboardResponseEntity;
import com.melveren.models.response.dashboard.UCICAllCardsResponse;
import com.melveren.presenter.DashboardPresenter;
import com.melveren.view.DashboardView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardPresenterTest {

    static final String CARD = "4111111111113456";
    private Middleware middleware;

    @Before
    public void setUp() throws Exception {
        Application app = CardDevice.ready();
        AppPreferences.setCustomerId(app, "CUST42");
        middleware = new Middleware();
        middleware.handlers.put("GETUCICALLCARDS", call -> new JSONObject().put("UCICAllCardsResponseDetail",
                new JSONObject().put("numCards", "1").put("UCICcardsArray", new JSONObject().put("cardArray",
                        new JSONArray().put(new JSONObject().put("CardNumber", call.aes(CARD)).put("isPrimary", true)
                                .put("customerID", call.aes(call.open(call.body.getJSONObject("UCICAllCardsRequest").getString("customerID"))))
                                .put("cardHolderName", call.aes("A Holder")).put("Portfolio", "RBL"))))));
        middleware.handlers.put("GETCUSTOMERDETAIL", call -> new JSONObject().put("getCustomerDetailResponseBody",
                new JSONObject().put("Result", new JSONObject()
                        .put("CustomerDemographics", new JSONObject().put("CustomerName", call.aes("A Holder"))
                                .put("CustomerMobileNumber", call.aes("9800000000")))
                        .put("CustomerCardList", new JSONObject().put("CardNumber", call.aes(CARD))))));
        middleware.handlers.put("GETCCINFODM", call -> new JSONObject().put("ResponsegetCCInfoDMBody", new JSONObject()
                .put("cardNumber", call.aes(call.open(call.body.getJSONObject("RequestgetCCInfoDMBody").getString("cardNumber")).substring(3)))
                .put("logoDescription", "Platinum")));
    }

    @After
    public void tearDown() {
        middleware.close();
    }

    @Test
    public void cardDetailsArriveDecryptedAndMasked() throws Exception {
        CardDevice.Recorder seen = new CardDevice.Recorder();
        DashboardPresenter presenter = new DashboardPresenter(CardDevice.view(DashboardView.class, seen));

        presenter.getCardData();
        List<UCICAllCardsResponse.CardArray> cards = (List<UCICAllCardsResponse.CardArray>) seen.awaitCall("cardDataSuccess")[0];
        assertEquals("**************56", cards.get(0).getCardNumber());
        assertEquals("A Holder", cards.get(0).getCardHolderName());
        assertEquals("CUST42", middleware.last("GETUCICALLCARDS").open(
                middleware.last("GETUCICALLCARDS").body.getJSONObject("UCICAllCardsRequest").getString("customerID")));
        seen.awaitCall("getSuccessCustomerDetails");
        assertEquals("000" + CARD, middleware.last("GETCUSTOMERDETAIL").open(
                middleware.last("GETCUSTOMERDETAIL").body.getJSONObject("getCustomerDetailRequestBody").getString("CardNumber")));

        presenter.getCardDescription(0);
        DashboardResponseEntity description = (DashboardResponseEntity) seen.awaitCall("cardDescriptionSuccess")[0];
        assertEquals("**************56", description.getCardNumber());
        assertEquals("Platinum", description.getCardDescription());
    }
}
