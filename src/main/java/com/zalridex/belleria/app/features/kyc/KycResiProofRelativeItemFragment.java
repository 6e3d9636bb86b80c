/*
 * Collects three residence-proof documents for a relative's address: the relative's current
 * address, the relationship and the user's own current address, each shown as a spinner of
 * document types above a DocumentView of pages. Tapping a page records its group, document and
 * page ids in fields, then opens an image-source dialog that launches the custom camera or the
 * gallery behind runtime permission checks. The picked image comes back through onActivityResult
 * and is copied locally, scaled, rotated, possibly recompressed and attached to the recorded page.
 * Proceed uploads every pending page of all three sections, one callback per page, and the section
 * completes only when all three views report server sync.
 */
package com.zalridex.belleria.app.features.kyc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerAdapter;
import com.zalridex.common.framework.ui.model.KeyValueSpinnerListener;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.kyc.api.DocumentUploadService;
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
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.utils.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.ImageSourceDialogFragment;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates KycResiProofRelativeItemFragmentPermissionsDispatcher from these
 * annotations, so the WithPermissionCheck calls and onRequestPermissionsResult below depend on the
 * annotated method names and signatures.
 */
@RuntimePermissions
public class KycResiProofRelativeItemFragment extends MTPageItemFragment<DomainModel> {

    /**
     * Bundle keys for the page selection and the three documents; the selection ids must survive
     * recreation because the camera or gallery activity can outlive this fragment before
     * onActivityResult runs.
     */
    private static final String BUNDLE_KEY_SELECTED_GROUP_ID = "BUNDLE_KEY_SELECTED_GROUP_ID";
    private static final String BUNDLE_KEY_SELECTED_DOCUMENT_ID = "BUNDLE_KEY_SELECTED_DOCUMENT_ID";
    private static final String BUNDLE_KEY_SELECTED_PAGE_ID = "BUNDLE_KEY_SELECTED_PAGE_ID";
    private static final String BUNDLE_KEY_DOC_RELATIVE_ADDRESS = "BUNDLE_KEY_CURRENT_DOCUMENT";
    private static final String BUNDLE_KEY_DOC_RELATIONSHIP = "BUNDLE_KEY_DOC_RELATIONSHIP";
    private static final String BUNDLE_KEY_DOC_SELF_ADDRESS = "BUNDLE_KEY_DOC_SELF_ADDRESS";
    private static final String TAG = KycResiProofRelativeItemFragment.class.getSimpleName();
    private FormButton mBtnProceed;
    private Spinner mSpnDocRelativeAddress, mSpnDocRelationship, mSpnDocSelfAddress;
    private DocumentView mDocRelativeAddress, mDocRelationship, mDocSelfAddress;
    /**
     * Selected document id, group id and page id are written together in onPageClicked and read in
     * setImage to find the page that receives the returned image.
     */
    private String mSelectedDocumentId;
    private String mSelectedGroupId;
    private String mSelectedPageId;
    private DocumentUploadService mDocumentUploadService;
    private Actionable mActionable;

    /*
     * Fragment initialisation
     * =============================================================================================
     */
    public static KycResiProofRelativeItemFragment newInstance() {
        // No arguments are set; all state comes from the saved instance state or stored
        // preferences in onCreateView.
        KycResiProofRelativeItemFragment fragment = new KycResiProofRelativeItemFragment();

        return fragment;
    }

    @Override
    public void bindDataToView(DomainModel model) {

    }

    @Override
    public String getScreenId() {
        // Fixed identifier returned to the page framework for this screen.
        return "KYC_RESIDENCE_PROOF_RELATIVE";
    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    /*
     * Default Overridden methods
     * =============================================================================================
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPageEvent("Residence Proof Upload - Relative");

        // The actionable is cached here and used later by onBackPressed.
        mActionable = getActionable();
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
        mDocumentUploadService = new DocumentUploadService(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before the saved state is read, because initDocumentSection needs
        // both the views and any restored documents.
        View view = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_relative, container, false);
        mDocRelativeAddress = (DocumentView) view.findViewById(R.id.doc_relative_address);
        mDocRelationship = (DocumentView) view.findViewById(R.id.doc_relationship);
        mDocSelfAddress = (DocumentView) view.findViewById(R.id.doc_self_address);
        mDocSelfAddress.setParentFragmentClass(this.getClass());

        mSpnDocRelativeAddress = (Spinner) view.findViewById(R.id.spn_doc_type_relative_address);
        mSpnDocRelationship = (Spinner) view.findViewById(R.id.spn_doc_type_relationship);
        mSpnDocSelfAddress = (Spinner) view.findViewById(R.id.spn_doc_type_self_address);
        mBtnProceed = (FormButton) view.findViewById(R.id.btn_doc_upload_submit);

        DocumentModel currentDocument = null;
        DocumentModel docRelationship = null;
        DocumentModel docSelfAddress = null;
        // On first creation every restored value stays null, so each section falls back to stored
        // uploads or an empty document in initDocumentSection.
        if (savedInstanceState != null) {
            mSelectedGroupId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_GROUP_ID);
            mSelectedDocumentId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_DOCUMENT_ID);
            mSelectedPageId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_PAGE_ID);
            currentDocument = (DocumentModel) savedInstanceState.getSerializable(BUNDLE_KEY_DOC_RELATIVE_ADDRESS);
            docRelationship = (DocumentModel) savedInstanceState.getSerializable(BUNDLE_KEY_DOC_RELATIONSHIP);
            docSelfAddress = (DocumentModel) savedInstanceState.getSerializable(BUNDLE_KEY_DOC_SELF_ADDRESS);
        }
        // Listen to clicks on Proceed button.
        initListeners();
        // Each section is bound to its group id string; these same three strings are matched in
        // getDocumentView to route returned images back to the right view.
        initDocumentSection(mDocRelativeAddress, mSpnDocRelativeAddress, currentDocument,
                "relative_current_address_proof");
        initDocumentSection(mDocRelationship, mSpnDocRelationship, docRelationship,
                "relationship_proof");
        initDocumentSection(mDocSelfAddress, mSpnDocSelfAddress, docSelfAddress, "self_current_address_proof");


        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handle the image returned by the camera or the gallery.
        if (resultCode != Activity.RESULT_OK || data == null) {
            this.onImageLoadFailure();
            return;
        }

        try {
            switch (requestCode) {
                // 2500 is the request code passed to the gallery picker in takeGalleryPicture.
                case 2500:
                    Uri uri = data.getData();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        uri = data.getData();
                    } else {
                        String substring = FileUtils.getPath(getContext(), data.getData());
                        uri = Uri.parse("file://" + substring);
                    }
                    setImage(uri);
                    break;
                // 1500 is the request code used by takeDocumentPicture; the camera result's Uri is
                // passed straight to setImage.
                case 1500:
                    setImage(data.getData());
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            this.onImageLoadFailure();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUNDLE_KEY_SELECTED_GROUP_ID, mSelectedGroupId);
        outState.putString(BUNDLE_KEY_SELECTED_DOCUMENT_ID, mSelectedDocumentId);
        outState.putString(BUNDLE_KEY_SELECTED_PAGE_ID, mSelectedPageId);
        // The views are null-checked because state can be saved before onCreateView has run.
        if (mDocRelativeAddress != null)
            outState.putSerializable(BUNDLE_KEY_DOC_RELATIVE_ADDRESS, mDocRelativeAddress.getDocument());
        if (mDocRelationship != null)
            outState.putSerializable(BUNDLE_KEY_DOC_RELATIONSHIP, mDocRelationship.getDocument());
        if (mDocSelfAddress != null)
            outState.putSerializable(BUNDLE_KEY_DOC_SELF_ADDRESS, mDocSelfAddress.getDocument());

    }

    /**
     * Takes a document picture with the custom camera.
     */

    @NeedsPermission({Manifest.permission.CAMERA})
    public void takeDocumentPicture(DocumentPageModel documentPageModel) {
        // The camera is set up for the page's aspect ratio, falling back to the default document
        // ratio when the page has none.
        Intent intent = new Intent(getContext(), CameraActivity.class);
        AspectRatio aspectRatio = documentPageModel.getAspectRatio() != null ? documentPageModel.getAspectRatio() : AspectRatio.defaultDocumentImageAspectRatio();
        CameraActivity.setAspectRatio(intent, aspectRatio.getWidth(), aspectRatio.getHeight());

        // Facing value 0, flash off and portrait-only orientation are passed as fixed camera
        // settings.
        CameraActivity.setCameraFacing(intent, 0);
        CameraActivity.setFlashMode(intent, "off");
        CameraActivity.setOrientation(intent, "ORIENTATION_PORTRAIT_ONLY");

        File file = null;
        try {
            // An output file is created for the camera to write into; if creation throws, the
            // error is logged and the camera is not launched.
            file = ImageUtils.createImageFile(2);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to create Document image file (Custom Camera)", e));
        }

        if (file != null) {
            // The file is exposed to the camera activity through FileUtils.getFileUri, and request
            // code 1500 routes the result to the camera branch of onActivityResult.
            CameraActivity.setOutputUri(intent, FileUtils.getFileUri(getActivity(), file));
            startActivityForResult(intent, 1500);
        }
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void onNeverAskAgain() {
        // Only tracked; no UI is shown when the user chose never to be asked again.
        AnalyticsManager.trackPermissionAction("Permission Camera : Never Ask", TAG);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    public void onPermissionDenied() {
        AnalyticsManager.trackPermissionAction("Permission Camera : Deny", TAG);
        // The snackbar's action opens the app settings screen so the permission can be granted
        // there.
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

    @OnShowRationale({Manifest.permission.CAMERA})
    public void showRationale(final PermissionRequest permissionRequest) {
        // Confirming the rationale dialog lets the permission request go ahead; cancelling aborts
        // it, which ends in the denied callback.
        MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(
                getResources().getString(R.string.permission_camera_title),
                getResources().getString(R.string.permission_camera_explained_message),
                getString(R.string.permission_button_allow),
                getString(R.string.permission_button_deny),
                0);

        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                permissionRequest.cancel();
            }

            @Override
            public void onConfirm() {
                AnalyticsManager.trackPermissionAction("Permission Camera : Rationale", TAG);
                permissionRequest.proceed();
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Access to Gallery
     */

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void takeGalleryPicture() {
        // Request code 2500 routes the picked image to the gallery branch of onActivityResult.
        ImageUtils.getImageFromGallery(this, 2500);
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onNeverAskAgainStorage() {
        AnalyticsManager.trackPermissionAction("Permission Storage : Never Ask", TAG);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionDeniedStorage() {
        AnalyticsManager.trackPermissionAction("Permission Storage : Deny", TAG);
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

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showRationaleStorage(final PermissionRequest permissionRequest) {
        MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(
                getResources().getString(R.string.permission_storage_title),
                getResources().getString(R.string.permission_storage_message),
                getString(R.string.permission_button_allow),
                getString(R.string.permission_button_deny),
                0);

        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                permissionRequest.cancel();
            }

            @Override
            public void onConfirm() {
                AnalyticsManager.trackPermissionAction("Permission Storage : Rationale", TAG);
                permissionRequest.proceed();
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        KycResiProofRelativeItemFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /*
     * Utility and Helper methods
     * =============================================================================================
     */

    private void initListeners() {
        // Proceed checks all three sections, starts uploads for their pending pages and then tries
        // to complete the section.
        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {

            @Override
            public boolean onClick() {

                // Single & instead of && makes every section run its mandatory check, even after
                // an earlier one fails.
                boolean allExist = mDocRelativeAddress.checkForMandatoryDocument() & mDocRelationship.checkForMandatoryDocument() & mDocSelfAddress.checkForMandatoryDocument();
                if (allExist) {
                    // The button is disabled while uploads run and re-enabled only by a failed
                    // upload callback.
                    mBtnProceed.setEnabled(false);
                    List<DocumentPageModel> pendingRelativeDocs = mDocRelativeAddress.getPendingDocuments();
                    uploadDocuments(mDocRelativeAddress, pendingRelativeDocs);

                    List<DocumentPageModel> pendingRelationshipDocs = mDocRelationship.getPendingDocuments();
                    uploadDocuments(mDocRelationship, pendingRelationshipDocs);

                    List<DocumentPageModel> pendingSelfDocs = mDocSelfAddress.getPendingDocuments();
                    uploadDocuments(mDocSelfAddress, pendingSelfDocs);

                    // Called right after starting the uploads so that, when nothing was pending
                    // and all three views are already synced, the section completes at once;
                    // otherwise the success callbacks call it again.
                    onUploadComplete();
                }
                return false;
            }

            @Override
            public int getTransition() {
                return 4;
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public ProgressHandler getProgressHandler() {
                // The host activity must be a DefaultPageActivity to act as the progress handler.
                return (DefaultPageActivity) getActivity();
            }

        });
    }

    /**
     * Builds the spinner for one group: a 'select' entry followed by each document type of that
     * group.
     */
    private SpinnerAdapter getAdapterForGroupId(String groupId) {
        KeyValueSpinnerAdapter kvsa = new KeyValueSpinnerAdapter(getContext(), R.layout.spinner_item);
        List<DocumentModel> documentList = DocumentModel.createDocumentsForGroups(groupId);
        kvsa.setData(getAdapterMap(documentList));
        kvsa.setInvalidFirstIndex(true); // First one is 'select', is invalid
        return kvsa;
    }

    private Map<String, String> getAdapterMap(List<DocumentModel> documentList) {
        // LinkedHashMap keeps insertion order, so the 'select' entry stays first, matching
        // setInvalidFirstIndex. For documents titled A and B the map is select to empty, A to its
        // id, B to its id. A repeated title overwrites the earlier id but keeps its position.
        Map<String, String> map = new LinkedHashMap<String, String>();

        // Default 'Select document type'
        map.put(getString(R.string.select), "");

        // Add remaining types.
        if (documentList != null)
            for (DocumentModel document : documentList) {
                map.put(document.getTitle(), document.getId());
            }

        return map;
    }

    /**
     * Maps a group id to its DocumentView; a null or unknown group id gives null, which setImage
     * checks before using the view.
     */
    private DocumentView getDocumentView(String groupId) {
        if (groupId != null) {
            switch (groupId) {
                case "relative_current_address_proof":
                    return mDocRelativeAddress;
                case "relationship_proof":
                    return mDocRelationship;
                case "self_current_address_proof":
                    return mDocSelfAddress;
            }

        }

        return null;
    }

    /**
     * The adapter and listener are set before any stored document is selected in the spinner, so
     * the spinner already holds the entries that ViewBinder.bindData matches against.
     */
    private void initDocumentSection(DocumentView docView, Spinner spinner, DocumentModel document, String groupId) {
        spinner.setAdapter(getAdapterForGroupId(groupId));
        spinner.setOnItemSelectedListener(new DocumentUploadSpinnerListener(docView));

        // Falls back to previously uploaded documents only when nothing was restored. If neither
        // exists, the view receives an empty document carrying the group id.
        if (document == null && MTApplication.getInstance().getPreferences().getUploadedDocuments() != null) {

            // Restores the last document uploaded by the user.
            final ArrayList<FileMetaData> pendingDocuments = MTApplication.getInstance().getPreferences().getUploadedDocuments().getUploadedDocuments();
            // Looks up, among the stored uploaded files, the latest document id for this group; an
            // empty result means nothing was uploaded for it before.
            String documentId = DocumentModel.findLatestDocumentId(pendingDocuments, groupId);

            if (TextUtils.isEmpty(documentId)) {
                document = new DocumentModel();
            } else {
                // Mark the current doc detected.
                document = DocumentModel.createDocumentById(documentId);
                // Selects the spinner entry whose value matches the restored document id.
                ViewBinder.bindData(documentId, spinner);
            }

            // The group id is set in both branches, because the spinner listener and page clicks
            // read it from the document.
            document.setGroupId(groupId);

            // Fill already available images
            DocumentModel.populateImagePath(pendingDocuments, document);
        }

        // Reached when nothing was restored and no stored uploads exist, so the view still gets a
        // document that carries the group id.
        if (document == null) {
            document = new DocumentModel();
            document.setGroupId(groupId);
        }

        docView.setDocument(document);
        docView.setCompactInstructionView(true);
        docView.setOnPageClickListener(new DocPageView.OnPageClickListener() {
            @Override
            public void onPageClicked(final DocumentPageModel page) {
                // These ids are stored in fields because the image arrives later in
                // onActivityResult, possibly after recreation.
                mSelectedGroupId = page.getGroupId();
                mSelectedDocumentId = page.getDocumentId();
                mSelectedPageId = page.getId();

                // Edit is offered only when the page already has an image and its group is not in
                // a rejected state.
                boolean showEditOption = !TextUtils.isEmpty(page.getImagePath()) && !DocumentModel.isRejectedStateByGroupID(mSelectedGroupId);

                EventLogger.logMilestone("TRACKING.DOC_SELECTION.INITIATED");
                ImageSourceDialogFragment.show(getChildFragmentManager(), new ImageSourceDialogFragment.ImageSourceHandler() {

                    @Override
                    public void onSelectFromCamera() {
                        // Goes through the generated dispatcher so takeDocumentPicture runs only
                        // with the camera permission granted; the page is passed for its aspect
                        // ratio.
                        KycResiProofRelativeItemFragmentPermissionsDispatcher.takeDocumentPictureWithPermissionCheck(KycResiProofRelativeItemFragment.this, page);
                    }

                    @Override
                    public void onSelectFromGallery() {
                        KycResiProofRelativeItemFragmentPermissionsDispatcher.takeGalleryPictureWithPermissionCheck(KycResiProofRelativeItemFragment.this);
                    }

                    @Override
                    public void onViewImage() {
                        // Nothing to show when the page has no image yet.
                        if (TextUtils.isEmpty(page.getImagePath()))
                            return;
                        String title = getString(R.string.document_residence_proof);
                        Intent intent = PhotoViewActivity.createIntent(getContext(), title, page.getImagePath());
                        startActivity(intent);
                    }

                }, true, true, showEditOption);
            }
        });
    }

    /**
     * Replaces a section's document when the user picks another document type in its spinner.
     */
    public class DocumentUploadSpinnerListener extends KeyValueSpinnerListener {

        public DocumentView documentView;

        public DocumentUploadSpinnerListener(DocumentView docView) {
            documentView = docView;
        }

        @Override
        public void onItemSelected(int position, String key, String documentType) {
            // Picking the type already shown returns early, so the current document and its page
            // images are kept.
            if (documentType != null && documentView != null && documentView.getDocument() != null) {
                if (documentType.equals(documentView.getDocument().getId())) {
                    return;
                }
            }

            // The new document inherits the group id of the one it replaces, so a switch keeps the
            // section's group.
            String parentGroupId = documentView.getDocument().getGroupId();
            DocumentModel dm;
            // A non-empty type builds that document and fills in any images already uploaded for
            // it; the empty 'select' value gives an empty document with only the group id.
            if (!TextUtils.isEmpty(documentType)) {
                dm = DocumentModel.createDocumentById(documentType);
                dm.setGroupId(parentGroupId);
                // Set image path if already there.
                if (MTApplication.getInstance().getPreferences().getUploadedDocuments() != null)
                    DocumentModel.populateImagePath(MTApplication.getInstance().getPreferences().getUploadedDocuments().getUploadedDocuments(), dm);
            } else {
                dm = new DocumentModel();
                dm.setGroupId(parentGroupId);
            }
            documentView.setDocument(dm);
        }

    }



    /**
     * Copies the picked image locally, prepares it and attaches it to the selected page.
     */
    private void setImage(Uri imageUri) {

        // The image is copied locally first, so resizing and compression work on a file path and
        // not on the source Uri.
        if (imageUri != null) {
            imageUri = ImageUtils.saveImageToLocal(getActivity(), imageUri);
            adjustImageForSizeAndOrientation(imageUri);
            compressImageIfNecessary(imageUri);

            // Uses the group and page recorded in onPageClicked; if either is missing or the group
            // has no view, the processed image is not attached to any page.
            if (mSelectedPageId != null && mSelectedGroupId != null && getDocumentView(mSelectedGroupId) != null) {
                DocPageView pageView = getDocumentView(mSelectedGroupId).findPageViewById(mSelectedPageId);

                DocumentPageModel page = pageView != null ? pageView.getPage() : null;
                if (page != null) {
                    // Attaching a new image also clears the rejected state on both the document
                    // view and the page view before the page redraws.
                    page.setImagePath(imageUri.toString());
                    getDocumentView(mSelectedGroupId).clearRejectedState();
                    pageView.setRejected(false);
                    pageView.notifyDataChanged();
                }
            }


        }

    }


    /**
     * A null list is a no-op; an empty list still logs the attempt milestone but starts no upload.
     */
    private void uploadDocuments(DocumentView docView, List<DocumentPageModel> pages) {
        if (pages == null) {
            return;
        }

        EventLogger.logMilestone("ONBRD.KYC.ATTEMPTED");

        for (DocumentPageModel page : pages) {

            // Each page gets its own metadata, image model pointing at the local file and
            // callback, so results are matched back to the right page.
            FileMetaData fileMetaData = getFileMetaData(page);
            ImageModel im = new ImageModel();
            im.setFilePath(page.getLocalFile());

            DocPageView pageView = docView.findPageViewById(page.getId());
            // The spinner on the page stays visible until its callback hides it on success or
            // failure.
            pageView.setProgressVisibility(true);

            DocumentUploadCallback callback = new DocumentUploadCallback(docView, page);
            mDocumentUploadService.create(fileMetaData, callback, im);
        }
    }

    /**
     * Completes only when all three views exist and each reports server sync; it is called after
     * the uploads start and again after every successful upload.
     */
    private void onUploadComplete() {

        if (mDocRelativeAddress != null && mDocRelationship != null && mDocSelfAddress != null && mDocRelativeAddress.checkForServerSync()
                && mDocRelationship.checkForServerSync() && mDocSelfAddress.checkForServerSync()) {
            // The preference flag is set before moving to the next page.
            MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(true);

            // go to the next page.
            getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
        }
    }

    /**
     * Builds the upload metadata from the page's file name, document id and document type, plus a
     * purpose string.
     */
    private FileMetaData getFileMetaData(DocumentPageModel page) {
        FileMetaData fmd = new FileMetaData(page.getFileName(), page.getDocumentId());

        fmd.setRequirement(page.getDocumentType());
        // Set purpose
        String purpose = page.getGroupId();

        // The host activity must be a KycDocumentPageActivity with a non-null selected group id,
        // otherwise the cast or equals call throws.
        String section = ((KycDocumentPageActivity) getActivity()).getSelectedGroupId();
        // For the four listed address-proof sections the purpose is the page's own group id; any
        // other section id becomes the purpose instead. It is then upper-cased, so page group
        // relationship_proof under section residence_address_proof gives RELATIONSHIP_PROOF.
        if (section.equals("self_current_address_proof") || section.equals("self_permanent_address_proof") || section.equals("residence_address_proof")
                || section.equals("relative_current_address_proof")) {
            purpose = page.getGroupId();
        } else {
            purpose = section;
        }

        fmd.setPurpose(purpose.toUpperCase());
        return fmd;
    }

    private void onImageLoadFailure() {

    }

    /**
     * Check for size of the image and also rotate it based upon exif value.
     */
    private void adjustImageForSizeAndOrientation(Uri imageUri) {
        // An undecodable file leaves the image untouched and returns early.
        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (bitmap == null) {
            return;
        }
        // Scales only when both sides exceed 1080 pixels: 4000 by 3000 is scaled, 4000 by 900 is
        // not.
        if (bitmap.getWidth() > 1080 && bitmap.getHeight() > 1080) {
            // Scale image!
            bitmap = ImageUtils.getScaledBitmap(bitmap, 1080);
        }

        // Rotation follows the orientation read from the file path, and the result overwrites the
        // same file at quality 100.
        bitmap = ImageUtils.adjustImageOrientation(bitmap, imageUri.getPath());

        ImageUtils.saveBitmap(bitmap, imageUri.getPath(), 100);

    }

    /**
     * Runs after the resize and rotation step, so it measures the file that step saved.
     */
    private void compressImageIfNecessary(Uri imageUri) {

        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (bitmap == null) {
            return;
        }

        long fileSize = ImageUtils.getFileSize(imageUri);
        // Files above 1048576 bytes (1024 by 1024) are re-encoded over themselves at quality 90;
        // smaller files are left as saved.
        if (fileSize > 1048576) {
            ImageUtils.saveBitmap(bitmap, imageUri.getPath(), 90);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation returns to the residence proof selector as a previous-step action.
        mActionable.doAction("ACTION_SHOW_RESIDENCE_PROOF_SELECTOR", MTDefaultPageFragment.NavigationAction.PREVIOUS, null);

    }

    /**
     * Callback for one page's upload; it holds that page and its view so the result updates the
     * right page.
     */
    public class DocumentUploadCallback implements DomainCallback {

        public DocumentPageModel mPage;
        public DocumentView mDocView;

        public DocumentUploadCallback(DocumentView docView, DocumentPageModel page) {
            mPage = page;
            mDocView = docView;
        }

        @Override
        public void onFailure(DomainErrors errors) {

            DocPageView pageView = mDocView.findPageViewById(mPage.getId());
            // The page's spinner is hidden and Proceed is re-enabled so the user can retry after
            // the error toast.
            pageView.setProgressVisibility(false);

            // The server's error message is used when available, with the generic upload error
            // string as fallback.
            String message = WebServiceResponse.getErrorMessage(getContext(), errors, R.string.error_document_file_upload);
            ViewUtils.showErrorToast(getContext(), message);
            mBtnProceed.setEnabled(true);
        }

        @Override
        public void onSuccess(DomainModel output) {

            // Only a FileMetaData result updates the page: its URL becomes the page image path and
            // it is stored in preferences, from which initDocumentSection and the spinner listener
            // restore images later.
            if (output instanceof FileMetaData) {
                FileMetaData fmd = (FileMetaData) output;
                mPage.setImagePath(fmd.getUrl());
                DocPageView pageView = mDocView.findPageViewById(mPage.getId());
                pageView.setProgressVisibility(false);
                pageView.notifyDataChanged();

                MTApplication.getInstance().getPreferences().addUploadedDocument(fmd);
            }
            // Runs after every success, including a non-FileMetaData result, so the last finished
            // upload can complete the section.
            onUploadComplete();
        }

    }

}
