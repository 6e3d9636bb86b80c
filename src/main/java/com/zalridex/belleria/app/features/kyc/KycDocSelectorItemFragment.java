/*
 * Shows the KYC document checklist inside a page flow. The partner bank decides which three of
 * five document panes are visible and what text they carry. A tap on a pane is reported to the
 * page's Actionable as a named action. On every resume, each pane's completed and rejected state
 * is refreshed from the host KycDocumentPageActivity and from app preferences. Proceed is enabled
 * only when the host reports every upload complete, and it sends ACTION_SECTION_COMPLETE. The host
 * activity must be both a DefaultPageActivity and a KycDocumentPageActivity, because both casts
 * are made without a type check.
 */
package com.zalridex.belleria.app.features.kyc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class KycDocSelectorItemFragment extends MTPageItemFragment<DomainModel> {
    private static final String TAG = KycDocSelectorItemFragment.class.getSimpleName();

    private Button btnProceed;

    private DocumentSelectorItemView paneDocSelectorSelfie;
    private DocumentSelectorItemView paneDocSelectorIdProof;
    private DocumentSelectorItemView paneDocSelectorCurrentResidenceProof;
    private DocumentSelectorItemView paneDocSelectorPanCard;
    private DocumentSelectorItemView paneDocSelectorResidenceAddressProof;
    /**
     * Holds all five panes. It is filled in onCreateView, and setVisibleDocumentSelectorItemViews
     * uses it to hide every pane not listed.
     */
    private List<DocumentSelectorItemView> documentSelectorItemViews;
    /**
     * Captured from getActionable in onCreate. The pane click listener reads it through
     * actionableOf.
     */
    private Actionable mActionable;

    /**
     * One listener serves all five panes and dispatches on the view id. Every pane action
     * navigates NEXT with no payload, and a view with any other id does nothing.
     */
    private View.OnClickListener docSelectorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.doc_selector_selfie:
                    actionableOf(KycDocSelectorItemFragment.this).doAction("ACTION_SELFIE", MTDefaultPageFragment.NavigationAction.NEXT, null);
                    break;
                case R.id.doc_selector_id_proof:
                    actionableOf(KycDocSelectorItemFragment.this).doAction("ACTION_ID_PROOF", MTDefaultPageFragment.NavigationAction.NEXT, null);
                    break;
                case R.id.doc_selector_resi_proof:
                    actionableOf(KycDocSelectorItemFragment.this).doAction("ACTION_SHOW_RESIDENCE_PROOF_SELECTOR", MTDefaultPageFragment.NavigationAction.NEXT, null);
                    break;
                case R.id.doc_selector_pan:
                    actionableOf(KycDocSelectorItemFragment.this).doAction("ACTION_DOCUMENT_SELECTED_PAN_CARD", MTDefaultPageFragment.NavigationAction.NEXT, null);
                    break;
                case R.id.doc_selector_residence_address_proof:
                    actionableOf(KycDocSelectorItemFragment.this).doAction("ACTION_DOCUMENT_SELECTOR_RESIDENCE_ADDRESS_PROOF", MTDefaultPageFragment.NavigationAction.NEXT, null);
                    break;
            }
        }
    };

    /**
     * Shows exactly the given panes and sets the rest to GONE so they take no space. For example,
     * passing selfie, PAN card and residence address proof leaves the ID proof and current
     * residence panes GONE. A null array counts as empty, which hides every pane. Must run after
     * onCreateView has filled documentSelectorItemViews.
     */
    private void setVisibleDocumentSelectorItemViews(DocumentSelectorItemView... visibleItems) {
        if (visibleItems == null) {
            visibleItems = new DocumentSelectorItemView[0];
        }

        List<DocumentSelectorItemView> visibleItemList = Arrays.asList(visibleItems);
        for (DocumentSelectorItemView documentSelectorItemView : documentSelectorItemViews) {
            documentSelectorItemView.setVisibility(visibleItemList.contains(documentSelectorItemView) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackEventWithPartnerName("KYC Document Selector");
        // The viewed flag is stored in app preferences, so it outlives this fragment.
        MTApplication.getInstance().getPreferences().setKycScreenViewed(true);
        // Stored here because the pane click listener reads this field instead of calling
        // getActionable on each tap.
        mActionable = getActionable();
        ((DefaultPageActivity)getActivity()).setOverrideBackPress(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_kyc_doc_selector, container, false);
        paneDocSelectorSelfie = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_selfie);
        paneDocSelectorIdProof = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_id_proof);
        paneDocSelectorCurrentResidenceProof = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_resi_proof);
        paneDocSelectorPanCard = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_pan);
        paneDocSelectorResidenceAddressProof = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_residence_address_proof);
        // All five panes must be present in the layout, because the partner branches and onResume
        // call methods on every one of them.
        documentSelectorItemViews = Arrays.asList(
                paneDocSelectorSelfie,
                paneDocSelectorIdProof,
                paneDocSelectorCurrentResidenceProof,
                paneDocSelectorPanCard,
                paneDocSelectorResidenceAddressProof
        );

        paneDocSelectorSelfie.setOnClickListener(docSelectorListener);
        paneDocSelectorIdProof.setOnClickListener(docSelectorListener);
        paneDocSelectorCurrentResidenceProof.setOnClickListener(docSelectorListener);
        paneDocSelectorPanCard.setOnClickListener(docSelectorListener);
        paneDocSelectorResidenceAddressProof.setOnClickListener(docSelectorListener);
        // The partner bank decides which three panes show and what text they carry. Switching on
        // an enum throws NullPointerException if getPartnerBank returns null. In every branch, the
        // fourth setData flag is true only for the selfie pane, and the fifth only for the
        // residence pane listed last.
        switch (MTApplication.getInstance().getPartnerBank()) {
            // IDFC is the only branch that shows the PAN card pane instead of the ID proof pane,
            // and its texts come straight from resources with no count.
            case IDFC: {
                setVisibleDocumentSelectorItemViews(
                        paneDocSelectorSelfie,
                        paneDocSelectorPanCard,
                        paneDocSelectorResidenceAddressProof
                );

                paneDocSelectorSelfie.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                        getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);
                paneDocSelectorPanCard.setData(getString(R.string.kyc_doc_selector_item_pan_card_title),
                        getString(R.string.kyc_doc_selector_item_pan_card_desc), false, false, false);
                paneDocSelectorResidenceAddressProof.setData(getString(R.string.kyc_doc_selector_item_residence_address_proof_title),
                        getString(R.string.kyc_doc_selector_item_residence_address_proof_desc), false, false, true);
            }
            break;

            case CREDITSAISON:
            case INCRED: {
                setVisibleDocumentSelectorItemViews(
                    paneDocSelectorSelfie,
                    paneDocSelectorIdProof,
                    paneDocSelectorResidenceAddressProof
                );

                paneDocSelectorSelfie.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                    getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);

                // The ID proof description is a format string filled with the number of documents
                // in the id_proof group. If that group yields 4 models, the description is
                // formatted with 4.
                List<DocumentModel> idProofs = DocumentModel.createDocumentsForGroups("id_proof");
                paneDocSelectorIdProof.setData(getString(R.string.kyc_doc_selector_item_id_proof_title),
                        String.format(
                                getString(R.string.kyc_doc_selector_item_id_proof_desc),
                                idProofs.size()
                        ),
                        false, false, false);


                paneDocSelectorResidenceAddressProof.setData(getString(R.string.kyc_doc_selector_item_residence_address_proof_title),
                        getString(R.string.kyc_doc_selector_item_residence_address_proof_desc), false, false, true);
            }
            break;

            // Same panes, texts and flags as the CREDITSAISON and INCRED branch.
            case HDBFS: {
                setVisibleDocumentSelectorItemViews(
                    paneDocSelectorSelfie,
                    paneDocSelectorIdProof,
                    paneDocSelectorResidenceAddressProof
                );

                paneDocSelectorSelfie.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                    getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);

                List<DocumentModel> idProofs = DocumentModel.createDocumentsForGroups("id_proof");
                paneDocSelectorIdProof.setData(getString(R.string.kyc_doc_selector_item_id_proof_title),
                        String.format(
                                getString(R.string.kyc_doc_selector_item_id_proof_desc),
                                idProofs.size()
                        ),
                        false, false, false);

                paneDocSelectorResidenceAddressProof.setData(getString(R.string.kyc_doc_selector_item_residence_address_proof_title),
                        getString(R.string.kyc_doc_selector_item_residence_address_proof_desc), false, false, true);
            }
            break;

            // These six partners share the same layout as the two branches above: selfie, counted
            // ID proof, and residence address proof.
            case MUSKMELON:
            case DMI:
            case TAPSTART:
            case LENDBOX:
            case FULLERTON:
            case CHOLAMANDALAM: {
                setVisibleDocumentSelectorItemViews(
                        paneDocSelectorSelfie,
                        paneDocSelectorIdProof,
                        paneDocSelectorResidenceAddressProof
                );

                paneDocSelectorSelfie.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                        getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);

                List<DocumentModel> idProofs = DocumentModel.createDocumentsForGroups("id_proof");
                paneDocSelectorIdProof.setData(getString(R.string.kyc_doc_selector_item_id_proof_title),
                        String.format(
                                getString(R.string.kyc_doc_selector_item_id_proof_desc),
                                idProofs.size()
                        ),
                        false, false, false);


                paneDocSelectorResidenceAddressProof.setData(getString(R.string.kyc_doc_selector_item_residence_address_proof_title),
                        getString(R.string.kyc_doc_selector_item_residence_address_proof_desc), false, false, true);
            }
            break;

            // Like the default branch, RBL shows the current residence proof pane instead of the
            // residence address proof pane, but it uses the counted ID proof description.
            case RBL: {
                setVisibleDocumentSelectorItemViews(
                        paneDocSelectorSelfie,
                        paneDocSelectorIdProof,
                        paneDocSelectorCurrentResidenceProof
                );

                paneDocSelectorSelfie.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                        getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);

                List<DocumentModel> idProofs = DocumentModel.createDocumentsForGroups("id_proof");
                paneDocSelectorIdProof.setData(getString(R.string.kyc_doc_selector_item_id_proof_title),
                        String.format(
                                getString(R.string.kyc_doc_selector_item_id_proof_desc),
                                idProofs.size()
                        ),
                        false, false, false);

                PartnerBank partnerBankConfiguration = ConfigurationManager.getInstance().getPartnerBankConfiguration();
                if (BelleRiaPartner.INCRED.equals(MTApplication.getInstance().getPartnerBank()) ||
                        BelleRiaPartner.CHOLAMANDALAM.equals(MTApplication.getInstance().getPartnerBank()) ||
                        BelleRiaPartner.TAPSTART.equals(MTApplication.getInstance().getPartnerBank())  ||
                        (BelleRiaPartner.LENDBOX.equals(MTApplication.getInstance().getPartnerBank()) &&
                                partnerBankConfiguration != null)) {

                    Map<String, Map<String, String>> docGroup = partnerBankConfiguration.getDocumentGroups();
                    // The current residence pane's title depends on whether the configuration
                    // defines a self_permanent_address_proof document group. The description and
                    // flags are the same either way.
                    if(docGroup != null && docGroup.containsKey("self_permanent_address_proof")){
                        paneDocSelectorCurrentResidenceProof.setData(getString(R.string.kyc_doc_residence_proof_title),
                                getString(R.string.kyc_doc_selector_item_resi_desc), false, false, true);
                    }else {
                        paneDocSelectorCurrentResidenceProof.setData(getString(R.string.kyc_doc_selector_item_resi_title),
                                getString(R.string.kyc_doc_selector_item_resi_desc), false, false, true);
                    }

                } else {
                    paneDocSelectorCurrentResidenceProof.setData(getString(R.string.kyc_doc_selector_item_resi_title),
                            getString(R.string.kyc_doc_selector_item_resi_desc), false, false, true);
                }
            }
            break;

            // ABFL, and any partner without its own case, gets the selfie, ID proof and current
            // residence panes. Here the ID proof description is used unformatted, without a
            // document count.
            case ABFL:
            default: {
                setVisibleDocumentSelectorItemViews(
                        paneDocSelectorSelfie,
                        paneDocSelectorIdProof,
                        paneDocSelectorCurrentResidenceProof
                );

                paneDocSelectorSelfie.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                        getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);
                paneDocSelectorIdProof.setData(getString(R.string.kyc_doc_selector_item_id_proof_title),
                        getString(R.string.kyc_doc_selector_item_id_proof_desc), false, false, false);
                paneDocSelectorCurrentResidenceProof.setData(getString(R.string.kyc_doc_selector_item_resi_title),
                        getString(R.string.kyc_doc_selector_item_resi_desc), false, false, true);
            }
        }

        btnProceed = (Button) view.findViewById(R.id.btn_proceed);
        // The host must be KycDocumentPageActivity. Proceed is enabled only when all uploads are
        // complete, and this is checked when the view is created and again on every resume.
        btnProceed.setEnabled(((KycDocumentPageActivity) getActivity()).isKycDocumentUploadComplete());
        // Unlike the pane taps, Proceed sends no navigation action, and it calls getActionable at
        // click time instead of reading the stored field.
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDefaultPageActivity().clear();

        // Completion is re-read on every resume, so coming back from an upload step shows the new
        // state. Indices follow a fixed pane order: 0 selfie, 1 ID proof, 2 current residence
        // proof, 3 PAN card, 4 residence address proof. Hidden panes are updated as well.
        KycDocumentPageActivity kycDocumentPageActivity = (KycDocumentPageActivity) getActivity();
        paneDocSelectorSelfie.setCompleted(kycDocumentPageActivity.isKycDocumentUploadComplete(0));
        paneDocSelectorIdProof.setCompleted(kycDocumentPageActivity.isKycDocumentUploadComplete(1));
        paneDocSelectorCurrentResidenceProof.setCompleted(kycDocumentPageActivity.isKycDocumentUploadComplete(2));
        paneDocSelectorPanCard.setCompleted(kycDocumentPageActivity.isKycDocumentUploadComplete(3));
        paneDocSelectorResidenceAddressProof.setCompleted(kycDocumentPageActivity.isKycDocumentUploadComplete(4));
        btnProceed.setEnabled(kycDocumentPageActivity.isKycDocumentUploadComplete());

        // Rejection flags come from preferences. The PAN card pane shares the ID proof flag, and
        // the residence address proof pane shares the residence proof flag, so one rejection marks
        // both panes of a pair. The second argument is the label passed to showError.
        paneDocSelectorSelfie.showError(MTApplication.getInstance().getPreferences().getSelfieRejected(), getString(R.string.selfie));
        paneDocSelectorIdProof.showError(MTApplication.getInstance().getPreferences().getIDProofDocumentRejected(), getString(R.string.title_id_proof));
        paneDocSelectorPanCard.showError(MTApplication.getInstance().getPreferences().getIDProofDocumentRejected(), getString(R.string.pan_card));
        paneDocSelectorCurrentResidenceProof.showError(MTApplication.getInstance().getPreferences().getResidenceProofDocumentRejected(), getString(R.string.kyc_doc_selector_item_resi_title));
        paneDocSelectorResidenceAddressProof.showError(MTApplication.getInstance().getPreferences().getResidenceProofDocumentRejected(), getString(R.string.title_doc_upload_residence_address_proof));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns the Actionable captured in onCreate. It is null before onCreate has run.
     */
    public static Actionable actionableOf(KycDocSelectorItemFragment f) {
        return f.mActionable;
    }

    /**
     * Takes no arguments, since all content is chosen in onCreateView from the partner bank.
     */
    public static KycDocSelectorItemFragment newInstance() {
        return new KycDocSelectorItemFragment();
    }

    /**
     * A fixed identifier for this screen, the same for every partner.
     */
    @Override
    public String getScreenId() {
        return "KYC_DOCUMENT_SELECTOR";
    }

    @Override
    public void bindDataToView(DomainModel model) {

    }

    /**
     * The selector has no input fields, so there is no model to return. Its state comes from the
     * host activity and from preferences.
     */
    @Override
    public DomainModel getDataFromView() {
        return null;
    }
}
