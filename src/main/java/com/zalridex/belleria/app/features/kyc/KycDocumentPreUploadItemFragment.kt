/*
 * Shows the KYC document checklist page inside a KycDocumentPageActivity flow. The panes are
 * selfie, ID proof, PAN, address proof and additional (CPV) address proof. onResume fills each
 * pane, marks it complete, flags rejections and shows or hides it, using the host activity's
 * upload state and stored preferences. onCreate reads the selected document ids from the host
 * activity and turns them into DocumentModel objects, so it must run before onResume or any pane
 * click. A pane tap records the chosen group and document type on the host activity, then sends an
 * action with a Bundle through the Actionable.
 */
package com.zalridex.belleria.app.features.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.FragmentItemKycDocumentPreUploadBinding
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.model.FileMetaData
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

/**
 * Must be hosted by KycDocumentPageActivity: onCreate, onResume and the pane listener cast
 * activity to it and force it non-null, so any other host fails with a ClassCastException.
 */
class KycDocumentPreUploadItemFragment : MTPageItemFragment<DomainModel>() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every UI update goes through safe calls,
     * so with no view those updates do nothing.
     */
    private var binding: FragmentItemKycDocumentPreUploadBinding? = null
    /**
     * Taken from actionable in onCreate; onBackPressed and the pane listener read it, so neither
     * may run before onCreate.
     */
    private lateinit var mActionable: Actionable
    /**
     * Built in onCreate from the matching id; a null ID or CPV model hides that pane in onResume,
     * while a null address model only leaves the pane title null.
     */
    private var mSelectedIdProof: DocumentModel? = null
    private var mSelectedAddressProof: DocumentModel? = null
    private var mSelectedCpvProof: DocumentModel? = null
    /**
     * Replaced in onCreate with the host activity's value; the ID proof id is used as a substring
     * in the contains test of onResume and the pane listener.
     */
    private var mSelectedIdProofId: String? = ""
    private var mSelectedAddressProofId: String? = ""
    private var mSelectedCpvProofId: String? = ""

    override fun getScreenId(): String {
        return "KYC_DOCUMENT_PRE_UPLOAD_V2"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container; DataBindingUtil.bind then wraps the already
        // inflated root.
        val view = inflater.inflate(R.layout.fragment_item_kyc_document_pre_upload, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    /**
     * No page model is bound: input is ignored and a fresh FileMetaData is returned, so all page
     * state comes from the host activity and preferences.
     */
    override fun bindDataToView(model: DomainModel) {}
    override fun getDataFromView(): DomainModel {
        return FileMetaData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fires once per fragment creation, separate from the view event sent on every resume.
        AnalyticsManager.trackEventWithPartnerName("KYC Document PreUpload")

        val bundle = arguments
        val documentPageActivity = activity as KycDocumentPageActivity?

        mSelectedAddressProofId = documentPageActivity!!.addressProofDocId
        mSelectedIdProofId = documentPageActivity.idProofDocId
        mSelectedCpvProofId = documentPageActivity.cpvProofDocId
        // Each id is copied from the host activity before its DocumentModel is built, so the ids
        // and models stay paired.
        mSelectedAddressProof = DocumentModel.createDocumentById(mSelectedAddressProofId)
        mSelectedIdProof = DocumentModel.createDocumentById(mSelectedIdProofId)
        mSelectedCpvProof = DocumentModel.createDocumentById(mSelectedCpvProofId)
        // Captured once so click handlers use the same Actionable for the fragment's lifetime.
        mActionable = actionable!!
    }

    /**
     * Back goes to the previous step of the upload flow rather than to a pane.
     */
    override fun onBackPressed() {
        mActionable.doAction(
            "ACTION_KYC_DOCUMENT_UPLOAD_V2",
            MTDefaultPageFragment.NavigationAction.PREVIOUS, null
        )
    }

    /**
     * Rebuilds every pane on each resume, so returning from an upload screen refreshes completion,
     * errors and visibility.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsManager.trackView("Upload KYC Docs")

        val mDocumentPageActivity = activity as KycDocumentPageActivity?
        val mPreferencesManager = MTApplication.getInstance().preferences
        // Each slot is queried once and reused below: 0 feeds the selfie pane, 3 PAN, 5 additional
        // address, 1 ID proof, 2 address proof.
        val mIsSelfieDocUploaded = mDocumentPageActivity!!.isKycDocumentUploadComplete(0)
        val mIsPANDocUploaded = mDocumentPageActivity!!.isKycDocumentUploadComplete(3)
        val mIsCPVDocUploaded = mDocumentPageActivity!!.isKycDocumentUploadComplete(5)
        val mIsIdDocUploaded = mDocumentPageActivity!!.isKycDocumentUploadComplete(1)
        val mIsAddressDocUploaded = mDocumentPageActivity!!.isKycDocumentUploadComplete(2)
        val isSelfieRejected = mPreferencesManager.selfieRejected
        // && binds tighter than ||, so this is (panRejected || (setPanCardNotUploaded() &&
        // !panCardDocumentUploaded)) && isReuploadFlow; outside the reupload flow it is false even
        // when panRejected is true.
        val isPanDocRejected = (mPreferencesManager.panRejected ||
                mPreferencesManager.setPanCardNotUploaded() && !mPreferencesManager.panCardDocumentUploaded) &&
                mDocumentPageActivity.isReuploadFlow
        // In the reupload flow a CPV proof that was never uploaded counts as rejected, the same as
        // an explicit rejection.
        val isCPVDocRejected = (mPreferencesManager.cpvProofRejected || !mPreferencesManager.cpvProofUploaded) &&
                mDocumentPageActivity.isReuploadFlow
        // Unlike the PAN, CPV and ID flags, the selfie and address flags are not tied to the
        // reupload flow.
        val isAddressDocRejected = mPreferencesManager.residenceProofDocumentRejected
        val isIdDocRejected = (mPreferencesManager.idProofDocumentRejected ||
                !mPreferencesManager.idProofDocumentsUploaded) &&
                mDocumentPageActivity.isReuploadFlow
        val partnerBankConfiguration: PartnerBank? = ConfigurationManager.getInstance().partnerBankConfiguration
        // == true turns a missing configuration or a null flag into false.
        val isCurrentAddressProofRequired = partnerBankConfiguration?.isCurrentAddressProofRequired == true

        // Action Button/ Primary CTA
        val mPrimaryCtaClickListener = View.OnClickListener { v: View? ->
            actionable.doAction(
                "ACTION_SECTION_COMPLETE",
                null, null
            )
        }
        // The no-argument check covers the whole upload, so Done only shows once every required
        // document is in.
        binding?.btnProceed?.visibility =
            if (mDocumentPageActivity!!.isKycDocumentUploadComplete) View.VISIBLE else View.GONE
        binding?.btnProceed?.text = getString(R.string.done)
        binding?.btnProceed?.isEnabled = true
        binding?.btnProceed?.setOnClickListener(mPrimaryCtaClickListener)

        // Document Panes
        binding?.selfieDocSelector?.setData(
            getString(R.string.kyc_doc_selector_item_selfie_title),
            getString(R.string.kyc_doc_selector_item_selfie_desc),
            false, true, true
        )
        binding?.selfieDocSelector?.setCompleted(mIsSelfieDocUploaded)
        binding?.selfieDocSelector?.showError(isSelfieRejected, getString(R.string.title_doc_upload_selfie))
        // The same rule holds for every pane: in the reupload flow a pane shows only when its
        // document is rejected, and outside that flow it shows unless a later check hides it.
        binding?.selfieDocSelector?.visibility =
            if (mDocumentPageActivity!!.isReuploadFlow && !isSelfieRejected) View.GONE else View.VISIBLE
        binding?.selfieDocSelector?.setOnClickListener(documentPaneClickListener)

        binding?.docSelectorIdProof?.setData(
            if (mSelectedIdProof != null) mSelectedIdProof!!.title else null,
            getString(R.string.kyc_doc_upload_id_desc), false, true, true
        )
        // The ID pane only shows completed when the address slot is uploaded too; otherwise it
        // stays incomplete even if slot 1 is done.
        if (mIsAddressDocUploaded) {
            binding?.docSelectorIdProof?.setCompleted(mIsIdDocUploaded)
        } else {
            binding?.docSelectorIdProof?.setCompleted(false)
        }
        binding?.docSelectorIdProof?.showError(isIdDocRejected, getString(R.string.title_id_proof))
        binding?.docSelectorIdProof?.setOnClickListener(documentPaneClickListener)
        binding?.docSelectorIdProof?.visibility =
            if (mDocumentPageActivity!!.isReuploadFlow && !isIdDocRejected) View.GONE else View.VISIBLE

        // Runs after the visibility set just above, so a missing ID model hides the pane in either
        // flow.
        if (mSelectedIdProof == null) {
            binding?.docSelectorIdProof?.visibility = View.GONE
        }

        binding?.docSelectorPan?.setData(
            getString(R.string.pan_card),
            getString(R.string.pan_mandatory_document_description),
            false, true, true
        )
        binding?.docSelectorPan?.setCompleted(mIsPANDocUploaded)
        // Reuses the ID proof error title for the PAN pane.
        binding?.docSelectorPan?.showError(isPanDocRejected, getString(R.string.title_id_proof))
        binding?.docSelectorPan?.setOnClickListener(documentPaneClickListener)
        binding?.docSelectorPan?.visibility =
            if (mDocumentPageActivity!!.isReuploadFlow && !isPanDocRejected) View.GONE else View.VISIBLE

        // Both branches differ only in the description: the current-residence text when the
        // partner bank requires current address proof.
        binding?.docSelectorAddressProof?.let { docSelectorAddressProof ->
            if (isCurrentAddressProofRequired!!) {
                docSelectorAddressProof.setData(
                    if (mSelectedAddressProof != null) mSelectedAddressProof!!.title else null,
                    getString(R.string.kyc_doc_upload_current_resi_desc),
                    false, true, true
                )
            } else {
                docSelectorAddressProof.setData(
                    if (mSelectedAddressProof != null) mSelectedAddressProof!!.title else null,
                    getString(R.string.kyc_doc_upload_resi_desc),
                    false, true, true
                )
            }
            // Completion, error and visibility all follow the address slot (2) and its rejection
            // flag.
            docSelectorAddressProof.setCompleted(mIsAddressDocUploaded)
            docSelectorAddressProof.showError(
                isAddressDocRejected,
                getString(R.string.kyc_doc_selector_item_resi_title)
            )
            docSelectorAddressProof.setOnClickListener(documentPaneClickListener)
            docSelectorAddressProof.visibility =
                if (mDocumentPageActivity!!.isReuploadFlow && !isAddressDocRejected) View.GONE else View.VISIBLE
        }

        // Mirrors the address pane but takes its title, completion and rejection from the CPV
        // model and slot 5.
        binding?.docSelectorAdditionalAddressProof?.let { docSelectorAdditionalAddressProof ->
            if (isCurrentAddressProofRequired!!) {
                docSelectorAdditionalAddressProof.setData(
                    if (mSelectedCpvProof != null) mSelectedCpvProof!!.title else null,
                    getString(R.string.kyc_doc_upload_current_resi_desc),
                    false, true, true
                )
            } else {
                docSelectorAdditionalAddressProof.setData(
                    if (mSelectedCpvProof != null) mSelectedCpvProof!!.title else null,
                    getString(R.string.kyc_doc_upload_resi_desc),
                    false, true, true
                )
            }

            docSelectorAdditionalAddressProof.setCompleted(mIsCPVDocUploaded)
            docSelectorAdditionalAddressProof.showError(
                isCPVDocRejected,
                getString(R.string.title_id_proof)
            )
            docSelectorAdditionalAddressProof.setOnClickListener(documentPaneClickListener)
            docSelectorAdditionalAddressProof.visibility =
                if (mDocumentPageActivity!!.isReuploadFlow && !isCPVDocRejected) View.GONE else View.VISIBLE
        }

        // When the address id contains the ID id (e.g. "ab" contains "a") outside the reupload
        // flow, one document serves both roles. The address pane is hidden, and the ID pane gets
        // the combined description plus a third argument of true only when both slots 1 and 2 are
        // uploaded.
        if (mSelectedAddressProofId != null && mSelectedAddressProofId!!.contains(mSelectedIdProofId!!) &&
            !mDocumentPageActivity!!.isReuploadFlow
        ) {
            binding?.docSelectorAddressProof?.visibility = View.GONE

            binding?.docSelectorIdProof?.setData(
                if (mSelectedIdProof != null) mSelectedIdProof!!.title else null,
                getString(R.string.kyc_doc_upload_id_resi_desc),
                mIsAddressDocUploaded && mIsIdDocUploaded,
                true, true
            )
        }

        // These last two checks override every earlier visibility setting: no CPV model, or CPV
        // not required in preferences, hides the additional pane.
        if (mSelectedCpvProof == null) {
            binding?.docSelectorAdditionalAddressProof?.visibility = View.GONE
        }

        if (!MTApplication.getInstance().preferences.cpvDocumentRequired) {
            binding?.docSelectorAdditionalAddressProof?.visibility = View.GONE
        }
    }

    /**
     * Built at construction, but mActionable is only read on a click, which follows onCreate.
     */
    private val documentPaneClickListener = View.OnClickListener { v: View? ->
        val bundle = Bundle()
        bundle.putString(
            "ARG_SOURCE",
            "PAGE_DOC_PREUPLOAD_LIST"
        )

        // If the id matches no branch, action stays "" and doAction is still called with it.
        val realViewId = v?.id
        var action: String? = ""
        when (realViewId) {
            R.id.selfieDocSelector -> action = "ACTION_SELFIE"
            // Repeats the combined-document test from onResume so the click route matches what the
            // pane shows. The combined case sets the common flag without a group id; otherwise the
            // flag is cleared and the group is "id_proof".
            R.id.doc_selector_id_proof -> if (mSelectedAddressProofId != null && mSelectedAddressProofId!!.contains(
                    mSelectedIdProofId!!
                ) && !(activity as KycDocumentPageActivity?)!!.isReuploadFlow
            ) {
                (activity as KycDocumentPageActivity?)!!.setCommonKycDoc(true)
                (activity as KycDocumentPageActivity?)!!.setSelectedDocumentType((if (mSelectedIdProof != null) mSelectedIdProof!!.id else null))
                action = "ACTION_DOCUMENT_SELECTED_ID_PROOF"
                bundle.putSerializable(
                    "ARG_SELECTED_DOCUMENT",
                    mSelectedIdProof
                )
            } else {
                (activity as KycDocumentPageActivity?)!!.setCommonKycDoc(false)
                (activity as KycDocumentPageActivity?)!!.setSelectedGroupId("id_proof")
                (activity as KycDocumentPageActivity?)!!.setSelectedDocumentType((if (mSelectedIdProof != null) mSelectedIdProof!!.id else null))
                action = "ACTION_DOCUMENT_SELECTED_ID_PROOF"
                bundle.putSerializable(
                    "ARG_SELECTED_DOCUMENT",
                    mSelectedIdProof
                )
            }

            // Does not touch the common-document flag, so it keeps whatever value an earlier tap
            // set.
            R.id.doc_selector_address_proof -> {
                (activity as KycDocumentPageActivity?)!!.setSelectedGroupId(
                    "self_current_address_proof"
                )
                (activity as KycDocumentPageActivity?)!!.setSelectedDocumentType(
                    (if (mSelectedAddressProof != null) mSelectedAddressProof!!.id else null)
                )
                bundle.putSerializable(
                    "ARG_SELECTED_DOCUMENT",
                    mSelectedAddressProof
                )
                action = "ACTION_DOCUMENT_SELECTED_SELF"
            }

            // Sends no ARG_SELECTED_DOCUMENT; the document type is fixed as "pan_card" instead of
            // coming from a model.
            R.id.doc_selector_pan -> {
                (activity as KycDocumentPageActivity?)!!.setCommonKycDoc(false)
                (activity as KycDocumentPageActivity?)!!.setSelectedGroupId("id_proof")
                (activity as KycDocumentPageActivity?)!!.setSelectedDocumentType("pan_card")
                action = "ACTION_DOCUMENT_SELECTED_PAN_CARD"
            }

            // Sends the same action as the ID pane; only the group id and the document in the
            // bundle differ.
            R.id.doc_selector_additional_address_proof -> {
                (activity as KycDocumentPageActivity?)!!.setCommonKycDoc(false)
                (activity as KycDocumentPageActivity?)!!.setSelectedGroupId("CPV_PROOF")
                (activity as KycDocumentPageActivity?)!!.setSelectedDocumentType((if (mSelectedCpvProof != null) mSelectedCpvProof!!.id else null))
                action = "ACTION_DOCUMENT_SELECTED_ID_PROOF"
                bundle.putSerializable(
                    "ARG_SELECTED_DOCUMENT",
                    mSelectedCpvProof
                )
            }
        }

        // Every bundle carries ARG_SOURCE, and each pane except PAN and selfie also carries its
        // selected DocumentModel.
        mActionable.doAction(action, bundle, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; later safe
        // calls then do nothing.
        binding = null
    }

    companion object {
        const val ARG_SELECTED_ID_PROOF = "ID_PROOF"
        const val ARG_SELECTED_ADDRESS_PROOF = "ADDRESS_PROOF"
        const val ARG_SELECTED_DOCUMENT_JSON = "SELECTED_DOCUMENT_JSON"
        @JvmStatic
        fun newInstance(): KycDocumentPreUploadItemFragment {
            return KycDocumentPreUploadItemFragment()
        }
    }
}
