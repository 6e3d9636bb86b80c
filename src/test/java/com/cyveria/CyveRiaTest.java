package com.cyveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.belleria.backend.BackendServer;
import com.belleria.backend.BackendUrl;
import com.zalridex.belleria.app.application.FreshProcess;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The referral job through the SDK facade against the backend stand-in: a user's session and
 * campaign code, then a friend installed through that user's link who submits the code; a
 * submission the service can't take is kept for a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class CyveRiaTest {

  private BackendServer server;

  @Before
  public void start() throws Exception {
    FreshProcess.forgetReferralSdk();
    server = BackendServer.start(0);
    System.setProperty(BackendUrl.PROPERTY, server.url());
  }

  @After
  public void stop() {
    System.clearProperty(BackendUrl.PROPERTY);
    server.stop();
  }

  @Test
  public void friendInstalledThroughALinkSubmitsTheReferrersCodeOnce() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    CyveRia cyveRia = CyveRia.getInstance(context);

    JSONObject first = init(cyveRia);
    assertNotNull(first.getString("userKey"));
    assertFalse(first.has("referrerCode"));
    assertTrue(cyveRia.isSessionInitialized());
    AtomicReference<ArrayList<CampaignDetail>> campaigns = new AtomicReference<>();
    cyveRia.getCampaigns(Constants.GrowthHackType.Word_of_Mouth, (list, success, message) -> campaigns.set(list));
    await(campaigns);
    String code = campaigns.get().get(0).referralCode;
    assertNotNull(code);

    cyveRia.logout();
    CyveRia.setReferrerKey(context, "utm_source=invite%26avclk%3Dk7-" + code);
    JSONObject friend = init(cyveRia);
    assertNotEquals(first.getString("userKey"), friend.getString("userKey"));
    assertEquals(code, friend.getString("referrerCode"));

    assertEquals(Boolean.TRUE, submit(cyveRia, friend.getString("referrerCode")));
    assertEquals(Boolean.FALSE, submit(cyveRia, code));

    // With the service out of reach the submission fails and is kept to be sent again.
    server.stop();
    assertEquals(Boolean.FALSE, submit(cyveRia, code));
    assertTrue(UserPreferences.getInstance(context).getFailedRequests().contains("SetReferrerCode"));
  }

  private static JSONObject init(CyveRia cyveRia) {
    AtomicReference<JSONObject> result = new AtomicReference<>();
    cyveRia.init(new UserDetails(), (success, session, message) -> result.set(success ? session : new JSONObject()));
    return await(result);
  }

  private static Boolean submit(CyveRia cyveRia, String code) {
    AtomicReference<Boolean> status = new AtomicReference<>();
    cyveRia.submitReferralCode(code, (success, json, message) -> status.set(success));
    return await(status);
  }

  /** Runs the main looper until the SDK's background call has answered. */
  private static <T> T await(AtomicReference<T> value) {
    long deadline = System.currentTimeMillis() + 10_000;
    while (value.get() == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertNotNull("no answer from the referral SDK", value.get());
    return value.get();
  }
}
