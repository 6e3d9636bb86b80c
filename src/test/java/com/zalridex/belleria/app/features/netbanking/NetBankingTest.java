package com.zalridex.belleria.app.features.netbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageFragment;
import com.zalridex.belleria.app.features.perfios.PerfiosActivity;
import com.zalridex.belleria.app.features.perfios.model.PerfiosProcessPayload;
import com.zalridex.belleria.app.features.qual.loanapply.LoanApplyActionListener;
import com.zalridex.belleria.app.utils.PerfiosUtils;
import com.zalridex.common.framework.graph.model.Action;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bank statements through net banking: from the selector to the statement provider's page (the
 * stand-in's) and back, the account the customer logged in to submitted, and the result page
 * that the screen then opens on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class NetBankingTest {

    private static final String PHONE = "9876500274";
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
    public void fromTheSelectorThroughTheStatementPageToTheResult() throws Exception {
        SignedIn.approved(server, PHONE);
        Context app = RuntimeEnvironment.getApplication();
        NetBankingPageActivity screen = Robolectric.buildActivity(NetBankingPageActivity.class,
                NetBankingPageActivity.createIntent(app)).setup().get();
        screen.findViewById(R.id.pane_netbanking_selector_login).performClick();
        SignedIn.await(() -> screen.findViewById(R.id.btn_netbanking_proceed) != null);
        screen.findViewById(R.id.btn_netbanking_proceed).performClick();
        AtomicReference<ShadowActivity.IntentForResult> started = new AtomicReference<>();
        SignedIn.await(() -> {
            started.set(shadowOf(screen).getNextStartedActivityForResult());
            return started.get() != null;
        });
        PerfiosActivity login = Robolectric.buildActivity(PerfiosActivity.class, started.get().intent).setup().get();

        // what the web view posts to the statement provider (the stand-in, through the API's setting), then the bank login on its page
        PerfiosProcessPayload payload = (PerfiosProcessPayload) started.get().intent.getSerializableExtra(PerfiosActivity.PAYLOAD);
        String start = BackendUrl.of(login.getString(R.string.perfios_url) + "start");
        String page;
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(start).post(new FormBody.Builder()
                .add("payload", PerfiosUtils.serialize(payload)).add("signature", "signed").build()).build()).execute()) {
            page = answer.body().string();
        }
        String back = SignedIn.submitForm(start, page, "bankName", "HDFC Bank", "accountNumber", "501234567890");
        WebView web = login.findViewById(R.id.perfios_web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        assertTrue(login.isFinishing());
        shadowOf(screen).receiveResult(started.get().intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        SignedIn.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        NetBankingPageActivity again = Robolectric.buildActivity(NetBankingPageActivity.class,
                NetBankingPageActivity.createIntent(app)).setup().get();
        SignedIn.await(() -> again.findViewById(R.id.txt_netbanking_account_number) != null);
        assertEquals("HDFC Bank", ((TextView) again.findViewById(R.id.txt_netbanking_bank_name)).getText().toString());
        assertEquals("501234567890", ((TextView) again.findViewById(R.id.txt_netbanking_account_number)).getText().toString());
    }

    @Test
    public void theSubmittedStatementsSendTheApplication() throws Exception {
        SignedIn.approved(server, PHONE);
        // what the net banking page sends once the statements are in
        Action action = new Action();
        action.setActionCode("action_appln_submit_auto");
        new LoanApplyActionListener().onAction(RuntimeEnvironment.getApplication(), action);
        assertTrue(MTApplication.getInstance().getPreferences().getLoanApplicationInitiated());
    }

    @Test
    public void aStatementUploadScreenClosedWhileTheLinkIsSentStaysClosedWhenTheSendFails() throws Exception {
        SignedIn.approved(server, PHONE);
        // the connection is gone while the link is sent, and the customer goes back
        sendTheLinkAndGoBack(server::stop);
    }

    @Test
    public void aStatementUploadScreenClosedWhileTheLinkIsSentStaysClosedWhenTheLinkIsSent() throws Exception {
        SignedIn.approved(server, PHONE);
        sendTheLinkAndGoBack(() -> { });
    }

    /** Opens the statement upload, sends the link after {@code beforeSending}, goes back at once and waits for the answer. */
    private void sendTheLinkAndGoBack(Runnable beforeSending) throws Exception {
        ActivityController<NetBankingPageActivity> controller = Robolectric.buildActivity(NetBankingPageActivity.class,
                NetBankingPageActivity.createIntent(RuntimeEnvironment.getApplication(), NetBankingPageFragment.STATEMENT_UPLOAD)).setup();
        SignedIn.await(() -> controller.get().findViewById(R.id.btn_netbanking_upload_details_primary) != null);
        beforeSending.run();
        controller.get().findViewById(R.id.btn_netbanking_upload_details_primary).performClick();
        ShadowDialog.getLatestDialog().cancel();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        long until = System.currentTimeMillis() + 2000;
        SignedIn.await(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void anUploadedStatementLeavesTheUploadPage() throws Exception {
        SignedIn.approved(server, PHONE);
        BankInfoPageActivity screen = Robolectric.buildActivity(BankInfoPageActivity.class,
                BankInfoPageActivity.createIntent(RuntimeEnvironment.getApplication(), "statement_upload")).setup().get();
        BankInfoPageFragment page = (BankInfoPageFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BankInfoPageFragment).findFirst().get();
        page.doAction("ACTION_OPEN_STATEMENT_UPLOAD_WEBVIEW", server.url() + "/statement", null);
        SignedIn.await(() -> screen.findViewById(R.id.statement_upload_webview) != null);
        WebView web = screen.findViewById(R.id.statement_upload_webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/upload_return_url");
        SignedIn.await(() -> screen.isFinishing() || screen.findViewById(R.id.statement_upload_webview) == null);
    }
}
