package com.melveren;

import android.app.Application;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.belleria.backend.CardBank;
import com.melveren.helper.common.AppPreferences;
import com.melveren.presenter.DashboardPresenter;
import com.melveren.presenter.LoginPresenter;
import com.melveren.utils.utils.DeviceUtils;
import com.melveren.view.DashboardView;
import com.melveren.view.LoginView;

import java.io.IOException;

/** The backend stand-in with one cardholder, and the steps that sign them in and load their cards. */
final class Cards {

    static final String CARD = "4111111111113456";
    static final String CUSTOMER = "CUST42";
    static final String MOBILE = "9800000000";
    static final String MPIN = "246810";

    private Cards() {
    }

    /** Starts the stand-in (the app's card URLs point at it) with the cardholder's card issued. */
    static BackendServer bank() throws IOException {
        BackendServer server = start();
        issue(server);
        return server;
    }

    static BackendServer start() throws IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty(BackendUrl.PROPERTY, server.url());
        return server;
    }

    static CardBank.Card issue(BackendServer server) {
        return server.cards().issue(CUSTOMER, "A Holder", MOBILE, "holder@mail.example", "1990-04-21", CARD, "08/29", 200000, 40000);
    }

    static void stop(BackendServer server) {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    /** Signs in with the mPIN on a phone that was registered and bound before. */
    static Application signIn(BackendServer server) {
        Application app = CardDevice.ready();
        AppPreferences.setToken(app, server.cards().enrol(CUSTOMER, DeviceUtils.getInstance().getDeviceID(app), MPIN));
        AppPreferences.setAppDeviceBinding(app, CardDevice.ICC_ID);
        CardDevice.Recorder seen = new CardDevice.Recorder();
        new LoginPresenter(CardDevice.view(LoginView.class, seen)).loginWithMPin(MPIN, false, "");
        seen.awaitCall("loginSuccess");
        return app;
    }

    /** Signs in and loads the cards and the card description; returns the dashboard presenter's view calls. */
    static CardDevice.Recorder load(BackendServer server) {
        signIn(server);
        CardDevice.Recorder seen = new CardDevice.Recorder();
        DashboardPresenter presenter = new DashboardPresenter(CardDevice.view(DashboardView.class, seen));
        presenter.getCardData();
        seen.awaitCall("getSuccessCustomerDetails");
        presenter.getCardDescription(0);
        seen.awaitCall("cardDescriptionSuccess");
        return seen;
    }
}
