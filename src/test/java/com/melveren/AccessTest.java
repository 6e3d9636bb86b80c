package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.DataHelper;
import com.melveren.presenter.ChangeMPinPresenter;
import com.melveren.presenter.LoginPresenter;
import com.melveren.presenter.LogoutPresenter;
import com.melveren.presenter.MyCardSdk;
import com.melveren.view.ChangeMPinView;
import com.melveren.view.LoginView;
import com.melveren.view.LogoutView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in with the mPIN, changing it and signing out. */
@RunWith(RobolectricTestRunner.class)
public class AccessTest {

    private Middleware middleware;
    private Application app;
    private final CardDevice.Recorder seen = new CardDevice.Recorder();

    private static String mpin(String digits) {
        return Base64.encodeToString(digits.getBytes(), Base64.NO_WRAP);
    }

    @Before
    public void setUp() throws Exception {
        middleware = new Middleware();
        app = CardDevice.ready();
        AppPreferences.setToken(app, "TOKEN-9");
        middleware.handlers.put("ValidateMPINPartners", call -> {
            if (!"TOKEN-9".equals(call.field("ValidateMPINPartnersRequestBody", "Token"))
                    || !mpin("246810").equals(call.field("ValidateMPINPartnersRequestBody", "MPIN"))) {
                return new JSONObject().put("ErrorCode", "MPIN01").put("DisplayText", "Incorrect mPIN.\\nAttempts left: 2");
            }
            return new JSONObject().put("ValidateMPINPartnersResponseBody", new JSONObject()
                    .put("Token", call.des("SESSION-TOKEN", "px6pUAx1")).put("CIF", call.des("CUST42", "px6pUAx1")));
        });
    }

    @After
    public void tearDown() {
        middleware.close();
    }

    @Test
    public void theMpinSignsInOnTheBoundPhoneOnly() {
        LoginPresenter login = new LoginPresenter(CardDevice.view(LoginView.class, seen));
        login.loginWithMPin("246810", false, "");
        seen.awaitCall("proceedToDeviceVerification");

        AppPreferences.setAppDeviceBinding(app, CardDevice.ICC_ID);
        login.loginWithMPin("111111", false, "");
        assertEquals("Incorrect mPIN.\nAttempts left: 2", seen.awaitCall("loginFailure")[0]);
        login.loginWithMPin("246810", false, "");
        seen.awaitCall("loginSuccess");
        assertEquals("CUST42", AppPreferences.getCustomerId(app));
        assertEquals("SESSION-TOKEN", DataHelper.getInstance().getCustomerDeviceToken());
    }

    @Test
    public void theMpinIsChangedAndWeakOnesAreRefused() throws Exception {
        middleware.handlers.put("ChangeMPIN", call -> mpin("246810").equals(call.field("ChangeMPINRequestBody", "OldMPIN"))
                ? new JSONObject().put("ChangeMPINResponseBody", new JSONObject().put("Result", new JSONObject().put("Status", "S")))
                : new JSONObject().put("ErrorCode", "MPIN01").put("DisplayText", "Incorrect mPIN"));
        ChangeMPinPresenter presenter = new ChangeMPinPresenter(CardDevice.view(ChangeMPinView.class, seen));

        presenter.changeCardMPin("246810", "345678", "345678");
        assertEquals("Your new mPIN should not be a sequence.", seen.find("showError").args[0]);
        seen.seen.clear();
        presenter.changeCardMPin("246810", "135792", "135792");
        seen.awaitCall("onMPinChanged");

        assertEquals(mpin("135792"), middleware.last("ChangeMPIN").field("ChangeMPINRequestBody", "NewMPIN"));
        assertEquals(1, middleware.calls.stream().filter(c -> c.service.equals("ChangeMPIN")).count());
    }

    @Test
    public void signingOutClearsTheSession() {
        middleware.handlers.put("LOGOUT", call -> new JSONObject().put("GetPayMethodOptRequestBody", new JSONObject()));
        Cards.load(middleware);
        assertTrue(MyCardSdk.getDashboardResponse() != null);

        new LogoutPresenter(CardDevice.view(LogoutView.class, seen)).logoutUser();
        seen.awaitCall("onLogoutSuccess");

        assertNull(MyCardSdk.getDashboardResponse());
        assertNull(DataHelper.getInstance().getUcicAllCardsResponse());
    }
}
