/*
 * A static front end over EventLogger. The constructor hands the config to EventLogger.init, and
 * getInstance guarantees that constructor runs once. Plain events are queued asynchronously with
 * type "Evently" and priority 20 unless another priority is given. Milestones with attributes are
 * queued with type "Milestone" and priority 30; both kinds are stamped with the current Date.
 * logMilestone and logAndSendEvent instead log through EventLogger.logEvent and flush the queue
 * for the name it returns.
 */
package com.zalridex.belleria.app.analytics;

import android.content.Context;

import com.zalridex.belleria.app.analytics.model.EventlyConfig;
import com.zalridex.belleria.app.upload.EventLogger;

import java.util.Date;

import org.json.JSONObject;

public class EventlyFacade {

  /**
   * Set on the first getInstance call; later calls keep the first context and config and never
   * re-run EventLogger.init.
   */
  private static EventlyFacade instance;

  private EventlyFacade(Context context, EventlyConfig eventlyConfig) {
    EventLogger.init(context, eventlyConfig);
  }

  public synchronized static EventlyFacade getInstance(Context context,
      EventlyConfig eventlyConfig) {
    if (instance == null) {
      instance = new EventlyFacade(context, eventlyConfig);
    }
    return instance;
  }

  /**
   * The static methods never use the facade instance; each goes straight to
   * EventLogger.getInstance().
   */
  public static void flush() {
    EventLogger.getInstance().flushAll();
  }

  public static void logEvent(String eventName) {
    logEventWithAttributes(eventName, null);
  }

  public static void logEventWithAttributes(String eventName, JSONObject attributes) {
    logEventWithPriority(eventName, attributes, 20);
  }

  public static void logEventWithPriority(String eventName, JSONObject attributes, int priority) {
    logEventWithType(eventName, attributes, "Evently", priority);
  }

  private static void logEventWithType(String eventName, JSONObject attributes, String type,
      int priority) {
    EventLogger.getInstance().logEventAsync(eventName, attributes, type, priority, new Date());
  }

  public static void logMilestone(String milestoneName) {
    // A milestone without attributes takes the log-and-flush path, not the asynchronous
    // "Milestone" path with priority 30.
    logAndSendEvent(milestoneName, null);
  }

  public static void logMilestoneWithAttributes(String milestoneName, JSONObject attributes) {
    logMilestoneWithPriority(milestoneName, attributes, 30);
  }

  private static void logMilestoneWithPriority(String milestoneName, JSONObject attributes,
      int priority) {
    EventLogger.getInstance().logEventAsync(milestoneName, attributes,
        "Milestone", priority, new Date());
  }

  private static void sendEvent(String eventNameOrNull) {
    EventLogger.getInstance().flushQueue(eventNameOrNull);
  }

  /**
   * EventLogger.logEvent returns a name or null. Null skips the flush; otherwise flushQueue is
   * asked to send the queue for that name.
   */
  public static void logAndSendEvent(String eventName, JSONObject attributes) {
    String eventNameOrNull = EventLogger.getInstance().logEvent(eventName, attributes);
    if (eventNameOrNull == null) {
      return;
    }
    sendEvent(eventNameOrNull);
  }
}
