package com.zalridex.belleria.app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import co.belrabex.hypersnapsdk.activities.HVFaceActivity;

import com.belleria.backend.BackendServer;
import com.zalridex.belleria.app.application.BelleRiaApplication;
import com.zalridex.belleria.app.application.MTApplication;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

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
 * The Flutter host: a call the Flutter screens make on the app's channel reaches the native side
 * of the running FlutterPluginActivity and is answered; the engine the application made carries the
 * capture plug-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BelleRiaApplication.class)
public class FlutterPluginActivityTest {

    private static final String CHANNEL = "com.zalridex.belleria.flutter";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("belleria.backend", server.url());
    }

    @After
    public void tearDown() throws Exception {
        forgetDefaultEventBus();
        System.clearProperty("belleria.backend");
        server.stop();
    }

    private List<Object> callFromFlutter(String method) {
        return callFromFlutter(CHANNEL, method);
    }

    private List<Object> callFromFlutter(String channel, String method) {
        List<Object> answers = new ArrayList<>();
        FlutterEngineCache.getInstance().get(FlutterManager.ENGINE_ID).getDartExecutor()
                .handleMessageFromDart(channel, new MethodCall(method, null), new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answers.add(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        answers.add(errorCode);
                    }

                    @Override
                    public void notImplemented() {
                        answers.add("notImplemented");
                    }
                });
        return answers;
    }

    @Test
    public void flutterTurnsBiometricsOnAndOffAndUnknownCallsAreNotImplemented() {
        // the channel handler FlutterPluginActivity.onCreate takes from the engine the application started
        FlutterManager.INSTANCE.getFlutterToNativeInterface(Robolectric.buildActivity(FlutterPluginActivity.class).get());

        assertEquals(List.of(true), callFromFlutter("setBiometric"));
        assertTrue(MTApplication.getInstance().getPreferences().getBiometricsEnabledStatus());
        assertEquals(List.of(true), callFromFlutter("removeBiometric"));
        assertFalse(MTApplication.getInstance().getPreferences().getBiometricsEnabledStatus());
        assertEquals(List.of("notImplemented"), callFromFlutter("noSuchMethod"));
    }

    @Test
    public void faceCaptureOnTheAppsEngineOpensTheCaptureScreen() {
        List<Object> answers = callFromFlutter("hypersnapsdk_flutter", "startFaceCapture");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HVFaceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(List.of(), answers);
    }

    @Test
    public void aNewIntentToTheRunningScreenPushesItsRoute() throws Exception {
        List<String> pushed = new ArrayList<>();
        FlutterEngine recording = new FlutterEngine(RuntimeEnvironment.getApplication()) {
            final NavigationChannel navigation = new NavigationChannel(getDartExecutor()) {
                @Override
                public void pushRoute(String route) {
                    pushed.add(route);
                }
            };

            @Override
            public NavigationChannel getNavigationChannel() {
                return navigation;
            }
        };
        java.lang.reflect.Field engine = FlutterManager.class.getDeclaredField("flutterEngine");
        engine.setAccessible(true);
        engine.set(null, recording);
        Context app = RuntimeEnvironment.getApplication();

        Robolectric.buildActivity(FlutterPluginActivity.class, FlutterPluginActivity.createIntent(app, Route.LoginRoute))
                .create().newIntent(FlutterPluginActivity.createIntent(app, Route.BdRoute));
        assertEquals(List.of("/login_route", "/bd_route"), pushed);
    }

    /**
     * The application installs the default EventBus and makes the Flutter engine once a process;
     * each test's application here starts as a fresh process.
     */
    @BeforeClass
    public static void forgetDefaultEventBus() throws Exception {
        com.zalridex.belleria.app.application.FreshProcess.forgetDefaultEventBus();
        java.lang.reflect.Field engine = FlutterManager.class.getDeclaredField("flutterEngine");
        engine.setAccessible(true);
        engine.set(null, null);
    }
}
