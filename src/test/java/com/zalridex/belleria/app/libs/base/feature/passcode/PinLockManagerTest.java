package com.zalridex.belleria.app.libs.base.feature.passcode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;
import com.zalridex.belleria.app.libs.base.store.StoreManager;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * When the app asks for the PIN: a credit-line customer with a stored PIN is asked until the PIN
 * is validated, and again an hour after that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class PinLockManagerTest {

    @Test
    public void thePinIsAskedAgainAnHourAfterItWasValidated() {
        PinLockManager manager = PinLockManager.getInstance();
        manager.setPinLockTrigger(true, false);
        assertFalse("no credit line, no PIN yet", manager.shouldDisplayPinLock());

        ApplicationState state = new ApplicationState();
        state.setApplicationStatusCode(ApplicationState.CM_LINE_APPROVED);
        MTApplication.getInstance().getPreferences().setApplicationState(state);
        StoreManager.getInstance().setPasscode(new Passcode("1234"));
        assertTrue(manager.shouldDisplayPinLock());

        manager.setPinLockTrigger(false, true);
        assertFalse(manager.shouldDisplayPinLock());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));
        assertFalse(manager.shouldDisplayPinLock());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(manager.shouldDisplayPinLock());
    }

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @After
    public void tearDown() throws Exception {
        forgetDefaultEventBus();
    }

    @BeforeClass
    public static void forgetDefaultEventBus() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }
}
