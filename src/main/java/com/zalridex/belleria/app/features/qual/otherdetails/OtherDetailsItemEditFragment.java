/*
 * Edit page that collects a work email, a loan purpose picked from a configured list (the last
 * option reveals a free-text reason) and a PAN card image from the custom camera or a picked item.
 * Image results arrive in onActivityResult. Each path decodes and scales the bitmap, and
 * onPanImageBitmapLoaded writes a compressed copy to mCurrentPhotoPath and records it in
 * mPanImage. Proceed defers to the base class's validateAndStartRequests, and onValidationComplete
 * then uploads the image when the host WorkPageActivity asks for one. A successful upload sets
 * mPanImageRequestComplete and calls transition, and requestsComplete combines that flag with the
 * base class's requests.
 */
package com.zalridex.belleria.app.features.qual.otherdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerListener;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.MTProfileBuilder;
import com.zalridex.belleria.app.features.qual.MTProfilePageItemFragment;
import com.zalridex.belleria.app.features.qual.model.BusinessCard;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.features.qual.validator.BusinessCardValidator;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.AspectRatio;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.validation.LoanRequestValidator;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.FileUploadResponse;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.model.LoanRequest;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.ImageSourceDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The code casts getActivity() to WorkPageActivity, DefaultPageActivity and ProgressHandler, so
 * the host must be all three. The camera and gallery are started from the parent fragment, so
 * their results reach onActivityResult here only through that parent.
 */
@Deprecated
public class OtherDetailsItemEditFragment extends MTProfilePageItemFragment  implements ImageSourceDialogFragment.ImageSourceHandler {

    /*============================ Constants =====================================================*/

    private static final String TAG = OtherDetailsItemEditFragment.class.getSimpleName();

    /*============================ Private Fields ================================================*/

    private FormButton mBtnProceed;
    private Button mBtnTakeImage;

    private EditText mEdtWorkEmail;
    private EditText mEdtLoanOtherReason;

    private FormFieldLayout mFieldOtherReason;
    private FormFieldLayout mFieldLoanPurpose;

    private Spinner mSpnLoanPurpose;

    private LinearLayout mPanePanImageText;
    private RelativeLayout mPanePanImage;

    private ImageButton mBtnCamera;

    private ImageView mImgBanner;
    private ImageView mImgPanCard;
    private ProgressBar mProgressBar;
    private TextView mTxtPanImageCaption;

    /**
     * Set true only by a successful upload and reset to false before a retry; requestsComplete
     * reads it.
     */
    private boolean mPanImageRequestComplete;
    /**
     * Set true each time a captured or picked image is loaded.
     */
    private boolean mDidChangePanImage;

    /**
     * Path of the image being handled. onPanImageBitmapLoaded overwrites this file with the
     * compressed copy, so for a camera capture or a stored file the original is replaced.
     */
    private String mCurrentPhotoPath;
    /**
     * Current image Uri; it is also stored in preferences, which viewPanCardImage reads from.
     */
    private Uri mImageUri;
    /**
     * Set from outside via setCapturedImageUri or found by onViewCreated; onCreateView processes
     * it when it is non-null.
     */
    private Uri mCapturedImageUri;

    /**
     * Created in onCreate and kept across view recreation. Its file path is set once an image
     * loads, and Proceed checks isSet() on it.
     */
    private ImageModel mPanImage;
    private PhotoViewAttacher mAttacher;

    /**
     * Used before any image is loaded. It differs from mViewImageClickListener only in the last
     * flag passed to the dialog, false here.
     */
    private View.OnClickListener mTakeImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageSourceDialogFragment.show(getFragmentManager(), OtherDetailsItemEditFragment.this, true, true, false);
        }
    };

    /**
     * Installed on the pane and camera button by onPanImageBitmapLoaded, replacing the take-image
     * listener once an image exists.
     */
    private View.OnClickListener mViewImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageSourceDialogFragment.show(getFragmentManager(), OtherDetailsItemEditFragment.this, true, true, true);
        }
    };

    /*============================ Public Static Methods =========================================*/

    public OtherDetailsItemEditFragment() {
        // Required empty public constructor
    }

    public static OtherDetailsItemEditFragment newInstance() {
        return new OtherDetailsItemEditFragment();
    }

    /*============================ Private Methods ===============================================*/


    private void onPanImageBitmapLoaded(Bitmap bitmap) {
        // The take-image button keeps mTakeImageClickListener; only the pane and camera button
        // switch to the view listener.
        mPanePanImage.setOnClickListener(mViewImageClickListener);
        mBtnCamera.setOnClickListener(mViewImageClickListener);

        onPanImageLoad();

        // Set image flag
        mDidChangePanImage = true;

        // Save the compressed bitmap to the photo path
        ImageUtils.saveBitmap(bitmap, mCurrentPhotoPath, 50);

        // The scaled bitmap is freed right after it is written, so the view must show the bitmap
        // re-read from the saved file below, never this one.
        if(bitmap!=null)
            bitmap.recycle();

        Bitmap compressedBitmap = ImageUtils.getBitmapFromFilePath(getActivity(), mCurrentPhotoPath);
        mImgPanCard.setImageBitmap(compressedBitmap);
        // The upload sends mPanImage, so it carries the compressed file rather than the source
        // image.
        mPanImage.setFilePath(mCurrentPhotoPath);

    }

    /**
     * Swaps the placeholder text, caption, banner and spinner for the card image.
     */
    private void onPanImageLoad() {
        mPanePanImageText.setVisibility(View.GONE);
        mTxtPanImageCaption.setVisibility(View.GONE);
        mImgBanner.setVisibility(View.GONE);

        mImgPanCard.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Handles an image that already exists as a Uri. It resolves a file path, decodes, scales and
     * orients the bitmap, then passes it to onPanImageBitmapLoaded. Exceptions and a null final
     * bitmap are only reported to Crashlytics, with the user's email appended, and nothing is
     * shown to the user.
     */
    private void processCapturedImage(Uri imageUri) {
        String emailSuffix =  " (" + MTApplication.getInstance().getPreferences().getEmailId() + ")";
        // Process captured image

        Bitmap originalBitmap, adjustedBitmap;

        try {
            mImageUri = imageUri;
            // Stored before decoding, so the Uri stays in preferences even when decoding throws.
            MTApplication.getInstance().getPreferences().setPanImageUri(mImageUri);
            mCurrentPhotoPath = FileUtils.getPath(getActivity(), mImageUri);

            originalBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
            originalBitmap = ImageUtils.getScaledBitmap(originalBitmap);
            adjustedBitmap = ImageUtils.adjustImageOrientation(originalBitmap, mCurrentPhotoPath);
            onPanImageBitmapLoaded(adjustedBitmap);

            if (adjustedBitmap == null) {
                Exception exc = new Exception("OtherDetailsItemEditFragment#null Bitmap" + emailSuffix);
                FirebaseCrashlytics.getInstance().recordException(exc);
            }
        } catch (Exception e) {
            Exception exceptional = new Exception("OtherDetailsItemEditFragment#Error Loading Bitmap" + emailSuffix,e);
            FirebaseCrashlytics.getInstance().recordException(exceptional);
        }
    }

    /**
     * Builds the custom camera intent with the default document aspect ratio, flash off and
     * portrait-only orientation. It creates the target file and launches the camera from the
     * parent fragment with request code 6, which onActivityResult handles.
     */
    private void takePanCardImage() {
        // Create an intent
        Intent intent = new Intent(getActivity(), CameraActivity.class);

        // Set the intent aspect ratio args.
        AspectRatio aspectRatio = AspectRatio.defaultDocumentImageAspectRatio();
        CameraActivity.setAspectRatio(intent, aspectRatio.getWidth(), aspectRatio.getHeight());

        // Set the intent camera facing arg.
        CameraActivity.setCameraFacing(intent, 0);

        // Set the intent flashmode arg.
        CameraActivity.setFlashMode(intent, "off");

        // Set the intent orientation arg.
        CameraActivity.setOrientation(intent, "ORIENTATION_PORTRAIT_ONLY");

        File pictureFile = null;

        try {
            // Create the file into which image should be stored.
            pictureFile = ImageUtils.createImageFile(1);

            // Set the local image path
            mCurrentPhotoPath = pictureFile.getAbsolutePath();
            // Both fields are read again by the code-6 branch of onActivityResult; they are not
            // kept in the saved instance state.
            mImageUri = FileUtils.getFileUri(getActivity(), pictureFile);
        } catch (IOException ex) {
            Exception exception = new Exception("Unable to createTransaction PAN image file (Custom Camera)",ex);
            FirebaseCrashlytics.getInstance().recordException(exception);

        }

        // When file creation failed, pictureFile is still null and the camera is not started; the
        // failure goes only to Crashlytics.
        if (pictureFile != null) {
            // Set the captured image path (For crop feature)
            CameraActivity.setOutputUri(intent, FileUtils.getFileUri(getActivity(), pictureFile));

            // Start the custom camera
            getParentFragment().startActivityForResult(intent, 6);
        }


    }

    /**
     * Sends mPanImage, tagged as a PAN card, through the "ACTION_UPLOAD_PAN_IMAGE" action. On
     * failure it shows an error and offers a retry. On success it records the upload and its URL
     * in preferences, marks the request complete and moves on.
     */
    private void uploadPanImage() {
        // Create a file meta data
        FileMetaData panCard = new FileMetaData();
        panCard.setImage(mPanImage);
        panCard.setDocumentType("PAN Card");

        // Make the request
        getActionable().doAction("ACTION_UPLOAD_PAN_IMAGE", panCard, new Actionable.ActionCallback() {
            @Override
            public void onFailure(Object error) {
                // The callback can arrive after the fragment is detached, and getString needs it
                // attached.
                if (!isAdded()) {
                    return;
                }

                getProgressHandler().onError(getString(R.string.error_update_failed));

                // The retry clears the completion flag first and uploads again only if the host
                // still asks for a PAN image.
                getProgressHandler().onRetry(new Runnable() {
                    @Override
                    public void run() {
                        // Set request complete flag
                        setPanImageRequestComplete(false);

                        if(((WorkPageActivity)getActivity()).shouldSubmitPanImage()) {
                            // Trigger PAN image upload
                            uploadPanImage();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                // A response that is not a FileUploadResponse does nothing, so the flag stays
                // false and no error is shown.
                if (WebServiceResponse.assertResponse(data, FileUploadResponse.class)) {
                    // Set submitted flag
                    MTApplication.getInstance().getPreferences().setPanImageUploaded(true);

                    MTApplication.getInstance().getPreferences().setPanImageUrl(((FileUploadResponse) data).getUrl());

                    // Set request complete flag
                    setPanImageRequestComplete(true);

                    // Transition to the next screen
                    transition();
                }
            }
        });
    }

    /**
     * Shows the Uri saved in preferences (the camera file or the picked item), not necessarily the
     * compressed copy in mPanImage.
     */
    private void viewPanCardImage() {
        Uri imageUri = MTApplication.getInstance().getPreferences().getPanImageUri();
        startActivity(PhotoViewActivity.createIntent(getActivity(), getString(R.string.pan_card), imageUri));
    }

    /*============================ Overridden Methods ============================================*/

    @Override
    public ValidationErrors getValidationErrors() {
        // Get the base class errors
        ValidationErrors validationErrors = super.getValidationErrors();

        // Set the loan purpose data
        LoanRequest loanRequest = new LoanRequest();
        // The tag holds the value the spinner's item listener stored; it stays null until an item
        // has been selected.
        loanRequest.setLoanRequirementReason((String) mSpnLoanPurpose.getTag());

        // With the other-reason field shown, non-empty text replaces the spinner value as both
        // reasons. Empty text keeps the spinner value, so the validator then sees the last
        // option's own value.
        if (mFieldOtherReason.getVisibility() == View.VISIBLE) {
            String loanReason = mEdtLoanOtherReason.getText().toString().trim();
            if (!TextUtils.isEmpty(loanReason)) {
                // Set other reason if chosen.
                loanRequest.setLoanRequirementReason(loanReason);
                loanRequest.setOtherReason(loanReason);
            }
        }
        // Validate loan purpose
        LoanRequestValidator.getInstance().validateField(loanRequest, "OTHER_REASON", validationErrors);

        // Set the work email
        BusinessCard businessCard = new BusinessCard();
        // The email is validated untrimmed, unlike the reason text above.
        businessCard.setWorkEmail(mEdtWorkEmail.getText().toString());

        // Validate the work email
        BusinessCardValidator.getInstance(getActivity()).validateField(businessCard, "WORK_EMAIL", validationErrors);

        return validationErrors;
    }

    public boolean isPanImageRequestComplete() {
        return mPanImageRequestComplete;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 6 is the custom camera from takePanCardImage, and code 16 is handled as a picked
        // item. Both reset the pin-lock trigger whatever the result code.
        switch (requestCode) {
            case 6:
                PinLockManager.getInstance().setPinLockTrigger(false, false);

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Process captured image & displays it
                        Bitmap compressedBitmap, adjustedBitmap;

                        // Reads the file the camera wrote to, at the mCurrentPhotoPath set by
                        // takePanCardImage before launch.
                        compressedBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
                        compressedBitmap = ImageUtils.getScaledBitmap(compressedBitmap);
                        adjustedBitmap = ImageUtils.adjustImageOrientation(compressedBitmap, mCurrentPhotoPath);

                        MTApplication.getInstance().getPreferences().setPanImageUri(mImageUri);
                        onPanImageBitmapLoaded(adjustedBitmap);
                    } catch (Exception e) {
                        // Failures here are only printed; nothing is reported or shown.
                        e.printStackTrace();
                    }
                }
                break;

            // The selected item comes from data.getData(). The compressed copy is saved to an app
            // image file, not over the picked one.
            case 16:
                PinLockManager.getInstance().setPinLockTrigger(false, false);

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A null data intent throws here and is caught below, leaving the previous
                        // image in place.
                        mImageUri = data.getData();
                        MTApplication.getInstance().getPreferences().setPanImageUri(mImageUri);
                        mCurrentPhotoPath = ImageUtils.createImageFile(1).getAbsolutePath();

                        Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mImageUri);
                        Bitmap scaledBitmap = ImageUtils.getScaledBitmap(originalBitmap);

                        // Unlike the camera path and processCapturedImage, no orientation step is
                        // applied to picked images.
                        onPanImageBitmapLoaded(scaledBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPanImage = new ImageModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_item_other_details_1_edit, container, false);



        // Any touch on the form root dismisses the keyboard using the DefaultPageActivity's
        // listener.
        rootView.findViewById(R.id.pane_form_root).setOnTouchListener(((DefaultPageActivity) getActivity()).getDismissKeyboardOnTouchListener());


        // Setup the work email textbox
        mEdtWorkEmail = (EditText) rootView.findViewById(R.id.edt_work_email);
        // Leaving the email field hides the keyboard.
        mEdtWorkEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    ViewUtils.hideKeyboard(view);
                }
            }
        });
        // Setup the other loan purpose text field
        mFieldOtherReason = (FormFieldLayout) rootView.findViewById(R.id.field_loan_reason);

        // Setup loan purpose spinner
        mFieldLoanPurpose = (FormFieldLayout) rootView.findViewById(R.id.field_loan_purpose);
        mSpnLoanPurpose = (Spinner) rootView.findViewById(R.id.spn_loan_reason);
        mEdtLoanOtherReason = (EditText) rootView.findViewById(R.id.edt_loan_reason);

        // Focusable in touch mode, so keyboard navigation can land on the spinner. On focus it
        // hides the keyboard and opens the dropdown through performClick.
        mSpnLoanPurpose.setFocusable(true);
        mSpnLoanPurpose.setFocusableInTouchMode(true);
        mSpnLoanPurpose.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ViewUtils.hideKeyboard(getActivity());
                    view.performClick();
                }
            }
        });


        List<String> loanReasons = ConfigurationManager.getInstance().getAppConfiguration().getLoanReasons();
        // Both lists hold the same configured reasons, so each option's key equals its value.
        ArrayList<String> loanReasonsKeys = new ArrayList<>(loanReasons);

        KeyValueSpinnerAdapter adapter = new KeyValueSpinnerAdapter(getActivity(), R.layout.spinner_item);
        adapter.setDefaultInitialKey(getString(R.string.loan_reason_spinner_hint));
        adapter.setData(loanReasons, loanReasonsKeys, true);
        mSpnLoanPurpose.setAdapter(adapter);


        mSpnLoanPurpose.setOnItemSelectedListener(new KeyValueSpinnerListener() {
            @Override
            public void onItemSelected(int count, String key, String value) {
                mFieldLoanPurpose.clearError();
                // The stored value is what getValidationErrors and getDataFromView read back from
                // the tag.
                mSpnLoanPurpose.setSelection(count);
                mSpnLoanPurpose.setTag(value);

                // Example: with an adapter count of 5, index 4 shows the other-reason field and
                // indices 0 to 3 hide it. The count is whatever the adapter reports, including any
                // hint entry.
                if (count == mSpnLoanPurpose.getCount() - 1) {
                    // Show the other reason field when the last option is selected
                    mFieldOtherReason.setVisibility(View.VISIBLE);
                } else {
                    mFieldOtherReason.setVisibility(View.GONE);
                }

                ViewUtils.hideKeyboard(getActivity());
            }
        });

        // PAN image panes
        mPanePanImageText = (LinearLayout) rootView.findViewById(R.id.pane_take_pan_image);
        mPanePanImage = (RelativeLayout) rootView.findViewById(R.id.pane_pan_image);
        // The image pane appears only when the host wants a PAN image.
        mPanePanImage.setVisibility(((WorkPageActivity) getActivity()).shouldSubmitPanImage() ? View.VISIBLE : View.GONE);

        mBtnCamera = (ImageButton) rootView.findViewById(R.id.img_btn_pan_camera);
        mImgBanner = (ImageView) rootView.findViewById(R.id.img_banner_pan);

        mPanePanImage.setOnClickListener(mTakeImageClickListener);
        mBtnCamera.setOnClickListener(mTakeImageClickListener);

        // Progress bar
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_pan_image_loading);

        // Image view
        mImgPanCard = (ImageView) rootView.findViewById(R.id.img_pan_card);

        // Text view
        mTxtPanImageCaption = (TextView) rootView.findViewById(R.id.txt_pan_image_caption);

        // Attach the zoom view
        mAttacher = new PhotoViewAttacher(mImgPanCard);
        // Zoom is disabled, so the attacher only applies center-crop scaling to the card image.
        mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAttacher.setZoomable(false);

        // Setup the take image button
        mBtnTakeImage = (Button) rootView.findViewById(R.id.btn_take_pan_image);
        mBtnTakeImage.setOnClickListener(mTakeImageClickListener);

        // Setup 'Proceed' button
        mBtnProceed = (FormButton) rootView.findViewById(R.id.btn_proceed_other_details);

        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {
            @Override
            public ProgressHandler getProgressHandler() {
                // The host activity must implement ProgressHandler.
                return (ProgressHandler) getActivity();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public boolean onClick() {
                // Check if the PAN card image has been set
                if (((WorkPageActivity) getActivity()).shouldSubmitPanImage() && !mPanImage.isSet()) {
                    // Show error message
                    ViewUtils.showErrorToast(getActivity(), R.string.pan_card_upload_prompt);

                    // Returning false stops Proceed before any validation or request runs.
                    return false;
                }

                // Otherwise the base class's validation and request flow decides the outcome.
                return validateAndStartRequests();
            }

            @Override
            public int getTransition() {
                return 1;
            }
        });

        // Update the pan card image if set
        if (mCapturedImageUri != null) {
            // Runs only after every image view above has been found, because processing updates
            // them. It covers a Uri set through setCapturedImageUri before the view existed.
            processCapturedImage(mCapturedImageUri);
        }


        return rootView;
    }

    @Override
    public void onSelectFromCamera() {
        try {
            // Any exception while preparing the camera is reported to Crashlytics and the chooser
            // simply closes with no camera.
            takePanCardImage();
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);

        }
    }

    @Override
    public void onSelectFromGallery() {
        try {
            // Launched on the parent fragment, like the camera, so the result comes back through
            // the parent.
            ImageUtils.getImageFromGallery(getParentFragment());
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);

        }
    }

    @Override
    public boolean onValidationComplete() {
        // Upload the PAN image
        if (((WorkPageActivity) getActivity()).shouldSubmitPanImage()) {
            // The upload starts before the base completion handler returns, and its own success
            // later calls transition.
            uploadPanImage();
        }

        return super.onValidationComplete();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When onCreateView has already processed a set Uri, this step is skipped. Otherwise a
        // stored image file, if present, is loaded, and its Uri is kept so a later view recreation
        // reuses it.
        if (mCapturedImageUri == null) {
            // Load a previously captured image if one exists

            String filePath = ImageUtils.getFilePathForType(1);

            if (!TextUtils.isEmpty(filePath)) {
                File pictureFile = new File(filePath);

                if (pictureFile.exists()) {
                    mCapturedImageUri = FileUtils.getFileUri(getActivity(), pictureFile);
                    processCapturedImage(mCapturedImageUri);
                }
            }
        }
    }

    @Override
    public void onViewImage() {
        // View the PAN image
        viewPanCardImage();
    }

    /**
     * The page counts as complete only when the base requests are complete and, when the host
     * asks for a PAN image, the PAN upload request is complete too.
     */
    @Override
    public boolean requestsComplete() {
        // Example: with the base requests complete and the host not wanting an image, the flag is
        // not checked and the result is true. With an image wanted and the upload pending, the
        // result is false.
        return super.requestsComplete() && (!((WorkPageActivity) getActivity()).shouldSubmitPanImage() || isPanImageRequestComplete());
    }

    /**
     * Takes effect in the next onCreateView; calling it after the view exists does not reload the
     * image.
     */
    public void setCapturedImageUri(Uri capturedImageUri) {
        mCapturedImageUri = capturedImageUri;
    }

    public void setPanImageRequestComplete(boolean panImageRequestComplete) {
        mPanImageRequestComplete = panImageRequestComplete;
    }

    @Override
    public void transition() {
        // Clears the progress shown on Proceed before signalling completion. The action is sent
        // with no data and no callback.
        if (getProgressHandler() != null) {
            getProgressHandler().clear();
        }

        getActionable().doAction("ACTION_OTHER_DETAILS_COMPLETE", null, null);
    }

    /*============================ Implemented Methods ===========================================*/

    @Override
    public void bindDataToView(MTProfile mtProfile) {
        // The loan reason comes from the loan request model when present, otherwise from finance
        // history. The other-reason text field is never filled here.
        if(mtProfile == null ) {
            return;
        }

        BusinessCard businessDetails = mtProfile.getBusinessCardModel();

        if(businessDetails != null) {
            ViewBinder.bindData(businessDetails.getWorkEmail(), mEdtWorkEmail);
        }
        LoanRequest loanRequest = mtProfile.getLoanRequestModel();
        if(loanRequest != null){
            ViewBinder.bindData(loanRequest.getLoanRequirementReason(), mSpnLoanPurpose);
        }else if(mtProfile.getFinanceHistoryModel() != null){
            ViewBinder.bindData(mtProfile.getFinanceHistoryModel().getLoanRequirementReason(), mSpnLoanPurpose);
        }
    }

    @Override
    public MTProfile getDataFromView() {
        // Get the loan reason
        String loanRequirementReason = null;

        // Set the loan requirement reason
        if (mFieldOtherReason.getVisibility() == View.VISIBLE) {
            // The trimmed text is used even when empty. getValidationErrors, by contrast, falls
            // back to the spinner value for empty text.
            loanRequirementReason = mEdtLoanOtherReason.getText().toString().trim();
        } else {
            loanRequirementReason = (String) mSpnLoanPurpose.getTag();
        }

        // The finance history availability flag is always written as false.
        MTProfile mtProfile = new MTProfileBuilder()
                .addProperty("financeHistoryModel", "isFinanceHistoryAvailable", false)
                .addProperty("financeHistoryModel", "loanRequirementReason", loanRequirementReason)
                .addProperty("businessCardModel", "officeEmail", mEdtWorkEmail.getText().toString())
                .build();


        return mtProfile;
    }

    @Override
    public String getAnalyticsPageEvent() {
        return "Other Details 1 Edit";
    }

    @Override
    public String getScreenId() {
        return "OTHER_DETAILS_EDIT";
    }
}
