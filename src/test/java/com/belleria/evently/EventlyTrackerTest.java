package com.belleria.evently;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.evently.manager.EventDatabaseHelper;
import com.belleria.evently.model.EventlyConfig;
import com.belleria.evently.model.StoredEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class EventlyTrackerTest {

    /** The service's answers, one a request; the interceptor answers in place of the network. */
    private static final LinkedBlockingQueue<Integer> answers = new LinkedBlockingQueue<>();
    private static final LinkedBlockingQueue<Request> requests = new LinkedBlockingQueue<>();

    @Test
    public void milestoneIsStoredSentWithItsAttributesAndKeptUntilTheServiceTakesIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        EventlyConfig.UserIdentity user = new EventlyConfig.UserIdentity();
        user.setAccessToken("C42");
        user.setSchemaVersion(451);
        EventlyTracker.getInstance(context, EventlyConfig.builder()
                .setApiKey("https://events.example/api/")
                .setUser(user)
                .setInterceptor(chain -> {
                    requests.add(chain.request());
                    Integer code;
                    try {
                        code = answers.poll(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        code = null;
                    }
                    if (code == null) throw new java.io.IOException("no answer");
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(code).message("answer")
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .setNetworkInterceptor(chain -> chain.proceed(chain.request()))
                .build());
        EventDatabaseHelper database = new EventDatabaseHelper(context);

        answers.add(500);
        EventlyTracker.trackMilestoneWithData("KYC_DONE", new JSONObject("{\"step\":3,\"docs\":[\"pan\"]}"));
        Request failed = requests.poll(5, TimeUnit.SECONDS);
        assertEquals("/v1/customer/C42/raiseMilestone", failed.url().encodedPath());
        Buffer body = new Buffer();
        failed.body().writeTo(body);
        JSONObject sent = new JSONObject(body.readUtf8());
        assertEquals("KYC_DONE", sent.getString("kind"));
        assertEquals(3, sent.getJSONObject("attributes").getInt("step"));
        assertEquals("pan", sent.getJSONObject("attributes").getJSONArray("docs").getString(0));
        waitFor(() -> database.getLatestEvent("Milestone", 1) == null);
        assertEquals(1, database.countEvents("Milestone"));

        answers.add(200);
        EventlyTracker.flush();
        requests.poll(5, TimeUnit.SECONDS);
        waitFor(() -> database.countEvents("Milestone") == 0);

        // More events stored than one request carries: a flush sends them all, fifty a request.
        for (int i = 0; i < 51; i++) {
            database.insertEvent(new StoredEvent("E" + i, "SCREEN_VIEW", "Event", "C42", new Date(), 451, null, 0, 0, null));
        }
        answers.add(200);
        answers.add(200);
        EventlyTracker.flush();
        waitFor(() -> database.countEvents("Event") == 0);
    }

    private interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
