/*
 * Lets the user edit either the residence or the work address held in the profile model, with the
 * address type taken from the fragment arguments. That type decides which fields are visible,
 * which cities fill the spinner, and which sub-model (home or business card) is read and written.
 * bindDataToView copies a stored address into the fields, and getDataFromView builds a new partial
 * profile from them. The proceed button validates the model's address, applies the city rules,
 * then calls updateProfile. Residence addresses can be prefilled from the device location or a
 * locked Aadhaar card, and work addresses from a bottom-sheet list; after the view exists, a
 * delayed task asks for location permission through AddressItemEditFragmentPermissionsDispatcher.
 */
package com.zalridex.belleria.app.features.qual.address;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.model.ValidationProperty;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerListener;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.permissions.RequestPermissionLayout;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.DetailedAddress;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.utils.validation.Violation;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.FusedLocationManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.validation.AddressValidator;
import com.zalridex.belleria.app.manager.validation.DetailedAddressValidator;
import com.zalridex.belleria.app.model.ApplicationModel;
import com.zalridex.belleria.app.utils.AddressUtils;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.KeyboardDismissTextWatcher;
import com.zalridex.belleria.app.utils.NetworkUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Lets the user edit the residence or the work address of the profile.
 */
public class AddressItemEditFragment extends MTProfilePageItemFragment implements BottomSheetClickListener {
    /**
     * Used as the fragment-manager tag for the rationale dialog and as the screen label in
     * permission analytics.
     */
    private static final String TAG = AddressItemEditFragment.class.getSimpleName();

    /**
     * Values of the AddressType IntDef. showCityMismatchFieldError compares against the literal 1,
     * which matches WORK_ADDRESS.
     */
    public static final int RESIDENCE_ADDRESS = 0;
    public static final int WORK_ADDRESS = 1;

    /**
     * Written only by setAddressType. If the argument is missing it keeps the int default of 0, so
     * the fragment then behaves as RESIDENCE_ADDRESS.
     */
    private int mAddressType;
    /**
     * True only for the residence type when Build.isRblFlavor() is false. When set, onViewCreated
     * checks the stored Aadhaar-linked answer in mRgAadhaarAddress.
     */
    private boolean mAadhaarAddressFieldEnabled;

    private static final String ARG_ADDRESS_TYPE = "ARG_ADDRESS_TYPE";

    private EditText mEdtAddressLine1;
    private EditText mEdtAddressLine2;

    private EditText mEdtPinCode;
    /**
     * The spinner's tag holds the value of the last selected entry. getDataFromView and
     * invalidCity read the tag, not the selected position.
     */
    private Spinner mSpnCity;
    /**
     * Shows the state derived from the city chosen in mSpnCity. The residence flow uses
     * mResidenceStateSpn for the same purpose.
     */
    private TextView mTxtState;
    /**
     * Detailed address parts. getDataFromView stores each one trimmed, and the work type relabels
     * the primary and locality fields.
     */
    private EditText mEditPrimaryAddress;
    private EditText mEditStreetAddress;
    private EditText mEditLocalityName;
    private EditText mEditLandmarkName;
    private FormFieldLayout mPrimaryAddressForm;

    /**
     * Yes/no question on whether the current address matches the Aadhaar card. Its listener below
     * clears the field error on any change.
     */
    private FormFieldLayout mFieldAadhaarAddress;
    private RadioGroup mRgAadhaarAddress;

    private TextView mTxtHeader;
    /**
     * Child NEW_ADDRESS_UI (0) holds the detailed fields and child OLD_ADDRESS_UI (1) holds the
     * two-line layout.
     */
    private MTViewFlipper mAddressFormatViewFlipper;

    /**
     * Action names passed to getActionable().doAction, one for back and one for completion.
     */
    public static final String ACTION_ADDRESS_EDIT_BACK = "ACTION_ADDRESS_EDIT_BACK";
    public static final String ACTION_ADDRESS_EDIT_COMPLETE = "ACTION_ADDRESS_EDIT_COMPLETE";


    /**
     * Child index for the two-line layout. It is shown for a locked residence and, as
     * NEW_ADDRESS_UI + 1, after a bottom-sheet pick.
     */
    private static final int OLD_ADDRESS_UI = 1;
    /**
     * Localised "other" label. onCreate resolves it so that onCreateView can append it as the last
     * city spinner entry.
     */
    private String mOtherCityKey;

    private TextView mTxtAddressError;
    private TextView mTxtAddressTitle;

    /**
     * Choice between manual entry, GPS and the Aadhaar address. onCreateView makes it visible only
     * for a residence when a locked Aadhaar card with a valid address exists.
     */
    private RadioGroup mRgAddress;

    /**
     * Defaults to the residence address.
     */
    public static AddressItemEditFragment newInstance() {
        return newInstance(RESIDENCE_ADDRESS);
    }

    /**
     * The type goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment, so onCreate can read it again.
     */
    public static AddressItemEditFragment newInstance(@AddressType int addressType) {
        AddressItemEditFragment fragment = new AddressItemEditFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ADDRESS_TYPE, addressType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, mAddressType and mAadhaarAddressFieldEnabled keep their defaults
        // of 0 and false.
        if (getArguments() != null && getArguments().containsKey(ARG_ADDRESS_TYPE)) {
            setAddressType(getArguments().getInt(ARG_ADDRESS_TYPE));
        }
        if (mAddressType == WORK_ADDRESS) {
            AnalyticsManager.trackEventWithPartnerName("WORK ADDRESS SCREEN");
        }
        // Must be resolved before onCreateView, which appends this key to the city spinner.
        mOtherCityKey = getString(R.string.other);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_address_edit, container, false);
        // The cast requires the host activity to be a DefaultPageActivity. Touching empty form
        // space then dismisses the keyboard.
        view.findViewById(R.id.pane_form_root)
                .setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Keep the system autofill away from the whole screen
            getActivity().getWindow().getDecorView()
                    .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        // Aadhaar-link question. Picking an answer removes any error that validation showed on it.
        mFieldAadhaarAddress = view.findViewById(R.id.field_aadhaar_address);
        mRgAadhaarAddress = view.findViewById(R.id.rg_aadhaar_address);
        mRgAadhaarAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                mFieldAadhaarAddress.clearError();
            }
        });

        mTxtHeader = view.findViewById(R.id.txt_form_header);
        mAddressFormatViewFlipper = view.findViewById(R.id.address_format_view_flipper);

        // Each detailed field logs a named analytics event when it gains focus.
        mEditPrimaryAddress = view.findViewById(R.id.edt_address_field_1);
        setOnFocusChangedListener(mEditPrimaryAddress, "Residence Address");
        mEditStreetAddress = view.findViewById(R.id.edt_address_field_2);
        setOnFocusChangedListener(mEditStreetAddress, "Street Address");
        mEditLocalityName = view.findViewById(R.id.edt_address_field_3);
        setOnFocusChangedListener(mEditLocalityName, "Locality Name");
        mEditLandmarkName = view.findViewById(R.id.edt_address_field_4);
        setOnFocusChangedListener(mEditLandmarkName, "Landmark");

        // The work branch of onViewCreated relabels these containers and hints.
        mPrimaryAddressForm = view.findViewById(R.id.primary_address_field);
        mLocalityForm = view.findViewById(R.id.locality_address_field);
        mPrimaryAddressHint = view.findViewById(R.id.primary_address_hint);
        mLandmarkHint = view.findViewById(R.id.landmark_feild_hint);

        mEdtAddressLine1 = view.findViewById(R.id.edt_work_address_line_1);
        // bindDataToView and onBottomSheetClick detach this watcher while they set text, so
        // programmatic text is not split.
        mEdtAddressLine1.addTextChangedListener(mAddressLine1TextWatcher);
        mEdtAddressLine2 = view.findViewById(R.id.edt_work_address_line_2);
        mTxtAddressError = view.findViewById(R.id.txt_address_error_field);
        // The ValidationProperty "ADDRESS" matches the property that validateAddress checks, so
        // bound errors for it land in this view.
        mTxtAddressError.setTag(new ValidationProperty("ADDRESS"));
        mTxtAddressTitle = view.findViewById(R.id.txt_address_title);

        mRgAddress = view.findViewById(R.id.rg_work_address);
        AadhaarCard lockedAadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
        // All three conditions must hold: the residence type, a locked Aadhaar card, and a valid
        // address on that card. Otherwise the radio group is hidden.
        if (mAddressType == RESIDENCE_ADDRESS && lockedAadhaarCard != null && lockedAadhaarCard.hasValidAddress()) {
            mRgAddress.setVisibility(View.VISIBLE);
            initAddressRadioGroup();
        } else {
            mRgAddress.setVisibility(View.GONE);
        }

        // The residence flow uses the autocomplete city and the state spinner, and the work flow
        // uses mSpnCity and mTxtState. Visibility is switched below.
        mFieldCity = view.findViewById(R.id.field_address_city);
        mFieldState = view.findViewById(R.id.field_address_state);
        mFieldResidenceCity = view.findViewById(R.id.field_address_residence_city);
        mFieldResidenceState = view.findViewById(R.id.field_address_residence_state);
        mResidenceStateSpn = view.findViewById(R.id.txt_residence_state);
        mAutoTxtCity = view.findViewById(R.id.auto_txt_residence_city);
        mClearBtn = view.findViewById(R.id.clear_city_button);
        setOnFocusChangedListener(mAutoTxtCity, "City Selected");
        // For a residence, setupCityNameAutocomplete later replaces this listener, because an
        // AdapterView keeps only one item-click listener.
        mAutoTxtCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long l) {
                ViewUtils.hideKeyboard(mAutoTxtCity);
            }
        });
        // Suggestions appear after the first typed character.
        mAutoTxtCity.setThreshold(1);
        mAutoTxtCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returning true consumes the Done action after hiding the keyboard. Other actions
                // fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(mAutoTxtCity);
                    return true;
                }
                return false;
            }
        });

        mSpnCity = view.findViewById(R.id.spn_work_city);
        // Stored current city of the customer. The lambda-free listener below also uses it for the
        // city-change check on submit.
        final String currentCity = MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity();
        // cities is a public field that is rebuilt here. Clearing it stops entries piling up if
        // the view is created again.
        cities.clear();
        KeyValueSpinnerAdapter cityAdapter = new KeyValueSpinnerAdapter(getContext(), R.layout.spinner_item);
        // The default "select city" key takes position 0, so every city sits one position after
        // its index in cities.
        cityAdapter.setDefaultInitialKey(getString(R.string.select_city));
        boolean singleCity = false;
        // A residence lists only the current city in the hidden spinner and swaps in the
        // autocomplete and state fields.
        if (mAddressType == RESIDENCE_ADDRESS) {
            cities.add(currentCity);
            mFieldCity.setVisibility(View.GONE);
            mFieldState.setVisibility(View.GONE);
            mFieldResidenceCity.setVisibility(View.VISIBLE);
            mFieldResidenceState.setVisibility(View.VISIBLE);
            setupCityNameAutocomplete();
            setupStateSpinnerAdapter();
        } else if (mAddressType == WORK_ADDRESS) {
            // A work address lists the cities in the same region as the current city. If none are
            // found, it falls back to that city alone, and a single entry is preselected below.
            String validCityName = AppUtils.getValidCityName(currentCity);
            cities = AppUtils.getCitiesForRegion(AppUtils.getRegionForCity(validCityName));
            if (cities.size() == 0) {
                cities.add(validCityName);
            }
            singleCity = cities.size() == 1;
        } else {
            // Reached only when mAddressType is neither constant.
            cities = AppUtils.getSupportedCities();
        }
        cityAdapter.setData(cities, cities, true);
        // "Other" always comes last. For cities [A, B] the positions are 0 = select, 1 = A, 2 = B,
        // 3 = other.
        cityAdapter.addData(mOtherCityKey, mOtherCityKey);
        mSpnCity.setAdapter(cityAdapter);
        mSpnCity.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String key, String value) {
                mFieldCity.clearError();
                mFieldState.clearError();
                mSpnCity.setSelection(position);
                mSpnCity.setTag(value);
                String validCityName = AppUtils.getValidCityName(key);
                String stateForCity = AppUtils.getStateForCity(validCityName);
                mTxtState.setText(stateForCity);
                if (getString(R.string.other).equals(validCityName)) {
                    showCityMismatchFieldError();
                }
            }
        });
        // Position 0 is the "select city" entry
        int selection = 0;
        // For example, a work region with one city selects position 1. A residence whose current
        // city is at index 0 also selects 1. A multi-city work list stays on "select city".
        if (singleCity) {
            selection = 1;
        } else if (cities.contains(currentCity) && mAddressType != WORK_ADDRESS) {
            selection = cities.indexOf(currentCity) + 1;
        }
        mSpnCity.setSelection(selection);

        mEdtPinCode = view.findViewById(R.id.edt_work_pincode);
        setOnFocusChangedListener(mEdtPinCode, "PinCode");
        // Passes a 6-character limit to KeyboardDismissTextWatcher for the pin code field.
        mEdtPinCode.addTextChangedListener(new KeyboardDismissTextWatcher() {
            @Override
            public EditText getEditText() {
                return mEdtPinCode;
            }

            @Override
            public int getCharacterLimit() {
                return 6;
            }
        });
        mTxtState = view.findViewById(R.id.txt_work_state);

        mBtnProceed = view.findViewById(2131362334);
        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {
            @Override
            public ProgressHandler getProgressHandler() {
                // The cast requires the host activity to implement ProgressHandler.
                return (ProgressHandler) getActivity();
            }

            @Override
            public boolean onClick() {
                ViewUtils.hideKeyboard(getActivity());
                ValidationErrors validationErrors;
                // Typed entries on an unlocked form use DetailedAddressValidator, which also
                // receives the address type. Bottom-sheet picks and locked forms use the plain
                // AddressValidator. Both check the address in the profile model returned by
                // getAddressModel.
                if (!mChosenFromBottomSheet && !isLocked()) {
                    DetailedAddressValidator validator = DetailedAddressValidator.getInstance(getActivity());
                    validator.setAddressType(mAddressType);
                    validationErrors = validator.validateModel(getAddressModel());
                } else {
                    validationErrors = AddressValidator.getInstance(getActivity()).validateModel(getAddressModel());
                }
                // Clearing before binding means only the errors from this submit are shown.
                // invalidateCustomErrorFields then reveals the address error only if binding
                // filled it in.
                clearCustomErrorFields();
                // An empty state alone is not an error for the work address
                if (validationErrors.getErrors().size() == 1
                        && ((Violation) validationErrors.getErrors().get(0)).getProperty().equals("STATE")
                        && ((Violation) validationErrors.getErrors().get(0)).getErrorCode().equals("error_empty_state")
                        && mAddressType != RESIDENCE_ADDRESS) {
                    validationErrors.getErrors().remove(0);
                }
                getModel().getApplicationModel();
                // A failed submit binds errors to the view, logs them, and returns false, so the
                // button does not proceed.
                if (validationErrors.hasErrors()) {
                    ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), validationErrors);
                    if (mAddressType == RESIDENCE_ADDRESS) {
                        AnalyticsManager.trackCurrentJobAndResidenceEvents("CurrentResidence Submit", validationErrors);
                    } else if (mAddressType == WORK_ADDRESS) {
                        AnalyticsManager.trackCurrentJobAndResidenceEvents("WORK ADDRESS SUBMIT", validationErrors);
                    }
                    invalidateCustomErrorFields();
                    return false;
                }
                // The region rule applies to every type except the residence. The residence uses
                // the city-change dialog instead.
                if (invalidCity() && mAddressType != RESIDENCE_ADDRESS) {
                    showCityMismatchFieldError();
                    return false;
                }
                if (mAddressType == RESIDENCE_ADDRESS) {
                    // The comparison ignores case. For a stored "Pune", typing "pune" passes,
                    // while "Mumbai" opens the dialog and stops here. Confirming the dialog calls
                    // updateProfile without the success event below.
                    if (currentCity != null && !currentCity.equalsIgnoreCase(mAutoTxtCity.getText().toString())) {
                        showCityChangedDialog();
                        return false;
                    }
                }
                // Reached only after validation, the region check and the city check have all
                // passed.
                updateProfile();
                if (mAddressType == RESIDENCE_ADDRESS) {
                    AnalyticsManager.trackCurrentJobAndResidenceEvents("CurrentResidence Submit", null);
                } else if (mAddressType == WORK_ADDRESS) {
                    AnalyticsManager.trackCurrentJobAndResidenceEvents("WORK ADDRESS SUBMIT", null);
                }
                return true;
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public int getTransition() {
                return 1;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mAddressType == RESIDENCE_ADDRESS) {
            // A locked residence shows the two-line layout, and an editable one shows the detailed
            // fields.
            if (isLocked()) {
                mAddressFormatViewFlipper.setDisplayedChild(OLD_ADDRESS_UI);
            } else {
                mAddressFormatViewFlipper.setDisplayedChild(NEW_ADDRESS_UI);
            }
            ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.title_current_address));

            mTxtAddressTitle.setText(Html.fromHtml(getString(R.string.residence_address_title_v2)));
            mEdtAddressLine1.setHint(getString(R.string.residence_address_hint));

            // Binds the current city to the hidden spinner and its derived state to mTxtState, so
            // getDataFromView has values before the residence overrides them.
            String cityName = MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity();
            String stateName = AppUtils.getStateForCity(cityName);

            if (cityName != null) {
                ViewBinder.bindData(cityName, mSpnCity);
            }
            mTxtState.setText(stateName);


            mTxtHeader.setVisibility(View.VISIBLE);
            String header = getString(R.string.ci_residence_address_title);
            mTxtHeader.setText(Html.fromHtml(header));

            // Only the stored answer is bound. A null application model leaves the radio group
            // unchecked.
            if (mAadhaarAddressFieldEnabled) {
                ApplicationModel model = MTApplication.getInstance().getPreferences().getApplicationModel();
                if (model != null) {
                    ViewBinder.bindData(model.getIsCurrentAddressAadhaarLinkedAddress(), mRgAadhaarAddress);
                }
            }


            // Attached last, so city text bound before this point does not trigger
            // autoCityNameEntered through the watcher.
            mAutoTxtCity.addTextChangedListener(mResidenceCityTextWatcher);

        } else if (mAddressType == WORK_ADDRESS) {
            // A work address always starts on the detailed layout and takes work-specific hints,
            // labels and titles.
            mAddressFormatViewFlipper.setDisplayedChild(NEW_ADDRESS_UI);
            mPrimaryAddressHint.setText(R.string.ci_work_address_field_1_hint);
            mLandmarkHint.setText(R.string.ci_work_address_field_4_hint);
            mPrimaryAddressForm.setLabelText(R.string.ci_work_address_field_1_title);
            mLocalityForm.setLabelText(R.string.ci_residence_address_field_locality);

            ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.ci_work_address_action_bar_title));
            mTxtAddressTitle.setText(Html.fromHtml(getString(R.string.work_address_title_v2)));
            mEdtAddressLine1.setHint(getString(R.string.work_address_hint));

            mTxtHeader.setVisibility(View.VISIBLE);
            String header = getString(R.string.ci_work_address_title);
            mTxtHeader.setText(Html.fromHtml(header));
            // llViewAddress is looked up only in this branch, so it is non-null only for a work
            // address.
            llViewAddress = view.findViewById(R.id.ll_view_address);
            ImageView imageView = view.findViewById(R.id.img_address_icon);

            // On this first call mAddressArrayList is still null and the selected index is -1.
            showAddressSelectionView();

            // Reopens the sheet with the list and index saved by the last onBottomSheetClick.
            llViewAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventLogger.logEvent("View Address Clicked");
                    showAddressSelectionView();
                }
            });
        }
        // Asks for location permission 100 ms after the view is created. onDestroy removes the
        // task if it has not run yet.
        mHandler.postDelayed(mPermissionRequestTask, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mPermissionRequestTask);
        // Passing null removes every pending callback and message on this handler, not just the
        // permission task.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles only residence paths, where setupStateSpinnerAdapter has filled mStatesList. A null
     * city resets the state spinner to "select" and enables it for manual choice.
     */
    private void autoCityNameEntered(String cityName) {
        if (cityName == null) {
            mResidenceStateSpn.setTag("");
            mResidenceStateSpn.setSelection(0, true);
            mResidenceStateSpn.setEnabled(true);
        } else {
            String validCityName = AppUtils.getValidCityName(cityName);

            // If the city normalises to a different name, the text is replaced with the normalised
            // one. The watcher is detached so this setText does not call back in here.
            if (!validCityName.equalsIgnoreCase(cityName)) {
                mAutoTxtCity.removeTextChangedListener(mResidenceCityTextWatcher);
                mAutoTxtCity.setText(validCityName);
                mAutoTxtCity.addTextChangedListener(mResidenceCityTextWatcher);
            }

            // The state list is sorted and sits after a default entry, hence the +1. With states
            // [Goa, Kerala] and a Kerala city, position 2 is selected. A known state locks the
            // spinner, while an unknown one leaves it blank and editable.
            if (mStatesList.indexOf(AppUtils.getStateForCity(validCityName)) != -1) {
                mResidenceStateSpn.setSelection(mStatesList.indexOf(AppUtils.getStateForCity(validCityName)) + 1, true);
                mResidenceStateSpn.setTag(AppUtils.getStateForCity(validCityName));
                mResidenceStateSpn.setEnabled(false);
                AnalyticsManager.trackCurrentJobAndResidenceEvents("State Selected", null);
            } else {
                mResidenceStateSpn.setTag("");
                mResidenceStateSpn.setSelection(0, true);
                mResidenceStateSpn.setEnabled(true);
            }
        }
    }

    /**
     * Logs the event only on gaining focus. It replaces any earlier focus listener on the view.
     */
    private void setOnFocusChangedListener(final View view, final String event) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    AnalyticsManager.trackCurrentJobAndResidenceEvents(event, null);
            }
        });
    }

    /**
     * Runs autoCityNameEntered on every non-empty change. Emptying the field leaves the state
     * spinner as it was.
     */
    private TextWatcher mResidenceCityTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                autoCityNameEntered(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mPermissionRequestTask = new Runnable() {
        @Override
        public void run() {
            // Skips the request if the fragment has been detached by the time the delay ends.
            if (isAdded()
                    && getActivity() != null && requireActivity() != null) {
                AddressItemEditFragmentPermissionsDispatcher.askPermissionWithPermissionCheck(AddressItemEditFragment.this);
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call the annotated granted, denied or
        // never-ask method.
        AddressItemEditFragmentPermissionsDispatcher.onRequestPermissionsResult(AddressItemEditFragment.this, requestCode, grantResults);
    }

    private void startFetchingLocation() {
        // Only coarse location is checked. Connecting the shared FusedLocationManager prepares the
        // instance that the GPS radio option later queries with getCurrentAddress.
        if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            FusedLocationManager locationManagerInstance = FusedLocationManager.getInstance(getActivity());
            locationManagerInstance.connect();
        }
    }

    /**
     * The dispatcher calls this once both location permissions are granted.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    public void askPermission() {
        startFetchingLocation();
    }

    /**
     * Shows an allow/deny dialog. Allow continues the system request through request.proceed(),
     * and deny cancels it.
     */
    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    public void onShowRationale(final PermissionRequest request) {
        MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(getResources().getString(R.string.permission_location_title),
                getResources().getString(R.string.permission_location_explained_message),
                getString(R.string.permission_button_allow),
                getString(R.string.permission_button_deny), 0);
        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                AnalyticsManager.trackPermissionAction("Permission Location : Rationale", TAG);
                request.proceed();
            }

            @Override
            public void onCancel() {
                request.cancel();
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Records that the location prompt was shown and offers a snackbar action that opens the app
     * settings.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationPermissionDenied() {
        MTPreferencesManager.getInstance(getActivity()).setPermissionShown(RequestPermissionLayout.ViewType.LOCATION.getValue());
        AnalyticsManager.trackPermissionAction("Permission Location : Deny", TAG);
        ViewUtils.showSnackBar(getView(),
                getResources().getString(R.string.permission_location_default_message),
                getString(R.string.permission_button_settings),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsManager.trackPermissionAction("Permission Location : Setting", TAG);
                        ViewUtils.openSettingApp(getActivity());
                    }
                });
    }

    /**
     * Records that the prompt was shown and logs the event, without showing any UI.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    public void onNeverAskLocationPermission() {
        MTPreferencesManager.getInstance(getActivity()).setPermissionShown(RequestPermissionLayout.ViewType.LOCATION.getValue());
        AnalyticsManager.trackPermissionAction("Permission Location : Never Ask", TAG);
    }

    /**
     * Sets up the residence city autocomplete.
     */
    private void setupCityNameAutocomplete() {
        mClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clear button empties the city with the watcher detached, so the state is not
                // recomputed, then refocuses the field and opens the keyboard.
                mAutoTxtCity.requestFocus();
                mAutoTxtCity.removeTextChangedListener(mResidenceCityTextWatcher);
                mAutoTxtCity.setText("");
                mAutoTxtCity.addTextChangedListener(mResidenceCityTextWatcher);
                ViewUtils.showKeyboard(getContext(), mAutoTxtCity);
            }
        });

        // Suggestions come from all supported cities, not only the region of the current city.
        List<String> supportedCities = AppUtils.getSupportedCities();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_auto_suggest, supportedCities);
        mAutoTxtCity.setAdapter(adapter);
        mAutoTxtCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Sets the picked text with the watcher detached, then calls autoCityNameEntered
                // exactly once directly.
                String selectedItem = (String) adapterView.getAdapter().getItem(i);
                mAutoTxtCity.removeTextChangedListener(mResidenceCityTextWatcher);
                mAutoTxtCity.setText(selectedItem);
                mAutoTxtCity.addTextChangedListener(mResidenceCityTextWatcher);
                autoCityNameEntered(selectedItem);
            }
        });
    }

    /**
     * Builds the residence state spinner.
     */
    private void setupStateSpinnerAdapter() {
        // Builds a sorted copy of the states resource. autoCityNameEntered relies on this order
        // for its index lookups.
        mStatesList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.states)));
        Collections.sort(mStatesList);
        KeyValueSpinnerAdapter stateAdapter = new KeyValueSpinnerAdapter(getActivity(), R.layout.spinner_item);
        stateAdapter.setDefaultInitialKey(getString(R.string.select));
        stateAdapter.setData(mStatesList, mStatesList, true);
        mResidenceStateSpn.setAdapter(stateAdapter);
        mResidenceStateSpn.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String key, String value) {
                mFieldResidenceState.clearError();
                // Position 0 is the "select" entry, so picking it keeps the previous tag.
                if (position != 0) {
                    mResidenceStateSpn.setTag(value);
                }
            }
        });
        // Stays disabled until autoCityNameEntered finds no state for the typed city.
        mResidenceStateSpn.setEnabled(false);
    }

    /**
     * Validates each field on blur. For mEdtPinCode this replaces the analytics focus listener set
     * in onCreateView.
     */
    private void setFieldFocusChangeValidation() {
        mEdtAddressLine1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validateAddress();
                }
            }
        });
        mEdtAddressLine2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validateAddress();
                }
            }
        });
        mSpnCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Checks only the CITY property of the model's address and shows the resulting
                    // errors in the view.
                    ValidationErrors validationErrors = AddressValidator.getInstance(getActivity()).
                            validateField(getAddressModel(), "CITY", new ValidationErrors());
                    ValidationBinderUtils.showValidationErrors(getActivity(), getView(), validationErrors);
                }
            }
        });
        mTxtState.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ValidationErrors validationErrors = AddressValidator.getInstance(getActivity()).
                            validateField(getAddressModel(), "STATE", new ValidationErrors());
                    ValidationBinderUtils.showValidationErrors(getActivity(), getView(), validationErrors);
                }
            }
        });
        mEdtPinCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ValidationErrors validationErrors = AddressValidator.getInstance(getActivity()).
                            validateField(getAddressModel(), "PINCODE", new ValidationErrors());
                    ValidationBinderUtils.showValidationErrors(getActivity(), getView(), validationErrors);
                }
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the error view's space in the layout when there is no text.
     */
    private void invalidateCustomErrorFields() {
        mTxtAddressError.setVisibility(TextUtils.isEmpty(mTxtAddressError.getText()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * True when the spinner city's region differs from the region of the customer's normalised
     * current city, or when that region is unknown. An empty customer city always gives false.
     */
    private boolean invalidCity() {
        String addressCity = (String) mSpnCity.getTag();
        String customerCity = MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity();
        customerCity = AppUtils.getValidCityName(customerCity);
        if (!TextUtils.isEmpty(customerCity)) {
            String addressRegion = AppUtils.getRegionForCity(addressCity);
            String customerRegion = AppUtils.getRegionForCity(customerCity);
            if (customerRegion == null || !customerRegion.equalsIgnoreCase(addressRegion)) {
                return true;
            }
        }
        return false;
    }

    private void clearCustomErrorFields() {
        // Empties and hides the address error before a new validation pass.
        mTxtAddressError.setText("");
        mTxtAddressError.setVisibility(View.INVISIBLE);
    }

    /**
     * Child index of the detailed-address layout.
     */
    private static final int NEW_ADDRESS_UI = 0;
    private AutoCompleteTextView mAutoTxtCity;
    private Spinner mResidenceStateSpn;
    private ArrayList<String> mStatesList;
    private FormFieldLayout mFieldResidenceCity;
    private FormFieldLayout mFieldResidenceState;
    /**
     * Spinner entries sit one position after their index here because of the leading "select city"
     * entry.
     */
    public List<String> cities = new ArrayList<>();
    private FormFieldLayout mLocalityForm;
    private TextView mPrimaryAddressHint;
    private TextView mLandmarkHint;
    private FormFieldLayout mFieldCity;
    private FormFieldLayout mFieldState;
    private FormButton mBtnProceed;
    private View mClearBtn;
    private boolean mChosenFromBottomSheet;

    /**
     * -1 means no address has been picked yet. The value is sent to the sheet as "selected_index".
     */
    private int mSelectedAddressPosition = -1;
    private ArrayList<Address> mAddressArrayList;
    private LinearLayout llViewAddress;

    private void showCityMismatchFieldError() {
        // 1 equals WORK_ADDRESS. Other types append the stored current city to the message.
        if (mAddressType == 1) {
            mFieldCity.setError(getString(R.string.error_current_city_work_mismatch));
        } else {
            mFieldCity.setError(getString(R.string.error_current_city_mismatch) + " : " +
                    MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity());
        }
    }

    /**
     * Returns the address of the sub-model that matches the type, or null for any other type.
     */
    private DetailedAddress getAddressModel() {
        try {
            if (mAddressType == RESIDENCE_ADDRESS) {
                return getModel().getHomeModel().getAddress();
            } else if (mAddressType == WORK_ADDRESS) {
                return getModel().getBusinessCardModel().getAddress();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    /**
     * Wires the residence address source choice.
     */
    private void initAddressRadioGroup() {
        mRgAddress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_residence_address_manual:
                        // Manual entry replaces the whole model with a fresh profile holding an
                        // empty address.
                        setModel(getProfileWithAddress(new DetailedAddress()));
                        notifyDataChanged();
                        mTxtAddressError.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_residence_address_gps:
                        // The GPS option reads the address found by the shared
                        // FusedLocationManager. The cast requires that address to be a
                        // DetailedAddress.
                        FusedLocationManager locationManagerInstance = FusedLocationManager.getInstance(getActivity());
                        Address currentAddress = locationManagerInstance.getCurrentAddress(requireContext());
                        if (currentAddress != null) {
                            setModel(getProfileWithAddress((DetailedAddress) currentAddress));
                            notifyDataChanged();
                            mTxtAddressError.setVisibility(View.INVISIBLE);
                            mEdtAddressLine1.requestFocus();
                        } else {
                            // With no address, the checks run in order: offline shows a connection
                            // toast, GPS off opens the GPS settings dialog, and otherwise a
                            // fetch-failed toast is shown.
                            if (!NetworkUtils.isConnectivityAvailable(getActivity())) {
                                String errorMsg = getString(R.string.error_check_connection);
                                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                            } else {
                                if (!locationManagerInstance.isGPSEnabled(requireContext())) {
                                    locationManagerInstance.launchGPSSettingsDialog(getActivity());
                                } else {
                                    String errorMsg = getString(R.string.error_current_location_fetch);
                                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Unchecking lets the user pick GPS again later. The resulting
                            // callback with id -1 matches no case.
                            mRgAddress.clearCheck();
                        }
                        break;
                    case R.id.rb_residence_address_aadhaar:
                        // The Aadhaar option is reachable only when the group is visible, which
                        // requires a locked card with a valid address.
                        AadhaarCard aadhaar = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
                        Address address = aadhaar.getAddress();
                        if (address == null)
                            return;
                        String a1 = address.getAddressLine1();
                        String a2 = address.getAddressLine2();
                        // Joins the lines with ", ". For example, "12 Main Rd" and "Area" give "12
                        // Main Rd, Area". The result is re-split, and the first two parts replace
                        // both lines only when at least two parts come back.
                        String fullAddress = TextUtils.isEmpty(a2) ? a1 : a1 + ", " + a2;
                        List<String> parts = AddressUtils.splitAddressIntoMultipleParts(fullAddress);
                        if (parts.size() >= 2) {
                            address.setAddressLine1(parts.get(0));
                            address.setAddressLine2(parts.get(1));
                        }

                        // Unlike the other options, this one edits the current profile in place
                        // instead of replacing it. The cast requires the card address to be a
                        // DetailedAddress.
                        MTProfile profile = getModel();
                        Home homeModel = profile.getHomeModel();
                        if (homeModel == null) {
                            homeModel = new Home();
                        }
                        homeModel.setAddress((DetailedAddress) address);
                        profile.setHomeModel(homeModel);

                        notifyDataChanged();
                        mTxtAddressError.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Builds a new profile whose only sub-model is the locked residence or business card carrying
     * the given address, or a new one if none is locked. Other sub-models of the current profile
     * are not carried over.
     */
    private MTProfile getProfileWithAddress(DetailedAddress address) {
        MTProfile profile = new MTProfile();
        if (mAddressType == RESIDENCE_ADDRESS) {
            Home homeModel = MTApplication.getInstance().getPreferences().getLockedResidence();
            if (homeModel == null) {
                homeModel = new Home();
            }
            homeModel.setAddress(address);
            profile.setHomeModel(homeModel);
        } else if (mAddressType == WORK_ADDRESS) {
            BusinessCard businessCardModel = MTApplication.getInstance().getPreferences().getLockedBusinessCard();
            if (businessCardModel == null) {
                businessCardModel = new BusinessCard();
            }
            businessCardModel.setAddress(address);
            profile.setBusinessCardModel(businessCardModel);
        }
        return profile;
    }

    private String getAadhaarAddressFromRadioGroup() {
        // Maps the checked answer to "YES" or "NO". It returns "" when detached or when nothing is
        // checked.
        if (getActivity() == null) return "";
        switch (mRgAadhaarAddress.getCheckedRadioButtonId()) {
            case R.id.rb_aadhaar_address_yes:
                return "YES";
            case R.id.rb_aadhaar_address_no:
                return "NO";
            default:
                return "";
        }
    }

    private TextWatcher mAddressLine1TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Moves the last word into the second line once the first line gets too long
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field, not s, so it always sees the full current text.
            String text = mEdtAddressLine1.getText().toString();
            if (text.length() < 40) {
                // don't split it.
                return;
            }
            String[] split = text.split(" ");
            if (split.length > 1) {
                // Detached while setting text, so the shortened line does not re-enter this
                // watcher.
                mEdtAddressLine1.removeTextChangedListener(mAddressLine1TextWatcher);
                String otherPart = split[split.length - 1];

                // replaceLast removes the final occurrence of the word, which leaves the space
                // before it. getDataFromView trims that space.
                text = StringUtils.replaceLast(text, otherPart, "");
                mEdtAddressLine1.setText(text);
                String line2 = mEdtAddressLine2.getText().toString();
                mEdtAddressLine2.setText(line2.isEmpty() ? otherPart : otherPart + " " + line2);

                mEdtAddressLine2.requestFocus();
                mEdtAddressLine2.setSelection(otherPart.length());
                mEdtAddressLine1.addTextChangedListener(mAddressLine1TextWatcher);
            } else {
                mEdtAddressLine2.requestFocus();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void bindDataToView(MTProfile model) {
        // A null model leaves the fields as they are.
        if (model == null) {
            return;
        }
        DetailedAddress address = null;
        if (mAddressType == RESIDENCE_ADDRESS) {
            if (model.getHomeModel() != null) {
                address = model.getHomeModel().getAddress();
            }
        } else if (mAddressType == WORK_ADDRESS) {
            if (model.getBusinessCardModel() != null) {
                address = model.getBusinessCardModel().getAddress();
            }
        }
        if (address != null) {
            ViewBinder.bindData(address.getPrimaryAddress(), mEditPrimaryAddress);
            ViewBinder.bindData(address.getStreetAddress(), mEditStreetAddress);
            ViewBinder.bindData(address.getLocalityName(), mEditLocalityName);
            ViewBinder.bindData(address.getLandmarkName(), mEditLandmarkName);

            mEdtAddressLine1.removeTextChangedListener(mAddressLine1TextWatcher);
            ViewBinder.bindData(address.getAddressLine1(), mEdtAddressLine1);
            ViewBinder.bindData(address.getAddressLine2(), mEdtAddressLine2);
            mEdtAddressLine1.addTextChangedListener(mAddressLine1TextWatcher);
            // The spinner gets the city and mTxtState gets the stored state, even for the
            // residence, whose visible fields are set below.
            ViewBinder.bindData(address.getCity(), mSpnCity);
            ViewBinder.bindData(address.getState(), mTxtState);
            ViewBinder.bindData(address.getPincode(), mEdtPinCode);
        }
        // For a residence, the autocomplete always shows the customer's normalised current city,
        // whatever city the stored address has. autoCityNameEntered then sets the state spinner
        // from it.
        String cityName = AppUtils.getValidCityName(MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity());
        if (mAddressType == RESIDENCE_ADDRESS) {
            ViewBinder.bindData(cityName, mAutoTxtCity);
            autoCityNameEntered(cityName);
        }
    }

    @Override
    public MTProfile getDataFromView() {
        // Builds a new address from every field. Which field values count depends on the type
        // below.
        DetailedAddress address = new DetailedAddress();
        address.setPrimaryAddress(mEditPrimaryAddress.getText().toString().trim());
        address.setStreetAddress(mEditStreetAddress.getText().toString().trim());
        address.setLocalityName(mEditLocalityName.getText().toString().trim());
        address.setLandmarkName(mEditLandmarkName.getText().toString().trim());

        address.setAddressLine1(mEdtAddressLine1.getText().toString().trim());
        address.setAddressLine2(mEdtAddressLine2.getText().toString().trim());
        address.setCity((String) mSpnCity.getTag());
        address.setState(mTxtState.getText().toString());
        address.setPincode(mEdtPinCode.getText().toString());
        if (mAddressType == RESIDENCE_ADDRESS) {
            if (!isLocked()) {
                address.setAddressLine1(address.getFullAddress());
            }
            // For a residence, the state comes from the state spinner's tag and the city from the
            // autocomplete text, overriding the work widgets read above.
            address.setState(mResidenceStateSpn.getTag().toString());
            address.setCity(mAutoTxtCity.getText().toString());

            MTProfileBuilder profileWithCurrentCity = new MTProfileBuilder();
            // Returns a profile in which only homeModel.address is set, so the receiver can merge
            // just that property.
            profileWithCurrentCity.addProperty("homeModel", "address", address);
            return profileWithCurrentCity.build();

        } else if (mAddressType == WORK_ADDRESS) {
            //If address chosen from bottom sheet view we will set addressline1 to chosen address without updating.
            if (!mChosenFromBottomSheet) {
                address.setAddressLine1(address.getFullAddress());
            }
            return new MTProfileBuilder().addProperty("businessCardModel", "address", address).build();

        }
        // Reached only when the type is neither constant.
        return null;
    }

    public void validateAddress() {
        // Checks only the ADDRESS property of the model's address. It shows the error view and
        // binds errors on failure, and hides it otherwise.
        ValidationErrors validationErrors = AddressValidator.getInstance(getActivity()).
                validateField(getAddressModel(), "ADDRESS", new ValidationErrors());
        if (validationErrors.hasErrors()) {
            mTxtAddressError.setVisibility(View.VISIBLE);
            ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), validationErrors);
        } else {
            mTxtAddressError.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen through the back action without saving.
        getActionable().doAction(ACTION_ADDRESS_EDIT_BACK, null, null);
    }

    /**
     * Shown on a residence submit when the typed city differs from the stored current city.
     */
    public void showCityChangedDialog() {
        MTInfoDialogFragment.MTInfoDialogConfirmationListener listener = new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                // Saves the profile when the user confirms. Cancelling leaves the form open and
                // unsaved.
                updateProfile();
            }

            @Override
            public void onCancel() {

            }
        };

        MTAlertDialogFragment.show(getFragmentManager(), getString(R.string.error_city_changed_title), getString(R.string.error_city_changed_desc, mAutoTxtCity.getText().toString()),
                getString(R.string.okay), getString(R.string.cancel), 0, listener);
    }

    @Override
    public void transition() {
        // Reports that editing finished through the completion action.
        getActionable().doAction(ACTION_ADDRESS_EDIT_COMPLETE, null, null);
    }

    @Override
    public String getScreenId() {
        // Returns null for any type other than the two constants.
        String screenId = null;
        if (mAddressType == RESIDENCE_ADDRESS) {
            screenId = "ADDRESS_RESIDENCE_EDIT";
        } else if (mAddressType == WORK_ADDRESS) {
            screenId = "ADDRESS_WORK_EDIT";
        }
        return screenId;
    }

    @Override
    public String getAnalyticsPageEvent() {
        // Page name for analytics, or null for an unknown type.
        String partnerName = null;
        if (mAddressType == RESIDENCE_ADDRESS) {
            partnerName = "Residence Address Edit";
        } else if (mAddressType == WORK_ADDRESS) {
            partnerName = "Work Address Edit";
        }
        return partnerName;
    }

    public void setAddressType(@AddressType int addressType) {
        mAddressType = addressType;

        // The Aadhaar flag follows the type, so it is recomputed whenever the type is set.
        mAadhaarAddressFieldEnabled = mAddressType == RESIDENCE_ADDRESS
                && !com.zalridex.belleria.app.application.Build.isRblFlavor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks a page view on every resume, not only the first.
        AnalyticsManager.trackView(getAnalyticsPageEvent());
    }

    /**
     * Shows the bottom sheet for choosing one of the known addresses.
     */
    private void showAddressSelectionView() {
        // Opens only while the fragment is visible and attached. It passes the last known list and
        // selected index, which start as null and -1.
        if (isVisible() && isAdded() && getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", mAddressArrayList);
            bundle.putInt("selected_index", mSelectedAddressPosition);
            AddressSelectionBottomSheetFragment.getInstance().setBottomSheetClickListener(this).showDialog(getActivity(), bundle);
        }
    }

    /**
     * Fills the form with the address picked in the bottom sheet, or switches to manual entry.
     */
    @Override
    public void onBottomSheetClick(int position, Bundle bundle) {
        // Keeps the index the sheet reports so that reopening highlights the same entry.
        mSelectedAddressPosition = bundle.getInt("selected_index");
        if (bundle.containsKey("address")) {
            // A picked address fills the two-line fields and pin code, then shows child
            // NEW_ADDRESS_UI + 1, the two-line layout.
            mChosenFromBottomSheet = true;
            Address address = (Address) bundle.getSerializable("address");
            mEdtAddressLine1.removeTextChangedListener(mAddressLine1TextWatcher);
            mEdtAddressLine1.setText(address.getAddressLine1());
            mEdtAddressLine2.setText(address.getAddressLine2());
            mEdtAddressLine1.addTextChangedListener(mAddressLine1TextWatcher);
            mEdtPinCode.setText(address.getPincode());
            mAddressFormatViewFlipper.setDisplayedChild(NEW_ADDRESS_UI + 1);
            String city = address.getCity();
            // The city is selected only if it appears in cities, at index + 1 because of the
            // "select city" entry. Otherwise the spinner and its tag stay as they were.
            int pos = cities.indexOf(city);
            if (pos != -1) {
                mSpnCity.setSelection(pos + 1);
                mSpnCity.setTag(city);
            }
            EventLogger.logEvent("Address Selected");
        } else {
            // With no "address" key the user chose manual entry, so the detailed layout returns
            // and the typed-entry rules apply again.
            mChosenFromBottomSheet = false;
            mAddressFormatViewFlipper.setDisplayedChild(NEW_ADDRESS_UI);
            EventLogger.logEvent("None Of The Above Selected");
        }
        if (mAddressType == WORK_ADDRESS) {

            mTxtHeader.setText(Html.fromHtml(getString(R.string.ci_work_address_title)));
        } else if (mAddressType == RESIDENCE_ADDRESS) {
            mTxtHeader.setText(Html.fromHtml(getString(R.string.ci_residence_address_title)));
        }
        mTxtHeader.setVisibility(View.VISIBLE);
        // The list returned by the sheet is kept for the next showAddressSelectionView call.
        mAddressArrayList = (ArrayList<Address>) bundle.getSerializable("list");

        // The "view address" link is shown only when there are addresses to choose from.
        // llViewAddress is set only in the work branch, so this needs the work type.
        if (mAddressArrayList != null && !mAddressArrayList.isEmpty()) {
            llViewAddress.setVisibility(View.VISIBLE);
        } else {
            llViewAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Lets lint restrict address-type parameters to RESIDENCE_ADDRESS or WORK_ADDRESS.
     */
    @IntDef({RESIDENCE_ADDRESS, WORK_ADDRESS})
    public @interface AddressType {
    }

}
