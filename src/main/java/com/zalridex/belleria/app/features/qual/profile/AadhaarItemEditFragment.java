/*
 * Collects the profile fields that come from an Aadhaar card (name, date of birth and gender),
 * plus the user's current city and optional Aadhaar status and mobile-link answers, and submits
 * them. bindDataToView fills the widgets from an MTProfile. getDataFromView reads them back into a
 * new profile through MTProfileBuilder, taking several values from view tags rather than from the
 * visible text. getValidationErrors runs per-field checks; onValidationComplete then checks the
 * age range and whether the city is supported, and on failure asks the user to confirm before
 * updateProfile runs. transition either shows a blocking dialog or fires the completion action; a
 * city picked in the spinner also schedules a location permission check.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalridex.common.framework.model.ValidationProperty;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerListener;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.permissions.RequestPermissionLayout;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.Address;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.ProfileValidator;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.ApplicationModel;
import com.zalridex.belleria.app.model.PincodeMapping;
import com.zalridex.belleria.app.model.Profile;
import com.zalridex.belleria.app.service.worker.WorkerManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Fragment that overrides the base class's lifecycle, validation, binding and transition hooks,
 * and the permission callbacks for the location request started from the city spinner.
 */
public class AadhaarItemEditFragment extends Hilt_AadhaarItemEditFragment {

    /**
     * Used both as the tag for every dialog this fragment shows and as the screen label in
     * permission analytics events.
     */
    private static final String TAG = AadhaarItemEditFragment.class.getSimpleName();

    /**
     * Upper bound for the date picker only (today minus this many years); the accepted age range
     * in onValidationComplete comes from PartnerBankUtils instead.
     */
    private static final int DATE_PICKER_MIN_AGE_YEARS = 18;

    /**
     * Set up in onCreate for the Aadhaar card model and used only by getValidationErrors.
     */
    private ProfileValidator mValidator;

    /**
     * Tagged with the "NAME" validation property, so one error line covers all three name fields.
     */
    private TextView mTxtFormNameErrorField;

    private EditText mEdtFirstName;
    private EditText mEdtMiddleName;
    private EditText mEdtLastName;
    /**
     * Its text shows a display-formatted date, while its tag holds the key-form date that
     * getDataFromView submits.
     */
    private EditText mEdtDateOfBirth;
    private Spinner mSpnGender;
    private Spinner mSpnCurrentCity;
    private EditText mEdtCurrentCity;

    private FormFieldLayout mFieldGender;
    private FormFieldLayout mFieldCurrentCitySpinner;
    private FormFieldLayout mFieldCurrentCity;

    /**
     * Count selection callbacks per spinner; analytics fire only from the second callback on,
     * which skips the callback Spinner raises for its initial selection.
     */
    private int genderSpinnerCount = 0, citySpinnerCount = 0;
    private AutoCompleteTextView mAutoCompleteCity;
    /**
     * Set in onCreate before onCreateView reads it; it chooses autocomplete or spinner input and
     * which city list onValidationComplete checks against.
     */
    private boolean mAllowAllCities;
    private PincodeMapping mPincodeMapping;

    /**
     * Copied from the bound model and written back unchanged in getDataFromView, since no widget
     * edits them.
     */
    private Address mAadhaarAddress;
    private String mAadhaarRawXml;

    private RadioGroup mRgAadhaarStatus, mRgAadhaarMobile;
    private FormFieldLayout mFieldAadhaarStatus, mFieldAadhaarMobile;
    private View mPaneAadhaarStatus;
    private TextView mTxtAadhaarWarning, mTxtScanLink;

    private FormButton mBtnProceed;

    /**
     * Returns false, so onCreate marks the Aadhaar fields optional in the validator and
     * onCreateView hides the Aadhaar status pane.
     */
    public boolean isAadhaarFieldEnabled() {
        return false;
    }

    /**
     * Maps the checked button to "YES" or "NO". It returns "" when nothing is checked or the
     * fragment is detached, and the result becomes the group's tag.
     */
    private String getAadhaarMobileStatusFromRadioGroup() {
        if (getActivity() == null) return "";

        switch (mRgAadhaarMobile.getCheckedRadioButtonId()) {
            case R.id.rb_aadhaar_mobile_linked_yes:
                return "YES";
            case R.id.rb_aadhaar_mobile_linked_no:
                return "NO";
            default:
                return "";
        }
    }

    /**
     * Maps the checked button to "AVAILABLE" or "NOT_AVAILABLE", and returns "" when nothing is
     * checked or there is no activity.
     */
    private String getAadhaarStatusFromRadioGroup() {
        if (getActivity() == null) return "";

        switch (mRgAadhaarStatus.getCheckedRadioButtonId()) {
            case R.id.rb_aadhaar_status_available:
                return "AVAILABLE";
            case R.id.rb_aadhaar_status_not_available:
                return "NOT_AVAILABLE";
            default:
                return "";
        }
    }

    /**
     * The view tag always tracks the typed text, and a picked suggestion overwrites it. Free text
     * that matches no suggestion is therefore still submitted, and is only checked later against
     * the pincode city map in onValidationComplete.
     */
    private void initCitiesAutoComplete() {
        mAutoCompleteCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ViewUtils.hideKeyboard(mAutoCompleteCity);
            }
        });
        // A threshold of 1 shows suggestions after a single typed character.
        mAutoCompleteCity.setThreshold(1);
        mAutoCompleteCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(mAutoCompleteCity);
                    return true;
                }
                return false;
            }
        });
        // Suggestions are every city known to the pincode mapping, copied into a new list for the
        // adapter.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getActivity(), R.layout.item_auto_suggest, new ArrayList<>(mPincodeMapping.getAllCities()));
        mAutoCompleteCity.setAdapter(adapter);
        mAutoCompleteCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the tag in step with manual typing, because getDataFromView reads the tag
                // and not the text.
                mAutoCompleteCity.setTag(s.toString());
            }
        });
        mAutoCompleteCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The adapter here holds the filtered suggestions, so the position indexes that
                // list and not the full city list.
                String city = (String) parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(city)) {
                    mAutoCompleteCity.setTag(city);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
    }

    /**
     * The key and value lists come from parallel AppUtils lists, so index i of one must pair with
     * index i of the other. The selected value is stored as the spinner tag, and that tag is what
     * gets submitted.
     */
    private void initCitiesSpinner() {
        List<String> citiesList = AppUtils.getSupportedCitiesKeys();
        List<String> citiesNameList = AppUtils.getSupportedCitiesValues();

        final KeyValueSpinnerAdapter currentCityAdapter = new KeyValueSpinnerAdapter(getActivity(), R.layout.spinner_item);
        currentCityAdapter.setDefaultInitialKey(getString(R.string.select_city_scroll));
        currentCityAdapter.setData(citiesList, citiesNameList, true);
        mSpnCurrentCity.setAdapter(currentCityAdapter);
        mSpnCurrentCity.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String key, String value) {

                citySpinnerCount += 1;
                if (citySpinnerCount > 1) {
                    AnalyticsManager.trackQuickProfileEvents("CurrentCity selected", null);
                }

                // Any new choice clears an earlier city error, whichever entry is picked.
                mFieldCurrentCity.clearError();
                mSpnCurrentCity.setSelection(position);
                mSpnCurrentCity.setTag(value);

                // Choosing the last entry reveals the manual city field. getDataFromView uses that
                // text only when both the spinner tag and the autocomplete tag are empty.
                if (position == mSpnCurrentCity.getCount() - 1) {
                    mFieldCurrentCity.setVisibility(View.VISIBLE);
                } else {
                    mFieldCurrentCity.setVisibility(View.GONE);
                }
                ViewUtils.hideKeyboard(getActivity());

                // Position 0 is treated as no choice and never triggers the permission flow. Any
                // other pick runs the PermissionsDispatcher check 100 ms later on the main looper;
                // this leads to askPermission when the permission is granted, or to the rationale,
                // denied or never-ask handlers.
                if (position != 0) {
                    //Ask location permission after 100 milliseconds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AadhaarItemEditFragmentPermissionsDispatcher.askPermissionWithPermissionCheck(AadhaarItemEditFragment.this);
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * The key and value lists both come from the same map's keySet and values, so their orders
     * match. The selected value becomes the tag that getDataFromView submits as gender.
     */
    private void initGenderSpinner() {
        Map<String, String> genderMap = ConfigurationManager.getInstance().getAppConfiguration().getGenderMap();

        final KeyValueSpinnerAdapter mGenderAdapter = new KeyValueSpinnerAdapter(getActivity(), R.layout.spinner_item);
        mGenderAdapter.setDefaultInitialKey(getString(R.string.gender_initial_key));
        mGenderAdapter.setData(new ArrayList<>(genderMap.keySet()), new ArrayList<>(genderMap.values()), true);
        mSpnGender.setAdapter(mGenderAdapter);
        mSpnGender.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int position, String key, String value) {

                genderSpinnerCount += 1;
                if (genderSpinnerCount > 1) {
                    AnalyticsManager.trackQuickProfileEvents("Gender selected", null);
                }

                mFieldGender.clearError();
                mSpnGender.setSelection(position);
                mSpnGender.setTag(value);
                // Dropping focus from the date field lets a later focus on it fire its focus
                // listener, and so open the picker again.
                mEdtDateOfBirth.clearFocus();
            }
        });
    }

    /**
     * Reached once location permission is available; it schedules a delayed location upload
     * through WorkerManager.
     */
    public void askPermission() {
        PermissionUtils.hasSelfPermissions(getActivity(), "android.permission.ACCESS_COARSE_LOCATION");
        new WorkerManager().startDelayedLocationUpload(getContext());
    }

    public static AadhaarItemEditFragment newInstance() {
        return new AadhaarItemEditFragment();
    }

    /**
     * The host activity must be a DefaultPageActivity, or the cast throws. The pincode mapping and
     * mAllowAllCities must be ready here because onCreateView uses both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mValidator = new ProfileValidator();
        mValidator.setValidationModel(ProfileValidator.AADHAAR_CARD);
        mValidator.setAadhaarOptional(!isAadhaarFieldEnabled());
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);

        mPincodeMapping = PincodeMapping.getInstance(getContext());
        mAllowAllCities = AppUtils.shouldAllowAllCities();
    }

    @Override
    public String getScreenId() {
        return "AADHAAR_EDIT";
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Aadhaar Edit";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_aadhaar_edit, container, false);

        // Touching empty space in the form dismisses the soft keyboard.
        view.findViewById(R.id.pane_form_root).setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());

        mEdtFirstName = view.findViewById(R.id.edt_profile_first_name);
        setOnFocusChangedListener(mEdtFirstName, "FirstName Entered");

        mEdtMiddleName = view.findViewById(R.id.edt_profile_middle_name);
        setOnFocusChangedListener(mEdtMiddleName, "MiddleName Entered");

        mEdtLastName = view.findViewById(R.id.edt_profile_last_name);
        setOnFocusChangedListener(mEdtLastName, "LastName Entered");

        mTxtFormNameErrorField = view.findViewById(R.id.form_name_error_field);
        mTxtFormNameErrorField.setTag(new ValidationProperty("NAME"));

        mEdtDateOfBirth = view.findViewById(R.id.edt_profile_dob);
        // With no key listener and a hidden cursor, the field cannot be typed into; only the date
        // picker changes it.
        mEdtDateOfBirth.setCursorVisible(false);
        mEdtDateOfBirth.setKeyListener(null);
        // Focus covers the first tap on the field, and click covers later taps while it already
        // has focus; both open the picker.
        mEdtDateOfBirth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDatePickerDialog();
                }
            }
        });
        mEdtDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });

        mFieldGender = view.findViewById(R.id.field_profile_gender);

        mSpnGender = view.findViewById(R.id.spn_profile_gender);
        initGenderSpinner();

        mFieldCurrentCitySpinner = view.findViewById(R.id.field_profile_city);
        mFieldCurrentCity = view.findViewById(R.id.field_profile_current_city);
        mEdtCurrentCity = view.findViewById(R.id.edt_profile_current_city);
        mSpnCurrentCity = view.findViewById(R.id.spn_profile_current_city);
        mAutoCompleteCity = view.findViewById(R.id.autocomplete_city);

        // Only one city input is visible at a time, and only that input gets its listeners and
        // adapter.
        if(mAllowAllCities) {
            mAutoCompleteCity.setVisibility(View.VISIBLE);
            mSpnCurrentCity.setVisibility(View.GONE);
            initCitiesAutoComplete();
        } else {
            mAutoCompleteCity.setVisibility(View.GONE);
            mSpnCurrentCity.setVisibility(View.VISIBLE);
            initCitiesSpinner();
        }

        mFieldAadhaarStatus = view.findViewById(R.id.field_aadhaar_status);
        mTxtAadhaarWarning = view.findViewById(R.id.txt_aadhaar_warning);
        mRgAadhaarStatus = view.findViewById(R.id.rg_aadhaar_status);
        // Choosing "available" reveals the mobile-link question and clears it, so the user has to
        // answer it. Any other choice hides the question and binds "NO" to it.
        mRgAadhaarStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_aadhaar_status_available) {
                    mFieldAadhaarMobile.setVisibility(View.VISIBLE);
                    mRgAadhaarMobile.clearCheck();
                } else {
                    mFieldAadhaarMobile.setVisibility(View.GONE);
                    ViewBinder.bindData("NO", mRgAadhaarMobile);
                }
                mFieldAadhaarStatus.clearError();
            }
        });


        mTxtScanLink = view.findViewById(R.id.txt_aadhaar_scan_link);
        mTxtScanLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAadhaarScanDialog();
            }
        });

        // In force-edit mode the stored customer city is put on the spinner tag and the city field
        // is hidden. getDataFromView then submits that city even in autocomplete mode, because the
        // spinner tag takes precedence.
        if (getDefaultPageActivity().shouldForceEdit()) {
            mSpnCurrentCity.setTag(MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity());
            mFieldCurrentCitySpinner.setVisibility(View.GONE);
        }

        mFieldAadhaarMobile = view.findViewById(R.id.field_aadhaar_mobile);
        mRgAadhaarMobile = view.findViewById(R.id.rg_aadhaar_mobile);
        mRgAadhaarMobile.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tag, not the checked id, carries the answer as a "YES", "NO" or "" string.
                mRgAadhaarMobile.setTag(getAadhaarMobileStatusFromRadioGroup());
                mFieldAadhaarMobile.clearError();
            }
        });

        mBtnProceed = view.findViewById(R.id.btn_profile_primary_edit_proceed);
        // The click goes to the base class's default progress-button listener, which drives
        // validation and transition.
        mBtnProceed.setOnClickListener(getDefaultProgressButtonClickListener());

        // Looks up the same view as mFieldAadhaarStatus; its visibility follows
        // isAadhaarFieldEnabled, so it is hidden here.
        mPaneAadhaarStatus = view.findViewById(R.id.field_aadhaar_status);
        mPaneAadhaarStatus.setVisibility(isAadhaarFieldEnabled() ? View.VISIBLE : View.GONE);

        return view;
    }

    /**
     * Starts from the base class's errors. The profile it builds carries only the current city and
     * the Aadhaar card model, so only NAME, DOB, GENDER and CURRENT_CITY are checked here.
     */
    @Override
    public ValidationErrors getValidationErrors() {
        ValidationErrors validationErrors = super.getValidationErrors();

        MTProfile dataModel = getModel();
        Profile profile = new Profile();
        profile.setCurrentCity(dataModel.getCustomerModel().getCurrentCity());
        profile.setAadhaarCard(dataModel.getAadhaarModel());

        mValidator.validateField(profile, "NAME", validationErrors);
        // INVISIBLE instead of GONE keeps the error line's space, so the layout does not shift
        // when the error appears.
        mTxtFormNameErrorField.setVisibility(validationErrors.getErrorsForProperty("NAME").isEmpty() ? View.INVISIBLE : View.VISIBLE);

        mValidator.validateField(profile, "DOB", validationErrors);
        mValidator.validateField(profile, "GENDER", validationErrors);
        mValidator.validateField(profile, "CURRENT_CITY", validationErrors);

        return validationErrors;
    }

    /**
     * Finishes the whole activity after the base handling, so back leaves the flow instead of
     * returning to a previous page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getActivity().finish();
    }

    /**
     * Records that the location prompt has been shown, logs the denial, and offers a snackbar
     * action that opens the app's system settings.
     */
    public void onLocationPermissionDenied() {
        MTPreferencesManager.getInstance(getActivity()).setPermissionShown(RequestPermissionLayout.ViewType.LOCATION.getValue());
        AnalyticsManager.trackPermissionAction("Permission Location : Deny", TAG);
        ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_location_default_message), getString(R.string.permission_button_settings),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsManager.trackPermissionAction("Permission Location : Setting", TAG);
                        ViewUtils.openSettingApp(getActivity());
                    }
                });
    }

    /**
     * Records the prompt as shown and logs it; unlike a plain denial, no snackbar is offered.
     */
    public void onNeverAskLocationPermission() {
        MTPreferencesManager.getInstance(getActivity()).setPermissionShown(RequestPermissionLayout.ViewType.LOCATION.getValue());
        AnalyticsManager.trackPermissionAction("Permission Location : Never Ask", TAG);
    }

    /**
     * Confirming continues to the system permission request. Cancelling cancels the request, which
     * PermissionsDispatcher reports as a denial.
     */
    public void onShowRationale(final PermissionRequest request) {
        MTAlertDialogFragment dialogFragment =
                MTAlertDialogFragment.newInstance(
                        getResources().getString(R.string.permission_location_title),
                        getResources().getString(R.string.permission_location_explained_message),
                        getString(R.string.permission_button_allow), getString(R.string.permission_button_deny), 0
                );
        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                request.cancel();
            }

            @Override
            public void onConfirm() {
                AnalyticsManager.trackPermissionAction("Permission Location : Rationale", TAG);
                request.proceed();
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Forwards results to the dispatcher, which routes them to askPermission or to the denial
     * handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AadhaarItemEditFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Returning false stops the base flow and leaves the user on the form; the warning dialog's
     * confirm button resumes it through updateProfile.
     */
    @Override
    public boolean onValidationComplete() {
        MTProfile dataModel = getModel();
        boolean isQualBlocked = false;
        boolean isCityBlocked = false;
        // Age check, worked through: with a minimum age of 21, a user born 20 years ago has a
        // birth date after "today minus 21 years", so the before() test blocks them. On the exact
        // birthday, the birth date is assumed to parse with no time of day, so it is earlier than
        // the cutoff, which carries the current time, and the user passes.
        Date userDate = DateUtils.getDateFromFormattedDate(dataModel.getAadhaarModel().getDateOfBirth());
        Calendar min = Calendar.getInstance();
        //minus the minimum age
        min.set(Calendar.YEAR, min.get(Calendar.YEAR) - PartnerBankUtils.getMinimumAge());

        if (min.getTime().before(userDate)) {
            isQualBlocked = true;
        }

        // With a maximum age of 60, a user born 61 years ago has a birth date before "today minus
        // 60 years", so after() flags them.
        Calendar max = Calendar.getInstance();
        //minus the maximum age
        max.set(Calendar.YEAR, max.get(Calendar.YEAR) - PartnerBankUtils.getMaximumAge());

        if (max.getTime().after(userDate)) {
            isQualBlocked = true;
        }

        //Check by whitelisting to allow all cities to check from autoComplete
        if ((mAllowAllCities && !mPincodeMapping.getCityStateMap().containsKey(dataModel.getCustomerModel().getCurrentCity())) ||
                (!mAllowAllCities && !AppUtils.isSupportedCurrentCity(dataModel.getCustomerModel().getCurrentCity()))) {
            isCityBlocked = true;
        }

        if (isQualBlocked || isCityBlocked) {
            showQualBlockWarningDialog(dataModel, isQualBlocked, isCityBlocked);
            return false;
        }
        return super.onValidationComplete();
    }

    /**
     * Stores the first name from the locked Aadhaar card as the "user_first_name" message context
     * for later screens.
     */
    @Override
    public void prepareForTransition() {
        super.prepareForTransition();
        String name = MTApplication.getInstance().getPreferences().getLockedAadhaarCard().getFirstName();
        MTApplication.getInstance().getPreferences().putMessageContext("user_first_name", name);
    }

    /**
     * Clears any progress state first. A blocked application then gets the non-dismissable block
     * dialog, driven by the stored age and city block flags; otherwise the submission is logged
     * and ACTION_AADHAAR_COMPLETE is fired.
     */
    @Override
    public void transition() {
        if (getActivity() == null) return;

        getProgressHandler().clear();
        if (((DefaultPageActivity) getActivity()).shouldBlockInteractive(null)) {
            showQualBlockDialog(MTApplication.getInstance().getPreferences().getApplicationState().isQualBlock("QUAL.BLOCK.AGE"),
                    MTApplication.getInstance().getPreferences().getApplicationState().isQualBlock("QUAL.BLOCK.CITY"));
        } else {
            AnalyticsManager.trackQuickProfileEvents("Quick Profile Submitted", null);
            getActionable().doAction("ACTION_AADHAAR_COMPLETE", null, null);
        }
    }

    /**
     * Does nothing without a model or its Aadhaar part. Address and raw XML are kept in fields
     * because no widget shows them.
     */
    @Override
    public void bindDataToView(MTProfile model) {
        if (model == null) {
            return;
        }

        if (model.getAadhaarModel() == null) {
            return;
        }

        mAadhaarAddress = model.getAadhaarModel().getAddress();
        mAadhaarRawXml = model.getAadhaarModel().getRawXml();

        ViewBinder.bindData(model.getAadhaarModel().getFirstName(), mEdtFirstName);
        ViewBinder.bindData(model.getAadhaarModel().getMiddleName(), mEdtMiddleName);
        ViewBinder.bindData(model.getAadhaarModel().getLastName(), mEdtLastName);
        ViewBinder.bindData(model.getAadhaarModel().getGender(), mSpnGender);

        // A non-null tag means a date was already picked or bound earlier, so rebinding keeps that
        // date instead of overwriting it with the model's date.
        if (mEdtDateOfBirth.getTag() == null) {
            mEdtDateOfBirth.setTag(model.getAadhaarModel().getDateOfBirth());
            ViewBinder.bindData(DateUtils.formatMonthInvert(getActivity(), model.getAadhaarModel().getDateOfBirth()), mEdtDateOfBirth);
        } else {
            ViewBinder.bindData(DateUtils.formatMonthInvert(getActivity(), (String) mEdtDateOfBirth.getTag()), mEdtDateOfBirth);
        }

        if (model.getCustomerModel() != null) {
            ViewBinder.bindData(model.getCustomerModel().getCurrentCity(), mSpnCurrentCity);
        }

        // Status and mobile-link answers are bound only when they are present. An "UNKNOWN"
        // mobile-link value is treated as no answer and leaves the group unchecked.
        String aadhaarStatus = model.getAadhaarModel().getStatus();
        if (!TextUtils.isEmpty(aadhaarStatus)) {
            ViewBinder.bindData(aadhaarStatus, mRgAadhaarStatus);
        }

        ApplicationModel applicationModel = MTApplication.getInstance().getPreferences().getApplicationModel();
        if (applicationModel != null &&
                !TextUtils.isEmpty(applicationModel.getHasAadhaarLinkedMobile()) &&
                !applicationModel.getHasAadhaarLinkedMobile().equals("UNKNOWN")) {
            ViewBinder.bindData(applicationModel.getHasAadhaarLinkedMobile(), mRgAadhaarMobile);
        }
    }

    /**
     * Names are trimmed. Date of birth and gender come from tags, so they are null until picked or
     * bound. The cyveRiaKey value comes from stored client data, not from the form.
     */
    @Override
    public MTProfile getDataFromView() {
        MTProfileBuilder builder = new MTProfileBuilder()
                .addProperty("aadhaarModel", "firstName", mEdtFirstName.getText().toString().trim())
                .addProperty("aadhaarModel", "middleName", mEdtMiddleName.getText().toString().trim())
                .addProperty("aadhaarModel", "lastName", mEdtLastName.getText().toString().trim())
                .addProperty("aadhaarModel", "dateOfBirth", mEdtDateOfBirth.getTag())
                .addProperty("aadhaarModel", "gender", mSpnGender.getTag())
                .addProperty("customerData", "cyveRiaKey", MTApplication.getInstance().getPreferences().getClientData().getCyveRiaUserKey());

        String currentCity;
        // City precedence is the spinner tag, then the autocomplete tag, then the manual field
        // passed through getValidCityName. For example, in autocomplete mode outside force-edit,
        // the spinner tag is empty, so the typed or picked autocomplete city is used.
        currentCity = !TextUtils.isEmpty((String)mSpnCurrentCity.getTag()) ? (String) mSpnCurrentCity.getTag() :
                        !TextUtils.isEmpty((String) mAutoCompleteCity.getTag()) ? (String) mAutoCompleteCity.getTag() :
                        AppUtils.getValidCityName(mEdtCurrentCity.getText().toString());

        builder.addProperty("customerModel", "currentCity", currentCity);

        // Address and raw XML are added only when present, so the builder receives no null for
        // them.
        if (mAadhaarAddress != null) {
            builder.addProperty("aadhaarModel", "address", mAadhaarAddress);
        }

        if (mAadhaarRawXml != null) {
            builder.addProperty("aadhaarModel", "rawXml", mAadhaarRawXml);
        }
        return builder.build();
    }

    /**
     * Logs the given analytics event each time the field gains focus; losing focus logs nothing.
     */
    private void setOnFocusChangedListener(final EditText editText, final String eventProperty) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    AnalyticsManager.trackQuickProfileEvents(eventProperty, null);
                }
            }
        });
    }

    /**
     * Both buttons mark the scan dialog as dismissed in preferences; only confirm also fires
     * ACTION_SCAN_AADHAAR.
     */
    private void showAadhaarScanDialog() {
        if (getActivity() == null) return;

        MTAlertDialogFragment dialogFragment =
                MTAlertDialogFragment.newInstance(
                        getString(R.string.scan_aadhaar_dialog_title),
                        null,
                        getString(R.string.scan),
                        getString(R.string.no_aadhaar_dialog_cancel),
                        R.drawable.ic_account_circle_black_24dp);
        dialogFragment.setContainerLayout(R.layout.dialog_aadhaar_scan);
        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                MTApplication.getInstance().getPreferences().setAadhaarScanDialogDismissed(true);
            }

            @Override
            public void onConfirm() {
                MTApplication.getInstance().getPreferences().setAadhaarScanDialogDismissed(true);
                getActionable().doAction("ACTION_SCAN_AADHAAR", null, null);
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    private void showDatePickerDialog() {
        DatePickerDialog mDatePickerDialog;

        Calendar calendar = Calendar.getInstance();
        // With a stored date, the picker opens on it. The key-date month is 1-based while Calendar
        // months are 0-based, so a key month of 3 becomes Calendar month 2.
        String dateOfBirth = (String) mEdtDateOfBirth.getTag();
        if (!TextUtils.isEmpty(dateOfBirth)) {
            int day = DateUtils.getDayFromKeyDate(dateOfBirth);
            int month = DateUtils.getMonthFromKeyDate(dateOfBirth) - 1;
            int year = DateUtils.getYearFromKeyDate(dateOfBirth);

            // Setting the calendar and reading it back normalises out-of-range parts before they
            // reach the picker.
            calendar.set(year, month, day);
            mDatePickerDialog = DatePickerDialog.newInstance(
                    mOnDateSelectedListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        } else {
            // Without a stored date, the picker opens on today's day and month 30 years back.
            mDatePickerDialog = DatePickerDialog.newInstance(
                    mOnDateSelectedListener,
                    calendar.get(Calendar.YEAR) - 30,
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }

        Calendar max = Calendar.getInstance();

        //minus 18 years
        max.set(Calendar.YEAR, max.get(Calendar.YEAR) - DATE_PICKER_MIN_AGE_YEARS);
        mDatePickerDialog.setMaxDate(max);
        // The picker is shown only when the host is an AppCompatActivity; otherwise nothing opens.
        if (getActivity() instanceof AppCompatActivity)
            mDatePickerDialog.show(((AppCompatActivity) getActivity()).getFragmentManager(), TAG);
    }

    /**
     * Sets both the tag and the displayed text; getDataFromView reads the tag, so the tag holds
     * the date that is submitted.
     */
    private DatePickerDialog.OnDateSetListener mOnDateSelectedListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
            // Logged before the tag and text change, on every confirmed pick, including a re-pick
            // of the same date.
            AnalyticsManager.trackQuickProfileEvents("DateOfBirth selected", null);

            String formattedDate = DateUtils.getFormattedDate(year, month, day);
            mEdtDateOfBirth.setTag(formattedDate);
            ViewBinder.bindData(DateUtils.formatMonthInvert(getActivity(), formattedDate), mEdtDateOfBirth);
        }
    };

    /**
     * When both warnings apply, the two messages are joined with HTML line breaks. Only confirm
     * has a handler; it updates the profile and shows loading on the proceed button, while
     * cancelling leaves the form untouched.
     */
    private void showQualBlockWarningDialog(final MTProfile dataModel, boolean isAgeWarning, boolean isCityWarning) {
        if (getActivity() == null) return;

        String message = "";
        if (isAgeWarning) {
            message += getString(R.string.profile_age_confirmation,
                    DateUtils.getFormattedDate(getActivity(), dataModel.getAadhaarModel().getDateOfBirth()));
        }
        if (isCityWarning) {
            if (!TextUtils.isEmpty(message)) message += "<br/><br/>";
            // The city is read again from getModel() rather than from the passed dataModel.
            message += getString(R.string.profile_city_confirmation, getModel().getCustomerModel().getCurrentCity());
        }
        MTAlertDialogFragment alertDialogFragment =
                MTAlertDialogFragment.newInstance(
                        getString(R.string.confirm),
                        message,
                        getString(R.string.yes),
                        getString(R.string.cancel),
                        0
                );

        alertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
            @Override
            public void onConfirm() {
                updateProfile();
                getProgressHandler().setBoundView(mBtnProceed);
                getProgressHandler().onLoading(null);
            }
        });
        alertDialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Reads the customer and locked Aadhaar card from preferences, not from the form. An age
     * block, with or without a city block, shows the header with the user's first name; a
     * city-only block names the city.
     */
    private void showQualBlockDialog(boolean isBlockAge, boolean isBlockCity) {
        if (getActivity() == null) return;

        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();
        String message = "";

        if (isBlockAge && isBlockCity) {
            message += getString(R.string.profile_qual_block_header, aadhaarCard.getFirstName());
        } else if (isBlockCity) {
            message += getString(R.string.profile_city_confirmation_complete, customer.getCurrentCity());
        } else {
            message += getString(R.string.profile_qual_block_header, aadhaarCard.getFirstName());
        }

        MTAlertDialogFragment alertDialogFragment =
                MTAlertDialogFragment.newInstance(
                        getString(R.string.profile_qual_block_title),
                        message,
                        getString(R.string.ok_got_it),
                        null,
                        0
                );
        // The dialog cannot be dismissed, so its only exit is the button, which finishes the
        // activity.
        alertDialogFragment.setCancelable(false);
        alertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
            @Override
            public void onConfirm() {
                getActivity().finish();
            }
        });
        alertDialogFragment.show(getFragmentManager(), TAG);
    }
}
