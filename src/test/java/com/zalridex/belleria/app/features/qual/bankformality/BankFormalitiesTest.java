package com.zalridex.belleria.app.features.qual.bankformality;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.libs.base.config.app.AppConfigurationService;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.common.framework.ui.Actionable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank formalities form's company names: read in the background from the file an earlier
 * visit cached, or fetched from the backend when there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class BankFormalitiesTest {

    private static BackendServer server;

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

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @After
    public void tearDown() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    /** The loan reasons the form lists come from the app's configuration. */
    @Before
    public void signIn() throws Exception {
        java.lang.reflect.Field single = AppConfigurationService.class.getDeclaredField("_instance");
        single.setAccessible(true);
        single.set(null, null);
        SignedIn.customer(server, "9876500541");
        boolean[] fetched = {false};
        AppConfigurationService.getInstance().fetch(new Actionable.ActionCallback() {
            @Override public void onSuccess(Object result) { fetched[0] = true; }
            @Override public void onFailure(Object result) { throw new AssertionError("no configuration"); }
        }, false, null);
        SignedIn.await(() -> fetched[0]);
    }

    /** No list is cached yet; the customer closes the screen while the file is being read. */
    @Test
    public void leavingTheFormBeforeTheCompanyListIsReadDoesNotCrash() {
        Fragment form = BankFormalitiesItemEditFragment.newInstance();
        List<Runnable> reads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(reads::add);
        ActivityController<DefaultPageActivity> screen = Robolectric.buildActivity(DefaultPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DefaultPageActivity.class)).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();

        screen.pause().stop().destroy();
        reads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
