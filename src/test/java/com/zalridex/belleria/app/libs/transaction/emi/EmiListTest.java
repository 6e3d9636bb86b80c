package com.zalridex.belleria.app.libs.transaction.emi;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The EMI list of a credit-line customer after one transfer: the EMI the backend booked for it,
 * with the transferred amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class EmiListTest {

    private static final String PHONE = "9876500041";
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
    public void aTransferShowsAsItsEmi() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 12000, 3);
        SignedIn.customer(server, PHONE);

        EmiListActivity screen = Robolectric.buildActivity(EmiListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list_emi);
        SignedIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("\u20b9 12,000.00", ((TextView) row.findViewById(R.id.txt_cm_loan_amount)).getText().toString());
    }

    @Test
    public void aRotationKeepsOneList() throws Exception {
        SignedIn.customer(server, PHONE);
        server.issueLine(PHONE, 50000);

        ActivityController<EmiListActivity> screen = Robolectric.buildActivity(EmiListActivity.class).setup().recreate();
        ViewGroup pane = screen.get().findViewById(R.id.pane_content);
        assertEquals(1, pane.getChildCount());
    }
}
