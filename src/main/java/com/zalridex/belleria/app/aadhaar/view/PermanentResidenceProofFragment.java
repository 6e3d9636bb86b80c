/*
 * Lets the user attach an image to each page of a permanent residence proof document and uploads
 * the pages to the server. A page click opens a picker. Camera or gallery results come back
 * through onActivityResult, are copied locally and compressed, and are then stored as the selected
 * page's image path. The proceed listener checks that mandatory documents are present and uploads
 * every pending page. Each UploadCallback swaps in the server url, records the upload in
 * preferences and checks whether the section is complete. The page selection, camera output uri
 * and current document are saved in instance state so a camera or gallery round trip survives
 * recreation.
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
import android.widget.Button;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.service.FileUploadService;
import com.zalridex.belleria.app.common.ui.view.ImagePickerDialogFragment;
import com.zalridex.belleria.app.common.ui.view.SelectorListItemView;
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
import com.zalridex.belleria.app.pages.DefaultPageFragment;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Uses the LockableFragment hooks only for its lock key and onReady navigation. bindModel and
 * createModel carry no model.
 */
public class PermanentResidenceProofFragment extends LockableFragment<Entity> {

    /**
     * Argument key for the serializable SelectorItem written by newInstance and read in onCreate.
     */
    private static final String ARG_SELECTED_DOCUMENT = "ARG_SELECTED_DOCUMENT";

    /**
     * Both the custom and the system camera launch with this code, so onActivityResult handles
     * them in one case.
     */
    private static final int CUSTOM_CAMERA_REQUEST_CODE = 1500;
    /**
     * The result code for picks from the gallery. onActivityResult converts their content uri to a
     * file uri.
     */
    private static final int GALLERY_IMAGE_REQUEST_CODE = 2500;

    /**
     * Group id given to every document that onCreateView builds from scratch, as opposed to one
     * restored from state.
     */
    private static final String GROUP_ID = "self_permanent_address_proof";
    /**
     * Instance state keys written in onSaveInstanceState. The document, page and document ids are
     * read back in onCreateView and the camera uri in onCreate.
     */
    private static final String BUNDLE_KEY_CURRENT_DOCUMENT = "BUNDLE_KEY_CURRENT_DOCUMENT";
    private static final String BUNDLE_KEY_SELECTED_DOCUMENT_ID = "BUNDLE_KEY_SELECTED_DOCUMENT_ID";
    private static final String BUNDLE_KEY_SELECTED_PAGE_ID = "BUNDLE_KEY_SELECTED_PAGE_ID";
    private static final String BUNDLE_KEY_SELECTED_GROUP_ID = "BUNDLE_KEY_SELECTED_GROUP_ID";
    private static final String BUNDLE_KEY_CAMERA_OUTPUT_URI = "BUNDLE_KEY_CAMERA_OUTPUT_URI";
    private DocumentView documentView;
    private ActionHandler actionHandler;
    private DocumentModel document;
    /**
     * The page ids are set by the page click listener and launchCamera. handleImageUri uses
     * selectedPageId to find the page that receives the returned image.
     */
    private String selectedDocumentId;
    private String selectedPageId;
    private String selectedGroupId;
    /**
     * Read from the arguments in onCreate. Its value chooses which DocumentModel onCreateView
     * creates.
     */
    private SelectorListItemView.SelectorItem selectedDocumentType;
    private Button submitButton;

    private FileUploadService uploader;

    /**
     * File uri handed to the camera as its output target. It is the fallback image source when the
     * camera result carries no data uri.
     */
    private Uri cameraOutputUri;

    /**
     * The selected item is stored as a serializable argument. onCreate(Bundle) reads its title straight
     * away, so a missing argument throws there.
     */
    public static PermanentResidenceProofFragment newInstance(SelectorListItemView.SelectorItem selectedItem) {
        PermanentResidenceProofFragment myFragment = new PermanentResidenceProofFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_SELECTED_DOCUMENT, selectedItem);
        myFragment.setArguments(args);

        return myFragment;
    }


    /**
     * Names the upload after the page file and its document id, and tags it with the page's
     * document type and a fixed RESIDENCE_PROOF purpose.
     */
    private FileMetaData buildFileMetaData(DocumentPageModel page) {
        FileMetaData metaData = new FileMetaData(page.getFileName(), page.getDocumentId());
        metaData.setRequirement(page.getDocumentType());
        metaData.setPurpose("RESIDENCE_PROOF");


        return metaData;
    }


    /**
     * Shared by the document view's proceed button and submitButton, so both start the same
     * validation and upload. getCallback casts the host activity, which must be a
     * DefaultPageActivity.
     */
    private View.OnClickListener proceedClickListener = new ProgressCallbackClickListener() {
        @Override
        public int getMode() {
            return 4;
        }

        @Override
        public ProgressLoadingCallback getCallback() {
            return (DefaultPageActivity) getActivity();
        }

        @Override
        public String getMessage() {
            return null;
        }

        @Override
        public boolean onClick() {
            // Uploads start only when every mandatory document has a page image; otherwise the
            // click only logs.
            boolean isValid = documentView.checkForMandatoryDocument();
            if (isValid) {
                Log.d("DOC_UPLOAD", "Mandatory docs are available");

                // get all the pending pages
                List<DocumentPageModel> pendingDocuments = documentView.getPendingDocuments();
                // The uploads run asynchronously through UploadCallback, so pages are still local
                // when the next line runs.
                uploadDocumentPages(documentView, pendingDocuments);
                // Completes the section at once only if checkForServerSync already holds, for
                // example when nothing was pending. Otherwise each successful upload calls it
                // again.
                markSectionComplete();
            } else {
                Log.d("DOC_UPLOAD", "Mandatory docs are NOT available");
            }

            return false;
        }
    };


    /**
     * Both compression steps below write to the path of the uri returned by saveImageToLocal, not
     * the incoming one. The order matters: the 1 MiB size check in compressIfLarge reads the file
     * that compressImage has just saved.
     */
    private void handleImageUri(Uri imageUri) {
        if (imageUri != null) {
            // Let's make duplicate copy of image
            imageUri = ImageUtils.saveImageToLocal(getActivity(), imageUri);

            // Let's scale this bitmap if it's larger than acceptable dimension.
            compressImage(imageUri);
            // Runs after compressImage, so the size check sees the rescaled file.
            compressIfLarge(imageUri);

            // With no page selected, the image is still copied and compressed but attached to no
            // page.
            if (selectedPageId != null) {
                DocPageView docView = documentView.findPageViewById(selectedPageId);
                DocumentPageModel pageModel = docView != null ? docView.getPage() : null;
                // Stores the local file uri; after upload, UploadCallback replaces it with the
                // server url.
                pageModel.setImagePath(imageUri.toString());

                // notify the view that data has changed
                docView.notifyDataChanged();
            }
        } else {
            Log.d("KYC", "Image URI is null");
        }
    }

    /**
     * A null list returns early and leaves the buttons enabled. Otherwise the buttons are disabled
     * until an upload callback re-enables them.
     */
    private void uploadDocumentPages(final DocumentView docView, List<DocumentPageModel> pendingPages) {
        if (pendingPages == null) {
            return;
        }
        documentView.setButtonEnabled(false);
        // Each page gets its own metadata, image model and callback, so every result updates only
        // the page it was started for.
        for (DocumentPageModel page : pendingPages) {
            FileMetaData metaData = buildFileMetaData(page);

            ImageModel image = new ImageModel();
            image.setFilePath(page.getLocalFile());

            // show upload progress
            DocPageView pageView = docView.findPageViewById(page.getId());
            // Shows this page's progress indicator; both callback paths hide it again.
            pageView.setProgressVisibility(true);
            UploadCallback callback = new UploadCallback(docView, page);

            // Starts one upload per page, with completion reported to the callback bound to that
            // page.
            uploader.uploadAvatar(metaData, callback, image);
        }

    }

    /**
     * Binds one page and its DocumentView to a single upload. onSuccess and onFailure just forward
     * to the upload handlers.
     */
    public class UploadCallback implements EntityCallback {

        DocumentPageModel page;
        DocumentView view;

        public UploadCallback(DocumentView docView, DocumentPageModel page) {
            this.page = page;
            this.view = docView;
        }

        public void onUploadSuccess(Entity entity) {
            // Only a FileMetaData result updates the page. Any other entity still re-enables the
            // buttons and triggers the completion check below.
            if (entity instanceof FileMetaData) {
                FileMetaData fileMetaData = (FileMetaData) entity;
                // The page now points at the uploaded file's url instead of the local copy.
                page.setImagePath(fileMetaData.getUrl());

                DocPageView docPage = view.findPageViewById(page.getId());
                docPage.setProgressVisibility(false);
                docPage.notifyDataChanged();

                MTApplication appCtx = MTApplication.getInstance();
                // onCreateView feeds these stored uploads to DocumentModel.populateImagePath, so a
                // freshly built document shows pages that were already uploaded.
                appCtx.getPreferences().storeUploadedDocuments(fileMetaData);
            }

            // Uses the fragment's documentView, not the view bound to this callback.
            documentView.setButtonEnabled(true);
            markSectionComplete();
        }

        public void onUploadError(Failure failure) {
            DocPageView docPage = view.findPageViewById(page.getId());
            docPage.setProgressVisibility(false);

            // Builds a message from the failure, with error_document_file_upload as the fallback
            // text.
            String error = ResponseErrors.getErrorMessage(getContext(), failure, R.string.error_document_file_upload);
            UiUtils.showLongToast(getContext(), error);

            documentView.setButtonEnabled(true);
        }

        @Override
        public void onSuccess(final Entity data) {
            onUploadSuccess(data);
        }

        @Override
        public void onFailure(final Failure data) {
            onUploadError(data);
        }
    }

    private void showImageLoadError() {
        Log.d("KYC", "Unable to load the image from the activity result");
    }

    /**
     * Check if all documents are synced with the server. If they are, the section is marked as
     * complete. Otherwise nothing is done.
     */
    private void markSectionComplete() {
        // Upload callbacks can arrive before the view exists, so a null documentView means no
        // check is made.
        if (documentView != null) {
            boolean isCompleted = documentView.checkForServerSync();

            if (isCompleted) {
                MTApplication appCtx = MTApplication.getInstance();
                // Records completion in preferences before the section complete action is sent to
                // the action handler.
                appCtx.getPreferences().setResidenceProofDocumentsUploaded(true);
                getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        }
    }

    /**
     * Decodes the file at the uri path. If it cannot be decoded, the file is left untouched.
     */
    private void compressImage(Uri imageUri) {
        Bitmap imageBitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (imageBitmap == null) {
            return;
        }

        Bitmap adjustedBitmap = imageBitmap;
        // Scales only when both sides exceed 1080. For example, 4000x3000 is scaled to 1080, but
        // 4000x1000 is kept as is.
        if (imageBitmap.getWidth() > 1080 && imageBitmap.getHeight() > 1080) {
            adjustedBitmap = ImageUtils.scaleBitmapToSize(imageBitmap, 1080);
        }
        // Always rewrites the file in place at quality 100 with the orientation adjusted, even
        // when no scaling happened.
        ImageUtils.saveBitmap(ImageUtils.adjustImageOrientation(adjustedBitmap, imageUri.getPath()), imageUri.getPath(), 100);
    }

    private void launchCamera(DocumentPageModel page) {
        // Launch camera application
        selectedDocumentId = page.getDocumentId();
        selectedPageId = page.getId();
        Intent intent;
        MTApplication appCtx = MTApplication.getInstance();
        GraphOptions options = appCtx.getPreferences().getGraphOptions();
        // The custom camera is used only when graph options exist and their camera mode is
        // CAMERA_MODE_CUSTOM; otherwise the system capture intent is used.
        boolean isCustomCamera = options != null && "CAMERA_MODE_CUSTOM".equals(options.getCameraMode());
        if (isCustomCamera) {
            intent = new Intent(getContext(), CameraActivity.class);
            // Asks the custom camera for a 10:14 portrait frame from the back camera with the
            // flash off.
            CameraActivity.setAspectRatio(intent, 10, 14);
            CameraActivity.setCameraFacing(intent, Camera.CameraInfo.CAMERA_FACING_BACK);
            CameraActivity.setFlashMode(intent, "off");
            CameraActivity.setOrientation(intent, "ORIENTATION_PORTRAIT_ONLY");
            File imageFile = null;
            try {
                imageFile = ImageUtils.createImageFile(2);
            } catch (IOException e) {
                Crashlytics.logException(new Exception("Unable to create Document image file (Custom Camera)", e));
            }
            // If the file cannot be created, the exception is logged and the camera is not
            // launched, so the user sees nothing happen.
            if (imageFile == null) {
                return;
            }

            // Remembered so onActivityResult can read the photo from this file when the result has
            // no data uri.
            cameraOutputUri = Uri.fromFile(imageFile);
            CameraActivity.setOutputUri(intent, cameraOutputUri);
        } else {
            // use default camera
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no app to handle the capture intent, the method returns silently.
            if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                return;
            }
            File imageFile = null;
            try {
                imageFile = ImageUtils.createImageFile(2);
            } catch (IOException e) {
                Crashlytics.logException(new Exception("Unable to create Document image file (Default Camera)", e));
            }
            if (imageFile == null) {
                return;
            }

            cameraOutputUri = Uri.fromFile(imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
        }
        startActivityForResult(intent, CUSTOM_CAMERA_REQUEST_CODE);
    }

    /**
     * Compress image if they are larger than 1 MiB
     */
    private void compressIfLarge(Uri imageUri) {
        // Re-decodes the file written by compressImage. Undecodable files are skipped.
        Bitmap imageBitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (imageBitmap == null) {
            return;
        }

        long size = ImageUtils.getFileSize(imageUri);

        // 1048576 bytes is 1024 × 1024. For example, a 1.5 MB file is re-saved once at quality 90
        // with no second size check, while a 900 KB file is left as is.
        if (size > 1048576) {
            ImageUtils.saveBitmap(imageBitmap, imageUri.getPath(), 90);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_permanent, container, false);
        documentView = (DocumentView) rootView.findViewById(R.id.doc_self_permanent_address_proof);
        documentView.setParentFragmentClass(getClass());
        submitButton = (Button) rootView.findViewById(R.id.btn_doc_upload_submit);

        // Restores the page selection and the document, including local or uploaded image paths,
        // saved in onSaveInstanceState(Bundle).
        if (savedInstanceState != null) {
            selectedDocumentId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_DOCUMENT_ID);
            selectedPageId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_PAGE_ID);
            document = (DocumentModel) savedInstanceState.getSerializable(BUNDLE_KEY_CURRENT_DOCUMENT);
        }
        // Both controls share one listener, so they behave the same.
        documentView.setProceedButtonClickListener(proceedClickListener);
        submitButton.setOnClickListener(proceedClickListener);

        // Null unless state was restored. A new document then comes from the type chosen in
        // onCreate.
        if (document == null) {
            String id = selectedDocumentType.getValue();

            if (TextUtils.isEmpty(id)) {
                Crashlytics.logException(new Exception("Empty Document Id"));
                // An empty type value is reported and replaced by the passport document.
                id = "passport";
            }

            document = DocumentModel.createDocumentById(id);
            document.setGroupId(GROUP_ID);
            MTApplication appCtx = MTApplication.getInstance();
            // Fills page image paths from the uploads stored in preferences by UploadCallback.
            DocumentModel.populateImagePath(appCtx.getPreferences().getUploadedDocuments().getUploadedDocuments(), document);
        }

        documentView.setDocument(document);
        documentView.setOnPageClickListener(new DocPageView.OnPageClickListener() {
            @Override
            public void onPageClicked(final DocumentPageModel page) {
                Log.d("KYC", "Page clicked. Page : " + page.getGroupId() + '/' + page.getDocumentId() + '/' + page.getId());
                selectedGroupId = page.getGroupId();
                selectedDocumentId = page.getDocumentId();
                selectedPageId = page.getId();

                // The delete option is offered only for pages that already have an image.
                boolean showDelete = !TextUtils.isEmpty(page.getImagePath());
                ImagePickerDialogFragment.show(getChildFragmentManager(), new ImagePickerDialogFragment.ImagePickerListener() {
                    @Override
                    public void onCameraSelected() {
                        launchCamera(page);
                    }

                    @Override
                    public void onGallerySelected() {
                        // The result arrives in onActivityResult under GALLERY_IMAGE_REQUEST_CODE
                        // and lands on the page stored in selectedPageId.
                        ImageUtils.getImageFromGallery(PermanentResidenceProofFragment.this, GALLERY_IMAGE_REQUEST_CODE);
                    }

                    @Override
                    public void onViewPhotoSelected() {
                        // Without an image path there is nothing to show, so the viewer is not
                        // opened.
                        if (TextUtils.isEmpty(page.getImagePath())) {
                            return;
                        }
                        Intent intent = PhotoViewActivity.createIntent(getContext(), getString(R.string.document_residence_proof), page.getImagePath());
                        startActivity(intent);
                    }
                }, true, true, showDelete);
            }
        });

        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled results return early. The error log is reached only on a non-OK result, null
        // data for a non-camera result, or an exception, which is logged and then falls through.
        // Unknown request codes return silently.
        if (resultCode == Activity.RESULT_OK && (data != null || requestCode == CUSTOM_CAMERA_REQUEST_CODE)) {
            try {
                Uri imageUri;
                switch (requestCode) {
                    case CUSTOM_CAMERA_REQUEST_CODE:
                        // Prefers the returned data uri and falls back to the output file set in
                        // launchCamera.
                        imageUri = data != null && data.getData() != null ? data.getData() : cameraOutputUri;
                        handleImageUri(imageUri);
                        return;
                    case GALLERY_IMAGE_REQUEST_CODE:
                        imageUri = Uri.parse("file://" + FileUtils.getPathFromUri(getContext(), data.getData()));

                        handleImageUri(imageUri);
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        showImageLoadError();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public String getLockKey() {
        return "KYC_RESIDENCE_PROOF_PERMANENT";
    }

    @Override
    public void onReady() {
        // On ready, sends the user back to document selection with direction PREVIOUS.
        actionHandler.doAction("ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT", DefaultPageFragment.Direction.PREVIOUS, null);
    }

    @Override
    public void bindModel(Entity model) {

    }

    @Override
    public Entity createModel() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restored here so onActivityResult can still fall back to the camera file after the
            // fragment is recreated.
            cameraOutputUri = savedInstanceState.getParcelable(BUNDLE_KEY_CAMERA_OUTPUT_URI);
        }

        AnalyticsEvents.logPageView("Residence Proof Upload - Permanent");
        actionHandler = getActionHandler();

        // Requires a DefaultPageActivity host; the cast fails otherwise. The fragment asks that
        // host to override back press.
        DefaultPageActivity activity = (DefaultPageActivity) getActivity();
        activity.setOverrideBackPress(true);
        // A separate upload service is built for each fragment instance from the host activity.
        uploader = new FileUploadService(getActivity());
        Bundle args = getArguments();
        selectedDocumentType = (SelectorListItemView.SelectorItem) args.getSerializable(ARG_SELECTED_DOCUMENT);

        // The page title comes from the selected item, so newInstance must have supplied one.
        String pageTitle = selectedDocumentType.getTitle();
        getPageActivity().setTitle(pageTitle);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);

        outstate.putString(BUNDLE_KEY_SELECTED_GROUP_ID, selectedGroupId);
        outstate.putString(BUNDLE_KEY_SELECTED_DOCUMENT_ID, selectedDocumentId);
        outstate.putString(BUNDLE_KEY_SELECTED_PAGE_ID, selectedPageId);
        outstate.putParcelable(BUNDLE_KEY_CAMERA_OUTPUT_URI, cameraOutputUri);

        if (documentView != null) {
            // Saves the view's current document, including image paths set since it was created,
            // rather than the document field.
            outstate.putSerializable(BUNDLE_KEY_CURRENT_DOCUMENT, documentView.getDocument());
        }
    }
}
