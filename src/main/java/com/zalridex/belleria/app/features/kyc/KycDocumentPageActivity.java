/*
 * Hosts the KYC document upload page fragment and decides its mode from the ARG_SOURCE launch
 * extra: re-upload, OKYC (with a URL) or plain. It returns the launching intent's form config as
 * an OK result when the fragment reports ACTION_SECTION_COMPLETE. It builds checklist cards per
 * partner bank from the upload and rejection flags kept in app preferences. It holds per-flow
 * selections (document type, group id, proof document ids) exposed through getters and setters,
 * and routes back presses and the share menu to the hosted fragment.
 */
package com.zalridex.belleria.app.features.kyc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zalridex.common.framework.fragment.PageFragment;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.legacy.CardInfoModel;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentConfigModel;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import java.util.List;

public class KycDocumentPageActivity extends DefaultPageActivity {

    /**
     * Intent extra key for the OKYC URL; onCreate reads it only when ARG_SOURCE equals
     * SOURCE_OKYC.
     */
    public static final String ARG_OKYC_URL = "ARG_OKYC_URL";

    /**
     * Codes passed to isKycDocumentUploadComplete, each mapped to an uploaded and a rejected
     * preference flag; KYC_CURRENT_RESIDENCE_PROOF and KYC_RESIDENCE_ADDRESS_PROOF read the same
     * pair of flags.
     */
    public static final int KYC_SELFIE = 0;
    public static final int KYC_ID_PROOF = 1;
    public static final int KYC_CURRENT_RESIDENCE_PROOF = 2;
    public static final int KYC_PAN_CARD = 3;
    public static final int KYC_RESIDENCE_ADDRESS_PROOF = 4;
    public static final int KYC_CPV_PROOF = 5;
    /**
     * Its value is compared with the SOURCE_* constants in onCreate and forwarded unchanged to the
     * fragment's newInstance.
     */
    public static final String ARG_SOURCE = "ARG_SOURCE";
    public static final String SOURCE_SELFIE_UPLOAD = "SELFIE_UPLOAD";
    public static final String SOURCE_REUPLOAD = "REUPLOAD";
    public static final String SOURCE_CPV_PROOF = "CPV_PROOF";
    public static final String SOURCE_OKYC = "OKYC";
    public static final String OKYC_AADHAAR_DOC_TYPE = "okyc_aadhaar";
    public static final String AADHAAR_DOC_TYPE = "aadhaar_card";
    /**
     * Created on first launch or recovered after recreation; the share action reads this reference
     * rather than calling getPageFragment.
     */
    private PageFragment mPageFragment;

    private String mSelectedDocumentType;

    private String cpvProofDocId;

    private String idProofDocId;

    private String addressProofDocId;

    private String mSelectedGroupId;

    private String oKycUrl;

    /**
     * Set once in onCreate, true only when the source extra equals SOURCE_REUPLOAD.
     */
    private boolean isReuploadFlow = false;
    private boolean commonKycDoc = false;


    /**
     * Without a source extra, onCreate leaves re-upload false and the OKYC URL null, and the
     * fragment receives a null source.
     */
    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, KycDocumentPageActivity.class);
    }

    /**
     * Only the source is added here, so an OKYC launch also needs ARG_OKYC_URL put on the intent
     * by the caller, or getoKycUrl returns null.
     */
    public static Intent createIntent(Context ctx, String source) {
        final Intent intent = new Intent(ctx, KycDocumentPageActivity.class);
        intent.putExtra(ARG_SOURCE, source);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(ARG_SOURCE)) {
            isReuploadFlow = SOURCE_REUPLOAD.equals(getIntent().getStringExtra(ARG_SOURCE));
            if (SOURCE_OKYC.equals(getIntent().getStringExtra(ARG_SOURCE))) {
                oKycUrl = getIntent().getStringExtra(ARG_OKYC_URL);
            }
        }


        // A null bundle means a fresh start, so a new fragment is built; after recreation the
        // restored fragment is reused rather than replaced by a second one.
        if (savedInstanceState == null) {
            mPageFragment = KycDocumentPageFragment.newInstance(getIntent().getStringExtra(ARG_SOURCE));
            setPageFragment(mPageFragment);
        } else {
            mPageFragment = getPageFragment();
        }
        // This runs on both paths, so on a fresh start setPageFragment is called twice with the
        // same fragment.
        setPageFragment(mPageFragment);
        prefetchExampleImages();
    }


    /**
     * Touches the document list of the configured document config; when no config is available
     * nothing happens.
     */
    private void prefetchExampleImages() {
        DocumentConfigModel documentConfig = ConfigurationManager.getInstance().getDocumentConfig();
        if (documentConfig != null) {
            documentConfig.getDocumentList();
        }
    }


    /**
     * Only ACTION_SECTION_COMPLETE is handled here; every other action goes to the superclass with
     * its data and callback unchanged.
     */
    @Override
    public void doAction(String action, Object data, Actionable.ActionCallback callback) {
        switch (action) {
            case "ACTION_SECTION_COMPLETE":
                final Intent intent = getIntent();
                // The form config is read back from the launching intent and put again, then that
                // same intent is returned as the RESULT_OK data before the activity finishes.
                final FormConfig form = (FormConfig) intent.getSerializableExtra("EXTRA_FORM_CONFIG");
                intent.putExtra("EXTRA_FORM_CONFIG", form);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            default:
                super.doAction(action, data, callback);
                break;
        }
    }

    /**
     * Starts from the superclass list, appends the selfie card, then two cards chosen by partner
     * bank; a completed document uses the string overload of CardInfoModel.create, a pending one
     * the context-and-resource overload.
     */
    @Override
    public List<CardInfoModel> getCardInfo(Context ctx, String pageId) {
        List<CardInfoModel> cardInfoModelList = super.getCardInfo(ctx, pageId);

        cardInfoModelList.add(isKycDocumentUploadComplete(KYC_SELFIE) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_selfie)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_selfie));
        // IDFC and the lender group below get PAN card plus residence address proof; RBL, ABFL and
        // any other bank get ID proof plus current residence proof. For RBL with the selfie
        // uploaded and not rejected, the list gains a string-built selfie card and then the ID
        // proof and residence proof cards.
        switch (MTApplication.getInstance().getPartnerBank()) {
            case IDFC:
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_PAN_CARD) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_pan_card)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_pan_card));
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_RESIDENCE_ADDRESS_PROOF) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_residence_address_proof)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_residence_address_proof));
                break;
            case RBL:
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_ID_PROOF) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_id_proof)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_id_proof));
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_CURRENT_RESIDENCE_PROOF) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_residence_proof)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_residence_proof));
                break;
            case ABFL:
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_ID_PROOF) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_id_proof)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_id_proof));
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_CURRENT_RESIDENCE_PROOF) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_residence_proof)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_residence_proof));
                break;
            case MUSKMELON:
            case INCRED:
            case CREDITSAISON:
            case HDBFS:
            case TAPSTART:
            case LENDBOX:
            case CHOLAMANDALAM:
            case DMI:
            case FULLERTON:
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_PAN_CARD) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_pan_card)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_pan_card));
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_RESIDENCE_ADDRESS_PROOF) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_residence_address_proof)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_residence_address_proof));
                break;
            default:
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_ID_PROOF) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_id_proof)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_id_proof));
                cardInfoModelList.add(isKycDocumentUploadComplete(KYC_CURRENT_RESIDENCE_PROOF) ? CardInfoModel.create(ctx.getString(R.string.ci_doc_upload_residence_proof)) : CardInfoModel.create(ctx, R.string.ci_doc_upload_residence_proof));
        }
        return cardInfoModelList;
    }

    /**
     * A document counts as complete only when its uploaded flag is set and it is not rejected; a
     * code outside zero to five matches no case and returns false.
     */
    public boolean isKycDocumentUploadComplete(@KycDocumentType int documentType) {
        boolean isComplete = false;
        switch (documentType) {
            case KYC_SELFIE:
                isComplete = MTApplication.getInstance().getPreferences().getSelfieUploaded() && !MTApplication.getInstance().getPreferences().getSelfieRejected();
                break;
            case KYC_ID_PROOF:
                isComplete = MTApplication.getInstance().getPreferences().getIdProofDocumentsUploaded() && !MTApplication.getInstance().getPreferences().getIDProofDocumentRejected();
                break;
            case KYC_CURRENT_RESIDENCE_PROOF:
                isComplete = MTApplication.getInstance().getPreferences().getResidenceProofDocumentsUploaded() && !MTApplication.getInstance().getPreferences().getResidenceProofDocumentRejected();
                break;
            case KYC_PAN_CARD:
                // PAN rejection is not a separate flag: it is read from the rejected ID proof
                // document type, which must not equal "pan_card".
                isComplete = MTApplication.getInstance().getPreferences().getPanCardDocumentUploaded() && !"pan_card".contentEquals(MTApplication.getInstance().getPreferences().getRejectedIdProofDocumentType());
                break;
            case KYC_RESIDENCE_ADDRESS_PROOF:
                isComplete = MTApplication.getInstance().getPreferences().getResidenceProofDocumentsUploaded() && !MTApplication.getInstance().getPreferences().getResidenceProofDocumentRejected();
                break;
            case KYC_CPV_PROOF:
                isComplete = MTApplication.getInstance().getPreferences().getCpvProofUploaded() && !MTApplication.getInstance().getPreferences().getCpvProofRejected();
                break;
        }
        return isComplete;
    }

    /**
     * Selfie, ID proof, current residence proof and PAN card are required for every bank; CPV
     * passes when uploaded and not rejected, or when the CPV document is not required. For
     * example, with CPV not required and the other four complete, this returns true even if no CPV
     * proof was uploaded.
     */
    public boolean isKycDocumentUploadComplete() {
        return isKycDocumentUploadComplete(KYC_SELFIE) &&
                isKycDocumentUploadComplete(KYC_ID_PROOF) &&
                isKycDocumentUploadComplete(KYC_CURRENT_RESIDENCE_PROOF) &&
                isKycDocumentUploadComplete(KYC_PAN_CARD) &&
                (isKycDocumentUploadComplete(KYC_CPV_PROOF) || !MTApplication.getInstance().getPreferences().getCpvDocumentRequired());
    }


    /**
     * These selections live only in fields, so they are lost when the activity is recreated,
     * unlike the re-upload and OKYC values, which are read again from the intent.
     */
    public String getSelectedDocumentType() {
        return mSelectedDocumentType;
    }

    public void setSelectedDocumentType(String selectedDocumentType) {
        this.mSelectedDocumentType = selectedDocumentType;
    }

    public String getCpvProofDocId() {
        return cpvProofDocId;
    }

    public void setCpvProofDocId(String cpvProofDocId) {
        this.cpvProofDocId = cpvProofDocId;
    }

    public String getIdProofDocId() {
        return idProofDocId;
    }

    public void setIdProofDocId(String idProofDocId) {
        this.idProofDocId = idProofDocId;
    }

    public String getAddressProofDocId() {
        return addressProofDocId;
    }

    public void setAddressProofDocId(String addressProofDocId) {
        this.addressProofDocId = addressProofDocId;
    }

    public String getSelectedGroupId() {
        return mSelectedGroupId;
    }

    public void setSelectedGroupId(String selectedGroupId) {
        mSelectedGroupId = selectedGroupId;
    }

    /**
     * Declared with no retention, target or value range, so it marks the int parameter without
     * limiting which values callers pass.
     */
    public @interface KycDocumentType {
    }

    /**
     * Null unless the activity was launched with the OKYC source and a URL extra.
     */
    public String getoKycUrl() {
        return oKycUrl;
    }

    public boolean isReuploadFlow() {
        return isReuploadFlow;
    }

    public boolean isCommonKycDoc() {
        return commonKycDoc;
    }

    public void setCommonKycDoc(boolean commonKycDoc) {
        this.commonKycDoc = commonKycDoc;
    }

    /**
     * When the hosted fragment is a KycDocumentPageFragment it alone handles back, and the
     * superclass is not called, so the fragment decides whether the activity closes.
     */
    @Override
    public void onBackPressed() {
        PageFragment fragment = getPageFragment();
        if (fragment instanceof KycDocumentPageFragment) {
            ((KycDocumentPageFragment) fragment).onBackPressed();
        } else
            super.onBackPressed();
    }

    /**
     * The menu is stored in the inherited mMenu before inflating so tintMenuItems can apply the
     * accent color to the share item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.mMenu = menu;
        getMenuInflater().inflate(R.menu.menu_share, this.mMenu);
        tintMenuItems(R.color.colorAccent);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The share item shares the hosted fragment's view and consumes the event by returning true;
     * other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                ShareUtils.shareFragmentView(mPageFragment);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
