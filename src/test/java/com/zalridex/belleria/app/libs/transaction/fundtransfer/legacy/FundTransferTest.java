package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;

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

import dagger.hilt.EntryPoints;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A transfer from the credit-line dashboard: the amount, the EMI chosen on the sheet, the
 * deductions, the OTP sent for it (a wrong one refused) and the result screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class FundTransferTest {

    private static final String PHONE = "9876500281";
    private BackendServer server;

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
    public void aTransferFromTheDashboardReachesItsResult() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        String bearer = "Bearer " + EntryPoints.get(ApplicationProvider.getApplicationContext(), AppDependencies.class)
                .getUserManager().getOAuthToken().getAccessToken();
        new OkHttpClient().newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/customer/beneficiary"))
                .header("Authorization", bearer).post(RequestBody.create("{\"bankName\":\"State Bank\",\"accountNumber\":\"123456789012\",\"ifsc\":\"SBIN0001234\"}",
                        MediaType.get("application/json"))).build()).execute().close();
        server.issueLine(PHONE, 50000);
        SignedIn.customer(server, PHONE);

        ActivityController<CMDashboardActivity> dashboard = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        TextView available = dashboard.get().findViewById(R.id.txt_cmd_available_balance);
        SignedIn.await(() -> "50,000".equals(available.getText().toString()));
        transfer(dashboard, customerId, "15000", 1);
        SignedIn.await(() -> "35,000".equals(available.getText().toString()));
        transfer(dashboard, customerId, "8000", 2);
        SignedIn.await(() -> "27,000".equals(available.getText().toString()));
    }

    private void transfer(ActivityController<CMDashboardActivity> dashboard, String customerId, String amount, int tenure) throws Exception {
        dashboard.get().findViewById(R.id.btn_cmd_fund_transfer).performClick();
        FundTransferEmiSelectionActivity transfer = Robolectric.buildActivity(FundTransferEmiSelectionActivity.class,
                started(dashboard.get(), FundTransferEmiSelectionActivity.class).intent).setup().get();
        ((EditText) transfer.findViewById(R.id.edt_get_cash_amount)).setText(amount);
        transfer.findViewById(R.id.ftes_button_choose_emi).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) transfer.getSupportFragmentManager()
                .findFragmentByTag("EmiOptionBottomSheetFragmentOld");
        android.view.ViewGroup tenures = sheet.getDialog().findViewById(R.id.pane_ft_tenure_list);
        tenures.getChildAt(tenure).performClick();
        sheet.getDialog().findViewById(R.id.fbs_select_emi_list).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("BUTTON " + ((Button) transfer.findViewById(R.id.ftes_button_choose_emi)).getText());
        System.out.println("DEDUCTIONS " + ((TextView) transfer.findViewById(R.id.txt_ftc_total_amount)).getText());
        transfer.findViewById(R.id.btn_ft_proceed).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult otp = started(transfer, com.zalridex.belleria.app.libs.transaction.fundtransfer.ImpsOtpVerificationActivity.class);
        com.zalridex.belleria.app.libs.transaction.fundtransfer.ImpsOtpVerificationActivity otpScreen = Robolectric.buildActivity(
                com.zalridex.belleria.app.libs.transaction.fundtransfer.ImpsOtpVerificationActivity.class, otp.intent).setup().get();
        System.out.println("OTP sent " + server.lastOtp(customerId));
        ((EditText) otpScreen.findViewById(R.id.txt_otp)).setText("000000".equals(server.lastOtp(customerId)) ? "111111" : "000000");
        otpScreen.findViewById(R.id.btn_otp_verify).performClick();
        SignedIn.await(() -> otpScreen.findViewById(R.id.btn_otp_verify).getVisibility() == View.VISIBLE);
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) otpScreen.findViewById(R.id.txt_otp)).setText(server.lastOtp(customerId));
        otpScreen.findViewById(R.id.btn_otp_verify).performClick();
        SignedIn.await(otpScreen::isFinishing);
        shadowOf(transfer).receiveResult(otp.intent, shadowOf(otpScreen).getResultCode(), shadowOf(otpScreen).getResultIntent());
        org.robolectric.shadows.ShadowActivity.IntentForResult result = started(transfer, FundTransferResultActivity.class);
        Activity resultScreen = Robolectric.buildActivity(FundTransferResultActivity.class, result.intent).setup().get();
        android.view.ViewGroup items = resultScreen.findViewById(R.id.pane_ftr_result_items);
        System.out.println("RESULT " + ((TextView) items.getChildAt(0).findViewById(R.id.tv_status_title)).getText());
        resultScreen.findViewById(R.id.btn_ftr_home).performClick();
        shadowOf(transfer).receiveResult(result.intent, shadowOf(resultScreen).getResultCode(), shadowOf(resultScreen).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("TRANSFER finishing " + transfer.isFinishing());
        dashboard.pause().resume();
    }

    /** The next screen of this class that the app started (for a result or not), as the main thread runs. */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult started(Activity from, Class<?> screen) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] found = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        SignedIn.await(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && screen.getName().equals(next.intent.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
