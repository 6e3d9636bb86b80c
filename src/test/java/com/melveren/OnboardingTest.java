package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.util.Base64;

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

import org.json.JSONObject;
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

    private Middleware middleware;
    private Application app;
    private String smsReceived;

    @Before
    public void setUp() throws Exception {
        middleware = new Middleware();
        app = CardDevice.ready();
        middleware.handlers.put("APPUPDATEACTION", call -> new JSONObject().put("AppUpdateActionResponse", new JSONObject()
                .put("forceflag", call.des("N", "px6pUAx1")).put("VMN_Number", "9220000000")));
        middleware.handlers.put("RegistrationPartners", call -> {
            JSONObject body = call.body.getJSONObject("RegistrationPartnersRequestBody");
            if (!("000" + Cards.CARD).equals(call.open(body.getString("CardNumber"))) || !"21-04-1990".equals(call.open(body.getString("DOB")))) {
                return new JSONObject().put("ErrorCode", "REG0001").put("DisplayText", "Check details and try again");
            }
            return new JSONObject().put("RegistrationPartnersResponseBody", new JSONObject().put("CustomerNo", call.des("CUST42", "CHANGEME"))
                    .put("OtpReferenceNumber", "Y".equals(body.getString("OtpTriggerFlag")) ? call.des("REGREF-7", "CHANGEME") : ""));
        });
        middleware.handlers.put("DEVICEBINDCHECK", call -> new JSONObject().put("DeviceBindCheckResponseBody", new JSONObject()
                .put("CustomerNum", call.field("DeviceBindCheckRequestBody", "CustomerNum"))
                .put("ValidationFlag", call.field("DeviceBindCheckRequestBody", "SMSBody").equals(smsReceived) ? "Y" : "N")));
        middleware.handlers.put("CreateMPINPartner", call -> {
            boolean valid = "REGREF-7".equals(call.field("CreateMPINRequestBody", "OTPRefNum"))
                    && "112233".equals(call.field("CreateMPINRequestBody", "OTP"));
            return valid ? new JSONObject().put("CreateMPINRes", new JSONObject().put("Result",
                    new JSONObject().put("Token", call.des("TOKEN-9", "CHANGEME"))))
                    : new JSONObject().put("ErrorCode", "117").put("DisplayText", "Invalid OTP");
        });
        middleware.handlers.put("WESBAPPRISE", call -> new JSONObject().put("AppriseStatus", "Y"));
    }

    @After
    public void tearDown() {
        middleware.close();
    }

    @Test
    public void cardControlStartsWithAnAccessKeyAndKeepsTheBanksSmsNumber() {
        CardDevice.Recorder seen = new CardDevice.Recorder();
        new MyCardSdkInitializationPresenter(CardDevice.view(MyCardSdkInitializationView.class, seen))
                .initializeSdk(app, IConstants.SDKKeyType.MONEY_TAP_UAT.getKey());

        seen.awaitCall("sdkInitializationSuccessful");
        assertEquals("MTP", IConstants.sdkCode);
        assertEquals("9220000000", AppPreferences.getVmnNumber(app));
    }

    @Test
    public void aCardIsRegisteredThePhoneBoundAndTheMpinCreated() throws Exception {
        AppPreferences.setVmnNumber(app, "9220000000");
        CardDevice.Recorder seen = new CardDevice.Recorder();
        CardRegistration registration = new CardRegistration();
        registration.setCardNumber(Cards.CARD);
        registration.setDob("21-04-1990");
        registration.setExpiryMonth("08");
        registration.setExpiryYear("29");
        new MyCardRegistrationPresenter(CardDevice.view(MyCardRegistrationView.class, seen)).registerWithCardDetails(registration);
        seen.awaitCall("proceedToDeviceVerification");
        assertEquals("CUST42", AppPreferences.getCustomerId(app));

        DeviceBindingCheckPresenter binding = new DeviceBindingCheckPresenter(CardDevice.view(DeviceBindingCheckView.class, seen));
        binding.initializeDeviceBinding(app);
        Object[] sms = seen.awaitCall("sendSMSText");
        assertEquals("9220000000", sms[0]);
        smsReceived = (String) sms[1];
        binding.proceedToDeviceBinding(app);
        seen.awaitCall("deviceBindCheckSuccess");
        assertEquals(CardDevice.ICC_ID, AppPreferences.getAppDeviceBinding(app));

        binding.triggerOTP(false);
        seen.awaitCall("otpGeneratedSuccessfully");
        new CreateMPinPresenter(CardDevice.view(CreateMpinView.class, seen)).proceedToCreateMPin(false, "112233", "246810");
        seen.awaitCall("createMpinSuccess");

        assertEquals("TOKEN-9", AppPreferences.getToken(app));
        assertTrue(MyCardSdk.isUserRegistered());
        assertEquals("246810", new String(Base64.decode(
                middleware.last("CreateMPINPartner").field("CreateMPINRequestBody", "MPIN"), Base64.NO_WRAP)));
    }

    @Test
    public void bindingAsksForMissingPermissionsAndTimesOutWhenTheSmsNeverArrives() {
        CardDevice.Recorder seen = new CardDevice.Recorder();
        DeviceBindingCheckPresenter binding = new DeviceBindingCheckPresenter(CardDevice.view(DeviceBindingCheckView.class, seen));
        shadowOf(app).denyPermissions(Manifest.permission.SEND_SMS);
        binding.initializeDeviceBinding(app);
        assertEquals(List.of(Manifest.permission.SEND_SMS), seen.find("onInsufficientPermissions").args[0]);

        binding.proceedToDeviceBinding(app);
        CardDevice.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return seen.has("deviceBindingTimedOut");
        });
        assertEquals(3, middleware.calls.stream().filter(c -> c.service.equals("DEVICEBINDCHECK")).count());
        assertEquals("", AppPreferences.getAppDeviceBinding(app));
    }
}
