package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melveren.models.response.CardManageOption;
import com.melveren.presenter.CardControlPresenter;
import com.melveren.view.CardControlView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardControlPresenterTest {

    private Middleware middleware;
    private final CardDevice.Recorder seen = new CardDevice.Recorder();
    private CardControlPresenter presenter;

    @Before
    public void setUp() throws Exception {
        middleware = new Middleware();
        Cards.load(middleware);
        middleware.handlers.put("GETBALANCE", call -> new JSONObject().put("getBalanceInqResponseBody",
                call.aesAll(new JSONObject().put("availableCreditLimit", "150000")).put("CRLIM", "200000").put("CASH_CRLIM", "40000")));
        middleware.handlers.put("EMBOSSERRESTSPENDENQUIRY", call -> new JSONObject().put("EmbosserRestSpendEnquiryResponseBody",
                call.aesAll(new JSONObject().put("CARD", call.field("EmbosserRestSpendEnquiryRequestBody", "Card_No").substring(3)))
                        .put("CARD-CNTL-FIELDS", call.aesAll(new JSONObject().put("ECOMM_RESTRICTION", "3").put("POS_RESTRICTION", "0")
                                .put("CNTLS_RESTRICTION", "1").put("ATM_RESTRICTION", "2").put("MOTO_RESTRICTION", "0")
                                .put("OVRS_RESTRICTION", "N")))
                        .put("SPEND-LIMIT-FIELDS", call.aesAll(new JSONObject().put("TOTAL_TXN_AMT", "100000")
                                .put("ECOMM_AMT", "20000").put("RTL_PURCH_AMT", "20000").put("CTLS_AMT", "5000").put("ATM_CASH_AMT", "10000")
                                .put("MOTO_AMT", "20000").put("INT_ECOMM_AMT", "0").put("INT_RTL_PURCH_AMT", "0").put("INT_CTLS_AMT", "0")
                                .put("INT_ATM_CASH_AMT", "0").put("INT_MOTO_AMT", "0")))
                        .put("FREQ-FIELDS", call.aesAll(new JSONObject().put("AUTH_ATM_OTC_RTL_FRQ", "2")))));
        middleware.handlers.put("EMBOSSERRESTSPENDUPDATE_NODEJS", call -> {
            boolean withOtp = "N".equals(call.field("EmbosserRestSpendUpdateRequestBody", "OtpFlag"));
            if (withOtp && !("KEY-1".equals(call.field("EmbosserRestSpendUpdateRequestBody", "OtpKey"))
                    && "123456".equals(call.field("EmbosserRestSpendUpdateRequestBody", "OtpValue")))) {
                return new JSONObject().put("ErrorCode", "OTP01").put("DisplayText", "OTP Validation Failure");
            }
            return new JSONObject().put("EmbosserRestSpendUpdateResponseBody", new JSONObject()
                    .put("otpKey", call.des("KEY-1", "px6pUAx1")).put("requestReferenceNo", call.des("REF-9", "px6pUAx1"))
                    .put("StatusMessage", withOtp ? "Limits updated" : "OTP sent"));
        });
        presenter = new CardControlPresenter(CardDevice.view(CardControlView.class, seen));
    }

    @After
    public void tearDown() {
        middleware.close();
    }

    private CardManageOption controls() {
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
    public void aLimitChangeAndABlockGoThroughAfterTheOtp() throws Exception {
        CardManageOption option = controls();
        option.setDomesticOnlineTransactionAmt(15000);
        option.setInternationalPOSTransaction(false);

        presenter.setCardSwitch(0, option);
        seen.awaitCall("showOtpScreen");
        option.setOtp("123456");
        presenter.validateCardSwitch(0, option);

        assertEquals("Limits updated", seen.awaitCall("onUpdateSetCardLimitSuccess")[0]);
        Middleware.Call update = middleware.last("EMBOSSERRESTSPENDUPDATE_NODEJS");
        assertEquals("15000.0", update.field("EmbosserRestSpendUpdateRequestBody", "ECOMM_AMT"));
        assertEquals("3", update.field("EmbosserRestSpendUpdateRequestBody", "POS_RESTRICT_FLAG"));
        assertEquals(Cards.CARD, update.field("EmbosserRestSpendUpdateRequestBody", "CardNo"));
    }

    @Test
    public void amountsAboveTheCardsLimitsAreRefusedBeforeSending() {
        CardManageOption option = controls();
        option.setDomesticCashWithdrawalAmt(50000);

        presenter.setCardSwitch(0, option);

        assertEquals("Please Enter Amount Below Your Max Limit", seen.find("showError").args[0]);
        assertFalse(middleware.calls.stream().anyMatch(c -> c.service.equals("EMBOSSERRESTSPENDUPDATE_NODEJS")));
    }
}
