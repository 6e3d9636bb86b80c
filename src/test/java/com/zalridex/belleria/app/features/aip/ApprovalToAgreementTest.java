package com.zalridex.belleria.app.features.aip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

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
import com.zalridex.belleria.app.features.postaip.ActionCenterTest;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.flutter.FlutterManager;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.libs.nimanagement.activity.ApprovedDetailsPageActivityV2;
import com.zalridex.belleria.app.model.BigCookie;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import dagger.hilt.EntryPoints;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * An approved customer from the sign-in to the signed agreement, each step started on the
 * dashboard: the approved details and "interested", then the action center's cards: the bank
 * account (handed over to the Flutter penny-drop screen, whose part the test plays), the e-NACH mandate
 * through Razorpay's checkout and the agreement signed on the stand-in's e-sign page; the
 * application moves on to its issued line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class ApprovalToAgreementTest {

    private static final String PHONE = "9876500272";
    private static BackendServer server;

    /** Before the application is made: its component builds the clients at the start. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = SignedIn.backend();
        SignedIn.razorpayIntegrationChecked();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("belleria.backend");
        server.stop();
    }

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @After
    public void tearDown() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void fromTheOfferToTheSignedAgreementAndTheMandate() throws Exception {
        SignedIn.approved(server, PHONE, false);
        Intent next = SignedIn.signInFromTheSplash(server, PHONE);
        assertEquals(PostAipActivity.class.getName(), next.getComponent().getClassName());
        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
        kycDocuments(customerId);
        PostAipActivity dashboard = Robolectric.buildActivity(PostAipActivity.class, next).setup().get();

        // the approved details: "interested"
        SignedIn.await(() -> dashboard.findViewById(R.id.btn_aip_approved_view_details) != null);
        dashboard.findViewById(R.id.btn_aip_approved_view_details).performClick();
        ShadowActivity.IntentForResult started = SignedIn.started(dashboard, ApprovedDetailsPageActivityV2.class);
        ApprovedDetailsPageActivityV2 offer = Robolectric.buildActivity(ApprovedDetailsPageActivityV2.class, started.intent).setup().get();
        String terms = ActionCenterTest.texts(offer);
        assertTrue(terms, terms.contains("Interest of 18%") && terms.contains("A one-time processing fee of 2%"));
        offer.findViewById(R.id.btn_interested).performClick();
        SignedIn.await(offer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
        returned(dashboard, started, offer);

        // the bank account card: the bank page hands the form over to the Flutter penny-drop screen and finishes
        BankInfoPageActivity bank = tap(dashboard, "Add your bank account", BankInfoPageActivity.class);
        Intent pennyDrop = SignedIn.started(bank, FlutterPluginActivity.class).intent;
        assertEquals("/native_penny_drop_options_route", pennyDrop.getStringExtra(FlutterPluginActivity.EXTRA_PLUGIN_ROUTE));
        SignedIn.await(bank::isFinishing);
        // the Flutter screen's part (no Dart runs here): the account posted to penny drop, then back to the app
        FlutterPluginActivity flutter = Robolectric.buildActivity(FlutterPluginActivity.class, pennyDrop).setup().get();
        JSONObject account = new JSONObject(SignedIn.call("/v1/customer/beneficiary",
                "{\"bankName\":\"State Bank of India\",\"accountNumber\":\"123456789012\",\"ifsc\":\"SBIN0001234\"}"));
        assertEquals("SUCCESS", account.getString("status"));
        FlutterEngineCache.getInstance().get(FlutterManager.ENGINE_ID).getDartExecutor().handleMessageFromDart(
                "com.zalridex.belleria.flutter", new MethodCall("popToNative", null), new MethodChannel.Result() {
                    @Override public void success(Object result) { }
                    @Override public void error(String code, String message, Object details) { throw new AssertionError(code); }
                    @Override public void notImplemented() { throw new AssertionError("popToNative"); }
                });
        assertTrue(flutter.isFinishing());
        returned(dashboard, lastStarted, bank);

        // the NACH card: Razorpay's checkout opens for the stand-in's order, the bank's page authorises it
        ENachDescriptionActivity enach = tap(dashboard, "Set up your repayments", ENachDescriptionActivity.class);
        enach.findViewById(R.id.btn_continue_enach).performClick();
        shadowOf(enach).receiveResult(SignedIn.checkoutOpened(enach), 1, SignedIn.authorisedCheckout(server, customerId));
        SignedIn.await(enach::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(enach).getResultCode());
        returned(dashboard, lastStarted, enach);

        // the e-sign card: the agreement signed on the stand-in's page
        ESignActivity esign = tap(dashboard, "E-sign your agreement", ESignActivity.class);
        WebView page = esign.findViewById(R.id.esign_web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/esign/" + customerId + "?"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, SignedIn.submitPage(url));
        assertTrue(esign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(esign).getResultCode());
        returned(dashboard, lastStarted, esign);
        // documents, bank account and agreement done: the line is issued, its mandate set up
        SignedIn.await(() -> ActionCenterTest.cardTitles(dashboard).contains("Your credit line"));
        BigCookie cookie = SignedIn.customer(server, PHONE);
        assertEquals("CM_LINE_ISSUED", cookie.getApplicationState().getApplicationStatus());
        assertEquals("VERIFIED", cookie.getBankInfo().getMandateSetupStatus());
    }

    private ShadowActivity.IntentForResult lastStarted;

    /** Taps the action center card with this title once it shows: the screen it opens, made. */
    private <T extends Activity> T tap(PostAipActivity dashboard, String title, Class<T> screen) {
        SignedIn.await(() -> ActionCenterTest.cardTitles(dashboard).contains(title));
        ActionCenterTest.card(dashboard, title).findViewById(R.id.btn_card_action).performClick();
        lastStarted = SignedIn.started(dashboard, screen);
        return Robolectric.buildActivity(screen, lastStarted.intent).setup().get();
    }

    /** The finished screen's result, handed back to the dashboard that started it. */
    private static void returned(Activity dashboard, ShadowActivity.IntentForResult started, Activity screen) {
        shadowOf(dashboard).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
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
}
