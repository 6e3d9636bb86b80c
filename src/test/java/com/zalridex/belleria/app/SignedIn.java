package com.zalridex.belleria.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.belleria.models.oauth.AuthType;
import com.belleria.models.oauth.OAuthToken;
import com.belleria.onboarding.login.OnBoardingActivity;
import com.belleria.onboarding.login.mobile.OTPVerifyFragment;
import com.belleria.onboarding.login.mobile.VerifyMobileActivity;
import com.zalridex.belleria.app.api.service.legacy.CreditLineService;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.splash.SplashActivity;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import dagger.hilt.EntryPoints;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A customer signed in on the app against the backend stand-in, as the OTP sign-in leaves one: the
 * token in the session store and the customer's data (BigCookie) in the preferences.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static BackendServer backend() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty(BackendUrl.PROPERTY, server.url());
        return server;
    }

    public static BigCookie customer(BackendServer server, String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/otp/send"))
                .post(RequestBody.create("{\"phone\":\"" + phone + "\",\"purpose\":\"SIGN_UP\"}",
                        MediaType.get("application/json"))).build()).execute().close();
        FormBody form = new FormBody.Builder().add("grant_type", "password").add("username", phone)
                .add("password", server.lastOtp(phone)).add("auth_type", "OTP").build();
        JSONObject token;
        try (Response answer = http.newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/oauth/token"))
                .header("Authorization", Credentials.basic("android-app", "secret")).post(form).build()).execute()) {
            token = new JSONObject(answer.body().string());
        }
        Context context = ApplicationProvider.getApplicationContext();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> EntryPoints.get(context, AppDependencies.class)
                .getUserManager().saveAccessToken(new OAuthToken(AuthType.OTP, phone, token.optString("access_token"),
                        token.optString("refresh_token"), "bearer", 3600, "read"), c));
        AtomicReference<DomainModel> data = new AtomicReference<>();
        new CreditLineService(context).getCreditLineInfo(new DomainCallback() {
            @Override public void onSuccess(DomainModel model) { data.set(model); }
            @Override public void onFailure(DomainErrors errors) { throw new AssertionError("no customer data"); }
        });
        await(() -> data.get() != null);
        BigCookieManager.updateLocalStore((BigCookie) data.get());
        return (BigCookie) data.get();
    }

    /**
     * A customer whose application the stand-in approved, as the qualification leaves one: the
     * profile it submits (name, birth date, e-mail, PAN, employment, income, address), the application
     * submitted and its status read (the bureau decides it then), and the line taken when lineTaken,
     * through the customer's own session; the app itself is not signed in.
     */
    public static void approved(BackendServer server, String phone, boolean lineTaken) throws Exception {
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.get("application/json");
        http.newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/otp/send"))
                .post(RequestBody.create("{\"phone\":\"" + phone + "\",\"purpose\":\"SIGN_UP\"}", json)).build()).execute().close();
        FormBody form = new FormBody.Builder().add("grant_type", "password").add("username", phone)
                .add("password", server.lastOtp(phone)).add("auth_type", "OTP").build();
        String bearer;
        try (Response answer = http.newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/oauth/token"))
                .header("Authorization", Credentials.basic("android-app", "secret")).post(form).build()).execute()) {
            bearer = "Bearer " + new JSONObject(answer.body().string()).optString("access_token");
        }
        String profile = "{\"customerModel\":{\"firstName\":\"Asha\",\"lastName\":\"Rao\",\"dateOfBirth\":\"1990-04-12\","
                + "\"emailId\":\"asha" + phone + "@mail.example\"},\"panCardModel\":{\"panNumber\":\"ABCDE1234F\"},"
                + "\"businessCardModel\":{\"jobType\":\"SALARIED\",\"companyName\":\"Acme Tools\"},\"incomeInfo\":{\"declared\":50000},"
                + "\"homeModel\":{\"address\":{\"addressLine1\":\"12 MG Road\",\"city\":\"Bangalore\",\"pincode\":\"560001\"}}}";
        String[][] calls = {{"/v1/customer/buildprofile", profile}, {"/v1/customer/creditline/application/submit", "{}"},
                {"/v1/customer/creditline/application/status", null},
                {"/v1/customer/creditline/application/status", "{\"newApplicationStatus\":\"AIP_INTERESTED\"}"}};
        for (String[] call : java.util.Arrays.copyOf(calls, lineTaken ? 4 : 3)) {
            http.newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example" + call[0])).header("Authorization", bearer)
                    .method(call[1] == null ? "GET" : "POST", call[1] == null ? null : RequestBody.create(call[1], json)).build()).execute().close();
        }
    }

    /**
     * The app's start as a customer makes it: the launcher's splash of a fresh install, "continue
     * with phone", the number and the OTP the stand-in sent; the screen the sign-in opens next.
     */
    public static Intent signInFromTheSplash(BackendServer server, String phone) {
        Context app = ApplicationProvider.getApplicationContext();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Activity first = Robolectric.buildActivity(OnBoardingActivity.class, opened(splash)).setup().get();
        first.findViewById(com.belleria.onboarding.R.id.btn_continue_with_phone).performClick();
        VerifyMobileActivity verify = Robolectric.buildActivity(VerifyMobileActivity.class, opened(first)).setup().get();
        ((EditText) verify.findViewById(com.belleria.onboarding.R.id.et_mobile_number)).setText(phone);
        verify.findViewById(com.belleria.onboarding.R.id.btn_get_otp).performClick();
        AtomicReference<Fragment> otp = new AtomicReference<>();
        await(() -> {
            otp.set(verify.getSupportFragmentManager().findFragmentById(com.belleria.onboarding.R.id.fragment_container));
            return otp.get() instanceof OTPVerifyFragment;
        });
        ((EditText) otp.get().requireView().findViewById(com.belleria.onboarding.R.id.et_otp)).setText(server.lastOtp(phone));
        otp.get().requireView().findViewById(com.belleria.onboarding.R.id.btn_verify_otp).performClick();
        return opened(verify);
    }

    /** The next screen an activity starts, as its main thread runs (taken off both of the started lists). */
    private static Intent opened(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        shadowOf(from).getNextStartedActivityForResult();
        return shadowOf(from).getNextStartedActivity();
    }

    /** A transfer from the signed-in customer's issued line, split into EMIs, as the fund transfer makes it. */
    public static void withdraw(BackendServer server, String customerId, int amount, int months) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        String bearer = "Bearer " + EntryPoints.get(context, AppDependencies.class).getUserManager().getOAuthToken().getAccessToken();
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.get("application/json");
        JSONObject started;
        try (Response answer = http.newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/customer/txn/genrefno"))
                .header("Authorization", bearer).post(RequestBody.create("{\"amount\":" + amount + ",\"tenure\":" + months + "}", json))
                .build()).execute()) {
            started = new JSONObject(answer.body().string());
        }
        http.newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/customer/" + customerId + "/otp/send?purpose=WITHDRAWAL"))
                .header("Authorization", bearer).build()).execute().close();
        http.newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/customer/txn/withdraw"))
                .header("Authorization", bearer).post(RequestBody.create("{\"belleRiaReferenceNumber\":\""
                        + started.getString("belleRiaReferenceNumber") + "\",\"otp\":\"" + server.lastOtp(customerId) + "\"}", json))
                .build()).execute().close();
    }

    /**
     * A customer whose application the stand-in approved in principle: the qualification form's
     * parts (person, income, residence, PAN) sent and the application submitted, then signed in.
     */
    public static BigCookie approved(BackendServer server, String phone) throws Exception {
        customer(server, phone);
        call("/v2/customer/qualification/profile", "{\"customerDetails\":{\"fullName\":\"Asha Rao\",\"gender\":\"FEMALE\","
                + "\"dateOfBirth\":\"1990-04-21\"},\"incomeDetails\":{\"declared\":60000},\"residenceDetails\":{\"address\":"
                + "{\"addressLine1\":\"12 Park Road\",\"city\":\"Bangalore\",\"state\":\"Karnataka\",\"pincode\":\"560001\"}},"
                + "\"documents\":[{\"idType\":\"PAN\",\"idNumber\":\"ABCDE1234F\"}]}");
        call("/v1/customer/creditline/application/submit", "{}");
        return customer(server, phone);
    }

    /** A call of the signed-in customer to the lending API; the answer's body. */
    public static String call(String path, String json) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        String bearer = "Bearer " + EntryPoints.get(context, AppDependencies.class).getUserManager().getOAuthToken().getAccessToken();
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(BackendUrl.of("https://app.lending.example" + path))
                .header("Authorization", bearer).post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
            return answer.body().string();
        }
    }

    /**
     * What a web view does with one of the stand-in's provider pages: loads it, submits its form
     * and hands back the address the page sends it on to (the return link the screen watches for).
     */
    public static String submitPage(String url) throws Exception {
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return submitForm(url, page.body().string());
        }
    }

    /** Submits the form of a page (loaded from pageUrl) with the given field values: where it sends the web view on. */
    public static String submitForm(String pageUrl, String html, String... fieldsAndValues) throws Exception {
        java.util.regex.Matcher action = java.util.regex.Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertTrue("no form on " + pageUrl, action.find());
        okhttp3.HttpUrl target = okhttp3.HttpUrl.get(pageUrl).resolve(action.group(1));
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            form.add(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response sent = http.newCall(new Request.Builder().url(target).post(form.build()).build()).execute()) {
            return target.resolve(sent.header("Location")).toString();
        }
    }

    /**
     * Razorpay's library checks the app's integration once a process (a developer aid that asks
     * Razorpay's servers, unreachable here, and shows its progress meanwhile): marked as done, so
     * the checkout opens as it does after that check.
     */
    public static void razorpayIntegrationChecked() {
        com.razorpay.OpinionatedSoln.INSTANCE.setAlertShownForStatus(true);
    }

    /** Razorpay's checkout as a screen opens it: the library's CheckoutActivity started for its result. */
    public static android.content.Intent checkoutOpened(android.app.Activity screen) {
        AtomicReference<org.robolectric.shadows.ShadowActivity.IntentForResult> started = new AtomicReference<>();
        await(() -> {
            started.set(shadowOf(screen).getNextStartedActivityForResult());
            return started.get() != null;
        });
        org.junit.Assert.assertEquals(com.razorpay.Checkout.RZP_REQUEST_CODE, started.get().requestCode);
        return started.get().intent;
    }

    /**
     * What the checkout hands back (its result, code 1) once the bank's page, the stand-in's,
     * authorised the customer's mandate: the payment id in Razorpay's result.
     */
    public static android.content.Intent authorisedCheckout(BackendServer server, String customerId) throws Exception {
        okhttp3.HttpUrl back = okhttp3.HttpUrl.get(submitPage(server.url() + "/pay/emandate/" + customerId));
        return new android.content.Intent().putExtra("RESULT",
                new JSONObject().put("razorpay_payment_id", back.queryParameter("razorpay_payment_id")).toString());
    }

    /** Runs the main looper (its clock too) until the condition holds, as the screen's main thread would. */
    public static void await(BooleanSupplier done) {
        long until = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen of this class that the app started (for a result or not), as the main thread runs. */
    public static ShadowActivity.IntentForResult started(Activity from, Class<?> screen) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && screen.getName().equals(next.intent.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The gateway's checkout page that the payment screen opened (Razorpay's library) answers as a
     * paid payment of its order, as the page does once the customer pays; its options come back.
     */
    public static JSONObject payAtCheckout(Activity payment) throws Exception {
        ShadowActivity.IntentForResult checkout = started(payment, com.razorpay.CheckoutActivity.class);
        JSONObject options = new JSONObject(checkout.intent.getStringExtra("OPTIONS"));
        shadowOf(payment).receiveResult(checkout.intent, 1, new Intent().putExtra("RESULT", new JSONObject()
                .put("razorpay_payment_id", "pay_" + options.getString("order_id").substring(6))
                .put("razorpay_order_id", options.getString("order_id")).put("razorpay_signature", "signed").toString()));
        await(payment::isFinishing);
        return options;
    }
}
