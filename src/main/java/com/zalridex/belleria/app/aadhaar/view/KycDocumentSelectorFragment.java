/*
 * Shows a checklist of KYC document uploads whose visible items depend on the partner bank, and
 * routes a tap on any item to its upload action. Three of the five item views are shown for each
 * bank. Every item shares one click listener, which sends an action through the cached action
 * handler. On each resume, every item's completion mark is refreshed from the hosting
 * KycDocumentPageActivity. The proceed button sends the section-complete action. It has no model:
 * bindModel does nothing and createModel returns null.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.v2.KycDocumentPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;
import com.zalridex.belleria.app.pages.DefaultPageFragment.Direction;

import java.util.Arrays;
import java.util.List;

public class KycDocumentSelectorFragment extends LockableFragment<Entity> {

    private DocumentSelectorItemView residenceProofItem;
    private DocumentSelectorItemView idProofItem;
    private DocumentSelectorItemView selfieItem;
    private DocumentSelectorItemView panItem;
    private DocumentSelectorItemView addressProofItem;
    private Button proceedButton;

    /**
     * Cached in onCreate so the shared click listener can dispatch without looking the handler up
     * again.
     */
    private ActionHandler actionRouter;

    /**
     * Not read anywhere in this class.
     */
    private static final String screenTag = "aa";


    @Override
    public void onResume() {
        // Completion marks are refreshed here rather than in onCreateView, so they reflect uploads
        // made on screens visited since.
        super.onResume();
        getPageActivity().clear();

        KycDocumentPageActivity pageActivity = ((KycDocumentPageActivity) getActivity());
        // The host activity indexes documents as 0 selfie, 1 ID proof, 2 residence proof, 3 PAN,
        // and 4 address proof. These indices must match its numbering.
        selfieItem.setCompleted(pageActivity.isKycDocumentUploadComplete(0));
        idProofItem.setCompleted(pageActivity.isKycDocumentUploadComplete(1));
        residenceProofItem.setCompleted(pageActivity.isKycDocumentUploadComplete(2));
        panItem.setCompleted(pageActivity.isKycDocumentUploadComplete(3));
        addressProofItem.setCompleted(pageActivity.isKycDocumentUploadComplete(4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_kyc_doc_selector, container, false);
        selfieItem = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_selfie);
        idProofItem = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_id_proof);
        residenceProofItem = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_resi_proof);
        panItem = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_pan);
        addressProofItem = (DocumentSelectorItemView) view.findViewById(R.id.doc_selector_residence_address_proof);
        // Must be assigned before setVisibleItems runs below, because that method iterates this
        // list.
        allItems = Arrays.asList(selfieItem, idProofItem, residenceProofItem, panItem, addressProofItem);
        selfieItem.setOnClickListener(clickListener);
        idProofItem.setOnClickListener(clickListener);
        residenceProofItem.setOnClickListener(clickListener);
        panItem.setOnClickListener(clickListener);
        addressProofItem.setOnClickListener(clickListener);
        // RBL, ABFL and any other bank show selfie, ID proof and residence proof. IDFC and DMI
        // show selfie, PAN and address proof. In each branch only the first visible item passes
        // true as the fourth argument, and only the last passes true as the fifth.
        switch (MTApplication.getInstance().getPartnerBank()) {
            case RBL:
                setVisibleItems(selfieItem, idProofItem, residenceProofItem);
                selfieItem.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                        getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);
                idProofItem.setData(getString(R.string.kyc_doc_selector_item_id_proof_title),
                        getString(R.string.kyc_doc_selector_item_id_proof_desc), false, false, false);
                residenceProofItem.setData(getString(R.string.kyc_doc_selector_item_resi_title),
                        getString(R.string.kyc_doc_selector_item_resi_desc), false, false, true);
                break;
            case IDFC:
                setVisibleItems(selfieItem,panItem,addressProofItem);
                selfieItem.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                        getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);
                panItem.setData(getString(R.string.kyc_doc_selector_item_pan_card_title),
                        getString(R.string.kyc_doc_selector_item_pan_card_desc), false, false, false);
                addressProofItem.setData(getString(R.string.kyc_doc_selector_item_residence_address_proof_title),
                        getString(R.string.kyc_doc_selector_item_residence_address_proof_desc), false, false, true);
                break;
            case ABFL:
                setVisibleItems(selfieItem, idProofItem, residenceProofItem);
                selfieItem.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                        getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);
                idProofItem.setData(getString(R.string.kyc_doc_selector_item_id_proof_title),
                        getString(R.string.kyc_doc_selector_item_id_proof_desc), false, false, false);
                residenceProofItem.setData(getString(R.string.kyc_doc_selector_item_resi_title),
                        getString(R.string.kyc_doc_selector_item_resi_desc), false, false, true);
                break;
            case DMI:
                setVisibleItems(selfieItem,panItem,addressProofItem);
                selfieItem.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                        getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);
                panItem.setData(getString(R.string.kyc_doc_selector_item_pan_card_title),
                        getString(R.string.kyc_doc_selector_item_pan_card_desc), false, false, false);
                addressProofItem.setData(getString(R.string.kyc_doc_selector_item_residence_address_proof_title),
                        getString(R.string.kyc_doc_selector_item_residence_address_proof_desc), false, false, true);
                break;
            default:
                setVisibleItems(selfieItem, idProofItem, residenceProofItem);
                selfieItem.setData(getString(R.string.kyc_doc_selector_item_selfie_title),
                        getString(R.string.kyc_doc_selector_item_selfie_desc), false, true, false);
                idProofItem.setData(getString(R.string.kyc_doc_selector_item_id_proof_title),
                        getString(R.string.kyc_doc_selector_item_id_proof_desc), false, false, false);
                residenceProofItem.setData(getString(R.string.kyc_doc_selector_item_resi_title),
                        getString(R.string.kyc_doc_selector_item_resi_desc), false, false, true);
                break;
        }
        proceedButton = (Button) view.findViewById(R.id.btn_proceed);
        // Enabled state is read once from the host's overall completion check when the view is
        // built. onResume does not re-evaluate it.
        proceedButton.setEnabled(((KycDocumentPageActivity) getActivity()).isKycDocumentUploadComplete());
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActionHandler().doAction("ACTION_SECTION_COMPLETE",null,null);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getLockKey() {
        return "KYC_DOCUMENT_SELECTOR";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the page view and records in preferences that the KYC screen was seen. This happens
        // once per fragment creation.
        AnalyticsEvents.logPageView("KYC Document Selector");
        MTApplication.getInstance().getPreferences().setKycScreenViewed(true);
        actionRouter = getActionHandler();
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(false);
    }


    /**
     * Initialised with the instance, so it already exists when onCreateView attaches it. Every
     * action is sent with Direction.NEXT. An unknown view id does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Direction direction = Direction.NEXT;
            switch (v.getId()) {
                case R.id.doc_selector_id_proof:
                    actionRouter.doAction("ACTION_ID_PROOF", direction, null);
                    break;
                case R.id.doc_selector_resi_proof:
                    actionRouter.doAction("ACTION_SHOW_RESIDENCE_PROOF_SELECTOR", direction, null);
                    break;
                case R.id.doc_selector_pan:
                    actionRouter.doAction("ACTION_DOCUMENT_SELECTED_PAN_CARD", direction, null);
                    break;
                case R.id.doc_selector_selfie:
                    actionRouter.doAction("ACTION_SELFIE", direction, null);
                    break;
                case R.id.doc_selector_residence_address_proof:
                    actionRouter.doAction("ACTION_DOCUMENT_SELECTOR_RESIDENCE_ADDRESS_PROOF", direction, null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holds all five item views in display order. setVisibleItems uses it to hide whatever is not
     * requested.
     */
    private List<DocumentSelectorItemView> allItems;

    /**
     * Each item in allItems becomes VISIBLE if it was passed in and GONE otherwise. For example,
     * (selfie, PAN, address proof) hides ID proof and residence proof. A null argument hides all
     * five.
     */
    private void setVisibleItems(DocumentSelectorItemView... views) {
        List<DocumentSelectorItemView> visibleItems = Arrays.asList(views == null ? new DocumentSelectorItemView[]{} : views);
        for (DocumentSelectorItemView item : allItems) {
            item.setVisibility(visibleItems.contains(item) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Intentionally empty: the screen holds no model data.
     */
    @Override
    public void bindModel(Entity model) {

    }

    @Override
    public Entity createModel() {
        // There is no model to build; the screen only routes actions.
        return null;
    }

    public static KycDocumentSelectorFragment newInstance() {
        return new KycDocumentSelectorFragment();
    }
}
