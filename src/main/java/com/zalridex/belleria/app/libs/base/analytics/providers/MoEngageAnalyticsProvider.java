/*
 * Connects the MoEngage SDK, with Xiaomi push registration, to the app's analytics calls. The
 * single instance's constructor builds and initializes MoEngage, and the other methods then pass
 * user identity fields, user attributes, app install or update status and events to MoEngage's
 * helpers using the stored context. Sign-up and login both set the unique id from the customer id
 * in preferences, logout clears the MoEngage user, and flush pushes queued interaction data at
 * once.
 */
package com.zalridex.belleria.app.libs.base.analytics.providers;

import android.app.Application;
import android.content.Context;

import com.moengage.core.MoEngage;
import com.moengage.core.MoECoreHelper;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.config.FcmConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.model.AppStatus;
import com.moengage.push.amp.plus.MiPushHelper;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.xiaomi.channel.commonutils.android.Region;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class MoEngageAnalyticsProvider extends BaseAnalyticsProvider {

    public static final String TAG = "MoEngageAnalyticsProvider";
    public static final String TYPE = "MoEngage";
    private static final String USER_ATTRIBUTE_UNIQUE_ID = "USER_ATTRIBUTE_UNIQUE_ID";
    private static final String USER_ATTRIBUTE_USER_LOCATION ="last_known_location";
    private static final String USER_ATTRIBUTE_USER_FIRST_NAME = "USER_ATTRIBUTE_USER_FIRST_NAME";
    private static final String USER_ATTRIBUTE_USER_LAST_NAME = "USER_ATTRIBUTE_USER_LAST_NAME";
    private static final String USER_ATTRIBUTE_USER_NAME = "USER_ATTRIBUTE_USER_NAME";
    private static final String USER_ATTRIBUTE_USER_EMAIL = "USER_ATTRIBUTE_USER_EMAIL";
    private static final String USER_ATTRIBUTE_USER_MOBILE = "USER_ATTRIBUTE_USER_MOBILE";
    private static final String USER_ATTRIBUTE_USER_GENDER = "USER_ATTRIBUTE_USER_GENDER";
    private static final String MOENGAGE_APP_ID = "YOUR_MOENGAGE_APP_ID";
    private static final String MOENGAGE_APP_KEY = "YOUR_MOENGAGE_APP_KEY";
    private static MoEngageAnalyticsProvider _instance;

    private MoEngageAnalyticsProvider(Context context, Map<String, Object> providerSettings) {
        super(context, providerSettings);
        // initMoEngage casts the context to Application, so the first getInstance call must pass
        // the application context or the cast throws.
        initMoEngage(context);
    }

    /**
     * Returns the cached instance; only the first call builds it and initializes MoEngage, and
     * later context and settings arguments are not used.
     */
    public static synchronized MoEngageAnalyticsProvider getInstance(Context context, Map<String, Object> providerSettings) {
        if (_instance == null) {
            _instance = new MoEngageAnalyticsProvider(context, providerSettings);
        }
        return _instance;
    }

    private void initMoEngage(Context context)
    {
        // The builder takes the app id from resources, passes false to FcmConfig, sets the two
        // notification drawables and applies a LogConfig of 0; build only assembles these
        // settings, which take effect in MoEngage.initialise below.
        MoEngage moEngage = new MoEngage.Builder((Application) context, context.getString(R.string.moengage_app_id))
                .configureFcm(new FcmConfig(false))
                .configureNotificationMetaData(new NotificationConfig(R.drawable.ic_noti_icon, R.drawable.ic_launcher))
                .configureLogs(new LogConfig(0))
                .build();

        MiPushHelper pushHelper = MiPushHelper.INSTANCE;
        Region indiaRegion = Region.India;
        // Mi push is set up for the India region, with that region's enum name passed to
        // setRegion, before MoEngage.initialise runs.
        pushHelper.initialiseMiPush(context, MOENGAGE_APP_KEY, MOENGAGE_APP_ID, indiaRegion);
        pushHelper.setRegion(context, indiaRegion.name());
        MoEngage.initialise(moEngage);
    }

    @Override
    public void init(Map<String, Object> providerSettings) {

    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public boolean isEnabled() {
        // Reports enabled only in the BelleRia build flavor.
        return Build.isBelleRiaFlavor();
    }

    @Override
    public void addAttribute(String key, Object value) {
        // Picks the typed setUserAttribute overload by runtime type; a Long is widened to double,
        // e.g. 5L is stored as 5.0, other non-null types are stored as their toString() text, and
        // a null value sets nothing.
        if (value instanceof String) {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(getContext(), key, (String) value);
        } else if (value instanceof Integer) {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(getContext(), key, (Integer) value);
        } else if (value instanceof Long) {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(getContext(), key, ((Long)value).doubleValue() );
        } else if (value instanceof Boolean) {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(getContext(), key, (Boolean) value);
        } else if (value instanceof Double) {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(getContext(), key, (Double) value);
        } else if (value instanceof Float) {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(getContext(), key, (Float) value);
        } else if (value instanceof Date) {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(getContext(), key, (Date) value);
        } else if (value != null) {
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(getContext(), key, value.toString());
        }
    }

    @Override
    public void onSignUp() {
        // Sign-up marks this as a fresh install in MoEngage, while onLogin marks an update; both
        // then set the unique id, which setUserUniqueId skips if the stored customer id is null.
        MoEAnalyticsHelper.INSTANCE.setAppStatus(getContext(), AppStatus.INSTALL);
        setUserUniqueId(MTApplication.getInstance().getPreferences().getCustomerId());

    }

    @Override
    public void onLogin() {
        MoEAnalyticsHelper.INSTANCE.setAppStatus(getContext(), AppStatus.UPDATE);
        setUserUniqueId(MTApplication.getInstance().getPreferences().getCustomerId());
    }

    @Override
    public void onLogout() {
        MoECoreHelper.INSTANCE.logoutUser(getContext());
    }

    @Override
    public void setUserUniqueId(String id) {
        // A null value is skipped here and in the other profile setters, so nothing is sent for a
        // missing field.
        if (id != null) {
            MoEAnalyticsHelper.INSTANCE.setUniqueId(getContext(), id);
        }
    }

    @Override
    public void setUserFirstName(String firstName) {
        if (firstName != null) {
            MoEAnalyticsHelper.INSTANCE.setFirstName(getContext(), firstName);
        }
    }

    @Override
    public void setUserLastName(String lastName) {
        if (lastName != null) {
            MoEAnalyticsHelper.INSTANCE.setLastName(getContext(), lastName);
        }
    }

    @Override
    public void setUserFullName(String fullName) {
        if (fullName != null) {
            MoEAnalyticsHelper.INSTANCE.setUserName(getContext(), fullName);
        }
    }


    @Override
    public void setUserEmail(String email) {
        if (email != null) {
            MoEAnalyticsHelper.INSTANCE.setEmailId(getContext(), email);
        }
    }

    @Override
    public void setUserMobile(String mobile) {
        if (mobile != null) {
            MoEAnalyticsHelper.INSTANCE.setMobileNumber(getContext(), mobile);
        }
    }

    @Override
    public void setAlias(String alias) {

    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> eventProps) {
        MoEAnalyticsHelper.INSTANCE.trackEvent(getContext(), eventName, convertMapToProperties(eventProps));
    }

    @Override
    public void trackEventDurationStart(String eventName) {
    }

    @Override
    public void trackEventDurationStop(String eventName) {
    }

    @Override
    public void flush() {
        MoECoreHelper.INSTANCE.syncInteractionDataNow(getContext());
    }

    /**
     * Returns an empty Properties for a null map, so trackEvent always passes a non-null object;
     * each entry is handed to addAttribute with its key and value as given.
     */
    private Properties convertMapToProperties(Map<String, Object> map) {
        Properties eventProperties = new Properties();
        if (map != null) {
            Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                eventProperties.addAttribute(next.getKey(), next.getValue());
            }
        }
        return eventProperties;
    }
}
