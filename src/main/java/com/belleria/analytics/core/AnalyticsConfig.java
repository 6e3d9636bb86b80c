/*
 * Immutable bundle of per-backend settings, built through the nested Builder. The constructor
 * reads the builder's fields by its static getters and builds one config object for each of
 * AppsFlyer, MoEngage, Facebook, Mixpanel, Firebase and the TordaZa backend. Values are read only
 * when build runs, so only the builder's state at that moment matters, not the order the setters
 * were called in.
 */
package com.belleria.analytics.core;

import com.belleria.analytics.appflyer.AppFlyerConfig;
import com.belleria.analytics.facebook.FacebookConfig;
import com.belleria.analytics.firebase.FirebaseConfig;
import com.belleria.analytics.mixpanel.MixPanelConfig;
import com.belleria.analytics.moengage.MoEngageConfig;
import com.belleria.analytics.tordaza.TordaZaConfig;

public class AnalyticsConfig{
        private final AppFlyerConfig appFlyerConfig;

        private final FacebookConfig facebookConfig;

        private final FirebaseConfig firebaseConfig;

        private final MixPanelConfig mixPanelConfig;

        private final MoEngageConfig moEngageConfig;

        private final TordaZaConfig tordaZaConfig;

        public AppFlyerConfig getAppFlyerConfig() {
                return appFlyerConfig;
        }

        public FacebookConfig getFacebookConfig() {
                return facebookConfig;
        }

        public FirebaseConfig getFirebaseConfig() {
                return firebaseConfig;
        }

        public MixPanelConfig getMixPanelConfig() {
                return mixPanelConfig;
        }

        public MoEngageConfig getMoEngageConfig() {
                return moEngageConfig;
        }

        public TordaZaConfig getTordaZaConfig() {
                return tordaZaConfig;
        }

        /**
         * Builds all six provider configs from whatever the builder holds. Fields never set arrive
         * as their Java defaults: null for keys and tokens, 0 for both icons and false for
         * Facebook logging. For example, a builder with only setAppFlyerKey("k") yields an
         * AppFlyerConfig holding "k", and the other five configs receive null, 0 or false.
         */
        public AnalyticsConfig(Builder builder){
                this.appFlyerConfig=new AppFlyerConfig(Builder.getAppflyerKey(builder));
                // MoEngage takes four values in this order: key, sender id, small icon, large
                // icon.
                this.moEngageConfig=new MoEngageConfig(Builder.getMoEngageKey(builder),Builder.getGcmSenderId(builder),Builder.getSmallIcon(builder),Builder.getLargeIcon(builder));
                this.facebookConfig=new FacebookConfig(Builder.getFacebookKey(builder),Builder.isFacebookLoggingEnabled(builder));
                this.mixPanelConfig=new MixPanelConfig(Builder.getMixpanelKey(builder));
                this.firebaseConfig=new FirebaseConfig(Builder.getFirebaseToken(builder));
                this.tordaZaConfig=new TordaZaConfig(Builder.getTordaZaKey(builder));
        }

        /**
         * Mutable collector of settings. Each setter returns the same builder for chaining, and
         * the static getters expose its private fields to the AnalyticsConfig constructor.
         */
        public static class Builder{
            private String appflyerKey;
            private String moEngageKey;
            private String gcmSenderId;
            /**
             * Icon ids stay 0 unless set.
             */
            private int smallIcon;
            private int largeIcon;
            private String facebookKey;
            /**
             * Stays false unless setFacebookLoggingEnabled is called.
             */
            private boolean isFacebookLoggingEnabled;
            private String mixpanelKey;
            private String firebaseToken;
            private String tordaZaKey;

            public Builder setAppFlyerKey(String  appFlyerKey){
                this.appflyerKey=appFlyerKey;
                return this;
            }

            /**
             * Static and taking the builder as an argument, so the outer constructor can read
             * fields through it.
             */
            public static String getAppflyerKey(Builder builder) {
                return builder.appflyerKey;
            }

            public static String getMoEngageKey(Builder builder) {
                return builder.moEngageKey;
            }

            public static String getGcmSenderId(Builder builder) {
                return builder.gcmSenderId;
            }

            public static int getSmallIcon(Builder builder) {
                return builder.smallIcon;
            }

            public static int getLargeIcon(Builder builder) {
                return builder.largeIcon;
            }

            public static String getFacebookKey(Builder builder) {
                return builder.facebookKey;
            }

            public static boolean isFacebookLoggingEnabled(Builder builder) {
                return builder.isFacebookLoggingEnabled;
            }

            public static String getMixpanelKey(Builder builder) {
                return builder.mixpanelKey;
            }

            public static String getFirebaseToken(Builder builder) {
                return builder.firebaseToken;
            }

            public static String getTordaZaKey(Builder builder) {
                return builder.tordaZaKey;
            }

            public Builder setMoEngageKey(String moEngageKey) {
                this.moEngageKey = moEngageKey;
                return this;
            }

            public Builder setGcmSenderId(String gcmSenderId) {
                this.gcmSenderId = gcmSenderId;
                return this;
            }

            public Builder setSmallIcon(int smallIcon) {
                this.smallIcon = smallIcon;
                return this;
            }

            public Builder setLargeIcon(int largeIcon) {
                this.largeIcon = largeIcon;
                return this;
            }

            public Builder setFacebookKey(String facebookKey) {
                this.facebookKey = facebookKey;
                return this;
            }

            public Builder setFacebookLoggingEnabled(boolean facebookLoggingEnabled) {
                isFacebookLoggingEnabled = facebookLoggingEnabled;
                return this;
            }

            public Builder setMixpanelKey(String mixpanelKey) {
                this.mixpanelKey = mixpanelKey;
                return this;
            }

            public Builder setFirebaseToken(String firebaseToken) {
                this.firebaseToken = firebaseToken;
                return this;
            }

            public Builder setTordaZaKey(String tordaZaKey) {
                this.tordaZaKey = tordaZaKey;
                return this;
            }
            /**
             * Each call makes a new AnalyticsConfig with new provider config objects, so one
             * builder can produce several configs.
             */
            public AnalyticsConfig build(){
                return new AnalyticsConfig(this);
            }
        }
}
