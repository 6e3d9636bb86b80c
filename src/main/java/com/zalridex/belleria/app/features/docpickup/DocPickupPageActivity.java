/*
 * Hosts the document pickup flow. It copies launch options from the intent into
 * DocPickupSchedulerViewModel, installs DocPickupPageFragment as the page and reacts to the view
 * model's UI states and effects. The view model is scoped to this activity, so the page fragment
 * gets the same instance through requireActivity(). Map screens opened here or by the fragment
 * report back with request code 0x22, and place autocomplete reports back with 0x21. Both results
 * come to this activity first and are forwarded to the page fragment.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.StringDef;
import androidx.lifecycle.ViewModelProvider;

import com.belleria.models.customerdata.DetailedAddress;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.locationselector.MapsActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DocPickupPageActivity extends Hilt_DocPickupPageActivity {

    /**
     * The two address type labels this flow passes around as plain strings.
     */
    @StringDef
    public @interface AddressType {
        String RESIDENCE_ADDRESS = "Residence address";
        String OFFICE_ADDRESS = "Work address";
    }

    /**
     * Intent extra keys read by parseIntent; callers supply them through createIntent(Context,
     * Bundle).
     */
    public static final String IS_APPOINTMENT_SCHEDULED = "is_appointment_scheduled";
    public static final String PREFILL_LOCATION_ADDRESS_TYPE = "PREFILL_LOCATION_ADDRESS";
    public static final String ADDRESS_TYPE_SELECTABLE = "ADDRESS_TYPE_SELECTABLE";
    public static final String FROM_OKYC_FLOW = "FROM_OKYC_FLOW";

    private DocPickupSchedulerViewModel docPickupSchedulerViewModel;
    private DocPickupPageFragment docPickupPageFragment;

    /**
     * Both observers follow this activity's lifecycle. Each UI state below maps to one navigation
     * step, and any other state is ignored.
     */
    private void initObservers() {
        docPickupSchedulerViewModel.getUiStateLiveData().observe(this, uiState -> {

             if (uiState.getDocPickupSchedulerUiState() instanceof DocPickupSchedulerContract.DocPickupSchedulerUiState.NavigateToMapActivity) {

                // The saved address's pincode is sent to the map, or an empty string if no address
                // is saved. toString() is called on getPincode(), so a saved address needs a
                // pincode.
                DetailedAddress detailedAddress = docPickupSchedulerViewModel.getSavedAddress().getValue();
                 String pinCode = "";
                 if (detailedAddress != null) {
                     pinCode = detailedAddress.getPincode().toString();
                 }
                 Intent intent = new Intent(DocPickupPageActivity.this, MapsActivity.class);
                 intent.putExtra("ARG_LATLONG", docPickupSchedulerViewModel.getSelectedLocation());
                 intent.putExtra("ARG_RESTRICT_RADIUS", true);
                 intent.putExtra("ARG_PINCODE", pinCode);
                 // Request code 0x22 is matched in onActivityResult, which hands the result to the
                 // page fragment to store the chosen location.
                 startActivityForResult(intent, 0x22);

                return;
            } else if (uiState.getDocPickupSchedulerUiState() instanceof DocPickupSchedulerContract.DocPickupSchedulerUiState.SectionComplete) {
                // Section completion and incompletion are reported to the base activity through
                // doAction with string ids.
                doAction("ACTION_SECTION_COMPLETE", null, null);
                return;
            } else if (uiState.getDocPickupSchedulerUiState() instanceof DocPickupSchedulerContract.DocPickupSchedulerUiState.NavigateToLocationSelection) {

                // Location choice is delegated to the page fragment, which opens place search or
                // the map depending on configuration.
                docPickupPageFragment.doAction(DocPickupPageFragment.ACTION_APPOINTMENT_SELECTED, null, null);
                return;
            } else if (uiState.getDocPickupSchedulerUiState() instanceof DocPickupSchedulerContract.DocPickupSchedulerUiState.SectionIncomplete) {
                doAction("ACTION_SECTION_INCOMPLETE", null, null);
                return;
            }
        });

        docPickupSchedulerViewModel.getEffectLiveData().observe(this, effect -> {
            if (effect instanceof DocPickupSchedulerContract.Effect.ShowToast) {
                Toast.makeText(DocPickupPageActivity.this, ((DocPickupSchedulerContract.Effect.ShowToast) effect).getToastMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies the launch options into the view model; with no extras at all the view model keeps
     * its own defaults. Missing booleans default to false, except address type selectable, which
     * defaults to true.
     */
    private void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isAppointmentScheduled = bundle.getBoolean(IS_APPOINTMENT_SCHEDULED, false);
            boolean isFromOkycFlow = bundle.getBoolean(FROM_OKYC_FLOW, false);
            String preFilledLocationAddressString = bundle.getString(PREFILL_LOCATION_ADDRESS_TYPE);
            boolean isAddressTypeSelectable = bundle.getBoolean(ADDRESS_TYPE_SELECTABLE, true);

            docPickupSchedulerViewModel.setAppointmentScheduled(isAppointmentScheduled);
            docPickupSchedulerViewModel.setFromOKYCFlow(isFromOkycFlow);
            docPickupSchedulerViewModel.setSelectedAddress(preFilledLocationAddressString);
            docPickupSchedulerViewModel.setAddressTypeSelectable(isAddressTypeSelectable);

            // The selected documents JSON is read only for the OKYC flow, checked through the view
            // model right after the flag is set above.
            if(docPickupSchedulerViewModel.isFromOKYCFlow()) {

                String documentData = bundle.getString("SELECTED_DOCUMENT_JSON");

                docPickupSchedulerViewModel.setSelectedDocsList(documentData);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this activity, so DocPickupPageFragment shares this instance.
        docPickupSchedulerViewModel = new ViewModelProvider(this).get(DocPickupSchedulerViewModel.class);

        initObservers();
        // The view model is filled before the page fragment is set, because the fragment's
        // onCreateView reads isAppointmentScheduled to pick its first screen.
        parseIntent();
        docPickupPageFragment = DocPickupPageFragment.newInstance();
        setPageFragment(docPickupPageFragment);
    }

    @Override
    public void doAction(String actionId, Object payload, Actionable.ActionCallback callback) {
        super.doAction(actionId, payload, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the autocomplete (0x21) and map (0x22) results go to the page fragment; it starts
        // those screens through this activity, so their results arrive here first.
        if (requestCode == 0x22 || requestCode == 0x21)
            docPickupPageFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is handed to the page fragment, which either finishes or lets its current item handle
     * it; the page fragment must be a DocPickupPageFragment.
     */
    @Override
    public void onBackPressed() {
        ((DocPickupPageFragment) getPageFragment()).onBackPressed();
    }

    /**
     * A launch without extras, so parseIntent leaves all view model defaults in place.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DocPickupPageActivity.class);
    }

    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DocPickupPageActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
}
