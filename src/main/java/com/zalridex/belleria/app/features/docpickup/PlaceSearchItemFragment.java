/*
 * Lets the user search for places by text and pick one, reporting the choice to the host through
 * getActionable. A search, started by the keyboard search action or the search button, posts
 * searchRunnable to the handler; the runnable initialises the Places SDK if needed, starts a new
 * session token and requests autocomplete predictions. Predictions are stored in
 * mAutocompletePredictions and shared by reference with PlacesListAdapter. A row click indexes
 * that list and fetches the place's details, which are sent as ACTION_PLACE_SELECTED. A query must
 * have succeeded before a click can reach onPlaceSuccess, which relies on the placesClient that
 * queryPlaces sets.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;

import java.util.Arrays;
import java.util.List;

public class PlaceSearchItemFragment extends PageItemFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private PlacesListAdapter mAdapter;
    private EditText mSearchEditxt;
    private ImageView mBtnSearch;
    private RecyclerView mRecyclerView;

    /**
     * Predictions returned by the last search.
     */
    private List<AutocompletePrediction> mAutocompletePredictions;
    /**
     * Session token passed with autocomplete requests.
     */
    private AutocompleteSessionToken token;

    /**
     * Places client used to query Google Maps APIs.
     */
    private PlacesClient placesClient;
    /**
     * Created in onCreateView on the calling thread's looper. Searches are posted through it
     * rather than run inside the input callbacks.
     */
    private Handler handler;

    public PlaceSearchItemFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_places_serach, container, false);
        mSearchEditxt = view.findViewById(R.id.autocomplete_search_box);
        mBtnSearch = view.findViewById(R.id.search_button);
        mRecyclerView = view.findViewById(R.id.places_list_recycler_view);
        handler = new Handler();
        return view;
    }

    private void initializePlaces() {

        // Places initialisation needs getString, which requires an attached fragment; it runs at most
        // once per process, skipped while hidden or after state is saved.
        if (!Places.isInitialized() && isAdded() && isVisible() && !isStateSaved()) {
            Places.initializeWithNewPlacesApiEnabled(MTApplication.getInstance().getApplicationContext(),
                    getString(R.string.google_maps_key));
        }
        // A fresh token is made on every call, so each search and each selection begins a new
        // autocomplete session.
        this.token = AutocompleteSessionToken.newInstance();
    }

    private void onPlaceSuccess(final AutocompletePrediction prediction) {
        initializePlaces();

        // Only these three fields are requested, so only the ID, display name and location are
        // filled on the returned Place.
        List<Place.Field> fields = Arrays.asList(
                Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION);

        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.builder(prediction.getPlaceId(), fields)
                .build();

        placesClient.fetchPlace(request).addOnSuccessListener(new OnSuccessListener<FetchPlaceResponse>() {
            @Override
            public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
                Place place = fetchPlaceResponse.getPlace();
                // Runs in the task's success callback, so the host is told only after the details
                // arrive; nothing is sent if the fetch fails.
                getActionable().doAction("ACTION_PLACE_SELECTED", place, null);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });

    }

    private void queryPlaces(String query) {
        // Does nothing while the fragment is not added, since getActivity() would then have no
        // host to create a client from.
        if (isAdded()) {
            // A new client is created for each query and kept in placesClient, which
            // onPlaceSuccess later reuses for the detail fetch.
            placesClient = Places.createClient(getActivity());
            // The session token from initializePlaces ties this request to the current session,
            // and setCountries limits predictions to that one country code.
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token)
                    .setCountries("IN")
                    .setQuery(query)
                    .build();

            Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);

            task.addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
                @Override
                public void onSuccess(FindAutocompletePredictionsResponse response) {
                    // The adapter receives the same list reference, so row positions match indexes
                    // into mAutocompletePredictions in onItemClick. notifyDataSetChanged redraws
                    // every row because the whole list is replaced.
                    mAutocompletePredictions = response.getAutocompletePredictions();
                    mAdapter.setmAutocompletePrediction(mAutocompletePredictions);
                    mAdapter.notifyDataSetChanged();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                }
            });
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with a null list, which the adapter reports as zero rows until the first search
        // succeeds.
        mAdapter = new PlacesListAdapter(getActivity(), null, this);
        mRecyclerView.setAdapter(mAdapter);

        this.mSearchEditxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; other actions return false, so
                // the view keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Posted rather than run directly, so the query starts on a later loop turn
                    // after this callback returns, while the keyboard is hidden right away.
                    handler.post(searchRunnable);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mSearchEditxt.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.post(searchRunnable);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mSearchEditxt.getWindowToken(), 0);
            }
        });
    }

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the text at run time, so it uses what the box holds when the posted task
            // executes, not when it was posted.
            initializePlaces();
            queryPlaces(mSearchEditxt.getText().toString());
        }
    };

    @Override
    public void onItemClick(View view, int position) {
        // Skips positions outside the current list, for example a click reported for row 5 after a
        // new search returned only 3 predictions.
        if (mAutocompletePredictions != null && position < mAutocompletePredictions.size()) {
            onPlaceSuccess(mAutocompletePredictions.get(position));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not navigate directly. It tells the host with no place attached, leaving the
        // host to decide what to show.
        getActionable().doAction("ACTION_PLACE_LOCATION_SELECTED", null, null);
    }

    @Override
    public void bindDataToView(DomainModel domainModel) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }
}
