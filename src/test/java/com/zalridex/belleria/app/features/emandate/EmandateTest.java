package com.zalridex.belleria.app.features.emandate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belleria.backend.BackendServer;
import com.razorpay.Checkout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.flutter.FlutterManager;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.flutter.Route;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-mandate the Flutter e-mandate screen opens natively: Razorpay's checkout for the stand-in's
 * order; a cancelled checkout offers another try, and the mandate the bank's page authorises is
 * set up on the customer's bank account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class EmandateTest {

    private static final String PHONE = "9876500273";
    private BackendServer server;

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
        SignedIn.razorpayIntegrationChecked();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void theFlutterEmandateScreenSetsUpTheMandateTheBankAuthorised() throws Exception {
        String customerId = customerWithVerifiedAccount();
        FlutterPluginActivity flutter = Robolectric.buildActivity(FlutterPluginActivity.class,
                FlutterPluginActivity.createIntent(RuntimeEnvironment.getApplication(), Route.EmandateRoute)).setup().get();
        List<Object> answers = openEmandateFromFlutter();
        Intent opened = shadowOf(flutter).getNextStartedActivityForResult().intent;
        InitRepaymentActivity mandate = Robolectric.buildActivity(InitRepaymentActivity.class, opened).setup().get();

        shadowOf(mandate).receiveResult(SignedIn.checkoutOpened(mandate), 1, SignedIn.authorisedCheckout(server, customerId));
        View done = statusScreen(mandate);
        assertEquals(mandate.getString(R.string.emandate_success_title),
                ((TextView) done.findViewById(R.id.txt_repayment_status)).getText().toString());
        done.findViewById(R.id.btn_done).performClick();
        SignedIn.await(mandate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(mandate).getResultCode());
        shadowOf(flutter).receiveResult(opened, Activity.RESULT_OK, null);
        assertEquals(List.of(true), answers);
        assertEquals("VERIFIED", SignedIn.customer(server, PHONE).getBankInfo().getMandateSetupStatus());
    }

    @Test
    public void aCancelledCheckoutOffersAnotherTryAndSetsNothingUp() throws Exception {
        customerWithVerifiedAccount();
        InitRepaymentActivity mandate = Robolectric.buildActivity(InitRepaymentActivity.class,
                InitRepaymentActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        shadowOf(mandate).receiveResult(SignedIn.checkoutOpened(mandate), Checkout.PAYMENT_CANCELED, null);
        View cancelled = statusScreen(mandate);
        assertEquals(mandate.getString(R.string.emandate_error_payment_canceled_cta),
                ((TextView) cancelled.findViewById(R.id.btn_done)).getText().toString());
        mandate.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(mandate).getResultCode());
        assertEquals("MANDATE_PENDING_EMANDATE_ELIGIBLE", SignedIn.customer(server, PHONE).getBankInfo().getMandateSetupStatus());
    }

    @Test
    public void theStatusScreenRecreatedByARotationStillReturnsTheResultOnDone() throws Exception {
        String customerId = customerWithVerifiedAccount();
        ActivityController<InitRepaymentActivity> controller = Robolectric.buildActivity(InitRepaymentActivity.class,
                InitRepaymentActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup();
        InitRepaymentActivity mandate = controller.get();
        shadowOf(mandate).receiveResult(SignedIn.checkoutOpened(mandate), 1, SignedIn.authorisedCheckout(server, customerId));
        statusScreen(mandate);

        InitRepaymentActivity rotated = controller.recreate().get();
        statusScreen(rotated).findViewById(R.id.btn_done).performClick();
        SignedIn.await(rotated::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rotated).getResultCode());
    }

    /** A customer whose line was issued, with the verified bank account the mandate is set up on. */
    private String customerWithVerifiedAccount() throws Exception {
        String customerId = SignedIn.approved(server, PHONE).getCustomerId();
        SignedIn.call("/v1/customer/creditline/application/status", "{\"newApplicationStatus\":\"AIP_INTERESTED\"}");
        SignedIn.call("/v1/customer/beneficiary", "{\"bankName\":\"HDFC Bank\",\"accountNumber\":\"501234567890\",\"ifsc\":\"HDFC0000123\"}");
        server.issueLine(PHONE, 60000);
        SignedIn.customer(server, PHONE);
        return customerId;
    }

    /** The Flutter e-mandate screen's call to the app (no Dart runs here: the call is made as Dart makes it). */
    private static List<Object> openEmandateFromFlutter() {
        List<Object> answers = new ArrayList<>();
        FlutterEngineCache.getInstance().get(FlutterManager.ENGINE_ID).getDartExecutor().handleMessageFromDart(
                "com.zalridex.belleria.flutter", new MethodCall("openEmandate", null), new MethodChannel.Result() {
                    @Override public void success(Object result) { answers.add(result); }
                    @Override public void error(String code, String message, Object details) { answers.add(code); }
                    @Override public void notImplemented() { answers.add("notImplemented"); }
                });
        return answers;
    }

    /** The status screen the e-mandate shows. */
    private static View statusScreen(InitRepaymentActivity mandate) {
        List<View> shown = new ArrayList<>();
        SignedIn.await(() -> {
            for (Fragment f : mandate.getSupportFragmentManager().getFragments()) {
                if (f instanceof EmandateStatusFragment && f.getView() != null) {
                    shown.add(f.getView());
                }
            }
            return !shown.isEmpty();
        });
        return shown.get(0);
    }
}
