/*
 * Lets the user supply a selfie from the camera, the gallery, an earlier captured file or the
 * customer's already uploaded image, shows a preview and uploads it on proceed. Camera and gallery
 * results arrive in onActivityResult, which stores the uri, decodes and scales the bitmap and
 * hands it to showBitmap. showBitmap saves it to imagePath, shows the saved file, points
 * imageModel at it and sets imageChanged. The proceed button either completes the section for a
 * reused image, uploads a changed one, or handles an unchanged one. A successful upload stores the
 * url on the customer and onAfterCreate completes the section.
 */
package com.zalridex.belleria.app.aadhaar.view;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveria.UserDetails;
import com.crashlytics.android.Crashlytics;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.media.image.ImageLoader;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.InviteCodeActivity;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.KycDocumentPageActivity;
import com.zalridex.belleria.app.activity.page.v2.ProfilePageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.AadhaarCard;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.FileUploadResponse;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.view.widget.CheckRadioButton;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.ImagePickerDialogFragment;
import com.zalridex.belleria.app.common.ui.view.kyc.DocInstructionsView;
import com.zalridex.belleria.app.common.ui.view.kyc.DocumentConfigModel;
import com.zalridex.belleria.app.common.ui.view.kyc.DocumentModel;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.pages.DefaultPageFragment;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.referral.CyveRiaManager;
import com.squareup.picasso.Callback;

import java.io.File;
import java.io.IOException;

/**
 * Displays selfie editing options.
 */
public class SelfieEditFragment extends ProfileFormFragment implements ImagePickerDialogFragment.ImagePickerListener {
    // Request code of the camera capture.
    private static final int REQUEST_SELFIE_CAPTURE = 2;
    // Request code of the gallery pick.
    private static final int REQUEST_PICK_GALLERY = 16;

    /**
     * Uri of the current image; launchCamera sets it before starting the camera so a capture
     * result without data can fall back to it.
     */
    private Uri imageUri;
    /**
     * Passed to the upload action; made fresh in onCreateView and replaced by loadPreviousImage
     * with one holding only a remote url.
     */
    private ImageModel imageModel;
    private ImageButton profileCameraButton;
    private Button takeSelfieButton;
    private Button retakeSelfieButton;
    private RelativeLayout disclaimerPane;
    private DocInstructionsView instructionsView;
    private DocumentModel selfieDocument;

    private ProgressBar loadingProgress;
    private CheckRadioButton useExistingCheck;

    private FormButton proceedButton;
    private TextView promoCodeLink;

    private ImageView bannerImage;
    private ImageView placeholderImage;
    private TextView captionText;
    /**
     * Wraps bannerImage with center-crop scaling and animation turned off, as configured in
     * onCreateView.
     */
    private ImageViewHelper imageViewHelper;

    /**
     * File that showBitmap writes the preview into and that imageModel points to; set by
     * launchCamera, setImageFromUri and both result branches.
     */
    private String imagePath;

    /**
     * When true, onViewCreated looks for an earlier captured file to preload.
     */
    private boolean autoLoadImage = true;

    /**
     * Image to show once the view exists, from setPendingUri or the preload in onViewCreated;
     * onCreateView shows it and unchecks the reuse option.
     */
    private Uri pendingUri;

    /**
     * Saves and shows the given bitmap at reduced quality.
     *
     * @param scaledImage Scaled image bitmap.
     */
    private void showImage(Bitmap scaledImage) {
        // Compressed path: the bitmap is saved at quality 90 instead of 100.
        showBitmap(scaledImage, true);
    }

    /**
     * Shared by the camera, gallery and uri paths. Switches the UI to preview mode, saves the
     * bitmap to imagePath at quality 90 or 100, recycles it, then decodes the saved file, so the
     * banner shows exactly the file that will be uploaded.
     */
    private void showBitmap(Bitmap scaledImage, boolean shouldCompress) {
        // Once an image is shown, tapping it opens the picker instead of the camera.
        bannerImage.setOnClickListener(pickerClickListener);
        takeSelfieButton.setVisibility(View.GONE);
        retakeSelfieButton.setVisibility(View.VISIBLE);

        showImagePreview();

        imageChanged = true;

        // The save must come before recycle, because a recycled bitmap can no longer be drawn or
        // saved; that is why the banner is reloaded from the file below.
        ImageUtils.saveBitmap(scaledImage, imagePath, shouldCompress ? 90 : 100);
        if(scaledImage != null) {
            scaledImage.recycle();
        }

        Bitmap saveImage = ImageUtils.getBitmapFromFilePath(getActivity(), imagePath);

        bannerImage.setImageBitmap(saveImage);

        // The upload reads this local path rather than the bitmap.
        imageModel.setFilePath(imagePath);
    }

    /**
     * Set only by showBitmap when a new local image is shown; the proceed button uploads only when
     * it is true.
     */
    private boolean imageChanged;

    /**
     * Initiates the image upload process.
     */
    private void uploadImage() {
        // Hands imageModel to the host's upload action. A FileUploadResponse marks the image
        // uploaded, stores its url on the saved customer and runs onAfterCreate; any other success
        // result does nothing here. A failure shows the server message or the update-failed
        // default and offers a retry that repeats the same upload.
        getActionHandler().doAction("ACTION_IMAGE_UPLOAD", imageModel, new ActionHandler.ResultHandler() {
            @Override
            public void onSuccess(Object result) {
                if (ResponseErrors.checkResponseClass(result, FileUploadResponse.class)) {
                    // Save profile image url.
                    MTApplication.getInstance().getPreferences().setProfileImageUploaded(true);
                    // Read, changed and written back, so the other customer fields stay as stored.
                    Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
                    customer.setImageUrl(((FileUploadResponse) result).getUrl());
                    MTApplication.getInstance().getPreferences().setCustomer(customer);

                    onAfterCreate();
                }
            }

            @Override
            public void onFailure(Object result) {
                // A failure may arrive after the fragment is detached, and the toast and progress
                // host below need it attached.
                if(!isAdded()) {
                    return;
                }

                String errorMessage = ResponseErrors.getErrorMessage(getActivity(), result, R.string.error_update_failed);

                UiUtils.showLongToast(getActivity(), errorMessage);
                getProgressHost().clear();

                // The progress state is cleared first, then a retry is offered that calls
                // uploadImage again with the same imageModel.
                getProgressHost().onRetry(new Runnable() {
                    @Override
                    public void run() {
                        uploadImage();
                    }
                });
            }
        });
    }

    /**
     * Launch the camera to capture selfie.
     */
    private void launchCamera() {
        // Uses the in-app CameraActivity when graph options ask for the custom mode, otherwise the
        // system capture intent. Both paths first create a new image file, recording imagePath and
        // imageUri so onActivityResult can read the image back, and pass that file as the output.
        // If the file can't be created, nothing is launched. The result returns under
        // REQUEST_SELFIE_CAPTURE.
        Intent takePictureIntent;
        GraphOptions graphOptions = MTApplication.getInstance().getPreferences().getGraphOptions();
        // Missing graph options fall through to the system camera.
        if (graphOptions != null && "CAMERA_MODE_CUSTOM".equals(graphOptions.getCameraMode())) {
            takePictureIntent = new Intent(getActivity(), CameraActivity.class);

            AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getAadhaarCard();

            // The custom camera gets a fixed 35 by 45 aspect ratio, flash off and portrait-only
            // orientation.
            CameraActivity.setAspectRatio(takePictureIntent, 35, 45);
            CameraActivity.setCameraFacing(takePictureIntent, 1);
            CameraActivity.setFlashMode(takePictureIntent, "off");
            CameraActivity.setOrientation(takePictureIntent, "ORIENTATION_PORTRAIT_ONLY");
            // The stored card's gender picks the selfie mode; any other value, or no card, leaves
            // the mode unset.
            if(aadhaarCard != null && aadhaarCard.getGender() != null) {
                // Male or female mode.
                String selfieMode = null;
                if("MALE".equals(aadhaarCard.getGender())) {
                    selfieMode = "SELFIE_MODE_MALE";
                } else if("FEMALE".equals(aadhaarCard.getGender())) {
                    selfieMode = "SELFIE_MODE_FEMALE";
                }

                if(selfieMode != null) {
                    CameraActivity.setSelfieMode(takePictureIntent, selfieMode);
                }
            }

            File imageFile = null;
            try {
                imageFile = ImageUtils.createImageFile(0);
                imagePath = imageFile.getAbsolutePath();
                imageUri = Uri.fromFile(imageFile);
            } catch (IOException ex) {
                Crashlytics.logException(new Exception("Unable to create profile image file (Custom Camera)", ex));
            }

            // File creation failed and was logged, so no camera is started.
            if (imageFile == null) {
                return;
            }

            CameraActivity.setOutputUri(takePictureIntent, Uri.fromFile(imageFile));
        } else {
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // No installed app handles the capture intent, so nothing is launched.
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) == null) {
                return;
            }

            File imageFile = null;
            try {
                imageFile = ImageUtils.createImageFile(0);
                imagePath = imageFile.getAbsolutePath();
                imageUri = Uri.fromFile(imageFile);
            } catch (IOException ex) {
                Crashlytics.logException(new Exception("Unable to create profile image file (Default Camera)", ex));
            }

            if(imageFile == null) {
                return;
            }

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        }
        int action = REQUEST_SELFIE_CAPTURE;
        startActivityForResult(takePictureIntent, action);
    }

    /**
     * Show selfie preview image and hide camera views.
     */
    private void showImagePreview() {
        // Hides the caption, placeholder and spinner and shows the banner; used both after a local
        // image and after a remote image loads.
        captionText.setVisibility(View.GONE);
        placeholderImage.setVisibility(View.GONE);
        bannerImage.setVisibility(View.VISIBLE);

        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Returns a new instance of {@link SelfieEditFragment}.
     *
     * @return {@link SelfieEditFragment} instance.
     */
    public static SelfieEditFragment newInstance() {
        SelfieEditFragment fragment = new SelfieEditFragment();
        return fragment;
    }

    /**
     * Loads the image at the given uri and shows it.
     */
    private void setImageFromUri(Uri imageUri) {
        // Used for pending and preloaded images: stores the uri, resolves it to a file path,
        // decodes it, fixes its orientation and shows it without compression. The customer id is
        // appended to logged messages, and errors are logged rather than thrown.
        String errorLabel = " (" + MTApplication.getInstance().getPreferences().getCustomerId() + ")";

        try {
            this.imageUri = imageUri;
            MTApplication.getInstance().getPreferences().setProfileImageUri(this.imageUri);
            imagePath = FileUtils.getPathFromUri(MTApplication.getInstance(), this.imageUri);
            Bitmap oldPhoto = BitmapFactory.decodeFile(imagePath);
            Bitmap scaledImage = ImageUtils.adjustImageOrientation(oldPhoto, imagePath);
            // showBitmap runs before the null check, so the null case is only logged after the
            // preview has been switched on.
            showBitmap(scaledImage, false);
            if (scaledImage == null) {
                Crashlytics.logException(new Exception("SelfieItemEditFragment#null Bitmap" + errorLabel));
                return;
            }
        } catch (Exception e) {
            Crashlytics.logException(new Exception("SelfieItemEditFragment#Error Loading Bitmap" + errorLabel, e));
        }
    }

    /**
     * Reuses an existing image if any.
     */
    private void loadPreviousImage(String imageUrl) {
        // Reuse previous image url.
        if(!TextUtils.isEmpty(imageUrl)) {
            // An empty or null url does nothing. Otherwise the spinner shows and imageModel is
            // replaced by one holding only the remote url.
            loadingProgress.setVisibility(View.VISIBLE);

            imageModel = new ImageModel();
            imageModel.setImageUrl(imageUrl);
            // On success the UI switches to preview like showBitmap, but no file is written and
            // imageChanged is left alone; on error only the spinner is hidden.
            ImageLoader.getInstance().load(getContext(), bannerImage, imageUrl, new Callback() {
                @Override
                public void onSuccess() {
                    bannerImage.setOnClickListener(pickerClickListener);
                    takeSelfieButton.setVisibility(View.GONE);
                    retakeSelfieButton.setVisibility(View.VISIBLE);

                    showImagePreview();
                }

                @Override
                public void onError(Exception e) {
                    loadingProgress.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Shared by the camera button, the retake button and the placeholder image.
     */
    private View.OnClickListener cameraClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            launchCamera();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_selfie_edit, container, false);
        // Proceed and the image loaders, here and in onViewCreated, rely on this model being non-null.
        imageModel = new ImageModel();

        profileCameraButton = (ImageButton) view.findViewById(R.id.btn_profile_camera);
        profileCameraButton.setOnClickListener(cameraClickListener);

        takeSelfieButton = (Button) view.findViewById(R.id.btn_take_selfie);
        takeSelfieButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCamera();
            }
        });
        retakeSelfieButton = (Button) view.findViewById(R.id.btn_retake_selfie);
        retakeSelfieButton.setOnClickListener(cameraClickListener);

        disclaimerPane = (RelativeLayout) view.findViewById(R.id.pane_selfie_disclaimer);

        bannerImage = (ImageView) view.findViewById(R.id.img_banner_profile_secondary);
        placeholderImage = (ImageView) view.findViewById(R.id.img_banner_profile_placeholder);
        placeholderImage.setOnClickListener(cameraClickListener);

        captionText = (TextView) view.findViewById(R.id.txt_profile_image_caption);
        loadingProgress = (ProgressBar) view.findViewById(R.id.progress_profile_image_loading);

        promoCodeLink = (TextView) view.findViewById(R.id.txt_promo_code_link);
        // Shown only for the BelleRia flavor, and hidden again below for hosts other than the
        // profile page.
        promoCodeLink.setVisibility(MTApplication.isBelleRiaFlavor() ? View.VISIBLE : View.GONE);
        promoCodeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(InviteCodeActivity.createIntent(getActivity()));
            }
        });

        // Document instructions.
        instructionsView = (DocInstructionsView) view.findViewById(R.id.doc_instructions_selfie);

        // The profile host gets the disclaimer. Other hosts get the instructions, built from the
        // selfie document config when it is set, otherwise from string resources.
        if(getPageActivity() instanceof ProfilePageActivity) {
            // Show the profile disclaimer instead of the instructions.
            disclaimerPane.setVisibility(View.VISIBLE);
            instructionsView.setVisibility(View.GONE);
        } else {
            disclaimerPane.setVisibility(View.GONE);
            instructionsView.setVisibility(View.VISIBLE);

            // selfieDocument is filled in onActivityCreated, which the fragment lifecycle calls
            // after onCreateView, so a first creation takes the string-resource branch.
            if(selfieDocument != null) {
                instructionsView.setData(selfieDocument);
            } else {
                instructionsView.setData(R.string.selfie_instructions_title, R.array.selfie_instructions);
            }

            promoCodeLink.setVisibility(View.GONE);
        }

        imageViewHelper = new ImageViewHelper(bannerImage);
        imageViewHelper.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageViewHelper.setAnimated(false);

        //Checkbox for previous image usage.
        useExistingCheck = (CheckRadioButton) view.findViewById(R.id.check_rb_use_previous_selfie);

        // Checking loads the customer's uploaded image. Unchecking clears the banner and restores
        // the take-selfie button and placeholder.
        useExistingCheck.setCheckChangeListener(new CheckRadioButton.CheckChangeListener() {
            @Override
            public void onCheckChanged(CheckRadioButton checkRadioButton, boolean checked) {
                if (checked) {
                    loadPreviousImage(MTApplication.getInstance().getPreferences().getCustomer().getImageUrl());
                } else {
                    bannerImage.setImageResource(0);
                    takeSelfieButton.setVisibility(View.VISIBLE);
                    retakeSelfieButton.setVisibility(View.GONE);
                    placeholderImage.setVisibility(View.VISIBLE);
                }
            }
        });
        // The reuse option is shown only when the customer already has an image url.
        useExistingCheck.setVisibility(TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getCustomer().getImageUrl()) ? View.GONE : View.VISIBLE);
        proceedButton = (FormButton) view.findViewById(R.id.btn_profile_secondary_edit_proceed);
        proceedButton.clear();

        proceedButton.setOnClickListener(new ProgressCallbackClickListener() {
            @Override
            public int getMode() {
                return 1;
            }

            @Override
            public ProgressLoadingCallback getCallback() {
                // The host must be a DefaultPageActivity or this cast throws.
                return (DefaultPageActivity) getActivity();
            }

            @Override
            public String getMessage() {
                return null;
            }


            @Override
            public boolean onClick() {
                UiUtils.hideKeyboard(getActivity());

                // The reuse check and the empty-image check both depend on this stored url.
                String imageUrl = MTApplication.getInstance().getPreferences().getCustomer().getImageUrl();
                // Reuse is checked and a url exists, so the section completes without an upload;
                // false is returned because no request starts.
                if (!TextUtils.isEmpty(imageUrl) && useExistingCheck.isChecked()) {
                    getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
                    return false;
                }

                // No image chosen and no existing url: the user is prompted and nothing proceeds.
                if (!imageModel.isSet() && TextUtils.isEmpty(imageUrl)) {
                    Toast.makeText(getActivity(), getString(R.string.select_picture_prompt), Toast.LENGTH_LONG).show();
                    return false;
                }

                // Only this branch returns true, the one that starts a request; uploadImage's
                // handlers finish the flow.
                if (imageChanged) {
                    uploadImage();
                    return true;
                }

                // The image is unchanged and an existing url is kept: a forced edit just closes, a
                // KYC host returns to the document selector, and other hosts do nothing more.
                if(((DefaultPageActivity) getActivity()).shouldForceEdit()) {
                    Toast.makeText(getActivity(), getString(R.string.selfie_existing_reuse), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else if(getActivity() instanceof KycDocumentPageActivity) {
                    Toast.makeText(getActivity(), getString(R.string.selfie_existing_reuse), Toast.LENGTH_SHORT).show();
                    getActionHandler().doAction("ACTION_SHOW_DOCUMENT_SELECTOR", DefaultPageFragment.Direction.PREVIOUS, null);
                }
                return false;
            }
        });

        // A pending image takes priority over the reuse option, which is unchecked in both
        // branches.
        if (pendingUri != null) {
            useExistingCheck.setChecked(false, false);
            setImageFromUri(pendingUri);
        } else {
            useExistingCheck.setChecked(false);
        }

        return view;
    }

    /**
     * Process the captured or picked selfie image.
     *
     * @param requestCode {@inheritDoc}
     * @param resultCode  {@inheritDoc}
     * @param data        {@inheritDoc}
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes call setReady(false, false) on the session before handling the
        // result.
        switch (requestCode) {
            case REQUEST_SELFIE_CAPTURE:
                SessionManager.getInstance().setReady(false, false);

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // newly captured image; without a data uri, the output file given to the camera.
                        imageUri = data != null && data.getData() != null ? data.getData() : imageUri;
                        MTApplication.getInstance().getPreferences().setProfileImageUri(imageUri);
                        imagePath = FileUtils.getPathFromUri(getActivity(), imageUri);
                        Bitmap oldPhoto = BitmapFactory.decodeFile(imagePath);
                        // The capture is scaled before its orientation is fixed, and showImage
                        // then saves it at quality 90.
                        Bitmap scaledImage = ImageUtils.scaleBitmap(oldPhoto);

                        // Adjust image orientation & save bitmap to local storage.
                        showImage(ImageUtils.adjustImageOrientation(scaledImage, imagePath));
                    } catch (Exception e) {
                        // Failures are only printed to the stack trace, with no message to the
                        // user.
                        e.printStackTrace();
                    }
                } else {
                    // A cancelled or failed capture shows the load-error toast; a cancelled
                    // gallery pick below is silently ignored.
                    Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                }
                break;
            case REQUEST_PICK_GALLERY:
                SessionManager.getInstance().setReady(false, false);

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The gallery result must carry data; its uri is used directly as the
                        // image source.
                        imageUri = data.getData();
                        MTApplication.getInstance().getPreferences().setProfileImageUri(imageUri);
                        // The scaled copy goes to the app's own file; the picked photo stays as it is.
                        imagePath = ImageUtils.createImageFile(0).getAbsolutePath();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                        // Gallery images are scaled but not orientation-adjusted, unlike camera
                        // captures.
                        Bitmap scaledBitmap = ImageUtils.scaleBitmap(bitmap);
                        showImage(scaledBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Setting the pending selfie image for processing.
     *
     * @param uri Uri path of image source.
     */
    public void setPendingUri(Uri uri) {
        // Read in onCreateView, so it must be set before the view is created to take effect.
        pendingUri = uri;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Forced edits skip the preload of an earlier capture.
        if(getPageActivity().shouldForceEdit()) {
            return;
        }

        // Try pre-loading camera captured image.
        if(autoLoadImage && pendingUri == null) {
            // Looks up the capture file at index 0, the same index launchCamera passes to
            // createImageFile.
            String imagePath = ImageUtils.getImagePath(0);
            if (!TextUtils.isEmpty(imagePath)) {
                File imageFile = new File(imagePath);
                // A cancelled capture leaves the file launchCamera made empty; that is no image.
                if (imageFile.length() > 0) {
                    pendingUri = Uri.fromFile(imageFile);
                    // Shows the found file; because onCreateView has already run, its
                    // pending-image branch is not repeated.
                    setImageFromUri(pendingUri);
                }
            }
        }
    }

    public void showProfile(MTProfile profile) {
        // Not used.
    }

    /**
     * Sets whether a previously captured image is loaded when the view is created.
     *
     * @param autoLoadImage true to load the captured image.
     */
    public void setAutoLoadImage(boolean autoLoadImage) {
        this.autoLoadImage = autoLoadImage;
    }

    public MTProfile getProfile() {
        // createModel returns this null, so the form model for this page is always null.
        return null;
    }

    /**
     * Activity instance created.
     *
     * @param savedInstanceState Saved instance bundle.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((DefaultPageActivity)getActivity()).setOverrideBackPress(true);

        // When the document config is present, its selfie entry supplies the instructions.
        DocumentConfigModel config = MTApplication.getInstance().getDocumentConfig();
        if(config != null) {
            selfieDocument = config.findDocumentById("selfie");
        }
    }

    @Override
    public void bindModel(Entity entity) {
        showProfile((MTProfile)entity);
    }

    @Override
    public Entity createModel() {
        return getProfile();
    }

    @Override
    protected String getSubtitle() {
        return "Selfie Edit";
    }

    /**
     * Completes the section after the image is saved.
     */
    @Override
    protected void onAfterCreate() {
        // Runs after a successful upload: locks the page, registers the new image url with the
        // referral manager, deletes the captured images, logs the screen and completes the
        // section.
        lock();

        // Update user profile to app virality.
        UserDetails userInfo = CyveRiaManager.getInstance().buildUserInfo();
        userInfo.setProfileImage(MTApplication.getInstance().getPreferences().getCustomer().getImageUrl());
        CyveRiaManager.getInstance().registerUser(userInfo);

        ImageUtils.deleteCapturedImages();

        AnalyticsEvents.logScreenEvent(getSubtitle());

        getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
    }

    /**
     * Intentionally does nothing.
     */
    protected void onPageCleared() {
    }

    /**
     * Opens the image picker.
     */
    private View.OnClickListener pickerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the picker with this fragment as the listener, so the choice comes back
            // through onCameraSelected, onGallerySelected or onViewPhotoSelected.
            ImagePickerDialogFragment.show(getFragmentManager(), SelfieEditFragment.this, true, false, true);
        }
    };

    @Override
    public void onReady() {
        // Sends the selfie back action, then shows the document selector in the PREVIOUS
        // direction.
        getActionHandler().doAction("ACTION_SELFIE_BACK", null, null);

        // On back press we will show doc selector.
        getActionHandler().doAction("ACTION_SHOW_DOCUMENT_SELECTOR", DefaultPageFragment.Direction.PREVIOUS, null);
    }

    @Override
    public String getLockKey() {
        return "SELFIE_EDIT";
    }

    @Override
    public void onCameraSelected() {
        // Any exception from launching the camera is logged instead of crashing the picker
        // callback.
        try {
            launchCamera();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onGallerySelected() {
        try {
            // The gallery helper is given the activity, and any exception is logged.
            ImageUtils.getImageFromGallery(getActivity());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onViewPhotoSelected() {
        // Shows the uri most recently stored in preferences by the result handlers or
        // setImageFromUri.
        Uri imageUri = MTApplication.getInstance().getPreferences().getProfileImageUri();
        startActivity(PhotoViewActivity.createIntent(getActivity(), getString(R.string.ci_profile_image), imageUri));
    }
}
