/*
 * Collects an Aadhaar number and a usage-consent checkbox, checks them, and submits the profile
 * through RestService. onCreateView wires the views: checking the box stores a formatted date in
 * its tag, and Proceed runs valid() and then updateProfile(). getDataFromView packs the number and
 * that tag into an MTProfile. A successful response refreshes the local BigCookie store and
 * analytics, then transition() fires POSITIVE_COMPLETE. Skip asks for confirmation first and then
 * fires NEGATIVE_COMPLETE. Each outcome leaves the screen only through getActionable().doAction
 * with one of the public action strings.
 */
package com.zalridex.belleria.app.features.qual.bankformality;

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
import android.widget.TextView;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.ProfileValidator;
import com.zalridex.belleria.app.features.webview.WebViewActivity;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.ApplicationModel;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.model.Profile;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.KeyboardDismissTextWatcher;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.Date;

public class AadhaarConfirmationItemEditFragment extends Hilt_AadhaarConfirmationItemEditFragment {
    
    
    /**
     * Action names passed to getActionable().doAction; the view fragment also sends
     * ACTION_AADHAAR_CONFIRMATION_BACK on back press.
     */
    public static final String ACTION_AADHAAR_CONFIRMATION_BACK = "ACTION_AADHAAR_CONFIRMATION_BACK";
    public static final String ACTION_AADHAAR_CONFIRMATION_POSITIVE_COMPLETE = "ACTION_AADHAAR_CONFIRMATION_POSITIVE_COMPLETE";
    public static final String ACTION_AADHAAR_CONFIRMATION_NEGATIVE_COMPLETE = "ACTION_AADHAAR_CONFIRMATION_NEGATIVE_COMPLETE";
    private final static String TAG = AadhaarConfirmationItemEditFragment.class.getSimpleName();
    
    
    private EditText mEdtAadhaarNumber;
    
    /**
     * The checkbox tag, not isChecked(), is what valid() and getDataFromView read: a formatted
     * date string while checked, null otherwise.
     */
    private CheckBox mCheckBoxAadhaarConsent;
    private FormFieldLayout mFieldAadhaarConsent;
    private TextView mTxtAadhaarConsent;
    private FormButton mBtnProceed;
    private Button mBtnSkip;
    
    
    /**
     * Makes the consent link clickable. When Build.isBelleRiaFlavor() is true the page opens in
     * WebViewActivity; otherwise the URL goes to whatever app handles ACTION_VIEW.
     */
    private void initAadhaarConsentLink() {
        ViewUtils.addLinkToTextView(mTxtAadhaarConsent, getString(R.string.aadhaar_confirmation_consent_link),
                new ViewUtils.ClickSpan.OnLinkClickListener() {
                    
                    @Override
                    public void onLinkClick() {
                        
                        if (Build.isBelleRiaFlavor()) {
                            
                            startActivity(WebViewActivity.createIntent(getContext(), getString(R.string.aadhaar_consent_url),
                                    getString(R.string.user_consent)));
                        } else {
                            
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(getString(R.string.aadhaar_consent_url))));
                        }
                        
                    }
                });
        
    }
    
    
    public AadhaarConfirmationItemEditFragment() {
        
    }
    
    public static AadhaarConfirmationItemEditFragment newInstance() {
        AadhaarConfirmationItemEditFragment fragment = new AadhaarConfirmationItemEditFragment();
        return fragment;
    }
    
    @Override
    public String getAnalyticsPageEvent() {
        return "Aadhaar Confirmation Edit";
    }
    
    
    @Override
    public MTProfile getDataFromView() {
        // An empty field yields null instead of an empty string, and an unchecked box yields a
        // null consent value. For example, "" with the box checked gives aadhaarNumber null and
        // aadhaarUsageConsentOn equal to the date set by the checkbox listener.
        MTProfile profile = new MTProfileBuilder()
                .addProperty("aadhaarModel", "aadhaarNumber",
                        TextUtils.isEmpty(mEdtAadhaarNumber.getText().toString()) ?
                                null : mEdtAadhaarNumber.getText().toString()
                )
                .addProperty("applicationModel", "aadhaarUsageConsentOn",
                        mCheckBoxAadhaarConsent.getTag()
                )
                .build();
        
        return profile;
    }
    
    @Override
    public void bindDataToView(MTProfile profile) {
        if (profile == null) {
            return;
        }
        
        ApplicationModel applicationModel = profile.getApplicationModel();
        if (applicationModel != null) {
            // Checking the box here goes through the change listener, so the tag gets today's date
            // rather than the stored consent date. A box that stays unchecked fires no listener
            // and keeps a null tag.
            mCheckBoxAadhaarConsent.setChecked(!TextUtils.isEmpty(applicationModel.getAadhaarUsageConsentDate()));
        }
        
    }
    
    @Override
    public String getScreenId() {
        return "AADHAAR_CONFIRMATION";
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_item_aadhaar_confirmation_edit, container, false);
        
        mEdtAadhaarNumber = contentView.findViewById(R.id.edt_aadhaar);
        // The watcher is handed this field and a 12-character limit through the two overrides
        // below.
        mEdtAadhaarNumber.addTextChangedListener(new KeyboardDismissTextWatcher() {
            @Override
            public EditText getEditText() {
                return mEdtAadhaarNumber;
            }
            
            @Override
            public int getCharacterLimit() {
                return 12;
            }
        });
        
        mFieldAadhaarConsent = contentView.findViewById(R.id.field_aadhaar_consent);
        mCheckBoxAadhaarConsent = contentView.findViewById(R.id.checkbox_aadhaar_consent);
        mCheckBoxAadhaarConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                
                // The tag holds the consent date while the box is checked
                mCheckBoxAadhaarConsent.setTag(
                        isChecked ? DateUtils.getAppFormattedDate(new Date()) :
                                null
                );
                // Removes any consent error that valid() bound earlier, as soon as the user
                // toggles the box.
                mFieldAadhaarConsent.clearError();
                
            }
        });
        mTxtAadhaarConsent = contentView.findViewById(R.id.txt_aadhaar_consent);
        initAadhaarConsentLink();
        
        mBtnProceed = contentView.findViewById(R.id.btn_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invalid input stops here with errors already shown, so no request is sent.
                if (!valid()) {
                    return;
                }
                
                updateProfile();
            }
        });
        
        mBtnSkip = contentView.findViewById(R.id.btn_skip);
        mBtnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip never submits data; it only opens the confirmation dialog.
                showNoAadhaarConfirmationDialog();
            }
        });
        
        return contentView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // The cast requires the host to be a DefaultPageActivity; any other host throws
        // ClassCastException here.
        DefaultPageActivity activity = (DefaultPageActivity) getActivity();
        activity.setTitle(getString(R.string.title_aadhaar_confirmation));
        
    }
    
    
    @Override
    public void onBackPressed() {
        getActionable().doAction(ACTION_AADHAAR_CONFIRMATION_BACK, null, null);
    }
    
    
    @Override
    public void updateProfile() {
        // The dialog is shown before the request, and each callback path below hides it before
        // returning.
        final ProgressDialog progressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.loading_progress);
        progressDialog.show();
        
        RestService profileService = new RestService(getActivity());
        profileService.updateProfile(getModel(), new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                // Falls back to R.string.error_generic when the errors carry no message; the user
                // stays on this page.
                String errorMessage = WebServiceResponse.getErrorMessage(getActivity(), errors, R.string.error_generic);
                ViewUtils.showErrorToast(getActivity(), errorMessage);
                progressDialog.hide();
            }
            
            @Override
            public void onSuccess(DomainModel model) {
                // A success whose model is not a BigCookie hides the dialog and stays on the page
                // with no toast.
                if (!WebServiceResponse.assertResponse(model, BigCookie.class)) {
                    progressDialog.hide();
                    return;
                }
                
                BigCookie bigCookie = (BigCookie) model;
                // The local store and analytics are updated before transition(), so the next
                // screen sees the new profile.
                BigCookieManager.updateLocalStore(bigCookie);
                AnalyticsManager.updateProfile(bigCookie);
                progressDialog.hide();
                transition();
            }
        });
        
    }
    
    @Override
    public void transition() {
        // lock() runs before the completion action is dispatched.
        lock();
        getActionable().doAction(ACTION_AADHAAR_CONFIRMATION_POSITIVE_COMPLETE, null, null);
    }
    
    
    private void showNoAadhaarConfirmationDialog() {
        // Returns without showing anything when the fragment is not attached, because getString
        // and getFragmentManager need an activity.
        if (getActivity() == null) {
            return;
        }
        
        MTAlertDialogFragment alertDialog = MTAlertDialogFragment.newInstance(
                getString(R.string.aadhaar_confirmation_dialog_title),
                getString(R.string.aadhaar_confirmation_dialog_body),
                getString(R.string.yes),
                getString(R.string.cancel),
                0
        );
        alertDialog.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
            @Override
            public void onConfirm() {
                // Only the positive button dispatches NEGATIVE_COMPLETE; cancelling leaves the
                // user on this page.
                getActionable().doAction(ACTION_AADHAAR_CONFIRMATION_NEGATIVE_COMPLETE, null, null);
            }
        });
        alertDialog.show(getFragmentManager(), TAG);
    }
    
    private boolean valid() {
        // Builds a throwaway Profile holding only the typed number, so the AADHAAR_ID rule is
        // checked in isolation from the rest of the profile.
        Profile profile = new Profile();
        AadhaarCard aadhaarCard = new AadhaarCard();
        aadhaarCard.setAadhaarNumber(mEdtAadhaarNumber.getText().toString());
        profile.setAadhaarCard(aadhaarCard);
        
        ValidationErrors errors = ProfileValidator.getInstance()
                .validateField(profile, "AADHAAR_ID", null);
        
        // A null tag means the box is unchecked. For example, a number that passes AADHAAR_ID with
        // the box unchecked gives exactly this one violation, so the method returns false.
        if (mCheckBoxAadhaarConsent.getTag() == null) {
            errors.addViolation("PROP_AADHAAR_USAGE_CONSENT_DATE", "error_empty_aadhaar_consent");
        }
        
        if (!errors.hasErrors()) {
            return true;
        }
        
        // Errors are bound onto the fragment's root view, where the keys select which field shows
        // each message.
        ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), errors);
        return false;
    }
    
    
}
