package com.zalridex.belleria.app.manager.social;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belleria.backend.BackendServer;
import com.belleria.models.session.BasicUserInfo;
import com.cyveria.appviralityui.activities.GrowthHackActivity;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService;
import com.zalridex.belleria.app.view.activity.DeepLinkActivity;
import com.zalridex.common.framework.ui.Actionable;

import dagger.hilt.EntryPoints;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * "Refer a friend" (the app's referral link): the referral campaign screen opens with the
 * customer's own code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class ReferAFriendTest {

    private BackendServer server;

    @BeforeClass
    public static void freshProcess() throws Exception {
        FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
        // a fresh process: no configuration service, referral manager or referral SDK of an earlier test's application
        FreshProcess.forgetReferralSdk();
        for (Field single : new Field[]{AppConfigurationService.class.getDeclaredField("_instance"),
                CyveRiaManager.class.getDeclaredField("sInstance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        FreshProcess.forgetDefaultEventBus();
    }

    @Test
    public void opensTheCampaignScreenWithTheCustomersCode() throws Exception {
        SignedIn.customer(server, "9876500081");
        EntryPoints.get(RuntimeEnvironment.getApplication(), AppDependencies.class).getUserManager()
                .startSessionAsync(new BasicUserInfo()).get();
        // what the splash does first: the app configuration fetched, then the referral session started
        boolean[] fetched = {false};
        AppConfigurationService.getInstance().fetch(new Actionable.ActionCallback() {
            @Override public void onSuccess(Object result) { fetched[0] = true; }
            @Override public void onFailure(Object result) { throw new AssertionError("no configuration"); }
        }, false, null);
        SignedIn.await(() -> fetched[0]);
        CyveRiaManager.getInstance().init();
        SignedIn.await(() -> MTApplication.getInstance().getPreferences().getCyveRiaUserKey() != null);

        // the customer opens a "refer a friend" link (lendapp://page/referral)
        DeepLinkActivity link = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("lendapp://page/referral"))).setup().get();
        Intent[] campaign = {null};
        SignedIn.await(() -> {
            Intent next = shadowOf(link).getNextStartedActivity();
            if (next != null && GrowthHackActivity.class.getName().equals(next.getComponent().getClassName())) {
                campaign[0] = next;
            }
            return campaign[0] != null;
        });

        // the referral service's code for the user's key: its first eight characters
        String code = MTApplication.getInstance().getPreferences().getCyveRiaUserKey().substring(0, 8).toUpperCase();
        GrowthHackActivity screen = Robolectric.buildActivity(GrowthHackActivity.class, campaign[0]).setup().get();
        assertTrue(shows((ViewGroup) screen.getWindow().getDecorView(), code));
    }

    private static boolean shows(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())
                    || child instanceof ViewGroup && shows((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }
}
