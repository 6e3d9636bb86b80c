package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.belleria.backend.BackendServer;
import com.belleria.backend.CardBank;
import com.melveren.helper.common.AppPreferences;
import com.melveren.models.request.registration.CardRegistration;
import com.melveren.presenter.CreateMPinPresenter;
import com.melveren.presenter.DeviceBindingCheckPresenter;
import com.melveren.presenter.MyCardRegistrationPresenter;
import com.melveren.presenter.MyCardSdk;
import com.melveren.presenter.MyCardSdkInitializationPresenter;
import com.melveren.utils.constants.IConstants;
import com.melveren.view.CreateMpinView;
import com.melveren.view.DeviceBindingCheckView;
import com.melveren.view.MyCardRegistrationView;
import com.melveren.view.MyCardSdkInitializationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Starting card control, registering a card, binding the phone by SMS and creating the mPIN. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Cards.bank();
        app = CardDevice.ready();
    }

    @After
    public void tearDown() {
        Cards.stop(server);
    }

    @Test
    public void cardControlStartsWithAnAccessKeyAndKeepsTheBanksSmsNumber() {
        CardDevice.Recorder seen = new CardDevice.Recorder();
        new MyCardSdkInitializationPresenter(CardDevice.view(MyCardSdkInitializationView.class, seen))
                .initializeSdk(app, IConstants.SDKKeyType.MONEY_TAP_UAT.getKey());

        seen.awaitCall("sdkInitializationSuccessful");
        assertEquals("MTP", IConstants.sdkCode);
        assertEquals(CardBank.VMN, AppPreferences.getVmnNumber(app));
    }

    @Test
    public void aCardIsRegisteredThePhoneBoundAndTheMpinCreated() throws Exception {
        AppPreferences.setVmnNumber(app, CardBank.VMN);
        CardDevice.Recorder seen = new CardDevice.Recorder();
        CardRegistration registration = new CardRegistration();
        registration.setCardNumber(Cards.CARD);
        registration.setDob("21-04-1990");
        registration.setExpiryMonth("08");
        registration.setExpiryYear("29");
        new MyCardRegistrationPresenter(CardDevice.view(MyCardRegistrationView.class, seen)).registerWithCardDetails(registration);
        seen.awaitCall("proceedToDeviceVerification");
        assertEquals(Cards.CUSTOMER, AppPreferences.getCustomerId(app));

        DeviceBindingCheckPresenter binding = new DeviceBindingCheckPresenter(CardDevice.view(DeviceBindingCheckView.class, seen));
        binding.initializeDeviceBinding(app);
        Object[] sms = seen.awaitCall("sendSMSText");
        assertEquals(CardBank.VMN, sms[0]);
        server.cards().smsReceived((String) sms[1]);
        binding.proceedToDeviceBinding(app);
        seen.awaitCall("deviceBindCheckSuccess");
        assertEquals(CardDevice.ICC_ID, AppPreferences.getAppDeviceBinding(app));

        binding.triggerOTP(false);
        seen.awaitCall("otpGeneratedSuccessfully");
        new CreateMPinPresenter(CardDevice.view(CreateMpinView.class, seen))
                .proceedToCreateMPin(false, server.cards().lastOtp(Cards.MOBILE), Cards.MPIN);
        seen.awaitCall("createMpinSuccess");
        assertTrue(MyCardSdk.isUserRegistered());
    }

    @Test
    public void bindingAsksForMissingPermissionsAndTimesOutWhenTheSmsNeverArrives() {
        CardDevice.Recorder seen = new CardDevice.Recorder();
        DeviceBindingCheckPresenter binding = new DeviceBindingCheckPresenter(CardDevice.view(DeviceBindingCheckView.class, seen));
        shadowOf(app).denyPermissions(Manifest.permission.SEND_SMS);
        AppPreferences.setCustomerId(app, Cards.CUSTOMER);
        binding.initializeDeviceBinding(app);
        assertEquals(List.of(Manifest.permission.SEND_SMS), seen.find("onInsufficientPermissions").args[0]);

        binding.proceedToDeviceBinding(app);
        CardDevice.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return seen.has("deviceBindingTimedOut");
        });
        assertEquals(3, server.cards().received("DEVICEBINDCHECK"));
        assertEquals("", AppPreferences.getAppDeviceBinding(app));
    }
}
