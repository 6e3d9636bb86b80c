package com.zalridex.belleria.app.features.repaymentV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity;
import com.zalridex.belleria.app.features.repaymentV2.activity.RepaymentMakePaymentActivity;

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
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * "Pay now" on the repayments tab: an empty amount refused, a custom amount paid through the
 * gateway's checkout (which answers as the paid UPI payment), and the due falling by it at the
 * backend, as the tab shows it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class RepaymentTest {

    private static final String PHONE = "9876500282";
    private BackendServer server;

    @BeforeClass
    public static void freshProcess() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
        // Razorpay's check of a debug build's integration asks its servers, which can't be reached here: taken as done
        com.razorpay.OpinionatedSoln.INSTANCE.setAlertShownForStatus(true);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void payNowPaysACustomAmountAndTheDueFalls() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 15000, 6);
        SignedIn.withdraw(server, customerId, 8000, 9);
        SignedIn.customer(server, PHONE);

        PostQualActivity tab = Robolectric.buildActivity(PostQualActivity.class,
                PostQualActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        SignedIn.await(() -> "\u20b9 3,590".equals(text(tab, R.id.payment_amount_Value)));
        // the first installments fall due on the 5th of next month, shown as that day in this JVM's zone
        assertEquals("EMI due date: " + LocalDate.now().withDayOfMonth(5).plusMonths(1).format(DateTimeFormatter.ofPattern("dd MMMM")),
                text(tab, R.id.payment_date));
        tab.findViewById(R.id.repaymentCard_pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u20b9 3,590", text(tab, R.id.total_amount));
        tab.findViewById(R.id.pay_total_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EditText amount = tab.findViewById(R.id.input_amount);
        amount.setText("");
        tab.findViewById(R.id.pay_custom_btn).performClick();
        assertFalse(tab.findViewById(R.id.pay_custom_btn).isEnabled());
        assertNull(shadowOf(tab).getNextStartedActivity());

        amount.setText("2000");
        tab.findViewById(R.id.pay_custom_btn).performClick();
        ShadowActivity.IntentForResult pay = SignedIn.started(tab, RepaymentMakePaymentActivity.class);
        RepaymentMakePaymentActivity payment = Robolectric.buildActivity(RepaymentMakePaymentActivity.class, pay.intent).setup().get();
        assertEquals(200000, SignedIn.payAtCheckout(payment).getLong("amount"));
        shadowOf(tab).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        SignedIn.await(() -> "EMI amount still pending: \u20b9 1,590.00".equals(text(tab, R.id.txt_emi_pending)));

        tab.onBackPressed();
        SignedIn.await(() -> "\u20b9 1,590".equals(text(tab, R.id.payment_amount_Value)));
    }

    @Test
    public void theStatementSummaryIsShownAgainAfterARotation() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 15000, 6);
        SignedIn.withdraw(server, customerId, 8000, 9);
        SignedIn.customer(server, PHONE);

        ActivityController<PostQualActivity> screen = Robolectric.buildActivity(PostQualActivity.class,
                PostQualActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup();
        SignedIn.await(() -> "\u20b9 3,590".equals(text(screen.get(), R.id.payment_amount_Value)));
        screen.get().findViewById(R.id.repaymentCard_pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().findViewById(R.id.pay_total_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().findViewById(R.id.viewStatementSummary).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment summary = (DialogFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("ViewStatementSummaryBottomSheetFragment");
        assertEquals("No of loans: 2", ((TextView) summary.requireDialog().findViewById(R.id.number_of_loans)).getText().toString());
    }

    @Test
    public void anAmountAboveALockedRemainderIsPaidAsTheFullDue() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 15000, 6);
        SignedIn.withdraw(server, customerId, 8000, 9);
        SignedIn.customer(server, PHONE);
        PostQualActivity tab = Robolectric.buildActivity(PostQualActivity.class,
                PostQualActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        SignedIn.await(() -> "\u20b9 3,590".equals(text(tab, R.id.payment_amount_Value)));
        tab.findViewById(R.id.repaymentCard_pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.pay_total_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText amount = tab.findViewById(R.id.input_amount);
        amount.setText("2600");
        tab.findViewById(R.id.pay_custom_btn).performClick();
        ShadowActivity.IntentForResult pay = SignedIn.started(tab, RepaymentMakePaymentActivity.class);
        RepaymentMakePaymentActivity payment = Robolectric.buildActivity(RepaymentMakePaymentActivity.class, pay.intent).setup().get();
        SignedIn.payAtCheckout(payment);
        shadowOf(tab).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        SignedIn.await(() -> "EMI amount still pending: \u20b9 990.00".equals(text(tab, R.id.txt_emi_pending)));

        // 990 left is below the least custom amount (1000): the field takes no range check
        amount.setText("991");
        tab.findViewById(R.id.pay_custom_btn).performClick();
        assertEquals("FULL_DUE_AMOUNT", SignedIn.started(tab, RepaymentMakePaymentActivity.class).intent
                .getStringExtra(RepaymentMakePaymentActivity.ARG_SUB_PAYMENT_TYPE));
    }

    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
