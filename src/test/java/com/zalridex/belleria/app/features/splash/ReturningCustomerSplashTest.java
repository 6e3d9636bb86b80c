package com.zalridex.belleria.app.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.belleria.backend.BackendServer;
import com.belleria.models.session.BasicUserInfo;
import com.belleria.models.session.Language;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity;
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService;
import com.zalridex.common.framework.ui.Actionable;

import dagger.hilt.EntryPoints;

import java.lang.reflect.Field;
import java.time.Duration;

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
 * A returning customer's splash waits for all of its fetches and then moves on, whichever of them
 * answers last: here the app configuration, held back until the others have answered; and it opens
 * the screen of the state the customer's application is in at the backend now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class ReturningCustomerSplashTest {

    private BackendServer server;

    /** The app configuration service whose fetch starts only when the test lets it. */
    private static final class HeldFetch extends AppConfigurationService {
        Runnable fetch;

        HeldFetch(Context context) {
            super(context, null);
        }

        @Override
        public void fetch(Actionable.ActionCallback callback, boolean includeLanguageId, Language language) {
            fetch = () -> super.fetch(callback, includeLanguageId, language);
        }
    }

    @BeforeClass
    public static void freshProcess() throws Exception {
        FreshProcess.forgetDefaultEventBus();
    }

    @Before
    public void setUp() throws Exception {
        server = SignedIn.backend();
        SignedIn.customer(server, "9876500061");
        EntryPoints.get(RuntimeEnvironment.getApplication(), AppDependencies.class).getUserManager()
                .startSessionAsync(new BasicUserInfo()).get();
    }

    @After
    public void tearDown() throws Exception {
        appConfigurationService(null);
        System.clearProperty("belleria.backend");
        server.stop();
        FreshProcess.forgetDefaultEventBus();
    }

    private static void appConfigurationService(AppConfigurationService service) throws Exception {
        Field instance = AppConfigurationService.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, service);
    }

    @Test
    public void movesOnWhenTheAppConfigurationAnswersLast() throws Exception {
        HeldFetch appConfig = new HeldFetch(RuntimeEnvironment.getApplication());
        appConfigurationService(appConfig);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        // the other fetches answer (and the splash's animations end) while the configuration waits
        for (long until = System.currentTimeMillis() + 3000; System.currentTimeMillis() < until; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNotNull(appConfig.fetch);

        appConfig.fetch.run();
        SignedIn.await(splash::isFinishing);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aRelaunchOpensTheScreenOfTheStateTheBackendMovedTheApplicationTo() throws Exception {
        SignedIn.approved(server, "9876500061", true);
        assertEquals(PostAipActivity.class.getName(), launch().getComponent().getClassName());
        // the lender issues the line between two launches: the next opens credit management's screen
        server.issueLine("9876500061", 150000);
        assertEquals(PostQualActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** The launcher's splash as the customer opens the app: the screen it opens. */
    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();
        SignedIn.await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }
}
