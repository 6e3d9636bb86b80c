package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belleria.backend.BackendServer;
import com.belleria.backend.CardBank;
import com.melveren.presenter.ChangeCardPinPresenter;
import com.melveren.utils.constants.IConstants;
import com.melveren.view.ChangeCardPinView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeCardPinPresenterTest {

    private BackendServer server;
    private CardBank.Card card;
    private final CardDevice.Recorder seen = new CardDevice.Recorder();
    private ChangeCardPinPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = Cards.start();
        card = Cards.issue(server);
        Cards.load(server);
        presenter = new ChangeCardPinPresenter(CardDevice.view(ChangeCardPinView.class, seen));
    }

    @After
    public void tearDown() {
        Cards.stop(server);
    }

    @Test
    public void theNewPinIsSetAfterTheCardholderAndOtpAreChecked() {
        presenter.changeCardPin("1357", 0);
        seen.awaitCall("proceedToOtpVerification");
        presenter.otpValidationForCardPin(server.cards().lastOtp(Cards.MOBILE));
        seen.awaitCall("changePinSuccess");

        assertTrue(card.pinIs("1357"));
    }

    @Test
    public void aPinThatIsNotFourDigitsIsRefusedBeforeSending() {
        presenter.changeCardPin("13579", 0);

        assertEquals(IConstants.CardPinError.INVALID_CARD_PIN, seen.find("changePinError").args[0]);
        assertEquals(0, server.cards().received("CCPINCHANGE_VALIDATION") + server.cards().received("CCPINCHANGE_GENERATION"));
    }
}
