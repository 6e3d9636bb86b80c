package com.zalridex.belleria.app.features.qual.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.OtpService;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * The phone sign-up as the OTP screen runs it for a new customer: the code is sent through
 * OtpService, a wrong code is refused and the right one registers the customer with a verified
 * phone, against the backend stand-in. Also the login screen's Google sign-in through the default
 * account picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class PhoneSignUpTest {

    private static final String PHONE = "9876501234";

    private BackendServer server;
    private final List<String> outcomes = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("belleria.backend", server.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("belleria.backend");
        server.stop();
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
    }

    private void await(int count) {
        long until = System.currentTimeMillis() + 10_000;
        while (outcomes.size() < count) {
            assertTrue("no answer, got " + outcomes, System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aWrongCodeIsRefusedAndTheSentCodeRegistersTheVerifiedPhone() {
        Context context = ApplicationProvider.getApplicationContext();
        new OtpService(context).generateOtp(false, PHONE, "SIGNUP", new DomainCallback() {
            @Override public void onSuccess(DomainModel model) { outcomes.add("sent"); }
            @Override public void onFailure(DomainErrors errors) { outcomes.add("not sent"); }
        });
        await(1);
        assertEquals("sent", outcomes.get(0));

        CustomerRegistration registration = new CustomerRegistration(context);
        registration.setRegistrationListener(new CustomerRegistration.RegistrationListener() {
            @Override public void onRegistrationComplete() { outcomes.add("registered"); }
            @Override public void onRegistrationFailed(DomainErrors errors) { outcomes.add("refused"); }
        });
        String code = server.lastOtp(PHONE);
        registration.createOTPCustomer(context, PHONE, code.equals("000000") ? "111111" : "000000", null, "Y");
        await(2);
        assertEquals("refused", outcomes.get(1));

        registration.createOTPCustomer(context, PHONE, code, null, "Y");
        await(3);
        assertEquals("registered", outcomes.get(2));
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        assertNotNull(customer);
        assertEquals(PHONE, customer.getPhone());
    }

    @Test
    public void anAccountPickedInTheDefaultPickerLiftsTheLoadingDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get();
        login.findViewById(R.id.txt_login_problems).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("authAccount", "asha@example.com"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the loading dialog still blocks the screen", loading.isShowing());
    }
}
