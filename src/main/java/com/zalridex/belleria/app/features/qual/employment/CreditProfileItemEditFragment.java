/*
 * Edit form for the credit profile: a spinner for the first-credit value and a yes/no radio group
 * for open credit. `bindDataToView` fills both widgets from an `MTProfile`, and `getDataFromView`
 * reads them back into a new partial profile built with `MTProfileBuilder`. Validation runs
 * `CreditProfileValidator` on the model from `getModel()`. Leaving the screen goes through
 * `getActionable()`: back sends `ACTION_CREDIT_PROFILE_BACK` and `transition` sends
 * `ACTION_SECTION_COMPLETE`. The widget fields are only set in `onCreateView`, so binding and
 * reading must happen after it.
 */
package com.zalridex.belleria.app.features.qual.employment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.CreditProfileValidator;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.model.CreditProfile;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;

public class CreditProfileItemEditFragment extends MTProfilePageItemFragment {

    private static final String TAG = CreditProfileItemEditFragment.class.getSimpleName();
    /**
     * View references looked up in `onCreateView`; they stay null before that, so `bindDataToView`
     * and `getDataFromView` would throw if called earlier.
     */
    private FormButton mBtnProceed;
    private FormFieldLayout mFieldFirstCredit;
    private Spinner mSpnFirstCredit;
    private RadioGroup mRgOpenCreditQuestion;

    public CreditProfileItemEditFragment() {
    }

    // Maps the checked radio button to "YES"/"NO"; clears the tag when nothing is checked.
    private String getCreditQuestionAnswer() {
        // Stays null when neither button is checked, so `getDataFromView` then stores a null
        // `openCredit` rather than a default answer.
        String creditQuestion = null;
        switch (mRgOpenCreditQuestion.getCheckedRadioButtonId()) {
            case R.id.rb_credit_profile_open_credit_yes:
                creditQuestion = "YES";
                break;
            case R.id.rb_credit_profile_open_credit_no:
                creditQuestion = "NO";
                break;
            default:
                mRgOpenCreditQuestion.setTag(null);
        }

        return creditQuestion;
    }

    public static CreditProfileItemEditFragment newInstance() {
        CreditProfileItemEditFragment fragment = new CreditProfileItemEditFragment();

        return fragment;
    }

    @Override
    public ValidationErrors getValidationErrors() {
        // Checks the credit profile held by the fragment's model, not the widgets, so unsaved
        // widget edits are not what gets validated here.
        return CreditProfileValidator.getInstance().validateModel(getModel().getCreditProfileModel());
    }

    @Override
    public void onBackPressed() {
        getActionable().doAction("ACTION_CREDIT_PROFILE_BACK", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_credit_profile_edit,
                container, false);

        mFieldFirstCredit = (FormFieldLayout) rootView.findViewById(R.id.field_credit_profile_first_credit);
        mSpnFirstCredit = (Spinner) rootView.findViewById(R.id.spn_credit_profile_first_credit);
        // Making the spinner focusable in touch mode lets it take focus on a tap or through form
        // navigation, so the focus listener below actually fires.
        mSpnFirstCredit.setFocusable(true);
        mSpnFirstCredit.setFocusableInTouchMode(true);

        mSpnFirstCredit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only on gaining focus: the soft keyboard is hidden and `performClick` opens the
                // spinner's dropdown, so reaching it by focus acts like tapping it.
                if (b) {
                    ViewUtils.hideKeyboard(getActivity());
                    view.performClick();
                }
            }
        });

        // The options come from the app configuration's first-credit map, so they change with
        // configuration rather than with the layout.
        ViewBinderUtils.bindSpinner(getActivity(), mSpnFirstCredit, mFieldFirstCredit,
                ConfigurationManager.getInstance().getAppConfiguration().getFirstCreditMap(),
                getString(R.string.select_option));

        mRgOpenCreditQuestion = (RadioGroup) rootView.findViewById(R.id.rg_credit_profile_open_credit);

        mBtnProceed = (FormButton) rootView.findViewById(R.id.btn_proceed);
        // Edit mode uses the inherited default progress listener; the read-only view fragment uses
        // the view-mode listener instead.
        mBtnProceed.setOnClickListener(getDefaultProgressButtonClickListener());
        return rootView;
    }

    @Override
    public boolean onValidationComplete() {
        return super.onValidationComplete();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void transition() {
        getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
    }

    @Override
    public void bindDataToView(MTProfile data) {
        // A null profile, or a profile without a credit profile, leaves the widgets as they are.
        if (data == null) return;
        CreditProfile model = data.getCreditProfileModel();
        if (model != null) {
            ViewBinder.bindData(model.getFirstCredit(), mSpnFirstCredit);
            // The radio group receives the stored open-credit string, the same "YES"/"NO" values
            // that `getCreditQuestionAnswer` writes.
            ViewBinder.bindData(model.getOpenCredit(), mRgOpenCreditQuestion);
        }
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Credit Profile Edit";
    }

    @Override
    public MTProfile getDataFromView() {
        // Only two `creditProfileModel` properties are set. `firstCredit` comes from the spinner's
        // tag, not its selected item. For example, "Yes" checked gives `openCredit` = "YES"
        // together with whatever the tag currently holds.
        return (new MTProfileBuilder()
                .addProperty("creditProfileModel", "firstCredit", mSpnFirstCredit.getTag())
                .addProperty("creditProfileModel", "openCredit", getCreditQuestionAnswer())
                .build());
    }

    @Override
    public String getScreenId() {
        return "CREDIT_PROFILE_EDIT";
    }
}
