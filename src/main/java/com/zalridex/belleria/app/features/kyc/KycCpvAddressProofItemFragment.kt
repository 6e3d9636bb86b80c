/*
 * Lets the user choose a document type for an additional address proof and hands that choice to
 * the hosting KYC page activity. Every onResume rebuilds the spinner from the partner bank's
 * "CPV_PROOF" documents and shows the locked residence address with any rejection reason. It also
 * wires the proceed button, which records the group and document type on the activity and sends
 * ACTION_DOCUMENT_SELECTED_ID_PROOF with the chosen document. The host must be a
 * KycDocumentPageActivity, because the activity is cast to that type.
 */
package com.zalridex.belleria.app.features.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil

import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.FragmentItemCpvProofDocSelectorBinding
import com.zalridex.belleria.app.features.kyc.adapter.KycIdProofArrayAdapter
import com.zalridex.belleria.app.features.qual.model.Address
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

import kotlin.jvm.JvmStatic

class KycCpvAddressProofItemFragment: MTPageItemFragment<DomainModel?>() {

    /**
     * Stays null until onCreateView, so every use goes through a safe call.
     */
    private var binding: FragmentItemCpvProofDocSelectorBinding? = null
    private var mSelectedCpvProofDocument: DocumentModel? = null
    /**
     * Holds documents in spinner order without the placeholder row. Each initSpinner appends to
     * this list instead of replacing it.
     */
    private var mCpvProofSpinnerList: ArrayList<DocumentModel> = ArrayList<DocumentModel>()
    private var kycCpvProofSpinnerAdapter: KycIdProofArrayAdapter? = null
    private var partnerBank: PartnerBank? = null

    companion object {
        /**
         * Sent as ARG_SOURCE along with the selected document.
         */
        const val CPV_PROOF_UPLOAD = "CPV_PROOF_UPLOAD"

        @JvmStatic
        fun newInstance(): KycCpvAddressProofItemFragment {
            return KycCpvAddressProofItemFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_item_cpv_proof_doc_selector, container, false)
        binding = DataBindingUtil.bind(view)
        partnerBank = ConfigurationManager.getInstance().partnerBankConfiguration
        binding?.paneAdditionalAddressProof?.docSpinner?.visibility = View.VISIBLE
        binding?.paneAdditionalAddressProof?.imgChevron?.visibility = View.INVISIBLE
        return view
    }

    override fun onResume() {
        super.onResume()
        initSpinner()

        // The listener is attached again on every resume. The spinner's selection listener
        // disables this button while the placeholder row is selected.
        binding?.btnProceed?.setOnClickListener {
            val bundle = Bundle()
            (activity as KycDocumentPageActivity).setSelectedGroupId("CPV_PROOF")
            (activity as KycDocumentPageActivity).setSelectedDocumentType(mSelectedCpvProofDocument?.id)
            bundle.putSerializable("ARG_SELECTED_DOCUMENT", mSelectedCpvProofDocument)
            bundle.putString("ARG_SOURCE", CPV_PROOF_UPLOAD)
            actionable.doAction("ACTION_DOCUMENT_SELECTED_ID_PROOF", bundle, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun bindDataToView(myCapData: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    /**
     * Back does not pop the fragment; it reports ACTION_CPV_PROOF_UPLOADED to the actionable.
     */
    override fun onBackPressed() {
        actionable.doAction("ACTION_CPV_PROOF_UPLOADED", null, null)
    }

    private fun getCurrentResidenceAddress(): String {
        var address = ""
        val add: Address = MTPreferencesManager.getInstance(context).lockedResidence.address
            ?: return ""
        val line1 = add.addressLine1
        val line2 = add.addressLine2
        val city = add.city
        val state = add.state
        val pincode = add.pincode

        address += line1 ?: ""
        address += if (line2.isNullOrEmpty()) "" else ", $line2"
        address += if (city.isNullOrEmpty()) "" else ", $city"
        address += if (state.isNullOrEmpty()) "" else " $state"
        address += if (pincode.isNullOrEmpty()) "" else " - $pincode"

        return address
    }

    private fun initSpinner() {
        val pageActivity: KycDocumentPageActivity = activity as KycDocumentPageActivity
        val kycManager = MTApplication.getInstance().preferences
        val isRejected = kycManager.cpvProofRejected
        // When the activity reports the upload complete, both the pane and the spinner are
        // disabled, so the choice can no longer be changed.
        val isKycUploadComplete = pageActivity.isKycDocumentUploadComplete(5)
        kycCpvProofSpinnerAdapter =
            KycIdProofArrayAdapter(getContext()!!, mCpvProofSpinnerList)
        // This turns spinner position 0 into a placeholder row, so list indices sit one below
        // spinner positions.
        kycCpvProofSpinnerAdapter!!.invalidateFirstIndex(true)

        binding?.paneAdditionalAddressProof?.let {
            it.setCompleteData(
                getString(R.string.additional_address_proof),
                getCurrentResidenceAddress(),
                false,
                isRejected,
                kycManager.cpvRejectedReason
            )
            it.docSpinner?.isEnabled = !isKycUploadComplete
            // In the reupload flow the pane is hidden unless this proof was rejected.
            it.visibility = if (pageActivity.isReuploadFlow() && !isRejected) View.GONE else View.VISIBLE
            it.setInfoMessage(true,getString(R.string.info_additional_address_proof))
        }

        binding?.paneAdditionalAddressProof?.docSpinner?.let {
            it.adapter = kycCpvProofSpinnerAdapter
            it.isEnabled = !isKycUploadComplete
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Example: with the placeholder on, position 0 clears the selection and
                    // disables proceed, and position 2 selects mCpvProofSpinnerList[1].
                    if (kycCpvProofSpinnerAdapter?.invalidateFirstIndex!!
                        && position == 0) {
                        mSelectedCpvProofDocument = null
                        binding?.btnProceed?.isEnabled = false
                    } else {
                        binding?.btnProceed?.isEnabled = true
                        mSelectedCpvProofDocument = if ((kycCpvProofSpinnerAdapter?.invalidateFirstIndex!!
                                    && position != 0)
                        ) mCpvProofSpinnerList[position - 1] else mCpvProofSpinnerList[position]
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }

            }
        }
        // Documents are added only after the adapter and listener exist. The list passes through
        // DocumentModel.removeDuplicates before refreshData shows it, because every resume appends
        // to it again.
        mCpvProofSpinnerList.addAll(partnerBank?.createDocumentsForGroup("CPV_PROOF") as ArrayList<DocumentModel>)
        DocumentModel.removeDuplicates(mCpvProofSpinnerList)
        kycCpvProofSpinnerAdapter?.refreshData(true, mCpvProofSpinnerList)
    }
}
