package com.zalridex.belleria.app.upload;

import android.content.Context;
import android.text.TextUtils;

import com.belleria.evently.manager.EventManager;
import com.zalridex.belleria.app.analytics.model.EventlyConfig;

import java.util.Date;

import org.json.JSONObject;

/**
 * The old app's event uploader. Events are stored and sent by the evently EventManager that the
 * app starts (application.MTApplication through libs.base.manager.EventLogger.init); the config
 * gives the attempt limit of the events logged without one.
 */
public class EventLogger {

    private static EventLogger instance;

    private final EventlyConfig config;

    private EventLogger(EventlyConfig config) {
        this.config = config;
    }

    public static synchronized void init(Context context, EventlyConfig config) {
        instance = new EventLogger(config);
    }

    public static synchronized EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger(EventlyConfig.newBuilder().build());
        }
        return instance;
    }

    public void logEventAsync(String eventName, JSONObject attributes, String type, int attemptsLimit,
                              Date date) {
        EventManager.getInstance().logEventAsync(eventName, attributes, type, attemptsLimit, date);
    }

    /**
     * Returns the name of the stored event, or null when there is no name and nothing was stored.
     */
    public String logEvent(String eventName, JSONObject attributes) {
        if (TextUtils.isEmpty(eventName)) {
            return null;
        }
        logEventAsync(eventName, attributes, EventManager.KIND_EVENT,
                config.getMaxAttemptAllowedEvent(), new Date());
        return eventName;
    }

    public void flushQueue(String eventName) {
        EventManager.getInstance().flushFull();
    }

    public void flushAll() {
        EventManager.getInstance().flushFull();
    }
}
