/*
 * Lets the user fill the pages of one KYC document with camera or gallery images and upload them.
 * The document model is built from the selector passed in the arguments, or restored from saved
 * state, and shown in a DocumentView. Tapping a page records which page is being filled and opens
 * an image picker. Image results come back through onActivityResult, are copied locally, resized
 * and compressed in place, then set on the recorded page. Submitting uploads every pending page at
 * once; each upload callback updates its own page and checks whether the whole document is synced,
 * and when it is, a group flag is set in preferences and the section is reported complete.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.camera.CameraActivity;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.activity.PhotoViewActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.KycDocumentPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.service.FileUploadService;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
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

public class ResidenceProofSelfFragment extends LockableFragment<Entity> {

    /**
     * Fragment tag used when showing the address confirmation dialog.
     */
    private static final String TAG = "ae";

    /**
     * Built once in onCreateView or restored from saved state. It is the model the DocumentView
     * shows, and onSaveInstanceState saves the view's copy of it.
     */
    private DocumentModel currentDocument;

    /**
     * Read from the arguments in onCreate; its value is the document id and its title becomes the
     * page title.
     */
    private SelectorListItemView.SelectorItem selectedDocument;

    private ActionHandler controller;

    private DocumentView documentView;

    private Button submitButton;

    private FileUploadService uploader;

    private String groupId;

    private String documentId;

    /**
     * Id of the page last tapped or used to launch the camera; handleImageUri attaches a returned
     * image to this page, and attaches nothing while it is null.
     */
    private String pageId;

    /**
     * File the camera is told to write to; used when a camera result carries no data uri, and kept
     * in the saved state.
     */
    private Uri cameraOutputUri;

    /**
     * The selector goes into the arguments under "ARG_SELECTED_DOCUMENT". onCreate(Bundle) reads it back
     * and dereferences it, so this factory is the expected way to create the screen.
     */
    public static ResidenceProofSelfFragment newInstance(SelectorListItemView.SelectorItem selector) {
        ResidenceProofSelfFragment fragment = new ResidenceProofSelfFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_SELECTED_DOCUMENT", selector);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Steps run in order on the uri returned by saveImageToLocal: resize, then compress, then
     * attach. Resize and compress both rewrite the file at that path, so the page receives the
     * final file. If no page was tapped (pageId null), the image is processed but not attached.
     */
    private void handleImageUri( Uri imageUri){
        if(imageUri != null){
            // Returns the uri of a local copy, and every later step works on that copy rather than
            // on the source uri.
            imageUri = ImageUtils.saveImageToLocal(getActivity(), imageUri);
            resizeImageIfLarge(imageUri);
            compressImageIfLarge(imageUri);
            if(pageId != null){
                DocPageView docPageView = documentView.findPageViewById(pageId);
                DocumentPageModel page = docPageView != null ? docPageView.getPage() : null;
                page.setImagePath(imageUri.toString());
                docPageView.notifyDataChanged();
            }

        } else {
            Log.d("KYC", "Image URI is null");
        }
    }

    /**
     * onClick returns false in both branches; submission carries on through uploadPages and the
     * upload callbacks.
     */
    private View.OnClickListener submitClickListener = new ProgressCallbackClickListener(){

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

            // Uploads start only when checkForMandatoryDocument passes; otherwise only a log line
            // is written.
            if(documentView.checkForMandatoryDocument()){
                Log.d("DOC_UPLOAD","Mandatory docs are available");
                List<DocumentPageModel> pendingDocuments = documentView.getPendingDocuments();
                uploadPages(documentView, pendingDocuments);
                // Runs right after the uploads are started, so the section completes at once when
                // checkForServerSync already passes; otherwise the upload callbacks run this check
                // again as each result arrives.
                completeSectionIfReady();
            } else {
                Log.d("DOC_UPLOAD","Mandatory docs are NOT available");
            }


            return false;
        }
    };

    private void logImageLoadFailure() {
        Log.d("KYC", "Unable to load the image from the activity result");
    }

    /**
     * Completion needs documentView to report server sync. Groups "id_proof" and "pan_card" set
     * the id-proof flag; every other group sets the residence-proof flag. The button is re-enabled
     * before ACTION_SECTION_COMPLETE is sent. Nothing happens when getActivity() returns null.
     */
    private void completeSectionIfReady() {
        if (documentView != null && documentView.checkForServerSync()) {
            if (getActivity() == null) {
                return;
            } else {

                if("id_proof".equals(((KycDocumentPageActivity)getActivity()).getSelectedGroupId()) || "pan_card".equals(((KycDocumentPageActivity)getActivity()).getSelectedGroupId())){
                    MTApplication.getInstance().getPreferences().setIdProofDocumentsUploaded(true);
                }
                else
                    MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(true);

                documentView.setButtonEnabled(true);
                getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        }
    }

    /**
     * The upload purpose comes from the host activity's selected group id, and the requirement
     * comes from the page's document type.
     */
    private FileMetaData buildFileMetaData(DocumentPageModel page) {
        FileMetaData fileMetaData = new FileMetaData(page.getFileName(), page.getDocumentId());
        fileMetaData.setRequirement(page.getDocumentType());
        fileMetaData.setPurpose(fileMetaData.getUploadPurposeForGroupId(((KycDocumentPageActivity)getActivity()).getSelectedGroupId()));
        return fileMetaData;
    }

    /**
     * One instance per page upload, holding that page and its DocumentView, so each response
     * updates only its own page view.
     */
    public class UploadCallback implements EntityCallback {

        DocumentPageModel documentPage;
        DocumentView documentView;

        public UploadCallback(DocumentView documentView, DocumentPageModel page) {
            this.documentPage = page;
            this.documentView = documentView;
        }

        public void showUploadError(Failure failure) {
            DocPageView pageView = documentView.findPageViewById(documentPage.getId());
            // Hides this page's progress indicator before the error toast is shown.
            pageView.setProgressVisibility(false);
            String errorMessage = ResponseErrors.getErrorMessage(getContext(), failure, R.string.error_document_file_upload);
            UiUtils.showLongToast(getContext(), errorMessage);
            // A single failure re-enables the fragment's submit button for a retry, even though
            // the other page uploads started in the same batch may still be running.
            ResidenceProofSelfFragment.this.documentView.setButtonEnabled(true);
        }

        public void handleUploadSuccess(Entity success) {
            // A success that is not a FileMetaData leaves the page unchanged but still triggers
            // the completion check.
            if (success instanceof FileMetaData) {
                FileMetaData uploadedDocument = (FileMetaData) success;
                // The page now points at the uploaded url instead of its local image.
                documentPage.setImagePath(uploadedDocument.getUrl());
                DocPageView pageView = documentView.findPageViewById(documentPage.getId());
                pageView.setProgressVisibility(false);
                pageView.notifyDataChanged();
                // The uploaded record is stored in preferences, and onCreateView reads these
                // records back through populateImagePath when it builds a fresh document.
                MTApplication.getInstance().getPreferences().storeUploadedDocuments(uploadedDocument);
            }

            completeSectionIfReady();
        }

        @Override
        public void onFailure(Failure failure) {
            showUploadError(failure);
        }

        @Override
        public void onSuccess(Entity success) {
            handleUploadSuccess(success);
        }
    }

    /**
     * A null list returns before the button is touched. Otherwise the button is disabled for the
     * whole batch, and one upload with its own callback is started per page; an empty list leaves
     * the button disabled and starts nothing.
     */
    private void uploadPages(DocumentView documentView, List<DocumentPageModel> pages) {
        if(pages == null){
            return;
        }
        this.documentView.setButtonEnabled(false);
        for(final DocumentPageModel page : pages){
            FileMetaData metaData = buildFileMetaData(page);
            ImageModel imageModel = new ImageModel();

            // The page's local file, not its image path, is what gets uploaded.
            imageModel.setFilePath(page.getLocalFile());
            DocPageView pageView = documentView.findPageViewById(page.getId());
            pageView.setProgressVisibility(true);
            UploadCallback callback = new UploadCallback(documentView, page);
            uploader.uploadAvatar(metaData, callback, imageModel);
        }
    }

    private void showPageOptions(final DocumentPageModel page) {

        // Passed as the last picker flag, so viewing the photo is offered only when the page
        // already has an image path.
        final boolean hasImageData = !TextUtils.isEmpty(page.getImagePath());
        ImagePickerDialogFragment.show(getChildFragmentManager(), new ImagePickerDialogFragment.ImagePickerListener() {
            @Override
            public void onCameraSelected() {
                launchCamera(page);
            }

            @Override
            public void onGallerySelected() {
                // The result returns with request code 2500 and is handled in onActivityResult;
                // the page id was already recorded when the page was tapped.
                ImageUtils.getImageFromGallery(ResidenceProofSelfFragment.this, 2500);
            }

            @Override
            public void onViewPhotoSelected() {
                String imagePath = page.getImagePath();
                if (TextUtils.isEmpty(imagePath))
                    return;
                String title = getString(R.string.document_residence_proof);
                Intent intent = PhotoViewActivity.createIntent(getContext(), title, page.getImagePath());
                startActivity(intent);
            }
        }, true, true, hasImageData);
    }

    /**
     * Records the page first so the camera result can be attached to it. The custom camera is used
     * when the stored graph options ask for CAMERA_MODE_CUSTOM, and the system capture intent
     * otherwise. In both cases the output file is created first; if that fails, it is reported to
     * Crashlytics and no camera is started.
     */
    private void launchCamera(DocumentPageModel page) {
        this.documentId = page.getDocumentId();
        this.pageId = page.getId();
        GraphOptions options = MTApplication.getInstance().getPreferences().getGraphOptions();
        Intent intent;
        if (options != null && "CAMERA_MODE_CUSTOM".equals(options.getCameraMode())) {
            intent = new Intent(getContext(), CameraActivity.class);
            // The custom camera is set to a 10:14 aspect ratio, flash off and portrait-only
            // orientation.
            CameraActivity.setAspectRatio(intent, 10, 14);
            CameraActivity.setCameraFacing(intent, 0);
            CameraActivity.setFlashMode(intent, "off");
            CameraActivity.setOrientation(intent, "ORIENTATION_PORTRAIT_ONLY");
            File f = null;
            try {
                f = ImageUtils.createImageFile(2);
            } catch (IOException e) {
                Crashlytics.logException(new Exception("Unable to create Document image file (Custom Camera)", e));
            }
            if (f == null) {
                return;
            }
            Uri outputUri = Uri.fromFile(f);
            cameraOutputUri = outputUri;
            CameraActivity.setOutputUri(intent, outputUri);
        }
        else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Returns silently when no installed activity can handle the capture intent.
            if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                return;
            }
            File f = null;
            try {
                f = ImageUtils.createImageFile(2);
            } catch (IOException e) {
                Crashlytics.logException(new Exception("Unable to create Document image file (Default Camera)", e));
            }
            if (f == null) {
                return;
            }
            cameraOutputUri = Uri.fromFile(f);
            // EXTRA_OUTPUT makes the camera write the image to this file, and onActivityResult
            // falls back to cameraOutputUri when the result has no data uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
        }
        // The result returns with request code 1500.
        startActivityForResult(intent, 1500);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_self, container, false);

        documentView = (DocumentView)view.findViewById(R.id.doc_self_current_address_proof);
        submitButton = (Button)view.findViewById(R.id.btn_doc_upload_submit);

        // Restores the recorded page, the camera file and the document after recreation; a
        // restored document stops a new one being built below.
        if (savedInstanceState != null) {
            this.documentId = savedInstanceState.getString("BUNDLE_KEY_SELECTED_DOCUMENT_ID");
            this.pageId = savedInstanceState.getString("BUNDLE_KEY_SELECTED_PAGE_ID");
            this.cameraOutputUri = savedInstanceState.getParcelable("BUNDLE_KEY_CAMERA_OUTPUT_URI");
            this.currentDocument = (DocumentModel) savedInstanceState.getSerializable("BUNDLE_KEY_CURRENT_DOCUMENT");
        }
        documentView.setProceedButtonClickListener(submitClickListener);
        submitButton.setOnClickListener(submitClickListener);
        // Only a new screen builds the document; an empty selector value is reported to
        // Crashlytics and falls back to "passport".
        if(currentDocument == null){
            String docId = selectedDocument.getValue();
            if(TextUtils.isEmpty(docId)){
                Crashlytics.logException(new Exception("Empty Document Id"));
                docId = "passport";
            }
            currentDocument = DocumentModel.createDocumentById(docId);
            // The group id comes from the host activity, and populateImagePath copies image paths
            // from previously uploaded records into the new document.
            currentDocument.setGroupId(((KycDocumentPageActivity)getActivity()).getSelectedGroupId());
            if(MTApplication.getInstance().getPreferences().getUploadedDocuments()!= null){
                DocumentModel.populateImagePath(MTApplication.getInstance().getPreferences().getUploadedDocuments().getUploadedDocuments(), currentDocument);
            }
        }

        documentView.setDocument(currentDocument);

        documentView.setOnPageClickListener(new DocPageView.OnPageClickListener() {
            @Override
            public void onPageClicked(final DocumentPageModel page) {
                Log.d("KYC", "Page clicked. Page : " + page.getGroupId() + "/" + page.getDocumentId() + "/" + page.getId());
                // Recorded before any dialog, so a returned image can be attached to this page.
                groupId = page.getGroupId();
                documentId = page.getDocumentId();
                pageId = page.getId();

                // The current address has to be confirmed once before a self residence proof is picked
                if("self_current_address_proof".equals(((KycDocumentPageActivity)getActivity()).getSelectedGroupId()) && !MTApplication.getInstance().getPreferences().isKycAddressConfirmationDialogViewed()) {
                    // The dialog shows the stored residence address. Confirming marks it viewed
                    // and opens the picker, while cancelling does nothing, so the dialog shows
                    // again on the next tap.
                    final AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                            getString(R.string.kyc_residence_address_confirmation_dialog_title),
                            getString(R.string.kyc_residence_address_confirmation_dialog_detail, MTApplication.getInstance().getPreferences().getResidence().getAddress().toString()),
                            getString(R.string.okay),
                            getString(R.string.close),
                            R.drawable.ic_error_outline_black_24dp);

                    dialogFragment.setCancelListener(new InfoDialog.CancelListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            MTApplication.getInstance().getPreferences().setKycAddressConfirmationDialogViewed(true);
                            showPageOptions(page);
                        }
                    });
                    dialogFragment.show(getFragmentManager(), TAG);
                } else {
                    showPageOptions(page);
                }
            }
        });

        return view;
    }

   /**
    * A non-OK result, or a null intent outside the camera request, is logged and ignored. A camera
    * result without a data uri uses the output file given to the camera. Request codes other than 1500 and
    * 2500 are ignored too. Any exception while reading the image is reported, and no page changes.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
       // The camera request may return a null intent because its output goes to cameraOutputUri,
       // so a null intent is rejected only for other request codes.
       if (resultCode != Activity.RESULT_OK || (intent == null && requestCode != 1500)) {
           logImageLoadFailure();
           return;
       }

       Uri imageUri = null;
       try {
           switch (requestCode) {
               case 1500:
                   // For the camera, a data uri in the result wins; otherwise the file the camera
                   // was told to write is used.
                   imageUri = intent != null && intent.getData() != null ? intent.getData() : cameraOutputUri;
                   handleImageUri(imageUri);
                   break;
               case 2500:
                   // The gallery uri is turned into a file path and wrapped as a file uri, so
                   // later steps can decode it by path.
                   imageUri = Uri.parse("file://" + FileUtils.getPathFromUri(getContext(), intent.getData()));
                   handleImageUri(imageUri);
                   break;
           }
       } catch (Exception ex) {
           Crashlytics.logException(ex);
           logImageLoadFailure();
       }
   }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onReady() {
        // Sends the back action with the PREVIOUS direction; the action handler chooses the page.
        controller.doAction("ACTION_RESIDENCE_PROOF_SELF_BACK", DefaultPageFragment.Direction.PREVIOUS, null);
    }

    @Override
    public String getLockKey() {
        return "KYC_RESIDENCE_PROOF_SELF";
    }

    @Override
    public void bindModel(Entity entity) {

    }

    @Override
    public Entity createModel() {
        return null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logPageView("Residence Proof Upload - Self");
        controller = getActionHandler();
        ((DefaultPageActivity)getActivity()).setOverrideBackPress(true);
        // One upload service per fragment, built from the host activity.
        uploader = new FileUploadService(getActivity());
        Bundle bundle = getArguments();
       selectedDocument = (SelectorListItemView.SelectorItem)bundle.getSerializable("ARG_SELECTED_DOCUMENT");
       // The title of the selected document becomes the page title.
       getPageActivity().setTitle(selectedDocument.getTitle());
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The group id, document id, page id, camera file and current document go into the bundle;
        // onCreateView reads all of them back except the group id.
        outState.putString("BUNDLE_KEY_SELECTED_GROUP_ID", this.groupId);
        outState.putString("BUNDLE_KEY_SELECTED_DOCUMENT_ID", this.documentId);
        outState.putString("BUNDLE_KEY_SELECTED_PAGE_ID", this.pageId);
        outState.putParcelable("BUNDLE_KEY_CAMERA_OUTPUT_URI", this.cameraOutputUri);
        if (documentView != null) {
            // Taken from the view, so images already attached to pages survive recreation.
            outState.putSerializable("BUNDLE_KEY_CURRENT_DOCUMENT", documentView.getDocument());
        }
    }

    /**
     * An unreadable file returns before anything is rewritten. Scaling applies only when both
     * sides exceed 1080: 4000x3000 is scaled, while 4000x800 is not. Orientation is adjusted from
     * the file either way, and the result is rewritten at quality 100.
     */
    private void resizeImageIfLarge(Uri imageUri) {
        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (bitmap == null) {
            return;
        }
        if (bitmap.getWidth() > 1080 && bitmap.getHeight() > 1080) {
            bitmap = ImageUtils.scaleBitmapToSize(bitmap, 1080);
        }
        bitmap = ImageUtils.adjustImageOrientation(bitmap, imageUri.getPath());
        ImageUtils.saveBitmap(bitmap, imageUri.getPath(), 100);
    }


    /**
     * Runs after the resize, so it measures the resized file. Only files over 1,048,576 bytes are
     * re-saved at quality 90: a 1.5 MB file is rewritten, and a 900 KB one is left as it is.
     */
    private void compressImageIfLarge(Uri imageUri) {
        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());
        if (bitmap == null) {
            return;
        }
        long fileSize  =  ImageUtils.getFileSize(imageUri);
        if (  fileSize > 1024*1024 ) {
            ImageUtils.saveBitmap(bitmap, imageUri.getPath(), 90);
        }
    }

}
