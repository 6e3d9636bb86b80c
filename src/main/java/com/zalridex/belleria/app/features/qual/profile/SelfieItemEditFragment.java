/*
 * Runs the selfie step of a profile or KYC flow: the user takes a front-camera selfie or picks a
 * gallery image, sees it, and on proceed it is uploaded or an already stored image is reused. The
 * camera and gallery entry points go through the PermissionsDispatcher-generated class. Their
 * results reach onActivityResult or processCapturedImage, and all of them end in
 * onProfileImageBitmapLoaded, which writes the bitmap to mCurrentPhotoPath and points mAvatarImage
 * at that file. The proceed button reads mAvatarImage, mDidChangeProfilePicture and the stored
 * Customer to choose between uploading through "ACTION_IMAGE_UPLOAD", reusing, prompting or
 * leaving. After a successful upload, transition() reads the customer URL saved by the upload
 * callback. It then navigates with an action picked by host activity and mPageSource.
 */
package com.zalridex.belleria.app.features.qual.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveria.UserDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.kyc.KycDocumentPageActivity;
import com.zalridex.belleria.app.features.kyc.view.DocInstructionsView;
import com.zalridex.belleria.app.features.qual.model.AadhaarCard;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.AppConfiguration;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.AspectRatio;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentConfigModel;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.model.FileUploadResponse;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.activity.InviteCodeActivity;
import com.zalridex.belleria.app.view.fragment.ImageSourceDialogFragment;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;
import com.squareup.picasso.Callback;

import java.io.File;
import java.io.IOException;

import dagger.hilt.EntryPoints;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import uk.co.senab.photoview.PhotoViewAttacher;

@RuntimePermissions
public class SelfieItemEditFragment extends Hilt_SelfieItemEditFragment implements ImageSourceDialogFragment.ImageSourceHandler {

    private static final String TAG = SelfieItemEditFragment.class.getSimpleName();

    private RelativeLayout mPaneDisclaimer;
    private ImageButton mBtnCamera;
    private Button mBtnTakeSelfie;
    private Button mBtnRetakeSelfie;
    private ImageView mImgProfile;
    private ImageView mImgPlaceholder;
    private TextView mTxtCaption;
    private ProgressBar mProgressBar;
    private TextView mTxtPromoCodeLink;
    private FormButton mBtnProceed;
    /**
     * Holds the last picked or captured image URI. It is also written to preferences as the
     * profile image URI, and onViewImage reads it back from there.
     */
    private Uri mImageUri;
    /**
     * True by default. While it is true and no captured URI was handed in, onViewCreated loads an
     * image file already present at the profile image path.
     */
    private boolean mLoadFromPath = true;
    /**
     * Set from outside through setCapturedImageUri, or by onViewCreated when it finds a saved
     * file. When it is non-null, onCreateView processes it and onViewCreated skips its own file
     * lookup.
     */
    private Uri mCapturedImageUri;
    /**
     * The file each loaded bitmap is saved to and read back from. This path becomes the file path
     * of mAvatarImage, which is what the upload sends.
     */
    private String mCurrentPhotoPath;
    private PhotoViewAttacher mAttacher;
    /**
     * Created in onCreate before any view callback reads it. Its isSet() gates the "select a
     * picture" prompt on proceed, and it is the payload of the upload action.
     */
    private ImageModel mAvatarImage;
    private View mErrorView;
    private View mErrorDivider;
    private TextView mErrorTxt;
    /**
     * Set only in onProfileImageBitmapLoaded. Proceed uploads only when it is true. onViewCreated
     * keeps the retake button when a rejected selfie has already been replaced in this instance.
     */
    private boolean mDidChangeProfilePicture;
    /**
     * The "selfie" entry of the document config. It stays null when no config is loaded or no such
     * entry exists, and the instructions then fall back to string resources.
     */
    private DocumentModel mDocumentModel;
    private DocInstructionsView mDocInstructionsView;
    /**
     * Filled from "ARG_SOURCE" in onCreate. When it stays empty, getActionByPageSource falls to
     * its default action.
     */
    private String mPageSource = "";
    @Override
    public String getAnalyticsPageEvent() {
        return "Selfie Edit";
    }

    @Override
    public String getScreenId() {
        return "SELFIE_EDIT";
    }

    @Override
    public MTProfile getDataFromView() {
        return null;
    }

    @Override
    public void bindDataToView(MTProfile model) {

    }

    @Override
    public void prepareForTransition() {

    }

    @Override
    public void transition() {
        lock();

        // Copies the stored customer's image URL, which updateProfileImage has just refreshed,
        // into the default CyveRia user details before pushing them. With no stored customer the
        // details are pushed without a new image.
        UserDetails userDetails = CyveRiaManager.getInstance().getDefaultUserDetails();
        Customer storedCustomer = MTApplication.getInstance().getPreferences().getCustomer();
        if (storedCustomer != null) {
            userDetails.setProfileImage(storedCustomer.getImageUrl());
        }
        CyveRiaManager.getInstance().updateUserDetails(userDetails);
        AnalyticsManager.stopPageViewDurationTracking(getAnalyticsPageEvent());


        // A KYC host steps back with the action derived from mPageSource. Any other host marks the
        // section complete. onBackPressed and the proceed button make the same choice.
        if(getActivity() instanceof KycDocumentPageActivity){
            String mOperationID = getActionByPageSource();
            AnalyticsManager.kycDocumentUploadProceed("KYC DOCUMENT SUBMIT", TAG);
            getActionable().doAction(mOperationID, MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
        }

        else {
            getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
        }

        // The cast assumes every host of this fragment is a DefaultPageActivity.
        if (getActivity() != null) {
            ((DefaultPageActivity) getActivity()).clear();
        }
    }

    public static SelfieItemEditFragment newInstance() {
        return new SelfieItemEditFragment();
    }

    /**
     * The source stored under "ARG_SOURCE" ends up in mPageSource. For example, "SELFIE_UPLOAD"
     * makes KYC navigation use "OKYC_SELFIE_UPLOAD_COMPLETE".
     */
    public static SelfieItemEditFragment newInstance(String source) {
        SelfieItemEditFragment fragment = new SelfieItemEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_SOURCE", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Treats the bitmap as coming from the gallery, so it is saved at quality 90. The camera and
     * file paths call the two-argument form with false and save at 100.
     */
    private void onProfileImageBitmapLoaded(Bitmap profileImage) {
        onProfileImageBitmapLoaded(profileImage, true);
    }

    /**
     * Shared end point of every local image source. It switches the UI to the loaded state, marks
     * the picture as changed, persists the bitmap and points the upload model at the saved file.
     */
    private void onProfileImageBitmapLoaded(Bitmap profileImage, boolean isFromGallery) {

        mImgProfile.setOnClickListener(mViewImageClickListener);
        mBtnTakeSelfie.setVisibility(View.GONE);
        mBtnRetakeSelfie.setVisibility(View.VISIBLE);
        onProfileImageLoad();
        mDidChangeProfilePicture = true;

        // The bitmap is saved before it is recycled; reversing the two would hand a recycled
        // bitmap to saveBitmap. The null check guards only the recycle, because saveBitmap is
        // called either way.
        ImageUtils.saveBitmap(profileImage, mCurrentPhotoPath, isFromGallery ? 90 : 100);
        if (profileImage != null) {
            profileImage.recycle();
        }

        // The view shows a fresh decode of the saved file, because the incoming bitmap has just
        // been recycled.
        Bitmap thumbImage = ImageUtils.getBitmapFromFilePath(getActivity(), mCurrentPhotoPath);
        mImgProfile.setImageBitmap(thumbImage);

        mAvatarImage.setFilePath(mCurrentPhotoPath);
    }

    /**
     * Swaps the caption and placeholder for the image view and hides the spinner. Both the local
     * file path and the remote URL path use it.
     */
    private void onProfileImageLoad() {
        mTxtCaption.setVisibility(View.GONE);
        mImgPlaceholder.setVisibility(View.GONE);
        mImgProfile.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Resolves the repository dependency entry point from the application context through Hilt
     * EntryPoints.
     */
    private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        return EntryPoints.get(
                context.getApplicationContext(),
                RepositoryModuleAppDependencies.class);
    }

    public PicassoUseCase getPicassoUseCase(Context context){
        return getRepoDependencies(context).picassoUseCase();
    }

    /**
     * Does nothing for a null or empty URL. Otherwise it replaces mAvatarImage with a model that
     * carries only that URL and shows the spinner until Picasso reports back.
     */
    private void loadImage(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            mProgressBar.setVisibility(View.VISIBLE);

            mAvatarImage = new ImageModel();
            mAvatarImage.setImageUrl(imageUrl);

            getPicassoUseCase(getContext()).provider().load(mImgProfile, imageUrl, new Callback() {
                @Override
                public void onSuccess() {
                    onProfileImageLoad();
                    mImgProfile.setOnClickListener(mViewImageClickListener);
                    mBtnTakeSelfie.setVisibility(View.GONE);
                    mBtnRetakeSelfie.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    private void processCapturedImage(Uri capturedImageUri) {
        // Both crash reports below are tagged with the stored email id in brackets.
        String identifier = " (" + MTApplication.getInstance().getPreferences().getEmailId() + ")";
        try {
            mImageUri = capturedImageUri;
            MTApplication.getInstance().getPreferences().setProfileImageUri(mImageUri);

            // The resolved path is both the source and the destination. The orientation-fixed
            // bitmap is saved back over the same file at quality 100, because false is passed.
            mCurrentPhotoPath = FileUtils.getPath(MTApplication.getInstance(), mImageUri);
            Bitmap selectedPhotoBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
            selectedPhotoBitmap = ImageUtils.adjustImageOrientation(selectedPhotoBitmap, mCurrentPhotoPath);
            if (selectedPhotoBitmap != null) {
                onProfileImageBitmapLoaded(selectedPhotoBitmap, false);
            }


            // A null bitmap changes no UI and is only reported. Any exception is recorded and
            // swallowed, so callers always continue.
            if (selectedPhotoBitmap == null) {
                // Could not load bitmap
                FirebaseCrashlytics.getInstance().recordException(new Exception("SelfieItemEditFragment#null Bitmap" + identifier));
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("SelfieItemEditFragment#Error Loading Bitmap" + identifier, exception));
        }
    }

    /**
     * Sends mAvatarImage through "ACTION_IMAGE_UPLOAD". A failure offers a retry that calls this
     * method again with the same model.
     */
    private void updateProfileImage() {
        getActionable().doAction("ACTION_IMAGE_UPLOAD", mAvatarImage, new Actionable.ActionCallback() {
            @Override
            public void onSuccess(Object transactionResponse) {

                // Only a FileUploadResponse counts as success. Any other response leaves the
                // screen as it is, with no transition and no message.
                if (WebServiceResponse.assertResponse(transactionResponse, FileUploadResponse.class)) {
                    MTApplication.getInstance().getPreferences().setProfileImageUploaded(true);
                    MTApplication.getInstance().getPreferences().setSelfieUploaded(true);

                    Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
                    FileUploadResponse fileUploadResponse = (FileUploadResponse) transactionResponse;
                    // The new URL is stored before transition(), because transition() reads the
                    // customer image URL from preferences to update the CyveRia profile.
                    if (customer != null) {
                        customer.setImageUrl(fileUploadResponse.getUrl());
                        MTApplication.getInstance().getPreferences().setCustomer(customer);
                    }
                    transition();
                }


            }

            @Override
            public void onFailure(Object transactionResponse) {
                if (!isAdded()) {
                    // The fragment may already be detached when the request fails.
                    return;
                }

                // Falls back to error_update_failed when the response carries no message. The
                // progress handler is then cleared and given the retry runnable.
                String message = WebServiceResponse.getErrorMessage(getActivity(), transactionResponse, R.string.error_update_failed);
                ViewUtils.showErrorToast(getActivity(), message);
                getProgressHandler().clear();
                getProgressHandler().onRetry(new Runnable() {
                    @Override
                    public void run() {
                        updateProfileImage();
                    }
                });
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_selfie_edit, container, false);

        mBtnCamera = view.findViewById(R.id.btn_profile_camera);
        // The camera button, the retake button and the placeholder all share
        // mTakeImageClickListener. The take-selfie button differs only in logging "Take Selfie".
        mBtnCamera.setOnClickListener(mTakeImageClickListener);

        mBtnTakeSelfie = view.findViewById(R.id.btn_take_selfie);
        mBtnTakeSelfie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.trackQuickProfileEvents("Take Selfie", null);
                SelfieItemEditFragmentPermissionsDispatcher.takeProfilePictureWithPermissionCheck(SelfieItemEditFragment.this);
            }
        });

        mBtnRetakeSelfie = view.findViewById(R.id.btn_retake_selfie);
        mBtnRetakeSelfie.setOnClickListener(mTakeImageClickListener);

        mPaneDisclaimer = view.findViewById(R.id.pane_selfie_disclaimer);
        mImgProfile = (ImageView) view.findViewById(R.id.img_banner_profile_secondary);
        mImgPlaceholder = (ImageView) view.findViewById(R.id.img_banner_profile_placeholder);
        mImgPlaceholder.setOnClickListener(mTakeImageClickListener);
        mTxtCaption = (TextView) view.findViewById(R.id.txt_profile_image_caption);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_profile_image_loading);
        mErrorView = (View) view.findViewById(R.id.document_error_view);
        mErrorDivider = (View) view.findViewById(R.id.bottom_divider);
        mErrorTxt = (TextView) view.findViewById(R.id.document_error_txt);
        mTxtPromoCodeLink = view.findViewById(R.id.txt_promo_code_link);
        AppConfiguration configuration = ConfigurationManager.getInstance().getAppConfiguration();
        // The promo link appears only on the BelleRia flavor, and only when a configuration is
        // loaded with referral enabled.
        mTxtPromoCodeLink.setVisibility(Build.isBelleRiaFlavor() && configuration != null && configuration.isReferralEnabled() ? View.VISIBLE : View.GONE);
        mTxtPromoCodeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(InviteCodeActivity.createIntent(getActivity()));
            }
        });
        mDocInstructionsView = view.findViewById(R.id.doc_instructions_selfie);

        // A ProfilePageActivity host shows the disclaimer. Any other host shows the document
        // instructions and hides the promo link, overriding the flavor check above.
        if (getDefaultPageActivity() instanceof ProfilePageActivity) {
            mPaneDisclaimer.setVisibility(View.VISIBLE);
            mDocInstructionsView.setVisibility(View.GONE);

        } else {
            mPaneDisclaimer.setVisibility(View.GONE);
            mDocInstructionsView.setVisibility(View.VISIBLE);

            // Instructions from the document config take precedence over the built-in
            // selfie_instructions resources.
            if(mDocumentModel != null){
                mDocInstructionsView.setData(mDocumentModel);
            }
            else{
                mDocInstructionsView.setData(R.string.selfie_instructions_title, R.array.selfie_instructions);
            }

            mTxtPromoCodeLink.setVisibility(View.GONE);

        }

        // Zoom is turned off, so the attacher only applies the center-crop scale to the profile
        // image.
        mAttacher = new PhotoViewAttacher(mImgProfile);
        mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAttacher.setZoomable(false);

        mBtnProceed = (FormButton) view.findViewById(R.id.btn_profile_secondary_edit_proceed);
        mBtnProceed.makeSticky();
        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {

            @Override
            public ProgressHandler getProgressHandler() {
                return (DefaultPageActivity) getActivity();
            }

            @Override
            public boolean onClick() {

                if (getActivity() instanceof ProfilePageActivity) {
                    AnalyticsManager.trackQuickProfileEvents("Selfie Submit", null);
                }

                ViewUtils.hideKeyboard(getActivity());

                // The stored customer, or the text "null", is logged to Crashlytics as a
                // breadcrumb before the decision is made.
                Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
                Gson gson = new Gson();
                String jsonCustomer = customer != null ? gson.toJson(customer) : "null";

                FirebaseCrashlytics.getInstance().log("source: SelfieItemEditFragment"
                        + "\nCustomer: " + jsonCustomer);
                // This check runs before mDidChangeProfilePicture is read. While the stored
                // customer has a non-empty image URL, proceed marks the selfie done and navigates,
                // and a newly picked image is not uploaded.
                String imageUrl = customer != null ? customer.getImageUrl() : null;
                boolean isValidImageUrl = !TextUtils.isEmpty(imageUrl);
                if (isValidImageUrl) {
                    // On a KYC host the stored URL counts as an accepted selfie: the uploaded
                    // flags are set and the rejection flag is cleared before stepping back.
                    if (getActivity() instanceof KycDocumentPageActivity) {
                        MTApplication.getInstance().getPreferences().setProfileImageUploaded(true);
                        MTApplication.getInstance().getPreferences().setSelfieUploaded(true);
                        MTApplication.getInstance().getPreferences().setSelfieRejected(false);
                        String mOperationID = getActionByPageSource();

                        getActionable().doAction(mOperationID, MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
                    } else {
                        getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
                    }
                    ((DefaultPageActivity) getActivity()).clear();
                    return false;
                }

                // Here isValidImageUrl is always false, so the chain reads as follows. Without an
                // image it prompts. With a changed image it clears the rejection and uploads.
                // Under forced edit it finishes the activity. On a KYC host it reuses the image
                // and steps back. Otherwise nothing happens.
                if (!mAvatarImage.isSet() && !isValidImageUrl) {
                    Toast.makeText(getActivity(), getString(R.string.select_picture_prompt), Toast.LENGTH_LONG).show();
                } else if (mDidChangeProfilePicture) {
                    // The rejection flag and the error banner are cleared before the upload
                    // starts, so they stay cleared even if the upload fails.
                    MTApplication.getInstance().getPreferences().setSelfieRejected(false);
                    mErrorView.setVisibility(View.GONE);
                    mErrorDivider.setVisibility(View.GONE);
                    updateProfileImage();
                    return true;
                } else if (((DefaultPageActivity) getActivity()).shouldForceEdit()) {
                    Toast.makeText(getActivity(), getString(R.string.selfie_existing_reuse), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else if (getActivity() instanceof KycDocumentPageActivity){
                    Toast.makeText(getActivity(), getString(R.string.selfie_existing_reuse), Toast.LENGTH_SHORT).show();
                    String mOperationId = getActionByPageSource();
                    ((DefaultPageActivity) getActivity()).clear();
                    getActionable().doAction(mOperationId, MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
                }

                return false;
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

        // image captured from camera activity
        if (mCapturedImageUri != null) {
            processCapturedImage(mCapturedImageUri);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so proceed's isSet() check never meets a null model, even when no image is
        // ever loaded.
        mAvatarImage = new ImageModel();
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);

        DocumentConfigModel documentConfigModel = ConfigurationManager.getInstance().getDocumentConfig();

        if(documentConfigModel!=null){
            mDocumentModel = documentConfigModel.findDocumentById("selfie");
        }

        // Saved state is read first and arguments second, so a value from newInstance(source) wins
        // when both are present.
        if (savedInstanceState != null && savedInstanceState.containsKey("ARG_SOURCE")) {
            mPageSource = savedInstanceState.getString("ARG_SOURCE");
        }
        if (getArguments() != null && getArguments().containsKey("ARG_SOURCE")) {
            mPageSource = getArguments().getString("ARG_SOURCE");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.trackView(getAnalyticsPageEvent());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getActivity() instanceof KycDocumentPageActivity) {
            AnalyticsManager.kycDocumentUploadPage("KYC DOCUMENT UPLOAD PAGE", TAG);
        }

        // In forced-edit mode the screen starts empty: the auto-load of a saved file and the
        // rejection banner are both skipped.
        if (getDefaultPageActivity().shouldForceEdit()) {
            return;
        }

        // On first load, pick up an image already saved to the profile image path.
        if (mLoadFromPath && mCapturedImageUri == null) {
            // Uses the same type argument 0 that takeProfilePicture and the gallery branch pass to
            // createImageFile.
            String filePath = ImageUtils.getFilePathForType(0);
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);

                if (file.exists()) {
                    // Because mCapturedImageUri is now set, this block does not run again for this
                    // instance, and a later onCreateView reprocesses the same URI.
                    mCapturedImageUri = FileUtils.getFileUri(getActivity(), file);
                    processCapturedImage(mCapturedImageUri);
                }
            }
        }

        // Shows the stored rejection reason. The buttons return to "take" unless a new picture was
        // already loaded in this instance.
        if(MTApplication.getInstance().getPreferences().getSelfieRejected()) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorDivider.setVisibility(View.VISIBLE);
            mErrorTxt.setText(MTApplication.getInstance().getPreferences().getSelfieRejectedReason());
            if(!mDidChangeProfilePicture) {
                mBtnTakeSelfie.setVisibility(View.VISIBLE);
                mBtnRetakeSelfie.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Logs "Retake Selfie" for every view that shares it, including the camera button and the
     * placeholder.
     */
    private View.OnClickListener mTakeImageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            AnalyticsManager.trackQuickProfileEvents("Retake Selfie", null);
            SelfieItemEditFragmentPermissionsDispatcher.takeProfilePictureWithPermissionCheck(SelfieItemEditFragment.this);
        }
    };

    private View.OnClickListener mViewImageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Tapping a loaded image opens the source picker. Its choices come back through
            // onViewImage, onSelectFromCamera or onSelectFromGallery.
            ImageSourceDialogFragment.show(getFragmentManager(), SelfieItemEditFragment.this, true, false, true);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 16 is the one takeGalleryPicture passes to getImageFromGallery; code 2 is the one
        // takeProfilePicture uses to start the camera. Both reset the pin lock trigger whatever
        // the result code.
        switch (requestCode) {
            case 16: {
                PinLockManager.getInstance().setPinLockTrigger(false, false);

                if (resultCode == Activity.RESULT_OK) {
                    try {
                        mImageUri = data.getData();
                        MTApplication.getInstance().getPreferences().setProfileImageUri(mImageUri);
                        // A gallery image is copied into a new profile image file rather than
                        // written back to its source. It is scaled and then saved at quality 90
                        // through the one-argument overload.
                        mCurrentPhotoPath = ImageUtils.createImageFile(0).getAbsolutePath();

                        // A null intent, an unreadable URI or a failed file creation lands in the
                        // catch and shows the load-error toast.
                        Bitmap selectedPhotoBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mImageUri);

                        onProfileImageBitmapLoaded(ImageUtils.getScaledBitmap(selectedPhotoBitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                    }
                }

                break;
            }

            case 2: {
                PinLockManager.getInstance().setPinLockTrigger(false, false);

                // Unlike the gallery branch, a cancelled or failed camera result also shows the
                // load-error toast.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        mImageUri = data.getData();
                        MTApplication.getInstance().getPreferences().setProfileImageUri(mImageUri);
                        // Resolves the returned URI to a file path, then decodes, scales and
                        // orientation-fixes the image before it is saved back to that path at
                        // quality 100.
                        mCurrentPhotoPath = FileUtils.getPath(getActivity(), mImageUri);

                        Bitmap selectedPhotoBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
                        selectedPhotoBitmap = ImageUtils.getScaledBitmap(selectedPhotoBitmap);
                        selectedPhotoBitmap = ImageUtils.adjustImageOrientation(selectedPhotoBitmap, mCurrentPhotoPath);

                        if (selectedPhotoBitmap != null) {
                            onProfileImageBitmapLoaded(selectedPhotoBitmap, false);
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                }

                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // "ACTION_SELFIE_BACK" is always sent first. Then the same navigation as transition()
        // follows.
        getActionable().doAction("ACTION_SELFIE_BACK", null, null);
        if (getActivity() instanceof KycDocumentPageActivity) {
            String operationId = getActionByPageSource();
            getActionable().doAction(operationId, MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
        } else {
            getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
        }
    }

    @Override
    public void onViewImage() {
        // Shows the URI last stored in preferences by processCapturedImage or onActivityResult,
        // not mCurrentPhotoPath.
        Uri imageUri = MTApplication.getInstance().getPreferences().getProfileImageUri();
        startActivity(PhotoViewActivity.createIntent(getActivity(), getString(R.string.ci_profile_image), imageUri));
    }

    @Override
    public void onSelectFromCamera() {
        // Any exception from the permission check is reported to Crashlytics and swallowed, so the
        // picker simply does nothing.
        try {
            SelfieItemEditFragmentPermissionsDispatcher.takeProfilePictureWithPermissionCheck(this);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    public void onSelectFromGallery() {
        try {
            SelfieItemEditFragmentPermissionsDispatcher.takeGalleryPictureWithPermissionCheck(this);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Takes effect only if called before onViewCreated, which is where the flag is read.
     */
    public void setLoadFromPath(boolean isFromPath) {
        mLoadFromPath = isFromPath;
    }

    /**
     * Must be set before onCreateView for the image to be processed when the view is built.
     */
    public void setCapturedImageUri(Uri uri) {
        mCapturedImageUri = uri;
    }

    //Permission Callbacks
    @NeedsPermission(Manifest.permission.CAMERA)
    public void takeProfilePicture() {
        // Runs only once CAMERA is granted. It configures CameraActivity with the default profile
        // aspect ratio, the front camera, flash off and portrait-only orientation.
        Intent intent = new Intent(getActivity(), CameraActivity.class);

        // The gender on the locked card picks the selfie mode. A null card, a null gender or any
        // value other than "MALE" or "FEMALE" leaves the mode unset.
        AadhaarCard aadhaarCard = MTApplication.getInstance().getPreferences().getLockedAadhaarCard();

        AspectRatio aspectRatio = AspectRatio.defaultProfileImageAspectRatio();

        // common attributes.
        CameraActivity.setAspectRatio(intent, aspectRatio.getWidth(), aspectRatio.getHeight());
        CameraActivity.setCameraFacing(intent, Camera.CameraInfo.CAMERA_FACING_FRONT);

        // image flash mode by default is off.
        CameraActivity.setFlashMode(intent, "off");

        // default orientation of images clicked from profile image.
        CameraActivity.setOrientation(intent, "ORIENTATION_PORTRAIT_ONLY");
        // passing in the gender, so as to display the appropriate image;
        if (aadhaarCard != null && aadhaarCard.getGender() != null) {
            if ("MALE".equals(aadhaarCard.getGender())) {
                CameraActivity.setSelfieMode(intent, "SELFIE_MODE_MALE");
            } else if ("FEMALE".equals(aadhaarCard.getGender())) {
                CameraActivity.setSelfieMode(intent, "SELFIE_MODE_FEMALE");
            }
        }

        // If the file cannot be created, the error is recorded and the camera never starts, so the
        // tap has no visible effect.
        File imageFile = null;

        // Create image file
        try {
            imageFile = ImageUtils.createImageFile(0);
            mCurrentPhotoPath = imageFile.getAbsolutePath();
            mImageUri = FileUtils.getFileUri(getActivity(), imageFile);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance()
                    .recordException(new Exception("Unable to createTransaction profile image file (Custom Camera)", e));
        }

        // Show custom camera
        if (imageFile != null) {
            CameraActivity.setOutputUri(intent, FileUtils.getFileUri(getActivity(), imageFile));
            // Started from the parent fragment with request code 2, which requires the fragment to
            // be nested.
            getParentFragment().startActivityForResult(intent, 2);
        }
    }

    /**
     * Maps mPageSource to the KYC navigation action. "PAGE_DOC_UPLOAD_SELECTOR" gives
     * "ACTION_SELFIE_UPLOAD_COMPLETE". "SOURCE_OKYC_SUCCESS" and "SELFIE_UPLOAD" give
     * "OKYC_SELFIE_UPLOAD_COMPLETE". The empty default or any other value gives
     * "ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF".
     */
    private String getActionByPageSource() {
        String mOperationId;
        switch (mPageSource) {
            case "PAGE_DOC_UPLOAD_SELECTOR": {
                mOperationId = "ACTION_SELFIE_UPLOAD_COMPLETE";
                break;
            }
            case "SOURCE_OKYC_SUCCESS":
            case "SELFIE_UPLOAD": {
                mOperationId = "OKYC_SELFIE_UPLOAD_COMPLETE";
                break;
            }
            default: {
                mOperationId = "ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF";
                break;
            }
        }
        return mOperationId;
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void takeGalleryPicture() {
        // Runs only once READ_EXTERNAL_STORAGE is granted. The result returns to onActivityResult
        // under code 16.
        ImageUtils.getImageFromGallery(this, 16);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the generated dispatcher, which calls the pending
        // @NeedsPermission method or the matching denial callback.
        SelfieItemEditFragmentPermissionsDispatcher.onRequestPermissionsResult(SelfieItemEditFragment.this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void showRationale(final PermissionRequest request) {
        // Explains why the camera is needed. Allow re-requests the permission through
        // request.proceed(), and Deny cancels the request, which ends in onPermissionDenied.
        MTAlertDialogFragment alertDialogFragment = MTAlertDialogFragment.newInstance(getResources().getString(R.string.permission_camera_title),
                getResources().getString(R.string.permission_camera_explained_message), getString(R.string.permission_button_allow), getString(R.string.permission_button_deny), 0);
        alertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                AnalyticsManager.trackPermissionAction("Permission Camera : Rationale", TAG);
                request.proceed();
            }

            @Override
            public void onCancel() {
                request.cancel();
            }
        });
        alertDialogFragment.show(getFragmentManager(), TAG);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onPermissionDenied() {
        AnalyticsManager.trackPermissionAction("Permission Camera : Deny", TAG);
        // Shows a snackbar whose action opens the app settings, where the permission can still be
        // granted.
        ViewUtils.showSnackBar(getView(),
                getResources().getString(R.string.permission_camera_default_message),
                getString(R.string.permission_button_settings),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsManager.trackPermissionAction("Permission Camera : Setting", TAG);
                        ViewUtils.openSettingApp(getActivity());
                    }
                });
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onNeverAskAgain() {
        // Only logs the event; no message is shown to the user.
        AnalyticsManager.trackPermissionAction("Permission Camera : Never Ask", TAG);
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showRationaleStorage(final PermissionRequest request) {
        // The storage counterpart of showRationale, with the same allow and deny handling.
        MTAlertDialogFragment alertDialogFragment = MTAlertDialogFragment.newInstance(getResources().getString(R.string.permission_storage_title),
                getResources().getString(R.string.permission_storage_message), getString(R.string.permission_button_allow), getString(R.string.permission_button_deny), 0);
        alertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                AnalyticsManager.trackPermissionAction("Permission Storage : Rationale", TAG);
                request.proceed();
            }

            @Override
            public void onCancel() {
                request.cancel();
            }
        });
        alertDialogFragment.show(getFragmentManager(), TAG);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void onPermissionDeniedStorage() {
        AnalyticsManager.trackPermissionAction("Permission Storage : Deny", TAG);
        // Reuses permission_storage_message for the snackbar, with an action that opens the app
        // settings.
        ViewUtils.showSnackBar(getView(),
                getResources().getString(R.string.permission_storage_message),
                getString(R.string.permission_button_settings),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsManager.trackPermissionAction("Permission Storage : Setting", TAG);
                        ViewUtils.openSettingApp(getActivity());
                    }
                });
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void onNeverAskAgainStorage() {
        // Only logs the event, as the camera counterpart does.
        AnalyticsManager.trackPermissionAction("Permission Storage : Never Ask", TAG);
    }
}
