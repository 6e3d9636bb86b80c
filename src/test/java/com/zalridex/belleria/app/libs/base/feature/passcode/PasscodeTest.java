package com.zalridex.belleria.app.libs.base.feature.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.password.ForgotPasswordPageActivity;
import com.zalridex.belleria.app.features.setting.SettingsActivity;
import com.zalridex.belleria.app.libs.transaction.emi.EmiListActivity;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.model.PanCard;

import dagger.hilt.EntryPoints;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The passcode of a credit-line customer against the backend stand-in: set in the settings (entered
 * twice), removed there after the PIN is confirmed, checked at the backend (three wrong PINs end the
 * session), asked once when a locked screen resumes and set anew through "forgot passcode" with the
 * PAN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class PasscodeTest {

    private BackendServer server;

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
        SignedIn.customer(server, "9876500011");
        ApplicationState state = new ApplicationState();
        state.setApplicationStatusCode(ApplicationState.CM_LINE_ISSUED);
        MTApplication.getInstance().getPreferences().setApplicationState(state);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    /** Types each PIN on the screen's keypad, then taps next (set and confirm) or waits for the check. */
    private static PinLockActivity enter(Intent intent, String... pins) {
        return type(Robolectric.buildActivity(PinLockActivity.class, intent).setup().get(), pins);
    }

    private static PinLockActivity type(PinLockActivity screen, String... pins) {
        for (String pin : pins) {
            int toasts = ShadowToast.shownToastCount();
            for (char digit : pin.toCharArray()) {
                screen.findViewById(screen.getResources().getIdentifier("pin_button_" + digit, "id", screen.getPackageName())).performClick();
            }
            View next = screen.findViewById(R.id.btn_pin_lock_next);
            next.performClick();
            SignedIn.await(() -> screen.isFinishing() || ShadowToast.shownToastCount() > toasts || !next.isEnabled());
        }
        return screen;
    }

    private static void answer(Activity caller, ShadowActivity.IntentForResult asked, PinLockActivity screen) {
        SignedIn.await(screen::isFinishing);
        shadowOf(caller).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void setInTheSettingsAndRemovedAfterThePinIsConfirmed() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.pane_settings_passcode_set_parent).performClick();
        ShadowActivity.IntentForResult set = shadowOf(settings).getNextStartedActivityForResult();
        PinLockActivity screen = enter(set.intent, "1234", "1234");
        answer(settings, set, screen);
        assertEquals(PinLockActivity.RESULT_PIN_SET, shadowOf(screen).getResultCode());
        assertTrue(MTApplication.getInstance().getPreferences().isPinSet());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.pane_settings_passcode_remove_parent).getVisibility());

        PinLockManager.setPassCodeHash("");
        settings.findViewById(R.id.pane_settings_passcode_remove_parent).performClick();
        ShadowActivity.IntentForResult confirm = shadowOf(settings).getNextStartedActivityForResult();
        answer(settings, confirm, enter(confirm.intent, "1234"));
        SignedIn.await(() -> !MTApplication.getInstance().getPreferences().isPinSet());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.pane_settings_passcode_set_parent).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.pane_settings_passcode_remove_parent).getVisibility());
    }

    @Test
    public void theBackendChecksThePinAndThreeWrongOnesEndTheSession() {
        SignedIn.await(enter(PinLockActivity.createIntent(MTApplication.getInstance(),
                PinLockFragment.PinLockViewType.SET_PIN), "2468", "2468")::isFinishing);
        PinLockManager.setPassCodeHash("");
        PinLockActivity right = enter(PinLockActivity.createIntent(MTApplication.getInstance(),
                PinLockFragment.PinLockViewType.VALIDATE_PIN), "1111", "2468");
        SignedIn.await(right::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(right).getResultCode());

        PinLockManager.setPassCodeHash("");
        PinLockActivity wrong = enter(PinLockActivity.createIntent(MTApplication.getInstance(),
                PinLockFragment.PinLockViewType.VALIDATE_PIN), "1111", "2222");
        assertFalse(wrong.isFinishing());
        type(wrong, "3333");
        SignedIn.await(() -> wrong.isFinishing()
                && EntryPoints.get(wrong.getApplicationContext(), AppDependencies.class).getUserManager().isLoggedOut());
    }

    @Test
    public void aLockedScreenAsksForThePasscodeOnceAResume() {
        SignedIn.await(enter(PinLockActivity.createIntent(MTApplication.getInstance(),
                PinLockFragment.PinLockViewType.SET_PIN), "2468", "2468")::isFinishing);
        // the hour the passcode holds has passed
        PinLockManager.getInstance().setPinLockTrigger(true, false);
        EmiListActivity screen = Robolectric.buildActivity(EmiListActivity.class).setup().get();
        int locks = 0;
        for (Intent started = shadowOf(screen).getNextStartedActivity(); started != null;
             started = shadowOf(screen).getNextStartedActivity()) {
            if (PinLockActivity.class.getName().equals(started.getComponent().getClassName())) {
                assertEquals(PinLockFragment.PinLockViewType.VALIDATE_PIN, started.getSerializableExtra(PinLockActivity.EXTRA_VIEW_TYPE));
                locks++;
            }
        }
        assertEquals(1, locks);
    }

    @Test
    public void forgotPasscodeAsksThePanBeforeANewPin() {
        PanCard pan = new PanCard();
        pan.setPanNumber("ABCDE1234F");
        MTApplication.getInstance().getPreferences().setLockedPanCard(pan);
        PinLockActivity screen = enter(PinLockActivity.createIntent(MTApplication.getInstance(),
                PinLockFragment.PinLockViewType.VALIDATE_PIN));
        screen.findViewById(R.id.txt_pin_forgot_password).performClick();
        Intent forgot = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForgotPasswordPageActivity.class.getName(), forgot.getComponent().getClassName());

        ForgotPasswordPageActivity page = Robolectric.buildActivity(ForgotPasswordPageActivity.class, forgot).setup().get();
        EditText field = page.findViewById(R.id.edt_forgot_password_question_pan);
        TextView error = page.findViewById(R.id.field_forgot_passcode_pan).findViewById(R.id.tv_form_field_error);
        page.findViewById(R.id.btn_forgot_password).performClick();
        assertEquals("Enter your PAN", error.getText().toString());
        field.setText("ZZZZZ9999Z");
        page.findViewById(R.id.btn_forgot_password).performClick();
        assertEquals("Enter a valid PAN", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        field.setText("ABCDE1234F");
        page.findViewById(R.id.btn_forgot_password).performClick();
        Intent setPin = shadowOf(page).getNextStartedActivity();
        assertNotNull(setPin);
        assertEquals(PinLockFragment.PinLockViewType.SET_PIN, setPin.getSerializableExtra(PinLockActivity.EXTRA_VIEW_TYPE));
    }
}
