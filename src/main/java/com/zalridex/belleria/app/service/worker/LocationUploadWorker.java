package com.zalridex.belleria.app.service.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zalridex.belleria.app.api.rest.legacy.LocationUploadRestService;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.LocationRequest;

import java.io.IOException;
import java.util.List;

import dagger.hilt.EntryPoints;
import retrofit2.Response;

/**
 * Uploads the noted locations and clears them once the backend has them; a failed upload is
 * tried again later.
 */
public class LocationUploadWorker extends Worker {

    public LocationUploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        MTPreferencesManager preferences = MTPreferencesManager.getInstance(getApplicationContext());
        List<LocationRequest> locations = preferences.getLocationObjectList();
        if (locations.isEmpty()) {
            return Result.success();
        }
        try {
            Response<?> response = EntryPoints.get(getApplicationContext(), AppDependencies.class)
                    .getRestClientLegacy().createService(LocationUploadRestService.class)
                    .uploadLocation(locations).execute();
            if (response.isSuccessful()) {
                preferences.clearVisitedLocation();
                return Result.success();
            }
            return Result.retry();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
