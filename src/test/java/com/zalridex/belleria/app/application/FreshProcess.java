package com.zalridex.belleria.app.application;

import org.greenrobot.eventbus.EventBus;

/**
 * BelleRiaApplication installs the default EventBus once a process; each test's application
 * stands for a fresh process, so the tests that run on it forget the one before.
 */
public final class FreshProcess {

    private FreshProcess() {
    }

    public static void forgetDefaultEventBus() throws Exception {
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
