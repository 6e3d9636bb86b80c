/*
 * Static front end that hands events to EventManager: construction initializes EventManager with
 * the context and config, getInstance keeps one tracker, and the milestone methods queue an
 * asynchronous "Milestone" event stamped with the current time.
 */
package com.belleria.evently;

import android.content.Context;

import com.belleria.evently.manager.EventManager;
import com.belleria.evently.model.EventlyConfig;

import java.util.Date;

import org.json.JSONObject;

public class EventlyTracker {

    public static EventlyTracker instance;

    /**
     * Synchronized so that concurrent first calls create only one tracker; the context and config
     * matter only on that first call.
     */
    public static synchronized EventlyTracker getInstance(Context context, EventlyConfig config){
        if (instance == null) {
            instance = new EventlyTracker(context, config);
        }
        return instance;
    }

    public static void logEvent(String name){

    }

    public static void logEventWithAttributes(String name, JSONObject properties){

    }

    public static void logEventWithAttemptLimit(String name, JSONObject properties, int attemptLimit){

    }

    public static void logSilentEvent(String name, JSONObject properties){

    }

    /**
     * Both shorter milestone forms pass 30 as the retry count, and trackMilestone also sends no
     * properties.
     */
    public static void trackMilestone(String name){
        trackMilestoneWithRetries(name, null, 30);
    }

    public static void trackMilestoneWithData(String name, JSONObject properties){
        trackMilestoneWithRetries(name, properties, 30);
    }

    public static void trackMilestoneWithRetries(String name, JSONObject properties, int retries){
        EventManager.getInstance().logEventAsync(name, properties, "Milestone", retries, new Date());
    }


    public static void flush(){
        EventManager.getInstance().flushFull();
    }

    /**
     * Only passes the config to EventManager.setConfig.
     */
    public static void postEvents(EventlyConfig config){
        EventManager.getInstance().setConfig(config);
    }



    /**
     * Every construction runs init again, including direct calls that bypass getInstance.
     */
    public EventlyTracker(Context context, EventlyConfig config) {
        EventManager.init(context, config);
    }
}
