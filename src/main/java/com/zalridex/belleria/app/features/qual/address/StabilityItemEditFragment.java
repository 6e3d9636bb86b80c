/*
 * Edits four durations (time at the current address and city, and current and total experience),
 * each held as integer year and month tags on its EditText rather than in a model. Tapping or
 * focusing a field opens a duration picker whose callback rewrites that field's tags and text.
 * Leaving the city or total-experience field validates its pair and either binds errors or clears
 * that pair's error line. getDataFromView turns the tags into Duration properties of an MTProfile,
 * bindDataToView fills the fields from one, and transition reports completion to the actionable
 * host.
 */
package com.zalridex.belleria.app.features.qual.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalridex.common.framework.model.ValidationProperty;
import com.zalridex.common.framework.ui.view.PickerDialogFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.BusinessCardValidator;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.validation.ResidenceValidator;
import com.zalridex.belleria.app.model.Duration;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.DurationPickerDialogFragment;

/**
 * The fields' state lives in view tags, so onCreateView must run before getDataFromView, the
 * listeners or the picker read them.
 */
public class StabilityItemEditFragment extends MTProfilePageItemFragment {
    private static final String TAG = StabilityItemEditFragment.class.getSimpleName();
    private EditText mEdtDurationCurrentAddress;
    private EditText mEdtDurationCurrentCity;
    private EditText mEdtDurationCurrentExperience;
    private EditText mEdtDurationTotalExperience;
    private TextView mTxtResidenceDurationError;
    private TextView mTxtWorkDurationError;
    /**
     * Group codes handed to the picker; its callback uses them only to choose which error line to
     * clear.
     */
    private static final int RESIDENCE = 0;
    private static final int BUSINESS_CARD = 1;
    /**
     * Validating listener for the residence pair. Gaining focus opens the picker. Losing focus
     * copies the year and month tags of both residence fields into a throwaway Home and validates
     * RESIDENCE_DURATION, so the pair is checked together.
     */
    public View.OnFocusChangeListener mResidenceDurationPickerFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                openDurationPicker(StabilityItemEditFragment.this, (EditText) v, RESIDENCE);
            } else {
                Home homeModel = new Home();
                homeModel.setDurationInCurrentAddress((Integer) getCurrentAddressEditText(StabilityItemEditFragment.this).getTag(R.ViewIds.tag_duration_years), (Integer) getCurrentAddressEditText(StabilityItemEditFragment.this).getTag(R.ViewIds.tag_duration_months));
                homeModel.setDurationInCurrentCity((Integer) getCurrentCityEditText(StabilityItemEditFragment.this).getTag(R.ViewIds.tag_duration_years), (Integer) getCurrentCityEditText(StabilityItemEditFragment.this).getTag(R.ViewIds.tag_duration_months));
                validateResidenceDuration(homeModel);
            }
        }
    };
    /**
     * Used on the current-address field: focusing it only opens the picker, and leaving it runs no
     * validation, since the pair is checked when the city field loses focus.
     */
    public View.OnFocusChangeListener mResidenceDurationPickerFocusChangeListenerWithoutValidation = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                openDurationPicker(StabilityItemEditFragment.this, (EditText) v, RESIDENCE);
            }
        }
    };
    /**
     * Clicks cover taps on a field that already has focus, where no focus change fires; on a
     * focusable-in-touch-mode EditText the first tap gives focus instead of clicking.
     */
    private View.OnClickListener mResidenceDurationPickerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openDurationPicker(StabilityItemEditFragment.this, (EditText) v, RESIDENCE);
        }
    };
    /**
     * Work-pair version of the residence listener: losing focus builds a BusinessCard from both
     * experience fields' tags and validates WORK_DURATION.
     */
    public View.OnFocusChangeListener mWorkDurationPickerFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                openDurationPicker(StabilityItemEditFragment.this, (EditText) v, BUSINESS_CARD);
            } else {
                BusinessCard businessCardModel = new BusinessCard();
                businessCardModel.setCurrentExperienceDuration((Integer) getCurrentExperienceEditText(StabilityItemEditFragment.this).getTag(R.ViewIds.tag_duration_years), (Integer) getCurrentExperienceEditText(StabilityItemEditFragment.this).getTag(R.ViewIds.tag_duration_months));
                businessCardModel.setTotalExperienceDuration((Integer) getTotalExperienceEditText(StabilityItemEditFragment.this).getTag(R.ViewIds.tag_duration_years), (Integer) getTotalExperienceEditText(StabilityItemEditFragment.this).getTag(R.ViewIds.tag_duration_months));
                validateWorkDuration(businessCardModel);
            }
        }
    };
    /**
     * Used on the current-experience field, so it opens the picker but never validates.
     */
    public View.OnFocusChangeListener mWorkDurationPickerFocusChangeListenerWithoutValidation = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                openDurationPicker(StabilityItemEditFragment.this, (EditText) v, BUSINESS_CARD);
            }
        }
    };
    private View.OnClickListener mWorkDurationPickerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openDurationPicker(StabilityItemEditFragment.this, (EditText) v, BUSINESS_CARD);
        }
    };
    private FormButton mBtnProceed;

    public static StabilityItemEditFragment newInstance() {
        final StabilityItemEditFragment fragment = new StabilityItemEditFragment();
        return fragment;
    }

    @Override
    public ValidationErrors getValidationErrors() {
        final ValidationErrors validationErrors = super.getValidationErrors();
        validationErrors.addAll(ResidenceValidator.getInstance(getActivity()).validateField(getModel().getHomeModel(), "RESIDENCE_DURATION", new ValidationErrors()));
        validationErrors.addAll(BusinessCardValidator.getInstance(getActivity()).validateField(getModel().getBusinessCardModel(), "WORK_DURATION", new ValidationErrors()));
        return validationErrors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_item_stability_edit, container, false);
        // Touches on the form root dismiss the keyboard; the cast requires the host activity to be
        // a DefaultPageActivity.
        view.findViewById(R.ViewIds.pane_form_root).setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());
        mEdtDurationCurrentAddress = (EditText) view.findViewById(R.ViewIds.edt_residence_duration_current_address);
        mEdtDurationCurrentCity = (EditText) view.findViewById(R.ViewIds.edt_residence_duration_current_city);
        // Every duration starts at 0 years and 0 months, so the Integer casts in the listeners and
        // getDataFromView find a tag before any pick is made.
        mEdtDurationCurrentAddress.setTag(R.ViewIds.tag_duration_years, 0);
        mEdtDurationCurrentAddress.setTag(R.ViewIds.tag_duration_months, 0);
        mEdtDurationCurrentCity.setTag(R.ViewIds.tag_duration_years, 0);
        mEdtDurationCurrentCity.setTag(R.ViewIds.tag_duration_months, 0);
        // The display name is read back by the picker callback as the prefix of the field text.
        mEdtDurationCurrentAddress.setTag(R.ViewIds.tag_view_name, getString(R.string.current_address));
        mEdtDurationCurrentCity.setTag(R.ViewIds.tag_view_name, getString(R.string.current_city));
        mEdtDurationCurrentAddress.setOnClickListener(mResidenceDurationPickerClickListener);
        mEdtDurationCurrentCity.setOnClickListener(mResidenceDurationPickerClickListener);
        // Of each pair, only the second field gets the validating focus listener.
        mEdtDurationCurrentAddress.setOnFocusChangeListener(mResidenceDurationPickerFocusChangeListenerWithoutValidation);
        mEdtDurationCurrentCity.setOnFocusChangeListener(mResidenceDurationPickerFocusChangeListener);
        mTxtResidenceDurationError = (TextView) view.findViewById(R.ViewIds.txt_duration_error_field_residence);
        // The error line carries the same RESIDENCE_DURATION key that the validators are asked to
        // check.
        mTxtResidenceDurationError.setTag(new ValidationProperty("RESIDENCE_DURATION"));

        mEdtDurationCurrentExperience = (EditText) view.findViewById(R.ViewIds.edt_work_duration_current_experience);
        mEdtDurationTotalExperience = (EditText) view.findViewById(R.ViewIds.edt_work_duration_total_experience);
        mEdtDurationCurrentExperience.setTag(R.ViewIds.tag_duration_years, 0);
        mEdtDurationCurrentExperience.setTag(R.ViewIds.tag_duration_months, 0);
        mEdtDurationTotalExperience.setTag(R.ViewIds.tag_duration_years, 0);
        mEdtDurationTotalExperience.setTag(R.ViewIds.tag_duration_months, 0);
        mEdtDurationCurrentExperience.setTag(R.ViewIds.tag_view_name, getString(R.string.current_experience_abbreviated));
        mEdtDurationTotalExperience.setTag(R.ViewIds.tag_view_name, getString(R.string.total_experience_abbreviated));
        mEdtDurationCurrentExperience.setOnClickListener(mWorkDurationPickerClickListener);
        mEdtDurationTotalExperience.setOnClickListener(mWorkDurationPickerClickListener);
        mEdtDurationCurrentExperience.setOnFocusChangeListener(mWorkDurationPickerFocusChangeListenerWithoutValidation);
        mEdtDurationTotalExperience.setOnFocusChangeListener(mWorkDurationPickerFocusChangeListener);
        mTxtWorkDurationError = (TextView) view.findViewById(R.ViewIds.txt_duration_error_field_work);
        // Tagged with the WORK_DURATION key used by the work validation.
        mTxtWorkDurationError.setTag(new ValidationProperty("WORK_DURATION"));

        mBtnProceed = (FormButton) view.findViewById(R.ViewIds.btn_proceed);
        // Proceed uses the base class's default progress click handler instead of calling
        // transition itself.
        mBtnProceed.setOnClickListener(getDefaultProgressButtonClickListener());

        return view;
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Stability Edit";
    }

    @Override
    public void transition() {
        // Logs the proceed event first, then hands ACTION_STABILITY_COMPLETE to the host with no
        // data attached.
        AnalyticsManager.trackCurrentJobAndResidenceEvents("Current Job and Residence Proceed", null);
        getActionable().doAction("ACTION_STABILITY_COMPLETE", null, null);
    }

    @Override
    public String getScreenId() {
        return "STABILITY_EDIT";
    }

    /**
     * With errors, they are bound across the whole fragment view. With none, only the residence
     * error line is emptied, and any other error text stays in place.
     */
    public void validateResidenceDuration(Home homeModel) {
        ResidenceValidator validator = ResidenceValidator.getInstance(getActivity());
        ValidationErrors validationErrors = validator.validateField(homeModel, "RESIDENCE_DURATION", new ValidationErrors());
        if (validationErrors.hasErrors()) {
            ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), validationErrors);
        } else {
            mTxtResidenceDurationError.setText("");
        }
    }

    /**
     * Work counterpart of validateResidenceDuration; only the work error line is cleared when
     * WORK_DURATION passes.
     */
    public void validateWorkDuration(BusinessCard businessCardModel) {
        BusinessCardValidator validator = BusinessCardValidator.getInstance(getActivity());
        ValidationErrors validationErrors = validator.validateField(businessCardModel, "WORK_DURATION", new ValidationErrors());
        if (validationErrors.hasErrors()) {
            ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), validationErrors);
        } else {
            mTxtWorkDurationError.setText("");
        }
    }

    /**
     * Builds and shows the year and month picker for one field, then writes the chosen value back
     * into that field's tags and text.
     */
    private void showDurationPickerDialog(final EditText editText, final @StabilityModel int model) {
        // Mode 1 means a progress indicator is showing
        if (getDefaultPageActivity() != null && getDefaultPageActivity().getProgressLoadingLayout() != null) {
            // A tap or focus in that state is ignored, and the field keeps its current values.
            if (getDefaultPageActivity().getProgressLoadingLayout().getMode() == 1) {
                return;
            }
        }
        // Instantiate
        DurationPickerDialogFragment pvd = DurationPickerDialogFragment.newInstance();
        // The title comes from the view's unkeyed tag and is set only when that is a non-empty
        // string; the keyed name tag is not used here.
        String tag = (String) editText.getTag();
        if (!TextUtils.isEmpty(tag)) {
            pvd.setTitle(tag);
        }

        // Default values
        String[] values = new String[]{"0", "1", "2", "3", "4", "5", "6+"};
        // Years offer 0 to 5 plus a capped 6+ entry, and months are the strings 0 to 11, so twelve
        // months is never offered.
        String[] months = new String[12];

        for (int index = 0; index < months.length; index++) {
            months[index] = String.valueOf(index);
        }

        // Listener
        pvd.setListener(new PickerDialogFragment.PickerValueListener() {
            @Override
            public void onPickerValueSet(int yearIndex, int monthIndex, String year, String month, String string) {

                // Each field is matched by identity against the four known views, so a pick logs
                // at most one analytics event.
                if (editText == getCurrentAddressEditText(StabilityItemEditFragment.this)) {
                    AnalyticsManager.trackCurrentJobAndResidenceEvents("YearsIn CurrentResidence", null);
                }
                if (editText == getCurrentCityEditText(StabilityItemEditFragment.this)) {
                    AnalyticsManager.trackCurrentJobAndResidenceEvents("YearsIn CurrentCity", null);
                }
                if (editText == getCurrentExperienceEditText(StabilityItemEditFragment.this)) {
                    AnalyticsManager.trackCurrentJobAndResidenceEvents("YearsIn CurrentJob", null);
                }
                if (editText == getTotalExperienceEditText(StabilityItemEditFragment.this)) {
                    AnalyticsManager.trackCurrentJobAndResidenceEvents("Work Experience", null);
                }

                // The stored years value is the picker's index, which equals the label for 0 to 5
                // and is 6 for 6+; for example, picking 6+ and 3 stores 6 and 3.
                editText.setTag(R.ViewIds.tag_duration_years, yearIndex);
                editText.setTag(R.ViewIds.tag_duration_months, monthIndex);
                // The picker's formatted text is kept in its own tag and also shown in the field,
                // prefixed by the view name through the duration_spinner_formatted_text format.
                editText.setTag(R.ViewIds.tag_formatted_duration, string);
                String viewName = (String) editText.getTag(R.ViewIds.tag_view_name);
                editText.setText(getString(R.string.duration_spinner_formatted_text, viewName, string));

                // Remove focus so that the callback can occur again.
                editText.clearFocus();

                // A value has just been chosen, so the error line for that group is emptied; the
                // work line is reached through the static accessor.
                if (model == RESIDENCE) {
                    mTxtResidenceDurationError.setText("");
                } else if (model == BUSINESS_CARD) {
                    getWorkDurationErrorView(StabilityItemEditFragment.this).setText("");
                }
            }
        });

        // Show
        pvd.setPickerValues(0, values.length - 1, values, 0, months.length - 1, months);
        pvd.correctFinalData(values.length-1, 0);
        pvd.show(getFragmentManager(), TAG);
        // The preselection comes from the current tags after show and maps a stored 6 back to the
        // 6+ label; for example, tags 2 and 7 preselect 2 and 7, and tags 6 and 0 preselect 6+ and
        // 0.
        String currentYear = String.valueOf(editText.getTag(R.ViewIds.tag_duration_years));
        String yearSelection = currentYear.equals("6") ? "6+" : currentYear;
        String month = String.valueOf(editText.getTag(R.ViewIds.tag_duration_months));
        pvd.setPendingSelection(yearSelection, month);
    }

    @Override
    public void bindDataToView(MTProfile model) {

        if (model == null) {
            return;
        }

        Home homeModel = model.getHomeModel();
        if (homeModel != null) {
            if (homeModel.getCurrentAddressDuration() != null && homeModel.getCurrentAddressDuration().isSet()) {
                ViewBinder.bindData(homeModel.getCurrentAddressDuration(), mEdtDurationCurrentAddress, getString(R.string.current_address) + " ");
            }
            if (homeModel.getCurrentCityDuration() != null && homeModel.getCurrentCityDuration().isSet()) {
                ViewBinder.bindData(homeModel.getCurrentCityDuration(), mEdtDurationCurrentCity, getString(R.string.current_city) + " ");
            }
        }

        BusinessCard businessCardModel = model.getBusinessCardModel();
        if (businessCardModel != null) {
            if (businessCardModel.getCurrentExperienceDuration() != null && businessCardModel.getCurrentExperienceDuration().isSet()) {
                ViewBinder.bindData(businessCardModel.getCurrentExperienceDuration(), mEdtDurationCurrentExperience, getString(R.string.current_experience_abbreviated) + " ");
            }
            if (businessCardModel.getTotalExperienceDuration() != null && businessCardModel.getTotalExperienceDuration().isSet()) {
                ViewBinder.bindData(businessCardModel.getTotalExperienceDuration(), mEdtDurationTotalExperience, getString(R.string.total_experience_abbreviated) + " ");
            }
        }
    }

    @Override
    public MTProfile getDataFromView() {
        return new MTProfileBuilder()
                .addProperty("homeModel", "currentAddressDuration", new Duration((Integer) mEdtDurationCurrentAddress.getTag(R.ViewIds.tag_duration_years), (Integer) mEdtDurationCurrentAddress.getTag(R.ViewIds.tag_duration_months)))
                .addProperty("homeModel", "currentCityDuration", new Duration((Integer) mEdtDurationCurrentCity.getTag(R.ViewIds.tag_duration_years), (Integer) mEdtDurationCurrentCity.getTag(R.ViewIds.tag_duration_months)))
                .addProperty("businessCardModel", "currentExperienceDuration", new Duration((Integer) mEdtDurationCurrentExperience.getTag(R.ViewIds.tag_duration_years), (Integer) mEdtDurationCurrentExperience.getTag(R.ViewIds.tag_duration_months)))
                .addProperty("businessCardModel", "totalExperienceDuration", new Duration((Integer) mEdtDurationTotalExperience.getTag(R.ViewIds.tag_duration_years), (Integer) mEdtDurationTotalExperience.getTag(R.ViewIds.tag_duration_months)))
                .build();
    }

    /**
     * Static accessors used by the anonymous listeners; they return the fields directly, which are
     * null until onCreateView runs.
     */
    public static EditText getCurrentAddressEditText(StabilityItemEditFragment fragment) {
        return fragment.mEdtDurationCurrentAddress;
    }

    public static EditText getCurrentCityEditText(StabilityItemEditFragment fragment) {
        return fragment.mEdtDurationCurrentCity;
    }

    public static EditText getCurrentExperienceEditText(StabilityItemEditFragment fragment) {
        return fragment.mEdtDurationCurrentExperience;
    }

    public static EditText getTotalExperienceEditText(StabilityItemEditFragment fragment) {
        return fragment.mEdtDurationTotalExperience;
    }

    public static TextView getWorkDurationErrorView(StabilityItemEditFragment fragment) {
        return fragment.mTxtWorkDurationError;
    }

    /**
     * Static entry to the private picker; the model must be RESIDENCE or BUSINESS_CARD for the
     * callback to clear an error line.
     */
    public static void openDurationPicker(StabilityItemEditFragment fragment, EditText editText, int model) {
        fragment.showDurationPickerDialog(editText, model);
    }

    public @interface StabilityModel {}
}
