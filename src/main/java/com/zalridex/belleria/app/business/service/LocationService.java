/*
 * Shared wrapper around the Play Services fused location provider. The constructor checks Play
 * Services and, if they are present, builds the request and starts connecting. onConnected then
 * requests updates, and each onLocationChanged replaces lastLocation. getCurrentAddress turns that
 * location into the app's Address by reverse geocoding; without a location it may try to reconnect
 * and returns null. retryCount caps repeated connect attempts.
 */
package com.zalridex.belleria.app.business.service;

import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.zalridex.common.framework.ui.view.MessageDialog;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.TextWrapper;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationService implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener {
	private static final String logTag = "r";

	private Context context;
	/**
	 * Null when Play Services was unavailable at construction; connect, disconnect and both update
	 * methods return early in that case.
	 */
	private GoogleApiClient apiClient;
	private LocationRequest locationRequest;

	/**
	 * Created by the first getInstance call; that caller's application context is kept for the
	 * life of the instance.
	 */
	private static LocationService instance;
	private int retryCount;
	/**
	 * Newest fix from onLocationChanged; null until the first update arrives.
	 */
	private Location lastLocation;

	private LocationService(Context context) {
		this.context = context;
		retryCount = 0;

		// Checked while context is still the caller's, so an activity passed in can receive the
		// dialog or be seen finishing; only afterwards is the application context kept.
		boolean playServicesAvailable = isPlayServicesAvailable();
		this.context = context.getApplicationContext();
		if (!playServicesAvailable) {
			return;
		}
		createLocationRequest();
		try {
			apiClient = new GoogleApiClient.Builder(this.context).
					addApi(LocationServices.API).
					addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this).
					addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this).build();
			apiClient.connect();
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

	}

	public static LocationService getInstance(Context context) {
		if (instance == null) {
			instance = new LocationService(context);
		}
		return instance;
	}

	/**
	 * Takes at most one geocoder result and fills a fresh Address. If there is no result or
	 * anything throws, the Address comes back with only the fields set so far.
	 */
	private Address reverseGeocode(Context context, double lat, double lng) {

		Address address = new Address();

		Geocoder gcd = new Geocoder(context, Locale.getDefault());
		try {
			List<android.location.Address> addresses = gcd.getFromLocation(lat, lng, 1);
			if (!addresses.isEmpty()) {
				android.location.Address addressObj = addresses.get(0);
				// The highest address line index plus one gives the line count, so the loop reads
				// every index from 0 to the highest.
				int lenAddrLines = addressObj.getMaxAddressLineIndex() + 1;
				int excludeAddrLines = 0;

				//trailing lines are left out of the joined address for 3 or 4 line addresses.
				if (lenAddrLines == 4) {
					excludeAddrLines = 2;
				} else if (lenAddrLines == 3) {
					excludeAddrLines = 1;
				}

				int includeAddrLines = lenAddrLines - excludeAddrLines;

				String[] addr = new String[lenAddrLines];
				for (int i = 0; i < lenAddrLines; i++) {
					String addressLine = addressObj.getAddressLine(i);
					if (i < includeAddrLines) {
						addr[i] = addressLine;
					}

					//the pincode may be found in any of the address lines.
					String pincode = extractPincode(addressLine);
					// Every line is scanned, so a code found in a later line overwrites one found
					// earlier.
					if (!TextUtils.isEmpty(pincode)) {
						address.setPincode(pincode);
					}
				}

				String joinedAddress = TextFormatUtils.joinWithSeparator(", ", false, false, false, addr);
				List<String> wrapped = TextWrapper.wrap(joinedAddress);

				// Address line 1 is set when wrapping yields a line; line 2 only when it yields at
				// least two lines.
				if (wrapped.size() >= 1) {
					address.setAddressLine1(wrapped.get(0));
				}
				if (wrapped.size() >= 2) {
					address.setAddressLine2(wrapped.get(1));
				}

				address.setCity(addressObj.getLocality());
				address.setState(addressObj.getAdminArea());
			}
		} catch (Exception e) {
			Log.e(logTag, "Address parsing from Location failed");
		}
		return address;
	}

	/**
	 * Returns the first space-separated token of exactly six digits, or null. For example
	 * "Bengaluru 560001" gives "560001", while "560001," does not match because of the comma.
	 */
	private String extractPincode(String addressLine) {
		//get pin-code from the address line
		String pincode = null;
		Pattern p = Pattern.compile("[0-9]{6}");
		String[] split = addressLine.split(" ");
		for (String s : split) {
			Matcher m = p.matcher(s);
			if (m.matches()) {
				pincode = s;
				break;
			}
		}
		return pincode;
	}

	/**
	 * Returns true only for ConnectionResult.SUCCESS. Otherwise it shows the unavailable message,
	 * unless the context is an activity that is finishing.
	 */
	private boolean isPlayServicesAvailable() {

		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
			return true;
		}

		//handle the case where LocationService is requested from non activity
		if (context instanceof AppCompatActivity) {
			AppCompatActivity activity = (AppCompatActivity) context;

			//return if activity is getting destroyed.
			if (activity.isFinishing()) {
				return false;
			}
		}

		MessageDialog.showMessage(context, context.getString(R.string.play_services_unavailable));
		return false;
	}

	private void resetRetryCount() {
		this.retryCount = 0;
	}

	/**
	 * Gives up once retryCount reaches 2 and resets it to 0 so a later call can try again;
	 * otherwise it counts the attempt and reconnects.
	 */
	private void retryConnect() {
		if (retryCount >= 2) {
			Log.e(logTag, "GoogleAPIClient connect retries exhausted");
			resetRetryCount();
			return;
		}
		retryCount++;

		reconnect();
	}

	private void reconnect() {
		Log.i(logTag, "Retry GoogleAPIClient connect");
		connect();
	}

	public Location getLastLocation() {
		return lastLocation;
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnected(Bundle bundle) {
		Log.i(logTag, "onConnected");
		startLocationUpdates();
	}

	protected void createLocationRequest() {
		locationRequest = new LocationRequest();
		// Asks for updates every 10 seconds, and no more often than every 5 seconds, at high
		// accuracy.
		locationRequest.setInterval(10 * 1000);
		locationRequest.setFastestInterval(5 * 1000);
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	/**
	 * Confirming opens the system location settings through the given context; no intent flags are
	 * added, so an activity context is expected.
	 */
	public void promptEnableGps(final Context context) {
		String title = "Location Manager";
		String msg = "GPS not enabled. Would you like to enable GPS and try again?";
		String ok = "OK";
		String cancel = "Cancel";
		MessageDialog.showCustom(context, title, msg, ok, cancel, false,
				new MessageDialog.ConfirmListener() {
					@Override
					public void onConfirm() {
						context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
		});
	}


	public void connect() {
		if (apiClient == null) {
			return;
		}
		apiClient.connect();
	}

	public void disconnect() {
		if (apiClient == null) {
			return;
		}
		apiClient.disconnect();
	}

	/**
	 * When the client is not connected, both this method and retryConnect count an attempt. For
	 * example, from 0 the count goes to 1 here and to 2 in retryConnect before reconnecting. A
	 * second unconnected call takes it to 3, and retryConnect then resets it to 0 without
	 * reconnecting.
	 */
	public void startLocationUpdates() {
		if (apiClient == null) {
			return;
		}
		if (!apiClient.isConnected()) {
			Log.e(logTag, "Could not start Location updates");

			if (retryCount > 2) {
				Log.e(logTag, "GoogleAPIClient connect retries exhausted");
				return;
			}
			retryCount++;
			retryConnect();
			return;
		}
		// Updates are delivered to onLocationChanged of this instance.
		LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
	}

	public void stopLocationUpdates() {
		if (apiClient == null) {
			return;
		}
		if (!apiClient.isConnected()) {
			Log.e(logTag, "Could not stopLocation updates. GoogleApiClient is not connected yet.");
			return;
		}
		LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
	}

	/**
	 * With no fix yet, it restarts the retry count and tries to reconnect, but only if GPS is on,
	 * then returns null; callers have to ask again later.
	 */
	public Address getCurrentAddress() {
		if (lastLocation == null) {
			//try re-initialization
			if (isGpsEnabled()) {
				resetRetryCount();
				retryConnect();
			}
			return null;
		}
		return reverseGeocode(context, lastLocation.getLatitude(), lastLocation.getLongitude());
	}

	@SuppressWarnings("ResourceType")
	public boolean isGpsEnabled() {
		// Only the GPS provider is checked, so network-only location counts as disabled.
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.e(logTag, "Location Services connection failed");
	}

	@Override
	public void onLocationChanged(Location location) {
		// Only the newest fix is kept; earlier ones are discarded.
		lastLocation = location;
	}

}
