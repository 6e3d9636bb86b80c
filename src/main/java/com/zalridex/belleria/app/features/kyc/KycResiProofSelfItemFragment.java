/*
 * Shows the pages of one KYC document, lets the user fill each page with a photo from the camera
 * or the gallery, then uploads every pending page and moves on once the DocumentView reports all
 * pages synced. onCreate reads the document and source from the arguments, and onCreateView builds
 * or restores the DocumentModel and binds it to the DocumentView. The ids of the tapped page are
 * kept in fields that later steps read. Camera and gallery go through runtime permission checks;
 * their results arrive in onActivityResult, where the image is copied, resized, compressed and
 * attached to the selected page. The proceed button starts one upload per pending page, each with
 * its own DocumentUploadCallback, and the callbacks funnel into onUploadComplete, which sets
 * preference flags and picks the next navigation action.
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
import com.google.gson.Gson;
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class KycResiProofSelfItemFragment extends MTPageItemFragment<DomainModel> {
    public static final String ARG_SELECTED_DOCUMENT = "ARG_SELECTED_DOCUMENT";
    public static final String ARG_SOURCE = "ARG_SOURCE";
    public static final String PAGE_DOC_PREUPLOAD_LIST = "PAGE_DOC_PREUPLOAD_LIST";
    /**
     * Compared against mPageSource in onBackPressed and onUploadComplete; PAGE_DOC_UPLOAD_SELECTOR
     * selects the ACTION_KYC_DOCUMENT_UPLOAD_V2 route in both places.
     */
    public static final String PAGE_DOC_UPLOAD_SELECTOR = "PAGE_DOC_UPLOAD_SELECTOR";
    /**
     * Keys for onSaveInstanceState, so the tapped page and the document with its attached images
     * survive recreation.
     */
    private static final String BUNDLE_KEY_CURRENT_DOCUMENT = "BUNDLE_KEY_CURRENT_DOCUMENT";
    private static final String BUNDLE_KEY_SELECTED_DOCUMENT_ID = "BUNDLE_KEY_SELECTED_DOCUMENT_ID";
    private static final String BUNDLE_KEY_SELECTED_PAGE_ID = "BUNDLE_KEY_SELECTED_PAGE_ID";
    private static final String BUNDLE_KEY_SELECTED_GROUP_ID = "BUNDLE_KEY_SELECTED_GROUP_ID";
    private static final String TAG = KycResiProofSelfItemFragment.class.getSimpleName();
    private DocumentView mDocumentView;
    private Button mBtnProceed;
    private DocumentModel mData;
    private String mPageSource;
    /**
     * Set when a page is tapped and again in takeDocumentPicture; setImage uses mSelectedPageId to
     * decide which page receives the returned image.
     */
    private String mSelectedDocumentId;
    private String mSelectedGroupId;
    private String mSelectedPageId;
    private DocumentUploadService mDocumentUploadService;
    /**
     * Restored from saved state when present, otherwise built fresh from mData in onCreateView.
     */
    private DocumentModel mCurrentDocument;
    private Actionable mActionable;
    /**
     * Shared by mBtnProceed and the DocumentView's own proceed button, so both routes validate and
     * upload the same way.
     */
    private View.OnClickListener mProceedClickListener = new FormProgressButtonClickListener() {
        @Override
        public ProgressHandler getProgressHandler() {
            // Requires the host activity to be a DefaultPageActivity, because the cast would fail
            // otherwise.
            return (DefaultPageActivity) KycResiProofSelfItemFragment.this.getActivity();
        }

        @Override
        public String getMessage() {
            return null;
        }

        @Override
        public int getTransition() {
            return 4;
        }

        @Override
        public boolean onClick() {
            // Uploads start only when the mandatory pages pass the check; otherwise the click does
            // nothing here.
            if (mDocumentView.checkForMandatoryDocument()) {
                AnalyticsManager.kycDocumentUploadProceed("KYC DOCUMENT SUBMIT", mData.getId());
                List<DocumentPageModel> documents = mDocumentView.getPendingDocuments();
                startDocumentUpload(mDocumentView, documents);
            }
            return false;
        }
    };

    /**
     * The source string drives routing later: onBackPressed and onUploadComplete choose their
     * action by comparing it with PAGE_DOC_UPLOAD_SELECTOR and "CPV_PROOF_UPLOAD".
     */
    public static KycResiProofSelfItemFragment newInstance(DocumentModel document, String source) {
        KycResiProofSelfItemFragment fragment = new KycResiProofSelfItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SELECTED_DOCUMENT, document);
        args.putString(ARG_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the selector data under the same key and puts no source, so mPageSource is null and
     * routing falls through to the ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF branches; onCreate casts
     * this argument to DocumentModel.
     */
    public static KycResiProofSelfItemFragment newInstance(CheckSelectorListItem.CheckSelectorData data) {
        KycResiProofSelfItemFragment fragment = new KycResiProofSelfItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SELECTED_DOCUMENT, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindDataToView(DomainModel data) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns on the back-press override so the host activity calls onBackPressed here. The
        // title is set inside try so a missing document is only reported to Crashlytics, with the
        // arguments serialized as JSON for context.
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPageEvent("Residence Proof Upload - Self");
        mActionable = getActionable();
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
        mDocumentUploadService = new DocumentUploadService(getActivity());
        mData = (DocumentModel) getArguments().getSerializable(ARG_SELECTED_DOCUMENT);
        mPageSource = getArguments().getString(ARG_SOURCE);
        try {
            getDefaultPageActivity().setTitle(mData.getTitle());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Document is null" + new Gson().toJson(getArguments().getSerializable(ARG_SELECTED_DOCUMENT))));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mData must already be set by onCreate, since its id is read here before anything else.
        View view = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_self, container, false);
        mDocumentView = (DocumentView) view.findViewById(R.id.doc_self_current_address_proof);
        mBtnProceed = (Button) view.findViewById(R.id.btn_doc_upload_submit);
        AnalyticsManager.kycDocumentUploadPage("KYC DOCUMENT UPLOAD PAGE", mData.getId());
        // Restores the selection and document saved in onSaveInstanceState, so an image returned
        // after recreation still finds its page.
        if (savedInstanceState != null) {
            mSelectedDocumentId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_DOCUMENT_ID);
            mSelectedPageId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_PAGE_ID);
            mSelectedGroupId = savedInstanceState.getString(BUNDLE_KEY_SELECTED_GROUP_ID);
            mCurrentDocument = (DocumentModel) savedInstanceState.getSerializable(BUNDLE_KEY_CURRENT_DOCUMENT);
        }
        mDocumentView.setProceedButtonClickListener(mProceedClickListener);
        mBtnProceed.setOnClickListener(mProceedClickListener);
        // A fresh document is built only when nothing was restored, so images picked before
        // rotation are not lost.
        if (mCurrentDocument == null) {
            String documentId = mData.getId();
            // An empty id is logged and replaced by "passport", so createDocumentById always
            // receives a non-empty id.
            if (TextUtils.isEmpty(documentId)) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Empty Document Id"));
                documentId = "passport";
            }
            mCurrentDocument = DocumentModel.createDocumentById(documentId);
            // For common KYC the group id is the literal string shown; otherwise it is copied from
            // the activity's selected group.
            if (((KycDocumentPageActivity) getActivity()).isCommonKycDoc())
                mCurrentDocument.setGroupId("${purpose}");
            else
                mCurrentDocument.setGroupId(((KycDocumentPageActivity) getActivity()).getSelectedGroupId());
            // Copies image paths from previously uploaded documents onto the new document, so
            // pages uploaded earlier appear already filled.
            if (MTApplication.getInstance().getPreferences().getUploadedDocuments() != null) {
                DocumentModel.populateImagePath(MTApplication.getInstance().getPreferences().getUploadedDocuments().getUploadedDocuments(), mCurrentDocument);
            }
        }
        mDocumentView.setDocument(mCurrentDocument);
        mDocumentView.setOnPageClickListener(new DocPageView.OnPageClickListener() {
            @Override
            public void onPageClicked(final DocumentPageModel page) {
                // For "pan_card" the document id doubles as the group id; otherwise the page's own
                // group id is used. That group id feeds isRejectedStateByGroupID in
                // showImageSourceDialogFragment.
                mSelectedDocumentId = page.getDocumentId();
                if ("pan_card".contentEquals(mSelectedDocumentId))
                    mSelectedGroupId = mSelectedDocumentId;
                else
                    mSelectedGroupId = page.getGroupId();
                mSelectedPageId = page.getId();
                // Shows the locked residence address once before the first image pick for
                // self_current_address_proof. The viewed flag is set only on confirm, so Close
                // leaves the picker unopened and the dialog appears again on the next tap.
                if ("self_current_address_proof".equals(((KycDocumentPageActivity) getActivity()).getSelectedGroupId()) &&
                        !MTApplication.getInstance().getPreferences().getKycAddressConfirmationDialogViewed()) {
                    MTAlertDialogFragment dialog = MTAlertDialogFragment.newInstance(getString(R.string.kyc_residence_address_confirmation_dialog_title),
                            getString(R.string.kyc_residence_address_confirmation_dialog_detail, MTApplication.getInstance().getPreferences().getLockedResidence().getAddress().getAddressLine1()),
                            getString(R.string.okay), getString(R.string.close), R.drawable.ic_error_outline_black_24dp);
                    dialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                        @Override
                        public void onConfirm() {
                            MTApplication.getInstance().getPreferences().setKycAddressConfirmationDialogViewed(true);
                            showImageSourceDialogFragment(page);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show(getFragmentManager(), TAG);
                } else
                    showImageSourceDialogFragment(page);
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the DocumentView's document rather than mCurrentDocument, so it holds the images
        // attached since the view was created.
        outState.putString(BUNDLE_KEY_SELECTED_GROUP_ID, mSelectedGroupId);
        outState.putString(BUNDLE_KEY_SELECTED_DOCUMENT_ID, mSelectedDocumentId);
        outState.putString(BUNDLE_KEY_SELECTED_PAGE_ID, mSelectedPageId);
        if (mDocumentView != null) {
            outState.putSerializable(BUNDLE_KEY_CURRENT_DOCUMENT, mDocumentView.getDocument());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getScreenId() {
        return "KYC_RESIDENCE_PROOF_SELF";
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a title of "Passport" this gives "Residence Proof Upload - Self: Passport"; if
        // mData is null the base name is tracked and the failure is logged.
        String screenName = "Residence Proof Upload - Self";
        try {
            screenName = screenName + ": " + mData.getTitle();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Document is null" + new Gson().toJson(getArguments().getSerializable(ARG_SELECTED_DOCUMENT))));
        }
        AnalyticsManager.trackView(screenName);
    }

    @Override
    public void onBackPressed() {
        String step;
        // Chooses the back action by source: the selector goes to ACTION_KYC_DOCUMENT_UPLOAD_V2,
        // CPV proof to ACTION_CPV_PROOF_BACK, and anything else, including null, to
        // ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF.
        if (PAGE_DOC_UPLOAD_SELECTOR.equals(mPageSource)) {
            step = "ACTION_KYC_DOCUMENT_UPLOAD_V2";
        } else if ("CPV_PROOF_UPLOAD".equals(mPageSource)) {
            step = "ACTION_CPV_PROOF_BACK";
        } else {
            step = "ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF";
        }
        mActionable.doAction(step, MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    public void takeDocumentPicture(DocumentPageModel page) {
        // Records the page again because this method can run after a permission dialog; setImage
        // relies on mSelectedPageId being this page.
        mSelectedDocumentId = page.getDocumentId();
        mSelectedPageId = page.getId();
        Intent intent = new Intent(getContext(), CameraActivity.class);
        AspectRatio ratio;
        // The page's own aspect ratio takes precedence; the default document ratio is used only
        // when the page has none.
        if (page.getAspectRatio() != null) {
            ratio = page.getAspectRatio();
        } else {
            ratio = AspectRatio.defaultDocumentImageAspectRatio();
        }
        CameraActivity.setAspectRatio(intent, ratio.getWidth(), ratio.getHeight());
        CameraActivity.setCameraFacing(intent, 0);
        CameraActivity.setFlashMode(intent, Camera.Parameters.FLASH_MODE_OFF);
        CameraActivity.setOrientation(intent, "ORIENTATION_PORTRAIT_ONLY");
        File imageFile = null;
        try {
            imageFile = ImageUtils.createImageFile(2);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to createTransaction Document image file (Custom Camera)", e));
        }
        // If the image file cannot be created, the failure is logged and the camera is not
        // launched, so no result comes back.
        if (imageFile != null) {
            CameraActivity.setOutputUri(intent, FileUtils.getFileUri(getActivity(), imageFile));
            // Request code 1500 is matched in onActivityResult to take the camera branch.
            startActivityForResult(intent, 1500);
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void takeGalleryPicture() {
        // Request code 2500 is matched in onActivityResult to take the gallery branch.
        ImageUtils.getImageFromGallery(this, 2500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or a missing intent goes to onImageLoadFailure, and no page is
        // changed.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1500:
                    try {
                        // Exceptions from copying or processing are caught and logged, so a bad
                        // image leaves the page as it was.
                        setImage(data.getData());
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        onImageLoadFailure();
                    }
                    break;
                case 2500:
                    try {
                        Uri uri = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            uri = data.getData();
                        } else {
                            String path = FileUtils.getPath(getContext(), data.getData());
                            uri = Uri.parse("file://" + path);
                        }
                        setImage(uri);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        onImageLoadFailure();
                    }
                    break;
            }
        } else {
            onImageLoadFailure();
        }
    }

    private void onImageLoadFailure() {
    }

    private void adjustImageForSizeAndOrientation(Uri uri) {
        // Works on uri.getPath(), decoding and re-saving the same file in place; if decoding
        // yields null, the file is left untouched.
        Bitmap imageBitmap = BitmapFactory.decodeFile(uri.getPath());
        if (imageBitmap == null) return;
        // Scales only when both sides exceed 1080: a 4000x3000 image is scaled, while 4000x900 is
        // not. The orientation fix and the quality-100 save then run either way.
        if (imageBitmap.getWidth() > 1080
                && imageBitmap.getHeight() > 1080) {
            imageBitmap = ImageUtils.getScaledBitmap(imageBitmap, 1080);
        }
        imageBitmap = ImageUtils.adjustImageOrientation(imageBitmap, uri.getPath());
        ImageUtils.saveBitmap(imageBitmap, uri.getPath(), 100);
    }

    private void compressImageIfNecessary(Uri uri) {
        // Runs after adjustImageForSizeAndOrientation, so the size check sees the file already
        // re-saved at quality 100; a 1.5 MB result is re-encoded at 90, and a 900 KB one is kept.
        Bitmap imageBitmap = BitmapFactory.decodeFile(uri.getPath());
        if (imageBitmap == null) return;
        // Re-save at lower quality when the file is larger than 1 MB
        if (ImageUtils.getFileSize(uri) > 1048576) {
            ImageUtils.saveBitmap(imageBitmap, uri.getPath(), 90);
        }
    }

    private void setImage(Uri uri) {
        if (uri != null) {
            // Order matters: the image is first copied locally, then resized and rotated, then
            // compressed, and only then attached, so the page points at the final processed file.
            uri = ImageUtils.saveImageToLocal(getActivity(), uri);
            adjustImageForSizeAndOrientation(uri);
            compressImageIfNecessary(uri);
            // With no tapped page recorded, the image is processed but attached to nothing.
            if (mSelectedPageId != null) {
                DocPageView pageView = mDocumentView.findPageViewById(mSelectedPageId);
                DocumentPageModel page = pageView != null ? pageView.getPage() : null;
                page.setImagePath(uri.toString());
                // Clears the rejected marks so the newly attached page displays as fresh before it
                // is redrawn.
                mDocumentView.clearRejectedState();
                pageView.setRejected(false);
                pageView.notifyDataChanged();
            }
        }

    }

    private void showImageSourceDialogFragment(final DocumentPageModel page) {
        // True only when the page already has an image and its group is not in the rejected state;
        // it is passed as the dialog's last flag.
        boolean isField = !TextUtils.isEmpty(page.getImagePath()) && !DocumentModel.isRejectedStateByGroupID(mSelectedGroupId);
        EventLogger.logMilestone("TRACKING.DOC_SELECTION.INITIATED");
        ImageSourceDialogFragment.show(getChildFragmentManager(), new ImageSourceDialogFragment.ImageSourceHandler() {

            @Override
            public void onSelectFromGallery() {
                KycResiProofSelfItemFragmentPermissionsDispatcher.takeGalleryPictureWithPermissionCheck(KycResiProofSelfItemFragment.this);
            }

            @Override
            public void onSelectFromCamera() {
                KycResiProofSelfItemFragmentPermissionsDispatcher.takeDocumentPictureWithPermissionCheck(KycResiProofSelfItemFragment.this, page);
            }

            @Override
            public void onViewImage() {
                // With no image on the page there is nothing to show, so the view request is
                // ignored.
                if (TextUtils.isEmpty(page.getImagePath()))
                    return;
                Intent intent = PhotoViewActivity.createIntent(KycResiProofSelfItemFragment.this.getContext(),
                        getString(R.string.document_residence_proof), page.getImagePath());
                startActivity(intent);
            }
        }, true, true, isField);
    }

    private FileMetaData getFileMetaData(DocumentPageModel page) {
        // Purpose selection: common KYC sends both SELF_CURRENT_ADDRESS_PROOF and ID_PROOF. For
        // the four address-proof group types the page's own group id is sent upper-cased; any
        // other group type is sent upper-cased itself, so "id_proof" becomes ID_PROOF.
        FileMetaData fileMetaData = new FileMetaData(page.getFileName(), page.getDocumentId());
        fileMetaData.setRequirement(page.getDocumentType());
        String pgGroupId = page.getGroupId();
        if (((KycDocumentPageActivity) getActivity()).isCommonKycDoc()) {
            List<String> purposes = Arrays.asList(
                    "self_current_address_proof".toUpperCase(),
                    "id_proof".toUpperCase());
            fileMetaData.setPurposes(new HashSet<>(purposes));
        } else {
            String groupType = ((KycDocumentPageActivity) getActivity()).getSelectedGroupId();
            if (groupType.equals("self_current_address_proof") ||
                    groupType.equals("self_permanent_address_proof") ||
                    groupType.equals("residence_address_proof") ||
                    (groupType.equals("relative_current_address_proof"))) {
                fileMetaData.setPurpose(pgGroupId.toUpperCase());
            } else {
                fileMetaData.setPurpose(groupType.toUpperCase());
            }
        }
        return fileMetaData;
    }

    private void startDocumentUpload(DocumentView doc, List<DocumentPageModel> pages) {
        // A null list returns before the button is disabled, so the screen stays usable.
        if (pages == null) return;
        EventLogger.logMilestone("ONBRD.KYC.ATTEMPTED");
        // The button stays disabled until an upload fails or onUploadComplete sees every page
        // synced, which blocks duplicate submissions while uploads run.
        mDocumentView.setButtonEnabled(false);
        DocumentUploadCallback callback;
        for (DocumentPageModel page : pages) {
            FileMetaData fileMetaData = getFileMetaData(page);
            ImageModel uploadData = new ImageModel();
            String fileUri = page.getImagePath();
            if ("content".equalsIgnoreCase(Uri.parse(fileUri).getScheme())) {
                uploadData.setFilePath(fileUri);
            } else {
                uploadData.setFilePath(page.getLocalFile());
            }

            DocPageView view = doc.findPageViewById(page.getId());
            view.setProgressVisibility(true);
            // Each page gets its own callback, so responses can arrive in any order and still
            // update the right page.
            callback = new DocumentUploadCallback(doc, page);
            mDocumentUploadService.create(fileMetaData, callback, uploadData);
        }
    }

    /*
        * Callback for document upload
     */

    public class DocumentUploadCallback implements DomainCallback {
        public DocumentPageModel mPage;
        public DocumentView mDocView;

        /**
         * Holds the page and the view for one upload; the outer fragment's mDocumentView is still
         * used to re-enable the button.
         */
        public DocumentUploadCallback(DocumentView doc, DocumentPageModel page) {
            mPage = page;
            mDocView = doc;
        }

        @Override
        public void onFailure(DomainErrors errors) {
            // Hides this page's spinner and shows the server's error message, or the default
            // upload error, then re-enables the button so the user can retry.
            mDocView.findPageViewById(mPage.getId()).setProgressVisibility(false);
            String errorMessage = WebServiceResponse.getErrorMessage(KycResiProofSelfItemFragment.this.getContext(), errors, R.string.error_document_file_upload);
            ViewUtils.showErrorToast(KycResiProofSelfItemFragment.this.getContext(), errorMessage);
            mDocumentView.setButtonEnabled(true);
        }

        @Override
        public void onSuccess(DomainModel data) {
            // Only a FileMetaData result replaces the page's image path with the server URL and
            // records it in preferences; onUploadComplete runs after every success regardless.
            if (data instanceof FileMetaData) {
                FileMetaData metaData = (FileMetaData) data;
                mPage.setImagePath(metaData.getUrl());
                DocPageView pageView = mDocView.findPageViewById(mPage.getId());
                pageView.setProgressVisibility(false);
                pageView.notifyDataChanged();
                MTApplication.getInstance().getPreferences().addUploadedDocument(metaData);
            }
            onUploadComplete();
        }
    }

    /*
        * Handle Upload callback
    */
    private void onUploadComplete() {
        // Runs after each successful upload but acts only once checkForServerSync reports the
        // document synced and the fragment is still attached to an activity.
        if (mDocumentView != null && mDocumentView.checkForServerSync()) {
            if (getActivity() == null) {
                return;
            }
            mDocumentView.clearRejectedDocuments();
            // Flag choice: id_proof with pan_card sets the PAN flag, id_proof with any other type
            // sets the ID-proof flag, CPV_PROOF sets the CPV flag, and any other group sets the
            // residence flag.
            if ("id_proof".equalsIgnoreCase(
                    ((KycDocumentPageActivity) getActivity()).getSelectedGroupId()) &&
                    "pan_card".equalsIgnoreCase(
                            ((KycDocumentPageActivity) getActivity()).getSelectedDocumentType())) {
                MTApplication.getInstance().getPreferences().setPanCardDocumentUploaded(true);
            } else if ("id_proof".equalsIgnoreCase(
                    ((KycDocumentPageActivity) getActivity()).getSelectedGroupId()) &&
                    !"pan_card".equalsIgnoreCase(
                            ((KycDocumentPageActivity) getActivity()).getSelectedDocumentType())) {
                MTApplication.getInstance().getPreferences().setIdProofDocumentsUploaded(true);
            } else if ("CPV_PROOF".equalsIgnoreCase(
                    ((KycDocumentPageActivity) getActivity()).getSelectedGroupId())) {
                MTApplication.getInstance().getPreferences().setCpvProofUploaded(true);
            } else {
                MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(true);
            }
            // Common KYC covers both purposes, so both flags are set on top of the one chosen
            // above.
            if (((KycDocumentPageActivity) getActivity()).isCommonKycDoc()) {
                MTApplication.getInstance().getPreferences().setIdProofDocumentsUploaded(true);
                MTApplication.getInstance().getPreferences().setResidenceProofDocumentsUploaded(true);
            }
            mDocumentView.setButtonEnabled(true);
            // Checked in order: a fully complete KYC ends the section first, then a CPV upload
            // reports ACTION_CPV_PROOF_UPLOADED, and otherwise the user is sent back by source and
            // the page stack is cleared.
            if (((KycDocumentPageActivity) getActivity()).isKycDocumentUploadComplete()) {
                getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
            } else if ("CPV_PROOF_UPLOAD".equals(mPageSource) && "CPV_PROOF".equals(mSelectedGroupId)) {
                getActionable().doAction("ACTION_CPV_PROOF_UPLOADED", null, null);
            } else if (PAGE_DOC_UPLOAD_SELECTOR.equalsIgnoreCase(mPageSource)) {
                mActionable.doAction("ACTION_KYC_DOCUMENT_UPLOAD_V2", MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
                getDefaultPageActivity().clear();
            } else {
                mActionable.doAction("ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF", MTDefaultPageFragment.NavigationAction.PREVIOUS, null);
                getDefaultPageActivity().clear();
            }
        }
    }

    @OnShowRationale({Manifest.permission.CAMERA})
    public void showRationale(final PermissionRequest permissionRequest) {
        // Allow proceeds with the camera request and Deny cancels it; the request stays pending
        // until the dialog answers.
        MTAlertDialogFragment dialog = MTAlertDialogFragment.newInstance(getResources().getString(R.string.permission_camera_title),
                getResources().getString(R.string.permission_camera_explained_message),
                getString(R.string.permission_button_allow),
                getString(R.string.permission_button_deny), 0);
        dialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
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
        dialog.show(getFragmentManager(), TAG);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationaleStorage(final PermissionRequest permissionRequest) {
        // Same flow as showRationale, but for the storage permission the gallery needs.
        MTAlertDialogFragment dialog = MTAlertDialogFragment.newInstance(getResources().getString(R.string.permission_storage_title),
                getResources().getString(R.string.permission_storage_message),
                getString(R.string.permission_button_allow),
                getString(R.string.permission_button_deny), 0);
        dialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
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
        dialog.show(getFragmentManager(), TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never learns the outcome, so neither the picture
        // methods nor the denial handlers would run.
        KycResiProofSelfItemFragmentPermissionsDispatcher.onRequestPermissionsResult(KycResiProofSelfItemFragment.this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    public void onPermissionDenied() {
        AnalyticsManager.trackPermissionAction("Permission Camera : Deny", TAG);
        // The snackbar's settings action opens the app settings, so the user can grant the camera
        // permission manually.
        ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_camera_default_message), getString(R.string.permission_button_settings), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.trackPermissionAction("Permission Camera : Setting", TAG);
                ViewUtils.openSettingApp(getActivity());
            }
        });
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void onNeverAskAgain() {
        // Only logs the event; no message is shown.
        AnalyticsManager.trackPermissionAction("Permission Camera : Never Ask", TAG);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDeniedStorage() {
        AnalyticsManager.trackPermissionAction("Permission Storage : Deny", TAG);
        // Offers the same settings shortcut as the camera denial, this time for storage.
        ViewUtils.showSnackBar(getView(), getResources().getString(R.string.permission_storage_message), getString(R.string.permission_button_settings), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.trackPermissionAction("Permission Storage : Setting", TAG);
                ViewUtils.openSettingApp(getActivity());
            }
        });
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onNeverAskAgainStorage() {
        // Only logs the event; no message is shown.
        AnalyticsManager.trackPermissionAction("Permission Storage : Never Ask", TAG);
    }

}
