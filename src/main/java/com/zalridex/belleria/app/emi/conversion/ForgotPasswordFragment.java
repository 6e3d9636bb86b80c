/*
 * Checks a PAN typed by the user against the PAN card stored in the app preferences and, on a
 * match, asks the action handler to continue with ACTION_SET_PIN. A button click runs validatePan,
 * and any resulting errors are shown through ViewErrorBinder on the fragment's root view. The next
 * keystroke clears the field error. The fragment carries no model: createModel returns null and
 * bindModel does nothing.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.PanCard;
import com.zalridex.belleria.app.common.util.ViewErrorBinder;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

/**
 * A {@link Fragment} subclass.
 * Use the {@link ForgotPasswordFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ForgotPasswordFragment extends HostFragment<Entity> {
    /**
     * Fetched in onActivityCreated. The button's click listener uses it, so it depends on that
     * callback having run.
     */
    private ActionHandler actionHandler;
    private FormFieldLayout panLayout;
    private EditText panInput;
    private Button forgotButton;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ForgotPasswordFragment.
     */
    public static ForgotPasswordFragment newInstance() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_forgot_password, container, false);
        panLayout = (FormFieldLayout) view.findViewById(R.id.field_forgot_passcode_pan);
        panInput = (EditText) view.findViewById(R.id.edt_forgot_password_question_pan);
        forgotButton = (Button) view.findViewById(R.id.btn_forgot_password);

        panInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Any edit removes the shown error, so an old message does not stay up while the
                // user corrects the value.
                panLayout.clearError();
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final ValidationErrors errors = validatePan();
                if (!errors.hasErrors()) {
                    actionHandler.doAction("ACTION_SET_PIN", null, null);
                } else {
                    // Passes the root view and the PAN_NUMBER-keyed errors to ViewErrorBinder for
                    // display.
                    ViewErrorBinder.applyValidationErrors(getActivity(), (ViewGroup) getView(), errors);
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
    public void bindModel(Entity model) {

    }

    @Override
    public Entity createModel() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        actionHandler = getActionHandler();
    }

    private ValidationErrors validatePan() {
        // Compared exactly as typed, with no trimming or case folding.
        final String panNumber = panInput.getText().toString();

        ValidationErrors errors = new ValidationErrors();

        // Holds the single error key for the field, so at most one error is recorded per call.
        String pan = null;
        // Empty input is reported as error_empty_pan without reading the stored card.
        if (TextUtils.isEmpty(panNumber)) {
            pan = "error_empty_pan";
        } else {
            // Without a stored PAN card, no number is accepted
            final PanCard cachedPan = MTApplication.getInstance().getPreferences().getPanCard();
            // Uses exact, case-sensitive String.equals. With a stored number ABCDE1234F, the input
            // abcde1234f, or ABCDE1234F followed by a space, gives error_invalid_pan.
            final boolean validPan = cachedPan != null && panNumber.equals(cachedPan.getPanNumber());
            if (!validPan) {
                pan = "error_invalid_pan";
            }
        }

        // When no key was set, the returned errors are empty and hasErrors is false in the click
        // handler.
        if (pan != null) {
            errors.addError("PAN_NUMBER", pan);
        }

        return errors;
    }
}
