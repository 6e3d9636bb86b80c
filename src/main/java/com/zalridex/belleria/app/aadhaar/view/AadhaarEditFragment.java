/*
 * Lets the user check and correct the name, date of birth, gender and current city read from an
 * Aadhaar profile, plus a status choice when isRblFlavor is false, then submit them. bindModel
 * fills the widgets through populateFromProfile, and createModel turns them back into an MTProfile
 * through buildProfile, carrying over the Aadhaar number, address and raw XML held in fields
 * because no widget shows them. createOptions runs the ProfileValidator made in onActivityCreated
 * over the model from getModel, and canSubmit holds submission behind a confirmation dialog when
 * the birth date or city fails its checks. onAfterCreate either shows a dialog that closes the
 * activity or fires ACTION_AADHAAR_COMPLETE, depending on shouldBlockInteractive.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.ValueHolder;
import com.zalridex.common.framework.ui.adapter.KeyValueItemSelectedListener;
import com.zalridex.common.framework.ui.adapter.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Address;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.Profile;
import com.zalridex.belleria.app.business.model.validation.ProfileValidator;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.common.util.PartnerBankUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AadhaarEditFragment extends ProfileFormFragment {
    /**
     * Used as the fragment manager tag for every dialog and for the date picker shown by this
     * fragment.
     */
    private static final String TAG = "c";

    private EditText firstNameInput;
    private EditText middleNameInput;
    private EditText lastNameInput;
    /**
     * Its tag, not its text, holds the date string that showDobPicker reads and buildProfile
     * submits; while the tag is null, populateFromProfile loads the profile's date into it.
     */
    private EditText dobInput;
    private FormFieldLayout genderLayout;
    /**
     * The tag holds the value of the last selected item, which buildProfile sends as the gender.
     */
    private Spinner genderSpinner;
    private FormFieldLayout cityLayout;
    private FormFieldLayout currentCityLayout;
    private EditText currentCityInput;
    /**
     * The tag holds the selected city value; when it is empty, buildProfile uses the text typed in
     * currentCityInput instead.
     */
    private Spinner currentCitySpinner;
    /**
     * Shown or hidden by createOptions from the NAME errors alone, since the three name inputs
     * share this one error line.
     */
    private TextView nameErrorField;
    private FormButton proceedButton;
    private FormFieldLayout aadhaarStatusLayout;
    private RadioGroup statusRadioGroup;
    private TextView warningText;

    /**
     * Null until onActivityCreated runs, so createOptions depends on that callback having happened
     * first.
     */
    private ProfileValidator validator;


    /**
     * address, aadhaarNumber and rawXml are copied from the profile in populateFromProfile and
     * written back by buildProfile only when non-null.
     */
    private Address address;
    /**
     * Left null when the profile's number does not parse as a Long.
     */
    private Long aadhaarNumber;
    private String rawXml;
    private View aadhaarStatusView;
    private TextView scanLinkView;

    /**
     * Stores the picked date in the date of birth field's tag.
     */
    private com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener dateSetListener =
            new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                // The visible text is formatted from the tag, as in populateFromProfile, and
                // buildProfile submits the tag, not the text.
                @Override
                public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear counts from 0, matching the Calendar month that showDobPicker
                    // passes in after subtracting 1 from the stored month.
                    String date = DateUtils.formatDateString(year, monthOfYear, dayOfMonth);
                    dobInput.setTag(date);
                    ViewBinder.setEditText(DateUtils.formatDateAbbrevMonthFromString(getPageActivity(), date), dobInput);
                }
            };

    /**
     * Builds one message from up to two parts and asks the user to confirm; confirming submits the
     * profile even though canSubmit returned false. With both flags set the text is the age
     * message, then "<br/><br/>", then the city message.
     */
    private void showAgeCityConfirmation(MTProfile person, boolean ageOption, boolean cityOption) {
        if (getPageActivity() == null) {
            return;
        }
        // Starting empty means the separator is added only when an age message comes before the
        // city message.
        String content = "";
        if (ageOption) {
            String age = DateUtils.formatDateLongMonth(getPageActivity(), person.getAadhaarModel().getDateOfBirth());
            String ageMessage = getString(R.string.profile_age_confirmation, age);
            content = content + ageMessage;
        }
        if (cityOption) {
            if (!TextUtils.isEmpty(content)) {
                content = content + "<br/><br/>";
            }
            // The city comes from getModel rather than the person argument, while the age text
            // uses the person's date of birth.
            String city = ((MTProfile) getModel()).getCustomerModel().getCurrentCity();
            String cityMessage = getString(R.string.profile_city_confirmation, city);
            content += cityMessage;
        }
        AlertDialogFragment confirm = AlertDialogFragment.newInstance(
                getString(R.string.confirm),
                content,
                getString(R.string.yes),
                getString(R.string.cancel),
                0);
        confirm.setConfirmListener(new InfoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Submission starts first, then the progress state is bound to the proceed button
                // so it shows the loading state.
                submitProfile();
                getProgressHost().setBoundView(proceedButton);
                getProgressHost().onLoading(null);
            }
        });
        confirm.show(getFragmentManager(), TAG);
    }

    /**
     * The text comes from the customer and Aadhaar card stored in preferences, not from the form.
     * Age and city, or age alone, or neither give the header with the first name; city alone gives
     * the city message. The only button finishes the activity, as the cancel label is null.
     */
    private void showQualBlockDialog(boolean age, boolean city) {
        if (getPageActivity() == null) {
            return;
        }
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        AadhaarCard card = MTApplication.getInstance().getPreferences().getAadhaarCard();
        String content = "";
        if (age && city) {
            content = content + getString(R.string.profile_qual_block_header,
                    card.getFirstName());
        } else if (city) {
            content = content + getString(R.string.profile_city_confirmation_complete,
                    customer.getCurrentCity());
        } else {
            content = content + getString(R.string.profile_qual_block_header,
                    card.getFirstName());
        }
        AlertDialogFragment confirm = AlertDialogFragment.newInstance(
                getString(R.string.profile_qual_block_title),
                content,
                getString(R.string.ok_got_it),
                null,
                0);
        confirm.setConfirmListener(new InfoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                getPageActivity().finish();
            }
        });
        confirm.show(getFragmentManager(), TAG);
    }

    /**
     * Opens the picker on the date stored in the tag if there is one. Otherwise it opens on
     * today's day and month, 30 years back. It is shown only when the page activity is an
     * AppCompatActivity; otherwise nothing happens.
     */
    private void showDobPicker() {
        Calendar cal = Calendar.getInstance();
        String dob = (String) dobInput.getTag();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd;
        if (!TextUtils.isEmpty(dob)) {
            int day = DateUtils.getDayOfDate(dob);
            // The stored date counts months from 1, while Calendar and the picker count from 0, so
            // a stored month 3 becomes 2.
            int month = DateUtils.getMonthOfDate(dob) - 1; // Months start from 0
            int year = DateUtils.getYearOfDate(dob);
            cal.set(year, month, day);

            dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(dateSetListener,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
        } else {
            dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(dateSetListener,
                    cal.get(Calendar.YEAR) - 30,
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
        }
        // Latest selectable date: 18 years ago
        Calendar maxDate = Calendar.getInstance();
        // This bound is fixed at 18 years and is separate from the PartnerBankUtils age range that
        // canSubmit checks.
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - 18);
        dpd.setMaxDate(maxDate);
        if (getPageActivity() instanceof android.support.v7.app.AppCompatActivity) {
            dpd.show(((android.support.v7.app.AppCompatActivity) getPageActivity()).getFragmentManager(), TAG);
        }
    }

    /**
     * Fills the spinner from the gender map in app configuration, with gender_initial_key as the
     * default entry, and keeps the chosen value in the spinner's tag.
     */
    private void setupGenderSpinner() {
        Map<String, String> genderMap = MTApplication.getInstance().getAppConfiguration().getGenderMap();
        KeyValueSpinnerAdapter adapter = new KeyValueSpinnerAdapter(getPageActivity(), R.layout.spinner_item);
        adapter.setDefaultKey(getString(R.string.gender_initial_key));
        adapter.setData(new ArrayList<>(genderMap.keySet()), new ArrayList<>(genderMap.values()), true);
        genderSpinner.setAdapter(adapter);
        genderSpinner.setOnItemSelectedListener(new KeyValueItemSelectedListener() {
            @Override
            public void onKeyValueSelected(int position, String key, String value) {
                genderLayout.clearError();
                genderSpinner.setSelection(position);
                genderSpinner.setTag(value);
                // Clearing dobInput's focus means the next time it gains focus its focus listener
                // fires and opens the picker again.
                dobInput.clearFocus();
            }
        });
    }

    /**
     * Same pattern as the gender spinner, using the app's city lists that include an unlisted
     * entry.
     */
    private void setupCitySpinner() {
        List<String> cityListWithUnlistedKey = AppUtils.getCityListWithUnlistedKey();
        List<String> cityListWithUnlistedValue = AppUtils.getCityListWithUnlistedValue();
        KeyValueSpinnerAdapter adapter = new KeyValueSpinnerAdapter(getPageActivity(), R.layout.spinner_item);
        adapter.setDefaultKey(getString(R.string.select_city_scroll));
        adapter.setData(cityListWithUnlistedKey, cityListWithUnlistedValue, true);
        currentCitySpinner.setAdapter(adapter);
        currentCitySpinner.setOnItemSelectedListener(new KeyValueItemSelectedListener() {
            @Override
            public void onKeyValueSelected(int position, String key, String value) {
                currentCityLayout.clearError();
                currentCitySpinner.setSelection(position);
                currentCitySpinner.setTag(value);
                // The last entry is treated as the unlisted choice: with a count of 10, only
                // position 9 shows the free-text city field; any other pick hides it.
                currentCityLayout.setVisibility(position == currentCitySpinner.getCount() - 1 ?
                        View.VISIBLE : View.GONE);
                UiUtils.hideKeyboard(getPageActivity());
            }
        });
    }

    /**
     * Both buttons set the dismissed flag in preferences; only the confirm button also fires
     * ACTION_SCAN_AADHAAR through the action handler.
     */
    private void showAadhaarScanDialog() {
        if (getPageActivity() == null) {
            return;
        }
        AlertDialogFragment confirm = AlertDialogFragment.newInstance(
                getString(R.string.scan_aadhaar_dialog_title),
                null,
                getString(R.string.scan),
                getString(R.string.no_aadhaar_dialog_cancel),
                R.drawable.ic_account_circle_black_24dp);
        confirm.setCustomLayoutRes(R.layout.dialog_aadhaar_scan);
        confirm.setCancelListener(new InfoDialog.CancelListener() {
            @Override
            public void onCancel() {
                MTApplication.getInstance().getPreferences().setAadhaarScanDialogDismissed(true);
            }

            @Override
            public void onConfirm() {
                MTApplication.getInstance().getPreferences().setAadhaarScanDialogDismissed(true);
                getActionHandler().doAction("ACTION_SCAN_AADHAAR", null, null);
            }
        });
        confirm.show(getFragmentManager(), TAG);
    }

    /**
     * Maps the checked radio button to the status string; with no page activity or no button
     * checked it returns an empty string.
     */
    private String getAadhaarStatus() {
        if (getPageActivity() == null) {
            return "";
        }
        switch (statusRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_aadhaar_status_available:
                return "AVAILABLE";
            case R.id.rb_aadhaar_status_not_available:
                return "NOT_AVAILABLE";
        }
        return "";
    }

    public static AadhaarEditFragment newInstance() {
        AadhaarEditFragment fragment = new AadhaarEditFragment();
        return fragment;
    }

    private void updateWarningVisibility(String status) {
        // A null or empty status hides the warning, since equals on the literal accepts null.
        warningText.setVisibility("NOT_AVAILABLE".equals(status) ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_aadhaar_edit, container, false);
        // Touches on the form root dismiss the keyboard; getPageActivity must be a
        // DefaultPageActivity or this cast throws.
        view.findViewById(R.id.pane_form_root)
                .setOnTouchListener(
                        ((DefaultPageActivity) getPageActivity()).getDismissKeyboardOnTouchListener()
                );
        firstNameInput = (EditText) view.findViewById(R.id.edt_profile_first_name);
        middleNameInput = (EditText) view.findViewById(R.id.edt_profile_middle_name);
        lastNameInput = (EditText) view.findViewById(R.id.edt_profile_last_name);
        nameErrorField = (TextView) view.findViewById(R.id.form_name_error_field);
        nameErrorField.setTag(new ValueHolder("NAME"));
        dobInput = (EditText) view.findViewById(R.id.edt_profile_dob);
        // With no cursor and no key listener the field takes no typed input, so the date can only
        // come from the picker.
        dobInput.setCursorVisible(false);
        dobInput.setKeyListener(null);
        // Both listeners are needed: the first tap gives the field focus and triggers the focus
        // listener, and later taps while it is focused arrive as clicks.
        dobInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDobPicker();
                }
            }
        });
        dobInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDobPicker();
            }
        });
        genderLayout = (FormFieldLayout) view.findViewById(R.id.field_profile_gender);
        genderSpinner = (Spinner) view.findViewById(R.id.spn_profile_gender);
        setupGenderSpinner();
        cityLayout = (FormFieldLayout) view.findViewById(R.id.field_profile_city);
        currentCityLayout = (FormFieldLayout) view.findViewById(R.id.field_profile_current_city);
        currentCityInput = (EditText) view.findViewById(R.id.edt_profile_current_city);
        currentCitySpinner = (Spinner) view.findViewById(R.id.spn_profile_current_city);
        setupCitySpinner();
        aadhaarStatusLayout = (FormFieldLayout) view.findViewById(R.id.field_aadhaar_status);
        warningText = (TextView) view.findViewById(R.id.txt_aadhaar_warning);
        statusRadioGroup = (RadioGroup) view.findViewById(R.id.rg_aadhaar_status);
        statusRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                aadhaarStatusLayout.clearError();
                updateWarningVisibility(getAadhaarStatus());
            }
        });
        scanLinkView = (TextView) view.findViewById(R.id.txt_aadhaar_scan_link);
        scanLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAadhaarScanDialog();
            }
        });
        // In forced edit the city field is hidden and the spinner's tag is preset to the stored
        // customer's city, so buildProfile sends that city when it is non-empty.
        if (getPageActivity().shouldForceEdit()) {
            currentCitySpinner.setTag(MTApplication.getInstance().getPreferences().getCustomer().getCurrentCity());
            cityLayout.setVisibility(View.GONE);
        }
        proceedButton = (FormButton) view.findViewById(R.id.btn_profile_primary_edit_proceed);
        proceedButton.setOnClickListener(getProgressCallback());
        aadhaarStatusView = view.findViewById(R.id.field_aadhaar_status);
        // The status field is shown only when trackEditScreen is true, matching when buildProfile
        // sends a status.
        aadhaarStatusView.setVisibility(trackEditScreen() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Does nothing when the profile or its Aadhaar model is null, leaving the widgets and held
     * fields as they were.
     */
    public void populateFromProfile(MTProfile person) {
        if (person == null || person.getAadhaarModel() == null) {
            return;
        }
        try {
            aadhaarNumber = Long.valueOf(person.getAadhaarModel().getAadhaarNumber());
        } catch (NumberFormatException ex) {
            aadhaarNumber = null;
        }
        address = person.getAadhaarModel().getAddress();
        rawXml = person.getAadhaarModel().getRawXml();

        ViewBinder.setEditText(person.getAadhaarModel().getFirstName(), firstNameInput);
        ViewBinder.setEditText(person.getAadhaarModel().getMiddleName(), middleNameInput);
        ViewBinder.setEditText(person.getAadhaarModel().getLastName(), lastNameInput);
        ViewBinder.selectSpinnerValue(person.getAadhaarModel().getGender(), genderSpinner);

        String dob = null;
        // A tag already set, for instance by the picker, wins over the model's date, so binding
        // again keeps the user's choice.
        if (dobInput.getTag() == null) {
            dobInput.setTag(person.getAadhaarModel().getDateOfBirth());
            dob = DateUtils.formatDateAbbrevMonthFromString(getPageActivity(), person.getAadhaarModel().getDateOfBirth());
        } else {
            dob = DateUtils.formatDateAbbrevMonthFromString(getPageActivity(), (String) dobInput.getTag());
        }
        ViewBinder.setEditText(dob, dobInput);
        if (person.getCustomerModel() != null) {
            ViewBinder.selectSpinnerValue(person.getCustomerModel().getCurrentCity(), currentCitySpinner);
        }
        String aadhaarStatus = person.getAadhaarModel().getStatus();
        // The radio group is touched only for a non-empty status, but the warning is updated
        // either way and is hidden for an empty status.
        if (!TextUtils.isEmpty(aadhaarStatus)) {
            ViewBinder.checkRadioByTag(aadhaarStatus, statusRadioGroup);
        }
        updateWarningVisibility(aadhaarStatus);
    }

    @Override
    public void onReady() {
        super.onReady();
        // Reaching the ready state closes the activity.
        getPageActivity().finish();
    }

    @Override
    public String getLockKey() {
        return "AADHAAR_EDIT";
    }

    @Override
    protected String getSubtitle() {
        return "Aadhaar Edit";
    }

    /**
     * Validates a fresh Profile built from the model's current city and Aadhaar model, adding each
     * field's errors to those from the base class; the model's customer model must be non-null
     * here.
     */
    @Override
    protected ValidationErrors createOptions() {
        ValidationErrors errors = super.createOptions();
        MTProfile person = (MTProfile) getModel();

        Profile p = new Profile();
        p.setCurrentCity(person.getCustomerModel().getCurrentCity());
        p.setAadhaarCard(person.getAadhaarModel());
        validator.validateField(p, "NAME", errors);
        // INVISIBLE rather than GONE keeps the error line's space in the layout, so the form does
        // not shift when the message appears.
        nameErrorField.setVisibility(errors.getErrorsFor("NAME").isEmpty() ? View.INVISIBLE : View.VISIBLE);
        validator.validateField(p, "DOB", errors);
        validator.validateField(p, "GENDER", errors);
        validator.validateField(p, "CURRENT_CITY", errors);
        validator.validateField(p, "AADHAAR_STATUS", errors);

        return errors;
    }

    /**
     * Clears the progress state, then either logs each blocking milestone found and shows the
     * blocking dialog, or fires ACTION_AADHAAR_COMPLETE.
     */
    @Override
    protected void onAfterCreate() {
        if (getPageActivity() == null) {
            return;
        }
        getProgressHost().clear();
        // Null is passed as the argument; the blocking decision itself is made inside the page
        // activity.
        boolean blocked = ((DefaultPageActivity) getPageActivity()).shouldBlockInteractive(null);
        if (blocked) {
            boolean ageBlock = MTApplication.getInstance().getPreferences().getQualBlockMilestones().contains("QUAL.BLOCK.AGE");
            if (ageBlock) {
                AnalyticsEvents.logQualBlocked("Age");
            }
            boolean cityBlock = MTApplication.getInstance().getPreferences().getQualBlockMilestones().contains("QUAL.BLOCK.CITY");
            if (cityBlock) {
                AnalyticsEvents.logQualBlocked("Current City");
            }
            showQualBlockDialog(ageBlock, cityBlock);
        } else {
            getActionHandler().doAction("ACTION_AADHAAR_COMPLETE", null, null);
        }
    }

    /**
     * Names are trimmed, while date of birth and gender come from widget tags and stay null if
     * nothing was ever picked or bound.
     */
    public MTProfile buildProfile() {
        ProfileBuilder builder = new ProfileBuilder()
                .setProperty("aadhaarModel", "firstName", firstNameInput.getText().toString().trim())
                .setProperty("aadhaarModel", "middleName", middleNameInput.getText().toString().trim())
                .setProperty("aadhaarModel", "lastName", lastNameInput.getText().toString().trim())

                .setProperty("aadhaarModel", "dateOfBirth", dobInput.getTag())
                .setProperty("aadhaarModel", "gender", genderSpinner.getTag())
                .setProperty("customerData", "cyveRiaKey", MTApplication.getInstance().getPreferences().getClientData().getCyveRiaUserKey());

        // An empty spinner tag falls back to the typed city: with tag "" and typed text, the
        // result is getAlternateCityName of that text.
        String city = !TextUtils.isEmpty((String) currentCitySpinner.getTag()) ?
                (String) currentCitySpinner.getTag() :
                AppUtils.getAlternateCityName(currentCityInput.getText().toString());
        builder.setProperty("customerModel", "currentCity",
                city)
        ;
        // The held values are set only when present, so a null never overwrites the property in
        // the built profile.
        if (aadhaarNumber != null) {
            builder.setProperty("aadhaarModel", "aadhaarNumber", aadhaarNumber);
        }
        if (address != null) {
            builder.setProperty("aadhaarModel", "address", address);
        }
        if (rawXml != null) {
            builder.setProperty("aadhaarModel", "rawXml", rawXml);
        }
        // The status is sent only when the status field is visible, and it is an empty string if
        // no button was checked.
        if (trackEditScreen()) {
            builder.setProperty("aadhaarModel", "status", getAadhaarStatus());
        }
        return builder.build();
    }

    @Override
    protected void trackScreenEvent() {
        super.trackScreenEvent();
        // Copies the first name from the stored Aadhaar card into preferences under
        // "user_first_name".
        String firstName = MTApplication.getInstance().getPreferences().getAadhaarCard().getFirstName();
        MTApplication.getInstance().getPreferences().putString("user_first_name", firstName);
    }

    public boolean trackEditScreen() {
        // True unless isRblFlavor; it decides whether the status field is shown, whether its value
        // is sent, and whether the validator treats Aadhaar as optional.
        return !MTApplication.isRblFlavor();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The validator must exist before createOptions runs; it checks the Aadhaar card model,
        // and Aadhaar is optional exactly when trackEditScreen is false.
        validator = new ProfileValidator();
        validator.setValidationModel(ProfileValidator.AADHAAR_CARD);
        validator.setAadhaarOptional(!trackEditScreen());
        ((DefaultPageActivity) getPageActivity()).setOverrideBackPress(true);
    }

    @Override
    public void bindModel(Entity data) {
        populateFromProfile((MTProfile) data);
    }

    @Override
    public Entity createModel() {
        return buildProfile();
    }

    /**
     * Returns false and shows the confirmation dialog when the birth date is outside the
     * PartnerBankUtils age range or the city is not in the app's list; otherwise the base class
     * decides.
     */
    @Override
    protected boolean canSubmit() {
        boolean ageBlock = false;
        boolean cityBlock = false;
        MTProfile data = (MTProfile) getModel();
        // Age confirmation
        Date dob = DateUtils.parseYmdDate(data.getAadhaarModel().getDateOfBirth());

        Calendar maxCal = Calendar.getInstance();
        maxCal.set(Calendar.YEAR, maxCal.get(Calendar.YEAR) - PartnerBankUtils.getMinimumAge());
        // maxCal is today minus the minimum age; a birth date after it is too young. With a
        // minimum of 18, someone born 17 years ago is blocked.
        ageBlock = maxCal.getTime().before(dob);
        Calendar minCal = Calendar.getInstance();
        minCal.set(Calendar.YEAR, minCal.get(Calendar.YEAR) - PartnerBankUtils.getMaximumAge());
        // minCal is today minus the maximum age; a birth date before it is too old. With a maximum
        // of 60, someone born 61 years ago is blocked.
        if (minCal.getTime().after(dob))
        {
            ageBlock = true;
        }
        // A city missing from the app's list, including one typed into the free-text field, sets
        // the city block.
        cityBlock = !AppUtils.isCityInList(data.getCustomerModel().getCurrentCity());
        if (ageBlock || cityBlock) {
            // The dialog is told which checks failed so it shows only the matching messages.
            showAgeCityConfirmation(data, ageBlock, cityBlock);
            return false;
        }
        return super.canSubmit();
    }

}
