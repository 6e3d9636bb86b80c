/*
 * Keeps one process-wide fused location client that connects to Google Play services, receives
 * location fixes and turns the latest fix into an app Address by reverse geocoding. The first
 * getInstance call builds the client and starts connecting. onConnected then calls
 * startLocationUpdates. Each fix arriving in onLocationChanged becomes mCurrentLocation and is
 * written to both the local repository and preferences. getCurrentAddress reads that shared fix,
 * and one retry counter is shared by getCurrentAddress, retryConnect and startLocationUpdates.
 */
package com.zalridex.belleria.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.repository.local.LocalRepository;
import com.zalridex.common.framework.ui.view.AppAlertDialog;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.AddressUtils;
import com.zalridex.belleria.app.utils.StringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import dagger.hilt.EntryPoints;
import permissions.dispatcher.PermissionUtils;

public class FusedLocationManager implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final int CONNECTION_RETRY_MAX_ATTEMPTS = 2;
    /**
     * Intervals are in milliseconds: updates are requested every 10 s but may arrive as often as
     * every 5 s.
     */
    private static final long FASTEST_INTERVAL = 5000;
    private static final long INTERVAL = 10000;
    private static final String TAG = FusedLocationManager.class.getSimpleName();
    /**
     * Built by the first getInstance call with that call's context; contexts passed later are
     * ignored.
     */
    private static FusedLocationManager sInstance;
    private int mConnectionRetryAttempts = 0;
    /**
     * Latest fix from onLocationChanged; null until the first update arrives.
     */
    private Location mCurrentLocation;
    /**
     * Stays null when Play services is unavailable at construction, which makes connect,
     * disconnect and both update methods return without doing anything.
     */
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    private FusedLocationManager(Context context) {
        if (!isGooglePlayServicesAvailable(context)) {
            return;
        }
        // The request is built before connecting because onConnected passes it to
        // requestLocationUpdates.
        createLocationRequest();
        try {
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            mGoogleApiClient.connect();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Splits only on single spaces and returns the first token of exactly six digits, or null.
     * "Pune 411001" gives "411001", but "411001," does not match because of the comma.
     */
    private String findPinCode(String text) {
        Pattern pattern = Pattern.compile("[0-9]{6}");
        for (String item : text.split(" ")) {
            if (pattern.matcher(item).matches()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Every exception, including a geocoder failure, returns the Address filled so far, so callers
     * get a possibly empty object rather than null.
     */
    private Address getAddressFromLocation(Context context, double latitude, double longitude) {
        Address addr = new Address();
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<android.location.Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
            if (fromLocation.isEmpty()) {
                return addr;
            }
            android.location.Address address = fromLocation.get(0);
            // The highest line index plus one: the number of address lines.
            int maxAddressLineIndex = address.getMaxAddressLineIndex() + 1;
            // Number of leading address lines kept for the street address
            int i;
            // With 4 lines only the first 2 are kept, with 3 lines also 2, and with any other
            // count all of them. Lines left out here are still scanned for a pin code below.
            if (maxAddressLineIndex != 4) {
                if (maxAddressLineIndex == 3) {
                    i = maxAddressLineIndex - 1;
                } else {
                    i = maxAddressLineIndex;
                }
            } else {
                i = maxAddressLineIndex - 2;
            }
            String[] addressLines = new String[maxAddressLineIndex];
            String str;
            // Every line is read and scanned for a pin code, kept or not, and a later match
            // overwrites an earlier one.
            for (int index = 0; index < maxAddressLineIndex; index++) {
                str = address.getAddressLine(index);
                if (index < i) {
                    addressLines[index] = str;
                }
                str = findPinCode(str);
                if (!TextUtils.isEmpty(str)) {
                    addr.setPincode(str);
                }
            }
            List<String> splitAddressIntoMultipleParts = AddressUtils.splitAddressIntoMultipleParts(StringUtils.getConcatenatedString(", ", false, false, false, addressLines));
            if (splitAddressIntoMultipleParts.size() >= 1) {
                addr.setAddressLine1(splitAddressIntoMultipleParts.get(0));
            }
            if (splitAddressIntoMultipleParts.size() >= 2) {
                addr.setAddressLine2(splitAddressIntoMultipleParts.get(1));
            }
            addr.setCity(address.getLocality());
            addr.setState(address.getAdminArea());
            return addr;
        } catch (Exception e) {
            return addr;
        }
    }

    private static AppDependencies getAppDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    public static FusedLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FusedLocationManager(context);
        }
        return sInstance;
    }

    private static LocalRepository getLocalRepo(Context context) {
        return getAppDependencies(context).getLocalRepo();
    }

    private boolean isGooglePlayServicesAvailable(Context context) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            return true;
        }
        boolean finishing = true;
        // Reporting is skipped only when the context is an activity that is already finishing. Any
        // other context, including the application, is reported.
        if (!(context instanceof AppCompatActivity) || !((AppCompatActivity) context).isFinishing()) {
            finishing = false;
        }
        if (!finishing) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(TAG + " isGooglePlayServicesAvailable : Google Play services not available"));
        }
        return false;
    }

    private void resetRetryCounter() {
        this.mConnectionRetryAttempts = 0;
    }

    private void retry() {
        connect();
    }

    /**
     * Allows two reconnect attempts. When the counter is already 2 or more, it resets the counter
     * to 0 and returns without connecting, so the next caller starts a fresh round.
     */
    private void retryConnect() {
        if (this.mConnectionRetryAttempts >= 2) {
            resetRetryCounter();
            return;
        }
        this.mConnectionRetryAttempts++;
        retry();
    }

    /**
     * The entry is "latitude,longitude,accuracy,timestamp", where the timestamp is the time of
     * saving, not the fix time. A null location saves nothing.
     */
    private void saveLocation(Context context, Location location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float accuracy = location.getAccuracy();
            long currentTimeMillis = System.currentTimeMillis();
            String locationEntry = latitude + "," + longitude + "," + accuracy + "," + currentTimeMillis;
            getLocalRepo(context).saveUserLocation(locationEntry);
            MTPreferencesManager.getInstance(context).setLastKnownLocation(locationEntry);
        }
    }

    /**
     * Only the GPS provider counts, so a device with only network location on returns false.
     */
    public boolean checkGPSEnabled(Context context, boolean showDialog) {
        if (isGPSEnabled(context)) {
            return true;
        }
        if (showDialog) {
            launchGPSSettingsDialog(context);
        }
        return false;
    }

    public void connect() {
        if (mGoogleApiClient == null) {
            return;
        }
        mGoogleApiClient.connect();
    }

    /**
     * Public, so the request can be replaced. A new request only affects update requests made
     * after it.
     */
    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    public void disconnect() {
        if (mGoogleApiClient == null) {
            return;
        }
        mGoogleApiClient.disconnect();
    }

    /**
     * Returns null while no fix has arrived. In that case, if GPS is on, it resets the shared
     * counter and makes one reconnect attempt so updates can begin.
     */
    public Address getCurrentAddress(Context context) {
        Location location = mCurrentLocation;
        if (location == null) {
            if (isGPSEnabled(context)) {
                resetRetryCounter();
                retryConnect();
            }
            return null;
        }
        return getAddressFromLocation(context, location.getLatitude(), mCurrentLocation.getLongitude());
    }

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    /**
     * Returns the entry saved earlier in preferences straight away. The fresh last location is
     * fetched asynchronously and saved only when it arrives, so the returned value comes from an
     * earlier save.
     */
    @SuppressLint("MissingPermission")
    public String getLastKnownLocation(final Context context) {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MTApplication.getInstance());

        // Without coarse permission nothing is fetched, and only the stored value is returned.
        if (PermissionUtils.hasSelfPermissions(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    saveLocation(context, location);
                }
            });
        }

        return MTPreferencesManager.getInstance(context).getLastKnownLocation();
    }

    public boolean isGPSEnabled(Context context) {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void launchGPSSettingsDialog(final Context context) {
        AppAlertDialog.display(context, "Location Manager", "GPS not enabled. Would you like to enable GPS and try again?", "OK", "Cancel", false, new AppAlertDialog.AppAlertDialogListener() {
            @Override
            public void onDialogConfirmed() {
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The application context is used for the permission check, so it does not depend on any
        // activity.
        startLocationUpdates(MTApplication.getInstance());
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        saveLocation(MTApplication.getInstance(), location);
    }

    /**
     * Returns silently without a client or coarse permission. When not connected, each call adds 1
     * to the counter and retryConnect adds another. Starting from 0, the first call ends at 2 and
     * connects. The next call raises it to 3, and retryConnect resets it to 0 without connecting.
     */
    public void startLocationUpdates(Context context) {
        if (mGoogleApiClient == null) {
            return;
        }
        if (!PermissionUtils.hasSelfPermissions(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            return;
        }
        if (!mGoogleApiClient.isConnected()) {
            if (mConnectionRetryAttempts > CONNECTION_RETRY_MAX_ATTEMPTS) {
                return;
            }
            mConnectionRetryAttempts++;
            retryConnect();
            return;
        }
        // Fixes then arrive in onLocationChanged at the request's intervals and priority.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    public void stopLocationUpdates() {
        if (mGoogleApiClient == null) {
            return;
        }
        if (!mGoogleApiClient.isConnected()) {
            return;
        }
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }
}
