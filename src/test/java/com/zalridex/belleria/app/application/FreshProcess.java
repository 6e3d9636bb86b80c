package com.zalridex.belleria.app.application;

import androidx.core.app.JobIntentService;

import com.belleria.local.db.BelleRiaDb;

import org.greenrobot.eventbus.EventBus;

/**
 * BelleRiaApplication and what it starts set some things up once a process (the default EventBus,
 * the Room database, JobIntentService's schedulers, the referral SDK); each test's application
 * stands for a fresh process, so the tests that run on it forget the ones before.
 */
public final class FreshProcess {

    private FreshProcess() {
    }

    public static void forgetDefaultEventBus() throws Exception {
        // the last application's start-up thread ends by posting on the default EventBus: let it end first
        long until = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < until && Thread.getAllStackTraces().values().stream().anyMatch(stack ->
                java.util.Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals("appInitialization")))) {
            Thread.sleep(5);
        }
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** BelleRiaDb.getInstance keeps the database (and the session in it) of the first application. */
    public static void forgetDatabase() throws Exception {
        java.lang.reflect.Field instance = BelleRiaDb.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** JobIntentService queues a service's work through the job scheduler of the first context that queued it. */
    public static void forgetQueuedWork() throws Exception {
        java.lang.reflect.Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
    }

    /**
     * The referral SDK sends one call at a time and answers it on the main looper: a call still
     * open when an earlier test's looper was reset would hold up every later one.
     */
    public static void forgetReferralSdk() throws Exception {
        for (String single : new String[]{"CyveRia", "RequestQueue", "UserPreferences", "DeviceUtils2"}) {
            java.lang.reflect.Field instance = Class.forName("com.cyveria." + single).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
