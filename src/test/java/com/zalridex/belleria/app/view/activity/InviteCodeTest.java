package com.zalridex.belleria.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.common.framework.ui.Actionable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A friend's invite code entered on the invite-code screen: the backend checks it, a wrong one is
 * refused with its message, the right one is kept and shown as applied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class InviteCodeTest {

    private BackendServer server;

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
        // a fresh process: no configuration service or referral manager of an earlier test's application
        for (java.lang.reflect.Field single : new java.lang.reflect.Field[]{
                AppConfigurationService.class.getDeclaredField("_instance"), CyveRiaManager.class.getDeclaredField("sInstance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void aFriendsCodeIsCheckedKeptAndShown() throws Exception {
        // the backend's invite code of a customer: the first eight characters of the id
        String code = SignedIn.customer(server, "9876500021").getCustomerId().substring(0, 8).toUpperCase();
        SignedIn.customer(server, "9876500022");
        // the app's configuration, as the splash fetches it (it turns the referral on)
        boolean[] fetched = {false};
        AppConfigurationService.getInstance().fetch(new Actionable.ActionCallback() {
            @Override public void onSuccess(Object result) { fetched[0] = true; }
            @Override public void onFailure(Object result) { throw new AssertionError("no configuration"); }
        }, false, null);
        SignedIn.await(() -> fetched[0]);
        InviteCodeActivity screen = Robolectric.buildActivity(InviteCodeActivity.class,
                InviteCodeActivity.createIntent(MTApplication.getInstance(), InviteCodeActivity.SETTINGS)).setup().get();
        EditText field = screen.findViewById(R.id.edt_invite_code);
        TextView applied = screen.findViewById(R.id.txt_applied_code);

        field.setText("NOSUCH00");
        screen.findViewById(R.id.btn_invite_code_validation).performClick();
        SignedIn.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("This invite code is not valid", ShadowToast.getTextOfLatestToast());
        assertNull(MTApplication.getInstance().getPreferences().getInviteCode());

        field.setText(" " + code + " ");
        screen.findViewById(R.id.btn_invite_code_validation).performClick();
        SignedIn.await(() -> code.equals(MTApplication.getInstance().getPreferences().getInviteCode()));
        assertEquals(View.VISIBLE, applied.getVisibility());
        assertTrue(applied.getText().toString().contains(code));
    }
}
