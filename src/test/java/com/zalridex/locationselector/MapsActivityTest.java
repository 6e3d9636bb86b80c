package com.zalridex.locationselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The document pick-up screen's location pick, as it opens the map: a point inside the customer's
 * pincode is returned with its address, one outside it is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapsActivityTest.AddressBook.class)
public class MapsActivityTest {

    /** The device's geocoder, answering with the address the test puts here. */
    @Implements(Geocoder.class)
    public static class AddressBook {
        static final List<Address> addresses = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return new ArrayList<>(addresses);
        }

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            return new ArrayList<>(addresses);
        }
    }

    @Before
    public void runBackgroundWorkInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AddressBook.addresses.clear();
    }

    @Test
    public void aPointInThePincodeIsReturnedWithItsAddress() {
        AddressBook.addresses.add(address("560001"));
        MapsActivity activity = open();

        activity.findViewById(Ids.btn_bank_info_view_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("12 MG Road Bengaluru", result.getStringExtra("SELECTED_ADDRESS"));
        LatLng picked = result.getParcelableExtra("SELECTED_LOCATION");
        assertEquals(12.97, picked.latitude, 1e-9);
    }

    @Test
    public void aPointOutsideThePincodeOrWithoutAddressIsRefused() {
        AddressBook.addresses.add(address("110001"));
        MapsActivity activity = open();
        activity.findViewById(Ids.btn_bank_info_view_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(Strings.select_location_from_same_pincode),
                ShadowToast.getTextOfLatestToast());

        AddressBook.addresses.clear();
        ShadowToast.reset();
        activity.findViewById(Ids.btn_bank_info_view_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(Strings.unable_to_fetch_address),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPincodeAloneOpensTheMapAtThePincode() {
        Address inPincode = address("560001");
        inPincode.setLatitude(12.93);
        inPincode.setLongitude(77.62);
        AddressBook.addresses.add(inPincode);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MapsActivity.class)
                .putExtra("ARG_RESTRICT_RADIUS", true)
                .putExtra("ARG_PINCODE", "560001");
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(Ids.btn_bank_info_view_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        LatLng picked = shadowOf(activity).getResultIntent().getParcelableExtra("SELECTED_LOCATION");
        assertEquals(12.93, picked.latitude, 1e-9);
    }

    private static MapsActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MapsActivity.class)
                .putExtra("ARG_LATLONG", new LatLng(12.97, 77.59))
                .putExtra("ARG_RESTRICT_RADIUS", true)
                .putExtra("ARG_PINCODE", "560001");
        return Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
    }

    private static Address address(String postalCode) {
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "12 MG Road");
        address.setLocality("Bengaluru");
        address.setPostalCode(postalCode);
        return address;
    }
}
