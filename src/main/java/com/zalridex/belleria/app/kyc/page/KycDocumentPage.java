/*
 * Drives the KYC document section as a string-action state machine. Child pages call doAction with
 * an action name, which is mapped to a numeric index and then to a navigation, an upload, or a
 * re-dispatch of another action. The selected document group ("id_proof", "pan_card" or
 * "residence_address_proof") is kept on the host KycDocumentPageActivity and read back through
 * getCurrentGroupId to choose back targets and titles. It is also saved to and restored from the
 * instance state bundle. Several actions chain into others by calling doAction again, so one user
 * event can pass through two or three indices before a page is shown.
 */
package com.zalridex.belleria.app.kyc.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.common.framework.ui.ActionHandler.ResultListenerAdapter;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.KycDocumentPageActivity;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.FileMetaData;
import com.zalridex.belleria.app.business.model.ImageModel;
import com.zalridex.belleria.app.business.service.FileUploadService;
import com.zalridex.belleria.app.common.ui.view.SelectorListItemView.SelectorItem;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.pages.DefaultPageFragment;
import com.zalridex.belleria.app.pages.DefaultPageFragment.Direction;
import com.zalridex.belleria.app.aadhaar.view.DocumentSelectorFragment;
import com.zalridex.belleria.app.aadhaar.view.KycDocumentSelectorFragment;
import com.zalridex.belleria.app.aadhaar.view.PermanentResidenceProofFragment;
import com.zalridex.belleria.app.aadhaar.view.ResidenceCitySelectorFragment;
import com.zalridex.belleria.app.aadhaar.view.ResidenceProofRelativeFragment;
import com.zalridex.belleria.app.aadhaar.view.ResidenceProofSelectorFragment;
import com.zalridex.belleria.app.aadhaar.view.ResidenceProofSelfFragment;
import com.zalridex.belleria.app.aadhaar.view.SelfieEditFragment;

/**
 * Fragment to take user to the kyc pages
 */
public class KycDocumentPage extends DefaultPageFragment<FileMetaData> {

    /**
     * Current selfie/document image step; it is replaced with a fresh instance in onCreate, on the
     * selfie action and on every image-pick result, so it refers to the step most recently built
     * here.
     */
    private SelfieEditFragment imageUpload;

    public static KycDocumentPage create() {
        return new KycDocumentPage();
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_kyc);
    }

    public void onItemSelected(FileMetaData item, EntityCallback onChange) {

    }

    /**
     * For request code 2 a new image step is built and shown whether or not the pick succeeded.
     * Only on RESULT_OK does it receive the picked URI; otherwise the user gets a toast and an
     * empty step. Other request codes are left to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2: // document image picked
                // Session readiness is reset before the new step is built and shown.
                SessionManager.getInstance().setReady(false, false);
                imageUpload = SelfieEditFragment.newInstance();
                if (resultCode == Activity.RESULT_OK) {
                    imageUpload.setPendingUri(data.getData());
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                }
                showPage(imageUpload);
                break;
        }
    }

    /**
     * A model that is a Direction sets the transition direction, so internal re-dispatches pass
     * Direction.PREVIOUS as the model to animate backwards. Any other model (SelectorItem,
     * FileMetaData, ImageModel or null) keeps Direction.NEXT and is forwarded unchanged to the
     * chosen branch.
     */
    @Override
    public void doAction(final String action, Object model, final ResultHandler handler) {
        Direction direction = model instanceof Direction ? (Direction) model : Direction.NEXT;
        // Starts at the largest char value, which no case below matches, so an unknown action
        // string falls to the default branch and does nothing.
        char actionIndex = 65535;
        switch (action) {
            case "ACTION_IMAGE_UPLOAD": {
                actionIndex = 1;
                break;
            }

            case "ACTION_ID_PROOF": {
                actionIndex = 2;
                break;
            }

            case "ACTION_SELFIE": {
                actionIndex = 0;
                break;
            }

            case "ACTION_UPLOAD_PAN_IMAGE": {
                actionIndex = 3;
                break;
            }

            case "ACTION_SHOW_RESIDENCE_PROOF_SELECTOR": {
                actionIndex = 4;
                break;
            }

            case "ACTION_SHOW_DOCUMENT_SELECTOR": {
                actionIndex = 5;
                break;
            }

            case "ACTION_SHOW_RESIDENCE_PROOF_SELF": {
                actionIndex = 6;
                break;
            }

            case "ACTION_SHOW_RESIDENCE_PROOF_RELATIVE": {
                actionIndex = 7;
                break;
            }

            case "ACTION_RESIDENCE_PROOF_SELF_BACK": {
                actionIndex = 8;
                break;
            }

            case "ACTION_SHOW_RESIDENCE_PROOF_PERMANENT": {
                actionIndex = 9;
                break;
            }

            case "ACTION_SELECT_CITY": {
                actionIndex = 10;
                break;
            }

            case "ACTION_CITY_SELECTED": {
                actionIndex = 11;
                break;
            }

            case "ACTION_SELECT_DOCUMENT_RESIDENCE_SELF": {
                actionIndex = 12;
                break;
            }

            case "ACTION_SELECT_DOCUMENT_RESIDENCE_RELATIVE": {
                actionIndex = 13;
                break;
            }

            case "ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT": {
                actionIndex = 14;
                break;
            }

            case "ACTION_DOCUMENT_SELECTED_ID_PROOF": {
                actionIndex = 15;
                break;
            }

            case "ACTION_DOCUMENT_SELECTED_SELF": {
                actionIndex = 16;
                break;
            }

            case "ACTION_DOCUMENT_SELECTED_RELATIVE": {
                actionIndex = 17;
                break;
            }

            case "ACTION_DOCUMENT_SELECTED_PERMANENT": {
                actionIndex = 18;
                break;
            }

            case "ACTION_DOCUMENT_SELECTED_PAN_CARD": {
                actionIndex = 19;
                break;
            }

            case "ACTION_DOCUMENT_SELECTOR_RESIDENCE_ADDRESS_PROOF": {
                actionIndex = 20;
                break;
            }

            case "ACTION_DOCUMENT_SELECTED_RESIDENCE_ADDRESS_PROOF": {
                actionIndex = 21;
                break;
            }

            case "ACTION_SECTION_COMPLETE": {
                actionIndex = 22;
                break;
            }
        }

        // Index numbers are local to this method and imply no order; e.g. "ACTION_SELFIE" maps to
        // 0 and "ACTION_IMAGE_UPLOAD" to 1.
        switch (actionIndex) {
            case 0: // show selfie upload page
                // The selfie step is built with automatic image loading turned off and always
                // slides in forward.
                imageUpload = SelfieEditFragment.newInstance();
                imageUpload.setAutoLoadImage(false);
                navigate(imageUpload, Direction.NEXT, R.string.title_doc_upload_selfie);
                break;

            // model must be an ImageModel, and the upload result reaches the caller's handler
            // through the adapter. The customer comes from the stored application preferences.
            case 1: { // upload selfie image
                final Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
                new FileUploadService(getActivity()).uploadProfilePhoto(null, new ResultListenerAdapter(handler), (ImageModel) model, customer);
                break;
            }

            // Records "id_proof" as the current group before showing the selector, so later back
            // and title choices (indices 8 and 12) see it. The host must be a
            // KycDocumentPageActivity or the cast throws.
            case 2: // show document upload page
                ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("id_proof");
                navigate(DocumentSelectorFragment.newInstance(), direction, R.string.title_id_proof);
                break;

            // model must be a FileMetaData, whose own image is uploaded along with it.
            case 3: // upload PAN image
                final FileMetaData metaData = (FileMetaData) model;
                new FileUploadService(getActivity()).uploadAvatar(metaData, new ResultListenerAdapter(handler), metaData.getImage());
                break;

            case 4: // show residence proof selector
                navigate(ResidenceProofSelectorFragment.newInstance(), direction, R.string.title_doc_upload_residence_proof);
                break;

            case 5: // go back to document select page
                navigate(KycDocumentSelectorFragment.newInstance(), direction, R.string.title_kyc);
                break;

            // model must be the SelectorItem chosen on the selector page; it is passed into the
            // residence proof page.
            case 6: // show self residence proof
                HostFragment page = ResidenceProofSelfFragment.newInstance((SelectorItem) model);
                navigate(page, direction, R.string.title_doc_upload_residence_proof);
                break;

            case 7: // show relative residence proof
                page = ResidenceProofRelativeFragment.newInstance();
                navigate(page, direction, R.string.title_doc_upload_residence_proof);
                break;

            // The back target depends on the stored group. "residence_address_proof" re-enters
            // index 20 (address proof selector), "pan_card" goes to index 5 (top KYC selector),
            // and anything else, null included, goes to index 12 (document selector).
            // Direction.PREVIOUS is passed as the model so the target slides in backwards. The
            // handler is null, so no result is reported.
            case 8: // go back to previous page
                String nextAction;
                if ("residence_address_proof".equals(getCurrentGroupId())) {
                    nextAction = "ACTION_DOCUMENT_SELECTOR_RESIDENCE_ADDRESS_PROOF";
                } else if ("pan_card".equals(getCurrentGroupId())) {
                    nextAction = "ACTION_SHOW_DOCUMENT_SELECTOR";
                } else {
                    nextAction = "ACTION_SELECT_DOCUMENT_RESIDENCE_SELF";
                }
                doAction(nextAction, Direction.PREVIOUS, null);
                break;

            case 9: // show permanent residence proof
                page = PermanentResidenceProofFragment.newInstance((SelectorItem) model);
                navigate(page, direction, R.string.title_doc_upload_residence_proof);
                break;

            case 10: // show city selector page
                final ResidenceCitySelectorFragment cityFragment = ResidenceCitySelectorFragment.newInstance();
                navigate(cityFragment, direction, R.string.select_city);
                break;

            // Re-dispatches with the same model and handler, so the permanent document selector
            // opens with NEXT unless the model itself is a Direction.
            case 11: // residence city selected
                doAction("ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT", model, handler);
                break;

            // The title follows the stored group: "id_proof" gives the ID proof title, and any
            // other group, including null, gives the residence proof title.
            case 12: // show self residence document selector page
                navigate(DocumentSelectorFragment.newInstance(), direction,
                        "id_proof".equals(getCurrentGroupId())
                                ? R.string.title_id_proof
                                : R.string.title_doc_upload_residence_proof);
                break;

            case 13: // show relative residence document selector page
                page = DocumentSelectorFragment.newInstance();
                navigate(page, direction, R.string.title_doc_upload_residence_proof);
                break;

            case 14: // show permanent residence document selector page
                navigate(DocumentSelectorFragment.newInstance(), direction, R.string.title_doc_upload_residence_proof_permanent);
                break;

            // The ID proof, self and residence-address-proof selections all end on the self
            // residence proof page, with the chosen SelectorItem as model.
            case 15: // document selected - show corresponding page
            case 16: // document selected - show corresponding page
            case 21:
                doAction("ACTION_SHOW_RESIDENCE_PROOF_SELF", model, handler);
                break;

            case 17: // document selected - show corresponding page
                doAction("ACTION_SHOW_RESIDENCE_PROOF_RELATIVE", model, handler);
                break;

            case 18: // document selected - show corresponding page
                doAction("ACTION_SHOW_RESIDENCE_PROOF_PERMANENT", model, handler);
                break;

            // Trace: "ACTION_DOCUMENT_SELECTED_PAN_CARD" sets group "pan_card" and re-dispatches
            // as index 15 with a built SelectorItem. That re-dispatches as index 6 and shows
            // ResidenceProofSelfFragment for the item. Backing out later goes through index 8 to
            // index 5.
            case 19: // show pan card document selector page
                ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("pan_card");
                doAction("ACTION_DOCUMENT_SELECTED_ID_PROOF", new SelectorItem("pan_card", "PAN Card"), handler);
                break;

            // Setting the group here means a back action from the next page (index 8) returns to
            // this same selector.
            case 20: // show residence address proof document selector page
                ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("residence_address_proof");
                navigate(DocumentSelectorFragment.newInstance(), direction, R.string.title_doc_upload_residence_address_proof);
                break;

            // Returns without acting if the fragment is detached from its activity.
            case 22:
                if (getActivity() == null) {
                    return;
                }
                // When the activity reports all documents uploaded, the superclass handles section
                // completion. Otherwise the user is sent back to the top KYC selector and the page
                // activity's clear() is called after the navigation.
                if (((KycDocumentPageActivity) getActivity()).isKycDocumentUploadComplete()) {
                    super.doAction("ACTION_SECTION_COMPLETE", model, handler);
                } else {
                    navigate(KycDocumentSelectorFragment.newInstance(), Direction.PREVIOUS, R.string.title_kyc);
                    getPageActivity().clear();
                }
                break;

            default:
                break;
        }
    }

    public void onItemRemoved(FileMetaData object, EntityCallback onChange) {

    }

    public void onItemUpdated(FileMetaData object, EntityCallback onChange) {

    }

    /**
     * After the superclass runs, the currently shown child page, if any, is told it is ready.
     */
    @Override
    public void onPageShown() {
        super.onPageShown();
        HostFragment host = getPage();
        if (host != null) {
            host.onReady();
        }
    }

    /**
     * Returns whatever group the host activity holds, which can be null before any group is
     * chosen. It throws ClassCastException if the host is another activity type.
     */
    private String getCurrentGroupId() {
        return ((KycDocumentPageActivity) getActivity()).getSelectedGroupId();
    }

    /**
     * Stores the group id so onCreate can put it back on the recreated activity.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectedGroupId", getCurrentGroupId());
    }

    /**
     * On a fresh start the top KYC selector is shown. On recreation no page is shown here, and
     * only the saved group id is restored onto the activity. The title is set before either
     * branch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DefaultPageActivity) getActivity()).setTitle(getTitle());

        imageUpload = SelfieEditFragment.newInstance();
        if (savedInstanceState == null) {
            showPage(KycDocumentSelectorFragment.newInstance());
        } else {
            ((KycDocumentPageActivity) getActivity()).setSelectedGroupId(savedInstanceState.getString("selectedGroupId"));
        }
    }
}
