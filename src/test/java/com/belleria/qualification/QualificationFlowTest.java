package com.belleria.qualification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.belleria.qualification.curring.DataErrorCurringActivity;
import com.belleria.qualification.eligibility.EligibilityCheckFragment;
import com.belleria.qualification.eligibility.EligibleStateFragment;
import com.belleria.qualification.landing.QualLandingActivity;
import com.belleria.qualification.polling.PollingFragment;
import com.belleria.qualification.residencedetails.BottomSheetDismissConfirmationDialogFragment;
import com.belleria.qualification.residencedetails.PreAipResidenceDetailsFragment;
import com.belleria.uicomponent.widget.datepicker.DatePickerDialogFragment;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.SystemJobs;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService;
import com.zalridex.common.framework.ui.Actionable;

import java.util.concurrent.atomic.AtomicBoolean;

import dagger.hilt.EntryPoints;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Qualification from the landing as a signed-in customer runs it, against the backend stand-in:
 * the credit-line card, the eligibility form (refusing what it must), the eligibility polling, the
 * eligible amount, the residence, the submit and the decision polling to the decision screen; and
 * a PAN the backend refuses, cured on its screen, after which the check goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class, shadows = SystemJobs.class)
public class QualificationFlowTest {

    private static BackendServer server;

    /** Before the application is made: its component builds the clients at the start. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = SignedIn.backend();
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @Before
    @After
    public void freshProcess() throws Exception {
        FreshProcess.forgetDefaultEventBus();
        FreshProcess.forgetQueuedWork();
        java.lang.reflect.Field configuration = AppConfigurationService.class.getDeclaredField("_instance");
        configuration.setAccessible(true);
        configuration.set(null, null);
    }

    @Test
    public void aNewCustomerGoesFromTheLandingThroughTheFormsToTheDecision() throws Exception {
        FragmentActivity qual = openQualification("9876500061");

        // what the form refuses, with its messages: an emptied name and a PAN of no person
        EditText name = qual.findViewById(R.id.full_name_edit_text);
        name.setText("Asha");
        idle();
        name.setText("");
        ((EditText) qual.findViewById(R.id.pan_edit_text)).setText("ABCDE1234F");
        SignedIn.await(() -> "Name is a mandatory field".equals(errorOf(qual, R.id.full_name_form))
                && "Enter a valid PAN".equals(errorOf(qual, R.id.pan_number_form)));
        assertFalse(qual.findViewById(R.id.btn_check_eligibility).isEnabled());
        qual.findViewById(R.id.btn_check_eligibility).performClick();
        idle();
        assertTrue(screen(qual) instanceof EligibilityCheckFragment);

        fillEligibility(qual, "Asha Rao", "ABCPR1234F", "50000");
        checkEligibility(qual);
        // eligible for three months' income
        assertEquals("Approval success: 150000", ((TextView) qual.findViewById(R.id.tv_eligible_message)).getText().toString());
        // the landing now shows the started application with its progress, and no product to choose
        QualLandingActivity landing = Robolectric.buildActivity(QualLandingActivity.class).setup().get();
        String progress = landing.getString(R.string.qual_one_step_way);
        SignedIn.await(() -> ("Credit line|" + progress + "|").equals(shownTexts(landing)));

        qual.findViewById(R.id.btn_eligible_next).performClick();
        SignedIn.await(() -> screen(qual) instanceof PreAipResidenceDetailsFragment);
        ((EditText) qual.findViewById(R.id.edt_txt_address_line_one)).setText("12 Lake Road");
        ((EditText) qual.findViewById(R.id.edt_txt_address_line_two)).setText("Whitefield");
        ((EditText) qual.findViewById(R.id.edt_txt_address_pin_code)).setText("560066");
        // the pin code's city and state come from the backend
        SignedIn.await(() -> "Bangalore".contentEquals(((TextView) qual.findViewById(R.id.txt_address_city)).getText()));
        qual.findViewById(R.id.btn_submit_residence_details).performClick();
        SignedIn.await(() -> screen(qual) instanceof PollingFragment);

        // the decision comes with the polling job: approved, the post-approval screen opens
        Intent decision = awaitStarted(qual);
        assertEquals("com.zalridex.belleria.app.features.postaip.PostAipActivity", decision.getComponent().getClassName());
        assertTrue(qual.isFinishing());
    }

    @Test
    public void aPanTheBackendRefusesIsCuredAndTheCheckGoesOn() throws Exception {
        SignedIn.customer(server, "9876500062");
        givePan("BCDPR2345G");
        FragmentActivity qual = openQualification("9876500063");

        fillEligibility(qual, "Ravi Rao", "BCDPR2345G", "40000");
        qual.findViewById(R.id.btn_check_eligibility).performClick();
        SignedIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent curing = awaitStarted(qual);
        assertEquals(DataErrorCurringActivity.class.getName(), curing.getComponent().getClassName());
        assertEquals("INVALID_PAN", curing.getStringExtra("CURING_ERROR_TYPE"));

        // the curing form: name, date of birth and the customer's own PAN
        Activity cure = Robolectric.buildActivity(DataErrorCurringActivity.class, curing).setup().get();
        SignedIn.await(() -> cure.findViewById(R.id.pan_edit_text) != null);
        idle();
        ((EditText) cure.findViewById(R.id.full_name_edit_text)).setText("Ravi Rao");
        cure.findViewById(R.id.dob_edit_text).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 3, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) cure.findViewById(R.id.pan_edit_text)).setText("BCDPR7654H");
        idle();
        cure.findViewById(R.id.btn_submit_curring_data).performClick();
        SignedIn.await(cure::isFinishing);
        shadowOf(qual).receiveResult(curing, shadowOf(cure).getResultCode(), shadowOf(cure).getResultIntent());

        // back on the form with the cured PAN, the check goes through
        SignedIn.await(() -> screen(qual) instanceof EligibilityCheckFragment
                && "BCDPR7654H".contentEquals(((EditText) qual.findViewById(R.id.pan_edit_text)).getText()));
        idle();
        checkEligibility(qual);
    }

    @Test
    public void theAddressDismissDialogOpenAcrossARotationKeepsItsTexts() throws Exception {
        SignedIn.customer(server, "9876500064");
        ActivityController<UserProfileQualificationActivity> host = Robolectric.buildActivity(UserProfileQualificationActivity.class).setup();
        new BottomSheetDismissConfirmationDialogFragment(new BottomSheetDismissConfirmationDialogFragment.OnDialogDismissListener() {
            @Override public void onNegativeButtonClicked(DialogInterface dialog) { }
            @Override public void onPositiveButtonClicked(DialogInterface dialog) { }
        }, "REASON_EDIT_ADDRESS").show(host.get().getSupportFragmentManager(), "dismiss");
        idle();

        FragmentActivity turned = host.recreate().get();
        idle();
        Fragment dialog = turned.getSupportFragmentManager().findFragmentByTag("dismiss");
        assertEquals(turned.getString(R.string.txt_title_delete_address),
                ((TextView) dialog.requireView().findViewById(R.id.txt_title_dismiss_bottom_sheet)).getText().toString());
    }

    /** Signs the customer in, fetches the app configuration as the splash does and opens the credit-line card's form. */
    private FragmentActivity openQualification(String phone) throws Exception {
        SignedIn.customer(server, phone);
        AtomicBoolean configured = new AtomicBoolean();
        AppConfigurationService.getInstance().fetch(new Actionable.ActionCallback() {
            @Override public void onSuccess(Object result) { configured.set(true); }
            @Override public void onFailure(Object result) { configured.set(true); }
        }, false, null);
        SignedIn.await(configured::get);

        QualLandingActivity landing = Robolectric.buildActivity(QualLandingActivity.class).setup().get();
        View creditLine = landing.findViewById(R.id.cardview_credit_line);
        SignedIn.await(() -> creditLine.getVisibility() == View.VISIBLE);
        // a new customer is welcomed to the two products, each card in its words; no application is shown started
        assertEquals("Welcome|Choose the product you would like to apply for|Credit line|Draw money from your credit line"
                + " whenever you need it|Apply now|Credit card|A credit card for your everyday spending|Apply now|", shownTexts(landing));
        creditLine.performClick();
        Intent form = awaitStarted(landing);
        FragmentActivity qual = Robolectric.buildActivity(UserProfileQualificationActivity.class, form).setup().get();
        SignedIn.await(() -> screen(qual) instanceof EligibilityCheckFragment && screen(qual).getView() != null);
        idle();
        return qual;
    }

    private static void fillEligibility(FragmentActivity qual, String name, String pan, String income) {
        ((EditText) qual.findViewById(R.id.full_name_edit_text)).setText(name);
        qual.findViewById(R.id.dob_edit_text).performClick();
        SignedIn.await(() -> picker(qual) != null && picker(qual).getView() != null);
        picker(qual).setSelectedDate(1990, 4, 15);
        picker(qual).requireView().findViewById(R.id.btn_dialog_date_decide).performClick();
        qual.findViewById(R.id.female_radio_btn).performClick();
        ((EditText) qual.findViewById(R.id.pan_edit_text)).setText(pan);
        ((EditText) qual.findViewById(R.id.pin_code_edit_text)).setText("560066");
        qual.findViewById(R.id.salaried_radio_btn).performClick();
        ((EditText) qual.findViewById(R.id.salary_edit_text)).setText(income);
        idle();
    }

    /** Checks eligibility: the polling screen shows until the polling job finds the customer eligible. */
    private static void checkEligibility(FragmentActivity qual) throws Exception {
        qual.findViewById(R.id.btn_check_eligibility).performClick();
        SignedIn.await(() -> screen(qual) instanceof PollingFragment);
        for (int i = 0; i < 5 && !SystemJobs.runUntil(qual, () -> screen(qual) instanceof EligibleStateFragment); i++) {
            assertTrue(screen(qual) instanceof PollingFragment);
        }
        assertTrue(screen(qual) instanceof EligibleStateFragment);
        idle();
    }

    /** The next screen the activity starts, running the scheduled jobs as the system would meanwhile. */
    private static Intent awaitStarted(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        for (int i = 0; i < 5 && started[0] == null; i++) {
            SystemJobs.runUntil(from, () -> started[0] != null || (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        }
        assertTrue("no screen started", started[0] != null);
        return started[0];
    }

    /** Another customer gives their PAN to the backend, as the qualification form sends it. */
    private void givePan(String pan) throws Exception {
        String bearer = "Bearer " + EntryPoints.get(ApplicationProvider.getApplicationContext(), AppDependencies.class)
                .getUserManager().getOAuthToken().getAccessToken();
        new OkHttpClient().newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v2/customer/qualification/profile"))
                .header("Authorization", bearer).post(RequestBody.create("{\"documents\":[{\"idType\":\"PAN\",\"idNumber\":\""
                        + pan + "\"}]}", MediaType.get("application/json"))).build()).execute().close();
    }

    private static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static DatePickerDialogFragment picker(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DatePickerDialogFragment) return (DatePickerDialogFragment) f;
        }
        return null;
    }

    /** The texts the screen shows, in order, each ended by '|'. */
    private static String shownTexts(Activity screen) {
        StringBuilder shown = new StringBuilder();
        collectShown(screen.getWindow().getDecorView(), shown);
        return shown.toString();
    }

    private static void collectShown(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The error the form field shows. */
    private static String errorOf(Activity activity, int formId) {
        StringBuilder shown = new StringBuilder();
        collectErrors(activity.findViewById(formId), shown);
        return shown.toString();
    }

    private static void collectErrors(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && view.getId() == R.id.tv_form_item_error) {
            out.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectErrors(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A second of the screen's time, as a user takes between steps. */
    private static void idle() {
        long until = System.currentTimeMillis() + 1000;
        SignedIn.await(() -> System.currentTimeMillis() > until);
    }
}
