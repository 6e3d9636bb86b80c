package com.zalridex.belleria.app.service.worker;

import android.content.Context;
import android.location.Location;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the upload of the locations the app noted (LocationUploadWorker) once the phone is
 * online: at once, or after a while when the permission has just been granted.
 */
public class WorkerManager {

    static final String WORK_LOCATION_UPLOAD = "LOCATION_UPLOAD";
    private static final long UPLOAD_DELAY_MINUTES = 15;

    /**
     * Notes the location just read and uploads it.
     */
    public void startGeoLocationSync(Context context, Location location) {
        MTPreferencesManager.getInstance(context).setLastKnownLocation(location.getLatitude() + ","
                + location.getLongitude() + "," + location.getAccuracy() + "," + location.getTime());
        startImmediateLocationUpload(context);
    }

    public void startImmediateLocationUpload(Context context) {
        enqueue(context, 0);
    }

    public void startDelayedLocationUpload(Context context) {
        enqueue(context, UPLOAD_DELAY_MINUTES);
    }

    private void enqueue(Context context, long delayMinutes) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LocationUploadWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniqueWork(WORK_LOCATION_UPLOAD, ExistingWorkPolicy.REPLACE, request);
    }
}
