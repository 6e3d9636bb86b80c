/*
 * Edits a profile's loan reason and work email, and optionally a PAN card photo. The spinner lists
 * the configured loan reasons. Choosing its last entry shows a free-text field, and buildProfile
 * and createOptions switch to that text while the field is visible. The photo comes from the
 * camera (request code 6), the gallery, a URI set by the host, or an image file found on disk.
 * Each route sets panImagePath and panImageUri, then showPanBitmap rewrites the file and stores
 * its path in panImageModel. When the host WorkPageActivity asks for a PAN image, proceed is
 * refused until the model is set, and canSubmit starts the upload; a successful upload calls
 * onAfterCreate, which finishes the section.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.common.framework.ui.adapter.KeyValueItemSelectedListener;
import com.zalridex.common.framework.ui.adapter.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.WorkPageActivity;
import com.zalridex.belleria.app.business.model.BusinessCard;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.FileUploadResponse;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.model.LoanRequest;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.model.validation.BusinessCardValidator;
import com.zalridex.belleria.app.business.model.validation.LoanRequestValidator;
import com.zalridex.belleria.app.business.service.ProfileBuilder;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.ImagePickerDialogFragment;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.common.validation.ValidationErrors;
import com.zalridex.belleria.app.session.SessionManager;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses 'fragment_item_other_details_1_edit'.
 */
public class OtherDetailsEditFragment extends ProfileFormFragment implements ImagePickerDialogFragment.ImagePickerListener {

    /**
     * This is the free-text "other reason" field. Its visibility decides whether the reason is
     * read from its text or from the spinner's tag.
     */
    private FormFieldLayout loanReasonField;
    private LinearLayout panTakeContainer;
    private RelativeLayout panImagePane;
    private EditText loanReasonInput, workEmailInput;
    private Spinner loanReasonSpinner;
    private ImageView panImageView, panBannerView;
    private ImageViewHelper panImageLoader;
    private ProgressBar panProgressBar;
    private TextView panCaptionView;
    private ImageButton panCameraButton;

    private Button takePanImageButton;
    /**
     * Created in onCreate, so it already exists when the proceed handler checks isSet() and when
     * showPanBitmap stores the file path.
     */
    private ImageModel panImageModel;
    private Uri panImageUri;
    /**
     * This is the file that showPanBitmap overwrites and reloads. The camera branch of
     * onActivityResult decodes from this path, so it must be set before the camera is launched.
     */
    private String panImagePath;

    private boolean panImageSaved;
    /**
     * Set to true only after a successful upload and to false on retry. shouldClearCache needs it
     * to be true.
     */
    private boolean uploadPending;
    private FormButton proceedButton;
    /**
     * Set by the host through setPendingPhotoUri before the view exists, then loaded in
     * onCreateView. onViewCreated fills it from an image file on disk when it is still null.
     */
    private Uri pendingPhotoUri;
    private FormFieldLayout loanPurposeField;

    /**
     * This listener is used until a photo is shown. showPanBitmap then swaps in
     * panImageCameraListener, which differs only in passing true as the last argument to show().
     */
    private View.OnClickListener panImageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ImagePickerDialogFragment.show(getFragmentManager(), OtherDetailsEditFragment.this, true, true, false);
        }
    };

    private View.OnClickListener panImageCameraListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ImagePickerDialogFragment.show(getFragmentManager(), OtherDetailsEditFragment.this, true, true, true);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup group, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_item_other_details_1_edit, group, false);

        View formRoot = root.findViewById(R.id.pane_form_root);
        // The cast requires the host to be a DefaultPageActivity. Later casts also require it to
        // be a WorkPageActivity, and the progress callback requires a ProgressLoadingCallback.
        final DefaultPageActivity myPageActivity = (DefaultPageActivity) getActivity();
        formRoot.setOnTouchListener(myPageActivity.getDismissKeyboardOnTouchListener());

        workEmailInput = (EditText) root.findViewById(R.id.edt_work_email);
        workEmailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    UiUtils.hideKeyboard(v);
            }

        });

        // Loan Reason
        loanReasonField = (FormFieldLayout) root.findViewById(R.id.field_loan_reason);
        loanPurposeField = (FormFieldLayout) root.findViewById(R.id.field_loan_purpose);
        loanReasonSpinner = (Spinner) root.findViewById(R.id.spn_loan_reason);
        loanReasonInput = (EditText) root.findViewById(R.id.edt_loan_reason);

        loanReasonSpinner.setFocusable(true);
        loanReasonSpinner.setFocusableInTouchMode(true);
        // Because the spinner is focusable in touch mode, moving focus onto it, for example with
        // the keyboard's next action, hides the keyboard and clicks it open.
        loanReasonSpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UiUtils.hideKeyboard(getActivity());
                    v.performClick();
                }
            }
        });

        // Setup adapter with reasons (with other reason as last item)
        List<String> reasons = MTApplication.getInstance().getAppConfiguration().getLoanReasons();
        // The values are a copy of the same reason strings, so the key and value of each item
        // match.
        List<String> values = new ArrayList<String>(reasons);
        KeyValueSpinnerAdapter adapter = new KeyValueSpinnerAdapter(getActivity(), R.layout.spinner_item);
        adapter.setDefaultKey(getString(R.string.loan_reason_spinner_hint));
        adapter.setData(reasons, values, true);
        loanReasonSpinner.setAdapter(adapter);
        loanReasonSpinner.setOnItemSelectedListener(new KeyValueItemSelectedListener() {

            @Override
            public void onKeyValueSelected(int pos, String key, String value) {
                loanPurposeField.clearError();
                loanReasonSpinner.setSelection(pos);
                // The tag carries the chosen value. buildProfile and createOptions read it, and it
                // stays null until a selection is made.
                loanReasonSpinner.setTag(value);
                // Only the last position shows the free-text field. With a count of 5, position 4
                // shows it and positions 0 to 3 hide it.
                loanReasonField.setVisibility(pos == loanReasonSpinner.getCount() - 1 ? View.VISIBLE : View.GONE);

                UiUtils.hideKeyboard(getActivity());
            }
        });

        //PAN Card
        panTakeContainer = (LinearLayout) root.findViewById(R.id.pane_take_pan_image);
        panImagePane = (RelativeLayout) root.findViewById(R.id.pane_pan_image);
        // The same shouldSubmitPanImage() check also gates the proceed check, canSubmit and the
        // upload retry.
        panImagePane.setVisibility(((WorkPageActivity) getActivity()).shouldSubmitPanImage() ? View.VISIBLE : View.GONE);

        panCameraButton = (ImageButton) root.findViewById(R.id.img_btn_pan_camera);
        panBannerView = (ImageView) root.findViewById(R.id.img_banner_pan);
        panImagePane.setOnClickListener(panImageClickListener);
        panCameraButton.setOnClickListener(panImageClickListener);

        panProgressBar = (ProgressBar) root.findViewById(R.id.progress_pan_image_loading);
        panImageView = (ImageView) root.findViewById(R.id.img_pan_card);
        panCaptionView = (TextView) root.findViewById(R.id.txt_pan_image_caption);
        panImageLoader = new ImageViewHelper(panImageView);
        panImageLoader.setScaleType(ImageView.ScaleType.CENTER_CROP);
        panImageLoader.setAnimated(false);

        takePanImageButton = (Button) root.findViewById(R.id.btn_take_pan_image);
        takePanImageButton.setOnClickListener(panImageClickListener);

        proceedButton = (FormButton) root.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(new ProgressCallbackClickListener() {

            @Override
            public boolean onClick() {

                // When a PAN image is required but none has been set, a toast is shown and false
                // is returned without validation. Otherwise the result is whatever
                // validateAndSubmit returns.
                if (((WorkPageActivity) OtherDetailsEditFragment.this.getActivity()).shouldSubmitPanImage()) {
                    if (!panImageModel.isSet()) {
                        UiUtils.showToastResource(OtherDetailsEditFragment.this.getActivity(), R.string.pan_card_upload_prompt);
                        return false;
                    }
                }

                return validateAndSubmit();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public int getMode() {
                return 1;
            }

            @Override
            public ProgressLoadingCallback getCallback() {
                // The host activity must implement ProgressLoadingCallback, or this cast throws
                // ClassCastException.
                return (ProgressLoadingCallback) OtherDetailsEditFragment.this.getActivity();
            }
        });

        // A URI handed over before the view existed is loaded here, once the image views are
        // bound.
        if (pendingPhotoUri != null) {
            loadPanImage(pendingPhotoUri);
        }

        return root;
    }

    public void setPendingPhotoUri(Uri uri) {
        pendingPhotoUri = uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 6 matches launchCamera. The camera wrote into the file at panImagePath, which was
        // set before launch, so the image is decoded from there.
        if (requestCode == 6) {
            // setReady(false, false) is called before the result code is checked, so it also runs
            // when the user cancels.
            SessionManager.getInstance().setReady(false, false);
            if (resultCode != Activity.RESULT_OK)
                return;

            try {
                Bitmap bitmap = ImageUtils.scaleBitmap(BitmapFactory.decodeFile(panImagePath));
                bitmap = ImageUtils.adjustImageOrientation(bitmap, panImagePath);

                showPanBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                UiUtils.showToastResource(getActivity(), R.string.pan_card_upload_prompt);
            }

        } else if (requestCode == ImageUtils.REQUEST_GALLERY_IMAGE) {
            SessionManager.getInstance().setReady(false, false);
            if (resultCode != Activity.RESULT_OK)
                return;

            try {
                // This branch takes the image Uri from the result Intent, stores it in preferences
                // and creates an app image file. showPanBitmap later writes that path.
                panImageUri = data.getData();
                MTApplication.getInstance().getPreferences().setPanImageUri(panImageUri);
                // createImageFile is given the same argument, 1, that onViewCreated passes to
                // getImagePath when it looks for a saved image.
                panImagePath = ImageUtils.createImageFile(1).getAbsolutePath();

                Bitmap bitmap = ImageUtils.scaleBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), panImageUri));
                showPanBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                UiUtils.showToastResource(getActivity(), R.string.pan_card_upload_prompt);
            }
        }
    }

    /**
     * The placeholder container, caption, banner and spinner are hidden, and the image view is
     * shown in their place.
     */
    private void showPanPreview() {
        panTakeContainer.setVisibility(View.GONE);
        panCaptionView.setVisibility(View.GONE);
        panBannerView.setVisibility(View.GONE);
        panImageView.setVisibility(View.VISIBLE);
        panProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView. It loads from disk only when no URI was handed over, the
        // path is non-empty and the file exists.
        if (pendingPhotoUri == null) {
            String path = ImageUtils.getImagePath(1);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    pendingPhotoUri = Uri.fromFile(file);
                    loadPanImage(pendingPhotoUri);
                }
            }
        }
    }

    private void loadPanImage(Uri uri) {
        // This suffix is added to the Crashlytics messages, so customer id 42 gives " (42)".
        String ext = " (" + MTApplication.getInstance().getPreferences().getCustomerId() + ")";

        try {
            panImageUri = uri;
            MTApplication.getInstance().getPreferences().setPanImageUri(panImageUri);
            // The path is resolved from the URI, and showPanBitmap then overwrites that same file
            // with the rescaled image.
            panImagePath = FileUtils.getPathFromUri(getActivity(), panImageUri);

            Bitmap bitmap = ImageUtils.scaleBitmap(BitmapFactory.decodeFile(panImagePath));
            bitmap = ImageUtils.adjustImageOrientation(bitmap, panImagePath);
            showPanBitmap(bitmap);

            // showPanBitmap has already been called with the null bitmap by this point; the null
            // is only reported, not thrown.
            if (bitmap == null) {
                Crashlytics.logException(new Exception("OtherDetailsItemEditFragment#null Bitmap" + ext));
            }

        } catch (Exception e) {
            Crashlytics.logException(new Exception("OtherDetailsItemEditFragment#Error Loading Bitmap" + ext, e));
        }
    }

    /**
     * The order matters. The listeners are swapped first, so a later tap opens the picker with its
     * last flag set to true. The image is saved at quality 50 before the original is recycled, and
     * the view then shows a fresh bitmap read back from the saved file, never the recycled one.
     */
    private void showPanBitmap(Bitmap bitmap) {
        panImagePane.setOnClickListener(panImageCameraListener);
        panCameraButton.setOnClickListener(panImageCameraListener);

        showPanPreview();

        // Save the image
        panImageSaved = true;
        ImageUtils.saveBitmap(bitmap, panImagePath, 50);

        if (bitmap != null) {
            bitmap.recycle();
        }

        bitmap = ImageUtils.getBitmapFromFilePath(getActivity(), panImagePath);
        panImageView.setImageBitmap(bitmap);

        // Need to save the file to image model to upload
        panImageModel.setFilePath(panImagePath);
    }

    /**
     * A null profile is ignored. The loan reason comes from the loan request model when there is
     * one, otherwise from the finance history model.
     */
    public void fillFromProfile(MTProfile profile) {
        if (profile == null)
            return;

        BusinessCard card = profile.getBusinessCardModel();
        if (card != null) {
            // The work email is filled only when a business card model exists, and the loan reason
            // is then chosen independently of it.
            ViewBinder.setEditText(card.getWorkEmail(), workEmailInput);
        }

        LoanRequest request = profile.getLoanRequestModel();
        if (request != null) {
            ViewBinder.selectSpinnerValue(request.getLoanRequirementReason(), loanReasonSpinner);
        } else if (profile.getFinanceHistoryModel() != null) {
            // Loan Reason is in history block
            ViewBinder.selectSpinnerValue(profile.getFinanceHistoryModel().getLoanRequirementReason(), loanReasonSpinner);
        }
    }

    public void setUploadPending(boolean set) {
        uploadPending = set;
    }

    public MTProfile buildProfile() {
        // The visible free-text field wins even when empty; otherwise the reason is the spinner
        // tag, which may be null.
        String reason = loanReasonField.getVisibility() == View.VISIBLE ?
                loanReasonInput.getText().toString().trim() : (String) loanReasonSpinner.getTag();

        return new ProfileBuilder()

                // Loan reason (by convention) is under financeHistoryModel
                .setProperty("financeHistoryModel", "isFinanceHistoryAvailable", false)
                .setProperty("financeHistoryModel", "loanRequirementReason", reason)

                // Work email
                .setProperty("businessCardModel", "officeEmail", workEmailInput.getText().toString())

                .build();
    }

    public boolean isUploadPending() {
        return uploadPending;
    }

    @Override
    public String getLockKey() {
        return "OTHER_DETAILS_EDIT";
    }

    @Override
    protected String getSubtitle() {
        return "Other Details 1 Edit";
    }

    @Override
    protected ValidationErrors createOptions() {
        // The checks start from the superclass's errors and add two field validations: the loan
        // reason under "OTHER_REASON" and the work email under "WORK_EMAIL".
        ValidationErrors options = super.createOptions();
        String loanRequirementReason;

        // Loan Reasons
        LoanRequest request = new LoanRequest();

        loanRequirementReason = (String) loanReasonSpinner.getTag();
        request.setLoanRequirementReason(loanRequirementReason);

        // For "other" field do some extra validation
        if(loanReasonField.getVisibility() == View.VISIBLE) {
            // Validation of other field
            loanRequirementReason = loanReasonInput.getText().toString().trim();
            // Empty other-text leaves the spinner tag as the reason and otherReason unset, and
            // that is the request the validator sees.
            if (!TextUtils.isEmpty(loanRequirementReason)) {
                request.setLoanRequirementReason(loanRequirementReason);
                request.setOtherReason(loanRequirementReason);
            }
        }

        LoanRequestValidator.getInstance().validateField(request, "OTHER_REASON", options);

        //Work Email
        BusinessCard businessCard = new BusinessCard();
        businessCard.setWorkEmail(workEmailInput.getText().toString());

        BusinessCardValidator.getInstance(getActivity()).validateField(businessCard, "WORK_EMAIL", options);

        return options;
    }

    @Override
    protected void onAfterCreate() {
        // The progress host may be null. It is cleared only when present, and the completion
        // action is sent either way.
        if (getProgressHost() != null)
            getProgressHost().clear();

        getActionHandler().doAction("ACTION_OTHER_DETAILS_COMPLETE", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        panImageModel = new ImageModel();
    }

    @Override
    public void bindModel(Entity model) {
        fillFromProfile((MTProfile)model);
    }

    @Override
    public Entity createModel() {
        return buildProfile();
    }

    @Override
    protected boolean canSubmit() {
        // The upload is started as a side effect each time this runs with a PAN image required.
        // The superclass's answer is returned without waiting for the upload.
        if (((WorkPageActivity) getActivity()).shouldSubmitPanImage()) {
            uploadPanImage();
        }

        return super.canSubmit();
    }

    private void uploadPanImage() {
        FileMetaData out = new FileMetaData();
        out.setImage(panImageModel);
        out.setDocumentType("PAN Card");

        getActionHandler().doAction("ACTION_UPLOAD_PAN_IMAGE", out, new ActionHandler.ResultHandler() {

            @Override
            public void onSuccess(Object data) {

                // Only a FileUploadResponse counts as success. Any other data reaching onSuccess
                // is ignored, with no error shown and no completion action.
                if (ResponseErrors.checkResponseClass(data, FileUploadResponse.class)) {
                    MTApplication.getInstance().getPreferences().setPanImageUploaded(true);
                    MTApplication.getInstance().getPreferences().setPanImageUrl(((FileUploadResponse) data).getUrl());
                    // This is set before onAfterCreate runs, so shouldClearCache returns true once
                    // the upload has succeeded.
                    setUploadPending(true);

                    OtherDetailsEditFragment.this.onAfterCreate();
                }
            }

            @Override
            public void onFailure(Object data) {
                // When isAdded() is false, nothing is shown and no retry is offered.
                if (!OtherDetailsEditFragment.this.isAdded()) {
                    return;
                }
                OtherDetailsEditFragment.this.getProgressHost().onError(OtherDetailsEditFragment.this.getString(R.string.error_update_failed));
                // The retry clears the pending flag and uploads again only if the host still
                // requires a PAN image.
                OtherDetailsEditFragment.this.getProgressHost().onRetry(new Runnable() {

                    @Override
                    public void run() {
                        OtherDetailsEditFragment.this.setUploadPending(false);
                        if (((WorkPageActivity) OtherDetailsEditFragment.this.getActivity()).shouldSubmitPanImage()) {
                            uploadPanImage();
                        }
                    }
                });
            }

        });
    }

    @Override
    protected boolean shouldClearCache() {
        // The cache is cleared only when the superclass agrees and the upload has succeeded.
        return super.shouldClearCache() && isUploadPending();
    }

    @Override
    public void onCameraSelected() {
        // Failures while launching are logged to Crashlytics and not rethrown, so the user sees no
        // message.
        try {
            launchCamera();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void launchCamera() {
        GraphOptions options = MTApplication.getInstance().getPreferences().getGraphOptions();
        Intent intent;

        // In custom mode the in-app CameraActivity is used, with a 10:14 aspect ratio, the back
        // camera, flash off and portrait only. In every other case, including when there are no
        // options, the system capture intent is used.
        if (options != null && "CAMERA_MODE_CUSTOM".equals(options.getCameraMode())) {
            intent = new Intent(getActivity(), CameraActivity.class);
            CameraActivity.setAspectRatio(intent, 10, 14);
            CameraActivity.setCameraFacing(intent, Camera.CameraInfo.CAMERA_FACING_BACK);
            CameraActivity.setFlashMode(intent, Camera.Parameters.FLASH_MODE_OFF);
            CameraActivity.setOrientation(intent, "ORIENTATION_PORTRAIT_ONLY");

            File panImageFile = null;
            try {
                panImageFile = ImageUtils.createImageFile(1);
                panImagePath = panImageFile.getAbsolutePath();
                panImageUri = Uri.fromFile(panImageFile);
                MTApplication.getInstance().getPreferences().setPanImageUri(panImageUri);

            } catch (IOException ex) {
                Crashlytics.logException(new Exception("Unable to create PAN image file (Custom Camera)", ex));
            }
            // If the image file cannot be created, the method returns without launching anything,
            // and panImagePath keeps its old value.
            if (panImageFile == null) {
                return;
            }

            CameraActivity.setOutputUri(intent, Uri.fromFile(panImageFile));

        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Ensure that there's a camera activity to handle the intent
            if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                return;
            }

            // Create the File where the photo should go
            File panImageFile = null;
            try {

                panImageFile = ImageUtils.createImageFile(1);
                panImagePath = panImageFile.getAbsolutePath();
                panImageUri = Uri.fromFile(panImageFile);
                MTApplication.getInstance().getPreferences().setPanImageUri(panImageUri);

            } catch (IOException ex) {
                Crashlytics.logException(new Exception("Unable to create PAN image file (Default Camera)", ex));
            }

            // Continue only if the File was successfully created
            if (panImageFile == null) {
                return;
            }
            // The capture app writes into this file, and onActivityResult later reads it back
            // through panImagePath.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(panImageFile));
        }

        // The result comes back to onActivityResult(int, int, Intent) under request code 6.
        getParentFragment().startActivityForResult(intent, 6);
    }

    @Override
    public void onGallerySelected() {
        try {
            // The gallery request is started from the parent fragment, and its result arrives as
            // ImageUtils.REQUEST_GALLERY_IMAGE. Exceptions are only logged.
            ImageUtils.getImageFromGallery(getParentFragment());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onViewPhotoSelected() {
        // Every load path stores its URI in preferences, so this shows the latest PAN image chosen
        // or captured.
        Uri uri = MTApplication.getInstance().getPreferences().getPanImageUri();
        Intent intent = PhotoViewActivity.createIntent(getActivity(), getString(R.string.pan_card), uri);
        startActivity(intent);
    }

    public static OtherDetailsEditFragment trackEditScreen() {
        // The new instance gets no arguments, so any photo has to come through setPendingPhotoUri
        // or the on-disk check in onViewCreated.
        return new OtherDetailsEditFragment();
    }
}
