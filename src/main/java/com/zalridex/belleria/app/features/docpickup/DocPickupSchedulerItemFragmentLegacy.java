/*
 * Lets the user pick an address type, a date and a time slot for a document pickup appointment,
 * then books it through AppointmentService. bindDataToView settles the address type (from the
 * fulfillment model, the view model or the address spinner), builds detailedAddress and fetches
 * slots; prepareAppointmentData groups them by date into mDateSlotTreeMap, which feeds the date
 * spinner and then the time spinner. Booking takes one of two paths: with no map location from
 * setLocation, postAppointment sends the view model's saved address; with one, postData sends the
 * typed address lines plus the locked pincode, city and state. The FROM_OKYC_FLOW argument
 * switches in a document list taken from the arguments, asks for "DELAYED" slots and attaches the
 * documents to the booking. Outcomes go to the host through getActionable().doAction.
 */
package com.zalridex.belleria.app.features.docpickup;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belleria.models.customerprofile.Address;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.AppointmentService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.docpickup.model.AppointmentDetailsModel;
import com.zalridex.belleria.app.features.qual.model.DetailedAddress;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.model.Appointment;
import com.zalridex.belleria.app.model.FulfillmentModel;
import com.belleria.models.customerdata.GeoLocation;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.SpinnerAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

@Deprecated
public class DocPickupSchedulerItemFragmentLegacy extends Hilt_DocPickupSchedulerItemFragmentLegacy {


    /**
     * Available slots keyed by formatted date string. LinkedHashMap keeps insertion order, which
     * prepareAppointmentData makes chronological; whether it is empty decides in bindDataToView
     * between fetching slots again and only re-rendering them.
     */
    private LinkedHashMap<String, List<Appointment.TimeSlot>> mDateSlotTreeMap = new LinkedHashMap<>();

    /**
     * Map-picked address text and its coordinates, both set only by setLocation. A non-null
     * mSelectedLocation makes the proceed button validate the typed address lines and call
     * postData instead of postAppointment.
     */
    private String mSelectedAddress;

    private LatLng mSelectedLocation;


    private DocPickupSchedulerViewModel docPickupSchedulerViewModel;

    private Spinner mSpinnerAddress;

    private Spinner mSpinnerDate;

    private Spinner mSpinnerTime;


    private ProgressDialog mProgressDialog;

    /**
     * Date spinner entries: a placeholder at index 0, then the map keys, so a date spinner
     * position indexes this list directly.
     */
    private List<String> mScheduleDateList;

    /**
     * Slots of the date currently shown, with no placeholder, so time spinner position p maps to
     * index p - 1.
     */
    private List<Appointment.TimeSlot> mTimeSlotList;

    /**
     * Chosen date key; null or empty counts as no date and blocks booking in the path without a
     * map location.
     */
    private String mScheduleDate;

    /**
     * Set in onCreateView from the FROM_OKYC_FLOW argument; it changes the button text, the slot
     * query type, where the document list comes from and which action follows a booking.
     */
    private boolean fromOkycFlow = false;
    /**
     * Built from the view model's saved address; getAppointment reads its city, so it must be set
     * before that call.
     */
    private DetailedAddress detailedAddress;


    /**
     * Timeslot to be scheduled
     */
    private Appointment.TimeSlot mScheduledTimeSlot;

    private View mLocationSelectionView;
    private TextView mPinCodeLockedTxt;
    private TextView mCityLockedTxt;
    private TextView mStateLockedTxt;
    private TextView mMapSelectedAddress;
    private TextView mResetLocationLink;

    private FormFieldLayout mPrimaryAddressForm;
    private FormFieldLayout mSecondaryAddressForm;
    private TextView mSecondaryAdressHint;
    private TextView mPrimaryAddressHint;
    private TextView mAddressType;
    private EditText mPrimaryAddress;
    private EditText mSecondaryAddress;

    private LinearLayout mDocumentListContainer;
    private List<String> mAddressList;

    /**
     * Filled only in the OKYC flow, from SELECTED_DOCUMENT_JSON plus an appended PAN card entry;
     * sent with the booking.
     */
    private List<AppointmentDetailsModel.DocumentInfoModel> mSelectedDocumentList;
    private View mDocumentListView;

    private ScrollView mScrollView;

    /**
     * Spinner positions, placeholder included, kept so renderScheduleDateSpinner and
     * renderScheduleTimeSlotSpinner can restore the choice after rebuilding their adapters.
     */
    private int mSelectedDatePosition;
    private int mSelectedTimeSlotPosition;
    private Button mBtnProceed;


    @Override
    public String getScreenId() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doc_pickup_schedule, container, false);
        // Scoped to this fragment by ViewModelProvider(this); it holds the address type and saved
        // address read in bindDataToView and postAppointment.
        docPickupSchedulerViewModel = new ViewModelProvider(this).get(DocPickupSchedulerViewModel.class);
        mSpinnerAddress = (Spinner) view.findViewById(R.id.spinner_address_type);
        mScrollView = (ScrollView) view.findViewById(R.id.doc_pickup_scrollview);
        mSpinnerDate = (Spinner) view.findViewById(R.id.spinner_schedule_date);
        mSpinnerTime = (Spinner) view.findViewById(R.id.spinner_schedule_time);
        mLocationSelectionView = view.findViewById(R.id.location_selected_view);
        mPinCodeLockedTxt = (TextView) view.findViewById(R.id.pincode_locked);
        mCityLockedTxt = (TextView) view.findViewById(R.id.city_locked);
        mStateLockedTxt = (TextView) view.findViewById(R.id.state_locked);
        mMapSelectedAddress = (TextView) view.findViewById(R.id.selected_address_locked);
        mResetLocationLink = (TextView) view.findViewById(R.id.reset_location);

        mPrimaryAddressForm = (FormFieldLayout) view.findViewById(R.id.form_field_primary_address);
        mSecondaryAddressForm = (FormFieldLayout) view.findViewById(R.id.form_field_secondary_address);
        mSecondaryAdressHint = (TextView) view.findViewById(R.id.secondary_address_hint);
        mPrimaryAddressHint = (TextView) view.findViewById(R.id.primary_address_hint);
        mAddressType = (TextView) view.findViewById(R.id.selected_address_type);
        mPrimaryAddress = (EditText) view.findViewById(R.id.edt_address_primary);
        mSecondaryAddress = (EditText) view.findViewById(R.id.edt_address_secondary);
        mDocumentListContainer = (LinearLayout) view.findViewById(R.id.document_list_container);
        mDocumentListView = view.findViewById(R.id.documents_needed_view);
        mBtnProceed = (Button) view.findViewById(R.id.btn_doc_pickup_schedule);
        // One dialog serves the slot fetch and both booking calls; the booking methods change its
        // message before showing it.
        mProgressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.loading_available_slots);
        Bundle args = getArguments();
        // Arguments are parsed only when the flag is true; otherwise mSelectedDocumentList stays
        // null and documents come from the appointment response.
        if ((args != null) && (args.getBoolean("FROM_OKYC_FLOW", false))) {
            fromOkycFlow = true;
            String selectedDocumentString = args.getString("SELECTED_DOCUMENT_JSON", "");
            Gson gson = new Gson();
            // The anonymous TypeToken carries the generic list type, so Gson builds
            // DocumentInfoModel objects rather than plain maps.
            mSelectedDocumentList = gson.fromJson(selectedDocumentString,
                    new TypeToken<ArrayList<AppointmentDetailsModel.DocumentInfoModel>>() {
                    }.getType());
            // PAN card is always collected as ID proof
            DocumentModel panCardDocument = DocumentModel.createDocumentById("pan_card");
            // Added after parsing, so the PAN entry is last in the list; its document type is the
            // id of the "pan_card" DocumentModel.
            AppointmentDetailsModel.DocumentInfoModel panCardInfo = new AppointmentDetailsModel.DocumentInfoModel();
            panCardInfo.setDocumentType(panCardDocument.getId());
            panCardInfo.setPurpose("ID_PROOF");
            mSelectedDocumentList.add(panCardInfo);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the base class refresh once the views found in onCreateView exist; setLocation
        // relies on this call when it runs before the fragment is added.
        notifyDataChanged();
    }

    @Override
    public void bindDataToView(DomainModel dataModel){
        // In the OKYC flow the proceed button reads as booking even before a map address is
        // chosen.
        if (fromOkycFlow){
            mBtnProceed.setText(R.string.schedule_appointment);
        }
        // mSelectedAddress is set through setLocation. This branch reads detailedAddress only
        // once that field has been built.
        if(null != mSelectedAddress){
            mLocationSelectionView.setVisibility(View.VISIBLE);
            mBtnProceed.setText(R.string.schedule_appointment);
            mMapSelectedAddress.setText(mSelectedAddress);
            if (null != detailedAddress) {
                mPinCodeLockedTxt.setText(detailedAddress.getPincode());
                mCityLockedTxt.setText(detailedAddress.getCity());
                mStateLockedTxt.setText(detailedAddress.getState());
            }
        }
        // With no map address, a non-empty allowed location from the fulfillment model presets the
        // address type, which hides the address spinner below; getAllowedLocation must not return
        // null here.
        if (null == mSelectedAddress) {
            FulfillmentModel fulfillmentModel = MTApplication.getInstance().getPreferences().getFulfillmentModel();
            if (null != fulfillmentModel){
                if (!fulfillmentModel.getAllowedLocation().isEmpty()){
                    docPickupSchedulerViewModel.setAddressType(fulfillmentModel.getAllowedLocation());
                }
            }
        }
        // A known type replaces the spinner with a label and rebuilds detailedAddress from the
        // saved address, whose LiveData value must be non-null at this point.
        String addressType = docPickupSchedulerViewModel.getAddressType();
        if(null != addressType) {
            mAddressType.setVisibility(View.VISIBLE);
            mSpinnerAddress.setVisibility(View.GONE);
            mAddressType.setText(addressType);
            Address address =
                    docPickupSchedulerViewModel.getSavedAddress().getValue().convertToAddress();
            detailedAddress = new DetailedAddress(address.getAddressLine1(),
                    address.getAddressLine2(), address.getCity(), address.getState(),
                    new GeoLocation(address.getGeoLocation().getLatitude(), address.getGeoLocation().getLongitude()),
                    address.getPincode());
            // For a map address this overwrites the pincode, city and state written above with
            // those of the freshly built saved address.
            if (null != mSelectedAddress) {
                mPinCodeLockedTxt.setText(detailedAddress.getPincode());
                mCityLockedTxt.setText(detailedAddress.getCity());
                mStateLockedTxt.setText(detailedAddress.getState());
            }

            // An empty map means no slots have been loaded yet or the response had none, so they
            // are fetched; otherwise the cached map is re-rendered, keeping the earlier date
            // choice.
            if (mDateSlotTreeMap.isEmpty()) {
                getAppointment();
            } else {
                renderScheduleDateSpinner();
            }
            toggleAddressText(addressType);
        } else {
            // No preset type: the spinner gets a placeholder at position 0 followed by the two
            // address types, and the listener below ignores position 0.
            mAddressList = new ArrayList<>();
            mAddressList.add(getString(R.string.select_address));
            mAddressList.addAll(Arrays.asList("Residence address", "Work address"));
            SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), mAddressList,
                    false);
            mSpinnerAddress.setAdapter(adapter);
        }

        mSpinnerAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a type stores it, rebuilds detailedAddress from the saved address
                // (assigned to the field through the outer reference, since the local shadows it)
                // and fetches slots for its city.
                if(position != 0){
                    docPickupSchedulerViewModel.setAddressType(mAddressList.get(position));
                    Address address =
                            docPickupSchedulerViewModel.getSavedAddress().getValue().convertToAddress();
                    DetailedAddress detailedAddress = new DetailedAddress(address.getAddressLine1(),
                            address.getAddressLine2(), address.getCity(), address.getState(),
                            new GeoLocation(address.getGeoLocation().getLatitude(), address.getGeoLocation().getLongitude()),
                            address.getPincode());
                    DocPickupSchedulerItemFragmentLegacy.this.detailedAddress = detailedAddress;
                    getAppointment();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mSpinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check stops a position from an older, longer list from indexing past
                // the end; position 0 is the placeholder and is ignored.
                if ((null != mScheduleDateList) && (position < mScheduleDateList.size())) {
                    if (position != 0) {
                        mScheduleDate = mScheduleDateList.get(position);
                        mSelectedDatePosition = position;
                        renderScheduleTimeSlotSpinner(mScheduleDate);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (null != mTimeSlotList) {
                    if (position != 0) {
                        // The time list has no placeholder, hence the shift: spinner position 2
                        // picks mTimeSlotList.get(1), and position 0 leaves mScheduledTimeSlot as
                        // it was.
                        if (position - 1 < mTimeSlotList.size()) {
                            mScheduledTimeSlot = mTimeSlotList.get(position - 1);
                            mSelectedTimeSlotPosition = position;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerDate.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the date spinner warns when no dates are loaded and resets the time
                // spinner to its placeholder. Returning false lets the spinner still handle the
                // touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mSpinnerDate.getAdapter() == null) {
                        Toast.makeText(getActivity(), R.string.please_select_address_type,
                                Toast.LENGTH_SHORT).show();
                    }
                    if (mSpinnerTime.getAdapter() != null) {
                        mSpinnerTime.setSelection(0);
                        mSelectedTimeSlotPosition = 0;
                    }
                }
                return false;
            }
        });

        mSpinnerTime.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mSpinnerTime.getAdapter() == null) {
                        Toast.makeText(getActivity(), R.string.please_select_address_type,
                                Toast.LENGTH_SHORT).show();
                    }else {
                        // A count of 1 means only the placeholder is present, that is no date has
                        // been chosen, so the user is told to pick a date and the drop-down is
                        // asked to close.
                        if(mSpinnerTime.getAdapter().getCount() == 1){
                            Toast.makeText(getActivity(), R.string.error_select_date_for_appointment,
                                    Toast.LENGTH_SHORT).show();
                            hideSpinnerDropDown(mSpinnerTime);
                        }
                    }
                }
                return false;
            }
        });

        mBtnProceed.setOnClickListener(v -> {
            // Without a map location, a date and a slot must both be chosen before
            // postAppointment; with one, only the two typed address lines are checked before
            // postData.
            if(null == mSelectedLocation) {
                if (null == mScheduleDate || mScheduleDate.isEmpty()) {
                    Toast.makeText(getActivity(), R.string.error_select_date_for_appointment,
                            Toast.LENGTH_SHORT).show();
                } else if (mScheduledTimeSlot == null) {
                    Toast.makeText(getActivity(), R.string.error_select_time_slot, Toast.LENGTH_SHORT).show();
                } else {
                    postAppointment();
                }
            } else {
                if (validateAddress().hasErrors()){
                    // validateAddress is called a second time here to obtain the errors that are
                    // bound into the fragment's views.
                    ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), validateAddress());
                    // The Handler takes the calling thread's looper, so the scroll runs on a later
                    // pass of the main message loop, after bindErrors has returned.
                    Handler handler = new Handler();
                    //Scroll down the view after adding error message
                    handler.post(() -> mScrollView.fullScroll(ScrollView.FOCUS_DOWN));
                } else {
                    postData();
                }
            }
        });

        // The host receives the current map location with the reset action.
        mResetLocationLink.setOnClickListener(v ->
                getActionable().doAction("ACTION_RESET_LOCATION", mSelectedLocation, null));
    }

    /**
     * Shows the dialog and asks for "DOCUMENT_PICKUP" slots for the partner bank and
     * detailedAddress's city; detailedAddress must be non-null.
     */
    private void getAppointment(){
        mProgressDialog.show();
        String city = detailedAddress.getCity();
        // Regular bookings ask for slots from tomorrow; the OKYC flow asks for the "DELAYED" type
        // instead.
        String appointmentType = "FROM_TOMORROW";
        if(fromOkycFlow){
            appointmentType = "DELAYED";
        }

        AppointmentService appointmentService = new AppointmentService(getActivity());

        appointmentService.getDocPickupAppointment(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel dataModel) {
                // The response can arrive after the fragment is detached or hidden. Returning
                // early, after closing the progress dialog, avoids touching its views or activity.
                if (!DocPickupSchedulerItemFragmentLegacy.this.isAdded() || !isVisible()) {
                    mProgressDialog.dismiss();
                    return;
                }
                // The slot service's success model is cast straight to AppointmentDetailsModel.
                AppointmentDetailsModel appointmentDetails = (AppointmentDetailsModel)dataModel;
                mProgressDialog.dismiss();
                parseAppointmentData(appointmentDetails);
            }

            @Override
            public void onFailure(DomainErrors domainErrors) {
                if (!DocPickupSchedulerItemFragmentLegacy.this.isAdded() || !isVisible()) {
                    mProgressDialog.dismiss();
                    return;
                }

                mProgressDialog.dismiss();
                // fetch_appointment_failure is passed as the default message for getErrorMessage.
                String message = WebServiceResponse.getErrorMessage(getActivity(), domainErrors, R.string.fetch_appointment_failure);
                ViewUtils.showInfoToast(getActivity(), message);
                // A failed slot fetch reports the section as incomplete to the host, in addition
                // to the toast.
                getActionable().doAction("ACTION_SECTION_INCOMPLETE", null, null);
            }
        }, "DOCUMENT_PICKUP" ,
                MTApplication.getInstance().getPartnerBank().toString(),
                city, appointmentType);
    }


    /**
     * Reads the bundled raw get_appointment JSON into an AppointmentDetailsModel in the shape of a
     * live response.
     */
    private AppointmentDetailsModel getMockAppointmentList() {
        return AppUtils.
                parseFile(getActivity(), R.raw.get_appointment, AppointmentDetailsModel.class);
    }


    /**
     * A null response is ignored. Otherwise the map is rebuilt and the date spinner rendered
     * before the document list is shown, so both reflect the same response.
     */
    private void parseAppointmentData(AppointmentDetailsModel appointmentDetails) {
        if (appointmentDetails != null) {
            prepareAppointmentData(appointmentDetails.getAvailableTimeSlots());
            renderScheduleDateSpinner();

            if(fromOkycFlow){
                // Work on a copy so that removing items leaves mSelectedDocumentList untouched
                List<AppointmentDetailsModel.DocumentInfoModel> selectedDocumentList = new ArrayList<>();
                selectedDocumentList.addAll(mSelectedDocumentList);

                //remove SELFIE_UPLOAD Doc from list
                Iterator<AppointmentDetailsModel.DocumentInfoModel> it = selectedDocumentList.iterator();
                while (it.hasNext()) {
                    AppointmentDetailsModel.DocumentInfoModel model = it.next();
                    if("SELFIE_UPLOAD".equals(model.getPurpose())){
                        it.remove();
                    }
                }
                showDocs(selectedDocumentList);
            }else {
                // Outside the OKYC flow the documents to show come from the appointment response
                // itself.
                List<AppointmentDetailsModel.DocumentInfoModel> documentList =
                        appointmentDetails.getDocuments();
                showDocs(documentList);
            }
        }
    }

    /**
     * Calls Spinner's non-public onDetachedFromWindow by reflection; in the platform that method
     * dismisses a showing popup. Any failure, such as the method not being found, is printed and
     * leaves the drop-down as it is.
     */
    public static void hideSpinnerDropDown(Spinner spinner) {
        try {
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postAppointment() {
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.show();

        Address savedAddress =
                docPickupSchedulerViewModel.getSavedAddress().getValue().convertToAddress();
            // A pincode that does not parse as an integer, such as "56A", leaves pinCode null and
            // the address is sent without one.
            Integer pinCode = null;
            try {
                pinCode = Integer.valueOf(savedAddress.getPincode());
            } catch (Exception e) {
                //Ignore parsing exceptions
            }
            // This path sends the view model's saved address, not the text typed into the address
            // fields.
            com.zalridex.belleria.app.features.qual.model.Address pickupAddress= new com.zalridex.belleria.app.features.qual.model.Address(
                    savedAddress.getAddressLine1(),
                    savedAddress.getAddressLine2(),
                    savedAddress.getCity(),
                    savedAddress.getState(),
                    new GeoLocation(savedAddress.getGeoLocation().getLatitude(), savedAddress.getGeoLocation().getLongitude()),
                    pinCode);

        AppointmentDetailsModel appointmentDetailsModel = new AppointmentDetailsModel();
        appointmentDetailsModel.setSelectedTimeSlot(mScheduledTimeSlot);
        appointmentDetailsModel.setPickupAddress(pickupAddress);
        appointmentDetailsModel.setPurpose("DOCUMENT_PICKUP");
        appointmentDetailsModel.setAddressType(docPickupSchedulerViewModel.getAddressType());
        // Documents go with the booking only in the OKYC flow; otherwise the request carries none.
        if ((null != mSelectedDocumentList) && (fromOkycFlow)){
            appointmentDetailsModel.setDocuments(mSelectedDocumentList);
        }

        AppointmentService appointmentService = new AppointmentService(getActivity());
        appointmentService.postDocPickupAppointment(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel dataModel) {
                // Success closes the section in the OKYC flow and otherwise reports the selected
                // appointment, so the host decides what follows.
                mProgressDialog.dismiss();
                if (fromOkycFlow){
                    getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
                } else {
                    getActionable().doAction("ACTION_APPOINTMENT_SELECTED", null, null);
                }
            }

            @Override
            public void onFailure(DomainErrors domainErrors) {
                // On failure the fragment stays in place with its choices intact, so the user can
                // press proceed again.
                mProgressDialog.dismiss();
                String message = WebServiceResponse.getErrorMessage(getActivity(), domainErrors, R.string.fetch_appointment_failure);
                ViewUtils.showInfoToast(getActivity(), message);
            }
        }, appointmentDetailsModel);
    }

    /**
     * Books using the map location plus typed address lines; only reached when mSelectedLocation
     * is non-null.
     */
    private void postData() {
        mProgressDialog.setMessage(getString(R.string.schedule_appointment_done));
        mProgressDialog.show();

        GeoLocation geoLocation = new GeoLocation(mSelectedLocation.latitude, mSelectedLocation.longitude);
        com.zalridex.belleria.app.features.qual.model.Address pickupAddress = new com.zalridex.belleria.app.features.qual.model.Address();
        pickupAddress.setAddressLine1(mPrimaryAddress.getText().toString());
        pickupAddress.setAddressLine2(mSecondaryAddress.getText().toString());
        // City, pincode and state are read back from the locked text views, i.e. whatever
        // bindDataToView last put there; the pincode stays a string here.
        pickupAddress.setCity(mCityLockedTxt.getText().toString());
        pickupAddress.setPincode(mPinCodeLockedTxt.getText().toString());
        pickupAddress.setState(mStateLockedTxt.getText().toString());
        pickupAddress.setGeoLocation(geoLocation);

        AppointmentDetailsModel appointmentDetailsModel = new AppointmentDetailsModel();
        appointmentDetailsModel.setPickupAddress(pickupAddress);
        appointmentDetailsModel.setAddressType(docPickupSchedulerViewModel.getAddressType());
        // The click handler checks neither date nor slot on this path, so this is whatever the
        // time spinner last set, possibly null.
        appointmentDetailsModel.setSelectedTimeSlot(mScheduledTimeSlot);
        appointmentDetailsModel.setPurpose("DOCUMENT_PICKUP");
        if ((null != mSelectedDocumentList) && (fromOkycFlow)){
            appointmentDetailsModel.setDocuments(mSelectedDocumentList);
        }

        AppointmentService appointmentService = new AppointmentService(getActivity());
        appointmentService.postDocPickupAppointment(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel dataModel) {
                // When the fragment is no longer added or visible, both callbacks return at once
                // without dismissing the dialog or notifying the host.
                if (!DocPickupSchedulerItemFragmentLegacy.this.isAdded() || !isVisible()) {
                    return;
                }
                mProgressDialog.dismiss();
                ViewUtils.showInfoToast(getActivity(), R.string.appointment_booked);
                // A confirmed booking shows a toast and then closes the section for the host.
                getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
            }

            @Override
            public void onFailure(DomainErrors domainErrors) {
                if (!DocPickupSchedulerItemFragmentLegacy.this.isAdded() || !isVisible()) {
                    return;
                }
                mProgressDialog.dismiss();
                String message = WebServiceResponse.getErrorMessage(getActivity(), domainErrors, R.string.fetch_appointment_failure);
                ViewUtils.showInfoToast(getActivity(), message);
            }
        }, appointmentDetailsModel);
    }


    /**
     * Rebuilds mDateSlotTreeMap from scratch. For slots starting day2 10:00, day1 09:00 and day1
     * 14:00, sorting gives 09:00, 14:00, 10:00 and the map becomes {day1: [09:00, 14:00], day2:
     * [10:00]}.
     */
    private void prepareAppointmentData(ArrayList<Appointment.TimeSlot> appointmentList) {

        mDateSlotTreeMap.clear();
        // Sorts the caller's list in place, by the natural order of getStart.
        Collections.sort(appointmentList, new Comparator<Appointment.TimeSlot>() {
            @Override
            public int compare(Appointment.TimeSlot o1, Appointment.TimeSlot o2) {
                return o1.getStart().compareTo(o2.getStart());
            }
        });
        for (Appointment.TimeSlot appointment : appointmentList) {
            List<Appointment.TimeSlot> timeSlotList;
            String date = DateUtils.getNetBankingFormattedDate(appointment.getStart());
            if (mDateSlotTreeMap.containsKey(date)) {
                timeSlotList = mDateSlotTreeMap.get(date);
                timeSlotList.add(appointment);

            } else {
                timeSlotList = new ArrayList<>();
                timeSlotList.add(appointment);

            }
            // Putting an existing key again keeps its original place in a LinkedHashMap, so date
            // order stays that of each date's earliest slot.
            mDateSlotTreeMap.put(date, timeSlotList);
        }
    }

    private void renderScheduleDateSpinner() {
        // Key order follows the sorted map, and the placeholder at index 0 makes spinner positions
        // match list indexes.
        mScheduleDateList = new ArrayList<>(mDateSlotTreeMap.keySet());
        mScheduleDateList.add(0, getString(R.string.title_dropdown_select_date));
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(),
                mScheduleDateList,
                true);
        mSpinnerDate.setAdapter(adapter);
        // A previously chosen date missing from fresh data is dropped together with its time slot
        // position.
        if (null != mScheduleDate && !mDateSlotTreeMap.containsKey(mScheduleDate)) {
            mScheduleDate = null;
            mSelectedTimeSlotPosition = 0;
        }
        if(null != mScheduleDate){
            renderScheduleTimeSlotSpinner(mScheduleDate);
            // The date selection is restored after setAdapter so the new adapter does not leave
            // the spinner on the placeholder.
            mSpinnerDate.setSelection(mSelectedDatePosition);
        }else {
            // With no date, the time spinner holds only its placeholder, which the time spinner's
            // touch listener detects by its count of 1.
            renderScheduleTimeSlotSpinner("");
        }
    }

    /**
     * A non-empty date must be a key of mDateSlotTreeMap. Rendering a date clears
     * mScheduledTimeSlot, so a slot has to be picked again after each date change.
     */
    private void renderScheduleTimeSlotSpinner(String date) {
        List<String> timeSlotSpinnerList = new ArrayList<>();
        if (!date.isEmpty()) {
            mScheduledTimeSlot = null;
            mTimeSlotList = mDateSlotTreeMap.get(date);
            for (Appointment.TimeSlot timeSlot : mTimeSlotList) {
                String timeSlotStr = DateUtils.getScheduledTimeSlot(timeSlot.getStart(), timeSlot.getEnd());
                timeSlotSpinnerList.add(timeSlotStr);
            }
        }
        timeSlotSpinnerList.add(0, getString(R.string.title_dropdown_select_time));
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(),
                timeSlotSpinnerList, false);
        mSpinnerTime.setAdapter(adapter);
        // Restores the last time slot position, counted with the placeholder, onto the rebuilt
        // adapter.
        if(mSelectedTimeSlotPosition >= 0){
            mSpinnerTime.setSelection(mSelectedTimeSlotPosition);
        }
    }

    /**
     * Lists the documents the user must have ready in mDocumentListContainer; a null list returns
     * without showing the section.
     */
    private void showDocs(List<AppointmentDetailsModel.DocumentInfoModel> docList) {
        if (docList == null) {
            return;
        }
        int numberOfDocumentRequired = 0;
        // Duplicates are removed before numbering so each document is listed once.
        docList = AppointmentDetailsModel.DocumentInfoModel.removeDuplicates(docList);
        mDocumentListContainer.removeAllViews();
        for(int i = 0 ; i < docList.size() ; i++){
            DocumentModel documentModel = DocumentModel.createDocumentById(docList.get(i).getDocumentType());
            // Entries whose type has no DocumentModel are skipped without using a number: types
            // known, unknown, known are shown as "1." and "2.".
            if(null != documentModel){
                numberOfDocumentRequired = numberOfDocumentRequired + 1;
                StringBuilder displayText = new StringBuilder();
                displayText.append(numberOfDocumentRequired).append(". ");
                // Any id containing "selfie" gets the fixed selfie string instead of the model's
                // title.
                if(documentModel.getId().contains("selfie")){
                    displayText.append(getString(R.string.selfie));
                } else {
                    displayText.append(documentModel.getTitle());
                }
                displayText.append(getString(R.string.documents_suffix));

                TextView documentNeededTextView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the 8 is a raw pixel top margin, while the 16 text
                // size below is in sp.
                layoutParams.setMargins(0, 8, 0, 0);
                documentNeededTextView.setLayoutParams(layoutParams);
                documentNeededTextView.setText(displayText);
                documentNeededTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                documentNeededTextView.setTextColor(getResources().getColor(R.color.text_color_default));
                mDocumentListContainer.addView(documentNeededTextView);
            }
        }
        // The section becomes visible even when no entry was added.
        mDocumentListView.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the address labels and hints to their work address texts
     * when the work address is selected.
     **/
    private void toggleAddressText(String addressType) {
        // Only the work address changes the labels and hints; no branch sets them back to the
        // residence texts.
        if ("Work address".equals(addressType)) {
            mPrimaryAddressForm.setLabelText(R.string.detailed_work_address_primary_title);
            mSecondaryAddressForm.setLabelText(R.string.detailed_work_address_secondary_title);
            mPrimaryAddressHint.setText(R.string.primary_work_address_hint);
            mSecondaryAdressHint.setText(R.string.secondary_work_address_hint);

        }
    }

    @Override
    @Nullable
    public DomainModel getDataFromView() {
        return null;
    }

    /**
     * Both typed address lines are required; each empty one adds a violation under its own key
     * with the same error message key.
     */
    private ValidationErrors validateAddress() {
        ValidationErrors validationErrors = super.getValidationErrors();
        if (StringUtils.isEmpty(mPrimaryAddress.getText())) {
            validationErrors.addViolation("PRIMARY_ADDRESS", "error_empty_detailed_address");
        }

        if (StringUtils.isEmpty(mSecondaryAddress.getText())){
            validationErrors.addViolation("STREET_ADDRESS", "error_empty_detailed_address");
        }

        return validationErrors;
    }

    /**
     * Stores the map-picked location and its address text; when not yet added, they wait for the
     * notifyDataChanged call in onViewCreated.
     */
    public void setLocation(LatLng location, String address) {
        this.mSelectedAddress = address;
        this.mSelectedLocation = location;
        if (isAdded()) {
            notifyDataChanged();
        }
    }

}
