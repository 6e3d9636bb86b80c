/*
 * Holds the settings for event upload batching, retry limits and feature toggles. An instance
 * comes either from Builder, which starts from the class constants and copies every value into the
 * new object, or from the no-arg constructor plus setters. A built object keeps no link to its
 * Builder, so changing the Builder after build() does not alter it.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import java.io.Serializable;

public class EventlyConfig implements Serializable {

    /**
     * Builder defaults: frame size 10, frame threshold 5, period 30000 ms (30 s), 5 attempts for
     * events and 10 for milestones.
     */
    private static final int EVENT_UPLOAD_FRAME_SIZE = 10;
    private static final int EVENT_UPLOAD_FRAME_THRESHOLD = 5;
    private static final long EVENT_UPLOAD_PERIOD_MILLIS = 30000;
    private static final int MAX_ALLOWED_ATTEMPT = 5;
    private static final int MAX_ALLOWED_ATTEMPT_MILESTONE = 10;

    private boolean autoEventTrackingEnabled;
    private boolean flushEventsOnCloseEnabled;
    private boolean loggingEnabled;
    /**
     * Retry limits are held separately for ordinary events and for milestones.
     */
    private int maxAttemptAllowedEvent;
    private int maxAttemptAllowedMilestone;
    private boolean offlineModeEnabled;
    private int eventUploadFrameSize;
    private int eventUploadFrameThreshold;
    private long eventUploadPeriodMillis;

    /**
     * Copies each Builder value through its static accessor. No range checks are made, so a
     * threshold above the frame size, or a zero period, passes through unchanged.
     */
    public EventlyConfig(Builder builder) {
        this.eventUploadFrameSize = Builder.getUploadFrameSize(builder);
        this.eventUploadFrameThreshold = Builder.getUploadFrameThreshold(builder);
        this.eventUploadPeriodMillis = Builder.getUploadPeriodMillis(builder);
        this.maxAttemptAllowedEvent = Builder.getMaxAttemptAllowed(builder);
        this.maxAttemptAllowedMilestone = Builder.getMaxAttemptAllowedMilestone(builder);
        this.flushEventsOnCloseEnabled = Builder.isFlushEventsOnCloseEnabled(builder);
        this.offlineModeEnabled = Builder.isOfflineModeEnabled(builder);
        this.loggingEnabled = Builder.isLoggingEnabled(builder);
        this.autoEventTrackingEnabled = Builder.isAutoEventTrackingEnabled(builder);
    }

    /**
     * Leaves every field at its Java default of 0 or false, not at the Builder defaults. For
     * example, getEventUploadPeriodMillis() returns 0 and isLoggingEnabled() returns false until
     * the setters run.
     */
    public EventlyConfig() {

    }

    /**
     * Each call returns a fresh Builder holding the default values, so separate configs never
     * share builder state.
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

    /**
     * The setters change this object directly and accept any value, as the Builder does.
     */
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
     * Each setter returns this so calls chain. Example:
     * newBuilder().setUploadFrameSize(20).build() gives frame size 20 and threshold 5, with every
     * other setting at its default.
     */
    public static class Builder {
        private int uploadFrameSize = EVENT_UPLOAD_FRAME_SIZE;
        private int uploadFrameThreshold = EVENT_UPLOAD_FRAME_THRESHOLD;
        private long uploadPeriodMillis = EVENT_UPLOAD_PERIOD_MILLIS;
        private int maxAttemptAllowed = MAX_ALLOWED_ATTEMPT;
        private int maxAttemptAllowedMilestone = MAX_ALLOWED_ATTEMPT_MILESTONE;
        /**
         * Flush-on-close and logging start true here, while offline mode and auto tracking start
         * false; the no-arg constructor gives false for all four.
         */
        private boolean flushEventsOnCloseEnabled = true;
        private boolean offlineModeEnabled = false;
        private boolean loggingEnabled = true;
        private boolean autoEventTrackingEnabled = false;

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
         * May be called more than once; each call yields a separate EventlyConfig holding the
         * Builder's current values.
         */
        public EventlyConfig build() {
            return new EventlyConfig(this);
        }

        /**
         * The EventlyConfig constructor reads the Builder only through these static accessors, one
         * for each field.
         */
        public static boolean isAutoEventTrackingEnabled(Builder builder) {
            return builder.autoEventTrackingEnabled;
        }

        public static boolean isFlushEventsOnCloseEnabled(Builder builder) {
            return builder.flushEventsOnCloseEnabled;
        }

        public static boolean isLoggingEnabled(Builder builder) {
            return builder.loggingEnabled;
        }

        public static int getMaxAttemptAllowed(Builder builder) {
            return builder.maxAttemptAllowed;
        }

        public static int getMaxAttemptAllowedMilestone(Builder builder) {
            return builder.maxAttemptAllowedMilestone;
        }

        public static boolean isOfflineModeEnabled(Builder builder) {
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
