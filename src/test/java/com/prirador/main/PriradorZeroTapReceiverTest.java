package com.prirador.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A zero-tap broadcast to the app's receiver is handed to the sign-in handler that is set. */
@RunWith(RobolectricTestRunner.class)
public class PriradorZeroTapReceiverTest {

  @Test
  public void broadcastReachesTheHandlersResult() throws Exception {
    List<String> results = new ArrayList<>();
    ZeroTapHandler handler = new ZeroTapHandler() {
      @Override
      public ZeroTapManager zeroTapManager() {
        return (intent, onResult, sendEvent) -> {
          try {
            onResult.invoke(new JSONObject().put("code", intent.getStringExtra("code")));
          } catch (Exception e) {
            throw new AssertionError(e);
          }
        };
      }

      @Override
      public void onZeroTapResult(JSONObject event) {
        results.add(event.optString("code"));
      }

      @Override
      public void sendEvent(String eventName, JSONObject message) {
      }
    };
    PriradorZeroTapReceiver.Companion.setReceiver(new WeakReference<>(handler));

    Application app = ApplicationProvider.getApplicationContext();
    app.sendBroadcast(new Intent(app, PriradorZeroTapReceiver.class).putExtra("code", "4711"));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(List.of("4711"), results);
  }
}
