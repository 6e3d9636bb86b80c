package com.zalridex.belleria.app.features.aip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.nach.enach.ENachDescriptionActivity;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.features.postaip.common.interfaces.ActionCenterListener;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.nimanagement.activity.ApprovedDetailsPageActivityV2;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.utils.ModelConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import dagger.hilt.EntryPoints;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * An approved customer from the offer to the signed agreement: the approved details and
 * "interested", the bank account (a wrong IFSC refused, then a right one verified by penny drop),
 * then, from the action center's cards, the agreement signed on the stand-in's e-sign page and
 * the e-NACH mandate through Razorpay's checkout; the application moves on to its issued line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class ApprovalToAgreementTest {

    private static final String PHONE = "9876500272";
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
    public void fromTheOfferToTheSignedAgreementAndTheMandate() throws Exception {
        String customerId = SignedIn.approved(server, PHONE).getCustomerId();
        stored();
        kycDocuments(customerId);
        Context app = RuntimeEnvironment.getApplication();

        ApprovedDetailsPageActivityV2 offer = Robolectric.buildActivity(ApprovedDetailsPageActivityV2.class,
                ApprovedDetailsPageActivityV2.createIntent(app, "POST_AIP_APPROVED")).setup().get();
        offer.findViewById(R.id.btn_interested).performClick();
        SignedIn.await(offer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
        assertEquals("AIP_INTERESTED", stored().getApplicationState().getApplicationStatus());

        // the bank account (the e-sign terms accepted with it): another bank's IFSC is refused, then penny drop verifies
        BankInfoPageActivity bank = Robolectric.buildActivity(BankInfoPageActivity.class,
                BankInfoPageActivity.createIntent(app)).setup().get();
        ((TextView) bank.findViewById(R.id.auto_txt_bank_name)).setText("State Bank of India");
        ((EditText) bank.findViewById(R.id.edt_bank_info_account_number_confirm)).setText("123456789012");
        ((EditText) bank.findViewById(R.id.edt_bank_info_account_number_confirm_retype)).setText("123456789012");
        ((EditText) bank.findViewById(R.id.edt_bank_info_ifsc)).setText("HDFC0001234");
        confirmBankAccount(bank);
        TextView refusal = bank.findViewById(R.id.txt_form_button_error);
        SignedIn.await(() -> refusal.getText().length() > 0);
        assertEquals("The account number or IFSC is not valid", refusal.getText().toString());
        ((EditText) bank.findViewById(R.id.edt_bank_info_ifsc)).setText("SBIN0001234");
        confirmBankAccount(bank);
        SignedIn.await(bank::isFinishing);
        assertEquals("SUCCESS", MTApplication.getInstance().getPreferences().getLockedBankInfo().getStatus());

        // the agreement from the action center's e-sign card, signed on the stand-in's page
        Activity host = Robolectric.buildActivity(CMDashboardActivity.class, CMDashboardActivity.createIntent(app)).setup().get();
        new ActionCenterListener.ESignListener().onAction(host, new ActionCenterItemModel("esign"), Map.of());
        ESignActivity esign = Robolectric.buildActivity(ESignActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        WebView page = esign.findViewById(R.id.esign_web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/esign-fullerton?token="));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, SignedIn.submitPage(url));
        assertTrue(esign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(esign).getResultCode());
        // documents, bank account and agreement done: the line is issued
        assertEquals("CM_LINE_ISSUED", stored().getApplicationState().getApplicationStatus());

        // the e-NACH card: Razorpay's checkout opens for the stand-in's order, the bank's page authorises it
        new ActionCenterListener.RecurringPaymentListener().onAction(host, new ActionCenterItemModel("enach"), Map.of());
        ENachDescriptionActivity enach = Robolectric.buildActivity(ENachDescriptionActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        enach.findViewById(R.id.btn_continue_enach).performClick();
        shadowOf(enach).receiveResult(SignedIn.checkoutOpened(enach), 1, SignedIn.authorisedCheckout(server, customerId));
        SignedIn.await(enach::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(enach).getResultCode());
        assertEquals("VERIFIED", stored().getBankInfo().getMandateSetupStatus());
    }

    /** The ID and address proofs, as the KYC step uploads them. */
    private static void kycDocuments(String customerId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String bearer = "Bearer " + EntryPoints.get(context, AppDependencies.class).getUserManager().getOAuthToken().getAccessToken();
        for (String purpose : new String[]{"ID_PROOF", "RESIDENCE_PROOF"}) {
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("metadata", "{\"purpose\":\"" + purpose + "\",\"documentType\":\"aadhaar_card\"}")
                    .addFormDataPart("file", purpose + ".jpg", RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/jpeg")))
                    .build();
            new OkHttpClient().newCall(new Request.Builder().header("Authorization", bearer).post(body)
                    .url(BackendUrl.of("https://app.lending.example/v1/customer/" + customerId + "/upload/files")).build())
                    .execute().close();
        }
    }

    /** The customer's data fetched again and kept in both stores, as the dashboard keeps it. */
    private BigCookie stored() throws Exception {
        BigCookie cookie = SignedIn.customer(server, PHONE);
        EntryPoints.get(RuntimeEnvironment.getApplication(), AppDependencies.class).getLocalRepo()
                .saveCustomerDataFromJava(ModelConverter.convertOldBigCookieToNewBigCookie(cookie)).get();
        return cookie;
    }

    /** Proceeds on the bank account form and confirms the account in the dialog it opens. */
    private static void confirmBankAccount(FragmentActivity bank) {
        bank.findViewById(R.id.btn_bank_info_edit_proceed).performClick();
        AtomicReference<DialogFragment> dialog = new AtomicReference<>();
        SignedIn.await(() -> {
            dialog.set(find(bank.getSupportFragmentManager().getFragments()));
            return dialog.get() != null;
        });
        dialog.get().getDialog().findViewById(R.id.btn_continue).performClick();
    }

    private static DialogFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            DialogFragment inner = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing() ? (DialogFragment) f
                    : find(f.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
