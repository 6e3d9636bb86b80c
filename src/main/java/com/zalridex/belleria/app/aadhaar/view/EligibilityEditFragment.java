/*
 * Edits the eligibility part of a profile: the PAN number, the company name (suggested from a
 * company list), the company type, the residence type, the work email and a photo of the PAN card
 * taken with the camera or picked from the gallery. On creation it reads the company list from an
 * internal JSON cache, or fetches it and then caches it. The proceed button checks the image,
 * validates the fields, shows a work-email dialog once, and only then submits. The submit gate
 * (canSubmit) either shows an eligibility warning or starts the image upload. A successful upload
 * stores the image URL in preferences and dispatches the next action. The image path and URI are
 * shared state: they are set before the picker or camera runs and read back in onActivityResult.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.EligibilityPageActivity;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.model.CompanyList;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.FileUploadResponse;
import com.zalridex.belleria.app.business.model.Home;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.PanCard;
import com.zalridex.belleria.app.business.model.ui.PanIncome;
import com.zalridex.belleria.app.business.model.validation.BusinessCardValidator;
import com.zalridex.belleria.app.business.model.validation.PanIncomeValidator;
import com.zalridex.belleria.app.business.model.validation.ResidenceValidator;
import com.zalridex.belleria.app.business.service.CompanyListService;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.FieldBinder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.ImagePickerDialogFragment;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.common.util.MinLengthWatcher;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.util.ViewErrorBinder;
import com.zalridex.belleria.app.common.validation.ValidationErrors;
import com.zalridex.belleria.app.session.SessionManager;
import com.squareup.picasso.Callback;


import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * Acts as the image picker's listener, so the picker dialog shown by the two click listeners calls
 * back into onCameraSelected, onGallerySelected or onViewPhotoSelected.
 */
public class EligibilityEditFragment extends ProfileFormFragment implements ImagePickerDialogFragment.ImagePickerListener {

    /**
     * Used as the fragment-manager tag for both the eligibility warning dialog and the work email
     * dialog.
     */
    private static final String TAG = "t";
    /**
     * Wraps panCardImage and is set up in onCreateView with a center crop and no animation.
     */
    private ImageViewHelper panImageHelper;
    private CompanyListService companyListService;
    private AutoCompleteTextView workCompanyNameField;
    private FormFieldLayout companyNameLayout;
    private FormFieldLayout companyTypeLayout;
    private Spinner residenceTypeSpinner;
    private FormFieldLayout residenceTypeLayout;
    private RelativeLayout panImagePane;
    private LinearLayout takePanImagePane;
    private Spinner companyTypeSpinner;
    private Button takePanImageButton;
    private TextView selfEmployedCompanyNameWarning;
    private TextView selfEmployedCompanyTypeWarning;
    private EditText workEmailField;
    private FormButton proceedButton;
    /**
     * Created in onCreate. It receives the saved file path in setPanImage, is checked by the
     * proceed click and is sent by uploadPanImage.
     */
    private ImageModel panImageModel;
    private ImageView panBannerImage;
    private ImageView panCardImage;
    private ImageButton panCameraButton;
    private TextView panImageCaption;
    private ProgressBar panImageProgress;
    private EditText panNumberField;

    /**
     * Validator instances are fetched in onCreate. Two of them take the activity, so they need the
     * fragment to be attached.
     */
    private BusinessCardValidator businessCardValidator;
    private PanIncomeValidator panIncomeValidator;
    private ResidenceValidator residenceValidator;

    /**
     * Takes no arguments and sets no arguments bundle; all state comes from the profile bound
     * later and from application preferences.
     */
    public static EligibilityEditFragment newInstance() {
        return new EligibilityEditFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_item_eligibility_edit, container, false/*attachToRoot*/);

        // Touching blank form space dismisses the keyboard. The cast means the host activity must
        // be a DefaultPageActivity, or a ClassCastException is thrown here.
        view
                .findViewById(R.id.pane_form_root)
                .setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());

        companyNameLayout = (FormFieldLayout) view.findViewById(R.id.field_work_company_name);
        workCompanyNameField = (AutoCompleteTextView) view.findViewById(R.id.auto_txt_work_company_name);
        // Choosing a suggestion closes the keyboard, since the field's value is then complete.
        workCompanyNameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UiUtils.hideKeyboard(workCompanyNameField);
            }
        });

        // Suggestions appear after the first typed character rather than the default two.
        workCompanyNameField.setThreshold(1);
        workCompanyNameField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed. Returning false for any other action leaves it
                // to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UiUtils.hideKeyboard(workCompanyNameField);
                    return true;
                }

                return false;
            }
        });

        companyTypeLayout = (FormFieldLayout) view.findViewById(R.id.field_work_company_type);
        companyTypeSpinner = (Spinner) view.findViewById(R.id.spn_company_type);
        // Making the spinner focusable in touch mode lets the first tap give it focus.
        // hideKeyboardFocusListener then closes the keyboard and performs the click that opens the
        // dropdown.
        companyTypeSpinner.setFocusable(true);
        companyTypeSpinner.setFocusableInTouchMode(true);
        companyTypeSpinner.setOnFocusChangeListener(hideKeyboardFocusListener);
        // Fills the spinner from the configured company types with a default prompt entry.
        // buildProfile later reads the spinner's tag, not its selected text.
        FieldBinder.setupSpinner(
                getActivity(),
                companyTypeSpinner,
                companyTypeLayout,
                MTApplication.getInstance().getAppConfiguration().getCompanyTypesMap(),
                getString(R.string.company_type_list_default)
        );

        residenceTypeLayout = (FormFieldLayout) view.findViewById(R.id.field_residence_type);
        residenceTypeSpinner = (Spinner) view.findViewById(R.id.spn_residence_type);
        residenceTypeSpinner.setFocusable(true);
        residenceTypeSpinner.setFocusableInTouchMode(true);
        residenceTypeSpinner.setOnFocusChangeListener(hideKeyboardFocusListener);
        FieldBinder.setupSpinner(
                getActivity(),
                residenceTypeSpinner,
                residenceTypeLayout,
                MTApplication.getInstance().getAppConfiguration().getResidenceTypesMap(),
                getString(R.string.residence_type_list_default)
        );

        takePanImagePane = (LinearLayout) view.findViewById(R.id.pane_take_pan_image);
        panNumberField = (EditText) view.findViewById(R.id.edt_pan);
        // once the 10 characters of the PAN are entered, move on to the company name
        panNumberField.addTextChangedListener(new MinLengthWatcher() {
            @Override
            public EditText getEditText() {
                return panNumberField;
            }

            @Override
            public int getMinLength() {
                return 10;
            }

            @Override
            public void hideKeyboard() {
                // Instead of closing the keyboard, the watcher's hook moves focus to the company
                // name field so typing continues there.
                workCompanyNameField.requestFocus();
            }
        });

        panImagePane = (RelativeLayout) view.findViewById(R.id.pane_pan_image);
        panCameraButton = (ImageButton) view.findViewById(R.id.img_btn_pan_camera);
        panBannerImage = (ImageView) view.findViewById(R.id.img_banner_pan);

        // Before an image exists, the pane, the camera button and the take-image button all open
        // the picker without the view-photo choice. setPanImage later switches the pane and camera
        // button to captureImageClickListener.
        panImagePane.setOnClickListener(pickImageClickListener);
        panCameraButton.setOnClickListener(pickImageClickListener);

        panImageProgress = (ProgressBar) view.findViewById(R.id.progress_pan_image_loading);
        panCardImage = (ImageView) view.findViewById(R.id.img_pan_card);
        panImageCaption = (TextView) view.findViewById(R.id.txt_pan_image_caption);

        panImageHelper = new ImageViewHelper(panCardImage);
        panImageHelper.setScaleType(ImageView.ScaleType.CENTER_CROP);
        panImageHelper.setAnimated(false);

        takePanImageButton = (Button) view.findViewById(R.id.btn_take_pan_image);
        takePanImageButton.setOnClickListener(pickImageClickListener);

        selfEmployedCompanyNameWarning = (TextView) view.findViewById(R.id.txt_eligibility_self_employed_company_name_warning);
        selfEmployedCompanyTypeWarning = (TextView) view.findViewById(R.id.txt_eligibility_self_employed_company_type_warning);
        // For self-employed users the warnings are shown, and the company name and type fields
        // hide their error text unless an error is set. Existing errors are cleared so none shows
        // on entry.
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            selfEmployedCompanyNameWarning.setVisibility(View.VISIBLE);
            selfEmployedCompanyTypeWarning.setVisibility(View.VISIBLE);

            companyNameLayout.setHideErrorIfNotSet(true);
            companyNameLayout.setError(null);
            companyTypeLayout.setHideErrorIfNotSet(true);
            companyTypeLayout.setError(null);
        } else {
            selfEmployedCompanyNameWarning.setVisibility(View.GONE);
            selfEmployedCompanyTypeWarning.setVisibility(View.GONE);
        }

        workEmailField = (EditText) view.findViewById(R.id.edt_work_email);
        // Leaving the work email field closes the keyboard; gaining focus does nothing extra.
        workEmailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    UiUtils.hideKeyboard(v);
                }
            }
        });

        proceedButton = (FormButton) view.findViewById(R.id.btn_proceed);
        // getCallback casts the activity, so the host must also implement ProgressLoadingCallback.
        proceedButton.setOnClickListener(new ProgressCallbackClickListener() {
            @Override
            public int getMode() {
                return 1;
            }

            @Override
            public ProgressLoadingCallback getCallback() {
                return (ProgressLoadingCallback) getActivity();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public boolean onClick() {
                // panImageModel is created in onCreate(), so it is not null here. The image check runs
                // before field validation, so a missing PAN image is reported by toast alone.
                if (((EligibilityPageActivity)getActivity()).shouldSubmitPanImage() && !panImageModel.isSet()) {
                    UiUtils.showToastResource(getActivity(), R.string.pan_card_upload_prompt);
                    return false;
                }

                // createOptions validates the values held by getModel(), except the work email,
                // which it reads straight from the field.
                ValidationErrors errors = createOptions();
                if (errors.hasErrors()) {
                    // Field errors are applied to the whole fragment view, and the click stops
                    // without submitting.
                    ViewErrorBinder.applyValidationErrors(getActivity(), (ViewGroup) getView(), errors);
                    return false;
                }

                // The first click shows the dialog instead. Confirming it sets the dismissed flag
                // and calls performClick on this button, so this method runs again and reaches
                // validateAndSubmit.
                if (MTApplication.getInstance().getPreferences().isWorkEmailDialogDismissed()) {
                    return validateAndSubmit();
                } else {
                    showWorkEmailDialog();
                    return false;
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The PAN field takes focus first; once ten characters are typed, the watcher moves focus
        // on to the company name.
        panNumberField.requestFocus();

        // When the activity needs no PAN image, the pane is hidden. The proceed click and
        // canSubmit skip the image as well, because they ask the same question.
        if (!((EligibilityPageActivity)getActivity()).shouldSubmitPanImage()) {
            panImagePane.setVisibility(View.GONE);
        }

        // Starts the cache read on a background thread; the autocomplete adapter is set only when
        // that read or the network fetch completes.
        loadCompanyList();
    }

    public void populateProfile(MTProfile profile) {
        // A null profile leaves every field untouched.
        if (profile == null) {
            return;
        }

        // The stored image is shown only when the upload flag is set and a non-empty URL is saved.
        // The progress bar stays visible until one of the two load callbacks hides it.
        if (MTApplication.getInstance().getPreferences().isPanImageUploaded() &&
                !TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getPanImageUrl())) {
            panImageProgress.setVisibility(View.VISIBLE);
            ViewBinder.loadImageWithPlaceholder(getActivity(),
                    MTApplication.getInstance().getPreferences().getPanImageUrl(),
                    R.drawable.ic_subtitles_black_24dp,
                    panCardImage,
                    new Callback() {
                        @Override
                        public void onSuccess() {
                            // showPanPreview also hides the progress bar, so success needs no
                            // separate step for it.
                            showPanPreview();
                        }

                        @Override
                        public void onError(Exception ex) {
                            // If isAdded() is false, the view is not touched.
                            if (!isAdded()) {
                                return;
                            }

                            panImageProgress.setVisibility(View.GONE);
                        }
                    });
        }

        // Company fields are filled only when the business card section exists. The spinner is
        // selected by its stored value, not by its display text.
        BusinessCard businessCardModel = profile.getBusinessCardModel();
        if (businessCardModel != null) {
            ViewBinder.setEditText(businessCardModel.getCompanyName(), workCompanyNameField);
            ViewBinder.selectSpinnerValue(businessCardModel.getCompanyType(), companyTypeSpinner);
            ViewBinder.setEditText(businessCardModel.getWorkEmail(), workEmailField);
        }

        // The residence spinner is left at its default entry when the home section is missing.
        Home homeModel = profile.getHomeModel();
        if (homeModel != null) {
            ViewBinder.selectSpinnerValue(homeModel.getResidenceType(), residenceTypeSpinner);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the model here, before onCreateView, is what lets the proceed click call
        // panImageModel.isSet() without a null check.
        panImageModel = new ImageModel();
        panIncomeValidator = PanIncomeValidator.getInstance();
        businessCardValidator = BusinessCardValidator.getInstance(getActivity());
        residenceValidator = ResidenceValidator.getInstance(getActivity());
        // The service is built with the activity that is attached at this point and is used later
        // by fetchCompanyList.
        companyListService = new CompanyListService(getActivity());
    }

    @Override
    protected ValidationErrors createOptions() {
        // Field errors are added to the base class's errors, so one ValidationErrors object holds
        // both sets.
        ValidationErrors errors = super.createOptions();
        MTProfile profile = (MTProfile) getModel();

        // Each section is copied into a fresh object holding only the field under check, and then
        // validated by name. For example, only the PAN number is placed in the PanCard before
        // "PAN_NUMBER" is validated.
        PanIncome panIncome = new PanIncome();
        PanCard panCard = new PanCard();
        panCard.setPanNumber(profile.getPanCardModel().getPanNumber());
        panIncome.setPanCard(panCard);
        panIncomeValidator.validateField(panIncome, "PAN_NUMBER", errors);

        BusinessCard businessCard = new BusinessCard();
        businessCard.setCompanyName(profile.getBusinessCardModel().getCompanyName());
        businessCardValidator.validateField(businessCard, "COMPANY_NAME", errors);
        businessCard.setCompanyType(profile.getBusinessCardModel().getCompanyType());
        businessCardValidator.validateField(businessCard, "COMPANY_TYPE", errors);
        // The work email comes from the EditText rather than the model, so it is validated as
        // currently typed.
        businessCard.setWorkEmail(workEmailField.getText().toString());
        businessCardValidator.validateField(businessCard, "WORK_EMAIL", errors);

        Home home = new Home();
        home.setResidenceType(profile.getHomeModel().getResidenceType());
        residenceValidator.validateField(home, "RESIDENCE_TYPE", errors);

        return errors;
    }

    @Override
    public void bindModel(Entity entity) {
        // Binding a profile only fills the views; the profile itself is not kept here.
        populateProfile((MTProfile) entity);
    }

    @Override
    public Entity createModel() {
        // Each call builds a new profile from the current view values through buildProfile.
        return buildProfile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery request code comes from ImageUtils, the same class whose getImageFromGallery
        // starts the picker.
        if (requestCode == ImageUtils.REQUEST_GALLERY_IMAGE) {
            // The session call runs before the result check, so it also happens when the user
            // cancels the picker.
            SessionManager.getInstance().setReady(false, false);
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            try {
                // The chosen URI is stored in preferences for the view-photo action. It is also
                // turned into a file path, because setPanImage saves to and reloads from
                // panImagePath.
                panImageUri = data.getData();
                MTApplication.getInstance().getPreferences().setPanImageUri(panImageUri);
                panImagePath = FileUtils.getPathFromUri(getActivity(), panImageUri);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), panImageUri);
                setPanImage(ImageUtils.scaleBitmap(bitmap));
            } catch (Exception e) {
                // Any failure while reading or scaling the image is printed and swallowed, so the
                // previous image and listeners stay as they were.
                e.printStackTrace();
            }
        } else if (requestCode == 6) {
            SessionManager.getInstance().setReady(false, false);
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            try {
                Bitmap imageBitmap = BitmapFactory.decodeFile(panImagePath);
                Bitmap scaledBitmap = ImageUtils.scaleBitmap(imageBitmap);
                // The camera file is decoded from the path, scaled, and then rotated according to
                // that file's orientation data before it is shown and saved.
                setPanImage(ImageUtils.adjustImageOrientation(scaledBitmap, panImagePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onAfterCreate() {
        // Callbacks can arrive after the fragment is detached; without an activity there is
        // nothing to dispatch.
        if (getActivity() == null) {
            return;
        }

        // The choice between the blocking action and the section-complete action is made from the
        // saved user profile in preferences, not from the current form values.
        getActionHandler().doAction(
                ((EligibilityPageActivity) getActivity()).shouldBlockInteractive(
                        MTApplication.getInstance().getPreferences().getSavedUserProfile()) ?
                        "ACTION_ELIGIBILITY_QUAL_BLOCK" : "ACTION_SECTION_COMPLETE", null, null);
    }

    @Override
    protected boolean canSubmit() {
        // A profile the activity flags as blocked opens the warning dialog and stops here.
        // Confirming that dialog submits the profile directly.
        if (((EligibilityPageActivity) getActivity()).shouldBlockInteractive(getModel())) {
            showEligibilityWarning();
            return false;
        }

        if (((EligibilityPageActivity)getActivity()).shouldSubmitPanImage()) {
            // The upload starts asynchronously. Its outcome is handled in uploadPanImage's
            // callbacks and does not change this method's return value, which comes from the base
            // class.
            uploadPanImage();
        }

        return super.canSubmit();
    }

    @Override
    public String getLockKey() {
        return "ELIGIBILITY_EDIT";
    }

    @Override
    protected String getSubtitle() {
        return "Eligibility Edit";
    }

    /**
     * Values are stored by section and property name. Company and residence types come from the
     * spinner tags, the company name from the typed text, and the work email goes under
     * "officeEmail".
     */
    public MTProfile buildProfile() {
        ProfileBuilder builder = new ProfileBuilder();
        return builder
                .setProperty("panCardModel", "panNumber", panNumberField.getText().toString())
                .setProperty("businessCardModel", "companyName", workCompanyNameField.getText().toString())
                .setProperty("businessCardModel", "companyType", companyTypeSpinner.getTag())
                .setProperty("businessCardModel", "officeEmail", workEmailField.getText().toString())
                .setProperty("homeModel", "residenceType", residenceTypeSpinner.getTag())
                .build();
    }

    private void setPanImage(Bitmap bitmap) {
        // Once an image exists, tapping the pane or the camera button opens the picker with the
        // view-photo choice as well.
        panImagePane.setOnClickListener(captureImageClickListener);
        panCameraButton.setOnClickListener(captureImageClickListener);
        showPanPreview();

        // The bitmap is written over panImagePath before it is recycled. After recycling it must
        // not be used, so the display reloads from the saved file, and what is shown matches what
        // is uploaded.
        ImageUtils.saveBitmap(bitmap, panImagePath, 50);
        if (bitmap != null) {
            bitmap.recycle();
        }

        Bitmap bitmapFromFilePath = ImageUtils.getBitmapFromFilePath(getActivity(), panImagePath);
        panCardImage.setImageBitmap(bitmapFromFilePath);
        // Setting the file path is what makes panImageModel count as set for the proceed click and
        // what uploadPanImage sends.
        panImageModel.setFilePath(panImagePath);
    }

    /**
     * Shows a blocking progress dialog on the UI thread, reads the cache in the background, and
     * back on the UI thread either fills the suggestions or falls back to the network.
     */
    private class LoadCompanyListTask extends AsyncTask<Void, Void, CompanyList> {
        private ProgressDialog loadingDialog;

        @Override
        protected CompanyList doInBackground(Void... params) {
            return readCachedCompanyList();
        }

        @Override
        protected void onPostExecute(CompanyList rawCompanyList) {
            super.onPostExecute(rawCompanyList);
            // A null result covers both a missing cache and an unreadable one, since
            // readCachedCompanyList returns null on any exception.
            if (rawCompanyList == null) {
                fetchCompanyList();
            } else {
                populateCompanyNames(rawCompanyList);
            }
            // This dialog closes after the cache step. fetchCompanyList shows and dismisses its
            // own dialog.
            loadingDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = UiUtils.createProgressDialogWithMessage(getContext(), getString(R.string.please_wait));
            loadingDialog.show();
        }
    }

    private class SaveCompanyListTask extends AsyncTask<CompanyList, Void, Void> {
        @Override
        protected Void doInBackground(CompanyList... rawCompanyList) {
            // Only the first argument is written; saveCompanyListAsync always passes exactly one
            // list.
            writeCompanyListCache(rawCompanyList[0]);
            return null;
        }
    }

    private void saveCompanyListAsync(CompanyList rawCompanyList) {
        // The thread pool executor runs this write alongside other tasks instead of queueing it
        // behind them.
        new SaveCompanyListTask().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, rawCompanyList);
    }

    @Override
    protected boolean shouldClearCache() {
        // The base class's decision stands only after a successful upload has set panImageRequired
        // to true. A retry resets it to false first.
        return super.shouldClearCache() && panImageRequired;
    }

    @Override
    public void onCameraSelected() {
        // A failure while preparing the camera is only logged, so the user sees no message and the
        // picker simply closes.
        try {
            capturePanImage();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onGallerySelected() {
        try {
            ImageUtils.getImageFromGallery(getActivity());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onViewPhotoSelected() {
        // Opens the photo viewer with the URI last saved in preferences by the gallery or camera
        // path.
        viewPanImage();
    }

    private View.OnClickListener pickImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Differs from captureImageClickListener only in its last argument. This one is in use
            // until an image has been set.
            ImagePickerDialogFragment.show(getFragmentManager(), EligibilityEditFragment.this, true, true, false);
        }
    };

    private View.OnClickListener captureImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImagePickerDialogFragment.show(getFragmentManager(), EligibilityEditFragment.this, true, true, true);
        }
    };

    /**
     * panImagePath and panImageUri are written before the camera or gallery result arrives, and
     * onActivityResult and setPanImage read them back.
     */
    private String panImagePath;
    private Uri panImageUri;
    private void capturePanImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no installed app can handle the capture intent.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                // The path and URI are recorded before launch, so the result handler can decode
                // the file the camera writes. If the file cannot be created, the camera is not
                // started.
                photoFile = ImageUtils.createImageFile(1);
                panImagePath = photoFile.getAbsolutePath();
                panImageUri = Uri.fromFile(photoFile);
                MTApplication.getInstance().getPreferences().setPanImageUri(panImageUri);
            } catch (IOException ex) {
                Log.w("CAMERA", "Unable to create PAN image file", ex);
            }

            if (photoFile != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                // The activity starts the camera with request code 6, so the result reaches the
                // host activity first; this fragment's onActivityResult handles that code.
                getActivity().startActivityForResult(takePictureIntent, 6);
            }
        }
    }

    private void viewPanImage() {
        Uri imageUri = MTApplication.getInstance().getPreferences().getPanImageUri();
        startActivity(PhotoViewActivity.createIntent(getActivity(), getString(R.string.pan_card), imageUri));
    }

    private void showPanPreview() {
        // Hides the take-image prompt, caption, banner and progress bar so that only the card
        // image shows.
        takePanImagePane.setVisibility(View.GONE);
        panImageCaption.setVisibility(View.GONE);
        panBannerImage.setVisibility(View.GONE);
        panCardImage.setVisibility(View.VISIBLE);
        panImageProgress.setVisibility(View.GONE);
    }

    private boolean panImageRequired;
    public void setPanImageRequired(boolean panImageRequired) {
        this.panImageRequired = panImageRequired;
    }

    private void uploadPanImage() {
        // The upload carries the image model, whose file path was set in setPanImage, together
        // with a fixed document type label.
        FileMetaData fileMetaData = new FileMetaData();
        fileMetaData.setImage(panImageModel);
        fileMetaData.setDocumentType("PAN Card");

        getActionHandler().doAction("ACTION_UPLOAD_PAN_IMAGE", fileMetaData, new ActionHandler.ResultHandler() {
                    @Override
                    public void onSuccess(Object result) {
                        // Only a FileUploadResponse is treated as success. It records the upload
                        // flag and URL so populateProfile can reload the image, then calls
                        // onAfterCreate to dispatch the next action.
                        if (ResponseErrors.checkResponseClass(result, FileUploadResponse.class)) {
                            MTApplication.getInstance().getPreferences().setPanImageUploaded(true);
                            MTApplication.getInstance().getPreferences().setPanImageUrl(((FileUploadResponse) result).getUrl());
                            setPanImageRequired(true);
                            onAfterCreate();
                        }
                    }

                    @Override
                    public void onFailure(Object error) {
                        // Failures after the fragment is detached are dropped, because the
                        // progress host is reached through the fragment.
                        if (!isAdded()) {
                            return;
                        }

                        getProgressHost().onError(getString(R.string.error_update_failed));
                        // The retry clears the required flag before uploading again, so
                        // shouldClearCache returns false until that new upload succeeds.
                        getProgressHost().onRetry(new Runnable() {
                            @Override
                            public void run() {
                                setPanImageRequired(false);
                                uploadPanImage();
                            }
                        });
                    }
                });
    }

    private View.OnFocusChangeListener hideKeyboardFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean focused) {
            // Only gaining focus matters. Closing the keyboard and clicking here opens the spinner
            // on the same tap that focused it.
            if (focused) {
                UiUtils.hideKeyboard(getActivity());
                v.performClick();
            }
        }
    };

    private void showEligibilityWarning() {
        if (getActivity() == null) {
            return;
        }

        // The company and residence codes in the current model are turned into their display
        // labels from the configuration maps and placed in the warning text.
        MTProfile profile = (MTProfile) getModel();
        String companyType = FieldBinder.lookupValue(
                profile.getBusinessCardModel().getCompanyType(),
                MTApplication.getInstance().getAppConfiguration().getCompanyTypesMap()
        );

        String residenceType = FieldBinder.lookupValue(
                profile.getHomeModel().getResidenceType(),
                MTApplication.getInstance().getAppConfiguration().getResidenceTypesMap()
        );

        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(getString(R.string.eligibility_warning_title),
                getString(R.string.eligibility_warning_detail, new Object[] { companyType, residenceType }),
                getString(R.string.yes), getString(R.string.cancel), R.drawable.ic_weekend_black_24dp);

        alertDialogFragment.setConfirmListener(new InfoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                submitProfile();
                getProgressHost().setBoundView(proceedButton);
                getProgressHost().onLoading(null);
            }
        });

        alertDialogFragment.show(getFragmentManager(), TAG);
    }

    private void showWorkEmailDialog() {
        // The title and message are null because the dialog's body comes from the custom layout
        // set below.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(
                null,
                null,
                getString(R.string.ok), getString(R.string.work_email_dialog_negative), 0);

        alertDialogFragment.setCustomLayoutRes(R.layout.dialog_work_email_verification);
        alertDialogFragment.setCancelListener(new InfoDialog.CancelListener() {
            @Override
            public void onCancel() {
                workEmailField.requestFocus();
                UiUtils.showKeyboard(getActivity(), workEmailField);
            }

            @Override
            public void onConfirm() {
                // Setting the flag before the click means the repeated proceed click goes past
                // this dialog to validation and submission.
                MTApplication.getInstance().getPreferences().setWorkEmailDialogDismissed(true);
                proceedButton.performClick();
            }
        });

        alertDialogFragment.show(getFragmentManager(), TAG);
    }

    private void loadCompanyList() {
        // The thread pool executor lets this cache read start without waiting for other queued
        // tasks.
        new LoadCompanyListTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void fetchCompanyList() {
        final ProgressDialog progressDialog =
                UiUtils.createProgressDialogWithMessage(getContext(), getString(R.string.please_wait));
        progressDialog.show();

        // The progress dialog is dismissed on both outcomes. A success of the wrong class leaves
        // the field without suggestions and nothing cached.
        companyListService.fetchCompanies(null, new EntityCallback() {
            @Override
            public void onSuccess(Entity result) {
                progressDialog.dismiss();
                if (ResponseErrors.checkResponseClass(result, CompanyList.class)) {
                    CompanyList rawCompanyList = (CompanyList) result;
                    populateCompanyNames(rawCompanyList);

                    // The fresh list is cached in the background, so the next visit reads it from
                    // the file instead of the network.
                    saveCompanyListAsync(rawCompanyList);
                }
            }

            @Override
            public void onFailure(Failure failure) {
                progressDialog.dismiss();
            }
        });
    }

    private CompanyList readCachedCompanyList() {
        try {
            // A missing file or bad JSON ends in the catch, which logs the error and returns null,
            // and that makes the caller fetch from the network.
            String companyListString = FileUtils.readInternalFile("COMPANY_LIST.txt");
            Gson gson = new Gson();
            return gson.fromJson(companyListString, CompanyList.class);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        return null;
    }

    private void writeCompanyListCache(CompanyList rawCompanyList) {
        FileUtils.writeInternalFile("COMPANY_LIST.txt", new Gson().toJson(rawCompanyList));
    }

    private void populateCompanyNames(CompanyList rawCompanyList) {
        // A null list or an empty name list is logged and leaves the field without an adapter, so
        // no suggestions appear.
        if (rawCompanyList == null) {
            Crashlytics.logException(new Exception("Raw Company List Empty"));
            return;
        }

        if (rawCompanyList.getCompanyNames() == null ||
                rawCompanyList.getCompanyNames().isEmpty()) {
            Crashlytics.logException(new Exception("Company list empty"));
            return;
        }

        // The two extra entries give self-employed users a value to pick for the company name,
        // matching the relaxed company fields set up in onCreateView().
        String[] autoCompleteSuggestions = rawCompanyList.toArray();
        if (MTApplication.getInstance().getPreferences().isSelfEmployed()) {
            // With 120 company names the array grows to 122, and the two extra values go in at
            // indexes 120 and 121.
            autoCompleteSuggestions = Arrays.copyOf(autoCompleteSuggestions, autoCompleteSuggestions.length + 2);
            autoCompleteSuggestions[autoCompleteSuggestions.length - 2] = "Not Applicable";
            autoCompleteSuggestions[autoCompleteSuggestions.length - 1] = "N/A";
        }

        ArrayAdapter<String> autoSuggestAdapter =
                new ArrayAdapter<>(
                getActivity(),
                R.layout.item_auto_suggest,
                autoCompleteSuggestions);

        // Suggestions come from this adapter; with a threshold of 1 they appear after one typed
        // character.
        workCompanyNameField.setAdapter(autoSuggestAdapter);

        workCompanyNameField.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selection = (String) parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(selection)) {
                    // The chosen suggestion is stored upper-cased as the field's tag; for example,
                    // "abc ltd" becomes "ABC LTD". buildProfile reads the field's text, not this
                    // tag.
                    workCompanyNameField.setTag(selection.toUpperCase());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
