/*
 * Holds tuning values and on/off switches for event upload, which are built once through the
 * nested Builder and then read through getters or changed through setters. Builder.build() passes
 * the builder to the public constructor, which copies every value out through the Builder's static
 * accessors. Each build() call creates a new config, so changing the builder afterwards does not
 * affect configs already built. The no-argument constructor skips the builder entirely, so its
 * fields start at Java defaults rather than at the constants below.
 */
package com.belleria.models.config.app;

import java.io.Serializable;

public class EventlyConfig implements Serializable {

  /**
   * Default frame size that the Builder applies when setUploadFrameSize is never called.
   */
  private static final int EVENT_UPLOAD_FRAME_SIZE = 10;
  /**
   * Default frame threshold that the Builder applies when setUploadFrameThreshold is never called.
   */
  private static final int EVENT_UPLOAD_FRAME_THRESHOLD = 5;
  /**
   * Default upload period of 30000 ms, which is 30 seconds.
   */
  private static final long EVENT_UPLOAD_PERIOD_MILLIS = 30000;
  /**
   * Default retry cap for ordinary events, copied into Builder.maxAttemptAllowed.
   */
  private static final int MAX_ALLOWED_ATTEMPT = 5;
  /**
   * Default retry cap for milestones, copied into Builder.maxAttemptAllowedMilestone.
   */
  private static final int MAX_ALLOWED_ATTEMPT_MILESTONE = 10;

  /**
   * Neither the Builder nor the setters validate the numeric fields, so a zero or negative value
   * is stored as given.
   */
  private int eventUploadFrameSize;
  private int eventUploadFrameThreshold;
  private long eventUploadPeriodMillis;
  private int maxAttemptAllowedEvent;
  private int maxAttemptAllowedMilestone;

  private boolean flushEventsOnCloseEnabled;
  private boolean offlineModeEnabled;
  private boolean loggingEnabled;
  private boolean autoEventTrackingEnabled;

  /**
   * Copies all nine values from the builder at the moment of the call. A null builder fails with a
   * NullPointerException inside the first static accessor.
   */
  public EventlyConfig(Builder builder) {
    eventUploadFrameSize = Builder.getUploadFrameSize(builder);
    eventUploadFrameThreshold = Builder.getUploadFrameThreshold(builder);
    eventUploadPeriodMillis = Builder.getUploadPeriodMillis(builder);
    maxAttemptAllowedEvent = Builder.getMaxAttemptAllowed(builder);
    maxAttemptAllowedMilestone = Builder.getMaxAttemptAllowedMilestone(builder);
    flushEventsOnCloseEnabled = Builder.getFlushEventsOnCloseEnabled(builder);
    offlineModeEnabled = Builder.getOfflineModeEnabled(builder);
    loggingEnabled = Builder.getLoggingEnabled(builder);
    autoEventTrackingEnabled = Builder.getAutoEventTrackingEnabled(builder);
  }

  /**
   * Leaves every number at 0 and every flag at false, including flush-on-close and logging, which
   * default to true through the Builder. Values must be supplied through the setters.
   */
  public EventlyConfig() {
  }

  /**
   * Returns a fresh Builder with the documented defaults. For example,
   * newBuilder().setLoggingEnabled(false).build() yields a frame size of 10, a threshold of 5, a
   * period of 30000, caps of 5 and 10, and flush-on-close true.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public int getEventUploadFrameSize() {
    return eventUploadFrameSize;
  }

  public int getEventUploadFrameThreshold() {
    return eventUploadFrameThreshold;
  }

  public long getEventUploadPeriodMillis() {
    return eventUploadPeriodMillis;
  }

  public int getMaxAttemptAllowedEvent() {
    return maxAttemptAllowedEvent;
  }

  public int getMaxAttemptAllowedMilestone() {
    return maxAttemptAllowedMilestone;
  }

  public boolean isAutoEventTrackingEnabled() {
    return autoEventTrackingEnabled;
  }

  public boolean isFlushEventsOnCloseEnabled() {
    return flushEventsOnCloseEnabled;
  }

  public boolean isLoggingEnabled() {
    return loggingEnabled;
  }

  public boolean isOfflineModeEnabled() {
    return offlineModeEnabled;
  }

  public void setAutoEventTrackingEnabled(boolean autoEventTrackingEnabled) {
    this.autoEventTrackingEnabled = autoEventTrackingEnabled;
  }

  public void setEventUploadFrameSize(int eventUploadFrameSize) {
    this.eventUploadFrameSize = eventUploadFrameSize;
  }

  public void setEventUploadFrameThreshold(int eventUploadFrameThreshold) {
    this.eventUploadFrameThreshold = eventUploadFrameThreshold;
  }

  public void setEventUploadPeriodMillis(long eventUploadPeriodMillis) {
    this.eventUploadPeriodMillis = eventUploadPeriodMillis;
  }

  public void setFlushEventsOnCloseEnabled(boolean flushEventsOnCloseEnabled) {
    this.flushEventsOnCloseEnabled = flushEventsOnCloseEnabled;
  }

  public void setLoggingEnabled(boolean loggingEnabled) {
    this.loggingEnabled = loggingEnabled;
  }

  public void setMaxAttemptAllowedEvent(int maxAttemptAllowedEvent) {
    this.maxAttemptAllowedEvent = maxAttemptAllowedEvent;
  }

  public void setMaxAttemptAllowedMilestone(int maxAttemptAllowedMilestone) {
    this.maxAttemptAllowedMilestone = maxAttemptAllowedMilestone;
  }

  public void setOfflineModeEnabled(boolean offlineModeEnabled) {
    this.offlineModeEnabled = offlineModeEnabled;
  }

  /**
   * Builder for {@link EventlyConfig}.
   */
  public static class Builder {

    /**
     * These initial values are the defaults a built config gets for any setter that was not
     * called.
     */
    private int uploadFrameSize = EVENT_UPLOAD_FRAME_SIZE;
    private int uploadFrameThreshold = EVENT_UPLOAD_FRAME_THRESHOLD;
    private long uploadPeriodMillis = EVENT_UPLOAD_PERIOD_MILLIS;
    private int maxAttemptAllowed = MAX_ALLOWED_ATTEMPT;
    private int maxAttemptAllowedMilestone = MAX_ALLOWED_ATTEMPT_MILESTONE;
    /**
     * Flush-on-close and logging default to true, while offline mode and auto tracking default to
     * false.
     */
    private boolean flushEventsOnCloseEnabled = true;
    private boolean offlineModeEnabled = false;
    private boolean loggingEnabled = true;
    private boolean autoEventTrackingEnabled = false;

    /**
     * Can be called repeatedly. Each call snapshots the current builder state into a separate
     * EventlyConfig.
     */
    public EventlyConfig build() {
      return new EventlyConfig(this);
    }

    /**
     * Every Builder setter returns this, so calls can be chained before build().
     */
    public Builder setAutoEventTrackingEnabled(boolean autoEventTrackingEnabled) {
      this.autoEventTrackingEnabled = autoEventTrackingEnabled;
      return this;
    }

    public Builder setFlushEventsOnCloseEnabled(boolean flushEventsOnCloseEnabled) {
      this.flushEventsOnCloseEnabled = flushEventsOnCloseEnabled;
      return this;
    }

    public Builder setLoggingEnabled(boolean loggingEnabled) {
      this.loggingEnabled = loggingEnabled;
      return this;
    }

    public Builder setMaxAttemptAllowed(int maxAttemptAllowed) {
      this.maxAttemptAllowed = maxAttemptAllowed;
      return this;
    }

    public Builder setMaxAttemptAllowedMilestone(int maxAttemptAllowedMilestone) {
      this.maxAttemptAllowedMilestone = maxAttemptAllowedMilestone;
      return this;
    }

    public Builder setOfflineModeEnabled(boolean offlineModeEnabled) {
      this.offlineModeEnabled = offlineModeEnabled;
      return this;
    }

    public Builder setUploadFrameSize(int uploadFrameSize) {
      this.uploadFrameSize = uploadFrameSize;
      return this;
    }

    public Builder setUploadFrameThreshold(int uploadFrameThreshold) {
      this.uploadFrameThreshold = uploadFrameThreshold;
      return this;
    }

    public Builder setUploadPeriodMillis(long uploadPeriodMillis) {
      this.uploadPeriodMillis = uploadPeriodMillis;
      return this;
    }

    /**
     * These static accessors exist so the EventlyConfig constructor can read the builder's private
     * fields. Each one dereferences the builder argument and so requires it to be non-null.
     */
    public static boolean getAutoEventTrackingEnabled(Builder builder) {
      return builder.autoEventTrackingEnabled;
    }

    public static boolean getFlushEventsOnCloseEnabled(Builder builder) {
      return builder.flushEventsOnCloseEnabled;
    }

    public static boolean getLoggingEnabled(Builder builder) {
      return builder.loggingEnabled;
    }

    public static int getMaxAttemptAllowed(Builder builder) {
      return builder.maxAttemptAllowed;
    }

    public static int getMaxAttemptAllowedMilestone(Builder builder) {
      return builder.maxAttemptAllowedMilestone;
    }

    public static boolean getOfflineModeEnabled(Builder builder) {
      return builder.offlineModeEnabled;
    }

    public static int getUploadFrameSize(Builder builder) {
      return builder.uploadFrameSize;
    }

    public static int getUploadFrameThreshold(Builder builder) {
      return builder.uploadFrameThreshold;
    }

    public static long getUploadPeriodMillis(Builder builder) {
      return builder.uploadPeriodMillis;
    }
  }
}
