/*
 * Edit form for one address of a profile: the residence address (type 0) or the work address (type
 * 1), chosen by an argument that onCreate() reads before any view exists. onCreateView() builds
 * the widgets and the city list, and onViewCreated() then sets titles and defaults for the type.
 * bindModel()/fillForm() copy a profile into the fields, and buildModel() reads the fields back
 * into a new profile. A residence address can come from GPS, from the stored Aadhaar card, or be
 * typed by hand. A work address opens a bottom-sheet picker on resume, whose choice comes back
 * through onResult(). The proceed button validates the loaded address, requires the chosen city to
 * be in the same region as the customer's current city, and only then submits; the city spinner's
 * tag carries the chosen city between these steps.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.ValueHolder;
import com.zalridex.common.framework.ui.adapter.KeyValueItemSelectedListener;
import com.zalridex.common.framework.ui.adapter.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.business.model.ApplicationModel;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.validation.AddressValidator;
import com.zalridex.belleria.app.business.model.validation.ApplicationModelValidator;
import com.zalridex.belleria.app.business.service.LocationService;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.AddressSelectionSheet;
import com.zalridex.belleria.app.common.ui.callback.ResultListener;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.MinLengthWatcher;
import com.zalridex.belleria.app.common.util.NetworkUtils;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.TextWrapper;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.util.ViewErrorBinder;
import com.zalridex.belleria.app.common.validation.ValidationError;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResultListener so the address selection sheet opened by openAddressPicker() can hand
 * its choice back through onResult().
 */
public class AddressEditFragment extends ProfileFormFragment implements ResultListener {

    /**
     * Bundle key for the address type that newInstance() stores and onCreate() reads.
     */
    public static final String ARG_ADDRESS_TYPE = "ARG_ADDRESS_TYPE";
    /**
     * City keys shown in the spinner after its leading default entry, so spinner position = list
     * index + 1. onCreateView() replaces the list object for the work and fallback cases, so
     * onResult() looks cities up in whichever list was built last.
     */
    List<String> cityNames = new ArrayList<>();
    private EditText addressLine1Field;
    private EditText addressLine2Field;
    private Spinner citySpinner;
    private TextView stateView;
    private EditText pincodeField;
    /**
     * 0 = residence, 1 = work; any other value matches no case, so lock key, subtitle,
     * trackEditScreen() and buildModel() return null for it.
     */
    private int addressType;
    private TextView errorView;
    private TextView titleView;
    private FormButton proceedButton;
    private RadioGroup sourceRadioGroup;
    private LinearLayout addressListLayout;
    /**
     * Address list passed to the picker and replaced by the list it returns; it is null before the
     * first result.
     */
    private ArrayList<Address> addresses;
    private TextView headerView;
    /**
     * Picker row to preselect; -1 until the picker has returned a choice.
     */
    private int selectedIndex = -1;
    /**
     * Label of the extra last spinner entry; read in onCreate() because onCreateView() needs it.
     */
    private String otherLabel;
    private RadioGroup aadhaarRadioGroup;
    private FormFieldLayout aadhaarAddressLayout;
    /**
     * True only for a residence address outside the Rbl flavor; it controls whether the Aadhaar
     * question is shown, validated and written into the model.
     */
    private boolean aadhaarLinked;
    private FormFieldLayout cityLayout;
    private FormFieldLayout stateLayout;
    /**
     * One-shot flag set for the work address so onResume() opens the picker once.
     */
    private boolean openPickerOnResume;
    // Once line 1 reaches 40 characters, its last word is moved to line 2
    private TextWatcher addressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the changed slice s, so pasted or appended text is
            // measured the same way.
            String addressText = addressLine1Field.getText().toString();
            if (addressText.length() < 40) {
                return;
            }
            // split() drops trailing empty strings, so "Main Road " yields the words "Main" and
            // "Road", and "Road" is the word moved.
            String textArr[] = addressText.split(" ");
            int wordCount = textArr.length;
            if (wordCount <= 1) {
                addressLine2Field.requestFocus();
                return;
            }
            String lastWord = textArr[textArr.length - 1];
            addressLine1Field.removeTextChangedListener(addressTextWatcher);
            addressText = TextFormatUtils.replaceLast(addressText, lastWord, "");
            addressLine1Field.setText(addressText);
            String line2Text = addressLine2Field.getText().toString();
            addressLine2Field.setText(line2Text.isEmpty() ? lastWord : lastWord + " " + line2Text);
            addressLine2Field.requestFocus();
            // Puts the cursor right after the moved word so typing carries on from it.
            addressLine2Field.setSelection(lastWord.length());
            addressLine1Field.addTextChangedListener(addressTextWatcher);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Wraps an address in a fresh profile part for the current type. It starts from the Home or
     * BusinessCard stored in preferences so their other fields are kept, and creates an empty one
     * if none is stored. For any other type the returned profile carries no address.
     */
    private MTProfile toProfile(Address address) {
        MTProfile mtProfile = new MTProfile();
        switch (addressType) {
            case 0: {
                Home home = MTApplication.getInstance().getPreferences().getResidence();
                if (home == null) {
                    home = new Home();
                }
                home.setAddress(address);
                mtProfile.setHomeModel(home);
                break;
            }
            case 1: {
                BusinessCard businessCard = MTApplication.getInstance().getPreferences().getBusinessCard();
                if (businessCard == null) {
                    businessCard = new BusinessCard();
                }
                businessCard.setAddress(address);
                mtProfile.setBusinessCardModel(businessCard);
                break;
            }
        }
        return mtProfile;
    }

    /**
     * Compares regions, not city names. The result is true only when a current city is known and
     * its region is null or differs (ignoring case) from the selected city's region. With no
     * current city it is always false, so two different cities in one region pass.
     */
    private boolean isCityChanged() {
        // Selected city value stored by the spinner listener or onResult(); it stays null until
        // one of them runs.
        String selectedCity = (String) citySpinner.getTag();
        String currentCity = MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity();
        if (!TextUtils.isEmpty(currentCity)) {
            String currentCityRegion = AppUtils.getRegionForCity(currentCity);
            String selectedRegion = AppUtils.getRegionForCity(selectedCity);
            if (currentCityRegion == null
                    || !currentCityRegion.equalsIgnoreCase(selectedRegion)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Installed only when onCreateView() shows the source radio group, that is for a residence
     * address with a valid Aadhaar address.
     */
    private void setupAddressSourceListener() {
        sourceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Address address;
                switch (checkedId) {
                    case R.id.rb_residence_address_gps:
                        LocationService service = LocationService.getInstance(getActivity());
                        address = service.getCurrentAddress();

                        // No GPS address yet: the toast or prompt picks the likeliest cause,
                        // checking network first, then whether GPS is off, then a generic fetch
                        // error.
                        if (address == null) {
                            if (!NetworkUtils.isConnected(getActivity())) {
                                Toast.makeText(getActivity(),
                                        getString(R.string.error_check_connection), Toast.LENGTH_SHORT).show();
                            } else if (!service.isGpsEnabled()) {
                                service.promptEnableGps(getActivity());
                            } else {
                                Toast.makeText(getActivity(),
                                        getString(R.string.error_current_location_fetch), Toast.LENGTH_SHORT).show();
                            }
                            // Unchecks the option so the user can pick GPS again. The resulting
                            // callback carries -1, which matches no case.
                            sourceRadioGroup.clearCheck();
                            return;
                        }

                        // Replaces the model with the located address wrapped by toProfile() and
                        // redraws the form from it.
                        setModel(toProfile(address));
                        rebindModel();
                        errorView.setVisibility(View.INVISIBLE);
                        addressLine1Field.requestFocus();
                        break;
                    case R.id.rb_residence_address_aadhaar:
                        address = MTApplication.getInstance().getPreferences().getAadhaarCard().getAddress();
                        if (address == null) {
                            return;
                        }
                        // Joins both Aadhaar lines with ", " and rewraps them. Lines are replaced
                        // only when the wrap gives at least two; a third or later wrapped line is
                        // not copied.
                        List<String> addressLines = TextWrapper.wrap(TextUtils.isEmpty(address.getAddressLine2())
                                ? address.getAddressLine1() : address.getAddressLine1() + ", " + address.getAddressLine2());
                        if (addressLines.size() >= 2) {
                            address.setAddressLine1(addressLines.get(0));
                            address.setAddressLine2(addressLines.get(1));
                        }

                        // Unlike the GPS and manual cases, this edits the loaded model in place
                        // instead of calling setModel().
                        MTProfile profile = (MTProfile) loadModel();
                        Home home = profile.getHomeModel();
                        if (home == null) {
                            home = new Home();
                        }
                        home.setAddress(address);
                        profile.setHomeModel(home);
                        rebindModel();
                        errorView.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_residence_address_manual:
                        // An empty Address wrapped for the current type, so rebinding empties the
                        // address fields.
                        setModel(toProfile(new Address()));
                        rebindModel();
                        errorView.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Clears text as well as visibility, so updateErrorVisibility() sees only errors bound in the
     * current click.
     */
    private void clearAddressError() {
        errorView.setText("");
        errorView.setVisibility(View.INVISIBLE);
    }

    /**
     * The address error line is shown only if error binding left text in it.
     */
    private void updateErrorVisibility() {
        final int vis = !TextUtils.isEmpty(errorView.getText()) ? View.VISIBLE : View.INVISIBLE;
        errorView.setVisibility(vis);
    }

    /**
     * For a residence the message ends with the customer's current city, e.g. "<mismatch text> :
     * Pune"; any other type gets the fixed work-city message.
     */
    private void showCityError() {
        FormFieldLayout layout = cityLayout;
        String fieldError;
        if (addressType != 1) {
            String currentCity = getString(R.string.error_current_city_mismatch) + " : " + MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity();
            fieldError = currentCity;
        } else {
            fieldError = getString(R.string.error_current_city_work_mismatch);
        }
        layout.setError(fieldError);
    }

    /**
     * Maps the Aadhaar radio group to "YES" or "NO". It gives "" when nothing is checked or the
     * fragment is detached.
     */
    private String getAadhaarAnswer() {
        if (getActivity() == null) {
            return "";
        }

        int id = aadhaarRadioGroup.getCheckedRadioButtonId();
        switch (id) {
            case R.id.rb_aadhaar_address_yes:
                return "YES";
            case R.id.rb_aadhaar_address_no:
                return "NO";
            default:
                return "";
        }
    }

    /**
     * Does nothing unless the fragment is resumed and attached, which is why the first opening is
     * deferred to onResume().
     */
    private void openAddressPicker() {
        if (!isResumed() || !isAdded() || getActivity() == null) {
            return;
        }
        Bundle args = new Bundle();
        // On the first opening the list is still null and selectedIndex is -1.
        args.putSerializable("list", addresses);
        args.putInt("selected_index", selectedIndex);
        AddressSelectionSheet.newInstance().setResultListener(this).showWithArgs(getActivity(), args);
    }

    /**
     * Defaults to the residence address.
     */
    public static AddressEditFragment newInstance() {
        return newInstance(0);
    }

    /**
     * Key differs per address type; null for any other type.
     */
    @Override
    public String getLockKey() {
        switch (addressType) {
            case 0:
                return "ADDRESS_RESIDENCE_EDIT";
            case 1:
                return "ADDRESS_WORK_EDIT";
        }
        return null;
    }

    @Override
    protected String getSubtitle() {
        switch (addressType) {
            case 0:
                return "Residence Address Edit";
            case 1:
                return "Work Address Edit";
        }
        return null;
    }

    @Override
    protected void onAfterCreate() {
        getActionHandler().doAction("ACTION_ADDRESS_EDIT_COMPLETE", null, null);
    }
    /**
     * @param addressType 0 for home address, 1 for business address
     */
    public static AddressEditFragment newInstance(int addressType) {
        // The type travels in the arguments so it survives recreation; onCreate() reads it back.
        AddressEditFragment fragment = new AddressEditFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ADDRESS_TYPE, addressType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both the touch listener here and the progress callback below cast the host, so it must
        // be a DefaultPageActivity that also implements ProgressLoadingCallback.
        View rootView = inflater.inflate(R.layout.fragment_item_address_edit, container, false);
        rootView.findViewById(R.id.pane_form_root)
                .setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());

        aadhaarAddressLayout = (FormFieldLayout) rootView.findViewById(R.id.field_aadhaar_address);
        // aadhaarLinked is already set here, because onCreate() runs setAddressType() before the view is
        // built.
        aadhaarAddressLayout.setVisibility(aadhaarLinked ? View.VISIBLE : View.GONE);

        aadhaarRadioGroup = (RadioGroup) rootView.findViewById(R.id.rg_aadhaar_address);
        aadhaarRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any new answer clears a previous "not answered" error.
                aadhaarAddressLayout.clearError();
            }
        });

        headerView = (TextView) rootView.findViewById(R.id.txt_form_header);

        addressLine1Field = (EditText) rootView.findViewById(R.id.edt_work_address_line_1);
        addressLine1Field.addTextChangedListener(addressTextWatcher);

        addressLine2Field = (EditText) rootView.findViewById(R.id.edt_work_address_line_2);
        errorView = (TextView) rootView.findViewById(R.id.txt_address_error_field);
        errorView.setTag(new ValueHolder("ADDRESS"));

        titleView = (TextView) rootView.findViewById(R.id.txt_address_title);

        sourceRadioGroup = (RadioGroup) rootView.findViewById(R.id.rg_work_address);
        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getAadhaarCard();
        // The GPS/Aadhaar/manual choice is offered only for a residence when a stored Aadhaar card
        // has a valid address.
        if (addressType == 0
                && aadhaarCard != null
                && aadhaarCard.hasValidAddress()) {
            sourceRadioGroup.setVisibility(View.VISIBLE);
            setupAddressSourceListener();
        } else {
            sourceRadioGroup.setVisibility(View.GONE);
        }
        cityLayout = (FormFieldLayout) rootView.findViewById(R.id.field_address_city);
        stateLayout = (FormFieldLayout) rootView.findViewById(R.id.field_address_state);
        citySpinner = (Spinner) rootView.findViewById(R.id.spn_work_city);
        String currentCity = MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity();
        boolean selectCurrentCity = false;
        // Cleared because the same list object may be reused when the view is rebuilt.
        cityNames.clear();
        KeyValueSpinnerAdapter adapter = new KeyValueSpinnerAdapter(getContext(), R.layout.spinner_item);
        adapter.setDefaultKey(getString(R.string.select_city));
        // A residence offers only the current city (plus the extra entry); a work address offers
        // the cities in the current city's region; any other type gets every city.
        if (addressType == 0) {
            cityNames.add(currentCity);
            selectCurrentCity = true;

        } else if(addressType == 1) {
            String region = AppUtils.getRegionForCity(currentCity);
            cityNames = AppUtils.getCitiesByRegion(region);

            // A region with only one city preselects it, as the residence case does.
            if (cityNames.size() == 1) {
                selectCurrentCity = true;
            }

        } else {
            cityNames = AppUtils.getCityList();
        }

        adapter.setData(cityNames, cityNames, true);

        // The extra entry is added after the city list, so it is always the last spinner position.
        adapter.put(otherLabel, otherLabel);

        citySpinner.setAdapter(adapter);
        // Each pick clears the city and state errors, stores the value in the spinner tag for
        // buildModel() and isCityChanged(), and derives the state from the city's alternate name.
        citySpinner.setOnItemSelectedListener(new KeyValueItemSelectedListener() {
            @Override
            public void onKeyValueSelected(int position, String key, String value) {
                cityLayout.clearError();
                stateLayout.clearError();
                Log.d("TAG", "position :" + position + " key:" + key + " value:" + value);
                citySpinner.setSelection(position);
                citySpinner.setTag(value);
                String cityName = AppUtils.getAlternateCityName(key);
                String stateName = AppUtils.getStateForCity(cityName);
                stateView.setText(stateName);

                // Choosing the extra entry shows the mismatch error at once instead of waiting for
                // proceed.
                if (getString(R.string.other).equals(cityName)) {
                    showCityError();
                }
            }
        });

        // Position 0 holds the "select city" entry, so list indexes are shifted by one
        int selectedCity = 0;
        // Residence: list [currentCity], so position 1. Work in a three-city region: the
        // addressType != 1 test keeps position 0, so nothing is preselected. Fallback type: the
        // current city's index + 1 when it is in the list.
        if (selectCurrentCity) {
            selectedCity = 1;
        }else if (cityNames.contains(currentCity) && addressType != 1) {
            selectedCity = cityNames.indexOf(currentCity) + 1;
        }
        citySpinner.setSelection(selectedCity);

        pincodeField = (EditText) rootView.findViewById(R.id.edt_work_pincode);
        // Minimum length of 6 for the pincode field.
        pincodeField.addTextChangedListener(new MinLengthWatcher() {
            @Override
            public EditText getEditText() {
                return pincodeField;
            }

            @Override
            public int getMinLength() {
                return 6;
            }
        });
        stateView = (TextView) rootView.findViewById(R.id.txt_work_state);

        proceedButton = (FormButton) rootView.findViewById(R.id.btn_proceed);

        proceedButton.setOnClickListener(new ProgressCallbackClickListener() {
            @Override
            public int getMode() {
                return 1;
            }

            @Override
            public ProgressLoadingCallback getCallback() {
                return (ProgressLoadingCallback) getActivity();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public boolean onClick() {
                UiUtils.hideKeyboard(getActivity());
                // Validates the address held in the loaded model for this type, not the raw field
                // text.
                ValidationErrors errors = AddressValidator.getInstance(getActivity()).validateModel(trackEditScreen());
                clearAddressError();
                // An empty state alone is not treated as an error
                if (errors.getErrors().size() == 1
                        && ((ValidationError) errors.getErrors().get(0)).getField().equals("STATE")
                        && ((ValidationError) errors.getErrors().get(0)).getMessageKey().equals("error_empty_state")) {
                    errors.getErrors().remove(0);
                }
                MTProfile mtProfile = (MTProfile) loadModel();
                ApplicationModel applicationModel = mtProfile.getApplicationModel();
                // The Aadhaar answer is checked only for a linked residence whose model has an
                // application part, and its errors join the same collection.
                if (applicationModel != null && aadhaarLinked) {
                    ApplicationModelValidator.getInstance().validateField(applicationModel,"PROP_IS_CURRENT_ADDRESS_AADHAAR_LINKED_ADDRESS",errors);
                }
                // Errors are drawn onto the matching views and the form stays; false means no
                // submission.
                if (errors.hasErrors()) {
                    ViewErrorBinder.applyValidationErrors(getActivity(), (ViewGroup) getView(), errors);
                    updateErrorVisibility();
                    return false;
                }
                // The region check runs only after field validation passes, so both kinds of
                // message never show at once.
                if (isCityChanged()) {
                    showCityError();
                    return false;
                }
                submitProfile();

                return true;
            }
        });

        return rootView;
    }

    @Override
    public void onResult(int result, Bundle args) {
        // The picker returns its row index even for "none of the above", so the next opening
        // preselects the same row.
        selectedIndex = args.getInt("selected_index");
        String action = null;
        if (args.containsKey("address")) {
            Address addr = (Address) args.getSerializable("address");
            addressLine1Field.removeTextChangedListener(addressTextWatcher);
            addressLine1Field.setText(addr.getAddressLine1());
            addressLine2Field.setText(addr.getAddressLine2());
            addressLine1Field.addTextChangedListener(addressTextWatcher);
            pincodeField.setText(addr.getPincode());
            String city = addr.getCity();
            // Only a city present in the current spinner list is selected (index + 1 for the
            // default entry), and its tag is set directly here.
            int index = cityNames.indexOf(city);
            if (index != -1) {
                citySpinner.setSelection(index + 1);
                citySpinner.setTag(city);
            }
            action = "Address Selected";
        } else {
            action = "None Of The Above Selected";
        }
        EventlyFacade.logEvent(action);
        headerView.setText(getResources().getString(R.string.work_address_header_selected_address_message));
        headerView.setVisibility(View.VISIBLE);

        // addressListLayout is looked up in the work branch of onViewCreated(), the only branch
        // that opens the picker.
        addresses = (ArrayList<Address>) args.getSerializable("list");
        if (addresses != null && !addresses.isEmpty()) {
            addressListLayout.setVisibility(View.VISIBLE);
        } else {
            addressListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the address of the loaded model for this type. Any exception, such as a missing home
     * or business part, is reported to Crashlytics and yields null, as does any other type.
     */
    private Address trackEditScreen(){
        try {
            switch (addressType) {
                case 0:
                    return ((MTProfile)loadModel()).getHomeModel().getAddress();
                case 1:
                    return ((MTProfile)loadModel()).getBusinessCardModel().getAddress();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView(), so every field used here already exists.
        switch (addressType) {
            case 0:
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_current_address));
                titleView.setText(Html.fromHtml(getString(R.string.residence_address_title_v2)));
                addressLine1Field.setHint(getString(R.string.residence_address_hint));
                // The current city is preselected and the state derived from it even before any
                // stored address is bound.
                String currentAddress = MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity();
                String state = AppUtils.getStateForCity(currentAddress);
                ViewBinder.selectSpinnerValue(currentAddress, citySpinner);
                stateView.setText(state);
                headerView.setVisibility(View.GONE);
                // Restores the stored Aadhaar answer by matching it against the radio buttons'
                // tags.
                if (aadhaarLinked) {
                    ApplicationModel applicationModel = MTApplication.getInstance().getPreferences().getApplicationModel();
                    if (applicationModel != null) {
                        ViewBinder.checkRadioByTag(applicationModel.getIsCurrentAddressAadhaarLinkedAddress(), aadhaarRadioGroup);
                    }
                }
                break;
            case 1:
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_work_address));
                titleView.setText(Html.fromHtml(getString(R.string.work_address_title_v2)));
                addressLine1Field.setHint(getString(R.string.work_address_hint));
                headerView.setVisibility(View.GONE);

                addressListLayout = (LinearLayout) view.findViewById(R.id.ll_view_address);
                ImageView mapImage = (ImageView) view.findViewById(R.id.img_address_icon);
                // The work address opens the picker once the fragment is resumed.
                openPickerOnResume = true;

                addressListLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventlyFacade.logEvent("View Address Clicked");
                        openAddressPicker();
                    }
                });

                break;
        }
    }

    /**
     * A null profile, a missing home or business part, or a null address leaves the fields as they
     * are.
     */
    public void fillForm(MTProfile profile) {
        if (profile == null) {
            return;
        }
        Address address = null;
        switch (addressType) {
            case 0:
                if (profile.getHomeModel() != null) {
                    address = profile.getHomeModel().getAddress();
                }
                break;
            case 1:
                if (profile.getBusinessCardModel() != null) {
                    address = profile.getBusinessCardModel().getAddress();
                }
                break;
        }

        if (address != null) {
            addressLine1Field.removeTextChangedListener(addressTextWatcher);
            ViewBinder.setEditText(address.getAddressLine1(), addressLine1Field);
            ViewBinder.setEditText(address.getAddressLine2(), addressLine2Field);
            addressLine1Field.addTextChangedListener(addressTextWatcher);
            ViewBinder.selectSpinnerValue(address.getCity(), citySpinner);
            ViewBinder.setText(address.getState(), stateView);
            ViewBinder.setEditText(address.getPincode(), pincodeField);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before opening, so later resumes do not reopen the picker until
        // onViewCreated() sets it again.
        if (openPickerOnResume) {
            openPickerOnResume = false;
            openAddressPicker();
        }
    }

    @Override
    public void onReady() {
        getActionHandler().doAction("ACTION_ADDRESS_EDIT_BACK", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this argument setAddressType() never runs, so the type stays 0 but aadhaarLinked
        // stays false.
        if (getArguments() != null
                && getArguments().containsKey(ARG_ADDRESS_TYPE)) {
            setAddressType(getArguments().getInt(ARG_ADDRESS_TYPE));
        }
        // Resolved here because onCreateView() appends it to the spinner.
        otherLabel = getString(R.string.other);
    }

    @Override
    public void bindModel(Entity entity) {
        // The entity must be an MTProfile or the cast fails.
        fillForm((MTProfile) entity);
    }

    @Override
    public Entity createModel() {
        return buildModel();
    }

    /**
     * Builds a new profile from the current fields. Both address lines are trimmed, the pincode is
     * taken as typed, and the city comes from the spinner tag, so it is null if no city was
     * picked. The residence case adds the Aadhaar answer only when linked, and any other type
     * yields null.
     */
    public MTProfile buildModel() {
        Address address = new Address();
        address.setAddressLine1(addressLine1Field.getText().toString().trim());
        address.setAddressLine2( addressLine2Field.getText().toString().trim());
        address.setCity((String) citySpinner.getTag());
        address.setState(stateView.getText().toString());
        address.setPincode(pincodeField.getText().toString());
        switch (addressType) {
            case 0:
                ProfileBuilder profileBuilder = new ProfileBuilder();
                profileBuilder.setProperty("homeModel", "address", address);
                if (aadhaarLinked) {
                    profileBuilder.setProperty("applicationModel", "isCurrAddrAadhaarLnkdAddr", getAadhaarAnswer());
                }
                return profileBuilder.build();
            case 1:
                return new ProfileBuilder()
                        .setProperty("businessCardModel", "address", address)
                        .build();

        }
        return null;
    }

    /**
     * Must run before onCreateView(), which reads addressType and aadhaarLinked to decide which
     * widgets and cities to show.
     */
    public void setAddressType(int addressType){
        this.addressType = addressType;
        aadhaarLinked = (addressType == 0) && !MTApplication.isRblFlavor();
    }
}
