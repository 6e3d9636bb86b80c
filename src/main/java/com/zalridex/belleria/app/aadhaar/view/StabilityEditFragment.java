/*
 * Edits four year-and-month durations: time at the current address, time in the current city,
 * current experience and total experience. Each value lives in keyed view tags on its EditText,
 * not in the field's text. Tapping or focusing a field opens a year/month picker, and a selection
 * writes the picked indices into the tags and readable text into the field. When the city or
 * total-experience field loses focus, its whole group is validated, and the group's error text is
 * either bound to the errors or cleared. showProfile fills the field texts from a profile,
 * collectProfile turns the tags into a profile through ProfileBuilder, and createOptions adds both
 * groups' validation results to the base errors.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.ValueHolder;
import com.zalridex.common.framework.ui.view.NumberPickerDialog;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.Duration;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.validation.BusinessCardValidator;
import com.zalridex.belleria.app.business.model.validation.ResidenceValidator;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.YearMonthFragment;
import com.zalridex.belleria.app.common.util.ViewErrorBinder;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

public class StabilityEditFragment extends ProfileFormFragment {
    private FormButton proceedButton;

    // Duration Stuff
    private static final String TAG = "ap";

    /**
     * Each duration field carries keyed tags for its years index, months index and display name,
     * plus the formatted duration text once a value has been picked.
     */
    private EditText addressDurationInput;
    private EditText cityDurationInput;
    private EditText currentExperienceInput;
    private EditText totalExperienceInput;
    private TextView residenceErrorText;
    private TextView workErrorText;

    public static StabilityEditFragment newInstance() {
        StabilityEditFragment fragment = new StabilityEditFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_stability_edit,
                container, false);

        // Touching the form background uses the activity's listener to dismiss the keyboard, which
        // requires a DefaultPageActivity host.
        rootView.findViewById(R.id.pane_form_root).setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());

        initDurationUI(rootView);

        proceedButton = (FormButton) rootView.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(getProgressCallback());

        return rootView;
    }

    private void initDurationUI(View rootView) {
        addressDurationInput = (EditText) rootView.findViewById(R.id.edt_residence_duration_current_address);
        cityDurationInput = (EditText) rootView.findViewById(R.id.edt_residence_duration_current_city);

        // Years and months start at 0 so that the Integer casts in the focus listeners and in
        // collectProfile always find a value. A field that is never picked yields a 0-year,
        // 0-month duration.
        addressDurationInput.setTag(R.id.tag_duration_years, 0);
        addressDurationInput.setTag(R.id.tag_duration_months, 0);
        cityDurationInput.setTag(R.id.tag_duration_years, 0);
        cityDurationInput.setTag(R.id.tag_duration_months, 0);

        // The display name is what the picker's selection callback puts in front of the formatted
        // duration in the field text.
        addressDurationInput.setTag(R.id.tag_view_name, getString(R.string.current_address));
        cityDurationInput.setTag(R.id.tag_view_name, getString(R.string.current_city));

        // The click listener handles taps on a field that already has focus, because a
        // focus-change listener only runs when focus actually moves.
        addressDurationInput.setOnClickListener(residenceClickListener);
        cityDurationInput.setOnClickListener(residenceClickListener);

        // Only the city listener validates on losing focus. The address listener just opens the
        // picker, so both residence values are checked together when the user leaves the city
        // field.
        addressDurationInput.setOnFocusChangeListener(addressFocusListener);
        cityDurationInput.setOnFocusChangeListener(cityFocusListener);

        residenceErrorText = (TextView) rootView.findViewById(R.id.txt_duration_error_field_residence);
        // The tag carries the same field key, "RESIDENCE_DURATION", that
        // showResidenceDurationError and createOptions pass to the residence validator.
        residenceErrorText.setTag(new ValueHolder("RESIDENCE_DURATION"));

        currentExperienceInput = (EditText) rootView.findViewById(R.id.edt_work_duration_current_experience);
        totalExperienceInput = (EditText) rootView.findViewById(R.id.edt_work_duration_total_experience);

        currentExperienceInput.setTag(R.id.tag_duration_years, 0);
        currentExperienceInput.setTag(R.id.tag_duration_months, 0);
        totalExperienceInput.setTag(R.id.tag_duration_years, 0);
        totalExperienceInput.setTag(R.id.tag_duration_months, 0);

        currentExperienceInput.setTag(R.id.tag_view_name, getString(R.string.current_experience_abbreviated));
        totalExperienceInput.setTag(R.id.tag_view_name, getString(R.string.total_experience_abbreviated));

        currentExperienceInput.setOnClickListener(workClickListener);
        totalExperienceInput.setOnClickListener(workClickListener);
        currentExperienceInput.setOnFocusChangeListener(currentExperienceFocusListener);
        totalExperienceInput.setOnFocusChangeListener(totalExperienceFocusListener);

        workErrorText = (TextView) rootView.findViewById(R.id.txt_duration_error_field_work);
        // The work error view is tagged with "WORK_DURATION", the key the work validation calls
        // use.
        workErrorText.setTag(new ValueHolder("WORK_DURATION"));

    }

    /**
     * errorField picks which group's error text a selection clears: 0 clears the residence text
     * and 1 clears the work text.
     */
    private void showDurationPicker(final EditText currentEditText, final int errorField) {
        // Skip while the page shows its loading progress
        if (getPageActivity() != null && getPageActivity().getProgressLoadingLayout() != null && getPageActivity().getProgressLoadingLayout().getMode() == 1) {
            return;
        }
        final YearMonthFragment picker = YearMonthFragment.refreshSelection();

        String utmTagName = (String) currentEditText.getTag();
        if (!TextUtils.isEmpty(utmTagName))
            picker.setTitle2(utmTagName);

        // Year labels run "0" to "5" and then "6+", and month labels run "0" to "11". Because the
        // picker index is what gets stored, index 6 stands for six or more years, and each month
        // index equals its label.
        String durationYearValues[] = new String[]{"0", "1", "2", "3", "4", "5", "6+"};
        String durationMonthValues[] = new String[12];

        for (int i = 0; i < 12; i++) {
            durationMonthValues[i] = String.valueOf(i);
        }

        picker.setListener(new NumberPickerDialog.PickerSelectionListener() {
            @Override
            public void onSelected(int firstPickerIndex, int secondPickerIndex, String firstPickerSelection, String secondPickerSelection, String formattedText) {
                // The callback stores indices, not labels. For example, picking "6+" and "0"
                // stores 6 years and 0 months.
                currentEditText.setTag(R.id.tag_duration_years, firstPickerIndex);
                currentEditText.setTag(R.id.tag_duration_months, secondPickerIndex);
                currentEditText.setTag(R.id.tag_formatted_duration, formattedText);

                String viewName = (String) currentEditText.getTag(R.id.tag_view_name);
                currentEditText.setText(getString(R.string.duration_spinner_formatted_text, viewName, formattedText));
                // Only the picked field's own group loses its error text; the other group's
                // message stays.
                if (errorField == 0)
                    residenceErrorText.setText("");
                else if (errorField == 1)
                    workErrorText.setText("");

                // Clearing focus fires the focus-lost branch on the city and total-experience
                // fields, so picking a value there re-runs that group's validation at once.
                currentEditText.clearFocus();
            }
        });

        // Index ranges are 0 to 6 for years and 0 to 11 for months, matching the label arrays.
        picker.setRanges(0, durationYearValues.length - 1, durationYearValues, 0, durationMonthValues.length - 1, durationMonthValues);
        //Duration Links - 6+ years for 0 months
        picker.setLinkedPickers(durationYearValues.length - 1, 0);

        // The pending selection is set after show so that the picker opens on the field's current
        // value.
        picker.show(getFragmentManager(), TAG);

        String tagYears = String.valueOf(currentEditText.getTag(R.id.tag_duration_years));

        // A stored years index is turned back into its label so that it matches a picker entry. A
        // tag of 3 stays "3", while a tag of 6 becomes "6+".
        tagYears = tagYears.equals("6") ? "6+" : tagYears;
        picker.setPendingSelection(tagYears, String.valueOf(currentEditText.getTag(R.id.tag_duration_months)));
    }

    /**
     * Both residence fields share this listener, and it passes errorField 0.
     */
    private View.OnClickListener residenceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showDurationPicker((EditText) view, 0);
        }
    };

    /**
     * On losing focus, a temporary Home is built from the tags of both residence fields, so the
     * validator sees the address and city durations together.
     */
    protected View.OnFocusChangeListener cityFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                showDurationPicker((EditText) view, 0);
            } else {
                Home home = new Home();
                home.setDurationInCurrentAddress((Integer) addressDurationInput.getTag(R.id.tag_duration_years),
                        (Integer) addressDurationInput.getTag(R.id.tag_duration_months));
                home.setDurationInCurrentCity((Integer) cityDurationInput.getTag(R.id.tag_duration_years),
                        (Integer) cityDurationInput.getTag(R.id.tag_duration_months));

                showResidenceDurationError(home);
            }
        }
    };

    protected View.OnFocusChangeListener addressFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                showDurationPicker((EditText) view, 0);
            }
        }
    };

    /**
     * Both work fields share this listener, and it passes errorField 1.
     */
    private View.OnClickListener workClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showDurationPicker((EditText) view, 1);
        }
    };

    protected View.OnFocusChangeListener currentExperienceFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                showDurationPicker((EditText) view, 1);
            }
        }
    };

    protected View.OnFocusChangeListener totalExperienceFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // On losing focus, a temporary BusinessCard carries both experience durations, so the
            // work rule is checked across the current and total values together.
            if (b) {
                showDurationPicker((EditText) view, 1);
            } else {
                BusinessCard businessCard = new BusinessCard();
                businessCard.setCurrentExperienceDuration((Integer) currentExperienceInput.getTag(R.id.tag_duration_years),
                        (Integer) currentExperienceInput.getTag(R.id.tag_duration_months));
                businessCard.setTotalExperienceDuration((Integer) totalExperienceInput.getTag(R.id.tag_duration_years),
                        (Integer) totalExperienceInput.getTag(R.id.tag_duration_months));

                showWorkDurationError(businessCard);
            }
        }
    };

    /**
     * Only the "WORK_DURATION" rule is checked. Any errors are applied across this fragment's root
     * view, and no errors clears the work text. getView() must be non-null when this runs.
     */
    public void showWorkDurationError(BusinessCard businessCard) {
        ValidationErrors errors = BusinessCardValidator.getInstance(getActivity())
                .validateField(businessCard, "WORK_DURATION",
                        new ValidationErrors());

        if (errors.hasErrors()) {
            ViewErrorBinder.applyValidationErrors(getActivity(), (ViewGroup) getView(), errors);
        } else {
            workErrorText.setText("");
        }
    }

    /**
     * This mirrors the work check for "RESIDENCE_DURATION" on a Home, clearing the residence text
     * when the check passes.
     */
    public void showResidenceDurationError(Home home) {
        ValidationErrors errors = ResidenceValidator.getInstance(getActivity())
                .validateField(home, "RESIDENCE_DURATION",
                        new ValidationErrors());

        if (errors.hasErrors()) {
            ViewErrorBinder.applyValidationErrors(getActivity(), (ViewGroup) getView(), errors);
        } else {
            residenceErrorText.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindModel(Entity model) {
        showProfile((MTProfile) model);
    }

    /**
     * A null profile changes nothing. Each field gets text only when its duration exists and
     * reports isSet, and the text starts with the field label and a space.
     */
    public void showProfile(MTProfile entityModel) {
        if (entityModel == null) {
            return;
        }

        Home homeModel = entityModel.getHomeModel();

        if (homeModel != null) {
            if (homeModel.getCurrentAddressDuration() != null && homeModel.getCurrentAddressDuration().isSet())
                ViewBinder.setDurationText(homeModel.getCurrentAddressDuration(),
                        addressDurationInput, getString(R.string.current_address) + " ");

            if (homeModel.getCurrentCityDuration() != null && homeModel.getCurrentCityDuration().isSet())
                ViewBinder.setDurationText(homeModel.getCurrentCityDuration(),
                        cityDurationInput, getString(R.string.current_city) + " ");
        }

        BusinessCard businessCardModel = entityModel.getBusinessCardModel();

        if (businessCardModel != null) {
            if (businessCardModel.getCurrentExperienceDuration() != null && businessCardModel.getCurrentExperienceDuration().isSet())
                ViewBinder.setDurationText(businessCardModel.getCurrentExperienceDuration(),
                        currentExperienceInput, getString(R.string.current_experience_abbreviated) + " ");

            if (businessCardModel.getTotalExperienceDuration() != null && businessCardModel.getTotalExperienceDuration().isSet())
                ViewBinder.setDurationText(businessCardModel.getTotalExperienceDuration(),
                        totalExperienceInput, getString(R.string.total_experience_abbreviated) + " ");
        }
    }

    /**
     * The stored model from loadModel is cast to MTProfile, and its home and business card parts
     * are each validated for their duration rule. Those errors are added after the base class's
     * errors.
     */
    @Override
    protected ValidationErrors createOptions() {
        ValidationErrors errors = super.createOptions();

        errors.addAll(ResidenceValidator.getInstance(getActivity()).validateField(((MTProfile) loadModel()).getHomeModel(), "RESIDENCE_DURATION", new ValidationErrors()));
        errors.addAll(BusinessCardValidator.getInstance(getActivity()).validateField(((MTProfile) loadModel()).getBusinessCardModel(), "WORK_DURATION", new ValidationErrors()));

        return errors;
    }

    @Override
    public Entity createModel() {
        return collectProfile();
    }

    @Override
    protected void onAfterCreate() {
        // Proceeding through the base progress flow ends in the stability complete action.
        getActionHandler().doAction("ACTION_STABILITY_COMPLETE", null, null);
    }

    @Override
    public String getLockKey() {
        return "STABILITY_EDIT";
    }

    @Override
    protected String getSubtitle() {
        return "Stability Edit";
    }

    /**
     * Each Duration is built from a field's tags as a years index and a months index. For example,
     * an address picked as 2 years 5 months becomes Duration(2, 5) under
     * homeModel.currentAddressDuration, and an untouched field gives Duration(0, 0).
     */
    public MTProfile collectProfile() {
        return new ProfileBuilder()
                .setProperty("homeModel", "currentAddressDuration", new Duration((Integer) addressDurationInput.getTag(R.id.tag_duration_years),
                        (Integer) addressDurationInput.getTag(R.id.tag_duration_months)))
                .setProperty("homeModel", "currentCityDuration", new Duration((Integer) cityDurationInput.getTag(R.id.tag_duration_years),
                        (Integer) cityDurationInput.getTag(R.id.tag_duration_months)))
                .setProperty("businessCardModel", "currentExperienceDuration", new Duration((Integer) currentExperienceInput.getTag(R.id.tag_duration_years),
                        (Integer) currentExperienceInput.getTag(R.id.tag_duration_months)))
                .setProperty("businessCardModel", "totalExperienceDuration", new Duration((Integer) totalExperienceInput.getTag(R.id.tag_duration_years),
                        (Integer) totalExperienceInput.getTag(R.id.tag_duration_months)))
                .build();
    }
}
