package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belleria.backend.BackendServer;
import com.melveren.models.response.CardManageOption;
import com.melveren.presenter.CardControlPresenter;
import com.melveren.view.CardControlView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardControlPresenterTest {

    private BackendServer server;
    private final CardDevice.Recorder seen = new CardDevice.Recorder();
    private CardControlPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = Cards.start();
        Cards.issue(server).control("ECOMM", "3").control("POS", "0").control("CNTLS", "1").control("ATM", "2")
                .limit("TOTAL_TXN_AMT", 100000).limit("ECOMM_AMT", 20000).limit("ATM_CASH_AMT", 10000);
        Cards.load(server);
        presenter = new CardControlPresenter(CardDevice.view(CardControlView.class, seen));
    }

    @After
    public void tearDown() {
        Cards.stop(server);
    }

    private CardManageOption controls() {
        seen.seen.clear();
        presenter.getCardSwitchStatus(0);
        return (CardManageOption) seen.awaitCall("onGetCardSwitchStatusSuccess")[0];
    }

    @Test
    public void switchesAndLimitsOfTheCardAreRead() {
        CardManageOption option = controls();

        assertTrue(option.isDomesticOnlineTransaction());
        assertFalse(option.isInternationalOnlineTransaction());
        assertTrue(option.isDomesticPOSTransaction() && option.isInternationalPOSTransaction());
        assertFalse(option.isDomesticContactlessTransaction() || option.isInternationalContactlessTransaction());
        assertFalse(option.isDomesticCashWithdrawal());
        assertTrue(option.isInternationalCashWithdrawal());
        assertEquals(100000, option.getAvailableLimit(), 0);
        assertEquals(20000, option.getDomesticOnlineTransactionAmt(), 0);
        assertEquals(200000, option.getMaxCreditLimit(), 0);
    }

    @Test
    public void aLimitChangeAndABlockGoThroughAfterTheOtp() {
        CardManageOption option = controls();
        option.setDomesticOnlineTransactionAmt(15000);
        option.setInternationalPOSTransaction(false);

        presenter.setCardSwitch(0, option);
        seen.awaitCall("showOtpScreen");
        option.setOtp(server.cards().lastOtp(Cards.MOBILE));
        presenter.validateCardSwitch(0, option);
        assertEquals("Limits updated", seen.awaitCall("onUpdateSetCardLimitSuccess")[0]);

        CardManageOption after = controls();
        assertEquals(15000, after.getDomesticOnlineTransactionAmt(), 0);
        assertTrue(after.isDomesticPOSTransaction());
        assertFalse(after.isInternationalPOSTransaction());
    }

    @Test
    public void amountsAboveTheCardsLimitsAreRefusedBeforeSending() {
        CardManageOption option = controls();
        option.setDomesticCashWithdrawalAmt(50000);

        presenter.setCardSwitch(0, option);

        assertEquals("Please Enter Amount Below Your Max Limit", seen.find("showError").args[0]);
        assertEquals(0, server.cards().received("EMBOSSERRESTSPENDUPDATE_NODEJS"));
    }

    @Test
    public void aLimitChangeBeforeTheControlsAreReadSendsNothing() {
        presenter.setCardSwitch(0, new CardManageOption());

        assertEquals(0, server.cards().received("EMBOSSERRESTSPENDUPDATE_NODEJS"));
    }
}
