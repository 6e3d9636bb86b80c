package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.postaip.ActionCenterTest;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.ImpsOtpVerificationActivity;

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
import org.robolectric.shadows.ShadowToast;

import dagger.hilt.EntryPoints;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A transfer from the credit-line dashboard: the amount, the tenure chosen on the EMI sheet, the
 * deductions, the OTP sent for it (a wrong one refused), the result screen and the limit left;
 * from the post-approval dashboard's "Withdraw money" too.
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
        String customerId = issuedLine();
        ActivityController<CMDashboardActivity> dashboard = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        TextView available = dashboard.get().findViewById(R.id.txt_cmd_available_balance);
        SignedIn.await(() -> "50,000".equals(available.getText().toString()));
        dashboard.get().findViewById(R.id.btn_cmd_fund_transfer).performClick();
        transfer(customerId, Robolectric.buildActivity(FundTransferEmiSelectionActivity.class,
                SignedIn.started(dashboard.get(), FundTransferEmiSelectionActivity.class).intent).setup().get(),
                "EmiOptionBottomSheetFragmentOld", FundTransferResultActivity.class, false);
        dashboard.pause().resume();
        SignedIn.await(() -> "35,000".equals(available.getText().toString()));
    }

    @Test
    public void theOtpScreenTurnedStillSendsTheTransfer() throws Exception {
        String customerId = issuedLine();
        ActivityController<CMDashboardActivity> dashboard = Robolectric.buildActivity(CMDashboardActivity.class,
                CMDashboardActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        SignedIn.await(() -> "50,000".equals(((TextView) dashboard.get().findViewById(R.id.txt_cmd_available_balance)).getText().toString()));
        dashboard.get().findViewById(R.id.btn_cmd_fund_transfer).performClick();
        transfer(customerId, Robolectric.buildActivity(FundTransferEmiSelectionActivity.class,
                SignedIn.started(dashboard.get(), FundTransferEmiSelectionActivity.class).intent).setup().get(),
                "EmiOptionBottomSheetFragmentOld", FundTransferResultActivity.class, true);
    }

    @Test
    public void withdrawMoneyOnThePostApprovalDashboardReachesItsResult() throws Exception {
        String customerId = issuedLine();
        ActivityController<PostAipActivity> dashboard = Robolectric.buildActivity(PostAipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostAipActivity.class)).setup();
        SignedIn.await(() -> ActionCenterTest.texts(dashboard.get()).contains("\u20b9 50,000"));
        dashboard.get().findViewById(R.id.btn_cmd_get_money).performClick();
        Class<? extends FragmentActivity> screen = com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity.class;
        transfer(customerId, Robolectric.buildActivity(screen, SignedIn.started(dashboard.get(), screen).intent).setup().get(),
                "EmiOptionBottomSheetFragment", com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferResultActivity.class, false);
        dashboard.pause().resume();
        SignedIn.await(() -> ActionCenterTest.texts(dashboard.get()).contains("\u20b9 35,000"));
    }

    /** The signed-in customer's issued line of 50,000, with a bank account to transfer to; the customer's id. */
    private String issuedLine() throws Exception {
        String customerId = SignedIn.customer(server, PHONE).getCustomerId();
        String bearer = "Bearer " + EntryPoints.get(ApplicationProvider.getApplicationContext(), AppDependencies.class)
                .getUserManager().getOAuthToken().getAccessToken();
        new OkHttpClient().newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/customer/beneficiary"))
                .header("Authorization", bearer).post(RequestBody.create("{\"bankName\":\"State Bank\","
                        + "\"accountNumber\":\"123456789012\",\"ifsc\":\"SBIN0001234\"}", MediaType.get("application/json")))
                .build()).execute().close();
        server.issueLine(PHONE, 50000);
        SignedIn.customer(server, PHONE);
        return customerId;
    }

    /** The transfer on its screen: 15,000 over 6 months, the OTP (a wrong one first; the OTP screen turned first when asked) and its result; the screen closed. */
    private void transfer(String customerId, FragmentActivity transfer, String emiSheet, Class<? extends Activity> resultClass,
            boolean turned) throws Exception {
        // 15,000 over 6 months: the fee (2%) and its tax (18%) come off what reaches the bank
        ((EditText) transfer.findViewById(R.id.edt_get_cash_amount)).setText("15000");
        transfer.findViewById(R.id.ftes_button_choose_emi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) transfer.getSupportFragmentManager().findFragmentByTag(emiSheet);
        ViewGroup tenures = sheet.getDialog().findViewById(R.id.pane_ft_tenure_list);
        assertEquals(4, tenures.getChildCount());
        tenures.getChildAt(1).performClick();
        sheet.getDialog().findViewById(R.id.fbs_select_emi_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6 Months", ((TextView) transfer.findViewById(R.id.ftes_button_choose_emi)).getText().toString());
        assertEquals("Fund transfer total confirmation: \u20b9 14,646",
                ((TextView) transfer.findViewById(R.id.txt_ftc_total_amount)).getText().toString());

        transfer.findViewById(R.id.btn_ft_proceed).performClick();
        ShadowActivity.IntentForResult otp = SignedIn.started(transfer, ImpsOtpVerificationActivity.class);
        ActivityController<ImpsOtpVerificationActivity> otpController = Robolectric.buildActivity(ImpsOtpVerificationActivity.class, otp.intent).setup();
        if (turned) {
            otpController.recreate();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ImpsOtpVerificationActivity otpScreen = otpController.get();
        String sent = server.lastOtp(customerId);
        ((EditText) otpScreen.findViewById(R.id.txt_otp)).setText("000000".equals(sent) ? "111111" : "000000");
        otpScreen.findViewById(R.id.btn_otp_verify).performClick();
        SignedIn.await(() -> otpScreen.findViewById(R.id.btn_otp_verify).getVisibility() == View.VISIBLE);
        assertEquals("The OTP is wrong or has expired", ShadowToast.getTextOfLatestToast());
        ((EditText) otpScreen.findViewById(R.id.txt_otp)).setText(sent);
        otpScreen.findViewById(R.id.btn_otp_verify).performClick();
        SignedIn.await(otpScreen::isFinishing);
        shadowOf(transfer).receiveResult(otp.intent, shadowOf(otpScreen).getResultCode(), shadowOf(otpScreen).getResultIntent());

        ShadowActivity.IntentForResult result = SignedIn.started(transfer, resultClass);
        Activity resultScreen = Robolectric.buildActivity(resultClass, result.intent).setup().get();
        // what reaches the bank, over the tenure chosen, at the plan's EMI
        assertEquals("\u20b9 14,646", ((TextView) resultScreen.findViewById(R.id.txt_ftr_amount)).getText().toString());
        assertEquals("\u20b9 2,633", ((TextView) resultScreen.findViewById(R.id.txt_ftr_emi)).getText().toString());
        assertEquals("Fund transfer tenure: 6", ((TextView) resultScreen.findViewById(R.id.txt_ftr_tenure)).getText().toString());
        resultScreen.findViewById(R.id.btn_ftr_home).performClick();
        shadowOf(transfer).receiveResult(result.intent, shadowOf(resultScreen).getResultCode(), shadowOf(resultScreen).getResultIntent());
        SignedIn.await(transfer::isFinishing);
    }
}
