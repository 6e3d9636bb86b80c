package com.zalridex.belleria.app.emi.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.aadhaar.view.EligibilityEditFragment;
import com.zalridex.belleria.app.aadhaar.view.StabilityEditFragment;
import com.zalridex.belleria.app.application.BelleRiaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * A qualification step once its form went through: lock() records its screen in the older
 * preferences (and the client data sent to the backend), and from then on isComplete() reads it
 * back through LockManager, so its page shows the view step; other steps stay open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class LockableFragmentTest {

    @Test
    public void aLockedStepIsCompleteAndTheOthersStayOpen() {
        EligibilityEditFragment eligibility = EligibilityEditFragment.newInstance();
        StabilityEditFragment stability = StabilityEditFragment.newInstance();
        assertFalse(eligibility.isComplete());

        eligibility.lock();

        assertTrue(eligibility.isComplete());
        assertFalse(stability.isComplete());
        assertEquals(Collections.singletonList(eligibility.getLockKey()),
                MTApplication.getInstance().getPreferences().getClientData().getLockedScreens());
    }
}
