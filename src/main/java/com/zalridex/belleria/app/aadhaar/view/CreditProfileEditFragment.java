/*
 * An edit form for the credit section of a profile, with a spinner for the first-credit value and
 * a yes/no radio group for open credit. onCreateView inflates the layout, fills the spinner from
 * the first-credit map in the app configuration and hooks the proceed button to the base class's
 * progress callback. bindModel pushes an existing MTProfile into the widgets, and createModel
 * reads them back into a new profile through ProfileBuilder. createOptions validates the credit
 * part of whatever loadModel returns. onReady and onAfterCreate hand control back through the
 * action handler, going back or marking the section complete.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CreditProfile;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.validation.CreditProfileValidator;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

public class CreditProfileEditFragment extends ProfileFormFragment {

    private static final String TAG = "q";

    public static CreditProfileEditFragment newInstance() {
        CreditProfileEditFragment myFragment = new CreditProfileEditFragment();

        return myFragment;
    }

    private Spinner firstCreditSpinner;
    private RadioGroup openCreditGroup;
    private FormButton proceedButton;
    private FormFieldLayout firstCreditField;

    /**
     * Turns the checked radio button into "YES" or "NO". With neither checked it clears the
     * group's tag and returns null, so buildProfile then stores null for openCredit.
     */
    private String getOpenCreditValue() {
        String status = null;
        switch (openCreditGroup.getCheckedRadioButtonId()) {
            case R.id.rb_credit_profile_open_credit_yes:
                status = "YES";
                break;
            case R.id.rb_credit_profile_open_credit_no:
                status = "NO";
                break;
            default:
                openCreditGroup.setTag(null);
        }
        return status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_credit_profile_edit, container, false);
        firstCreditField = (FormFieldLayout) view.findViewById(R.id.field_credit_profile_first_credit);
        firstCreditSpinner = (Spinner) view.findViewById(R.id.spn_credit_profile_first_credit);
        // Making the spinner focusable in touch mode lets it take focus like a text field. The
        // focus listener then hides the soft keyboard and opens the dropdown with performClick, so
        // moving focus onto it both closes the keyboard and shows the options.
        firstCreditSpinner.setFocusable(true);
        firstCreditSpinner.setFocusableInTouchMode(true);
        firstCreditSpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UiUtils.hideKeyboard(getActivity());
                    v.performClick();
                }
            }
        });
        // The options come from the first-credit map in the app configuration. The field layout
        // and the "select option" prompt are passed along to FieldBinder with them.
        FieldBinder.setupSpinner(getActivity(), firstCreditSpinner, firstCreditField, MTApplication
                .getInstance().getAppConfiguration().getFirstCreditMap(), getString(R.string.select_option));
        openCreditGroup = (RadioGroup) view.findViewById(R.id.rg_credit_profile_open_credit);

        proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(getProgressCallback());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A null profile or a missing credit model leaves the widgets as they are. Otherwise the
     * stored first-credit value is selected in the spinner, and the open-credit value is matched
     * against the radio buttons by tag.
     */
    public void bindProfile(MTProfile profile) {
        if (profile == null) return;
        CreditProfile model = profile.getCreditProfileModel();
        if (model != null) {
            ViewBinder.selectSpinnerValue(model.getFirstCredit(), firstCreditSpinner);
            ViewBinder.checkRadioByTag(model.getOpenCredit(), openCreditGroup);
        }
    }

    @Override
    public void onReady() {
        getActionHandler().doAction("ACTION_CREDIT_PROFILE_BACK", null, null);
    }

    @Override
    public String getLockKey() {
        return "CREDIT_PROFILE_EDIT";
    }

    @Override
    protected String getSubtitle() {
        return "Credit Profile Edit";
    }

    @Override
    protected ValidationErrors createOptions() {
        // The loaded model is cast to MTProfile, so a model of any other type throws
        // ClassCastException here. Only its credit model is validated, and no extra arguments are
        // passed.
        return CreditProfileValidator.getInstance().validateModel(((MTProfile) loadModel()).getCreditProfileModel(), new Object[0]);
    }

    @Override
    protected void onAfterCreate() {
        getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
    }

    /**
     * firstCredit comes from the spinner's tag, not its selected item, so it is whatever the tag
     * holds when this runs, which may be null. Both values are written as properties of
     * "creditProfileModel".
     */
    public MTProfile buildProfile() {
        Object firstCredit = firstCreditSpinner.getTag();
        String openCredit = getOpenCreditValue();

        return new ProfileBuilder()
                .setProperty("creditProfileModel", "firstCredit", firstCredit)
                .setProperty("creditProfileModel", "openCredit", openCredit)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindModel(Entity model) {
        // The entity must be an MTProfile or the cast fails.
        bindProfile((MTProfile) model);
    }

    @Override
    public Entity createModel() {
        return buildProfile();
    }

    @Override
    protected boolean canSubmit() {
        return super.canSubmit();
    }
}
