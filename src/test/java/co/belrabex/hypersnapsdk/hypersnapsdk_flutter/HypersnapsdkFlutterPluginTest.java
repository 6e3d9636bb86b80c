package co.belrabex.hypersnapsdk.hypersnapsdk_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import co.belrabex.hypersnapsdk.activities.HVFaceActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A face capture asked for on the capture plug-in's channel, as the app's engine registers its
 * plug-ins: the capture screen opens and its result answers the call.
 */
@RunWith(RobolectricTestRunner.class)
public class HypersnapsdkFlutterPluginTest {

  @Test
  public void faceCaptureCallIsAnsweredWithTheCaptureScreensResult() {
    Application app = ApplicationProvider.getApplicationContext();
    FlutterEngine engine = new FlutterEngine(app);
    GeneratedPluginRegister.registerGeneratedPlugins(engine);
    GeneratedPluginRegister.registerGeneratedPlugins(engine);
    Map<String, Object> settings = new HashMap<>();
    settings.put("faceShouldUseBackCamera", true);
    settings.put("faceCaptureUIStrings", new HashMap<>(Map.of("title", "Selfie")));
    Answer answer = new Answer();

    engine.getDartExecutor().handleMessageFromDart(HypersnapsdkFlutterPlugin.CHANNEL,
        new MethodCall("startFaceCapture", settings), answer);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(HVFaceActivity.class.getName(), started.getComponent().getClassName());
    assertNull(answer.errorCode);
    Robolectric.buildActivity(HVFaceActivity.class, started).create();

    assertEquals("2", answer.errorCode);
    assertEquals(1, answer.calls);
  }

  private static final class Answer implements MethodChannel.Result {
    String errorCode;
    int calls;

    @Override
    public void success(Object result) {
      calls++;
    }

    @Override
    public void error(String code, String message, Object details) {
      calls++;
      errorCode = code;
    }

    @Override
    public void notImplemented() {
      calls++;
      errorCode = "notImplemented";
    }
  }
}
