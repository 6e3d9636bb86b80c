package com.belleria.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.belleria.models.session.BasicUserInfo;
import com.belleria.models.support.Media;
import com.belleria.repository.base.State;
import com.belleria.support.common.activities.LottieMediaActivity;
import com.belleria.support.faq.FAQActivity;
import com.belleria.support.faq.view.MediaView;
import com.zalridex.belleria.app.SignedIn;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.FreshProcess;
import com.zalridex.belleria.app.di.AppDependencies;

import dagger.hilt.EntryPoints;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A ticket the help desk resolved, as the customer finds it in support: opened from the tickets on
 * the support home, "Yes" to "was your query resolved?" closes it and the rating sheet follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class ResolvedTicketTest {

    private final OkHttpClient http = new OkHttpClient();
    private static BackendServer server;

    /** Before the application is made: its component builds the help desk's client at the start. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        FreshProcess.forgetDefaultEventBus();
        server = SignedIn.backend();
    }

    @Before
    public void setUp() throws Exception {
        SignedIn.customer(server, "9876500071");
        EntryPoints.get(ApplicationProvider.getApplicationContext(), AppDependencies.class).getUserManager()
                .startSessionAsync(new BasicUserInfo()).get();
    }

    /** The application installs the default EventBus once a process; each test's application is a fresh process. */
    @After
    public void forgetEventBus() throws Exception {
        FreshProcess.forgetDefaultEventBus();
    }

    @AfterClass
    public static void tearDown() throws Exception {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
        FreshProcess.forgetDefaultEventBus();
    }

    /** The customer's call to the help desk with the app's token. */
    private JSONObject call(Request.Builder request) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        String bearer = EntryPoints.get(context, AppDependencies.class).getUserManager().getOAuthToken().getAccessToken();
        try (Response answer = http.newCall(request.header("Authorization", "Bearer " + bearer).build()).execute()) {
            return new JSONObject(answer.body().string());
        }
    }

    @Test
    public void yesClosesTheResolvedTicketAndTheRatingSheetFollows() throws Exception {
        String ticketId = call(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/support/tickets"))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("subject", "Card")
                        .addFormDataPart("description", "My card is blocked").build())).getString("ticketId");
        assertTrue(server.answerTicket(Integer.parseInt(ticketId), "We unblocked your card", true));

        FAQActivity support = Robolectric.buildActivity(FAQActivity.class).setup().get();
        ViewGroup closedTickets = support.findViewById(R.id.container_closed_tickets);
        SignedIn.await(() -> closedTickets.getChildCount() > 0);
        closedTickets.getChildAt(0).performClick();
        // the agent's messages share the prompt's layout with the prompt hidden: the one shown is asked
        ViewGroup screen = (ViewGroup) support.getWindow().getDecorView();
        SignedIn.await(() -> shown(screen, R.id.txt_ticket_closed_positive) != null);
        TextView yes = (TextView) shown(screen, R.id.txt_ticket_closed_positive);
        assertEquals(support.getString(R.string.ticket_closed_success), yes.getText().toString());
        yes.performClick();

        SignedIn.await(() -> support.getSupportFragmentManager().findFragmentByTag("SupportRatingBottomSheetFragment") != null);
        String requester = call(new Request.Builder().url(BackendUrl.of("https://app.lending.example/v1/support/requester")))
                .getString("requesterId");
        JSONArray tickets = call(new Request.Builder().url(BackendUrl.of(
                "https://app.lending.example/v1/support/tickets?requesterId=" + requester))).getJSONArray("tickets");
        assertEquals(5, tickets.getJSONObject(0).getInt("status"));
    }

    @Test
    public void anFaqAnimationOpensOnItsScreenAndCloses() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), LottieMediaActivity.class)
                .putExtra("ARG_FAQ_MEDIA_CONFIG", "{\"type\":\"ae_json\",\"title\":\"How to apply\"}");
        LottieMediaActivity screen = Robolectric.buildActivity(LottieMediaActivity.class, open).setup().get();
        screen.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anFaqAnimationPlaysInItsAnswer() throws Exception {
        MockWebServer cdn = new MockWebServer();
        cdn.enqueue(new MockResponse().setResponseCode(404).setBody("<html>Not found</html>"));
        cdn.enqueue(new MockResponse().setBody("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}"));
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), LottieMediaActivity.class)
                .putExtra("ARG_FAQ_MEDIA_CONFIG", "{\"type\":\"ae_json\",\"title\":\"How to apply\"}");
        LottieMediaActivity screen = Robolectric.buildActivity(LottieMediaActivity.class, open).setup().get();
        MediaView gone = new MediaView(screen);
        gone.setLifeCycle(screen.getLifecycle());
        gone.setData(new Media("1", cdn.url("/gone.json").toString(), "ae_json"));
        SignedIn.await(() -> gone.getHttpResource().getResponseStateFlow().getValue().getStatus() == State.SUCCESS.INSTANCE);
        MediaView media = new MediaView(screen);
        media.setLifeCycle(screen.getLifecycle());
        media.setData(new Media("2", cdn.url("/apply.json").toString(), "ae_json"));
        SignedIn.await(() -> media.getLottieAnimationView().getComposition() != null);
        cdn.shutdown();
    }

    private static View shown(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child.getId() == id && child.isShown() ? child
                    : child instanceof ViewGroup ? shown((ViewGroup) child, id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
