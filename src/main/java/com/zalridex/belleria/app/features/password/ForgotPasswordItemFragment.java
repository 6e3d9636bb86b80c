/*
 * Shows one text field and a proceed button for the forgot-password flow, and checks the typed
 * value before anything moves on. Typing in the field clears its error. Tapping proceed runs
 * validatePan, which compares the input with the PAN number of the locked PanCard kept in the
 * application preferences. If that check fails, the collected ValidationErrors are bound onto this
 * fragment's own view. If it passes, the action name ACTION_SET_PIN goes to the Actionable taken
 * in onCreate, so onCreate has to run before any click. bindDataToView and getDataFromView carry
 * no model.
 */
package com.zalridex.belleria.app.features.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.model.PanCard;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;

public class ForgotPasswordItemFragment extends PageItemFragment<DomainModel> {

    /**
     * Single property key for every violation validatePan adds, so both the empty and the invalid
     * case are reported under the same name.
     */
    private static final String PROP_PAN_NUMBER = "PAN_NUMBER";

    /**
     * Set once in onCreate from getActionable(); the proceed click dispatches through it without
     * checking for null.
     */
    private Actionable mActionable;
    private Button     mBtnProceed;
    private EditText   mEdtPan;
    private FormFieldLayout mFieldPan;


    public ForgotPasswordItemFragment() {
    }

    public static ForgotPasswordItemFragment newInstance() {
        return new ForgotPasswordItemFragment();
    }

    /**
     * Builds a new ValidationErrors on each call and adds at most one violation: error_empty_pan
     * for empty input, error_invalid_pan when no locked PanCard is stored or its number differs.
     * The match is exact and case-sensitive, so a stored "X1" rejects both "x1" and "X1 " with a
     * trailing space.
     */
    private ValidationErrors validatePan() {
        ValidationErrors errors = new ValidationErrors();
        String strPan = mEdtPan.getText()
                               .toString();

        if (TextUtils.isEmpty(strPan)) {
            errors.addViolation(PROP_PAN_NUMBER, "error_empty_pan");
        } else {
            // Compare with locked pan
            PanCard lockedPanCard = MTApplication.getInstance()
                                                 .getPreferences()
                                                 .getLockedPanCard();
            if (lockedPanCard != null) {
                // String.equals returns false for a null stored number, so a card without a number
                // also yields error_invalid_pan rather than an exception.
                if (!strPan.equals(lockedPanCard.getPanNumber())) {
                    errors.addViolation(PROP_PAN_NUMBER, "error_invalid_pan");
                }
            }
            else {
                // no locked card: no PAN to compare with
                errors.addViolation(PROP_PAN_NUMBER, "error_invalid_pan");
            }

        }

        return errors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActionable = getActionable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item_forgot_password, container, false);

        mFieldPan = view.findViewById(R.id.field_forgot_passcode_pan);
        mEdtPan = view.findViewById(R.id.edt_forgot_password_question_pan);
        mBtnProceed = view.findViewById(R.id.btn_forgot_password);
        
        // onTextChanged fires for every edit, including deletions, so any change removes the
        // message left by the last failed check.
        mEdtPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
                mFieldPan.clearError();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate PAN
                ValidationErrors propErrors = validatePan();

                // On failure the errors are bound onto this fragment's root view and no action is
                // sent; the user stays on the form.
                if (propErrors.hasErrors()) {
                    //Bind propety errors
                    ValidationBinderUtils.bindErrors(getActivity(),
                                                     (ViewGroup) getView(),
                                                     propErrors);
                } else {
                    //do set pin action
                    mActionable.doAction(ForgotPasswordPageFragment.ACTION_SET_PIN,
                                         null,
                                         null);
                }
            }
        });
        
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void bindDataToView(DomainModel model) {
    }

    @Override
    public DomainModel getDataFromView() {
        // Returns null because this page has no model to collect; its only input is checked
        // locally by validatePan.
        return null;
    }

}
