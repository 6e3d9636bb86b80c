package com.zalridex.belleria.app.jobs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.zalridex.belleria.app.api.rest.legacy.LocationUploadRestService;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.jobs.broadcast.GeoLocationSyncReceiver;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.LocationRequest;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import dagger.hilt.EntryPoints;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Uploads the locations the app noted (one at most every 15 minutes) during the application, as
 * many times as the app configuration allows (geoLocationSyncCount), at its hours of the day
 * (geoLocationSyncTimes); each next upload is set as an alarm that GeoLocationSyncReceiver hands
 * back here.
 */
public class GeoLocationSyncService extends JobIntentService {

    private static final int JOB_ID = 1007;

    public static void start(Context context) {
        if (context != null) {
            enqueueWork(context, new Intent(GeoLocationSyncReceiver.ACTION_LOCATION_SYNC));
        }
    }

    public static void enqueueWork(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, GeoLocationSyncService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        MTPreferencesManager preferences = MTPreferencesManager.getInstance(getApplicationContext());
        int syncLimit = ConfigurationManager.getInstance().getGeoLocationSyncCountConfig();
        if (preferences.getGeoLocationSyncCount() >= syncLimit) {
            return;
        }
        List<LocationRequest> locations = preferences.getLocationObjectList();
        if (!locations.isEmpty()) {
            try {
                Response<?> response = EntryPoints.get(getApplicationContext(), AppDependencies.class)
                        .getRestClientLegacy().createService(LocationUploadRestService.class)
                        .uploadLocation(locations).execute();
                if (response.isSuccessful()) {
                    preferences.clearVisitedLocation();
                    preferences.incrementGeoLocationSyncCount();
                }
            } catch (IOException e) {
                Timber.w(e, "locations not sent");
            }
        }
        if (preferences.getGeoLocationSyncCount() < syncLimit) {
            scheduleNextSync(this, ConfigurationManager.getInstance().getGeoLocationSyncTimesConfig());
        }
    }

    /**
     * Sets the alarm at the next configured hour of the day (today or tomorrow).
     */
    private static void scheduleNextSync(Context context, List<Integer> syncHours) {
        if (syncHours == null || syncHours.isEmpty()) {
            return;
        }
        Calendar now = Calendar.getInstance();
        Calendar next = null;
        for (int hour : syncHours) {
            Calendar candidate = (Calendar) now.clone();
            candidate.set(Calendar.HOUR_OF_DAY, hour);
            candidate.set(Calendar.MINUTE, 0);
            candidate.set(Calendar.SECOND, 0);
            candidate.set(Calendar.MILLISECOND, 0);
            if (!candidate.after(now)) {
                candidate.add(Calendar.DAY_OF_YEAR, 1);
            }
            if (next == null || candidate.before(next)) {
                next = candidate;
            }
        }
        Intent intent = new Intent(context, GeoLocationSyncReceiver.class).setAction(GeoLocationSyncReceiver.ACTION_LOCATION_SYNC);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, JOB_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
        }
    }
}
