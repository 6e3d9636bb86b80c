package com.zalridex.locationselector;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An activity that lets the user pick a location on a Google map and returns it together with its address.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {
    /**
     * Log tag for this activity.
     */
    private static final String TAG = "MapsActivity";
    private GoogleMap map;
    /**
     * Latest camera target. It is set from the launch extras, then by the forward lookup, and
     * updated by onCameraIdle() and onCameraMove(). The proceed button reads it when clicked.
     */
    private LatLng location;
    private TextView locationNameText;
    private Button proceedButton;
    /**
     * Stays null when the ARG_PINCODE extra is absent. In that case no reverse-lookup result can
     * match it.
     */
    private String pincode;
    /**
     * Drives the proceed button label. Only onCameraIdle() resets it, and only an accepted reverse lookup
     * sets it.
     */
    private boolean hasSelectedAddress;
    /**
     * Defaults to false. When this is true, a result is returned only if the postal code matches.
     */
    private boolean restrictRadius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById or findFragmentById call below, or those
        // lookups find nothing.
        setContentView(Layouts.activity_maps);

        // Runs before the null check on location below, which depends on what the extras supplied.
        parseArguments();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(Ids.map);
        locationNameText = findViewById(Ids.location_name_txt);
        proceedButton = findViewById(Ids.btn_bank_info_view_proceed);
        // onMapReady arrives later, so map stays null until then. Code that reads map before it is
        // ready has to check for null.
        mapFragment.getMapAsync(this);

        // location is null if ARG_LATLONG was present but held null, or if no coordinates were
        // given at all.
        if (location == null) {
            // Looks up the pincode and centres the camera on the first match.
            new ForwardGeocodeTask().execute(pincode);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart, so each restart replaces the listener. The click reads location
        // at click time, not when the listener is set.
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startReverseGeocoding(location);
            }
        });
    }

    private void parseArguments() {
        Intent intent = getIntent();
        restrictRadius = intent.getBooleanExtra("ARG_RESTRICT_RADIUS", false);
        // ARG_LATLONG takes precedence over the separate ARG_LATITUDE and ARG_LONGITUDE extras.
        if (intent.hasExtra("ARG_LATLONG")) {
            location = intent.getParcelableExtra("ARG_LATLONG");
        } else if (intent.hasExtra("ARG_LATITUDE") || intent.hasExtra("ARG_LONGITUDE")) {
            // A missing one of the two coordinate extras defaults to 0.0. With neither, location
            // stays null and the pincode is looked up.
            double latitude = intent.getDoubleExtra("ARG_LATITUDE", 0);
            double longitude = intent.getDoubleExtra("ARG_LONGITUDE", 0);
            location = new LatLng(latitude, longitude);
        }

        if (intent.hasExtra("ARG_PINCODE")) {
            pincode = intent.getStringExtra("ARG_PINCODE");
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // map is assigned before the calls below because the camera listeners dereference it.
        this.map = map;

        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveListener(this);

        map.setMinZoomPreference(14.7f);

        // If location is still null, the camera is moved later by ForwardGeocodeTask once the
        // pincode lookup succeeds.
        if (location != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(location));
        }
    }

    @Override
    public void onCameraIdle() {
        // Any previously matched address is dropped, so the button reverts to the set-location
        // label until a new lookup matches.
        map.clear();
        hasSelectedAddress = false;
        location = map.getCameraPosition().target;
        updateButtonText();
    }

    @Override
    public void onCameraMove() {
        // Updates location but leaves hasSelectedAddress and the button label unchanged.
        map.clear();
        location = map.getCameraPosition().target;
    }

    /**
     * The lookup uses the location passed in at click time. The result later returns that same
     * location.
     */
    private void startReverseGeocoding(LatLng location) {
        new ReverseGeocodeTask().execute(location);
    }

    private void returnResult(LatLng location, String address) {
        // Reuses the launching intent, so the original ARG_ extras travel back with the result
        // beside SELECTED_LOCATION and SELECTED_ADDRESS.
        Intent intent = getIntent();
        intent.putExtra("SELECTED_LOCATION", location);
        intent.putExtra("SELECTED_ADDRESS", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showToast(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void updateButtonText() {
        if (hasSelectedAddress) {
            proceedButton.setText(Strings.confirm_location);
        } else {
            proceedButton.setText(Strings.action_set_location);
        }
    }

    /**
     * Looks up one address for a point off the UI thread. On a pincode match it shows the address
     * and finishes with it as the result.
     */
    private class ReverseGeocodeTask extends AsyncTask<LatLng, String, List<Address>> {
        private Geocoder geocoder;
        private List<Address> addresses;
        private LatLng queriedLocation;

        public ReverseGeocodeTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts as an empty list, so a thrown lookup makes doInBackground return an empty
            // list rather than null.
            addresses = new ArrayList<>();
            // Built on the UI thread before the background work starts. It uses the application
            // context rather than the activity.
            geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        }

        @Override
        protected List<Address> doInBackground(LatLng... latLngs) {
            queriedLocation = latLngs[0];
            try {
                // find 1 address
                addresses = geocoder.getFromLocation(latLngs[0].latitude, latLngs[0].longitude, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return addresses;
        }

        @Override
        protected void onPostExecute(List<Address> addresses) {
            super.onPostExecute(addresses);
            // A null or empty result clears the label and shows the failure toast.
            if (addresses == null || addresses.size() == 0) {
                locationNameText.setText("");
                showToast(Strings.unable_to_fetch_address);
                return;
            }
            try {
                String firstLine = this.addresses.get(0).getAddressLine(0);
                String secondLine = this.addresses.get(0).getLocality();
                String postalCode = this.addresses.get(0).getPostalCode();
                // Matching is case-insensitive, e.g. "560001" equals "560001". When restricted, a null
                // pincode never matches, and a null postal code throws into the catch below.
                if (!restrictRadius || postalCode.equalsIgnoreCase(pincode)) {
                    hasSelectedAddress = true;
                    locationNameText.setText(firstLine + " " + secondLine);
                    // Ends the activity with RESULT_OK. The address text is the first address line
                    // plus the locality, separated by one space.
                    returnResult(queriedLocation, locationNameText.getText().toString());
                } else {
                    showToast(Strings.select_location_from_same_pincode);
                }
            } catch (Exception e) {
                locationNameText.setText("");
                showToast(Strings.unable_to_fetch_address);
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the pincode into coordinates so the map can open near that area.
     */
    private class ForwardGeocodeTask extends AsyncTask<String, String, List<Address>> {
        private Geocoder geocoder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        }

        @Override
        protected List<Address> doInBackground(String... strings) {
            try {
                // find 1 address
                return geocoder.getFromLocationName(strings[0], 1);
            } catch (Exception e) {
                // Any failure, including a null pincode, yields null. onPostExecute then leaves
                // location and the camera untouched.
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<Address> addresses) {
            super.onPostExecute(addresses);
            if (addresses != null && !addresses.isEmpty()) {
                Address firstAddress = addresses.get(0);
                location = new LatLng(firstAddress.getLatitude(), firstAddress.getLongitude());
                // If the map is not ready yet, onMapReady later moves the camera to the location
                // set just above.
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLng(location));
                }
            }
        }
    }
}
