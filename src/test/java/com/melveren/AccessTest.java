package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.belleria.backend.BackendServer;
import com.melveren.helper.common.AppPreferences;
import com.melveren.helper.common.DataHelper;
import com.melveren.presenter.ChangeMPinPresenter;
import com.melveren.presenter.DashboardPresenter;
import com.melveren.presenter.LoginPresenter;
import com.melveren.presenter.LogoutPresenter;
import com.melveren.presenter.MyCardSdk;
import com.melveren.utils.utils.DeviceUtils;
import com.melveren.view.ChangeMPinView;
import com.melveren.view.DashboardView;
import com.melveren.view.LoginView;
import com.melveren.view.LogoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionHolder;

/** Signing in with the mPIN, changing it and signing out. */
@RunWith(RobolectricTestRunner.class)
public class AccessTest {

    private BackendServer server;
    private final CardDevice.Recorder seen = new CardDevice.Recorder();

    @Before
    public void setUp() throws Exception {
        server = Cards.bank();
    }

    @After
    public void tearDown() {
        Cards.stop(server);
    }

    @Test
    public void theMpinSignsInOnTheBoundPhoneOnly() {
        Application app = CardDevice.ready();
        AppPreferences.setToken(app, server.cards().enrol(Cards.CUSTOMER, DeviceUtils.getInstance().getDeviceID(app), Cards.MPIN));
        LoginPresenter login = new LoginPresenter(CardDevice.view(LoginView.class, seen));
        login.loginWithMPin(Cards.MPIN, false, "");
        seen.awaitCall("proceedToDeviceVerification");

        AppPreferences.setAppDeviceBinding(app, CardDevice.ICC_ID);
        login.loginWithMPin("111111", false, "");
        assertEquals("Incorrect mPIN.\nAttempts left: 2", seen.awaitCall("loginFailure")[0]);
        login.loginWithMPin(Cards.MPIN, false, "");
        seen.awaitCall("loginSuccess");
        assertEquals(Cards.CUSTOMER, AppPreferences.getCustomerId(app));
        assertEquals(SessionHolder.getInstance().sessionId, DataHelper.getInstance().getCustomerDeviceToken());
    }

    @Test
    public void touchIdTurnedOffAfterAnUpgradeStaysOff() {
        Application app = CardDevice.ready();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("switchCompatTouchId", true).commit();
        AppPreferences.getToken(app);
        assertTrue(AppPreferences.isTouchIdEnabled(app));

        AppPreferences.setIsTouchIdEnabled(app, false);
        AppPreferences.getToken(app);
        assertFalse(AppPreferences.isTouchIdEnabled(app));
    }

    @Test
    public void theMpinIsChangedAndWeakOnesAreRefused() {
        Cards.signIn(server);
        ChangeMPinPresenter presenter = new ChangeMPinPresenter(CardDevice.view(ChangeMPinView.class, seen));

        presenter.changeCardMPin(Cards.MPIN, "345678", "345678");
        assertEquals("Your new mPIN should not be a sequence.", seen.find("showError").args[0]);
        seen.seen.clear();
        presenter.changeCardMPin(Cards.MPIN, "135792", "135792");
        seen.awaitCall("onMPinChanged");
        assertEquals(1, server.cards().received("ChangeMPIN"));

        new LoginPresenter(CardDevice.view(LoginView.class, seen)).loginWithMPin("135792", false, "");
        seen.awaitCall("loginSuccess");
    }

    @Test
    public void signingOutClearsTheSession() {
        CardDevice.Recorder dashboard = Cards.load(server);
        assertTrue(MyCardSdk.getDashboardResponse() != null);
        new DashboardPresenter(CardDevice.view(DashboardView.class, dashboard)).availableAmountAndLimitDetails(0);
        dashboard.awaitCall("getBalanceSuccess");
        assertTrue(MyCardSdk.getGetBalanceResponse() != null);

        new LogoutPresenter(CardDevice.view(LogoutView.class, seen)).logoutUser();
        seen.awaitCall("onLogoutSuccess");

        assertNull(MyCardSdk.getDashboardResponse());
        assertNull(DataHelper.getInstance().getUcicAllCardsResponse());
        assertNull(MyCardSdk.getGetBalanceResponse());
    }
}
