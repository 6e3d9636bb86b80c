/*
 * Lets the user attach and upload photos for the pages of one permanent-address proof document
 * inside a KYC flow. The document to show comes from the selector data passed to newInstance, and
 * its pages are filled from previously uploaded documents kept in preferences. Tapping a page
 * opens a source dialog; camera and gallery go through permission-checked methods, and the picked
 * image comes back in onActivityResult, where setImage stores, resizes and compresses it and
 * attaches it to the page chosen in onPageClicked. Proceed uploads the pending pages one request
 * each, and each DocumentUploadCallback updates its page and checks whether the section is
 * complete.
 */
package com.zalridex.belleria.app.features.kyc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.kyc.api.DocumentUploadService;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListItem;
import com.zalridex.belleria.app.features.kyc.view.DocPageView;
import com.zalridex.belleria.app.features.kyc.view.DocumentView;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.AspectRatio;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentPageModel;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.ImageSourceDialogFragment;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

import java.io.File;
import java.io.IOException;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

/**
 * Shows a single residence-proof document whose type is picked on an earlier screen, and reports
 * completion or back navigation to the host through the Actionable action strings.
 */
public class KycResiProofPermanentItemFragment extends MTPageItemFragment<DomainModel>  {

    private static final String TAG = KycResiProofPermanentItemFragment.class.getSimpleName();

    /**
     * The BUNDLE_KEY_* names are keys for the selection and the document model saved in
     * onSaveInstanceState and read back in onCreateView.
     */
    private static final String BUNDLE_KEY_SELECTED_GROUP_ID = "BUNDLE_KEY_SELECTED_GROUP_ID";

    private static final String BUNDLE_KEY_SELECTED_DOCUMENT_ID = "BUNDLE_KEY_SELECTED_DOCUMENT_ID";

    private static final String BUNDLE_KEY_SELECTED_PAGE_ID = "BUNDLE_KEY_SELECTED_PAGE_ID";

    private static final String BUNDLE_KEY_CURRENT_DOCUMENT = "BUNDLE_KEY_CURRENT_DOCUMENT";
    private DocumentUploadService mDocumentUploadService;

    private DocumentView mDocumentView;

    private Actionable mActionable;

    private String mSelectedGroupId;

    private String mSelectedDocumentId;

    private String mSelectedPageId;

    /**
     * Document model shown by mDocumentView; after a restore it is the serialized copy, so images
     * already picked survive recreation.
     */
    private DocumentModel mCurrentDocument;

    private Button mBtnProceed;

    /**
     * Selector data read from the arguments: its key is the document id to build and its display
     * text becomes the page title.
     */
    private CheckSelectorListItem.CheckSelectorData mData;

    private static final String ARG_SELECTED_DOCUMENT ="ARG_SELECTED_DOCUMENT";

    /**
     * Use this factory, because onCreate reads the selector data from the ARG_SELECTED_DOCUMENT
     * argument and fails without it.
     */
    public static KycResiProofPermanentItemFragment newInstance(CheckSelectorListItem.CheckSelectorData data) {
        KycResiProofPermanentItemFragment fragment = new KycResiProofPermanentItemFragment();
        Bundle bundle= new Bundle();
        bundle.putSerializable(ARG_SELECTED_DOCUMENT, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPageEvent("Residence Proof Upload - Permanent");
        this.mActionable = getActionable();
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
        this.mDocumentUploadService = new DocumentUploadService(getActivity());
        mData =(CheckSelectorListItem.CheckSelectorData) getArguments().getSerializable(ARG_SELECTED_DOCUMENT);
        getDefaultPageActivity().setTitle(mData.getDisplayText());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_permanent, container, false);
        this.mDocumentView = view.findViewById(R.id.doc_self_permanent_address_proof);
        this.mDocumentView.setParentFragmentClass(getClass());
        mBtnProceed = view.findViewById(R.id.btn_doc_upload_submit);
        // Only the document id, page id and document model are read back here, so a page picked
        // before recreation can still receive its camera or gallery result.
        if (null != savedInstanceState) {
            mSelectedDocumentId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_DOCUMENT_ID);
            mSelectedPageId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_PAGE_ID);
            mCurrentDocument = (DocumentModel) savedInstanceState.getSerializable(BUNDLE_KEY_CURRENT_DOCUMENT);
        }
        mDocumentView.setProceedButtonClickListener(mProceedClickListener);
        mBtnProceed.setOnClickListener(mProceedClickListener);
        // A fresh document is built only when nothing was restored, so it does not overwrite
        // images that were picked but not yet uploaded.
        if (null == mCurrentDocument) {
            String documentId = mData.getKey();
            // An empty selector key is reported to Crashlytics and the screen falls back to the
            // passport document rather than failing.
            if (TextUtils.isEmpty(documentId)) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Empty Document Id"));
                documentId = "passport";
            }
            mCurrentDocument = DocumentModel.createDocumentById(documentId);
            mCurrentDocument.setGroupId("self_permanent_address_proof");
            // Copies image paths of documents already uploaded, as stored in preferences, into the
            // new model so those pages show their earlier images.
            DocumentModel.populateImagePath(MTApplication.getInstance().getPreferences().getUploadedDocuments().getUploadedDocuments(), mCurrentDocument);
        }
        mDocumentView.setDocument(mCurrentDocument);
        mDocumentView.setOnPageClickListener(new DocPageView.OnPageClickListener() {

            @Override
            public void onPageClicked(final DocumentPageModel page) {
                // The selection is kept in fields because the chosen image only arrives later in
                // onActivityResult, and setImage uses mSelectedPageId to find the page to update.
                mSelectedGroupId = page.getGroupId();
                mSelectedDocumentId = page.getDocumentId();
                mSelectedPageId = page.getId();

                boolean hasImage = !TextUtils.isEmpty(page.getImagePath());
                boolean isDocEnabled = !DocumentModel.isRejectedStateByGroupID(mSelectedGroupId);
                // Retaking is offered only when the page already has an image and its group is not
                // in the rejected state; for example, a page with no image path gets canRetake
                // false whatever its state.
                boolean canRetake = hasImage && isDocEnabled;
                EventLogger.logMilestone("TRACKING.DOC_SELECTION.INITIATED");
                ImageSourceDialogFragment.show(getChildFragmentManager(), new ImageSourceDialogFragment.ImageSourceHandler() {
                    @Override
                    public void onSelectFromCamera() {
                        // Goes through the permission dispatcher, which calls takeDocumentPicture
                        // only once camera permission is granted and otherwise routes to the
                        // rationale or denial handlers below.
                        KycResiProofPermanentItemFragmentPermissionsDispatcher.takeDocumentPictureWithPermissionCheck(KycResiProofPermanentItemFragment.this, page);
                    }

                    @Override
                    public void onSelectFromGallery() {
                        KycResiProofPermanentItemFragmentPermissionsDispatcher.takeGalleryPictureWithPermissionCheck(KycResiProofPermanentItemFragment.this);
                    }

                    @Override
                    public void onViewImage() {
                        // Nothing to show for a page without an image.
                        if (TextUtils.isEmpty(page.getImagePath())) return;
                        Intent intent = PhotoViewActivity.createIntent(getContext(), getString(R.string.document_residence_proof), page.getImagePath());
                        startActivity(intent);
                    }
                }, true, true, canRetake);
            }
        });
        return view;
    }

    /**
     * Shared by the document view's own proceed action and the submit button, so both start the
     * same upload.
     */
    private View.OnClickListener mProceedClickListener = new FormProgressButtonClickListener() {
        @Override
        public ProgressHandler getProgressHandler() {
            return (DefaultPageActivity) getActivity();
        }

        @Override
        public String getMessage() {
            return null;
        }

        @Override
        public boolean onClick() {
            // Uploads start only when the document view reports its mandatory documents are
            // present; otherwise the click does nothing.
            if (mDocumentView.checkForMandatoryDocument()) {
                List<DocumentPageModel> pages = mDocumentView.getPendingDocuments();
                uploadDocuments(mDocumentView, pages);
                // Checks completion right after the uploads are sent, which finishes the section
                // when the view already reports every page synced; each upload callback calls it
                // again as responses arrive.
                onUploadComplete();
            }
            return false;
        }

        @Override
        public int getTransition() {
            return 4;
        }
    };

    /**
     * Decodes the file at the uri's path, downscales large images, applies the orientation fix and
     * writes the result back to the same path at quality 100. A file that cannot be decoded is
     * left as it is.
     */
    private void adjustImageForSizeAndOrientation(Uri imageUri) {
        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (null == bitmap) return;

        // If original image has size larger than 1080, scale it down.
        if (bitmap.getWidth() > 1080 && bitmap.getHeight() > 1080) {
            bitmap = ImageUtils.getScaledBitmap(bitmap, 1080);
        }

        // Adjust image for orientation
        bitmap = ImageUtils.adjustImageOrientation(bitmap, imageUri.getPath());
        ImageUtils.saveBitmap(bitmap, imageUri.getPath(), 100);
    }

    /**
     * Runs after adjustImageForSizeAndOrientation, so the size check sees the file as rewritten at
     * quality 100, and a file still larger than the limit is saved once more at quality 90.
     */
    private void compressImageIfNecessary(Uri imageUri) {

        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (null == bitmap) return;

        // Approx 1 MB check
        long fileSizeBytes = ImageUtils.getFileSize(imageUri);
        // 1024 * 1024 is 1,048,576 bytes; a file of 1,200,000 bytes is re-saved, one of 900,000
        // bytes is kept unchanged.
        if (fileSizeBytes > (1024 * 1024)) {
            ImageUtils.saveBitmap(bitmap, imageUri.getPath(), 90);
        }
    }

    private void onUploadComplete() {
        // The section counts as complete only when the document view reports its pages as synced
        // with the server; then the flag is stored in preferences, the host is told the section is
        // done and the local rejected list is cleared.
        if (null != mDocumentView && mDocumentView.checkForServerSync()) {
            MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(true);

            getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);

            // Clear local rejected document list.
            mDocumentView.clearRejectedDocuments();
        }
    }

    /**
     * Turns a picked image uri into the selected page's image: the picture is copied to local
     * storage first, so resizing and compression work on that copy, and the page is then pointed
     * at the local uri, cleared of its rejected state and redrawn.
     */
    private void setImage(Uri imageUri) {
        if (imageUri != null) {

            // Save selected image to local storage
            imageUri = ImageUtils.saveImageToLocal(getActivity(), imageUri);

            // Scale down high resolution images and rotated image corrections
            adjustImageForSizeAndOrientation(imageUri);

            // Approx 1 MB check
            compressImageIfNecessary(imageUri);

            // Without a selected page, for example when no page was tapped, the image is saved and
            // processed but attached to nothing.
            if (null != mSelectedPageId) {
                DocPageView selectedDocPageView = mDocumentView.findPageViewById(mSelectedPageId);

                DocumentPageModel selectedPage = null;
                if (null != selectedDocPageView) {
                    selectedPage = selectedDocPageView.getPage();
                }

                selectedPage.setImagePath(imageUri.toString());

                mDocumentView.clearRejectedState();
                selectedDocPageView.setRejected(false);

                selectedDocPageView.notifyDataChanged();
            }
        }
    }

    /**
     * Builds upload metadata from the page's file name, document id and type, then picks the
     * purpose. When the host KycDocumentPageActivity's selected group is one of the three
     * address-proof groups, the page's own group id is used; any other group id from the activity
     * is used directly. Example: activity group self_permanent_address_proof with page group
     * self_permanent_address_proof gives purpose SELF_PERMANENT_ADDRESS_PROOF.
     */
    private FileMetaData getFileMetaData(DocumentPageModel page) {
        FileMetaData metaData = new FileMetaData(page.getFileName(), page.getDocumentId());
        metaData.setRequirement(page.getDocumentType());

        String groupId = page.getGroupId();
        String purpose;
        String pageGroupId = ((KycDocumentPageActivity)getActivity()).getSelectedGroupId();
        if(pageGroupId.equals("self_current_address_proof")
                ||pageGroupId.equals("self_permanent_address_proof")
                ||pageGroupId.equals("residence_address_proof")) {
            purpose = groupId;
        } else {
            purpose = pageGroupId;
        }

        metaData.setPurpose(purpose.toUpperCase());
        return metaData;
    }

    /**
     * Sends one upload request per pending page, each with its own callback, so responses can
     * arrive in any order. The view's button is disabled first and is enabled again by the
     * callbacks. A null list sends nothing.
     */
    private void uploadDocuments(DocumentView groupView, List<DocumentPageModel> pages) {
        if (null == pages) return;

        // Mark uploading started
        EventLogger.logMilestone("ONBRD.KYC.ATTEMPTED");
        mDocumentView.setButtonEnabled(false);
        for (DocumentPageModel page : pages) {
            FileMetaData metaData = getFileMetaData(page);
            ImageModel imageModel = new ImageModel();
            imageModel.setFilePath(page.getLocalFile());
            DocPageView pageView = groupView.findPageViewById(page.getId());
            // The page's spinner stays visible until its callback hides it on success or failure.
            pageView.setProgressVisibility(true);
            DocumentUploadCallback callback = new DocumentUploadCallback(groupView, page);
            mDocumentUploadService.create(metaData, callback, imageModel);
        }
    }

    /**
     * Keeps the page and the view it belongs to so the response can update the right page view.
     */
    public class DocumentUploadCallback implements DomainCallback {

        public DocumentView mDocView;
        public DocumentPageModel mPage;

        public DocumentUploadCallback(DocumentView docView, DocumentPageModel page) {
            this.mPage = page;
            this.mDocView = docView;
        }

        @Override
        public void onSuccess(DomainModel domainModel) {
            // Only a FileMetaData response updates the page: its image path becomes the returned
            // server url and the metadata is stored in preferences, which onCreateView reads when
            // it builds a new document. Other response types skip this part.
            if (domainModel instanceof FileMetaData) {
                FileMetaData metaData = (FileMetaData) domainModel;

                mPage.setImagePath(metaData.getUrl());
                DocPageView docPageView = mDocView.findPageViewById(mPage.getId());
                docPageView.setProgressVisibility(false);
                docPageView.notifyDataChanged();

                // Save the uploaded documents
                MTApplication.getInstance().getPreferences().addUploadedDocument(metaData);
            }
            // The button is re-enabled on every response, whichever page it belongs to, and
            // completion is checked again.
            mDocumentView.setButtonEnabled(true);
            onUploadComplete();
        }

        @Override
        public void onFailure(DomainErrors domainErrors) {
            DocPageView docPageView = mDocView.findPageViewById(mPage.getId());
            docPageView.setProgressVisibility(false);

            // Uses the error message from the response when there is one, and the generic
            // upload-failure string otherwise; the page keeps its local image path.
            String errorMessage = WebServiceResponse.getErrorMessage(getContext(), domainErrors, R.string.error_document_file_upload);
            ViewUtils.showErrorToast(getContext(), errorMessage);

            mDocumentView.setButtonEnabled(true);
        }
    }

    @NeedsPermission(android.Manifest.permission.CAMERA)
    public void takeDocumentPicture(DocumentPageModel page) {
        // The ids are recorded again here because the permission flow may call this later, after
        // the selection fields were set.
        mSelectedDocumentId = page.getDocumentId();
        mSelectedPageId = page.getId();
        Intent intent = new Intent(getContext(), CameraActivity.class);
        // A page without its own aspect ratio uses the default document ratio for the camera
        // frame.
        AspectRatio aspectRatio = page.getAspectRatio() != null ? page.getAspectRatio() : AspectRatio.defaultDocumentImageAspectRatio();
        CameraActivity.setAspectRatio(intent, aspectRatio.getWidth(), aspectRatio.getHeight());
        CameraActivity.setCameraFacing(intent, Camera.CameraInfo.CAMERA_FACING_BACK);
        CameraActivity.setFlashMode(intent, Camera.Parameters.FLASH_MODE_OFF);
        CameraActivity.setOrientation(intent, "ORIENTATION_PORTRAIT_ONLY");
        // If the output file cannot be created, the failure goes to Crashlytics and the camera is
        // not started.
        File imageFile = null;
        try {
            imageFile = ImageUtils.createImageFile(2);
        } catch (IOException ex) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to create Document image file (Custom Camera)", ex));
        }

        if (imageFile != null) {
            Uri imageUri = FileUtils.getFileUri(getActivity(), imageFile);
            CameraActivity.setOutputUri(intent, imageUri);
            // Request code 1500 is matched in onActivityResult to handle the camera result.
            startActivityForResult(intent, 1500);
        }
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void takeGalleryPicture() {
        // Request code 2500 is matched in onActivityResult to handle the gallery result.
        ImageUtils.getImageFromGallery(this, 2500);
    }

    /**
     * Shown before the camera permission request is repeated; allowing continues the request and
     * denying cancels it.
     */
    @OnShowRationale(android.Manifest.permission.CAMERA)
    public void showRationale(final PermissionRequest permissionRequest) {
        MTAlertDialogFragment alertDialogFragment = MTAlertDialogFragment.newInstance(
                getResources().getString(R.string.permission_camera_title),
                getResources().getString(R.string.permission_camera_explained_message),
                getString(R.string.permission_button_allow),
                getString(R.string.permission_button_deny),
                0);
        alertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                AnalyticsManager.trackPermissionAction("Permission Camera : Rationale", TAG);
                // Continuing the request lets the dispatcher run takeDocumentPicture once the
                // permission is granted.
                permissionRequest.proceed();
            }

            @Override
            public void onCancel() {
                permissionRequest.cancel();
            }
        });
        alertDialogFragment.show(getFragmentManager(), TAG);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onNeverAskAgain() {
        AnalyticsManager.trackPermissionAction("Permission Camera : Never Ask", TAG);
    }

    /**
     * Offers a snackbar action that opens the app settings, where the permission can be granted by
     * hand.
     */
    @OnPermissionDenied(android.Manifest.permission.CAMERA)
    public void onPermissionDenied() {
        AnalyticsManager.trackPermissionAction("Permission Camera : Deny", TAG);
        ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_camera_default_message),
                getString(R.string.permission_button_settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsManager.trackPermissionAction("Permission Camera : Setting", TAG);
                        ViewUtils.openSettingApp(getActivity());
                    }
                });
    }

    /**
     * Same rationale flow as for the camera, but for the storage permissions needed by the gallery
     * pick.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationaleStorage(final PermissionRequest permissionRequest) {
        MTAlertDialogFragment alertDialogFragment = MTAlertDialogFragment.newInstance(
                getResources().getString(R.string.permission_storage_title),
                getResources().getString(R.string.permission_storage_message),
                getString(R.string.permission_button_allow),
                getString(R.string.permission_button_deny),
                0);
        alertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                AnalyticsManager.trackPermissionAction("Permission Storage : Rationale", TAG);
                permissionRequest.proceed();
            }

            @Override
            public void onCancel() {
                permissionRequest.cancel();
            }
        });
        alertDialogFragment.show(getFragmentManager(), TAG);
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onNeverAskAgainStorage() {
        AnalyticsManager.trackPermissionAction("Permission Storage : Never Ask", TAG);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDeniedStorage() {
        AnalyticsManager.trackPermissionAction("Permission Storage : Deny", TAG);
        // The snackbar shows the storage message with an action that opens the app settings.
        ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_storage_message),
                getString(R.string.permission_button_settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsManager.trackPermissionAction("Permission Storage : Setting", TAG);
                        ViewUtils.openSettingApp(getActivity());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to the PermissionsDispatcher helper so it can call the annotated method
        // that matches the outcome.
        KycResiProofPermanentItemFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing result intent goes to onImageLoadFailure. Exceptions while
        // processing the image are sent to Crashlytics and also go to onImageLoadFailure.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Camera result: the uri in the result data is passed to setImage.
                case 1500:
                    try {
                        setImage(data.getData());
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        onImageLoadFailure();
                    }
                    break;
                case 2500:
                    try {
                        // Below API 28 the gallery uri is resolved to a file path first
                        Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? data.getData()
                                : Uri.parse("file://" + FileUtils.getPath(getContext(), data.getData()));
                        setImage(imageUri);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        onImageLoadFailure();
                    }
                    break;
                default:
            }
        } else {
            onImageLoadFailure();
        }
    }

    private void onImageLoadFailure() {
    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    @Override
    public void bindDataToView(DomainModel domainModel) {

    }

    @Override
    public String getScreenId() {
        return "KYC_RESIDENCE_PROOF_PERMANENT";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The selection and the current document, with any picked images, are saved so a recreated
        // fragment can finish a pending camera or gallery result.
        outState.putString(BUNDLE_KEY_SELECTED_GROUP_ID, mSelectedGroupId);
        outState.putString(BUNDLE_KEY_SELECTED_DOCUMENT_ID, mSelectedDocumentId);
        outState.putString(BUNDLE_KEY_SELECTED_PAGE_ID, mSelectedPageId);

        if (null != mDocumentView) outState.putSerializable(BUNDLE_KEY_CURRENT_DOCUMENT, mDocumentView.getDocument());
    }
    @Override
    public void onBackPressed() {
        // Back navigation goes to the residence document selection through the host's action
        // handler, with PREVIOUS navigation.
        mActionable.doAction("ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT", MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
    }

}
