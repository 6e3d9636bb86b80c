/*
 * Keeps one process-wide fused location client with a configurable priority and update intervals,
 * and records each fix as a visited location in preferences. The first getInstance call fixes
 * these settings and starts connecting. onConnected requests updates, and onConnectionFailed
 * reconnects a limited number of times. onLocationChanged caches the fix, appends it to
 * preferences and forwards it to one optional listener. getLastKnownLocation refreshes the cached
 * fix synchronously when connected.
 */
package com.zalridex.belleria.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.ui.view.AppAlertDialog;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

import permissions.dispatcher.PermissionUtils;

public class GeoLocationManager implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Defaults are in milliseconds: an update every 5 minutes, but no more often than once a
     * minute.
     */
    private static final long DEFAULT_FAST_UPDATE_INTERVAL = 60000;
    private static final int DEFAULT_PRIORITY = 102;
    private static final long DEFAULT_UPDATE_INTERVAL = 300000;
    private static final int MAX_RETRY = 3;
    private static final long MINUTE = 60000;
    private static final String TAG = GeoLocationManager.class.getSimpleName();
    private static GeoLocationManager sInstance;
    private Context mContext;
    private Location mCurrentLocation;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private OnLocationChangeListener mOnLocationChangeListener;
    /**
     * Counts reconnects after connection failures. It is never reset, so at most three reconnects
     * happen over the instance's lifetime.
     */
    private int mRetryCount;
    private boolean mUiMode;

    public interface OnLocationChangeListener {
        void onLocationChanged(Location location);
    }

    private GeoLocationManager(Context context, int priority, long interval, long fastestInterval) {
        // Only the application context is kept and used for every later call.
        mContext = context.getApplicationContext();
        mRetryCount = 0;
        mUiMode = false;
        // The request is built even without Play services. In that case the client stays null and
        // the connection and update methods do nothing.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(priority);
        mLocationRequest.setInterval(interval);
        mLocationRequest.setFastestInterval(fastestInterval);
        if (!isGooglePlayServicesAvailable()) {
            return;
        }
        try {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            connect();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static GeoLocationManager getInstance(Context context) {
        return getInstance(context, DEFAULT_PRIORITY);
    }

    private boolean isGooglePlayServicesAvailable() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == 0) {
            return true;
        }
        boolean finishing = true;
        if (!(mContext instanceof AppCompatActivity) || !((AppCompatActivity) mContext).isFinishing()) {
            finishing = false;
        }
        if (!finishing && mUiMode) {
            AppAlertDialog.display(mContext, mContext.getString(R.string.play_services_unavailable));
        }
        return false;
    }

    /**
     * The entry is "latitude,longitude,accuracy,saveTimeMillis". A null fix is not recorded.
     */
    private void saveLocation(Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float accuracy = location.getAccuracy();
            long currentTimeMillis = System.currentTimeMillis();
            String locationEntry = latitude + "," + longitude + "," + accuracy + "," + currentTimeMillis;
            MTPreferencesManager.getInstance(mContext).addToVisitedLocation(locationEntry);
        }
    }

    public void connect() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    public void disconnect() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    @SuppressLint("MissingPermission")
    public Location getLastKnownLocation() {
        // The cache is replaced only when connected with coarse permission, and the fused API can
        // return null here, which then overwrites it. Otherwise the last fix seen is returned
        // unchanged.
        if (!(mGoogleApiClient == null || !mGoogleApiClient.isConnected() || !PermissionUtils.hasSelfPermissions(mContext, "android.permission.ACCESS_COARSE_LOCATION"))) {
            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }
        return mCurrentLocation;
    }

    public OnLocationChangeListener getOnLocationChangeListener() {
        return mOnLocationChangeListener;
    }

    public boolean isConnected() {
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public boolean isUiMode() {
        return mUiMode;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested on every successful connection, including reconnects made by
        // onConnectionFailed.
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (mRetryCount < 3) {
            mRetryCount++;
            connect();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        saveLocation(location);
        // Only one listener is held: setting another replaces it, and setting null stops
        // forwarding.
        if (mOnLocationChangeListener != null) {
            mOnLocationChangeListener.onLocationChanged(location);
        }
    }

    public void setOnLocationChangeListener(OnLocationChangeListener onLocationChangeListener) {
        mOnLocationChangeListener = onLocationChangeListener;
    }

    public void setUiMode(boolean uiMode) {
        mUiMode = uiMode;
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Skipped silently without a connected client or coarse permission. onConnected calls it
        // again once a connection succeeds.
        if (!(mGoogleApiClient == null || !mGoogleApiClient.isConnected() || !PermissionUtils.hasSelfPermissions(mContext, "android.permission.ACCESS_COARSE_LOCATION"))) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    public void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    /**
     * Uses a one-minute fastest interval. The priority and intervals apply only if this call
     * creates the instance.
     */
    public static GeoLocationManager getInstance(Context context, int priority) {
        return getInstance(context, priority, DEFAULT_UPDATE_INTERVAL, 60000);
    }

    /**
     * The first call wins: later calls return the existing instance with its original context,
     * priority and intervals.
     */
    public static GeoLocationManager getInstance(Context context, int priority, long interval, long fastestInterval) {
        if (sInstance == null) {
            sInstance = new GeoLocationManager(context, priority, interval, fastestInterval);
        }
        return sInstance;
    }
}
