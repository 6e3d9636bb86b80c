/*
 * Holds one shared set of analytics providers, grouped into public arrays, and sends each tracking
 * or user-profile call to the group the caller passes. getInstance builds the groups once, from
 * the first context and property map. Each dispatch method returns on a null array and otherwise
 * calls only the providers whose isEnabled is true, in array order. Event names are filtered by
 * shouldBlockEventSend in the single-argument trackEvent and in trackUniqueEvent. trackUniqueEvent
 * also records sent names in the application preferences, so a recorded name is skipped on later
 * calls.
 */
package com.zalridex.belleria.app.libs.base.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.belleria.models.session.BasicUserInfo;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.analytics.providers.AnalyticsProvider;
import com.zalridex.belleria.app.libs.base.analytics.providers.FacebookAnalyticsProvider;
import com.zalridex.belleria.app.libs.base.analytics.providers.FirebaseAnalyticsProvider;
import com.zalridex.belleria.app.libs.base.analytics.providers.MTAnalyticsProvider;
import com.zalridex.belleria.app.libs.base.analytics.providers.MoEngageAnalyticsProvider;
import com.zalridex.belleria.app.libs.base.analytics.providers.TordaZaAnalyticsProvider;

import java.util.Map;

public class AnalyticsProviderManager {

    /**
     * Assigned only in getInstance, and only while it is still null.
     */
    private static AnalyticsProviderManager sInstance;

    /**
     * Groups are public, non-final arrays that callers pass as the varargs of a dispatch method;
     * reassigning one changes what every later call reaches.
     */
    public AnalyticsProvider[] PROVIDER_APPSFLYER;
    public AnalyticsProvider[] PROVIDER_USER_EXPERIOR;

    /**
     * The widest group, and the one setUserInfo uses.
     */
    public AnalyticsProvider[] PROVIDER_ALL;
    public AnalyticsProvider[] PROVIDER_INSTALL_CAMPAIGNS;
    public AnalyticsProvider[] PROVIDER_ALL_ATTRIBUTES;
    public AnalyticsProvider[] PROVIDER_USER_ATTRIBUTION_ATTRIBUTES;
    public AnalyticsProvider[] PROVIDER_USER_ATTRIBUTION;
    public AnalyticsProvider[] PROVIDER_MOENGAGE;
    public AnalyticsProvider[] PROVIDER_BELLERIA;
    public AnalyticsProvider[] PROVIDER_FIREBASE;
    public AnalyticsProvider[] PROVIDER_FACEBOOK;

    /**
     * Every group asks each provider class for its instance with the same context and map; both
     * come from the first getInstance call only.
     */
    private AnalyticsProviderManager(Context context, Map<String, Object> eventPropertiesMap) {

        // TordaZa is in no group but its own, so it only receives calls given
        // PROVIDER_USER_EXPERIOR.
        PROVIDER_ALL = new AnalyticsProvider[]{
                MoEngageAnalyticsProvider.getInstance(context, eventPropertiesMap),
                FacebookAnalyticsProvider.getInstance(context, eventPropertiesMap),
                MTAnalyticsProvider.getInstance(context, eventPropertiesMap),
                FirebaseAnalyticsProvider.getInstance(context, eventPropertiesMap)
        };

        // PROVIDER_ALL without the MT provider.
        PROVIDER_ALL_ATTRIBUTES = new AnalyticsProvider[]{
                MoEngageAnalyticsProvider.getInstance(context, eventPropertiesMap),
                FacebookAnalyticsProvider.getInstance(context, eventPropertiesMap),
                FirebaseAnalyticsProvider.getInstance(context, eventPropertiesMap)
        };

        // PROVIDER_ALL without Facebook.
        PROVIDER_USER_ATTRIBUTION = new AnalyticsProvider[]{
                MoEngageAnalyticsProvider.getInstance(context, eventPropertiesMap),
                MTAnalyticsProvider.getInstance(context, eventPropertiesMap),
                FirebaseAnalyticsProvider.getInstance(context, eventPropertiesMap)
        };

        // Only the providers that PROVIDER_ALL_ATTRIBUTES and PROVIDER_USER_ATTRIBUTION share.
        PROVIDER_USER_ATTRIBUTION_ATTRIBUTES = new AnalyticsProvider[]{
                MoEngageAnalyticsProvider.getInstance(context, eventPropertiesMap),
                FirebaseAnalyticsProvider.getInstance(context, eventPropertiesMap)
        };

        PROVIDER_INSTALL_CAMPAIGNS = new AnalyticsProvider[]{
                FacebookAnalyticsProvider.getInstance(context, eventPropertiesMap)
        };

        PROVIDER_MOENGAGE = new AnalyticsProvider[]{
                MoEngageAnalyticsProvider.getInstance(context, eventPropertiesMap)
        };

        // Built with no providers, so any dispatch given this group loops zero times.
        PROVIDER_APPSFLYER = new AnalyticsProvider[]{
        };

        PROVIDER_FACEBOOK =
            new AnalyticsProvider[]{
                FacebookAnalyticsProvider.getInstance(context, eventPropertiesMap)
        };

        PROVIDER_BELLERIA =
            new AnalyticsProvider[]{
                MTAnalyticsProvider.getInstance(context, eventPropertiesMap)
        };

        PROVIDER_FIREBASE =
                new AnalyticsProvider[]{
                        FirebaseAnalyticsProvider.getInstance(context, eventPropertiesMap)
                };

        PROVIDER_USER_EXPERIOR = new AnalyticsProvider[]{
                TordaZaAnalyticsProvider.getInstance(context, eventPropertiesMap)
        };

    }

    /**
     * Synchronized so two threads can't both see null and build two managers; later calls return
     * the first instance and ignore their arguments.
     */
    public static synchronized AnalyticsProviderManager getInstance(Context context, Map<String, Object> eventPropertiesMap) {
        if (sInstance == null) {
            sInstance = new AnalyticsProviderManager(context, eventPropertiesMap);
        }
        return sInstance;
    }

    /**
     * Blocks null or empty names and any name starting with "disabled" in any letter case. For
     * example, DisabledLoginTap lowercases to disabledlogintap and is dropped, while LoginTap
     * passes.
     */
    private boolean shouldBlockEventSend(String eventName) {
        return TextUtils.isEmpty(eventName) || eventName.toLowerCase().startsWith("Disabled".toLowerCase());
    }

    //Provider business logic in the below methods
    public void addAttribute(String attributeName, Object attributeValue, AnalyticsProvider... providers) {
        // A null array comes only from an explicit null argument; a call with no providers gets an
        // empty array, and the loop does nothing.
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            // Providers are checked one by one, so a group can be partly active and only its
            // enabled members receive the call.
            if (p.isEnabled()) {
                p.addAttribute(attributeName, attributeValue);
            }
        }
    }
    public void addAttributes(Map<String, Object> attributesMap, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.addAttributes(attributesMap);
            }
        }
    }

    /**
     * setUserInfo calls this once after writing all profile fields, rather than after each setter.
     */
    public void flush(AnalyticsProvider... providers){

        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.flush();
            }
        }
    }

    /**
     * Each enabled provider gets the map passed here; the map given to getInstance is not reused.
     */
    public void init(Map<String, Object> eventPropertiesMap, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.init(eventPropertiesMap);
            }
        }
    }

    public void onLogin(AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.onLogin();
            }
        }
    }

    public void onLogout(AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        // Each provider is flushed right before its own onLogout. The loop does not flush every
        // provider first and then log them all out.
        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.flush();
                p.onLogout();
            }
        }
    }

    public void onSignUp(AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.onSignUp();
            }
        }
    }

    public void setAlias(String alias, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.setAlias(alias);
            }
        }
    }

    public void setUserEmail(String email, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.setUserEmail(email);
            }
        }
    }

    public void setUserFirstName(String name, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.setUserFirstName(name);
            }
        }
    }

    public void setUserFullName(String name, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.setUserFullName(name);
            }
        }
    }

    /**
     * info must be non-null. Its five fields go to PROVIDER_ALL one setter at a time, then a
     * single flush follows. Null fields inside info are passed on as they are.
     */
    public void setUserInfo(BasicUserInfo info){

        setUserFullName(info.getName(),PROVIDER_ALL);
        setUserFirstName(info.getFirstName(),PROVIDER_ALL);
        setUserLastName(info.getLastName(),PROVIDER_ALL);
        setUserEmail(info.getEmailId(),PROVIDER_ALL);
        setUserMobile(info.getPhone(),PROVIDER_ALL);
        flush(PROVIDER_ALL);

    }

    public void setUserLastName(String name, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.setUserLastName(name);
            }
        }
    }

    public void setUserMobile(String mobile, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.setUserMobile(mobile);
            }
        }
    }

    public void setUserUniqueId(String uniqueId, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.setUserUniqueId(uniqueId);
            }
        }
    }

    public void trackEvent(String eventName, AnalyticsProvider... providers) {

        // A blocked name returns before the group is even checked, so no provider sees it.
        if (shouldBlockEventSend(eventName)) {
            return;
        }

        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.trackEvent(eventName);
            }
        }
    }

    /**
     * Start and stop apply no name filter, so a name beginning with Disabled still reaches
     * providers here.
     */
    public void trackEventDurationStart(String eventName, AnalyticsProvider... providers) {

        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.trackEventDurationStart(eventName);
            }
        }
    }

    public void trackEventDurationStop(String eventName, AnalyticsProvider... providers) {

        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.trackEventDurationStop(eventName);
            }
        }
    }

    public void trackUniqueEvent(String eventName, AnalyticsProvider... providers) {

        if (shouldBlockEventSend(eventName)) {
            return;
        }

        // A name already recorded in preferences returns here, before any provider is called.
        if (MTApplication.getInstance().getPreferences().isAnalyticsUniqueEventSent(eventName)) {
            return;
        }

        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.trackEvent(eventName);
            }
        }
        // The name is recorded even when no provider in the group was enabled, so it will not be
        // sent on a later call. A null group returns earlier and records nothing.
        MTApplication.getInstance().getPreferences().setAnalyticsUniqueEventSent(eventName);
    }

    /**
     * No name filter here; screenName and the map go straight to each enabled provider.
     */
    public void trackView(String screenName, Map<String, Object> eventPropertiesMap, AnalyticsProvider... providers) {
        if (providers == null) {
            return;
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.trackView(screenName, eventPropertiesMap);
            }
        }
    }

    /**
     * Unlike the single-argument overload, this one applies no name filter, so empty or
     * Disabled-prefixed names are still sent.
     */
    public void trackEvent(String eventName, Map<String, Object> eventPropertiesMap, AnalyticsProvider... providers){
        if (providers == null) {
            return;
        }

        // When the key is absent, event_origin=platform_android is added to the caller's own map,
        // changing it. A null map is passed on without the key. The catch covers maps whose put
        // throws, such as unmodifiable ones, and the event is still sent.
        if(eventPropertiesMap != null && !eventPropertiesMap.containsKey("event_origin")){
            try{
                eventPropertiesMap.put("event_origin", "platform_android");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        for (AnalyticsProvider p : providers) {
            if (p.isEnabled()) {
                p.trackEvent(eventName,eventPropertiesMap);
            }
        }

    }
}
