package com.melveren;

import static org.junit.Assert.assertEquals;

import com.belleria.backend.BackendServer;
import com.melveren.helper.common.AppPreferences;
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

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Cards.bank();
    }

    @After
    public void tearDown() {
        Cards.stop(server);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cardDetailsArriveDecryptedAndMasked() throws Exception {
        CardDevice.Recorder seen = Cards.load(server);

        List<UCICAllCardsResponse.CardArray> cards = (List<UCICAllCardsResponse.CardArray>) seen.find("cardDataSuccess").args[0];
        assertEquals("**************56", cards.get(0).getCardNumber());
        assertEquals("A Holder", cards.get(0).getCardHolderName());
        DashboardResponseEntity description = (DashboardResponseEntity) seen.find("cardDescriptionSuccess").args[0];
        assertEquals("**************56", description.getCardNumber());
        assertEquals("Platinum", description.getCardDescription());
    }

    @Test
    public void aBodyThatDoesNotMatchItsHashIsRefused() {
        Cards.signIn(server);
        server.cards().garbleReplies = true;
        CardDevice.Recorder seen = new CardDevice.Recorder();
        new DashboardPresenter(CardDevice.view(DashboardView.class, seen)).getCardData();

        CardDevice.await(() -> seen.has("showError"));
        assertEquals("We apologize for the inconvenience caused. Please try again", seen.find("showError").args[0]);
        assertEquals(false, seen.has("cardDataSuccess"));
    }

    @Test
    public void sessionErrorsEndTheSessionOtherErrorsAreShown() {
        AppPreferences.setCustomerId(CardDevice.ready(), Cards.CUSTOMER);
        CardDevice.Recorder seen = new CardDevice.Recorder();
        DashboardPresenter presenter = new DashboardPresenter(CardDevice.view(DashboardView.class, seen));
        presenter.getCardData();
        CardDevice.await(() -> seen.has("onSessionExpired"));

        Cards.signIn(server);
        server.cards().hostCapacity = 0;
        presenter.getCardData();
        CardDevice.await(() -> seen.has("showError"));
        assertEquals("We apologize this service is temporarily unavailable.Please try later.", seen.find("showError").args[0]);
    }
}
