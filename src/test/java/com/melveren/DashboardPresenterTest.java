package com.melveren;

import static org.junit.Assert.assertEquals;

import com.melveren.models.response.dashboard.DashboardResponseEntity;
import com.melveren.models.response.dashboard.UCICAllCardsResponse;
import com.melveren.presenter.DashboardPresenter;
import com.melveren.view.DashboardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardPresenterTest {

    private Middleware middleware;

    @Before
    public void setUp() throws Exception {
        middleware = new Middleware();
    }

    @After
    public void tearDown() {
        middleware.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cardDetailsArriveDecryptedAndMasked() throws Exception {
        CardDevice.Recorder seen = Cards.load(middleware);

        List<UCICAllCardsResponse.CardArray> cards = (List<UCICAllCardsResponse.CardArray>) seen.find("cardDataSuccess").args[0];
        assertEquals("**************56", cards.get(0).getCardNumber());
        assertEquals("A Holder", cards.get(0).getCardHolderName());
        assertEquals("CUST42", middleware.last("GETUCICALLCARDS").field("UCICAllCardsRequest", "customerID"));
        assertEquals("000" + Cards.CARD, middleware.last("GETCUSTOMERDETAIL").field("getCustomerDetailRequestBody", "CardNumber"));
        DashboardResponseEntity description = (DashboardResponseEntity) seen.find("cardDescriptionSuccess").args[0];
        assertEquals("**************56", description.getCardNumber());
        assertEquals("Platinum", description.getCardDescription());
    }

    @Test
    public void aBodyThatDoesNotMatchItsHashIsRefused() {
        Cards.serve(middleware);
        middleware.tamperBody = true;
        CardDevice.ready();
        CardDevice.Recorder seen = new CardDevice.Recorder();
        new DashboardPresenter(CardDevice.view(DashboardView.class, seen)).getCardData();

        CardDevice.await(() -> seen.has("showError"));
        assertEquals("We apologize for the inconvenience caused. Please try again", seen.find("showError").args[0]);
        assertEquals(false, seen.has("cardDataSuccess"));
    }

    @Test
    public void sessionErrorsEndTheSessionOtherErrorsAreShown() {
        CardDevice.ready();
        middleware.handlers.put("GETUCICALLCARDS", call -> new org.json.JSONObject()
                .put("ErrorCode", "MWACCERR").put("DisplayText", "Session expired"));
        CardDevice.Recorder seen = new CardDevice.Recorder();
        DashboardPresenter presenter = new DashboardPresenter(CardDevice.view(DashboardView.class, seen));
        presenter.getCardData();
        CardDevice.await(() -> seen.has("onSessionExpired"));

        middleware.handlers.put("GETUCICALLCARDS", call -> new org.json.JSONObject()
                .put("ErrorCode", "CARD01").put("DisplayText", "Backend Queue Capacity Exceeded"));
        presenter.getCardData();
        CardDevice.await(() -> seen.has("showError"));
        assertEquals("We apologize this service is temporarily unavailable.Please try later.", seen.find("showError").args[0]);
    }
}
