/*
 * Edit form for name, date of birth and PAN number on the curing page. onCreateView wires the
 * fields, bindDataToView fills names and date from the model's Aadhaar part, and getDataFromView
 * builds an MTProfile back through MTProfileBuilder. The date field keeps its key-format date in
 * its view tag, and the picker listener, binding, reading and the picker itself all share that
 * tag. Proceed first checks the PAN text, then runs getValidationErrors and either binds the
 * errors to the views or starts the requests.
 */
package com.zalridex.belleria.app.features.qual.curing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalridex.common.framework.model.ValidationProperty;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.PanIncomeValidator;
import com.zalridex.belleria.app.features.qual.validator.ProfileValidator;
import com.zalridex.belleria.app.libs.base.utils.PartnerBankUtils;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.ui.PanIncome;
import com.zalridex.belleria.app.model.PanCard;
import com.zalridex.belleria.app.model.Profile;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.KeyboardDismissTextWatcher;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Fragment to edit PAN details
 */
public class InvalidPanErrorItemEditFragment extends MTProfilePageItemFragment {

    private static final String TAG = InvalidPanErrorItemEditFragment.class.getSimpleName();
    /**
     * Caps the picker's latest selectable date at today minus this many years, so no younger birth
     * date can be picked.
     */
    private static final int DATE_PICKER_MIN_AGE_YEARS = 18;

    private EditText mEdtFirstName;
    private EditText mEdtMiddleName;
    private EditText mEdtLastName;
    private EditText mEdtPanCard;
    private EditText mEdtDateOfBirth;
    private TextView mTxtFormNameErrorField;
    private ProfileValidator mValidator;
    private PanIncomeValidator mPanIncomeValidator;
    private TextView mValidatePan;

    private FormButton mBtnProceed;

    /**
     * The tag holds the key-format date; the field shows it formatted as in bindDataToView.
     */
    private DatePickerDialog.OnDateSetListener mOnDateSelectedListener = new DatePickerDialog.OnDateSetListener() {

        // The tag is set before the text is bound, because getDataFromView and
        // showDatePickerDialog read the date from the tag and never from the shown text.
        @Override public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
            String formatedDateForKey = DateUtils.getFormattedDate(year, monthOfYear, dayOfMonth);
            mEdtDateOfBirth.setTag(formatedDateForKey);
            ViewBinder.bindData(DateUtils.formatMonthInvert(getActivity(), formatedDateForKey), mEdtDateOfBirth);
        }
    };

    public static InvalidPanErrorItemEditFragment newInstance() {
        return new InvalidPanErrorItemEditFragment();
    }

    /**
     * A null activity means the fragment is detached, so no completion action is sent.
     */
    @Override public void transition() {
        if (getActivity() == null) {
            return;
        }
        getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
    }

    /**
     * Adds to the superclass's errors: name and date of birth are checked on a fresh Profile that
     * holds only the model's Aadhaar part, and the PAN on a fresh PanIncome that holds only the
     * model's PAN number.
     */
    @Override public ValidationErrors getValidationErrors() {
        ValidationErrors errors = super.getValidationErrors();
        MTProfile mtProfile = getModel();

        Profile profile = new Profile();
        profile.setAadhaarCard(mtProfile.getAadhaarModel());

        // Name
        mValidator.validateField(profile, "NAME", errors, new Object[] {});
        // INVISIBLE rather than GONE keeps the label's layout space, so the form does not shift
        // when the name error clears.
        mTxtFormNameErrorField.setVisibility(!errors.getErrorsForProperty("NAME").isEmpty() ?
                View.VISIBLE :
                View.INVISIBLE);

        // DOB
        mValidator.validateField(profile, "DOB", errors, new Object[] {});

        // This check uses the PAN number from the model, while panOnlyValidation uses the field's
        // current text.
        PanIncome pan = new PanIncome();
        PanCard card = new PanCard();
        card.setPanNumber(mtProfile.getPanCardModel().getPanNumber());
        pan.setPanCard(card);
        mPanIncomeValidator.validateField(pan, "PAN_NUMBER", errors, new Object[] {});

        return errors;
    }

    @Override public String getScreenId() {
        return null;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mValidator = new ProfileValidator();
        // The validator checks the Aadhaar-card model with Aadhaar optional, which matches the
        // Profile built in getValidationErrors that carries only an Aadhaar card.
        mValidator.setValidationModel(ProfileValidator.AADHAAR_CARD);
        mValidator.setAadhaarOptional(true);
        mPanIncomeValidator = PanIncomeValidator.getInstance();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_invalid_pan_edit, container, false);

        mEdtFirstName = (EditText) view.findViewById(R.id.edt_profile_first_name);
        mEdtMiddleName = (EditText) view.findViewById(R.id.edt_profile_middle_name);
        mEdtLastName = (EditText) view.findViewById(R.id.edt_profile_last_name);
        mTxtFormNameErrorField = (TextView) view.findViewById(R.id.form_name_error_field);
        // Tags the label with the same NAME property key that getValidationErrors checks.
        mTxtFormNameErrorField.setTag(new ValidationProperty("NAME"));
        mEdtPanCard = (EditText) view.findViewById(R.id.edt_pan);

        mEdtDateOfBirth = (EditText) view.findViewById(R.id.edt_profile_dob);
        // With no cursor and no key listener the field can't be typed in, so the date changes only
        // through the picker.
        mEdtDateOfBirth.setCursorVisible(false);
        mEdtDateOfBirth.setKeyListener(null);
        mValidatePan = (TextView) view.findViewById(R.id.pan_validation);

        // The first tap gives the field focus and opens the picker here; the click listener below
        // covers later taps while the field already has focus.
        mEdtDateOfBirth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDatePickerDialog();
                }
            }
        });

        mEdtPanCard.addTextChangedListener(new KeyboardDismissTextWatcher() {
            @Override public int getCharacterLimit() {
                return 10;
            }

            @Override public EditText getEditText() {
                return mEdtPanCard;
            }

            // Runs once the PAN reaches the 10-character limit set above, so the message appears
            // without pressing Proceed.
            @Override public void onCharacterLimitReached() {
                panOnlyValidation();
            }

            // count is the number of characters just inserted, so any edit of up to 10 characters
            // (typing one letter gives count 1) hides the PAN message.
            @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(count <= 10) {
                    mValidatePan.setVisibility(View.GONE);
                }
            }
        });

        mBtnProceed = (FormButton) view.findViewById(R.id.btn_proceed);
        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {
            @Override public ProgressHandler getProgressHandler() {
                // The host activity must implement ProgressHandler, or this cast throws
                // ClassCastException.
                return (ProgressHandler) getActivity();
            }

            @Override public boolean onClick() {
                // The PAN text is checked first so its message updates even when other fields also
                // fail.
                panOnlyValidation();
                ValidationErrors errors = getValidationErrors();
                if (errors.hasErrors()) {
                    ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), errors);
                    // Returning false stops the request when any field fails; otherwise the result
                    // of validateAndStartRequests is returned.
                    return false;
                }
                return validateAndStartRequests();
            }

            @Override public String getMessage() {
                return null;
            }

            @Override public int getTransition() {
                return 1;
            }
        });

        mEdtDateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                showDatePickerDialog();
            }
        });

        return view;
    }

    @Override public boolean onValidationComplete() {
        // The age limits come from PartnerBankUtils and are compared with the model's stored date
        // of birth.
        Date dob = DateUtils.getDateFromFormattedDate(getModel().getAadhaarModel().getDateOfBirth());

        Calendar minCalendar = Calendar.getInstance();
        int minimumAge = PartnerBankUtils.getMinimumAge();
        // Changing only the YEAR field keeps today's month, day and time, so a minimum age of 21
        // puts the bound exactly 21 years before now.
        minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - minimumAge);

        if(minCalendar.getTime().before(dob)) {
        }

        Calendar maxCalendar = Calendar.getInstance();
        int maximumAge = PartnerBankUtils.getMaximumAge();
        maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) - maximumAge);

        if(maxCalendar.getTime().after(dob)) {
        }

        return super.onValidationComplete();
    }

    /**
     * Checks only the field's current PAN text and passes null as the errors argument, so it works
     * on the errors object the validator returns.
     */
    private void panOnlyValidation() {
        PanIncome pan = new PanIncome();
        PanCard card = new PanCard();
        card.setPanNumber(mEdtPanCard.getText().toString());
        pan.setPanCard(card);
        ValidationErrors errors = mPanIncomeValidator.validateField(pan, "PAN_NUMBER", null, new Object[] {});

        if (errors.hasErrors()) {
            mValidatePan.setText(R.string.panInvalid);
            mValidatePan.setTextColor(getResources().getColor(R.color.pan_invalid_color));
            mValidatePan.setBackgroundColor(getResources().getColor(R.color.pan_invalid_bg));
            // Shows the invalid message with its own colours and also binds the errors to the
            // matching views.
            mValidatePan.setVisibility(View.VISIBLE);
            ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), errors);
        } else {
            mValidatePan.setVisibility(View.GONE);
        }
    }

    @Override public void bindDataToView(MTProfile model) {
        // Leaves every field as it is when there is no model or no Aadhaar part; the PAN field is
        // never filled here.
        if(model == null || model.getAadhaarModel() == null) {
            return;
        }
        ViewBinder.bindData(model.getAadhaarModel().getFirstName(), mEdtFirstName);
        ViewBinder.bindData(model.getAadhaarModel().getMiddleName(), mEdtMiddleName);
        ViewBinder.bindData(model.getAadhaarModel().getLastName(), mEdtLastName);

        // The model's date fills the tag only the first time; after that the tag wins, so a date
        // picked by the user survives later rebinding.
        if (mEdtDateOfBirth.getTag() == null) {
            mEdtDateOfBirth.setTag(model.getAadhaarModel().getDateOfBirth());
            ViewBinder.bindData(DateUtils.formatMonthInvert(getActivity(), model.getAadhaarModel().getDateOfBirth()),
                    mEdtDateOfBirth);
        } else {
            ViewBinder.bindData(DateUtils.formatMonthInvert(getActivity(), (String) mEdtDateOfBirth.getTag()),
                    mEdtDateOfBirth);
        }
    }

    @Override public MTProfile getDataFromView() {
        // Names are trimmed but the PAN text is not, and the date comes from the tag in key
        // format, so it stays unset until it is bound or picked.
        MTProfileBuilder profileBuilder = new MTProfileBuilder().addProperty("panCardModel", "panNumber", mEdtPanCard
                .getText()
                .toString())
                .addProperty("aadhaarModel", "firstName", mEdtFirstName.getText().toString().trim())
                .addProperty("aadhaarModel", "middleName", mEdtMiddleName.getText().toString().trim())
                .addProperty("aadhaarModel", "lastName", mEdtLastName.getText().toString().trim())
                .addProperty("aadhaarModel", "dateOfBirth", mEdtDateOfBirth.getTag());

        return profileBuilder.build();
    }

    private void showDatePickerDialog() {
        Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog;
        String previousDate = (String) mEdtDateOfBirth.getTag();
        if(!TextUtils.isEmpty(previousDate)) {
            int day = DateUtils.getDayFromKeyDate(previousDate);
            // Calendar months start at zero, so the stored month is reduced by one; a stored month
            // of 3 becomes Calendar index 2, which is March.
            int month = DateUtils.getMonthFromKeyDate(previousDate)-1;
            int year = DateUtils.getYearFromKeyDate(previousDate);
            // Reading the fields back after set lets Calendar roll out-of-range values over, so
            // day 31 in a 30-day month becomes the first of the next month.
            cal.set(year,month,day);

            datePickerDialog = DatePickerDialog.newInstance(mOnDateSelectedListener,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
        } else {
            // With no stored date, the picker opens on today's month and day, 30 years back.
            datePickerDialog = DatePickerDialog.newInstance(mOnDateSelectedListener,
                    cal.get(Calendar.YEAR) - 30,
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
        }
        Calendar calMinusMinAge = Calendar.getInstance();
        calMinusMinAge.set(Calendar.YEAR, calMinusMinAge.get(Calendar.YEAR) - DATE_PICKER_MIN_AGE_YEARS);
        datePickerDialog.setMaxDate(calMinusMinAge);
        // The dialog is shown only when the host is an AppCompatActivity; with any other host the
        // tap does nothing.
        if(getActivity() instanceof AppCompatActivity) {
            datePickerDialog.show(((AppCompatActivity) getActivity()).getFragmentManager(), TAG);
        }
    }
}
