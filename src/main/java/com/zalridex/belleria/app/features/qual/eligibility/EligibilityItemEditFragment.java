/*
 * Edits the eligibility details of a profile: PAN number and an optional PAN card photo, company
 * name and type, designation or line of business, work email, residence type and a credit card or
 * loan declaration. onCreateView wires the views and their analytics, onViewCreated starts loading
 * company-name suggestions, and bindDataToView fills the form from a profile. Proceed checks the
 * PAN image, validates, shows a one-time work email dialog and then calls
 * validateAndStartRequests. onValidationComplete may stop on a warning dialog or start the PAN
 * upload, whose success flag feeds requestsComplete and then transition. Company names come from a
 * cached internal-storage file, or from the network, which then refills that cache.
 */
package com.zalridex.belleria.app.features.qual.eligibility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.adapters.BottomNoteAdapter;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.DesignationsList;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.BusinessCardValidator;
import com.zalridex.belleria.app.features.qual.validator.CreditProfileValidator;
import com.zalridex.belleria.app.features.qual.validator.PanIncomeValidator;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.utils.validation.Violation;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.manager.ui.PanIncome;
import com.zalridex.belleria.app.manager.validation.ResidenceValidator;
import com.zalridex.belleria.app.model.CompanyList;
import com.zalridex.belleria.app.model.CreditProfile;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.FileUploadResponse;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.model.PanCard;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.KeyboardDismissTextWatcher;
import com.zalridex.belleria.app.utils.ValidationBinderUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.utils.binding.ViewBinderUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.ImageSourceDialogFragment;
import com.zalridex.belleria.app.view.widget.TrackedAutoCompleteTextView;
import com.squareup.picasso.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class EligibilityItemEditFragment extends MTProfilePageItemFragment implements ImageSourceDialogFragment.ImageSourceHandler {

    /**
     * Used as the fragment manager tag for both alert dialogs this fragment shows.
     */
    private static final String TAG = EligibilityItemEditFragment.class.getSimpleName();

    /**
     * Wrappers that show field errors; for self-employed users the company name and company type
     * wrappers are set to hide errors that were never set.
     */
    private FormFieldLayout mFieldCompanyName, mFieldCompanyType, mFieldResidenceType;

    private AutoCompleteTextView mAutoTxtCompanyName;

    private TrackedAutoCompleteTextView mAutoTxtDesignation;

    private RadioGroup mResidenceTypeRg;

    private RadioGroup mLoanDeclarationRg;

    private LinearLayout mPanePanImageText;

    private RelativeLayout mPanePanImage;

    /**
     * mValidatePan is the inline PAN message that panOnlyValidation styles and shows, and that
     * edits of up to 10 characters hide again.
     */
    private TextView mTxtCompanyNameWarning, mTxtCompanyTypeWarning, mTxtPanImageCaption, mValidatePan;

    private EditText mEdtPanCard, mEdtLineOfBusiness, mEdtWorkEmail;

    private Spinner mSpnCompanyType;

    private ImageButton mBtnCamera;

    private Button mBtnTakeImage;

    private ImageView mImgBanner, mImgPanCard;

    private ProgressBar mProgressBar;

    private PhotoViewAttacher mAttacher;

    /**
     * File path of the latest PAN image, set by camera capture or gallery pick;
     * onPanImageBitmapLoaded saves the compressed image back to it and hands it to mPanImage.
     */
    private String mCurrentPhotoPath;

    /**
     * Latest PAN image URI, also stored in preferences so viewPanCardImage can read it back later.
     */
    private Uri mImageUri;

    /**
     * Created empty in onCreate; Proceed refuses to continue while it is not set and the activity
     * needs a PAN image, and uploadPanImage sends it.
     */
    private ImageModel mPanImage;

    /**
     * Stays false until an upload succeeds and is reset to false before each retry;
     * isPanImageRequestComplete reads it only when the activity needs a PAN image.
     */
    private boolean mPanImageRequestComplete;

    private PanIncomeValidator mPanIncomeValidator;

    private BusinessCardValidator mBusinessCardValidator;

    private CreditProfileValidator mCreditProfileValidator;

    private ResidenceValidator mResidenceValidator;

    /**
     * Kept as a field so the work email dialog can click it again and rerun the whole submit path.
     */
    private FormButton mBtnProceed;

    /**
     * Used on the PAN pane, camera button and take-image button until an image exists; it opens
     * the image source dialog with false as the last flag.
     */
    private View.OnClickListener mTakeImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            ImageSourceDialogFragment.show(getFragmentManager(), EligibilityItemEditFragment.this, true,
                    true, false);
        }
    };

    /**
     * Same dialog with true as the last flag; onPanImageBitmapLoaded moves this listener onto the
     * pane and camera button once an image has been loaded.
     */
    private View.OnClickListener mViewImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            ImageSourceDialogFragment.show(getFragmentManager(), EligibilityItemEditFragment.this, true,
                    true, true);
        }
    };

    /**
     * The spinner is focusable in touch mode, so the first tap only gives it focus; performClick
     * turns that focus into an opened spinner. The isAdded check keeps getActivity from being used
     * while detached.
     */
    private View.OnFocusChangeListener mSpinnerFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) AnalyticsManager.trackFinalEligibilityCheckEvents("CompanyType Selected", null);
            if (hasFocus && isAdded()) {
                ViewUtils.hideKeyboard(getActivity());
                view.performClick();
            }
        }
    };

    /**
     * Takes no arguments; all state comes from preferences, the host activity and the profile
     * bound later.
     */
    public static EligibilityItemEditFragment newInstance() {
        EligibilityItemEditFragment fragment = new EligibilityItemEditFragment();
        return fragment;
    }

    @Override
    public String getScreenId() {
        return "ELIGIBILITY_EDIT";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Validators are fetched here, before any view exists, because listeners set up in
        // onCreateView and the submit path use them.
        super.onCreate(savedInstanceState);
        mPanImage = new ImageModel();
        mPanIncomeValidator = PanIncomeValidator.getInstance();
        mBusinessCardValidator = BusinessCardValidator.getInstance(getActivity());
        mResidenceValidator = ResidenceValidator.getInstance(getActivity());
        mCreditProfileValidator = CreditProfileValidator.getInstance();
    }

    /**
     * Inflates the form and attaches every listener; fields whose layout depends on the
     * self-employed preference are chosen here once per view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_eligibility_edit, container, false);

        // The cast requires the host to be a DefaultPageActivity; touches on empty form space then
        // dismiss the keyboard.
        view.findViewById(R.id.pane_form_root).setOnTouchListener(((DefaultPageActivity) getActivity())
                .getDismissKeyboardOnTouchListener());

        /***************************************************
         *  Employment Fields -
         *              Company Name, Company Type, Residence Type
         **************************************************/
        mFieldCompanyName = (FormFieldLayout) view.findViewById(R.id.field_work_company_name);
        mAutoTxtCompanyName = (AutoCompleteTextView) view.findViewById(R.id.auto_txt_work_company_name);
        // Logs an analytics event each time the company name field gains focus.
        setOnFocusChangedListener(mAutoTxtCompanyName, "CompanyName Focused");
        // Choosing a suggestion logs the entry and closes the keyboard, since the value is
        // complete.
        mAutoTxtCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AnalyticsManager.trackFinalEligibilityCheckEvents("CompanyName Entered", null);
                ViewUtils.hideKeyboard(mAutoTxtCompanyName);
            }
        });
        mAutoTxtCompanyName.setThreshold(1); //will start working from first character
        // Returning true for Done consumes the action after hiding the keyboard; any other action
        // returns false so the default handling still runs.
        mAutoTxtCompanyName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtils.hideKeyboard(mAutoTxtCompanyName);
                    return true;
                }
                return false;
            }
        });

        mFieldCompanyType = (FormFieldLayout) view.findViewById(R.id.field_work_company_type);
        mSpnCompanyType = (Spinner) view.findViewById(R.id.spn_company_type);
        // Both focus flags are needed so a tap gives the spinner focus, which
        // mSpinnerFocusChangeListener then turns into a click.
        mSpnCompanyType.setFocusable(true);
        mSpnCompanyType.setFocusableInTouchMode(true);
        setOnFocusChangedListener(mSpnCompanyType, "CompanyType Selected");
        // A view holds one focus listener, so this is the one that takes effect; it logs the same
        // event and also opens the spinner.
        mSpnCompanyType.setOnFocusChangeListener(mSpinnerFocusChangeListener);
        // Fills the spinner from the configured company type map, with the default prompt string
        // as the first choice.
        ViewBinderUtils.bindSpinner(getActivity(), mSpnCompanyType, mFieldCompanyType, ConfigurationManager.getInstance().getAppConfiguration()
                .getCompanyTypesMap(), getString(R.string.company_type_list_default));

        mFieldResidenceType = (FormFieldLayout) view.findViewById(R.id.field_residence_type);
        mResidenceTypeRg = (RadioGroup) view.findViewById(R.id.rg_residence_type);
        // A checked id of -1 means the check was cleared, so only a real selection is logged.
        mResidenceTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != -1) AnalyticsManager.trackFinalEligibilityCheckEvents("Declaration FinalEligibility", null);
        });

        /***************************************************
         *  PAN Card, Credit Card/Loan Declaration
         **************************************************/
        mPanePanImageText = (LinearLayout) view.findViewById(R.id.pane_take_pan_image);
        mValidatePan = (TextView) view.findViewById(R.id.pan_validation);
        mEdtPanCard = (EditText) view.findViewById(R.id.edt_pan);
        setOnFocusChangedListener(mEdtPanCard, "Pan Entered");
        // PAN input watcher with a limit of 10 characters; when the limit is reached focus jumps
        // to the company name, which makes the PAN field lose focus and triggers its delayed
        // validation.
        mEdtPanCard.addTextChangedListener(new KeyboardDismissTextWatcher() {
            @Override
            public EditText getEditText() {
                return mEdtPanCard;
            }

            @Override
            public void onCharacterLimitReached() {
                mAutoTxtCompanyName.requestFocus();
            }

            // count is the number of characters just inserted, so typing one character (count 1)
            // or pasting up to 10 hides a stale PAN warning; a paste longer than 10 leaves it
            // visible.
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (count <= 10) {
                    mValidatePan.setVisibility(View.GONE);
                }
            }

            @Override
            public int getCharacterLimit() {
                return 10;
            }
        });
        mPanePanImage = (RelativeLayout) view.findViewById(R.id.pane_pan_image);
        mBtnCamera = (ImageButton) view.findViewById(R.id.img_btn_pan_camera);
        mImgBanner = (ImageView) view.findViewById(R.id.img_banner_pan);
        mPanePanImage.setOnClickListener(mTakeImageClickListener);
        mBtnCamera.setOnClickListener(mTakeImageClickListener);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_pan_image_loading);
        mImgPanCard = (ImageView) view.findViewById(R.id.img_pan_card);
        mTxtPanImageCaption = (TextView) view.findViewById(R.id.txt_pan_image_caption);
        // The attacher wraps the PAN image view with zoom disabled and a centre-crop scale, so the
        // preview fills its frame.
        mAttacher = new PhotoViewAttacher(mImgPanCard);
        mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAttacher.setZoomable(false);

        mBtnTakeImage = (Button) view.findViewById(R.id.btn_take_pan_image);
        mBtnTakeImage.setOnClickListener(mTakeImageClickListener);

        mLoanDeclarationRg = (RadioGroup) view.findViewById(R.id.rg_loan_declaration);
        // Logs only real selections; a cleared group reports -1 and is ignored.
        mLoanDeclarationRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != -1)
                    AnalyticsManager.trackFinalEligibilityCheckEvents("Declaration FinalEligibility", null);

            }
        });

        /*************************************************
         *  Self Employed Fields -
         *              Warnings, Line Of Business / Designation, Work Email
         *************************************************/
        mTxtCompanyNameWarning = (TextView) view.findViewById(R.id
                .txt_eligibility_self_employed_company_name_warning);
        mTxtCompanyTypeWarning = (TextView) view.findViewById(R.id
                .txt_eligibility_self_employed_company_type_warning);

        // Self-employed users see warnings under company name and type, and any error already on
        // those two fields is cleared.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            mTxtCompanyNameWarning.setVisibility(View.VISIBLE);
            mTxtCompanyTypeWarning.setVisibility(View.VISIBLE);
            mFieldCompanyName.setHideErrorIfNotSet(true);
            mFieldCompanyName.setError(null);
            mFieldCompanyType.setHideErrorIfNotSet(true);
            mFieldCompanyType.setError(null);
        } else {
            mTxtCompanyNameWarning.setVisibility(View.GONE);
            mTxtCompanyTypeWarning.setVisibility(View.GONE);
        }

        mEdtLineOfBusiness = (EditText) view.findViewById(R.id.edt_txt_eligibility_line_of_business);
        mAutoTxtDesignation = (TrackedAutoCompleteTextView) view.findViewById(R.id.auto_txt_eligibility_designation);

        // Self-employed users get line of business instead of designation; getDataFromView and
        // getValidationErrors read the same preference to pick which field is used. The
        // designation suggestions are loaded only in the other branch, synchronously from a raw
        // resource.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            FormFieldLayout fieldDesignation = (FormFieldLayout) view.findViewById(R.id
                    .field_eligibility_designation);
            FormFieldLayout fieldLineOfBusiness = (FormFieldLayout) view.findViewById(R.id
                    .field_eligibility_line_of_business);

            fieldDesignation.setVisibility(View.GONE);
            fieldLineOfBusiness.setVisibility(View.VISIBLE);
        } else {
            setOnFocusChangedListener(mAutoTxtDesignation, "WorkDesignation Focused");
            mAutoTxtDesignation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    AnalyticsManager.trackFinalEligibilityCheckEvents("WorkDesignation Entered", null);
                    ViewUtils.hideKeyboard(mAutoTxtDesignation);
                }
            });
            mAutoTxtDesignation.setThreshold(1); //will start working from first character
            mAutoTxtDesignation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        ViewUtils.hideKeyboard(mAutoTxtDesignation);
                        return true;
                    }
                    return false;
                }
            });
            setupDesignationsListAutoComplete();
        }

        mEdtWorkEmail = (EditText) view.findViewById(R.id.edt_work_email);
        // On focus loss the typed email alone is put into a fresh BusinessCard and checked for
        // WORK_EMAIL only, so the user sees an email error before pressing Proceed.
        mEdtWorkEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    AnalyticsManager.trackFinalEligibilityCheckEvents("Office Mail Entered", null);
                    ViewUtils.hideKeyboard(view);

                    ValidationErrors validationErrors = new ValidationErrors();

                    BusinessCard businessCard = new BusinessCard();
                    businessCard.setWorkEmail(mEdtWorkEmail.getText().toString());

                    mBusinessCardValidator.validateField(businessCard,
                            "WORK_EMAIL", validationErrors);

                    ValidationBinderUtils.bindErrors(EligibilityItemEditFragment.this.getActivity(),
                            (ViewGroup) EligibilityItemEditFragment.this.getView(), validationErrors);

                }
            }
        });

       /***************************************************
        *          Proceed Btn
        **************************************************/
        mBtnProceed = (FormButton) view.findViewById(R.id.btn_proceed);
        // Proceed handler; every return of false ends the click here, and the only path that can
        // return true is validateAndStartRequests.
        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {
            @Override
            public ProgressHandler getProgressHandler() {
                // The cast requires the host activity to implement ProgressHandler.
                return (ProgressHandler) getActivity();
            }

            @Override
            public boolean onClick() {
                ValidationErrors validationErrors;


                // When the activity needs a PAN image and none has been chosen, a toast asks for
                // it and nothing else is checked.
                if (((EligibilityPageActivity) getActivity()).shouldSubmitPanImage() && !mPanImage.isSet()) {
                    ViewUtils.showErrorToast(EligibilityItemEditFragment.this.getActivity(), R.string
                            .pan_card_upload_prompt);
                    return false;
                }

                // Refreshes the inline PAN warning, then collects every error and clears old field
                // errors before the new ones are bound, so only current errors show.
                panOnlyValidation();
                validationErrors = getValidationErrors();
                ValidationBinderUtils.clearErrors((ViewGroup) getView());

                if (validationErrors.hasErrors()) {
                    /** Log the Event for every work mail domain error    **/
                    for (Violation violation : validationErrors.getErrorsForProperty("WORK_EMAIL")) {
                        if ("error_invalid_domain".equals(violation.getErrorCode())) {
                            EventLogger.logEvent("EVENT_WORK_EMAIL", "WORK_EMAIL",
                                    getModel().getBusinessCardModel().getWorkEmail());
                        }
                    }

                    AnalyticsManager.trackFinalEligibilityCheckEvents("FinalEligibility Submit", validationErrors);

                    ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(),
                            validationErrors);

                    return false;
                } else {
                    // The first fully valid submit shows the verification dialog and stops; the
                    // dialog stores the dismissed flag and clicks Proceed again, so the second
                    // pass falls through. The flag lives in preferences, so later submits skip the
                    // dialog.
                    if (!MTApplication.getInstance().getPreferences().getWorkEmailDialogDismissed()) {
                        showWorkEmailVerificationDialog();
                        return false;
                    } else {
                        // User has already seen the dialog. Hence let's keep just analytics events and validation checks
                        AnalyticsManager.trackFinalEligibilityCheckEvents("FinalEligibility Submit", null);
                    }
                }

                return validateAndStartRequests();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public int getTransition() {
                return 1;
            }
        });
        return view;
    }

    /**
     * Logs eventName whenever the view gains focus. For the PAN field only, losing focus posts
     * panOnlyValidation 50 ms later on the current thread's looper, so the focus change has
     * finished before that method may move focus to the company name.
     */
    private void setOnFocusChangedListener(View view, final String eventName) {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) AnalyticsManager.trackFinalEligibilityCheckEvents(eventName, null);
                else if (view == mEdtPanCard) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            panOnlyValidation();
                        }
                    }, 50);

                }
            }
        });
    }

    /**
     * Null profiles are ignored. The stored PAN image is fetched only when PAN availability is on
     * and a URL is stored; the progress bar stays up until the image load callback hides it.
     */
    @Override
    public void bindDataToView(MTProfile mtProfile) {
        if (mtProfile == null) {
            return;
        }

        //Bind PAN Image
        if (MTApplication.getInstance().getPreferences().getPanAvailability() && !TextUtils.isEmpty(MTApplication.getInstance()
                    .getPreferences().getPanImageUrl())) {
            mProgressBar.setVisibility(ProgressBar.VISIBLE);
            ViewBinder.bindData(getActivity(), MTApplication.getInstance()
                    .getPreferences().getPanImageUrl(), R.drawable.ic_subtitles_black_24dp, mImgPanCard, new Callback() {
                @Override
                public void onSuccess() {
                    onPanImageLoad();
                }

                @Override
                public void onError(Exception e) {
                    // The error callback can arrive after the fragment is detached, so it returns
                    // before touching views.
                    if (!isAdded()) return;
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        }

        //Bind Employment Details
        BusinessCard businessCard = mtProfile.getBusinessCardModel();
        // Designation and line of business are both bound, whichever of them is visible.
        if (businessCard != null) {
            ViewBinder.bindData(businessCard.getCompanyName(), mAutoTxtCompanyName);
            ViewBinder.bindData(businessCard.getCompanyType(), mSpnCompanyType);
            ViewBinder.bindData(businessCard.getJobTitle(), mAutoTxtDesignation);
            ViewBinder.bindData(businessCard.getLineOfBusiness(), mEdtLineOfBusiness);
            ViewBinder.bindData(businessCard.getWorkEmail(), mEdtWorkEmail);
        }

        //Bind Credit Card Loan
        if (mtProfile.getCreditProfileModel() != null) {
            // A result of -1 means no matching radio label, and getString would fail on it;
            // otherwise the label text is passed on to the radio group binder.
            if (bindRadioGroupToCreditProfile(mtProfile.getCreditProfileModel())!=-1)
                ViewBinder.bindData(getString(bindRadioGroupToCreditProfile(mtProfile.getCreditProfileModel())),
                   mLoanDeclarationRg);
        }

        //Bind Residence Details
        Home homeModel = mtProfile.getHomeModel();
        if (homeModel != null) {
            // Fills the residence type group from the home model.
            ViewBinder.bindData(homeModel.getResidenceType(), mResidenceTypeRg);
        }
    }

    public static int bindRadioGroupToResidenceType() {
        int res = -1;

        return res ;
    }

    /**
     * Maps the two YES or NO answers to the string id of the matching radio label, for example YES
     * and NO gives eligibility_credit_card_radio. Any other value, including null or UNKNOWN,
     * returns -1, and so does a null profile.
     */
    public static int bindRadioGroupToCreditProfile(CreditProfile creditProfile) {
        if (creditProfile == null)
            return -1;

        if ("YES".equals(creditProfile.getHasCreditCard())
                && "YES".equals(creditProfile.getHasLoan())) {
            return R.string.eligibility_both_radio;
        } else if ("YES".equals(creditProfile.getHasCreditCard())
                && "NO".equals(creditProfile.getHasLoan())) {
            return R.string.eligibility_credit_card_radio;
        } else if ("NO".equals(creditProfile.getHasCreditCard())
                && "YES".equals(creditProfile.getHasLoan())) {
            return R.string.eligibility_loan_radio;
        } else if ("NO".equals(creditProfile.getHasCreditCard())
                && "NO".equals(creditProfile.getHasLoan())) {
            return R.string.eligibility_none_radio;
        } else
            return -1;
    }

    /**
     * Does nothing while detached. Otherwise the activity judges the last known profile from
     * preferences, not getModel, and the block action or the section-complete action is sent.
     */
    @Override
    public void transition() {
        if (getActivity() == null)
            return;

        boolean goToLoanInfo = ((EligibilityPageActivity) getActivity()).shouldBlockInteractive
                (MTApplication.getInstance().getPreferences().getLastKnownProfile());

        getActionable().doAction(goToLoanInfo ? "ACTION_ELIGIBILITY_QUAL_BLOCK" :
                "ACTION_SECTION_COMPLETE", null, null);
    }

    @Override
    public boolean requestsComplete() {
        // The PAN image upload is only required when shouldSubmitPanImage is true.
        // isPanImageRequestComplete treats the other case as done.
        return super.requestsComplete() && isPanImageRequestComplete();
    }

    /**
     * When the activity needs a PAN image this returns the upload flag; otherwise it returns true
     * so the upload never holds back requestsComplete.
     */
    public boolean isPanImageRequestComplete() {
        if (((EligibilityPageActivity) getActivity()).shouldSubmitPanImage()) {
            return mPanImageRequestComplete;
        }

        return true;
    }

    public void setPanImageRequestComplete(boolean value) {
        this.mPanImageRequestComplete = value;
    }

    /**
     * Focusing the PAN field fires its focus listener and logs Pan Entered. The PAN pane is hidden
     * when no image is required, and company suggestions begin loading.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEdtPanCard.requestFocus();

        if (!((EligibilityPageActivity) getActivity()).shouldSubmitPanImage()) {
            mPanePanImage.setVisibility(View.GONE);
        }

        fetchCompanyListInBackground();
    }

    private void fetchCompanyListInBackground() {
        // Runs on the thread pool executor rather than the default serial one, so it does not wait
        // behind other queued tasks.
        new CompanyListReadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows a wait dialog, reads the cached list off the main thread, then either fills the
     * suggestions or falls back to the network fetch.
     */
    public class CompanyListReadTask extends AsyncTask<Void, Void, CompanyList> {

        private ProgressDialog mProgressDialog;

        private CompanyListReadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = ViewUtils.getProgressDialog(getContext(), getString(R.string.please_wait));
            mProgressDialog.show();
        }

        @Override
        public CompanyList doInBackground(Void... voids) {
            return readCompanyList();
        }

        @Override
        public void onPostExecute(CompanyList companyList) {
            super.onPostExecute(companyList);
            // A null result means the cache file was missing, could not be read or did not parse;
            // getCompanyList then shows its own wait dialog before this one is dismissed.
            if (companyList == null) {
                getCompanyList();
            } else {
                setupCompanyNameAutoComplete(companyList);
            }

            mProgressDialog.dismiss();
        }
    }

    /**
     * Any read or parse failure is recorded and yields null, which the read task treats as a cache
     * miss.
     */
    private CompanyList readCompanyList() {
        CompanyList companyList = null;
        try {
            String data = FileUtils.readStringFileFromInternalStorage("COMPANY_LIST.txt");
            companyList = new Gson().fromJson(data, CompanyList.class);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return companyList;
    }

    /**
     * Parses the bundled designations resource; failures are recorded and give null, which
     * setupDesignationsListAutoComplete reports and skips.
     */
    private DesignationsList readDesignationsList() {
        DesignationsList designationsList = null;
        try {
            designationsList = AppUtils.parseFile(getActivity(), R.raw.designations_list, DesignationsList.class);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return designationsList;
    }

    /**
     * Writes the list as JSON to the same file readCompanyList reads, making it a cache for later
     * visits.
     */
    private void writeCompanyList(CompanyList companyList) {
        String data = new Gson().toJson(companyList);
        FileUtils.writeTextFileToInternalStorage("COMPANY_LIST.txt", data);
    }

    private void writeCompanyListInBackground(CompanyList companyList) {
        new CompanyListWriteTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, companyList);
    }

    /**
     * Writes only the first list it is given; nothing observes its completion.
     */
    public class CompanyListWriteTask extends AsyncTask<CompanyList, Void, Void> {

        private CompanyListWriteTask() {
        }

        @Override
        public Void doInBackground(CompanyList... companyLists) {
            writeCompanyList(companyLists[0]);

            return null;
        }
    }

    /**
     * Fetches company names for the stored customer id. On failure only the dialog is dismissed,
     * leaving the field without suggestions; on success a CompanyList response fills the
     * suggestions and is cached in the background.
     */
    private void getCompanyList() {
        final ProgressDialog progressDialog = ViewUtils.getProgressDialog(getContext(), getString(R.string
                .please_wait));
        progressDialog.show();

        RestService restService = new RestService(getActivity());
        restService.getCompanyNameList(MTPreferencesManager.getInstance(getActivity()).getCustomerId
                (), new DomainCallback() {
            @Override
            public void onFailure(DomainErrors validationErrors) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                progressDialog.dismiss();
                if (WebServiceResponse.assertResponse(domainModel, CompanyList.class)) {
                    CompanyList companyList = (CompanyList) domainModel;

                    setupCompanyNameAutoComplete(companyList);
                    writeCompanyListInBackground(companyList);
                }
            }
        });
    }

    /**
     * Null or empty lists are recorded and leave the field without suggestions, and so does a
     * fragment that is detached or being removed. The names are copied into a new list, so adding
     * the two self-employed choices leaves the model's list unchanged.
     */
    private void setupCompanyNameAutoComplete(CompanyList companyList) {
       if (companyList==null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Raw Company List Empty"));
            return;
        }

        if (companyList.getCompanyNames() == null || companyList.getCompanyNames().isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Company list empty"));
            return;
        }

        ArrayList<String> companyNames = new ArrayList<String>(companyList.getCompanyNames());
        if (isAdded() && !isRemoving()) {

            if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
                companyNames.add("Not Applicable");
                companyNames.add("N/A");
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Fragment Detached"));
            return;
        }
        BottomNoteAdapter adapter = new BottomNoteAdapter(getActivity(),
                R.layout.item_auto_suggest, companyNames,
                "company name");
        mAutoTxtCompanyName.setAdapter(adapter);
        mAutoTxtCompanyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the selected name in upper case as the field's tag; empty selections
                // leave the tag as it was.
                String selected = (String) adapterView.getAdapter().getItem(i);
                if (!TextUtils.isEmpty(selected)) {
                    mAutoTxtCompanyName.setTag(selected.toUpperCase());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Same checks as the company list, without extra entries; the resource is read synchronously
     * on the calling thread.
     */
    private void setupDesignationsListAutoComplete() {
        DesignationsList designationsList = readDesignationsList();
        if (designationsList==null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Raw Designations List Empty"));
            return;
        }

        if (designationsList.getDesignations() == null || designationsList.getDesignations().isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Designations list empty"));
            return;
        }

        BottomNoteAdapter adapter = new BottomNoteAdapter(getActivity(), R.layout.item_auto_suggest, designationsList.getDesignations(),
                "designation");
        mAutoTxtDesignation.setAdapter(adapter);
        mAutoTxtDesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen designation in upper case as the field's tag.
                String selected = (String) adapterView.getAdapter().getItem(i);
                if (!TextUtils.isEmpty(selected)) {
                    mAutoTxtDesignation.setTag(selected.toUpperCase());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }
    /**
     * Extends the inherited errors. All values come from getModel except the work email, which is
     * read from its field, so the model's PAN card, business card and home parts must be non-null.
     * One BusinessCard collects one more property before each check.
     */
    @Override
    public ValidationErrors getValidationErrors() {
        ValidationErrors validationErrors = super.getValidationErrors();

        MTProfile mtProfile = getModel();

       /*****************************************************
        *   Pan Card Validations
        ****************************************************/
        PanIncome data = new PanIncome();
        PanCard panCard = new PanCard();
        panCard.setPanNumber(mtProfile.getPanCardModel().getPanNumber());

        data.setPanCard(panCard);
        mPanIncomeValidator.validateField(data, "PAN_NUMBER",
                validationErrors);

       /*****************************************************
        *   Business Card Validations
        ****************************************************/
        BusinessCard businessCard = new BusinessCard();
        businessCard.setCompanyName(mtProfile.getBusinessCardModel().getCompanyName());
        mBusinessCardValidator.validateField(businessCard, "COMPANY_NAME", validationErrors);

        businessCard.setCompanyType(mtProfile.getBusinessCardModel().getCompanyType());
        mBusinessCardValidator.validateField(businessCard, "COMPANY_TYPE", validationErrors);

        /*****************************************************
         *   If user is Self Employed
         ****************************************************/
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            // Only the field visible to this user type is checked: line of business for
            // self-employed users, designation for everyone else.
            businessCard.setLineOfBusiness(mtProfile.getBusinessCardModel().getLineOfBusiness());
            mBusinessCardValidator.validateField(businessCard, "LINE_OF_BUSINESS", validationErrors);
        } else {
            businessCard.setJobTitle(mtProfile.getBusinessCardModel().getJobTitle());
            mBusinessCardValidator.validateField(businessCard,
                    "DESIGNATION", validationErrors);
        }

        businessCard.setWorkEmail(mEdtWorkEmail.getText().toString());
        mBusinessCardValidator.validateField(businessCard, "WORK_EMAIL",
                validationErrors);

       /*****************************************************
        *   Residence Validation
        ****************************************************/
        Home home = new Home();
        // Residence type is checked on a Home holding only that value; the credit profile below is
        // passed to its validator as the model holds it.
        home.setResidenceType(mtProfile.getHomeModel().getResidenceType());

        mResidenceValidator.validateField(home, "RESIDENCE_TYPE", validationErrors);

       /*****************************************************
        *   Credit Card Loan Declaration Radio Group
        ****************************************************/
        mCreditProfileValidator.validateField(mtProfile.getCreditProfileModel(),
                "LOAN_DECLARATION", validationErrors);

        return validationErrors;
    }

    /**
     * Builds a profile from the form. The checked loan radio's tag is compared with the four label
     * strings, so those tags must hold the same text; for example the loan label gives hasLoan YES
     * and hasCreditCard NO. No match, including an empty tag, gives UNKNOWN for both.
     */
    @Override
    public MTProfile getDataFromView() {
        String creditCardLoan = getLoanDeductionFromRadioGroup();
        String hasCreditCard;
        String hasLoan;


        if (creditCardLoan.equals(getString(R.string.eligibility_credit_card_radio))) {
            hasCreditCard = "YES";
            hasLoan = "NO";
        } else if (creditCardLoan.equals(getString(R.string.eligibility_loan_radio))) {
            hasLoan = "YES";
            hasCreditCard = "NO";
        } else if (creditCardLoan.equals(getString(R.string.eligibility_none_radio))) {
            hasCreditCard = "NO";
            hasLoan = "NO";
        } else if (creditCardLoan.equals(getString(R.string.eligibility_both_radio))) {
            hasLoan = "YES";
            hasCreditCard = "YES";
        } else {
            hasCreditCard = "UNKNOWN";
            hasLoan = "UNKNOWN";
        }

        // Designation, line of business and company name are trimmed; the PAN and email are sent
        // as typed. Self-employed users send line of business under lineOfBusiness, others send
        // designation under jobTitle.
        String designationLOB = mAutoTxtDesignation.getText().toString().trim();
        String designationLOBprop = "jobTitle";

        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            designationLOB = mEdtLineOfBusiness.getText().toString().trim();
            designationLOBprop = "lineOfBusiness";
        }

        //Final Build
        return new MTProfileBuilder().addProperty("panCardModel",
                "panNumber", mEdtPanCard.getText().toString())
                .addProperty("businessCardModel", "companyName",
                        mAutoTxtCompanyName.getText().toString().trim())
                .addProperty("businessCardModel", "companyType",
                        mSpnCompanyType.getTag())
                .addProperty("businessCardModel", designationLOBprop, designationLOB)
                .addProperty("businessCardModel", "officeEmail",
                        mEdtWorkEmail.getText().toString())
                .addProperty("homeModel", "residenceType",
                        getResidenceTypeFromRadioGroup())
                .addProperty("creditProfileModel", "hasCreditCard",
                        hasCreditCard)
                .addProperty("creditProfileModel", "hasLoan",
                        hasLoan)
                .build();
    }

    /**
     * Returns the checked radio's tag. With nothing checked the id is -1, the lookup yields null
     * and the resulting exception is recorded before an empty string is returned; a detached
     * fragment also gets an empty string.
     */
    private String getLoanDeductionFromRadioGroup() {
        if (getContext() == null)
            return "";

        try {
            return (String) getView().findViewById(mLoanDeclarationRg.getCheckedRadioButtonId()).getTag();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            return "";
        }
    }

    /**
     * Same lookup as the loan group, for the residence type group, with the same empty-string
     * result on failure.
     */
    private String getResidenceTypeFromRadioGroup() {
        if (getContext() == null)
            return "";

        try {
            return (String) getView().findViewById(mResidenceTypeRg.getCheckedRadioButtonId()).getTag();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            return "";
        }
    }

    /**
     * Checks the PAN text alone. It returns early when detached, because the 50 ms post from the
     * focus listener can run after detachment. A failure shows the styled warning and binds the
     * errors; a pass hides the warning and moves focus on to the company name.
     */
    private void panOnlyValidation() {
        if (!isAdded() || getContext() == null) {
            return;
        }

        PanIncome data;
        PanCard panCard;
        data = new PanIncome();
        panCard = new PanCard();
        panCard.setPanNumber(mEdtPanCard.getText().toString());
        data.setPanCard(panCard);
        ValidationErrors validationErrors = mPanIncomeValidator.validateField(data,
                "PAN_NUMBER", null);

        if (validationErrors.hasErrors()) {
            mValidatePan.setText(R.string.panInvalid);
            mValidatePan.setTextColor(getResources().getColor(R.color.pan_invalid_color));
            mValidatePan.setBackgroundColor(getResources().getColor(R.color.pan_invalid_bg));
            mValidatePan.setVisibility(View.VISIBLE);
            ValidationBinderUtils.bindErrors(getActivity(), (ViewGroup) getView(), validationErrors);
        } else {
            mValidatePan.setVisibility(View.GONE);
            mAutoTxtCompanyName.requestFocus();
        }
    }

    /**
     * Shows the work email dialog built from the custom layout. Cancel stops the timer and returns
     * to the email field with the keyboard, leaving the flag unset so the dialog comes back on the
     * next submit; confirm logs, stops the timer, stores the flag and clicks Proceed.
     */
    private void showWorkEmailVerificationDialog() {
        final MTAlertDialogFragment mtAlertDialogFragment = MTAlertDialogFragment.newInstance(null,
                null,
                getString(R.string.ok), getString(R.string.work_email_dialog_negative),
                0);

        mtAlertDialogFragment.setContainerLayout(R.layout.dialog_work_email_verification);

        /** Auto dismiss the dialog after 3 seconds and press the proceed button      **/
        final Runnable autoDismissRunnable;
        // The handler uses the current thread's looper, so the timed runnable runs on the same
        // thread that showed the dialog.
        final Handler handler;
        autoDismissRunnable = new Runnable() {
            public void run() {
                mtAlertDialogFragment.dismiss();
                MTApplication.getInstance().getPreferences().setWorkEmailDialogDismissed(true);
                mBtnProceed.performClick();
            }
        };
        handler = new Handler();
        handler.postDelayed(autoDismissRunnable, 3000L);

        mtAlertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                handler.removeCallbacks(autoDismissRunnable);
                mEdtWorkEmail.requestFocus();
                ViewUtils.showKeyboard(getActivity(), mEdtWorkEmail);
            }

            @Override
            public void onConfirm() {
                AnalyticsManager.trackFinalEligibilityCheckEvents("WorkEmail Verified", null);
                handler.removeCallbacks(autoDismissRunnable);
                MTApplication.getInstance().getPreferences().setWorkEmailDialogDismissed(true);
                mBtnProceed.performClick();
            }

        });

        mtAlertDialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Runs only when some app can take a picture. The output file's URI is passed as EXTRA_OUTPUT
     * so the full image is written there, and it is also stored in preferences for viewing later.
     * The camera is started through the activity with request code 6, so the result reaches the
     * activity's onActivityResult.
     */
    private void takePanCardImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            // If the file cannot be created, the IOException is recorded and photoFile stays
            // null, so no camera is started.
            try {
                photoFile = ImageUtils.createImageFile(1);
                mCurrentPhotoPath = photoFile.getAbsolutePath();
                mImageUri = FileUtils.getFileUri(getActivity(), photoFile);
                MTApplication.getInstance().getPreferences().setPanImageUri(mImageUri);
            } catch (IOException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(getActivity(),
                        photoFile));
                getActivity().startActivityForResult(takePictureIntent, 6);
            }
        }

    }

    /**
     * Any exception from starting the camera is recorded and the fragment stays as it was.
     */
    @Override
    public void onSelectFromCamera() {
        try {
            takePanCardImage();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Opens the gallery through the helper; failures are recorded and nothing else changes.
     */
    @Override
    public void onSelectFromGallery() {
        try {
            ImageUtils.getImageFromGallery(getActivity());
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onViewImage() {
        viewPanCardImage();
    }

    /**
     * Shows the URI stored in preferences, which is the latest camera or gallery choice, in the
     * full-screen photo view.
     */
    private void viewPanCardImage() {
        Uri imageUri = MTApplication.getInstance().getPreferences().getPanImageUri();
        startActivity(PhotoViewActivity.createIntent(getActivity(), getString(R.string.pan_card), imageUri));
    }

    /**
     * Both request codes turn off the pin lock trigger whether or not the result is OK. A failure
     * while decoding only prints the stack trace, leaving the previous image and listeners in
     * place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6: camera capture, 16: gallery pick
        if (requestCode == 6) {
            PinLockManager.getInstance().setPinLockTrigger(false, false);

            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The camera wrote the full image to mCurrentPhotoPath; it is decoded, scaled,
                    // and then rotated using that same path.
                    Bitmap image = ImageUtils.getScaledBitmap(BitmapFactory.decodeFile(mCurrentPhotoPath));
                    image = ImageUtils.adjustImageOrientation(image, mCurrentPhotoPath);
                    onPanImageBitmapLoaded(image);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } else if (requestCode == 16) {
            PinLockManager.getInstance().setPinLockTrigger(false, false);

            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Gallery picks update the stored URI and resolve a file path for it, and the
                    // bitmap comes through the content resolver before scaling; there is no
                    // orientation step here.
                    mImageUri = data.getData();
                    MTApplication.getInstance().getPreferences().setPanImageUri(mImageUri);
                    mCurrentPhotoPath = FileUtils.getPath(getActivity(), mImageUri);
                    Bitmap image = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mImageUri);
                    image = ImageUtils.getScaledBitmap(image);
                    onPanImageBitmapLoaded(image);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Switches the pane and camera button to the view-image listener and shows the image view. The
     * bitmap is saved to mCurrentPhotoPath at quality 50 before it is recycled, then read back
     * from that file, so the preview is the same file that mPanImage records for upload.
     */
    private void onPanImageBitmapLoaded(Bitmap result) {
        mPanePanImage.setOnClickListener(mViewImageClickListener);
        mBtnCamera.setOnClickListener(mViewImageClickListener);

        onPanImageLoad();

        ImageUtils.saveBitmap(result, mCurrentPhotoPath, 50);

        if (result != null) {
            result.recycle();
        }

        Bitmap compressed = ImageUtils.getBitmapFromFilePath(getActivity(), mCurrentPhotoPath);

        mImgPanCard.setImageBitmap(compressed);

        mPanImage.setFilePath(mCurrentPhotoPath);
    }

    /**
     * Hides the prompt, caption, banner and progress bar and shows the image view; used for both a
     * stored image URL and a new pick.
     */
    private void onPanImageLoad() {
        mPanePanImageText.setVisibility(View.GONE);
        mTxtPanImageCaption.setVisibility(View.GONE);
        mImgBanner.setVisibility(View.GONE);
        mImgPanCard.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Stops with false and shows the warning dialog when the activity would block this profile.
     * Otherwise a required PAN upload is started without waiting, and the inherited result is
     * returned; requestsComplete stays false until that upload succeeds.
     */
    @Override
    public boolean onValidationComplete() {
        if (((EligibilityPageActivity) getActivity()).shouldBlockInteractive(getModel())) {
            showEligibilityWarningDialog();
            return false;
        }

        if (((EligibilityPageActivity) getActivity()).shouldSubmitPanImage()) {
            uploadPanImage();
        }
        return super.onValidationComplete();
    }

    /**
     * Uploads the PAN image as a PAN Card document. On success with a FileUploadResponse it stores
     * the uploaded flag and URL, which bindDataToView later loads, marks the request complete and
     * transitions. Other responses return without changing anything.
     */
    private void uploadPanImage() {
        FileMetaData fileMetaData = new FileMetaData();
        fileMetaData.setImage(mPanImage);
        fileMetaData.setDocumentType("PAN Card");

        getActionable().doAction("ACTION_UPLOAD_PAN_IMAGE", fileMetaData, new Actionable.ActionCallback() {
            @Override
            public void onSuccess(Object result) {
                if (!WebServiceResponse.assertResponse(result, FileUploadResponse.class))
                    return;

                MTApplication.getInstance().getPreferences().setPanImageUploaded(true);
                MTApplication.getInstance().getPreferences().setPanImageUrl(((FileUploadResponse) result).getUrl());
                setPanImageRequestComplete(true);
                transition();
            }

            @Override
            public void onFailure(Object result) {
                // Failures after detachment are ignored; otherwise an error is shown and retry
                // resets the flag before uploading again.
                if (!isAdded())
                    return;

                getProgressHandler().onError(getString(R.string.error_update_failed));
                getProgressHandler().onRetry(new Runnable() {
                    @Override
                    public void run() {
                        setPanImageRequestComplete(false);
                        uploadPanImage();
                    }
                });
            }
        });
    }

    /**
     * Turns the stored company type and residence type values back into their display keys through
     * the configured maps and puts them into the warning text. Confirm calls updateProfile and
     * shows loading on Proceed; no cancel handling is set here.
     */
    private void showEligibilityWarningDialog() {
        if (getActivity()==null) return;

        MTProfile mtProfile = getModel();

        String companyType = ViewBinderUtils.getKeyForValue(mtProfile.getBusinessCardModel().getCompanyType(),
                ConfigurationManager.getInstance().getAppConfiguration().getCompanyTypesMap());
        String residenceType = ViewBinderUtils.getKeyForValue(mtProfile.getHomeModel().getResidenceType(),
                ConfigurationManager.getInstance().getAppConfiguration().getResidenceTypesMap());

        final MTAlertDialogFragment mtAlertDialogFragment = MTAlertDialogFragment.newInstance(getString(R.string
                        .eligibility_warning_title),
                getString(R.string.eligibility_warning_detail, companyType,
                        residenceType),
                getString(R.string.yes), getString(R.string.cancel),
                R.drawable.ic_weekend_black_24dp);

        mtAlertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogListener() {
            @Override
            public void onConfirm() {
                updateProfile();
                getProgressHandler().setBoundView(mBtnProceed);
                getProgressHandler().onLoading(null);
            }
        });

        mtAlertDialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Page name reported to analytics for this screen.
     */
    @Override
    public String getAnalyticsPageEvent() {
        return "Eligibility Edit";
    }

}
