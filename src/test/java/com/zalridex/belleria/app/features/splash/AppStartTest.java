package com.zalridex.belleria.app.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belleria.backend.BackendServer;
import com.belleria.onboarding.R;
import com.belleria.onboarding.login.OnBoardingActivity;
import com.belleria.onboarding.login.linkemail.LinkEmailActivity;
import com.belleria.onboarding.login.mobile.OTPVerifyFragment;
import com.belleria.onboarding.login.mobile.VerifyMobileActivity;
import com.zalridex.belleria.app.application.BelleRiaApplication;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The program's start: its application and the manifest's launcher against the backend stand-in.
 * A new user goes from the splash through the sign-in with a mobile number and the OTP that the
 * stand-in sent; the start command (README) prints the texts of each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class AppStartTest {

    private static BackendServer server;

    /** Before the application is made: its component builds the clients at the start. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("belleria.backend", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("belleria.backend");
        server.stop();
    }

    @Test
    public void aNewUserGoesFromTheSplashThroughThePhoneSignIn() throws InterruptedException {
        BelleRiaApplication app = (BelleRiaApplication) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        Intent next = await(() -> shadowOf(splash).getNextStartedActivity(), i -> i != null);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity first = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        print(first);

        // a new user signs in with a mobile number and the OTP the stand-in sent
        first.findViewById(R.id.btn_continue_with_phone).performClick();
        VerifyMobileActivity verify = Robolectric.buildActivity(VerifyMobileActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        print(verify);
        ((EditText) verify.findViewById(R.id.et_mobile_number)).setText(PHONE);
        verify.findViewById(R.id.btn_get_otp).performClick();
        Fragment otpEntry = await(() -> verify.getSupportFragmentManager().findFragmentById(R.id.fragment_container),
                f -> f instanceof OTPVerifyFragment);
        print(verify);
        ((EditText) otpEntry.requireView().findViewById(R.id.et_otp)).setText(server.lastOtp(PHONE));
        otpEntry.requireView().findViewById(R.id.btn_verify_otp).performClick();
        // the customer data of a new user who signed in with a number holds no e-mail: link one next
        Intent afterSignIn = await(() -> shadowOf(verify).getNextStartedActivity(), i -> i != null);
        assertEquals(LinkEmailActivity.class.getName(), afterSignIn.getComponent().getClassName());
        assertTrue(verify.isFinishing());
        print(Robolectric.buildActivity(LinkEmailActivity.class, afterSignIn).setup().get());
    }

    private static final String PHONE = "9876543210";

    private static <T> T await(java.util.function.Supplier<T> value, java.util.function.Predicate<T> done)
            throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (done.test(v)) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not go on");
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
