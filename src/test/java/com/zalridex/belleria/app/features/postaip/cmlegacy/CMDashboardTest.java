package com.zalridex.belleria.app.features.postaip.cmlegacy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferCompletionEvent;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagBottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The credit-line dashboard of a customer whose line was issued and drawn on: the limit, what is
 * used and what is left, from the backend's balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class CMDashboardTest {

    private static final String PHONE = "9876500051";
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
    public void showsTheLimitWhatIsUsedAndWhatIsLeft() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        server.issueLine(PHONE, 50000);
        SignedIn.withdraw(server, customerId, 12000, 3);
        SignedIn.customer(server, PHONE);

        CMDashboardActivity screen = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        TextView available = screen.findViewById(R.id.txt_cmd_available_balance);
        SignedIn.await(() -> "38,000".equals(available.getText().toString()));
        assertEquals("50,000", ((TextView) screen.findViewById(R.id.txt_cmd_approved_limit)).getText().toString());
        assertEquals("12,000", ((TextView) screen.findViewById(R.id.txt_cmd_used_amount)).getText().toString());
    }

    @Test
    public void aTransferDoneAfterTheDashboardIsOpenedAgainAsksForItsTag() throws Exception {
        SignedIn.customer(server, PHONE);
        server.issueLine(PHONE, 50000);
        SignedIn.customer(server, PHONE);
        MTApplication.getInstance().getPreferences().setPendingUntaggedTransaction(null);
        android.content.Intent intent = CMDashboardActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(CMDashboardActivity.class, intent).setup().pause().stop().destroy();
        CMDashboardActivity screen = Robolectric.buildActivity(CMDashboardActivity.class, intent).setup().get();

        ImpsTransaction transfer = new ImpsTransaction();
        transfer.setAmount(5000);
        EventBus.getDefault().post(new FundTransferCompletionEvent(transfer));
        SignedIn.await(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TransactionTagBottomSheetDialogFragment));
    }
}
