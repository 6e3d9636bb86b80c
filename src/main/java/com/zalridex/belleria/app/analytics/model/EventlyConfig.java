/*
 * Carries the upload and behaviour settings passed to EventlyFacade.getInstance and on to
 * EventLogger.init. These are the upload frame size and threshold, the period between upload
 * attempts, and separate attempt limits for events and milestones. Flags cover flushing on close,
 * offline mode, logging and automatic event tracking. Instances come from the Builder, which
 * starts from the defaults declared here, or from the no-argument constructor plus setters.
 */
package com.zalridex.belleria.app.analytics.model;

import java.io.Serializable;

public class EventlyConfig implements Serializable {
  /**
   * Builder defaults: frame size 10, threshold 5, period 30000 ms (30 s), 5 attempts for events
   * and 10 for milestones.
   */
  private static final int EVENT_UPLOAD_FRAME_SIZE = 10;
  private static final int EVENT_UPLOAD_FRAME_THRESHOLD = 5;
  private static final long EVENT_UPLOAD_PERIOD_MILLIS = 30000L;
  private static final int MAX_ALLOWED_ATTEMPT = 5;
  private static final int MAX_ALLOWED_ATTEMPT_MILESTONE = 10;
  private int eventUploadFrameSize;
  private int eventUploadFrameThreshold;
  private long eventUploadPeriodMillis; // Time between successive attempts to upload events.
  private int maxAttemptAllowedEvent;
  private int maxAttemptAllowedMilestone;
  private boolean flushEventsOnCloseEnabled;

  private boolean offlineModeEnabled;

  private boolean loggingEnabled;

  private boolean autoEventTrackingEnabled;

  /**
   * Leaves every field at its Java default: zero counts, a 0 ms period and all flags false. This
   * differs from the Builder, which turns flush-on-close and logging on, so callers of this
   * constructor must set each value they need.
   */
  public EventlyConfig() {
  }

  /**
   * Copies all nine Builder values; because they are primitives, later Builder changes do not
   * affect this config.
   */
  public EventlyConfig(Builder builder) {
    eventUploadFrameSize = builder.uploadFrameSize;
    eventUploadFrameThreshold = builder.uploadFrameThreshold;
    eventUploadPeriodMillis = builder.uploadPeriodMillis;
    maxAttemptAllowedEvent = builder.maxAttemptAllowed;
    maxAttemptAllowedMilestone = builder.maxAttemptAllowedMilestone;
    flushEventsOnCloseEnabled = builder.flushEventsOnCloseEnabled;
    offlineModeEnabled = builder.offlineModeEnabled;
    loggingEnabled = builder.loggingEnabled;
    autoEventTrackingEnabled = builder.autoEventTrackingEnabled;
  }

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
   * Each setter returns the same Builder so calls chain. For example,
   * newBuilder().setUploadFrameSize(20).build() gives frame size 20 with every other default.
   */
  public static class Builder {
    private int uploadFrameSize = EVENT_UPLOAD_FRAME_SIZE;
    private int uploadFrameThreshold = EVENT_UPLOAD_FRAME_THRESHOLD;
    private long uploadPeriodMillis = EVENT_UPLOAD_PERIOD_MILLIS; // Time between successive attempts to upload events.
    private int maxAttemptAllowed = MAX_ALLOWED_ATTEMPT;
    private int maxAttemptAllowedMilestone = MAX_ALLOWED_ATTEMPT_MILESTONE;
    /**
     * Flag defaults: flush on close and logging on, offline mode and automatic tracking off.
     */
    private boolean flushEventsOnCloseEnabled = true;
    private boolean offlineModeEnabled = false;
    private boolean loggingEnabled = true;

    private boolean autoEventTrackingEnabled = false;

    /**
     * Each call makes a new config from the current values, so one Builder can produce several
     * configs.
     */
    public EventlyConfig build() {
      return new EventlyConfig(this);
    }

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

    /**
     * Sets the limit read back through getMaxAttemptAllowedEvent.
     */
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
  }
}
