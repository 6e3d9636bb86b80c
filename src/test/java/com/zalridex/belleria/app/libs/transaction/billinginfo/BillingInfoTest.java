package com.zalridex.belleria.app.libs.transaction.billinginfo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bill of a credit-line customer after one transfer: the first EMI of the transfer, rounded
 * up, as the amount to pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class BillingInfoTest {

    private static final String PHONE = "9876500071";
    private BackendServer server;

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void showsTheFirstEmiAsTheBill() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 12000, 3);

        BillingInfoActivity screen = Robolectric.buildActivity(BillingInfoActivity.class).setup().get();
        TextView amount = screen.findViewById(R.id.txt_bill_amount);
        SignedIn.await(() -> amount.getText().length() > 0);
        assertEquals("\u20b9 4,121", amount.getText().toString());
    }
}
