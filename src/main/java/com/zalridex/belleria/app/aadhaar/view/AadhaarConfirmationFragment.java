/*
 * Builds a form screen that collects an Aadhaar number, a yes/no answer on whether a mobile number
 * is linked to it, and a timestamped consent checkbox, then saves them to the profile. The
 * listeners in onCreateView store each answer in the view's tag. trackEditScreen validates those
 * tags and the typed number. buildProfile reads the same tags to build the update that
 * submitProfile sends. A successful save locks the form and reports the positive completion
 * action. The skip dialog reports the negative completion action instead.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.WebViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.ApplicationModel;
import com.zalridex.belleria.app.business.model.BigCookie;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.Profile;
import com.zalridex.belleria.app.business.model.validation.ProfileValidator;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.business.service.ProfileService;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.common.util.MinLengthWatcher;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.util.ViewErrorBinder;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

import java.util.Date;

public class AadhaarConfirmationFragment extends ProfileFormFragment {

    private EditText aadhaarInput;

    /**
     * Its tag holds the last answer from getMobileLinkedValue(). It stays null until the selection
     * first changes, and validation relies on that null.
     */
    private RadioGroup mobileLinkedGroup;
    /**
     * Its tag holds the formatted time of checking, or null when unchecked. buildProfile sends
     * that value as the consent date.
     */
    private CheckBox consentCheckBox;
    private TextView consentLinkView;
    private FormButton proceedButton;
    private Button skipButton;

    private FormFieldLayout mobileLinkedField;
    private FormFieldLayout consentField;

    /**
     * Fragment-manager tag under which the skip confirmation dialog is shown.
     */
    private static final String dialogTag = "a";

    public static AadhaarConfirmationFragment newInstance() {
        return new AadhaarConfirmationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item_aadhaar_confirmation_edit, container, false);

        mobileLinkedField = (FormFieldLayout) view.findViewById(R.id.field_aadhaar_mobile);
        mobileLinkedGroup = (RadioGroup) view.findViewById(R.id.rg_aadhaar_mobile);
        // Each selection change copies the chosen value into the group's tag and clears any error
        // shown on the field. After that, the group passes the mobile-linked check in
        // trackEditScreen.
        mobileLinkedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                mobileLinkedGroup.setTag(getMobileLinkedValue());
                mobileLinkedField.clearError();
            }
        });

        aadhaarInput = (EditText) view.findViewById(R.id.edt_aadhaar);
        // The watcher is given 12 as the minimum length for the typed Aadhaar number.
        aadhaarInput.addTextChangedListener(new MinLengthWatcher() {
            @Override
            public EditText getEditText() {
                return aadhaarInput;
            }

            @Override
            public int getMinLength() {
                return 12;
            }
        });

        consentField = (FormFieldLayout) view.findViewById(R.id.field_aadhaar_consent);
        consentCheckBox = (CheckBox) view.findViewById(R.id.checkbox_aadhaar_consent);
        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Checking stamps the current moment, not any stored date. Unchecking sets the tag
                // back to null, which makes validation fail again.
                consentCheckBox.setTag(checked ? DateUtils.formatWithPreferredPattern(new Date()) : null);
                consentField.clearError();
            }
        });

        consentLinkView = (TextView) view.findViewById(R.id.txt_aadhaar_consent);
        setupConsentLink();

        proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission only proceeds when every field passes validation. Otherwise the
                // errors are already bound to the views.
                if (!trackEditScreen()) {
                    return;
                }
                submitProfile();
            }
        });

        skipButton = (Button) view.findViewById(R.id.btn_skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSkipDialog();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DefaultPageActivity pageActivity = ((DefaultPageActivity)getActivity());
        pageActivity.setTitle(getString(R.string.title_aadhaar_confirmation));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A null profile or a missing application model leaves the form untouched.
     */
    public void populateFromProfile(MTProfile profile) {
        if (profile == null) {
            return;
        }

        ApplicationModel applicationModel = profile.getApplicationModel();
        if (applicationModel != null) {
            // An empty answer or "UNKNOWN" leaves the radio group unselected, so the user must
            // still choose.
            if (!TextUtils.isEmpty(applicationModel.getHasAadhaarLinkedMobile()) &&
                    !applicationModel.getHasAadhaarLinkedMobile().equals("UNKNOWN")) {
                ViewBinder.checkRadioByTag(applicationModel.getHasAadhaarLinkedMobile(), mobileLinkedGroup);
            }
            // Only a change of checked state fires the checkbox listener. Loading a stored date
            // checks the box, and the listener then stamps the tag with the current time.
            consentCheckBox.setChecked(!TextUtils.isEmpty(applicationModel.getAadhaarUsageConsentDate()));
        }
    }

    /**
     * Maps the checked radio button to "YES" or "NO". It returns an empty string when nothing is
     * checked or the fragment is detached.
     */
    private String getMobileLinkedValue() {
        if (getActivity() == null) {
            return "";
        }
        switch(mobileLinkedGroup.getCheckedRadioButtonId()) {
            case R.id.rb_aadhaar_mobile_linked_no:
                return "NO";
            case R.id.rb_aadhaar_mobile_linked_yes:
                return "YES";
            default:
                return "";
        }
    }

    /**
     * When the page reports it is ready, this fires the back action for this screen.
     */
    @Override
    public void onReady() {
        getActionHandler().doAction("ACTION_AADHAAR_CONFIRMATION_BACK", null, null);
    }

    @Override
    public String getLockKey() {
        // Key this form uses for locking, as used by lock() after a successful save.
        return "AADHAAR_CONFIRMATION";
    }

    @Override
    public void bindModel(Entity model) {
        populateFromProfile((MTProfile) model);
    }

    @Override
    public Entity createModel() {
        return buildProfile();
    }

    /**
     * An empty number field is sent as null. A missing mobile answer is sent as "". The consent
     * value is the checkbox tag, either a date string or null.
     */
    public MTProfile buildProfile() {
        return new ProfileBuilder()
                .setProperty("aadhaarModel", "aadhaarNumber", TextUtils.isEmpty(aadhaarInput.getText().toString()) ? null : aadhaarInput.getText().toString())
                .setProperty("applicationModel", "hasAadhaarLnkdMobile", getMobileLinkedValue())
                .setProperty("applicationModel", "aadhaarUsageConsentOn", consentCheckBox.getTag())
                .build();
    }

    @Override
    protected String getSubtitle() {
        return "Aadhaar Confirmation Edit";
    }

    /**
     * Runs only after a successful save. The form is locked before the positive completion action
     * is dispatched.
     */
    @Override
    protected void onAfterCreate() {
        lock();
        getActionHandler().doAction("ACTION_AADHAAR_CONFIRMATION_POSITIVE_COMPLETE", null, null);
    }

    @Override
    protected void submitProfile() {
        // The progress dialog stays visible until one of the callback branches hides it.
        final ProgressDialog progressDialog = UiUtils.createProgressDialog(getActivity(), R.string.loading_progress);
        progressDialog.show();

        new ProfileService(getActivity()).updateProfile((MTProfile) getModel(), new EntityCallback() {
            @Override
            public void onSuccess(Entity data) {
                // A success response that is not a BigCookie is treated like a failure: a generic
                // error toast is shown and the form stays unlocked.
                if (ResponseErrors.checkResponseClass(data, BigCookie.class)) {
                    BigCookie cookie = (BigCookie) data;
                    // The returned cookie is persisted locally and pushed to analytics before the
                    // flow moves on.
                    cookie.updateLocalStore();
                    AnalyticsEvents.setCookieProperties(cookie);
                    progressDialog.hide();
                    onAfterCreate();
                } else {
                    UiUtils.showToastResource(getActivity(), R.string.error_generic);
                    progressDialog.hide();
                }
            }

            @Override
            public void onFailure(Failure failure) {
                UiUtils.showToastResource(getActivity(), R.string.error_generic);
                progressDialog.hide();
            }
        });
    }

    /**
     * Returns early when detached, because getString and getFragmentManager need an attached
     * activity.
     */
    private void showSkipDialog() {
        if (getActivity() == null) {
            return;
        }
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                getString(R.string.aadhaar_confirmation_dialog_title),
                getString(R.string.aadhaar_confirmation_dialog_body),
                getString(R.string.yes), getString(R.string.cancel),
                0);
        // Only confirming the dialog dispatches the negative completion action. Cancelling leaves
        // the user on the form.
        dialogFragment.setConfirmListener(new InfoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                getActionHandler().doAction("ACTION_AADHAAR_CONFIRMATION_NEGATIVE_COMPLETE", null, null);
            }
        });
        dialogFragment.show(getFragmentManager(), dialogTag);
    }

    /**
     * Validates rather than tracks. The typed number is wrapped in a temporary Profile so the
     * shared validator can check the "AADHAAR_ID" field. The two tag checks then add their own
     * errors to the same result.
     */
    private boolean trackEditScreen() {
        Profile profile = new Profile();
        AadhaarCard aadhaarCard = new AadhaarCard();
        aadhaarCard.setAadhaarNumber(aadhaarInput.getText().toString());
        profile.setAadhaarCard(aadhaarCard);

        ValidationErrors validationErrors = ProfileValidator.getInstance().validateField(profile, "AADHAAR_ID", null);
        // A null tag means the radio selection has never changed since the view was created.
        if (mobileLinkedGroup.getTag() == null) {
            validationErrors.addError("PROP_HAS_AADHAAR_LINKED_MOBILE", "error_aadhaar_mobile_empty");
        }
        if (consentCheckBox.getTag() == null) {
            validationErrors.addError("PROP_AADHAAR_USAGE_CONSENT_DATE", "error_empty_aadhaar_consent");
        }
        if (validationErrors.hasErrors()) {
            // Errors are bound by property key onto the fragment's view hierarchy.
            ViewErrorBinder.applyValidationErrors(getActivity(), (ViewGroup) getView(), validationErrors);
            return false;
        }
        return true;
    }

    private void setupConsentLink() {
        UiUtils.linkifyAccentText(consentLinkView, getString(R.string.aadhaar_confirmation_consent_link), new UiUtils.LinkSpan.OnSpanClickListener() {
            @Override
            public void onSpanClick() {
                // In the Belleria flavor the consent page opens inside the app's web view. Other
                // flavors hand the same URL to any app that can view it.
                if (MTApplication.isBelleRiaFlavor()) {
                    Intent intent = WebViewActivity.createIntent(getContext(), getString(R.string.aadhaar_consent_url), getString(R.string.user_consent));
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.aadhaar_consent_url)));
                startActivity(intent);
            }
        });
    }

}
