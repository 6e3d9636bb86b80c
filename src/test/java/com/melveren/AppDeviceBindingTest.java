package com.melveren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.SubscriptionManager;

import com.belleria.backend.BackendServer;
import com.belleria.backend.CardBank;
import com.melveren.helper.common.AppPreferences;
import com.melveren.utils.utils.DeviceUtils;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.flutter.FlutterManager;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's card-control screens binding the phone through the card SDK (the Flutter side's calls on
 * the app's card channel), behind the SDK's access-key check: the SMS goes to the bank's number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class AppDeviceBindingTest {

    private BackendServer server;
    private Application app;

    @BeforeClass
    public static void freshProcess() throws Exception {
        FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = Cards.bank();
        app = CardDevice.ready();
    }

    @After
    public void tearDown() throws Exception {
        Cards.stop(server);
        FreshProcess.forgetDefaultEventBus();
    }

    private static Object callFromFlutter(String method) {
        return callFromFlutter(method, null);
    }

    private static Object callFromFlutter(String method, Object arguments) {
        Object[] answer = {null};
        FlutterEngineCache.getInstance().get(FlutterManager.ENGINE_ID).getDartExecutor().handleMessageFromDart(
                "com.zalridex.belleria.rbl", new MethodCall(method, arguments), new MethodChannel.Result() {
                    @Override public void success(Object result) { answer[0] = result; }
                    @Override public void error(String code, String message, Object details) { answer[0] = code; }
                    @Override public void notImplemented() { answer[0] = "notImplemented"; }
                });
        CardDevice.await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void thePhoneIsBoundByTheSmsToTheBanksNumber() {
        // behind the access-key check: the bank's SMS number its start keeps, and the registered card's customer
        AppPreferences.setVmnNumber(app, CardBank.VMN);
        AppPreferences.setCustomerId(app, Cards.CUSTOMER);
        FlutterManager.INSTANCE.getRblNativeInterface(Robolectric.buildActivity(FlutterPluginActivity.class).get());

        Map<?, ?> sms = (Map<?, ?>) callFromFlutter("initializeDeviceBinding");
        assertEquals(CardBank.VMN, sms.get("receiverNumber"));
        // the phone's SMS reaches the bank
        server.cards().smsReceived((String) sms.get("messageContent"));
        assertEquals(true, callFromFlutter("proceedToDeviceBinding"));
        assertEquals(CardDevice.ICC_ID, AppPreferences.getAppDeviceBinding(app));
    }

    @Test
    public void anMpinSignInOnAnUnboundPhoneAsksForBinding() {
        AppPreferences.setToken(app, server.cards().enrol(Cards.CUSTOMER, DeviceUtils.getInstance().getDeviceID(app), Cards.MPIN));
        FlutterManager.INSTANCE.getRblNativeInterface(Robolectric.buildActivity(FlutterPluginActivity.class).get());

        assertEquals("DEVICE_BINDING_REQUIRED",
                callFromFlutter("loginWithMPin", Map.of("mPin", Cards.MPIN, "forceLogin", "false")));
    }

    @Test
    public void aPhoneWithNoSimListsNoSims() {
        // no active SIM: the system answers no list at all
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfoList(null);
        FlutterManager.INSTANCE.getRblNativeInterface(Robolectric.buildActivity(FlutterPluginActivity.class).get());

        assertEquals(List.of(), callFromFlutter("fetchSimDetails"));
    }
}
