package com.melveren;

import static org.junit.Assert.assertEquals;

import com.melveren.models.request.creditline.CLOnusDebitRequest;
import com.melveren.presenter.CreditLinePresenter;
import com.melveren.view.CreditLineView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drawing on the card's credit line: the cardholder is checked by OTP, then the amount is debited. */
@RunWith(RobolectricTestRunner.class)
public class CreditLinePresenterTest {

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
    public void theDebitGoesOutWithTheReferencesOfTheCheckedUser() throws Exception {
        Cards.load(middleware);
        middleware.handlers.put("CC_POD_userVal", call -> "9800000000".equals(call.field("rblCC_PartnerOnusDebit_RequestBody", "MobileNumber"))
                && "3456".equals(call.field("rblCC_PartnerOnusDebit_RequestBody", "CardEndDigits"))
                ? new JSONObject().put("rblCC_PartnerOnusDebit_ResponseBody", new JSONObject()
                        .put("OtpRefNum", call.des("CLREF-1", "px6pUAx1")).put("ReferenceID", call.des("CLID-5", "px6pUAx1")))
                : new JSONObject().put("ErrorCode", "CL01").put("DisplayText", "Invalid Session / No Record Found..!"));
        middleware.handlers.put("CC_POD_Debit", call -> "CLREF-1".equals(call.field("rblCC_PartnerOnusDebit_RequestBody", "OtpRefNum"))
                && "445566".equals(call.field("rblCC_PartnerOnusDebit_RequestBody", "OTP"))
                ? new JSONObject().put("rblCC_PartnerOnusDebit_ResponseBody", new JSONObject().put("TranRefNo", "T-1"))
                : new JSONObject().put("ErrorCode", "CL02").put("DisplayText", "OTP Validation Failure"));
        CardDevice.Recorder seen = new CardDevice.Recorder();
        CreditLinePresenter presenter = new CreditLinePresenter(CardDevice.view(CreditLineView.class, seen));

        presenter.creditLineValidateUser(0, "5000", "2", "MY");
        seen.awaitCall("validateUserSuccess");
        CLOnusDebitRequest debit = new CLOnusDebitRequest();
        debit.setOtp("445566");
        presenter.creditLineOnusDebit(0, debit);

        assertEquals("CLID-5", seen.awaitCall("validateOnusDebitSuccess")[0]);
        assertEquals("CLID-5", middleware.last("CC_POD_Debit").body.getJSONObject("rblCC_PartnerOnusDebit_RequestBody").getString("ReferenceID"));
    }
}
