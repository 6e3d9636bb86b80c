/*
 * Lets the user choose a document type and attach page images for three proof groups: the
 * relative's current address, the relationship, and the user's own permanent address. It then
 * uploads the pending pages and marks the residence-proof section complete once all three groups
 * report server sync. onCreateView binds three DocumentView and Spinner pairs, restores selection
 * state and per-group models from the saved bundle, and wires each pair through setupDocumentView.
 * A page tap records which page is being edited, and the camera or gallery result returns through
 * onActivityResult to handleImageUri, which writes the processed image path onto that page. Submit
 * uploads every pending page through FileUploadService, and UploadCallback stores each success
 * before re-running the completion check.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.common.framework.ui.adapter.KeyValueItemSelectedListener;
import com.zalridex.common.framework.ui.adapter.KeyValueSpinnerAdapter;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.service.FileUploadService;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.ImagePickerDialogFragment;
import com.zalridex.belleria.app.common.ui.view.kyc.DocPageView;
import com.zalridex.belleria.app.common.ui.view.kyc.DocumentModel;
import com.zalridex.belleria.app.common.ui.view.kyc.DocumentPageModel;
import com.zalridex.belleria.app.common.ui.view.kyc.DocumentView;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.FileUtils;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;
import com.zalridex.belleria.app.pages.DefaultPageFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * createModel returns null and bindModel does nothing, so all screen state lives in the fields
 * below and in the saved-instance bundle.
 */
public class ResidenceProofRelativeFragment extends LockableFragment<Entity> {

    /**
     * Despite its name, this key holds the relative-address view's document; the two keys below
     * hold the relationship and self-address documents.
     */
    public static final String BUNDLE_KEY_CURRENT_DOCUMENT = "BUNDLE_KEY_CURRENT_DOCUMENT";
    public static final String BUNDLE_KEY_SELECTED_GROUP_ID = "BUNDLE_KEY_SELECTED_GROUP_ID";
    public static final String BUNDLE_KEY_SELECTED_DOCUMENT_ID = "BUNDLE_KEY_SELECTED_DOCUMENT_ID";
    public static final String BUNDLE_KEY_SELECTED_PAGE_ID = "BUNDLE_KEY_SELECTED_PAGE_ID";
    public static final String BUNDLE_KEY_DOC_RELATIONSHIP = "BUNDLE_KEY_DOC_RELATIONSHIP";
    public static final String BUNDLE_KEY_DOC_SELF_ADDRESS = "BUNDLE_KEY_DOC_SELF_ADDRESS";
    /**
     * Saving the camera output uri lets a camera result with no data uri still find its file after
     * the fragment is recreated.
     */
    public static final String BUNDLE_KEY_CAMERA_OUTPUT_URI = "BUNDLE_KEY_CAMERA_OUTPUT_URI";
    private DocumentView relativeAddressView;
    private DocumentView relationshipView;
    private DocumentView selfAddressView;
    private Spinner relativeAddressSpinner;
    private Spinner relationshipSpinner;
    private Spinner selfAddressSpinner;
    /**
     * Set together with the two fields below when a page is tapped; handleImageUri reads the group
     * and page ids to decide which page receives the returned image.
     */
    private String selectedGroupId;
    private String selectedDocumentId;
    private String selectedPageId;
    private FormButton submitButton;
    /**
     * Assigned in onCreate and used by onReady for back navigation.
     */
    private ActionHandler navigator;
    /**
     * Created in onCreate, which runs before onCreateView, so the submit listener can always use
     * it.
     */
    private FileUploadService fileUploader;
    /**
     * Points at the file handed to the camera, so a result without data can fall back to it.
     */
    private Uri cameraOutputUri;

    public static ResidenceProofRelativeFragment newInstance() {
        return new ResidenceProofRelativeFragment();
    }

    private void setupSubmitButton() {
        submitButton.setOnClickListener(new ProgressCallbackClickListener() {
            @Override
            public int getMode() {
                return 4;
            }

            @Override
            public ProgressLoadingCallback getCallback() {
                // Requires the host activity to be a DefaultPageActivity, which also serves as the
                // progress callback.
                return (DefaultPageActivity) getActivity();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public boolean onClick() {
                // The single & operator evaluates checkForMandatoryDocument on all three views
                // even after one returns false; submission stops unless all three pass.
                if (!(relativeAddressView.checkForMandatoryDocument() & relationshipView.checkForMandatoryDocument() & selfAddressView.checkForMandatoryDocument())) {
                    Log.d("DOC_UPLOAD", "Mandatory docs are NOT available");
                    return false;
                }
                // The button stays disabled while uploads run; only onUploadFailed enables it
                // again.
                submitButton.setEnabled(false);
                Log.d("DOC_UPLOAD", "Mandatory docs are available");
                final List<DocumentPageModel> relativeAdrs = relativeAddressView.getPendingDocuments();
                uploadPendingPages(relativeAddressView, relativeAdrs);
                final List<DocumentPageModel> models = relationshipView.getPendingDocuments();
                uploadPendingPages(relationshipView, models);
                final List<DocumentPageModel> adresses = selfAddressView.getPendingDocuments();
                uploadPendingPages(selfAddressView, adresses);
                // Called here so that a submit with nothing pending can still complete the
                // section; each upload callback calls it again as its result arrives.
                notifyIfSectionComplete();
                return false;
            }
        });
    }

    /**
     * Despite the parameter names, this is called once for each of the three views. A null list is
     * skipped, and each page shows its progress indicator before its upload starts.
     */
    private void uploadPendingPages(DocumentView relativeAddressView, List<DocumentPageModel> relativeAdrs) {
        if (relativeAdrs == null) {
            return ;
        }
        for (DocumentPageModel model : relativeAdrs) {
            final FileMetaData fileMetaData = createFileMetaData(model);
            final ImageModel imageModel = new ImageModel();
            imageModel.setFilePath(model.getLocalFile());
            relativeAddressView.findPageViewById(model.getId()).setProgressVisibility(true);
            // Each page gets its own callback bound to this view and page, so the result updates
            // the right page view.
            fileUploader.uploadAvatar(fileMetaData, new UploadCallback(relativeAddressView, model), imageModel);
        }
    }

    /**
     * The file name and document id come from the page, the requirement is the page's document
     * type, and the purpose is always RESIDENCE_PROOF.
     */
    private FileMetaData createFileMetaData(DocumentPageModel pageModel) {
        final FileMetaData fileMetaData = new FileMetaData(pageModel.getFileName(), pageModel.getDocumentId());
        fileMetaData.setRequirement(pageModel.getDocumentType());
        fileMetaData.setPurpose("RESIDENCE_PROOF");
        return fileMetaData;
    }

    /**
     * Accepts the same group id strings that onCreateView passes to setupDocumentView. A null or
     * unknown id yields null, which callers must check.
     */
    private DocumentView findDocumentViewByGroup(final String groupId) {
        if (groupId == null)
            return null;
        switch (groupId) {
            case "relative_current_address_proof": return relativeAddressView;
            case "self_permanent_address_proof": return selfAddressView;
            case "relationship_proof": return relationshipView;
        }
        return null;
    }
    private void notifyIfSectionComplete() {
        // Returns early when any view is missing, for example if an upload callback arrives before
        // the views are created.
        if (relativeAddressView == null || relationshipView == null || selfAddressView == null ) {
            return ;
        }
        // every group must be synced with the server
        if (relativeAddressView.checkForServerSync() && relationshipView.checkForServerSync()
                && selfAddressView.checkForServerSync()) {
            // The preference flag and ACTION_SECTION_COMPLETE are issued on every call made while
            // all three groups are synced, not just on the first one.
            MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(true);
            getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_relative, container, false);
        relativeAddressView = (DocumentView) view.findViewById(R.id.doc_relative_address);
        relationshipView = (DocumentView) view.findViewById(R.id.doc_relationship);
        selfAddressView = (DocumentView) view.findViewById(R.id.doc_self_address);
        selfAddressView.setParentFragmentClass(getClass());
        relativeAddressSpinner = (Spinner) view.findViewById(R.id.spn_doc_type_relative_address);
        relationshipSpinner = (Spinner) view.findViewById(R.id.spn_doc_type_relationship);
        selfAddressSpinner = (Spinner) view.findViewById(R.id.spn_doc_type_self_address);
        submitButton = (FormButton) view.findViewById(R.id.btn_doc_upload_submit);
        DocumentModel current = null;
        DocumentModel address = null;
        DocumentModel relationship = null;
        // Without a saved state the three models stay null, so setupDocumentView rebuilds them
        // from uploaded documents or from blank models.
        if (savedInstanceState != null) {
            selectedGroupId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_GROUP_ID);
            selectedDocumentId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_DOCUMENT_ID);
            selectedPageId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_PAGE_ID);
            cameraOutputUri = savedInstanceState.getParcelable(BUNDLE_KEY_CAMERA_OUTPUT_URI);
            current = (DocumentModel) savedInstanceState.getSerializable(BUNDLE_KEY_CURRENT_DOCUMENT);
            relationship = (DocumentModel) savedInstanceState.getSerializable(BUNDLE_KEY_DOC_RELATIONSHIP);
            address = (DocumentModel) savedInstanceState.getSerializable(BUNDLE_KEY_DOC_SELF_ADDRESS);
        }
        // The submit listener is attached before the document views are set up.
        setupSubmitButton();
        setupDocumentView(relativeAddressView, relativeAddressSpinner, current, "relative_current_address_proof");
        setupDocumentView(relationshipView, relationshipSpinner, relationship, "relationship_proof");
        setupDocumentView(selfAddressView, selfAddressSpinner, address, "self_permanent_address_proof");
        return view;
    }

    /**
     * With no saved document, the model is rebuilt from the latest uploaded document of this group
     * and the spinner is preselected to it. Without such a document id, a blank model is used.
     * With neither a saved document nor a document container, a blank model for the group is used.
     */
    private void setupDocumentView(final DocumentView documentView, final Spinner spinner, final DocumentModel document, final String groupId) {
        // Each spinner lists only the document types of its own group, headed by a blank Select
        // entry.
        final SpinnerAdapter adapter = createDocumentTypeAdapter(groupId);
        spinner.setAdapter(adapter);
        // A spinner selection replaces the view's document model, and the listener ignores a
        // reselection of the current id.
        spinner.setOnItemSelectedListener(new DocumentSpinnerListener(documentView));
        DocumentModel model = document;
        if (document == null && MTApplication.getInstance().getPreferences().getUploadedDocuments() != null) {
            final ArrayList<FileMetaData> files = MTApplication.getInstance().getPreferences().getUploadedDocuments()
                    .getUploadedDocuments();
            final String documentId = DocumentModel.findLatestDocumentId(files, groupId);
            if (TextUtils.isEmpty(documentId)) {
                model = new DocumentModel();
            } else {
                model = DocumentModel.createDocumentById(documentId);
                // Moves the spinner to the restored document type so it matches the model shown.
                ViewBinder.selectSpinnerValue(documentId, spinner);
            }
            // The group id is set in both branches so the model stays tied to this view's group,
            // and populateImagePath then fills page images from the stored uploads.
            model.setGroupId(groupId);
            DocumentModel.populateImagePath(files, model);
        }
        if (model == null) {
            model = new DocumentModel();
            model.setGroupId(groupId);
        }
        documentView.setDocument(model);
        documentView.setCompactInstructionView(true);
        documentView.setOnPageClickListener(new DocPageView.OnPageClickListener() {
            @Override
            public void onPageClicked(final DocumentPageModel page) {
                Log.d("KYC", "Page clicked. Page : " + page.getGroupId() + "/" + page.getDocumentId() + "/" + page.getId());
                selectedGroupId = page.getGroupId();
                selectedDocumentId = page.getDocumentId();
                selectedPageId = page.getId();
                // The remove-photo option is offered only when the page already holds an image
                // path.
                final boolean showRemovePhoto = !TextUtils.isEmpty(page.getImagePath());

                ImagePickerDialogFragment.show(getChildFragmentManager(), new ImagePickerDialogFragment.ImagePickerListener() {
                    @Override
                    public void onCameraSelected() {
                        // The camera flow sets cameraOutputUri and returns its result under
                        // request code 1500.
                        launchCamera(page);
                    }

                    @Override
                    public void onGallerySelected() {
                        // Request code 2500 is the gallery case handled in onActivityResult.
                        ImageUtils.getImageFromGallery(ResidenceProofRelativeFragment.this, 2500);
                    }

                    @Override
                    public void onViewPhotoSelected() {
                        if (TextUtils.isEmpty(page.getImagePath()))
                            return;
                        Intent intent = PhotoViewActivity.createIntent(getContext(), getString(R.string.document_residence_proof), page.getImagePath());
                        startActivity(intent);
                    }
                }, true, true, showRemovePhoto);
            }
        });
    }

    /**
     * With setShowDefault(true), the adapter keeps the blank Select entry built by
     * buildDocumentTypeOptions.
     */
    private SpinnerAdapter createDocumentTypeAdapter(final String groupId) {
        final KeyValueSpinnerAdapter adapter = new KeyValueSpinnerAdapter(getContext(), R.layout.spinner_item);
        adapter.setEntries(buildDocumentTypeOptions(DocumentModel.createDocumentsForGroups(groupId)));
        adapter.setShowDefault(true);
        return adapter;
    }

    /**
     * The LinkedHashMap keeps Select first, followed by documents in list order. Titles are the
     * keys, so two documents with the same title collapse into one entry holding the later id.
     */
    private Map<String, String> buildDocumentTypeOptions(final List<DocumentModel> documents) {
        final Map<String, String> map = new LinkedHashMap<>();
        map.put(getString(R.string.select), "");
        if (documents == null) {
            return map;
        }
        for (DocumentModel document : documents) {
            map.put(document.getTitle(), document.getId());
        }
        return map;
    }

    @Override
    public String getLockKey() {
        return "KYC_RESIDENCE_PROOF_RELATIVE";
    }

    @Override
    public Entity createModel() {
        return null;
    }

    @Override
    public void bindModel(Entity model) {

    }

    /**
     * Anything other than an OK result with data on 1500 or 2500 ends in logImageLoadFailure, as
     * does an exception while handling it. OK results with data for other codes return silently.
     * A camera result without a data uri uses the output file given to the camera.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 1500:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The data uri is preferred, and cameraOutputUri is the fallback when the
                        // camera wrote straight to the file it was given.
                        final Uri imageUri = data != null && data.getData() != null ? data.getData() : cameraOutputUri;
                        handleImageUri(imageUri);
                        return;
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
                break;
            case 2500:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        final Uri uri = Uri.parse("file://" + FileUtils.getPathFromUri(getContext(), data.getData()));
                        handleImageUri(uri);
                        return;
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
                break;
            default:
                // results of other requests are not handled here
                if (resultCode == Activity.RESULT_OK && data != null) {
                    return;
                }
                break;
        }
        logImageLoadFailure();
    }

    /**
     * The image is copied locally, resized and then compressed in that order, and both resize and
     * compress overwrite the local file in place. A null uri stops everything before any file
     * work.
     */
    private void handleImageUri(final Uri imageUri) {
        if (imageUri == null) {
            Log.d("KYC", "Image URI is null");
            return;
        }
        final Uri updatedUri = ImageUtils.saveImageToLocal(getActivity(), imageUri);
        resizeImageFile(updatedUri);
        compressImageIfLarge(updatedUri);

        // The image is attached only when the tapped page can still be found through its saved
        // group and page ids; otherwise the processed file is left unassigned.
        if (selectedPageId != null && selectedGroupId != null && findDocumentViewByGroup(selectedGroupId) != null) {
            final DocPageView documentView = findDocumentViewByGroup(selectedGroupId).findPageViewById(selectedPageId);
            final DocumentPageModel page = documentView == null ? null : documentView.getPage();
            if (page != null) {
                // The page now points at the local file, and UploadCallback later replaces this
                // with the server url after a successful upload.
                page.setImagePath(updatedUri.toString());
                documentView.notifyDataChanged();
            }
        }
    }

    private void logImageLoadFailure() {
        Log.d("KYC", "Unable to load the image from the activity result");
    }

    private void resizeImageFile(final Uri updatedUri) {
        // A file that cannot be decoded is left untouched.
        Bitmap bitmap = BitmapFactory.decodeFile(updatedUri.getPath());
        if (bitmap == null) {
            return;
        }
        // Scaling happens only when both sides exceed 1080. For example, a 4000x3000 image is
        // scaled, but a 4000x900 image is not.
        if (bitmap.getWidth() > 1080 && bitmap.getHeight() > 1080) {
            bitmap = ImageUtils.scaleBitmapToSize(bitmap, 1080);
        }
        // Orientation is corrected after scaling, and the result is written back to the same path
        // at quality 100.
        bitmap = ImageUtils.adjustImageOrientation(bitmap, updatedUri.getPath());
        ImageUtils.saveBitmap(bitmap, updatedUri.getPath(), 100);
    }

    private void compressImageIfLarge(final Uri updatedUri) {
        // The file is decoded again here, so the check sees the output of resizeImageFile.
        Bitmap bitmap = BitmapFactory.decodeFile(updatedUri.getPath());
        if (bitmap == null) {
            return;
        }
        long bytes = ImageUtils.getFileSize(updatedUri);
        // Files over 1048576 bytes (1 MiB) are re-saved once at quality 90. A 1.5 MB file is
        // rewritten, a 900 KB file is not, and the rewritten file can still exceed the limit.
        if (bytes > 1048576) {
            ImageUtils.saveBitmap(bitmap, updatedUri.getPath(), 90);
        }
    }

    private void launchCamera(final DocumentPageModel page) {
        Intent intent = null;
        final GraphOptions options = MTApplication.getInstance().getPreferences().getGraphOptions();
        // The system camera is used unless the graph options explicitly choose CAMERA_MODE_CUSTOM,
        // and a null options object also means the system camera.
        if (options == null || !"CAMERA_MODE_CUSTOM".equals(options.getCameraMode())) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no app to handle the capture intent, the method returns and no result arrives.
            if (intent.resolveActivity(getContext().getPackageManager()) == null)
                return;

            File photoFile = null;
            try {
                photoFile = ImageUtils.createImageFile(2);
            } catch (IOException e) {
                final Exception ex = new Exception("Unable to create Document image file (Default Camera)", e);
                Crashlytics.logException(ex);
            }
            if (photoFile != null) {
                // cameraOutputUri is set before launch so onActivityResult can fall back to it,
                // and if file creation failed nothing is launched.
                cameraOutputUri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
                startActivityForResult(intent, 1500);
            }
            return;
        }

        intent = new Intent(getContext(), CameraActivity.class);
        // The custom camera is set to a 10:14 aspect ratio, flash off and portrait-only
        // orientation, writing to the same kind of output file as the system camera.
        CameraActivity.setAspectRatio(intent, 10, 14);
        CameraActivity.setCameraFacing(intent, 0);
        CameraActivity.setFlashMode(intent, Camera.Parameters.FLASH_MODE_OFF);
        CameraActivity.setOrientation(intent, "ORIENTATION_PORTRAIT_ONLY");

        File photoFile = null;
        try {
            photoFile = ImageUtils.createImageFile(2);
        } catch (IOException e) {
            final Exception ex = new Exception("Unable to create Document image file (Custom Camera)", e);
            Crashlytics.logException(ex);
        }
        if(photoFile == null)
            return;
        cameraOutputUri = Uri.fromFile(photoFile);
        CameraActivity.setOutputUri(intent, cameraOutputUri);
        // Both camera paths share request code 1500, so onActivityResult handles them the same
        // way.
        startActivityForResult(intent, 1500);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onReady() {
        // Navigates back to the residence proof selector.
        navigator.doAction("ACTION_SHOW_RESIDENCE_PROOF_SELECTOR", DefaultPageFragment.Direction.PREVIOUS, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logPageView("Residence Proof Upload - Relative");
        this.navigator = getActionHandler();
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
        fileUploader = new FileUploadService(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUNDLE_KEY_SELECTED_GROUP_ID, selectedGroupId);
        outState.putString(BUNDLE_KEY_SELECTED_DOCUMENT_ID, selectedDocumentId);
        outState.putString(BUNDLE_KEY_SELECTED_PAGE_ID, selectedPageId);
        outState.putParcelable(BUNDLE_KEY_CAMERA_OUTPUT_URI, cameraOutputUri);
        // The views are null-checked because state can be saved before onCreateView has run. Each
        // document model is stored as a Serializable and restored in onCreateView.
        if (relativeAddressView != null) {
            outState.putSerializable(BUNDLE_KEY_CURRENT_DOCUMENT, relativeAddressView.getDocument());
        }
        if (relationshipView != null) {
            outState.putSerializable(BUNDLE_KEY_DOC_RELATIONSHIP, relationshipView.getDocument());
        }
        if (selfAddressView != null) {
            outState.putSerializable(BUNDLE_KEY_DOC_SELF_ADDRESS, selfAddressView.getDocument());
        }
    }

    /**
     * Rebuilds a view's document model whenever its spinner changes to a different document type.
     */
    public class DocumentSpinnerListener extends KeyValueItemSelectedListener {
        DocumentView view;

        public DocumentSpinnerListener(final DocumentView view) {
            this.view = view;
        }

        @Override
        public void onKeyValueSelected(int position, String key, String value) {
            // Selecting the id the view already shows does nothing, which keeps page images
            // already attached during setupDocumentView.
            if (value != null && view != null && view.getDocument() != null && value.equals(view.getDocument().getId())) {
                return ;
            }
            // The new model inherits the group of the current model, so the view stays in its
            // group.
            final String groupId = view.getDocument().getGroupId();
            DocumentModel document;
            // The blank Select entry yields an empty model; any other value creates that document
            // and fills its page images from stored uploads.
            if (TextUtils.isEmpty(value)) {
                document = new DocumentModel();
                document.setGroupId(groupId);
            } else {
                document = DocumentModel.createDocumentById(value);
                document.setGroupId(groupId);
                if (MTApplication.getInstance().getPreferences().getUploadedDocuments() != null) {
                    ArrayList<FileMetaData> files = MTApplication.getInstance().getPreferences().getUploadedDocuments()
                            .getUploadedDocuments();
                    DocumentModel.populateImagePath(files, document);
                }
            }
            view.setDocument(document);
        }
    }

    /**
     * Carries the view and page of one upload, so several uploads can be in flight at once without
     * shared state.
     */
    public class UploadCallback implements EntityCallback {
        DocumentView view;
        DocumentPageModel page;

        public UploadCallback(DocumentView view, DocumentPageModel page) {
            this.page = page;
            this.view = view;
        }

        @Override
        public void onSuccess(Entity data) {
            onUploadSucceeded(data);
        }

        @Override
        public void onFailure(Failure data) {
            onUploadFailed(data);
        }

        public void onUploadSucceeded(final Entity data) {
            // Only FileMetaData results update the page, setting its image to the server url,
            // hiding its progress indicator and storing the record in preferences. The completion
            // check runs for every success.
            if (data instanceof FileMetaData) {
                FileMetaData fileMetaData = (FileMetaData) data;
                page.setImagePath(fileMetaData.getUrl());
                final DocPageView docPageView = view.findPageViewById(page.getId());
                docPageView.setProgressVisibility(false);
                docPageView.notifyDataChanged();
                MTApplication.getInstance().getPreferences().storeUploadedDocuments(fileMetaData);
            }
            notifyIfSectionComplete();
        }
        /**
         * Hides the page's progress indicator and shows the response error, or a default upload
         * error, as a long toast. It re-enables submit so the user can retry.
         */
        public void onUploadFailed(final Failure data) {
            view.findPageViewById(page.getId()).setProgressVisibility(false);
            final String errorMessage = ResponseErrors.getErrorMessage(getContext(), data, R.string.error_document_file_upload);
            UiUtils.showLongToast(getContext(), errorMessage);
            submitButton.setEnabled(true);
        }
    }
}
