package com.zalridex.belleria.app.features.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.docpickup.DocPickupSchedulerViewModel;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView;
import com.zalridex.belleria.app.features.kyc.view.DocumentView;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import dagger.hilt.EntryPoints;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * KYC for a customer who took the approved line, from the cards of the dashboard's action center:
 * two documents chosen and a photo of each page picked and uploaded (the stand-in keeps
 * them and stops asking for them), the selfie taken and uploaded, e-KYC on the provider's page
 * and, for a customer with an Aadhaar number on file, offline Aadhaar KYC on the vendor's page;
 * and the documents' pickup booked for a slot (a booking with no slot chosen refused).
 * No camera or photo gallery runs here: the test answers their screens with a photo file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class KycDocumentsTest {

    private static BackendServer server;
    private String phone;

    /** Before the application is made: its component builds the clients at the start. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = SignedIn.backend();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("belleria.backend");
        server.stop();
    }

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @After
    public void tearDown() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void twoDocumentsAreChosenAndUploadedFromTheKycCard() throws Exception {
        interested("9876500261", "");
        Activity explanation = openCard("Upload your KYC documents");
        explanation.findViewById(R.id.btn_upload_documents).performClick();
        KycDocumentPageActivity kyc = Robolectric.buildActivity(KycDocumentPageActivity.class,
                shadowOf(explanation).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(2, pending().length());

        // the choice lists the partner's documents under a prompt: a passport for the address, a voter ID for the identity
        Spinner address = ((DocumentSelectorItemView) kyc.findViewById(R.id.paneAddressProof)).getDocSpinner();
        Spinner identity = ((DocumentSelectorItemView) kyc.findViewById(R.id.paneIdProof)).getDocSpinner();
        SignedIn.await(() -> address.getCount() == 6);
        address.setSelection(2);
        identity.setSelection(4);
        idle();
        kyc.findViewById(R.id.btnProceed).performClick();
        idle();

        kyc.findViewById(R.id.doc_selector_id_proof).performClick();
        idle();
        DocumentView voterId = kyc.findViewById(R.id.doc_self_current_address_proof);
        View missing = voterId.findViewWithTag("VIEW_TAG_ERROR_FRAME");
        voterId.findViewWithTag("VIEW_TAG_DOCUMENT_UPLOAD_PROCEED").performClick();
        assertEquals("no page picked, nothing sent", View.VISIBLE, missing.getVisibility());
        assertEquals(2, pending().length());
        uploadEveryPage(kyc, voterId);
        assertEquals(1, pending().length());

        kyc.findViewById(R.id.doc_selector_address_proof).performClick();
        idle();
        uploadEveryPage(kyc, kyc.findViewById(R.id.doc_self_current_address_proof));
        assertEquals(0, pending().length());
        List<String> kept = new ArrayList<>();
        JSONArray uploaded = documents().getJSONArray("uploadedDocuments");
        for (int i = 0; i < uploaded.length(); i++) {
            kept.add(uploaded.getJSONObject(i).getString("documentType") + " " + uploaded.getJSONObject(i).getString("purpose"));
        }
        assertEquals(List.of("voter_id ID_PROOF", "voter_id ID_PROOF", "passport SELF_CURRENT_ADDRESS_PROOF",
                "passport SELF_CURRENT_ADDRESS_PROOF"), kept);
        // back on the list of the chosen documents
        assertTrue(kyc.findViewById(R.id.doc_selector_id_proof).isShown());
    }

    @Test
    public void theRelativesResidenceProofOpensBeforeAnyUpload() throws Exception {
        interested("9876500264", "");
        Activity explanation = openCard("Upload your KYC documents");
        explanation.findViewById(R.id.btn_upload_documents).performClick();
        KycDocumentPageActivity kyc = Robolectric.buildActivity(KycDocumentPageActivity.class,
                shadowOf(explanation).getNextStartedActivityForResult().intent).setup().get();
        KycDocumentPageFragment page = null;
        for (androidx.fragment.app.Fragment shown : kyc.getSupportFragmentManager().getFragments()) {
            if (shown instanceof KycDocumentPageFragment) {
                page = (KycDocumentPageFragment) shown;
            }
        }

        // the customer lives at a relative's address, and no upload is on record yet: each of its
        // documents starts empty, in its group
        MTApplication.getInstance().getPreferences().setUploadedDocuments(null);
        page.doAction(KycDocumentPageFragment.ACTION_SHOW_RESIDENCE_PROOF_RELATIVE, null, null);
        idle();
        DocumentView relationship = kyc.findViewById(R.id.doc_relationship);
        assertEquals("relationship_proof", relationship.getDocument().getGroupId());
    }

    @Test
    public void completingWithDocumentsLeftShowsTheNextScreenAndStaysOpen() throws Exception {
        interested("9876500266", "");
        Activity explanation = openCard("Upload your KYC documents");
        explanation.findViewById(R.id.btn_upload_documents).performClick();
        KycDocumentPageActivity kyc = Robolectric.buildActivity(KycDocumentPageActivity.class,
                shadowOf(explanation).getNextStartedActivityForResult().intent).setup().get();
        for (androidx.fragment.app.Fragment shown : kyc.getSupportFragmentManager().getFragments()) {
            if (shown instanceof KycDocumentPageFragment) {
                ((KycDocumentPageFragment) shown).doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        }
        idle();
        assertFalse("the next screen is kept, the KYC screen left open", kyc.isFinishing());
    }

    @Test
    public void aSelfieIsTakenAndUploaded() throws Exception {
        interested("9876500262", "");
        KycDocumentPageActivity kyc = (KycDocumentPageActivity) openCard("Take a selfie");

        kyc.findViewById(R.id.btn_take_selfie).performClick();
        idle();
        IntentForResult camera = shadowOf(kyc).getNextStartedActivityForResult();
        shadowOf(kyc).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(photo(kyc, "selfie")));
        idle();
        kyc.findViewById(R.id.btn_profile_secondary_edit_proceed).performClick();
        SignedIn.await(kyc::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(kyc).getResultCode());
        JSONObject selfie = documents().getJSONArray("uploadedDocuments").getJSONObject(0);
        assertEquals("SELFIE", selfie.getString("purpose"));
        assertTrue(MTApplication.getInstance().getPreferences().getSelfieUploaded());
    }

    @Test
    public void eKycOnTheProvidersPageMovesTheApplicationOn() throws Exception {
        interested("9876500263", "");
        Activity explanation = openCard("Upload your KYC documents");
        explanation.findViewById(R.id.btn_continue_e_kyc).performClick();
        IntentForResult opened = shadowOf(explanation).getNextStartedActivityForResult();
        ESignActivity ekyc = Robolectric.buildActivity(ESignActivity.class, opened.intent).setup().get();
        WebView page = ekyc.findViewById(R.id.esign_web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/ekyc/"));

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, SignedIn.submitPage(url));
        assertEquals(Activity.RESULT_OK, shadowOf(ekyc).getResultCode());
        shadowOf(explanation).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(ekyc).getResultIntent());
        assertTrue(explanation.isFinishing());
        // the provider's verified Aadhaar stands as ID and address proof: no document is asked for any more
        assertEquals(0, pending().length());
        assertEquals("COMPLETED", step("DOCUMENTS"));
    }

    @Test
    public void offlineAadhaarKycOnTheVendorsPageLeadsToTheSelfie() throws Exception {
        interested("9876500264", "{\"aadhaarModel\":{\"aadhaarNumber\":\"234567890123\"}}");
        KycDocumentPageActivity kyc = (KycDocumentPageActivity) openCard("Upload your KYC documents");
        idle();
        WebView page = kyc.findViewById(R.id.okyc_webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/okyc/"));

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, SignedIn.submitPage(url));
        idle();
        kyc.findViewById(R.id.btn_done).performClick();
        idle();
        assertTrue(kyc.findViewById(R.id.btn_take_selfie).isShown());
        JSONArray uploaded = documents().getJSONArray("uploadedDocuments");
        assertEquals("okyc_aadhaar", uploaded.getJSONObject(0).getString("documentType"));
        assertEquals(0, pending().length());
    }

    @Test
    public void aPickupIsBookedFromItsCardAndAnEmptyChoiceIsRefused() throws Exception {
        interested("9876500265", "");
        Activity pickup = openCard("Have your documents picked up");
        String appointments = "/v1/appointment/customer/" + MTApplication.getInstance().getPreferences().getCustomerId();
        idle();
        pickup.findViewById(R.id.btn_proceed).performClick();
        assertEquals(pickup.getString(R.string.error_select_date_for_appointment), ShadowToast.getTextOfLatestToast());
        assertEquals(404, status(appointments));

        // the residence address, then a day and a time of the slots fetched for it, once the screen holds all nine
        // (the list of days is built anew as each slot comes in)
        ((Spinner) pickup.findViewById(R.id.spinner_address_type)).setSelection(1);
        Spinner day = pickup.findViewById(R.id.spinner_schedule_date);
        Spinner time = pickup.findViewById(R.id.spinner_schedule_time);
        DocPickupSchedulerViewModel slots = new ViewModelProvider((FragmentActivity) pickup).get(DocPickupSchedulerViewModel.class);
        SignedIn.await(() -> !ShadowDialog.getLatestDialog().isShowing()
                && slots.getDateSlotTreeMap().getValue().values().stream().mapToInt(List::size).sum() == 9);
        idle();
        day.setSelection(1);
        SignedIn.await(() -> time.getCount() == 4);
        idle();
        time.setSelection(2);
        idle();
        pickup.findViewById(R.id.btn_proceed).performClick();
        // booked at the stand-in, the screen goes on to the pickup's exact location on the map
        IntentForResult map = SignedIn.started(pickup, com.zalridex.locationselector.MapsActivity.class);
        assertEquals(0x22, map.requestCode);
        JSONObject booked = new JSONObject(get(appointments));
        assertEquals(LocalDate.now().plusDays(1) + "-14", booked.getJSONObject("selectedTimeSlot").getString("slotId"));
        assertEquals("12 MG Road", booked.getJSONObject("pickupAddress").getString("addressLine1"));
        assertEquals("DOCUMENT_PICKUP", booked.getString("purpose"));
    }

    /** An approved customer who took the line, signed in on the app; profile carries further profile parts. */
    private void interested(String phone, String profile) throws Exception {
        this.phone = phone;
        SignedIn.approved(server, phone, true);
        SignedIn.customer(server, phone);
        if (!profile.isEmpty()) {
            SignedIn.call("/v1/customer/buildprofile", profile);
        }
    }

    /** The dashboard's action center card with this title tapped: the screen it starts. */
    private Activity openCard(String title) throws Exception {
        SignedIn.customer(server, phone);
        PostAipActivity dashboard = Robolectric.buildActivity(PostAipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostAipActivity.class)).setup().get();
        AtomicReference<View> card = new AtomicReference<>();
        SignedIn.await(() -> {
            RecyclerView cards = dashboard.findViewById(R.id.recycler_cards);
            if (cards != null) {
                cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
                cards.layout(0, 0, 1080, cards.getMeasuredHeight());
                for (int i = 0; i < cards.getChildCount(); i++) {
                    if (title.equals(((TextView) cards.getChildAt(i).findViewById(R.id.tv_card_title)).getText().toString())) {
                        card.set(cards.getChildAt(i));
                    }
                }
            }
            return card.get() != null;
        });
        card.get().findViewById(R.id.btn_card_action).performClick();
        // the intent as the started screen gets it: through a parcel, its serialized extras copied
        Parcel parcel = Parcel.obtain();
        shadowOf(dashboard).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent opened = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class),
                opened).setup().get();
    }

    /** Each page of the document picked from the gallery (answered with a photo), then the pages uploaded. */
    private static void uploadEveryPage(KycDocumentPageActivity kyc, DocumentView document) throws Exception {
        ViewGroup pages = document.findViewWithTag("VIEW_TAG_DOCUMENT_GRID");
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).findViewWithTag("VIEW_TAG_FRAME").performClick();
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog.findViewById(R.id.btn_mt_alert_dialog_proceed) != null) {
                // the current address the proof is for, confirmed once
                assertEquals("KYC residence address confirmation dialog: 12 MG Road",
                        ((TextView) dialog.findViewById(R.id.txt_mt_alert_dialog_detail)).getText().toString());
                dialog.findViewById(R.id.btn_mt_alert_dialog_proceed).performClick();
                idle();
                dialog = ShadowDialog.getLatestDialog();
            }
            dialog.findViewById(R.id.pane_image_picker_gallery).performClick();
            IntentForResult gallery = shadowOf(kyc).getNextStartedActivityForResult();
            shadowOf(kyc).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo(kyc, "page" + i)));
            idle();
        }
        document.findViewWithTag("VIEW_TAG_DOCUMENT_UPLOAD_PROCEED").performClick();
        SignedIn.await(() -> !document.isShown());
    }

    /** A JPEG photo on the device. */
    private static Uri photo(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name + ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return Uri.fromFile(file);
    }

    private JSONArray pending() throws Exception {
        return documents().getJSONArray("pendingDocuments");
    }

    /** The customer's documents at the stand-in: those kept and those still asked for. */
    private JSONObject documents() throws Exception {
        return new JSONObject(get("/v1/customer/" + MTApplication.getInstance().getPreferences().getCustomerId() + "/upload/files"));
    }

    /** A step of the application-status tracker: its status. */
    private String step(String code) throws Exception {
        JSONArray steps = new JSONObject(get("/v1/customer/" + MTApplication.getInstance().getPreferences().getCustomerId()
                + "/application/status")).getJSONArray("statuses");
        for (int i = 0; i < steps.length(); i++) {
            if (code.equals(steps.getJSONObject(i).getString("code"))) {
                return steps.getJSONObject(i).getString("status");
            }
        }
        return null;
    }

    private static int status(String path) {
        String bearer = "Bearer " + EntryPoints.get(RuntimeEnvironment.getApplication(), AppDependencies.class)
                .getUserManager().getOAuthToken().getAccessToken();
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().header("Authorization", bearer)
                .url(BackendUrl.of("https://app.lending.example" + path)).build()).execute()) {
            return answer.code();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String get(String path) throws Exception {
        String bearer = "Bearer " + EntryPoints.get(RuntimeEnvironment.getApplication(), AppDependencies.class)
                .getUserManager().getOAuthToken().getAccessToken();
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().header("Authorization", bearer)
                .url(BackendUrl.of("https://app.lending.example" + path)).build()).execute()) {
            return answer.body().string();
        }
    }

    /** The main looper run for a while, as the screens' main thread would (upload calls are posted with a delay). */
    private static void idle() {
        long until = System.currentTimeMillis() + 700;
        SignedIn.await(() -> System.currentTimeMillis() > until);
    }
}
