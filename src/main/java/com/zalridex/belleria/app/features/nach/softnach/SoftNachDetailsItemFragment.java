/*
 * Drives the signature-capture screen for a mandate form. When the view is created it fetches the
 * form image through SoftNachService and shows it. The main button first opens a custom camera,
 * after a camera permission check run by SoftNachDetailsItemFragmentPermissionsDispatcher. The
 * captured file is uploaded with putSignature, and the image returned replaces the one on screen.
 * mIsSignatureCatured then switches the button to submit, which calls confirm and on success
 * notifies the hosting NachPageActivity. imageUri is set when the camera returns and is read by
 * both upload and submit, so neither can run before a capture.
 */
package com.zalridex.belleria.app.features.nach.softnach;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.SoftNachService;
import com.zalridex.belleria.app.features.kyc.view.DocInstructionsView;
import com.zalridex.belleria.app.features.nach.NachPageActivity;
import com.zalridex.belleria.app.features.nach.NachSignatureCameraActivity;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.view.DynamicHeightImageView;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

import java.io.File;
import java.io.IOException;

import permissions.dispatcher.PermissionRequest;

/**
 * The host activity must be a DefaultPageActivity (cast in onCreateView), and confirm success also
 * casts it to NachPageActivity.
 */
public class SoftNachDetailsItemFragment extends MTPageItemFragment {

    private DocInstructionsView mDocumentInstructions;
    private Button mRetryButton;
    private FormButton mSubmitButton;
    private TextView mSignatureExample;
    private DynamicHeightImageView mSignatureImage;
    /**
     * Starts false and becomes true only when putSignature succeeds; a failed upload resets it. It
     * decides whether the main button opens the camera or submits.
     */
    private boolean mIsSignatureCatured;
    private ProgressBar mButtonProgressBar;
    private final String TAG = SoftNachDetailsItemFragment.class.getSimpleName();
    /**
     * Assigned only when request 1700 returns RESULT_OK, then read as a file path by
     * uploadNachSignature and submitNachForm.
     */
    private Uri imageUri = null;

    public SoftNachDetailsItemFragment() {
    }

    public static SoftNachDetailsItemFragment newInstance() {
        SoftNachDetailsItemFragment fragment = new SoftNachDetailsItemFragment();
        return fragment;
    }

    @Override
    public String getScreenId() {
        // Identifier this page reports through getScreenId.
        return "SOFT_NACH_INTRO";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soft_nach_intro_nach_form, container, false);
        mDocumentInstructions = (DocInstructionsView) view.findViewById(R.id.doc_instructions_nach);
        mRetryButton = (Button) view.findViewById(R.id.nach_form_retry_button);
        mSubmitButton = (FormButton) view.findViewById(R.id.nach_form_submit_button);
        mSignatureExample = (TextView) view.findViewById(R.id.signature_example_link);
        mSignatureImage = (DynamicHeightImageView) view.findViewById(R.id.nach_form_image);
        mButtonProgressBar = (ProgressBar) view.findViewById(R.id.button_progress_bar);
        // Back presses are overridden on the host for as long as this page is shown.
        final DefaultPageActivity pageActivity = (DefaultPageActivity) getActivity();
        pageActivity.setOverrideBackPress(true);
        // The fetch starts here, before onViewCreated wires the listeners; its callbacks touch
        // only views already looked up above.
        getDocument();
        return view;
    }

    private void getDocument() {
        // Submit stays disabled until the document call ends; both success and failure re-enable
        // it.
        mSubmitButton.setEnabled(false);
        final SoftNachService softNachService = new SoftNachService(getActivity());
        softNachService.getDocument(null, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                mSubmitButton.setEnabled(true);
                toggleTransition(false);
                // The dialog's Retry action calls getDocument again, so failures can be retried
                // any number of times.
                showRetryDialog(getString(R.string.error), getString(R.string.soft_nach_retry_alert_dialog_description));
            }

            @Override
            public void onSuccess(DomainModel model) {
                mSubmitButton.setEnabled(true);
                toggleTransition(false);
                // Assumes the service hands back a SoftNachResponseModel whose response field
                // holds a Base64 image.
                SoftNachResponseModel responseModel = (SoftNachResponseModel) model;
                setNachFormImage(responseModel);
            }
        });
    }

    /**
     * Builds a response from a JSON asset file through AppUtils.parseFile rather than the network;
     * the two methods below do the same for the sign and confirm responses.
     */
    private SoftNachResponseModel mockSNachResponse() {
        SoftNachResponseModel responseModel = AppUtils.parseFile(getContext(), "snach_get_document_response_test.json", new TypeReference<SoftNachResponseModel>() {
        });
        return responseModel;
    }

    private SoftNachResponseModel mockSignNachResponse() {
        SoftNachResponseModel responseModel = AppUtils.parseFile(getContext(), "snach_sign_response_test.json", new TypeReference<SoftNachResponseModel>() {
        });
        return responseModel;
    }

    private SoftNachResponseModel mockConfirmNachResponse() {
        SoftNachResponseModel responseModel = AppUtils.parseFile(getContext(), "snach_confirm_response_test.json", new TypeReference<SoftNachResponseModel>() {
        });
        return responseModel;
    }

    private void setNachFormImage(SoftNachResponseModel responseModel) {
        Bitmap bitmap = responseModel.getResponseImage();
        // The float cast avoids integer division: a bitmap 1200 tall and 800 wide gives 1.5, where
        // int division would give 1.
        mSignatureImage.setHeightRatio((float) bitmap.getHeight() / bitmap.getWidth());
        mSignatureImage.setImageBitmap(bitmap);
    }

    @Override
    public void bindDataToView(DomainModel dataModel) {

    }

    @Override
    public DomainModel getDataFromView() {
        // This page hands no data model back to its container.
        return null;
    }

    /**
     * The retry button is only ever made visible here, once a signature has been captured; nothing
     * in this method hides it again.
     */
    private void changeButtonContent() {
        if (mIsSignatureCatured) {
            mRetryButton.setVisibility(View.VISIBLE);
            mSubmitButton.setText(getString(R.string.submit));
        } else {
            mSubmitButton.setText(getString(R.string.soft_nach_launch_camera));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the listeners are set, so the button first reads as the camera-launch label.
        changeButtonContent();
        super.onViewCreated(view, savedInstanceState);
        this.mDocumentInstructions.setData(R.string.soft_nach_instructions_title, R.array.soft_nach_instructions);

        this.mSubmitButton.setOnClickListener(new FormProgressButtonClickListener() {

            @Override
            public ProgressHandler getProgressHandler() {
                return null;
            }

            // The first path asks for camera permission and may open the camera. The second shows
            // the progress bar and sends the confirm call.
            @Override
            public boolean onClick() {
                if (!mIsSignatureCatured) {
                    // Goes through the dispatcher, which opens the camera directly, shows a
                    // rationale, or asks the system, depending on the current permission state.
                    SoftNachDetailsItemFragmentPermissionsDispatcher.openSignatureCameraWithPermissionCheck(SoftNachDetailsItemFragment.this);
                } else {
                    toggleTransition(true);
                    submitNachForm();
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
        this.mSignatureExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignatureExampleBottomSheetFragment.newInstance().showDialog(getActivity(), null);
            }
        });

        // Retry calls openSignatureCamera without the permission check; the button is shown only
        // after a capture that already needed the camera.
        this.mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSignatureCamera();
            }
        });

        this.mSignatureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a BitmapDrawable can be written to a file, so taps before any image is set
                // are ignored.
                if (!(mSignatureImage.getDrawable() instanceof BitmapDrawable)) {
                    return;
                }
                // Writes the shown bitmap to a fresh file and opens it full screen in
                // PhotoViewActivity.
                Uri capturedImage = saveImageToLocal();
                Intent intent = PhotoViewActivity.createIntent(getContext(),
                        getString(R.string.document_residence_proof),
                        capturedImage);
                startActivity(intent);
            }
        });

    }

    /**
     * Creates a file via ImageUtils.createImageFile(5) and saves the bitmap into it at quality
     * 100. A failed file creation is recorded to Crashlytics and the save is skipped.
     */
    private Uri saveImageToLocal() {
        BitmapDrawable bd = (BitmapDrawable) mSignatureImage.getDrawable();
        Bitmap bitmap = bd.getBitmap();
        File imageFile = null;
        try {
            imageFile = ImageUtils.createImageFile(5);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to createTransaction image file for photo viewer activity", e));
        }
        Uri capturedImage = FileUtils.getFileUri(getContext(), imageFile);

        if (imageFile != null) {
            ImageUtils.saveBitmap(bitmap, capturedImage.getPath(), 100);
        }
        return capturedImage;
    }

    /**
     * Starts NachSignatureCameraActivity with camera facing 0, flash off and an output URI for a
     * new file from ImageUtils.createImageFile(4). If that file can't be created, the error goes
     * to Crashlytics and no camera is started. Request code 1700 is matched in onActivityResult.
     */
    public void openSignatureCamera() {
        Intent intent = new Intent(getContext(), NachSignatureCameraActivity.class);
        NachSignatureCameraActivity.addArgCameraFacing(intent, 0);
        NachSignatureCameraActivity.addArgFlashmode(intent, Camera.Parameters.FLASH_MODE_OFF);
        File imageFile = null;

        try {
            imageFile = ImageUtils.createImageFile(4);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to createTransaction Signature image file (Custom Camera)", e));
        }

        if (imageFile != null) {
            Uri fileUri = FileUtils.getFileUri(getActivity(), imageFile);
            NachSignatureCameraActivity.addArgImageUri(intent, fileUri);
            startActivityForResult(intent, 1700);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which acts only on its own camera request code.
        SoftNachDetailsItemFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called after a denial, or when the rationale dialog is cancelled; the snackbar action opens
     * the app's system settings.
     */
    public void onPermissionDenied() {
        AnalyticsManager.trackPermissionAction("Permission Camera : Deny", TAG);
        ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_camera_default_message), getString(R.string.permission_button_settings), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.trackPermissionAction("Permission Camera : Setting", TAG);
                ViewUtils.openSettingApp(getActivity());
            }
        });
    }

    public void onNeverAskAgain() {
        // Only records the event; no message is shown.
        AnalyticsManager.trackPermissionAction("Permission Camera : Never Ask", TAG);
    }

    /**
     * The dialog's Allow button makes the request proceed, which asks the system for the
     * permission. Deny cancels it, which leads to onPermissionDenied.
     */
    public void showRationale(final PermissionRequest request) {
        MTAlertDialogFragment dialogFrag = MTAlertDialogFragment.newInstance(getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permissions_signature_message), getString(R.string.permission_button_allow), getString(R.string.permission_button_deny), 0);
        dialogFrag.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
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
        dialogFrag.show(getFragmentManager(), TAG);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed capture leaves imageUri and the button state unchanged.
        if (requestCode == 1700 && resultCode == Activity.RESULT_OK) {
            imageUri = data.getData();
            // Progress shows while the signature uploads; both callbacks hide it again.
            toggleTransition(true);
            uploadNachSignature();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the captured file's path in an ImageModel. On success the returned image is shown and
     * the button switches to submit. On failure the flag is cleared, so the next tap reopens the
     * camera, and the error is shown on the button.
     */
    private void uploadNachSignature() {
        ImageModel imageModel = new ImageModel();
        imageModel.setFilePath(imageUri.getPath());
        final SoftNachService softNachService = new SoftNachService(getActivity());
        softNachService.putSignature(null, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                mIsSignatureCatured = false;
                changeButtonContent();
                toggleTransition(false);
                showError(errors);
            }

            @Override
            public void onSuccess(DomainModel model) {
                mIsSignatureCatured = true;
                changeButtonContent();
                toggleTransition(false);
                SoftNachResponseModel responseModel = (SoftNachResponseModel) model;
                setNachFormImage(responseModel);
            }
        }, imageModel);
    }

    /**
     * Confirms using the same captured file path. If the response reports success, the host
     * activity's onSuccess runs. Otherwise only the progress bar is hidden and no message appears.
     */
    private void submitNachForm() {
        ImageModel imageModel = new ImageModel();
        imageModel.setFilePath(imageUri.getPath());
        final SoftNachService softNachService = new SoftNachService(getActivity());
        softNachService.confirm(null, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                toggleTransition(false);
                showError(errors);
            }

            @Override
            public void onSuccess(DomainModel model) {
                SoftNachResponseModel responseModel = (SoftNachResponseModel) model;
                if (responseModel.isSuccess()) {
                    ((NachPageActivity) getActivity()).onSuccess();
                }
                toggleTransition(false);
            }
        }, imageModel);
    }

    /**
     * If the resolved message equals the generic error string, the response text carried by the
     * error object, read as a SoftNachResponseModel, is shown instead.
     */
    private void showError(DomainErrors errors) {
        String error = WebServiceResponse.getErrorMessage(getActivity(), errors);
        if (error.equalsIgnoreCase(getString(R.string.error))) {
            error = ((SoftNachResponseModel) errors).getResponse();
        }
        mSubmitButton.setError(error);
    }

    private void showRetryDialog(String title, String errorMessage) {
        MTAlertDialogFragment.showSingleAction(getFragmentManager(), title, errorMessage, getString(R.string.retry), 0, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                getDocument();
            }

            @Override
            public void onCancel() {
                // Do Nothing
            }
        });
    }

    private void toggleTransition(boolean shouldShow) {
        if (shouldShow) {
            // INVISIBLE keeps the button's space in the layout, so the progress bar takes its
            // place without shifting the views around it.
            mSubmitButton.setVisibility(View.INVISIBLE);
            mButtonProgressBar.setVisibility(View.VISIBLE);
        } else {
            mSubmitButton.setVisibility(View.VISIBLE);
            mButtonProgressBar.setVisibility(View.GONE);
        }
    }
}
