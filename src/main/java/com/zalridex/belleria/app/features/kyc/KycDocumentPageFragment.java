/*
 * Hosts the KYC document-collection page and works as a router: child item fragments and the
 * activity call doAction with an action id, and the switch picks the next item fragment, launches
 * the OKYC web view, the selfie editor or the document pickup activity, or reports the section
 * complete. onCreate reads ARG_SOURCE to set the reupload and OKYC flags and, on a fresh start,
 * chooses the first screen. Those flags then steer the back, failure and completion branches. The
 * selected document group lives on the hosting KycDocumentPageActivity, is read through
 * getGroupId, and is saved and restored when the fragment is recreated. Calling this.doAction
 * re-enters the local switch, while super.doAction hands the action to the parent page, which is
 * how a finished section leaves this fragment.
 */
package com.zalridex.belleria.app.features.kyc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.docpickup.DocPickupPageActivity;
import com.zalridex.belleria.app.features.kyc.api.DocumentUploadService;
import com.zalridex.belleria.app.features.kyc.okyc.OKycWebViewItemFragment;
import com.zalridex.belleria.app.features.kyc.okyc.OkycSuccessFragment;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListItem;
import com.zalridex.belleria.app.features.qual.api.AvatarService;
import com.zalridex.belleria.app.features.qual.profile.SelfieItemEditFragment;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.FileMetaData;
import com.zalridex.belleria.app.model.ImageModel;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;

public class KycDocumentPageFragment extends MTDefaultPageFragment<FileMetaData> {
    /**
     * Action ids handled by doAction. The switch compares the string values, not the constant
     * names, so a caller must send "ACTION_UPLOAD_PAN_IMAGE" to reach ACTION_PAN_IMAGE_UPLOAD and
     * "ACTION_IMAGE_UPLOAD" to reach ACTION_SELFIE_UPLOAD.
     */
    public static final String ACTION_SHOW_DOCUMENT_SELECTOR = "ACTION_SHOW_DOCUMENT_SELECTOR";
    public static final String ACTION_KYC_DOCUMENT_UPLOAD_V2 = "ACTION_KYC_DOCUMENT_UPLOAD_V2";
    public static final String ACTION_KYC_DOCUMENT_UPLOAD_V2_BACK = "ACTION_KYC_DOCUMENT_UPLOAD_V2_BACK";
    public static final String ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF = "ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF";
    public static final String ACTION_SELECT_DOCUMENT_RESIDENCE_SELF = "ACTION_SELECT_DOCUMENT_RESIDENCE_SELF";
    public static final String ACTION_SHOW_RESIDENCE_PROOF_SELF = "ACTION_SHOW_RESIDENCE_PROOF_SELF";
    public static final String ACTION_RESIDENCE_PROOF_SELF_BACK = "ACTION_RESIDENCE_PROOF_SELF_BACK";
    public static final String ACTION_SELECT_DOCUMENT_RESIDENCE_RELATIVE = "ACTION_SELECT_DOCUMENT_RESIDENCE_RELATIVE";
    public static final String ACTION_SHOW_RESIDENCE_PROOF_RELATIVE = "ACTION_SHOW_RESIDENCE_PROOF_RELATIVE";
    public static final String ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT = "ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT";
    public static final String ACTION_SHOW_RESIDENCE_PROOF_PERMANENT = "ACTION_SHOW_RESIDENCE_PROOF_PERMANENT";
    public static final String ACTION_SHOW_CPV_PROOF = "ACTION_SHOW_CPV_PROOF";
    public static final String ACTION_CPV_PROOF_UPLOADED = "ACTION_CPV_PROOF_UPLOADED";
    public static final String ACTION_CPV_PROOF_BACK = "ACTION_CPV_PROOF_BACK";
    public static final String ACTION_DOCUMENT_SELECTED_SELF = "ACTION_DOCUMENT_SELECTED_SELF";
    public static final String ACTION_DOCUMENT_SELECTED_RELATIVE = "ACTION_DOCUMENT_SELECTED_RELATIVE";
    public static final String ACTION_DOCUMENT_SELECTED_PERMANENT = "ACTION_DOCUMENT_SELECTED_PERMANENT";
    /**
     * Bundle key under which onSaveInstanceState stores the activity's selected group id, read
     * back in onCreate when the fragment is recreated.
     */
    public static final String ARG_SELECTED_GROUP_ID = "selectedGroupId";
    public static final String ACTION_SELECT_CITY = "ACTION_SELECT_CITY";
    /**
     * Passed as the selfie editor's ARG_SOURCE when the selfie step follows a successful OKYC run.
     */
    public static final String SOURCE_OKYC_SUCCESS = "SOURCE_OKYC_SUCCESS";
    public static final String OKYC_SELFIE_UPLOAD_COMPLETE = "OKYC_SELFIE_UPLOAD_COMPLETE";
    public static final String ACTION_SELFIE_UPLOAD_COMPLETE = "ACTION_SELFIE_UPLOAD_COMPLETE";
    public static final String ACTION_OKYC_SUCCESS = "ACTION_OKYC_SUCCESS";
    public static final String ACTION_OKYC_FLOW_COMPLETE = "ACTION_OKYC_FLOW_COMPLETE";
    public static final String ACTION_OKYC_FAILURE = "ACTION_OKYC_FAILURE";
    public static final String ACTION_CITY_SELECTED = "ACTION_CITY_SELECTED";
    public static final String ACTION_DOCUMENT_SELECTED_ID_PROOF = "ACTION_DOCUMENT_SELECTED_ID_PROOF";
    public static final String ACTION_DOCUMENT_SELECTED_PAN_CARD = "ACTION_DOCUMENT_SELECTED_PAN_CARD";
    public static final String ACTION_START_PHYSICAL_KYC = "ACTION_START_PHYSICAL_KYC";
    public static final String ACTION_START_OKYC_BACK = "ACTION_START_OKYC_BACK";
    public static final String ACTION_START_OKYC = "ACTION_START_OKYC";
    public static final String ACTION_ID_PROOF = "ACTION_ID_PROOF";
    public static final String ACTION_PAN_IMAGE_UPLOAD = "ACTION_UPLOAD_PAN_IMAGE";
    public static final String ACTION_DOCUMENT_SELECTOR_RESIDENCE_ADDRESS_PROOF = "ACTION_DOCUMENT_SELECTOR_RESIDENCE_ADDRESS_PROOF";
    public static final String ACTION_DOCUMENT_SELECTED_RESIDENCE_ADDRESS_PROOF = "ACTION_DOCUMENT_SELECTED_RESIDENCE_ADDRESS_PROOF";
    public static final String ACTION_SHOW_RESIDENCE_PROOF_SELECTOR = "ACTION_SHOW_RESIDENCE_PROOF_SELECTOR";
    public static final String ACTION_SELFIE_UPLOAD = "ACTION_IMAGE_UPLOAD";
    public static final String ACTION_SELFIE = "ACTION_SELFIE";
    /**
     * Recreated on each ACTION_SELFIE and on each selfie capture result, so it always matches the
     * latest value of source.
     */
    private SelfieItemEditFragment mSelfieItemEditFragment;
    /**
     * Last ARG_SOURCE given to ACTION_SELFIE; the request-code 2 result handler reuses it to
     * rebuild the selfie editor with the same source.
     */
    private String source;
    /**
     * Cached V2 selector. ACTION_KYC_DOCUMENT_UPLOAD_V2 reuses it when set, while the completion
     * and fallback paths replace it with a fresh instance.
     */
    private KycDocumentSelectorItemFragmentV2 mDocumentSelectorV2Fragment;
    /**
     * Read from ConfigurationManager in onCreate; it may be null, so every use checks it before
     * reading its KYC config.
     */
    private PartnerBank partnerBank;
    /**
     * True only when ARG_SOURCE is "OKYC". isReuploadFlow needs ARG_SOURCE to be "REUPLOAD", so
     * the two flags cannot both be true.
     */
    private boolean oKycAllowed = false;
    private boolean isReuploadFlow;

    /**
     * Casts the host activity, so this fragment must be attached to a KycDocumentPageActivity
     * whenever a group id is read, including during onSaveInstanceState.
     */
    private String getGroupId() {
        return ((KycDocumentPageActivity) getActivity()).getSelectedGroupId();
    }

    /**
     * The source string decides the first screen and the flow flags in onCreate, for example
     * "OKYC", "REUPLOAD", "SELFIE_UPLOAD" or "CPV_PROOF".
     */
    public static KycDocumentPageFragment newInstance(String source) {
        Bundle arg = new Bundle();
        arg.putString("ARG_SOURCE", source);
        KycDocumentPageFragment fragment = new KycDocumentPageFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Creates the fragment without arguments. onCreate then leaves both flags false and opens the
     * V2 selector, and OKYC_SELFIE_UPLOAD_COMPLETE cannot be used because it reads getArguments().
     */
    public static KycDocumentPageFragment newInstance() {
        return new KycDocumentPageFragment();
    }

    @Override
    public void doGet(FileMetaData domainModel, DomainCallback domainCallback) {

    }

    @Override
    public void doCreate(FileMetaData domainModel, DomainCallback domainCallback) {

    }

    @Override
    public void doUpdate(FileMetaData domainModel, DomainCallback domainCallback) {

    }

    /**
     * Because the two flags come from the same ARG_SOURCE string, this gives the same result as
     * oKycAllowed once onCreate has run.
     */
    private boolean shouldShowOkycFragment() {
        return oKycAllowed && !isReuploadFlow;
    }

    /**
     * Sends the OKYC URL held by the activity back through this switch, so the title change and
     * web-view setup stay in one place.
     */
    private void showOkycFragment() {
        doAction(ACTION_START_OKYC, ((KycDocumentPageActivity) getActivity()).getoKycUrl(), null);
    }

    @Override
    public void doAction(String actionId, Object payload, ActionCallback callback) {

        // A NavigationAction payload only sets the transition direction for showItemFragment. The
        // back handlers pass PREVIOUS this way, and every other payload defaults to NEXT.
        NavigationAction navigationAction = payload instanceof NavigationAction ? (NavigationAction) payload : NavigationAction.NEXT;

        switch (actionId) {

            case "ACTION_SECTION_INCOMPLETE": {
                // Closes the whole activity with RESULT_CANCELED instead of handing the action to
                // the parent page.
                this.getActivity().setResult(Activity.RESULT_CANCELED);
                this.getActivity().finish();
                break;
            }
            case ACTION_DOCUMENT_SELECTED_SELF:
            case ACTION_SHOW_RESIDENCE_PROOF_SELF: {

                // The default source is used when the payload is not a Bundle. A Bundle payload
                // overrides both the source and the document, and any other payload type leaves
                // documentModel null.
                String source = "PAGE_DOC_UPLOAD_SELECTOR";
                DocumentModel documentModel = null;
                // A selector row only carries a key and a display text, so a minimal DocumentModel
                // is built from those two values.
                if (payload instanceof CheckSelectorListItem.CheckSelectorData) {
                    documentModel = new DocumentModel();
                    CheckSelectorListItem.CheckSelectorData checkSelectorData = (CheckSelectorListItem.CheckSelectorData) payload;
                    documentModel.setId(checkSelectorData.getKey());
                    documentModel.setTitle(checkSelectorData.getDisplayText());
                } else if (payload instanceof DocumentModel) {
                    documentModel = (DocumentModel) payload;
                } else if (payload instanceof Bundle) {
                    Bundle bundle = (Bundle) payload;
                    source = bundle.getString("ARG_SOURCE");
                    documentModel = (DocumentModel) bundle.getSerializable("ARG_SELECTED_DOCUMENT");
                }
                this.showItemFragment(KycResiProofSelfItemFragment.newInstance(documentModel, source), navigationAction, R.string.title_doc_upload_residence_proof);
                break;
            }

            case ACTION_SHOW_CPV_PROOF: {

                this.showItemFragment(KycCpvAddressProofItemFragment.newInstance(), NavigationAction.NEXT, R.string.additional_address_proof_title);
                break;
            }

            case ACTION_DOCUMENT_SELECTED_RELATIVE:
            case ACTION_SHOW_RESIDENCE_PROOF_RELATIVE: {
                this.showItemFragment(KycResiProofRelativeItemFragment.newInstance(), navigationAction, R.string.title_doc_upload_residence_proof);
                break;
            }

            case ACTION_SHOW_RESIDENCE_PROOF_PERMANENT: {

                // The payload is cast without a check, so callers, including
                // ACTION_DOCUMENT_SELECTED_PERMANENT, must pass CheckSelectorData or null.
                this.showItemFragment(KycResiProofPermanentItemFragment.newInstance((CheckSelectorListItem.CheckSelectorData) payload), navigationAction, R.string.title_doc_upload_residence_proof);
                break;
            }

            case ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT: {
                //show document selector
                this.showItemFragment(DocumentSelectorItemFragment.newInstance(), navigationAction, R.string.title_doc_upload_residence_proof_permanent);
                break;
            }

            case ACTION_SELECT_DOCUMENT_RESIDENCE_RELATIVE: {
                //show document selector
                this.showItemFragment(DocumentSelectorItemFragment.newInstance(), navigationAction, R.string.title_doc_upload_residence_proof);
                break;
            }

            case ACTION_SELECT_DOCUMENT_RESIDENCE_SELF: {
                //show document selector
                int documentResId = R.string.title_doc_upload_residence_proof;
                // The same selector serves the ID proof group, which gets its own title. Any other
                // group falls back to the residence-proof title.
                if ("id_proof".equals(getGroupId())) {
                    documentResId = R.string.title_id_proof;
                }
                this.showItemFragment(DocumentSelectorItemFragment.newInstance(), navigationAction, documentResId);
                break;
            }

            case ACTION_DOCUMENT_SELECTED_PERMANENT: {
                //show residence proof upload
                this.doAction(ACTION_SHOW_RESIDENCE_PROOF_PERMANENT, payload, callback);
                break;
            }

            case ACTION_DOCUMENT_SELECTED_RESIDENCE_ADDRESS_PROOF: {
                //show residence proof upload
                this.doAction(ACTION_SHOW_RESIDENCE_PROOF_SELF, payload, callback);
                break;
            }

            case ACTION_RESIDENCE_PROOF_SELF_BACK: {
                // go back to the document selector of the current group

                if ("residence_address_proof".equals(getGroupId())) {
                    this.doAction(ACTION_DOCUMENT_SELECTOR_RESIDENCE_ADDRESS_PROOF, NavigationAction.PREVIOUS, null);
                } else if ("pan_card".equals(getGroupId())) {
                    this.doAction(ACTION_SHOW_DOCUMENT_SELECTOR, NavigationAction.PREVIOUS, null);
                } else {
                    this.doAction(ACTION_SELECT_DOCUMENT_RESIDENCE_SELF, NavigationAction.PREVIOUS, null);
                }
                break;
            }

            case ACTION_SHOW_RESIDENCE_PROOF_SELECTOR: {
                //show residence proof selector
                this.showItemFragment(KycResiProofSelectorItemFragment.newInstance(), navigationAction, R.string.title_doc_upload_residence_proof);
                break;
            }

            case ACTION_CPV_PROOF_UPLOADED: {
                // A finished CPV upload goes straight to the parent page and skips the local
                // completion checks.
                super.doAction("ACTION_SECTION_COMPLETE", payload, callback);
                break;
            }
            case ACTION_CPV_PROOF_BACK: {
                this.doAction(ACTION_SHOW_CPV_PROOF, payload, callback);
                break;
            }

            case ACTION_KYC_DOCUMENT_UPLOAD_V2: {
                // Reusing the cached selector means that returning to it through this action shows
                // the same fragment instance instead of a new one.
                if (mDocumentSelectorV2Fragment == null)
                    mDocumentSelectorV2Fragment = KycDocumentSelectorItemFragmentV2.newInstance();
                this.showItemFragment(mDocumentSelectorV2Fragment, navigationAction, R.string.title_kyc);
                break;
            }

            case ACTION_KYC_DOCUMENT_UPLOAD_V2_BACK: {
                // With OKYC allowed, backing out of the V2 selector reopens OKYC. Otherwise the
                // section is passed to the parent page as complete.
                if (shouldShowOkycFragment())
                    showOkycFragment();
                else
                    super.doAction("ACTION_SECTION_COMPLETE", null, null);
                break;
            }

            case ACTION_START_OKYC: {
                ((DefaultPageActivity) getActivity()).setTitle(R.string.okyc_title);
                // Replaces the item fragment directly instead of calling showItemFragment, so no
                // navigation direction or per-item title is applied. The title is set on the line
                // above. The payload must be the URL string.
                KycDocumentPageFragment.this.setItemFragment(OKycWebViewItemFragment.newInstance((String) payload));
                break;
            }

            case ACTION_START_OKYC_BACK: {
                // With OKYC allowed, backing out of OKYC finishes the activity as cancelled.
                // Otherwise control goes to the local completion handler, which picks the next
                // screen.
                if (shouldShowOkycFragment()) {
                    // Come back to the landing page
                    doAction("ACTION_SECTION_INCOMPLETE", null, null);
                } else {
                    doAction("ACTION_SECTION_COMPLETE", null, null);
                }
                break;
            }

            case ACTION_OKYC_FLOW_COMPLETE: {
                // The stored selfie flag decides whether the user must take a selfie before the
                // OKYC flow can finish. If it is missing, the selfie editor opens with
                // SOURCE_OKYC_SUCCESS.
                boolean selfieAvailable = MTPreferencesManager.getInstance(getActivity()).getSelfieAvailable();
                if (!selfieAvailable) {
                    Bundle args = new Bundle();
                    args.putString("ARG_SOURCE", SOURCE_OKYC_SUCCESS);
                    doAction(ACTION_SELFIE, args, callback);
                } else {
                    doAction(OKYC_SELFIE_UPLOAD_COMPLETE, payload, callback);
                }
                break;
            }
            case OKYC_SELFIE_UPLOAD_COMPLETE: {
                // Reads the creation arguments, so this action assumes the fragment was built with
                // newInstance(source). A page opened only to upload a selfie ends here. Otherwise
                // the stored CPV flag decides whether a CPV address proof is still needed.
                if ("SELFIE_UPLOAD".equals(getArguments().getString("ARG_SOURCE"))) {
                    super.doAction("ACTION_SECTION_COMPLETE", payload, callback);
                } else if (MTApplication.getInstance().getPreferences().getCpvDocumentRequired())
                    this.doAction(ACTION_SHOW_CPV_PROOF, payload, callback);
                else
                    super.doAction("ACTION_SECTION_COMPLETE", payload, callback);

                break;
            }
            case ACTION_OKYC_SUCCESS: {
                this.setItemFragment(OkycSuccessFragment.newInstance());
                break;
            }

            case ACTION_OKYC_FAILURE: {
                // Shows the failure message first. With OKYC allowed, the user is then taken
                // straight back into OKYC to retry.
                ViewUtils.showInfoToast(getActivity(), R.string.okyc_failed);
                if (shouldShowOkycFragment())
                    showOkycFragment();
                else
                    this.doAction("ACTION_SECTION_COMPLETE", null, null);
                break;
            }

            case "ACTION_SECTION_COMPLETE": {
                // Returns early when the fragment is detached, because every branch below needs
                // the host activity.
                if (getActivity() == null) {
                    return;
                }
                // A section-complete request reaches the parent only when the activity reports the
                // KYC upload as complete. Otherwise the next screen is chosen in this order: OKYC
                // if allowed, the pre-upload screen if the partner bank permits physical upload,
                // and the V2 selector as the fallback.
                if (((KycDocumentPageActivity) getActivity()).isKycDocumentUploadComplete()) {
                    super.doAction("ACTION_SECTION_COMPLETE", payload, callback);
                } else if (oKycAllowed) {
                    showOkycFragment();
                } else if (partnerBank != null && partnerBank.getKycConfig().isUploadAllowed()) {
                    ((DefaultPageActivity) getActivity()).setTitle(R.string.title_kyc);
                    // The pre-upload screen enters with a PREVIOUS transition, and the activity is
                    // cleared after it is shown.
                    this.showItemFragment(KycDocumentPreUploadItemFragment.newInstance(), NavigationAction.PREVIOUS, R.string.title_kyc);
                    getDefaultPageActivity().clear();
                } else {
                    // The fallback always builds a fresh V2 selector, replacing any cached one.
                    mDocumentSelectorV2Fragment = KycDocumentSelectorItemFragmentV2.newInstance();
                    setItemFragment(mDocumentSelectorV2Fragment);
                }
                break;
            }

            case ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF: {
                // Ends the section at once if the activity already reports the upload as complete.
                if (((KycDocumentPageActivity) getActivity()).isKycDocumentUploadComplete()) {
                    super.doAction("ACTION_SECTION_COMPLETE", null, null);
                    break;
                }
                // A missing partner bank counts as physical upload not allowed. A reupload still
                // reaches the pre-upload screen.
                boolean isPhysicalUploadAllowed = (partnerBank != null) ? partnerBank.getKycConfig().isUploadAllowed() : false;
                if (isPhysicalUploadAllowed || isReuploadFlow) {
                    ((DefaultPageActivity) getActivity()).setTitle(R.string.title_kyc);
                    this.showItemFragment(KycDocumentPreUploadItemFragment.newInstance(), navigationAction, R.string.title_upload_kyc_doc);
                } else {
                    Bundle args = new Bundle();
                    args.putBoolean("FROM_OKYC_FLOW", true);
                    // On this branch the payload must be a Bundle carrying SELECTED_DOCUMENT_JSON,
                    // which is passed on to the pickup activity.
                    args.putString("SELECTED_DOCUMENT_JSON", ((Bundle) payload).getString("SELECTED_DOCUMENT_JSON"));
                    // Request code 36 is matched in onActivityResult, where RESULT_OK completes
                    // the section.
                    startActivityForResult(DocPickupPageActivity.createIntent(getActivity(), args), 36);
                }
                break;
            }

            case ACTION_ID_PROOF: {

                ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("id_proof");
                this.showItemFragment(DocumentSelectorItemFragment.newInstance(), navigationAction, R.string.title_id_proof);
                break;

            }

            case ACTION_START_PHYSICAL_KYC: {
                KycDocumentPageFragment.this.setItemFragment(KycDocumentSelectorItemFragmentV2.newInstance());
                break;
            }

            case ACTION_SELFIE: {
                // The payload must be a Bundle. Its ARG_SOURCE is kept in the source field so the
                // capture result can rebuild the editor with the same source.
                Bundle bundle = (Bundle) payload;
                source = bundle.getString("ARG_SOURCE");
                mSelfieItemEditFragment = SelfieItemEditFragment.newInstance(source);
                // Tells the new editor not to load its image from a stored path.
                mSelfieItemEditFragment.setLoadFromPath(false);
                this.showItemFragment(mSelfieItemEditFragment, NavigationAction.NEXT, R.string.title_doc_upload_selfie);
                break;
            }
            case ACTION_DOCUMENT_SELECTED_ID_PROOF: {
                // The ID proof choice reuses the self residence-proof upload screen. The Bundle
                // branch there reads ARG_SOURCE and ARG_SELECTED_DOCUMENT.
                this.doAction(ACTION_SHOW_RESIDENCE_PROOF_SELF, payload, callback);
                break;
            }
            case ACTION_PAN_IMAGE_UPLOAD: {
                // The payload must be a FileMetaData. Its image is uploaded as a separate
                // argument, and the caller's callback is wrapped in DomainCallbackAdapter.
                FileMetaData domainModel1 = (FileMetaData) payload;
                DocumentUploadService service = new DocumentUploadService(getActivity());
                service.create(domainModel1, new DomainCallbackAdapter(callback), domainModel1.getImage());
                break;
            }
            case ACTION_SELECT_CITY: {
                this.showItemFragment(CitySelectorItemFragment.newInstance(), navigationAction, R.string.select_city);
                break;
            }
            case ACTION_CITY_SELECTED: {
                // Choosing a city leads on to the permanent-residence document selector, with the
                // city payload passed through.
                this.doAction(ACTION_SELECT_DOCUMENT_RESIDENCE_PERMANENT, payload, callback);
                break;
            }
            case ACTION_DOCUMENT_SELECTOR_RESIDENCE_ADDRESS_PROOF: {
                ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("self_current_address_proof");
                this.showItemFragment(DocumentSelectorItemFragment.newInstance(), navigationAction, R.string.title_doc_upload_residence_address_proof);
                break;
            }
            case ACTION_DOCUMENT_SELECTED_PAN_CARD: {
                ((KycDocumentPageActivity) getActivity()).setSelectedGroupId("id_proof");
                DocumentModel documentModel = new DocumentModel();
                documentModel.setId("pan_card");
                documentModel.setTitle("PAN Card");
                ((Bundle) payload).putSerializable("ARG_SELECTED_DOCUMENT", documentModel);
                this.doAction(ACTION_DOCUMENT_SELECTED_ID_PROOF, payload, callback);
                break;
            }


            case ACTION_SELFIE_UPLOAD_COMPLETE: {
                if (((KycDocumentPageActivity) getActivity()).isKycDocumentUploadComplete()) {
                    super.doAction("ACTION_SECTION_COMPLETE", null, null);
                } else {
                    // If the upload is still incomplete after the selfie, the user goes to a fresh
                    // V2 selector to add the remaining documents.
                    mDocumentSelectorV2Fragment = KycDocumentSelectorItemFragmentV2.newInstance();
                    setItemFragment(mDocumentSelectorV2Fragment);
                    return;
                }
                break;
            }

            case ACTION_SELFIE_UPLOAD: {
                // The selfie is uploaded as the avatar of the customer stored in preferences. The
                // payload must be an ImageModel.
                Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
                AvatarService service = new AvatarService(getActivity());
                service.create(null, new DomainCallbackAdapter(callback), (ImageModel) payload, customer);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The page handles back first, and then the current item fragment gets its own back
        // handling, if one is shown.
        super.onBackPressed();
        PageItemFragment fragment = getItemFragment();
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The group id is held on the activity, so it is copied here so it can be restored after
        // recreation.
        outState.putString(ARG_SELECTED_GROUP_ID, getGroupId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
        mSelfieItemEditFragment = SelfieItemEditFragment.newInstance();
        // The partner bank config and the flags are set before the first-screen choice below,
        // because shouldShowOkycFragment and the completion handlers read them.
        partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        if (getArguments() != null) {
            isReuploadFlow = "REUPLOAD".equals(getArguments().getString("ARG_SOURCE"));
            oKycAllowed = "OKYC".equals(getArguments().getString("ARG_SOURCE"));
        }
        // The first screen is chosen only on a fresh start. After recreation only the group id is
        // restored to the activity.
        if (savedInstanceState == null) {
            String argSource = getArguments() != null ? getArguments().getString("ARG_SOURCE") : null;
            if ("SELFIE_UPLOAD".equals(argSource))
                this.doAction(ACTION_SELFIE, getArguments(), null);
            else if ("CPV_PROOF".equals(argSource)) {
                // The CPV branch runs the CPV action and then sets the same kind of CPV fragment
                // directly as the item fragment.
                doAction(ACTION_SHOW_CPV_PROOF, null, null);
                setItemFragment(KycCpvAddressProofItemFragment.newInstance());
            } else if (shouldShowOkycFragment())
                showOkycFragment();
            else {
                mDocumentSelectorV2Fragment = KycDocumentSelectorItemFragmentV2.newInstance();
                setItemFragment(mDocumentSelectorV2Fragment);
            }
        } else {
            // May be null if no group was selected before the state was saved, and it is passed to
            // the activity as it is.
            String groupId = savedInstanceState.getString(ARG_SELECTED_GROUP_ID);
            ((KycDocumentPageActivity) getActivity()).setSelectedGroupId(groupId);
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.complete_your_kyc);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2: {
                // selfie capture result
                PinLockManager.getInstance().setPinLockTrigger(false, false);
                // A new editor is always built with the saved source. On success it gets the
                // captured image URI. In every other case, including result code 197, it is shown
                // without an image after an error toast.
                mSelfieItemEditFragment = SelfieItemEditFragment.newInstance(source);
                if (resultCode == Activity.RESULT_OK && data != null) {
                    mSelfieItemEditFragment.setCapturedImageUri(data.getData());
                } else if (resultCode == 197) {
                    Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_profile_image_load), Toast.LENGTH_LONG).show();
                }
                this.setItemFragment(mSelfieItemEditFragment);
                break;
            }

            case 36: {
                // document pickup result
                if (resultCode == Activity.RESULT_OK) {
                    // Returning with RESULT_OK from the pickup activity passes the section to the
                    // parent page as complete.
                    super.doAction("ACTION_SECTION_COMPLETE", null, null);
                } else {
                    // A cancelled or failed pickup falls back to OKYC when it is allowed, and
                    // otherwise to a fresh V2 selector.
                    if (shouldShowOkycFragment()) {
                        showOkycFragment();
                    } else {
                        mDocumentSelectorV2Fragment = KycDocumentSelectorItemFragmentV2.newInstance();
                        setItemFragment(mDocumentSelectorV2Fragment);
                    }
                }
                break;
            }
        }
    }
}
