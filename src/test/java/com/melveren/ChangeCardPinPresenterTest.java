package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melveren.presenter.ChangeCardPinPresenter;
import com.melveren.utils.constants.IConstants;
import com.melveren.view.ChangeCardPinView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeCardPinPresenterTest {

    private Middleware middleware;
    private final CardDevice.Recorder seen = new CardDevice.Recorder();
    private ChangeCardPinPresenter presenter;

    @Before
    public void setUp() throws Exception {
        middleware = new Middleware();
        Cards.load(middleware);
        middleware.handlers.put("CCPINCHANGE_VALIDATION", call -> {
            JSONObject validation = call.body.getJSONObject("CCPinChngGenRequestBody").getJSONObject("Validation");
            JSONObject expiry = validation.getJSONObject("CardExpiry");
            boolean known = "21-04-90".equals(call.open(validation.getString("DOB")))
                    && "08".equals(call.open(expiry.getString("ExpMonth"))) && "29".equals(call.open(expiry.getString("ExpYear")));
            return known ? new JSONObject().put("CCPinChngGenResponseBody", new JSONObject().put("Validation",
                    new JSONObject().put("OTPREFNO", call.des("PINREF-1", "px6pUAx1")).put("STATUS", "S")))
                    : new JSONObject().put("ErrorCode", "PIN01").put("DisplayText", "That's an invalid date of birth. Give it a retry.");
        });
        middleware.handlers.put("CCPINCHANGE_GENERATION", call -> {
            JSONObject generation = call.body.getJSONObject("CCPinChngGenRequestBody").getJSONObject("Generation");
            boolean valid = "PINREF-1".equals(call.open(generation.getString("OTPREFNO"))) && "654321".equals(generation.getString("OTP"));
            return valid ? new JSONObject().put("CCPinChngGenResponseBody", new JSONObject().put("Generation",
                    new JSONObject().put("CODE", "0").put("STATUS", "S")))
                    : new JSONObject().put("ErrorCode", "PIN02").put("DisplayText", "OTP Validation Failure");
        });
        presenter = new ChangeCardPinPresenter(CardDevice.view(ChangeCardPinView.class, seen));
    }

    @After
    public void tearDown() {
        middleware.close();
    }

    @Test
    public void theNewPinIsSetAfterTheCardholderAndOtpAreChecked() throws Exception {
        presenter.changeCardPin("1357", 0);
        seen.awaitCall("proceedToOtpVerification");
        presenter.otpValidationForCardPin("654321");
        seen.awaitCall("changePinSuccess");

        JSONObject generation = middleware.last("CCPINCHANGE_GENERATION").body
                .getJSONObject("CCPinChngGenRequestBody").getJSONObject("Generation");
        assertEquals("1357", middleware.last("CCPINCHANGE_GENERATION").open(generation.getString("PIN")));
    }

    @Test
    public void aPinThatIsNotFourDigitsIsRefusedBeforeSending() {
        presenter.changeCardPin("13579", 0);

        assertEquals(IConstants.CardPinError.INVALID_CARD_PIN, seen.find("changePinError").args[0]);
        assertTrue(middleware.calls.stream().noneMatch(c -> c.service.startsWith("CCPINCHANGE")));
    }
}
