package com.zalridex.belleria.app.features.foreclosure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.features.foreclosure.activity.ForeclosureFlowPageActivity;
import com.zalridex.belleria.app.features.foreclosure.activity.ForeclosurePaymentActivity;
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService;
import com.zalridex.common.framework.ui.Actionable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Closing a loan early: the loan chosen among the open ones, a reason, the summary of what closing
 * it costs today, the payment of that amount and the loan closed at the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class ForeclosureTest {

    private static final String PHONE = "9876500283";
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
        java.lang.reflect.Field single = AppConfigurationService.class.getDeclaredField("_instance");
        single.setAccessible(true);
        single.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void aLoanIsClosedWithAReasonAndItsSummaryAmount() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 15000, 6);
        SignedIn.withdraw(server, customerId, 8000, 9);
        SignedIn.customer(server, PHONE);
        boolean[] fetched = {false};
        AppConfigurationService.getInstance().fetch(new Actionable.ActionCallback() {
            @Override public void onSuccess(Object result) { fetched[0] = true; }
            @Override public void onFailure(Object result) { throw new AssertionError("no configuration"); }
        }, false, null);
        SignedIn.await(() -> fetched[0]);

        ForeclosureFlowPageActivity flow = Robolectric.buildActivity(ForeclosureFlowPageActivity.class,
                ForeclosureFlowPageActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        flow.findViewById(R.id.btn_check_eligible_loans).performClick();
        RecyclerView loans = await(flow, R.id.eligible_loans_view);
        View second = row(loans, 1);
        assertEquals("\u20b9 8,000", ((TextView) second.findViewById(R.id.txt_loan_amount)).getText().toString());
        // no loan chosen, no going on; the chosen loan lets the customer go on
        View goOn = flow.findViewById(R.id.btn_continue_foreclosure);
        assertFalse(goOn.isEnabled());
        second.performClick();
        assertTrue(goOn.isEnabled());
        goOn.performClick();

        RecyclerView reasons = await(flow, R.id.scroller_foreclosure_reason);
        row(reasons, 2).performClick();
        flow.findViewById(R.id.btn_submit_reason).performClick();

        // what closing it costs today: the principal, 3% charges and 18% tax on them
        RecyclerView summary = await(flow, R.id.scroller_summary);
        View total = row(summary, summary.getAdapter().getItemCount() - 1);
        assertEquals("\u20b9 8,283.2", ((TextView) total.findViewById(R.id.txt_item_amount)).getText().toString());
        flow.findViewById(R.id.btn_continue_payment).performClick();
        ShadowActivity.IntentForResult pay = SignedIn.started(flow, ForeclosurePaymentActivity.class);
        ForeclosurePaymentActivity payment = Robolectric.buildActivity(ForeclosurePaymentActivity.class, pay.intent).setup().get();
        assertEquals(828320, SignedIn.payAtCheckout(payment).getLong("amount"));
        shadowOf(flow).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        TextView status = await(flow, R.id.txt_payment_status_title);
        assertEquals("Foreclosure payment success", status.getText().toString());

        // the loan is closed: only the other one is left to close
        ForeclosureFlowPageActivity again = Robolectric.buildActivity(ForeclosureFlowPageActivity.class,
                ForeclosureFlowPageActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        again.findViewById(R.id.btn_check_eligible_loans).performClick();
        RecyclerView left = await(again, R.id.eligible_loans_view);
        SignedIn.await(() -> left.getAdapter() != null);
        assertEquals(1, left.getAdapter().getItemCount());
        assertEquals("\u20b9 15,000", ((TextView) row(left, 0).findViewById(R.id.txt_loan_amount)).getText().toString());
    }

    @Test
    public void theSummaryOpensWithoutAForeclosureConfiguration() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 8000, 9);
        SignedIn.customer(server, PHONE);

        // no configuration fetched: the app's own reasons, and a summary with no rows of the configuration
        ForeclosureFlowPageActivity flow = Robolectric.buildActivity(ForeclosureFlowPageActivity.class,
                ForeclosureFlowPageActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        flow.findViewById(R.id.btn_check_eligible_loans).performClick();
        row(await(flow, R.id.eligible_loans_view), 0).performClick();
        flow.findViewById(R.id.btn_continue_foreclosure).performClick();
        row(await(flow, R.id.scroller_foreclosure_reason), 0).performClick();
        flow.findViewById(R.id.btn_submit_reason).performClick();

        RecyclerView summary = await(flow, R.id.scroller_summary);
        SignedIn.await(() -> summary.getAdapter() != null);
        assertTrue(flow.findViewById(R.id.btn_continue_payment).isEnabled());
    }

    private static <T extends View> T await(Activity screen, int id) {
        SignedIn.await(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /** The row at this position, laid out as the list shows it. */
    private static View row(RecyclerView list, int position) {
        SignedIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
