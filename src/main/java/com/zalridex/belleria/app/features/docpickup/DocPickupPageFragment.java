/*
 * Runs the document pickup page by swapping child screens and opening external pickers. At view
 * creation it shows the appointment detail screen if the shared view model says an appointment is
 * scheduled, and the scheduler screen otherwise. Action ids move the flow: asking for a location
 * opens place search or the map, a chosen place opens the map centred on it, and a map result
 * stores the location and returns to the scheduler. Pickers are started through the activity,
 * which forwards their results to onActivityResult here.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete;
import com.belleria.models.customerdata.DetailedAddress;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.locationselector.MapsActivity;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

import java.util.Arrays;
import java.util.List;

public class DocPickupPageFragment extends MTDefaultPageFragment {
    /**
     * Action ids handled by doAction's switch; each is matched by its exact string value.
     */
    public static final String ACTION_APPOINTMENT_DETAIL_SELECTED = "ACTION_APPOINTMENT_DETAIL_SELECTED ";
    public static final String ACTION_APPOINTMENT_SELECTED = "ACTION_APPOINTMENT_SELECTED";
    public static final String ACTION_PLACE_SELECTED = "ACTION_PLACE_SELECTED";
    public static final String ACTION_PLACE_LOCATION_SELECTED = "ACTION_PLACE_LOCATION_SELECTED";
    public static final String ACTION_RESET_LOCATION = "ACTION_RESET_LOCATION";

    /**
     * The same instance the activity uses, because onCreate scopes it to requireActivity().
     */
    private DocPickupSchedulerViewModel docPickupSchedulerViewModel;
    /**
     * Created in onCreateView only on the scheduler path; on the detail path both stay null.
     */
    private PlaceSearchItemFragment placeSearchItemFragment;
    private DocPickupSchedulerItemFragment docPickupSchedulerItemFragment;
    private AppointmentDetailFragment appointmentDetailFragment;


    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public void doCreate(DomainModel data, DomainCallback _callback) {

    }

    @Override
    public void doUpdate(DomainModel data, DomainCallback _callback) {

    }

    @Override
    public void doGet(DomainModel data, DomainCallback _callback) {

    }

    @Override
    public void doAction(String actionId, Object payload, Actionable.ActionCallback callback) {
        super.doAction(actionId, payload, callback);

        switch (actionId) {
            case ACTION_APPOINTMENT_SELECTED:
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.exact_location));
                // With place search enabled the user searches first; otherwise the map opens with
                // no starting point.
                if (ConfigurationManager.getInstance().getAppConfiguration().isPlaceSearchEnabled()) {
                    setItemFragment(placeSearchItemFragment);
                } else {
                    openMapActivity(null);
                }
                break;

            case ACTION_PLACE_SELECTED:
                // The payload must be a Places Place; its location becomes the map's starting
                // point.
                openMapActivity(((com.google.android.libraries.places.api.model.Place) payload).getLocation());
                break;

            case ACTION_PLACE_LOCATION_SELECTED:
                // The scheduler screen is restored only while this fragment is visible and
                // attached and the scheduler fragment exists, because the child fragment manager
                // needs an attached fragment.
                if (isVisible() && isAdded() && docPickupSchedulerItemFragment != null) {
                    ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.schedule_appointment));
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment_page_container, docPickupSchedulerItemFragment).commit();
                }
                break;

            case ACTION_RESET_LOCATION:
                // Reopens the map at the given point; the payload must be a LatLng or null.
                openMapActivity((LatLng) payload);
                break;

            case ACTION_APPOINTMENT_DETAIL_SELECTED:
                // A new detail fragment is created each time this action runs.
                appointmentDetailFragment = AppointmentDetailFragment.newInstance();
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.appointment_details));
                setItemFragment(appointmentDetailFragment);
                break;
        }
    }


    public static DocPickupPageFragment newInstance() {
        DocPickupPageFragment docPickupPageFragment = new DocPickupPageFragment();
        return docPickupPageFragment;
    }

    /**
     * Sends MapsActivity the starting point, a radius restriction flag and the saved address's
     * pincode, or an empty pincode when none is saved. It is started through the activity, which
     * passes the 0x22 result back to onActivityResult here.
     */
    private void openMapActivity(LatLng latLng) {
        DetailedAddress detailedAddress = docPickupSchedulerViewModel.getSavedAddress().getValue();
        String pinCode = "";
        if (detailedAddress != null) {
            pinCode = detailedAddress.getPincode().toString();
        }
        Intent intent = new Intent(getActivity(), MapsActivity.class);
        intent.putExtra("ARG_LATLONG", latLng);
        intent.putExtra("ARG_RESTRICT_RADIUS", true);
        intent.putExtra("ARG_PINCODE", pinCode);
        getActivity().startActivityForResult(intent, 0x22);
    }

    private void openPlaceSelectionActivity() {
        // Places must be initialised before the autocomplete intent is built. The chosen place
        // seeds the map.
        Places.initializeWithNewPlacesApiEnabled(getActivity(), getString(R.string.google_maps_key));
        // Started through the activity with request code 0x21; onActivityResult turns the chosen
        // place into a map launch.
        Intent intent = new BasicPlaceAutocomplete.IntentBuilder()
                .build(getActivity());
        getActivity().startActivityForResult(intent, 0x21);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity's parseIntent must already have filled the shared view model, because this
        // check picks the first screen.
        if (docPickupSchedulerViewModel.isAppointmentScheduled()) {
            doAction(DocPickupPageFragment.ACTION_APPOINTMENT_DETAIL_SELECTED, null, null);
        } else {
            docPickupSchedulerItemFragment = new DocPickupSchedulerItemFragment();
            placeSearchItemFragment = new PlaceSearchItemFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_page_container, docPickupSchedulerItemFragment).commit();
            ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.schedule_appointment));
        }
        // commit schedules the child transaction instead of running it at once, so the base view
        // and its container exist when it runs.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A place from autocomplete leads straight to the map centred on it; cancelled results are
        // ignored.
        if (requestCode == 0x21) {
            if (resultCode == Activity.RESULT_OK) {
                com.google.android.libraries.places.api.model.Place place = BasicPlaceAutocomplete.getPlaceFromIntent(data);
                openMapActivity(place.getLocation());
            }
        } else if (requestCode == 0x22) {
            if (resultCode == Activity.RESULT_OK) {
                // The map returns the point as SELECTED_LOCATION and its address text as
                // SELECTED_ADDRESS. Both go to the view model before the scheduler screen is shown
                // again.
                docPickupSchedulerViewModel.setLocation((LatLng) data.getParcelableExtra("SELECTED_LOCATION"), data.getStringExtra("SELECTED_ADDRESS"));
                doAction(ACTION_PLACE_LOCATION_SELECTED,null,null);
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        docPickupSchedulerViewModel =
                new ViewModelProvider(requireActivity()).get(DocPickupSchedulerViewModel.class);
    }

    /**
     * The scheduler screen is the root of the flow, so back there finishes the activity; on any
     * other screen the current item fragment handles back.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        if (getChildFragmentManager().findFragmentById(R.id.fragment_page_container) instanceof DocPickupSchedulerItemFragment) {
            requireActivity().finish();
        } else {
            getItemFragment().onBackPressed();
        }
    }
}
