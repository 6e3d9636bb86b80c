package com.zalridex.belleria.app.libs.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.libs.transaction.v2.TransactionBillDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The transactions of a credit-line customer after one transfer: the transfer in the loans tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class TransactionsTest {

    private static final String PHONE = "9876500081";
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
    public void listsTheTransfer() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 12000, 3);

        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.pager_transactions);
        SignedIn.await(() -> pager.getAdapter() != null && pager.findViewById(R.id.list_transactions) != null);
        RecyclerView list = pager.findViewById(R.id.list_transactions);
        assertEquals(1, list.getAdapter().getItemCount());
        // a transfer the bank paid asks for no bank details
        SignedIn.await(() -> list.getChildCount() == 1);
        assertFalse(list.getChildAt(0).findViewById(R.id.btn_cm_update_bank_info).isShown());
    }

    @Test
    public void showsThePaymentsTab() throws Exception {
        SignedIn.customer(server, PHONE);
        server.issueLine(PHONE, 50000);

        TransactionsActivity screen = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.pager_transactions);
        SignedIn.await(() -> pager.getAdapter() != null);
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(screen.getString(R.string.title_payments), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void leavingTheBillDetailsWhileTheyLoadClosesTheLoadingDialog() throws Exception {
        SignedIn.customer(server, PHONE);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransactionBillDetailsFragment billDetails = new TransactionBillDetailsFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, billDetails).commitNow();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        screen.getSupportFragmentManager().beginTransaction().remove(billDetails).commitNow();
        assertFalse(loading.isShowing());
    }
}
