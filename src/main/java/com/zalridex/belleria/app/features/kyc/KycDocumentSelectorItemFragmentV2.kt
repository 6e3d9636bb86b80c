/*
 * Builds the KYC document-selection screen inside KycDocumentPageActivity. It fills dropdowns of
 * address, ID and additional (CPV) proof documents from the partner bank configuration, restores
 * earlier choices, and shows or hides panes according to which documents were rejected or already
 * uploaded. onCreateView binds the layout and starts a customer-record fetch whose e-sign status
 * decides whether a clickable loan-terms link appears. onResume rebuilds the spinners, restores
 * selections and sets visibility, while spinner listeners write the selected DocumentModel fields
 * that the proceed button later reads, copies into a Bundle and the host activity, and passes on
 * through the Actionable, sometimes after an e-sign acceptance call.
 */
package com.zalridex.belleria.app.features.kyc

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil

import com.belleria.remote.client.RestClientLegacy
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.rest.RestProvider
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.FragmentItemKycDocSelectorV2Binding
import com.zalridex.belleria.app.features.docpickup.model.AppointmentDetailsModel
import com.zalridex.belleria.app.features.kyc.adapter.KycAddressProofArrayAdapter
import com.zalridex.belleria.app.features.kyc.adapter.KycIdProofArrayAdapter
import com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView
import com.zalridex.belleria.app.features.qual.api.CustomerService
import com.zalridex.belleria.app.features.qual.customerprofile.models.ESignInfo
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.ESignInfoUseCase
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.LoanApplicationFormActivity
import com.zalridex.belleria.app.features.qual.model.Address
import com.zalridex.belleria.app.libs.base.api.AppService
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel
import com.zalridex.belleria.app.libs.base.config.app.model.docs.KycDocumentCategory
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank
import com.zalridex.belleria.app.libs.base.manager.EventLogger
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.model.BigCookie
import com.zalridex.belleria.app.model.BigCookieManager
import com.zalridex.belleria.app.model.FileMetaData
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.activity.DefaultPageActivity

import java.util.ArrayList

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import timber.log.Timber

/**
 * The base class is parameterised with DomainModel, but this screen ignores bound data and reports
 * an empty FileMetaData. Its working state is the three selected documents plus the adapters and
 * lists behind the spinners, and much of the logic branches on whether the application's partner
 * bank is BelleRiaPartner.RBL.
 */
class KycDocumentSelectorItemFragmentV2 : Hilt_KycDocumentSelectorItemFragmentV2<DomainModel>() {
    /**
     * Set in onCreateView. Nearly every access uses safe calls, so work done without a view is
     * skipped, except at the few places that use !! on binding members.
     */
    private var binding: FragmentItemKycDocSelectorV2Binding? = null
    /**
     * Taken from getActionable() in onCreate. Navigation out of this screen always goes through
     * doAction with an action string and an optional Bundle.
     */
    private var mActionable: Actionable? = null

    /**
     * A null selection means no real document is chosen. Proceeding needs both address and ID
     * proofs, and a CPV proof only when the cpvDocumentRequired preference is true.
     */
    private var mSelectedAddressProofDocument : DocumentModel? = null
    private var mSelectedIdProofDocument : DocumentModel? = null
    private var mSelectedCpvProofDocument: DocumentModel? = null

    /**
     * Used only for partners other than RBL, as the flat address-proof list. RBL instead uses
     * kycAddressProofSpinnerAdapter, which is built from document categories.
     */
    private var kycAddressSpinnerAdapter: KycIdProofArrayAdapter? = null
    /**
     * Recreated on every initializeSpinnerView call, so its selection state does not survive a
     * resume. Selections are restored afterwards by selectAlreadyUploadedDocument.
     */
    private var kycIdProofSpinnerAdapter: KycIdProofArrayAdapter? = null
    private var kycCpvProofSpinnerAdapter: KycIdProofArrayAdapter? = null
    /**
     * Created once, on the first RBL resume. Its item listener is set in onResume and receives
     * both the chosen document and its category id.
     */
    private var kycAddressProofSpinnerAdapter: KycAddressProofArrayAdapter? = null

    /**
     * These lists are fields, so they live across resumes. Configured documents are appended on
     * each onResume, and DocumentModel.removeDuplicates is run after each append.
     */
    private var mIdProofSpinnerList = ArrayList<DocumentModel>()
    private var mCpvProofSpinnerList = ArrayList<DocumentModel>()
    private var mAddressProofList = ArrayList<DocumentModel>()
    /**
     * Holds the partner bank's kycProofDocList categories for RBL. It is filled only while empty,
     * so the categories are added once per fragment instance.
     */
    private var mAddressProofSpinnerList = ArrayList<KycDocumentCategory>()
    /**
     * Assigned in initializeSpinnerView from ConfigurationManager. onResume dereferences it with
     * !!, so the configuration must supply a partner bank before this screen resumes.
     */
    private var partnerBank: PartnerBank? = null

    /**
     * Injected by Hilt. It supplies the legacy e-sign fetch started in onCreateView and the URL
     * parameters appended when the loan-terms link is tapped.
     */
    @Inject
    lateinit var eSignInfoUseCase : ESignInfoUseCase
    /**
     * Assigned only when the customer-record fetch succeeds. submitESignAcceptance checks
     * isInitialized, so tapping proceed before that response arrives skips the acceptance call.
     */
    private lateinit var eSignInfo : ESignInfo

    /**
     * One listener serves the proceed button, the selfie pane and the PAN pane. Each click builds
     * a fresh Bundle tagged with ARG_SOURCE so the next step can tell where it was opened from.
     */
    private val actionClickListener: View.OnClickListener = View.OnClickListener { view ->
        val arg = Bundle()
        arg.putString("ARG_SOURCE", "PAGE_DOC_UPLOAD_SELECTOR")

        when (view?.id) {
            R.id.btnProceed -> {
                // Just close the activity, in case there are no Document which needs KYC.
                if (binding?.cbNoKycDoc?.isChecked!!) {
                    EventLogger.logMilestone("ONBRD.CAP.NOT_AVAILABLE")
                    activity?.finish()
                } else {
                    // Example: address and ID are chosen and CPV is null. With cpvDocumentRequired
                    // false this passes; with it true, the toast below is shown instead.
                    if ((mSelectedAddressProofDocument != null && mSelectedIdProofDocument != null) &&
                        (mSelectedCpvProofDocument != null || !MTApplication.getInstance().preferences.cpvDocumentRequired)
                    ) {
                        // The JSON is built before the Bundle is filled, from the same two
                        // selected fields that are also stored as serializable values.
                        val jsonStr = createSelectedDocumentJson()

                        arg.putSerializable("ID_PROOF",  mSelectedIdProofDocument)
                        arg.putSerializable("ADDRESS_PROOF",  mSelectedAddressProofDocument)
                        arg.putString("SELECTED_DOCUMENT_JSON", jsonStr)

                        ( activity as KycDocumentPageActivity).setIdProofDocId(mSelectedIdProofDocument?.id)
                        ( activity as KycDocumentPageActivity).setAddressProofDocId(mSelectedAddressProofDocument?.id)
                        ( activity as KycDocumentPageActivity).setCpvProofDocId(mSelectedCpvProofDocument?.id)

                        AnalyticsManager.trackEventWithPartnerName("KYC DOCUMENT SELECTOR SUBMIT")
                        // The pre-upload action is dispatched only after the e-sign step finishes.
                        // When acceptance is pending, a failed call leaves the user on this
                        // screen.
                        submitESignAcceptance("ACTION_PRE_UPLOAD_KYC_DOCUMENT_PROOF", arg)
                    } else {
                        ViewUtils.showInfoToast(activity, R.string.select_kyc_proofs)
                    }
                }
            }

            R.id.paneSelfieDocSelector -> mActionable?.doAction(
                "ACTION_SELFIE",
                arg,
                null
            )

            // The group and document type are set on the host before the action is dispatched, so
            // the host already holds them when it handles ACTION_DOCUMENT_SELECTED_PAN_CARD.
            R.id.panePanDocSelector -> {
                (activity as KycDocumentPageActivity).setSelectedGroupId("id_proof")
                (activity as KycDocumentPageActivity).setSelectedDocumentType("pan_card")
                mActionable?.doAction(
                    "ACTION_DOCUMENT_SELECTED_PAN_CARD",
                    arg,
                    null
                )
            }
        }
    }

    /**
     * Produces a JSON array of three entries, in order: the selected ID proof id with purpose
     * ID_PROOF, the selected address proof id with purpose SELF_CURRENT_ADDRESS_PROOF, and a fixed
     * selfie entry. The local named addressProof carries the ID proof and idProof carries the
     * address proof. A null selection gives that entry a null document type.
     */
    private fun createSelectedDocumentJson() : String {
        val docList = arrayListOf<AppointmentDetailsModel.DocumentInfoModel>()
        val addressProof = AppointmentDetailsModel.DocumentInfoModel()
        val idProof = AppointmentDetailsModel.DocumentInfoModel()
        val selfie = AppointmentDetailsModel.DocumentInfoModel()

        addressProof.setDocumentType(mSelectedIdProofDocument?.id)
        addressProof.setPurpose("ID_PROOF")

        idProof.setDocumentType(mSelectedAddressProofDocument?.id)
        idProof.setPurpose("SELF_CURRENT_ADDRESS_PROOF")

        // The selfie entry is added every time, whether or not the selfie pane was shown.
        selfie.setDocumentType("selfie")
        selfie.setPurpose("SELFIE_UPLOAD")

        docList.add(addressProof)
        docList.add(idProof)
        docList.add(selfie)

        // Serialised with AppUtils.convertObjectToJson, and the result goes into the Bundle as
        // SELECTED_DOCUMENT_JSON.
        return AppUtils.convertObjectToJson(docList)
    }

    /**
     * Fetches the customer record for the stored customerId. On a valid BigCookie it refreshes the
     * local store, keeps its eSignInfo and configures the loan-terms link. Failures are ignored,
     * so the link keeps its layout state and eSignInfo stays uninitialised.
     */
    private fun getBigCookie() {
        CustomerService(activity)
            .getBigCookie(MTApplication.getInstance().preferences.customerId, object :
                DomainCallback {
                override fun onSuccess(obj: DomainModel) {
                    // assertResponse is checked before the cast, so a response of another type is
                    // dropped rather than cast.
                    if (WebServiceResponse.assertResponse(obj, BigCookie::class.java)) {
                        val bigCookie =
                            obj as BigCookie
                        BigCookieManager.updateLocalStore(bigCookie)
                        eSignInfo = bigCookie.eSignInfo
                        initESignInfoObserver(eSignInfo)
                    }
                }

                override fun onFailure(obj: DomainErrors) {

                }
            })
    }

    /**
     * Joins the locked residence address into one line, skipping empty parts. Example: line1 "A",
     * line2 empty, city "C", state "S", pincode "P" gives "A, C S - P". A null addressLine1
     * becomes an empty start, so the text may then begin with ", ".
     */
    private fun getCurrentResidenceAddress(): String {
        val address = StringBuilder("")
        // With no locked residence address the method returns an empty string, and the panes show
        // an empty description.
        val currentAddress: Address =
            MTPreferencesManager.getInstance(context).lockedResidence.address
                ?: return ""
        val addressLine1 = currentAddress.addressLine1
        val addressLine2 = currentAddress.addressLine2
        val city = currentAddress.city
        val state = currentAddress.state
        val pincode = currentAddress.pincode


        return address
            .append(addressLine1 ?: "")
            .append(if (addressLine2.isNullOrEmpty()) "" else ", $addressLine2")
            .append(if (city.isNullOrEmpty()) "" else ", $city")
            .append(if (state.isNullOrEmpty()) "" else " $state")
            .append(if (pincode.isNullOrEmpty()) "" else " - $pincode")
            .toString()
    }

    /**
     * Looked up again on each access through requireContext(), so it may only be read while the
     * fragment is attached.
     */
    private val restClientLegacy: RestClientLegacy?
        get() = AnalyticsManager.getAppDependencies(requireContext()).restClientLegacy

    /**
     * Sends ACTION_KYC_DOCUMENT_UPLOAD_V2_BACK with no Bundle and leaves the back handling to the
     * Actionable.
     */
    override fun onBackPressed() {
        mActionable?.doAction("ACTION_KYC_DOCUMENT_UPLOAD_V2_BACK", null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsManager.trackEventWithPartnerName("KYC Document Selector")
        super.onCreate(savedInstanceState)
        // The Actionable must be set here, before any click or back press can use it.
        mActionable = getActionable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated first and bound afterwards with DataBindingUtil.bind, and the
        // binding is kept for the rest of the view's life.
        val rootView = inflater.inflate(R.layout.fragment_item_kyc_doc_selector_v2, container, false)
        binding = DataBindingUtil.bind(rootView)
        // Two e-sign requests start here. The customer-record fetch drives the link and the
        // eSignInfo field, while the use-case call's result is not read by this class.
        getBigCookie()
        eSignInfoUseCase.getESignInfoLegacy()
        // Checking the box clears the address and ID selections, dims every pane, disables the
        // spinners and enables proceed, which then just finishes the activity. Unchecking restores
        // the panes and disables proceed until a new selection re-enables it. The CPV selection is
        // not cleared here.
        binding?.cbNoKycDoc?.setOnCheckedChangeListener { _, isChecked ->
                kycAddressProofSpinnerAdapter?.resetSelection()
                kycIdProofSpinnerAdapter?.resetSelection()
                mSelectedIdProofDocument = null
                mSelectedAddressProofDocument = null
                binding?.paneAddressProof?.toggleAlpha(!isChecked)
                binding?.paneIdProof?.toggleAlpha(!isChecked)
                binding?.docSelectorPan?.toggleAlpha(!isChecked)
                binding?.selfieDocSelector?.toggleAlpha(!isChecked)
                binding?.paneAddressProof?.getDocSpinner()?.isEnabled = !isChecked
                // The ID spinner is disabled in both states. For RBL it is re-enabled when an
                // address proof is picked.
                binding?.paneIdProof?.getDocSpinner()?.isEnabled = false
                binding?.btnProceed?.isEnabled = isChecked

                // The !! requires the warning view to exist in the bound layout. It expands over
                // 500 ms when the box is checked and collapses when it is cleared.
                val view: View = binding?.tvWarningAddressProof!!
                if (!isChecked) {
                    ViewUtils.collapseView(view, 500)
                } else {
                    ViewUtils.expandView(view, 500)
                }
            }
        binding?.btnProceed?.setOnClickListener(actionClickListener)
        binding?.panePanDocSelector?.setOnClickListener(actionClickListener)
        binding?.paneSelfieDocSelector?.setOnClickListener(actionClickListener)

        // The container holding the no-KYC option is always hidden when the view is created.
        binding?.paneNoKyc?.visibility = View.GONE

        return rootView
    }

    /**
     * Everything is recomputed on each resume, because returning from an upload step changes the
     * rejection and completion flags read below.
     */
    override fun onResume() {
        super.onResume()

        AnalyticsManager.trackView("KYC Document Selector")

        val host = activity as KycDocumentPageActivity
        val isPanDocumentReUploadRequired: Boolean
        val preferences = MTApplication.getInstance().preferences

        val selfieRejected: Boolean = preferences.selfieRejected
        // Example: in the re-upload flow, PAN is required when panRejected is true, or when
        // setPanCardNotUploaded() is true and panCardDocumentUploaded is false. Outside the
        // re-upload flow the result is always false.
        isPanDocumentReUploadRequired =
            (preferences.panRejected || (preferences.setPanCardNotUploaded() && !preferences.panCardDocumentUploaded))
                    && host.isReuploadFlow
        val addressRejected: Boolean = preferences.residenceProofDocumentRejected
        val cpvRejected: Boolean = preferences.cpvProofRejected
        val idProofRejected: Boolean = preferences.idProofDocumentRejected

        // Completion flags come from the host activity, which is keyed by integer. They mark the
        // panes as done and lock their spinners.
        val isSelfieUploadComplete: Boolean =
            host.isKycDocumentUploadComplete(0)
        val isPanUploadComplete: Boolean =
            host.isKycDocumentUploadComplete(3)
        val isIdUploadComplete: Boolean =
            host.isKycDocumentUploadComplete(1)
        val isAddressUploadComplete: Boolean =
            host.isKycDocumentUploadComplete(2)
        val isAdditionalAddressProofUploadComplete: Boolean =
            host.isKycDocumentUploadComplete(5)
        // Must run first. It sets partnerBank, which is dereferenced below, and creates the
        // adapters that selectAlreadyUploadedDocument searches.
        initializeSpinnerView()

        // For RBL, the address choice is made by category and controls which documents the ID
        // spinner offers. For other partners, proceed is enabled at once and the click handler
        // checks the selections.
        if (BelleRiaPartner.RBL == MTApplication.getInstance().partnerBank) {
           val spinner =  binding?.paneAddressProof?.getDocSpinner()
            if (spinner !=null) {
                kycAddressProofSpinnerAdapter?.setItemSelectedListener(object : KycAddressProofArrayAdapter.SpinnerChildItemSelectedListener{
                    // Records the address document, rebuilds the ID list for the chosen category,
                    // unlocks the ID spinner and closes the address dropdown.
                    override fun onItemSelected(documentModel: DocumentModel?, documentCategoryId: String) {
                        mSelectedAddressProofDocument = documentModel
                        if (BelleRiaPartner.RBL == MTApplication.getInstance().partnerBank) {
                            kycIdProofSpinnerAdapter?.notifyDataSetInvalidated()
                            prepareIdProofSpinnerList(documentModel,documentCategoryId)
                            binding?.paneIdProof?.getDocSpinner()?.isEnabled = true
                            val spinner = binding?.paneAddressProof?.getDocSpinner()
                            ViewUtils.hideSpinnerDropdown(spinner!!)
                        }

                        if ((activity as KycDocumentPageActivity).isReuploadFlow && !idProofRejected && BelleRiaPartner.MUSKMELON == MTApplication.getInstance().partnerBank) {
                            binding?.btnProceed?.isEnabled = true
                        }
                    }
                })
                // The adapter is attached after its listener is set, so selections made through it
                // reach the listener.
                spinner.adapter = kycAddressProofSpinnerAdapter
            }
        }else{
            binding?.btnProceed?.isEnabled = true
        }

        // Restores earlier selections into the spinners before the pane texts and visibility are
        // set.
        selectAlreadyUploadedDocument()
        val paneAddressProof: DocumentSelectorItemView? = binding?.paneAddressProof
        if (paneAddressProof != null) {
            // If initializeSpinnerView returned early because no partner bank was configured, this
            // !! throws.
            val currentAddressProofRequired = partnerBank!!.isCurrentAddressProofRequired
            // When required, the pane describes the locked residence address itself instead of a
            // generic instruction.
            if (currentAddressProofRequired) {
                paneAddressProof.setCompleteData(
                    getString(R.string.current_residence_address),
                    getCurrentResidenceAddress(), isAddressUploadComplete,
                    addressRejected,
                    preferences.residenceProofRejectedReason
                )
            } else {
                paneAddressProof.setCompleteData(
                    getString(R.string.title_doc_upload_residence_address_proof),
                    getString(R.string.submit_doc_as_residence_proof),
                    isAddressUploadComplete,
                    addressRejected,
                    preferences.residenceProofRejectedReason
                )
            }

            // A completed upload locks the spinner, so the choice can no longer be changed from
            // this screen.
            paneAddressProof.getDocSpinner()
                ?.setEnabled(!isAddressUploadComplete)
            // In the re-upload flow, only a rejected address proof keeps this pane visible.
            if (host.isReuploadFlow && !addressRejected) {
                paneAddressProof.visibility = View.GONE
            } else {
                paneAddressProof.visibility = View.VISIBLE
            }
        }

        val paneIdProof: DocumentSelectorItemView? = binding?.paneIdProof
        if (paneIdProof != null) {
            // The ID pane only shows as complete once the address proof is complete. Example: ID
            // done but address not yet done, so the pane shows as incomplete.
            paneIdProof.setCompleteData(
                getString(R.string.title_id_proof),
                getString(R.string.submit_doc_as_id_proof),
                if (!isAddressUploadComplete) false else isIdUploadComplete,
                idProofRejected,
                preferences.idProofRejectedReason
            )

            paneIdProof.getDocSpinner()
                ?.setEnabled(!isIdUploadComplete)
            // In the re-upload flow, the ID pane is hidden when the ID proof was not rejected. For
            // RBL it stays visible if the address proof was rejected. Example: RBL, address
            // rejected, ID accepted gives visible; another partner in the same state gives hidden.
            if (host.isReuploadFlow && (!idProofRejected && (!addressRejected || BelleRiaPartner.RBL != MTApplication.getInstance().partnerBank))
            ) {
                paneIdProof.visibility = View.GONE
            } else {
                paneIdProof.visibility = View.VISIBLE
            }
        }

        val paneAdditionalAddressProof: DocumentSelectorItemView? =
            binding?.paneAdditionalAddressProof
        if (paneAdditionalAddressProof != null) {
            // Shows the current residence address as the description and takes its rejection state
            // from the CPV flags.
            paneAdditionalAddressProof.setCompleteData(
                getString(R.string.additional_address_proof),
                getCurrentResidenceAddress(),
                isAdditionalAddressProofUploadComplete,
                cpvRejected,
                preferences.cpvRejectedReason
            )
            paneAdditionalAddressProof.getDocSpinner()
                ?.setEnabled(!isAdditionalAddressProofUploadComplete)
            // In the re-upload flow this pane is shown only when the CPV proof was rejected.
            if (host.isReuploadFlow && (!cpvRejected)
            ) {
                paneAdditionalAddressProof.visibility = View.GONE
            } else {
                paneAdditionalAddressProof.visibility = View.VISIBLE
            }
            paneAdditionalAddressProof.setInfoMessage(
                true,
                getString(R.string.info_additional_address_proof)
            )
        }

        binding?.selfieDocSelector?.setCompleteData(
            getString(R.string.kyc_doc_selector_item_selfie_title),
            getString(R.string.kyc_doc_selector_item_selfie_desc),
            isSelfieUploadComplete,
            selfieRejected,
            preferences.selfieRejectedReason
        )

        val panSelector: DocumentSelectorItemView? = binding?.docSelectorPan
        if (panSelector != null) {
            // The rejection slot receives the PAN re-upload requirement rather than panRejected
            // alone, so a missing upload is marked the same way as a rejection.
            panSelector.setCompleteData(
                getString(R.string.pan_card),
                getString(R.string.pan_mandatory_document_description),
                isPanUploadComplete,
                isPanDocumentReUploadRequired,
                preferences.panRejectedReason
            )
            // Shown only in the re-upload flow when PAN is needed again.
            panSelector.visibility =
                if (host.isReuploadFlow && isPanDocumentReUploadRequired) View.VISIBLE else View.GONE
        }

        // The selfie pane is shown only when the selfie was rejected, in any flow.
        binding?.paneSelfieDocSelector?.visibility = if (selfieRejected) View.VISIBLE else View.GONE

        // Unlike the inner address pane, this outer container stays visible when only the ID proof
        // was rejected.
        binding?.paneAddress?.visibility =
            if (host.isReuploadFlow && !idProofRejected && !addressRejected
            ) View.GONE else View.VISIBLE

        // Follows the same rule as the inner ID pane above.
        binding?.paneId?.visibility =
            if (host.isReuploadFlow && !idProofRejected && (!addressRejected || BelleRiaPartner.RBL != MTApplication.getInstance().partnerBank)
            ) View.GONE else View.VISIBLE

        binding?.panePanDocSelector?.visibility =
            if (host.isReuploadFlow && isPanDocumentReUploadRequired) View.VISIBLE else View.GONE

        // The additional address container is not part of this check, so it cannot by itself keep
        // the form page showing.
        if (binding?.paneSelfieDocSelector?.visibility == View.GONE &&
            binding?.panePanDocSelector?.visibility == View.GONE &&
            binding?.paneAddress?.visibility == View.GONE &&
            binding?.paneId?.visibility == View.GONE
        ) {
            // If all pane are hidden, display msg stating all documents updated successfully.
            binding?.kycViewFlipper?.displayedChild = 1
            // On the all-done page, the done button just finishes the activity.
            binding?.btnDone?.setOnClickListener { activity?.finish() }
        }

        // Runs last, so it hides the additional address container whatever was decided earlier.
        if (!MTApplication.getInstance().preferences.cpvDocumentRequired)
            binding?.paneAdditionalAddress?.visibility = View.GONE
    }

    /**
     * Sets up the spinner panes. It reads the partner bank, shows the spinners in place of the
     * chevrons, and for RBL creates the category adapter once. It then recreates the ID and CPV
     * adapters. For other partners it fills and attaches the address list, and it wires the CPV
     * and ID listeners. Finally it fills the ID and CPV lists for other partners, or hides the
     * additional address container for RBL.
     */
    private fun initializeSpinnerView() {
        partnerBank = ConfigurationManager.getInstance().partnerBankConfiguration
        // Returning here leaves partnerBank null and the adapters unchanged, and the !! in
        // onResume then throws.
        if (partnerBank == null) return


        binding?.paneAddressProof?.getDocSpinner()?.visibility = View.VISIBLE
        binding?.paneAddressProof?.getImgChevron()?.visibility = View.INVISIBLE
        binding?.paneIdProof?.getDocSpinner()?.visibility = View.VISIBLE
        binding?.paneIdProof?.getImgChevron()?.visibility = View.INVISIBLE
        binding?.paneAdditionalAddressProof?.getDocSpinner()?.visibility = View.VISIBLE
        binding?.paneAdditionalAddressProof?.getImgChevron()?.visibility = View.INVISIBLE

        if (BelleRiaPartner.RBL == MTApplication.getInstance().partnerBank) {
            if (mAddressProofSpinnerList.isEmpty())
                mAddressProofSpinnerList.addAll(partnerBank?.kycProofDocList as ArrayList<KycDocumentCategory>)
            if (kycAddressProofSpinnerAdapter == null) {
                kycAddressProofSpinnerAdapter = KycAddressProofArrayAdapter(
                    requireActivity(),
                    mAddressProofSpinnerList
                )
                kycIdProofSpinnerAdapter?.invalidateFirstIndex(true)
            }
        }
        // With invalidateFirstIndex(true), the listeners treat position 0 as no document and shift
        // later positions down by one. Example: position 3 maps to list index 2.
        kycCpvProofSpinnerAdapter = KycIdProofArrayAdapter(
            requireContext(),
            mCpvProofSpinnerList
        )
        kycCpvProofSpinnerAdapter?.invalidateFirstIndex(true)

        kycIdProofSpinnerAdapter = KycIdProofArrayAdapter(
            requireContext(),
            mIdProofSpinnerList
        )
        kycIdProofSpinnerAdapter?.invalidateFirstIndex(true)

        if (BelleRiaPartner.RBL != MTApplication.getInstance().partnerBank) {
            val addressProofDocuments =
                partnerBank?.createDocumentsForGroup("self_current_address_proof") as ArrayList<DocumentModel>

            // Appends the configured address documents on every resume, then runs removeDuplicates
            // on the list.
            mAddressProofList.addAll(addressProofDocuments)

            DocumentModel.removeDuplicates(mAddressProofList)
            // On the first call the adapter is still null, so this refresh is skipped and the
            // adapter is created below from the filled list.
            kycAddressSpinnerAdapter?.refreshData(true, mAddressProofList)

            if (kycAddressSpinnerAdapter == null) {
                //Initialize current address spinner
                kycAddressSpinnerAdapter = KycIdProofArrayAdapter(
                    requireContext(),
                    mAddressProofList
                )
                kycAddressSpinnerAdapter?.invalidateFirstIndex(true)
            }
            val addressProofSpinner = binding?.paneAddressProof?.getDocSpinner()
            addressProofSpinner?.adapter = kycAddressSpinnerAdapter
            addressProofSpinner?.isEnabled = true
            addressProofSpinner?.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Example: with the flag set, position 0 clears the selection, and position 2
                    // selects mAddressProofList[1].
                    val invalidateFirstIndex =
                        kycAddressSpinnerAdapter?.invalidateFirstIndex!!
                    if (invalidateFirstIndex && position == 0) {
                        mSelectedAddressProofDocument = null
                        return
                    }
                    mSelectedAddressProofDocument =
                        mAddressProofList[if (invalidateFirstIndex && position != 0) position - 1 else position]

                    // Any real address choice enables proceed. The click handler still checks the
                    // ID and CPV conditions.
                    binding?.btnProceed?.isEnabled = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("not implemented")
                }
            }
        }

        val cpvProofSpinner = binding?.paneAdditionalAddressProof?.getDocSpinner()
        cpvProofSpinner?.adapter = kycCpvProofSpinnerAdapter
        // The CPV spinner is enabled for every partner, although for RBL its container is hidden
        // at the end of this method.
        cpvProofSpinner?.isEnabled = true
        cpvProofSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Uses the same position mapping as the address spinner, against
                // mCpvProofSpinnerList.
                val invalidateFirstIndex = kycCpvProofSpinnerAdapter?.invalidateFirstIndex!!
                if (invalidateFirstIndex && position == 0) {
                    mSelectedCpvProofDocument = null
                    return
                }
                mSelectedCpvProofDocument =
                    mCpvProofSpinnerList[if (invalidateFirstIndex && position != 0) position - 1 else position]

                binding?.btnProceed?.isEnabled = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

        val idProofSpinner = binding?.paneIdProof?.getDocSpinner()
        idProofSpinner?.adapter = kycIdProofSpinnerAdapter
        // The ID spinner starts disabled. For other partners it is enabled below, and for RBL when
        // an address category is chosen.
        idProofSpinner?.isEnabled = false
        idProofSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Maps the position into mIdProofSpinnerList the same way, so this list must match
                // the adapter's contents.
                val invalidateFirstIndex = kycIdProofSpinnerAdapter?.invalidateFirstIndex!!
                if (invalidateFirstIndex && position == 0) {
                    mSelectedIdProofDocument = null
                    return
                }
                mSelectedIdProofDocument =
                    mIdProofSpinnerList[if (invalidateFirstIndex && position != 0) position - 1 else position]

                // For RBL, proceed needs an address choice as well. An info message appears when
                // the ID document equals the address document, judged by DocumentModel equality.
                if (BelleRiaPartner.RBL == MTApplication.getInstance().partnerBank) {
                    if (mSelectedAddressProofDocument != null) {
                        binding?.btnProceed?.isEnabled = true
                    }

                    if (mSelectedAddressProofDocument == mSelectedIdProofDocument) {
                        binding?.paneIdProof
                            ?.setInfoMessage(true, getString(R.string.same_doc_selected))
                    } else {
                        binding?.paneIdProof
                            ?.setInfoMessage(false, getString(R.string.same_doc_selected))

                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The ID and CPV lists come straight from configuration only for partners other than RBL.
        // RBL fills the ID list from the address category instead.
        if (BelleRiaPartner.RBL != MTApplication.getInstance().partnerBank) {
            val idProofDocuments =
                partnerBank?.createDocumentsForGroup("kyc_id_proof") as ArrayList<DocumentModel>
            mIdProofSpinnerList.addAll(idProofDocuments)

            //Remove duplicate entries.
            DocumentModel.removeDuplicates(
                mIdProofSpinnerList
            )

            kycIdProofSpinnerAdapter?.refreshData(true, mIdProofSpinnerList)

            //enable id proof spinner
            val idProof: DocumentSelectorItemView? = view!!.findViewById(R.id.paneIdProof)
            idProof?.getDocSpinner()?.setEnabled(true)
            val cpvProofDocuments = partnerBank?.createDocumentsForGroup("CPV_PROOF") as ArrayList<DocumentModel>
            mCpvProofSpinnerList.addAll(cpvProofDocuments)
            DocumentModel.removeDuplicates(mCpvProofSpinnerList)
            // The CPV list is refreshed in the adapter created earlier in this call, so the
            // spinner attached above shows it.
            kycCpvProofSpinnerAdapter?.refreshData(true, mCpvProofSpinnerList)
        } else {
            binding?.paneAdditionalAddress?.visibility = View.GONE
        }
    }


    /**
     * Rebuilds the ID choices for the chosen address category. It clears the info message and the
     * list, collapses the warning, then fills by category. utility_documents adds preferred
     * documents plus kyc_id_proof; generic_documents adds kyc_id_proof; alternative_documents adds
     * only the aadhaar_card document, if present; any other category adds kyc_id_proof with the
     * selected address document inserted first. Each path refreshes the adapter.
     */
    private fun prepareIdProofSpinnerList(selectedDocumentModel: DocumentModel?, documentCategoryId: String?) {

        binding?.paneIdProof
            ?.setInfoMessage(false, "")

        mIdProofSpinnerList.clear()
        ViewUtils.collapseView(binding?.tvWarningIdProof, 500)
        when (documentCategoryId) {
            "utility_documents" -> {
                val preferredDocuments =
                    partnerBank?.createDocumentsForGroup("preferred_documents") as ArrayList<DocumentModel>
                mIdProofSpinnerList.addAll(preferredDocuments)
                val kycIdProofDocuments =
                    partnerBank?.createDocumentsForGroup("kyc_id_proof") as ArrayList<DocumentModel>
                mIdProofSpinnerList.addAll(kycIdProofDocuments)

                //Remove duplicate entries.
                DocumentModel.removeDuplicates(mIdProofSpinnerList)
                kycIdProofSpinnerAdapter?.refreshData(true, mIdProofSpinnerList)
                return
            }
            "generic_documents" -> {
                val kycIdProofDocuments =
                    partnerBank?.createDocumentsForGroup("kyc_id_proof") as ArrayList<DocumentModel>
                mIdProofSpinnerList.addAll(kycIdProofDocuments)
                //Remove duplicate entries.
                DocumentModel.removeDuplicates(mIdProofSpinnerList)
                kycIdProofSpinnerAdapter?.refreshData(true, mIdProofSpinnerList)

                return
            }
            "alternative_documents" -> {
                val preferredDocuments =
                    partnerBank?.createDocumentsForGroup("preferred_documents") as ArrayList<DocumentModel>
                for (doc in preferredDocuments) {
                    val docId = doc.id
                    // Stops at the first aadhaar_card match, so this category offers at most one
                    // ID document.
                    if ("aadhaar_card".contentEquals(docId)) {
                        mIdProofSpinnerList.add(doc)
                        break
                    }
                }
                DocumentModel.removeDuplicates(mIdProofSpinnerList)
                kycIdProofSpinnerAdapter?.refreshData(
                    true,
                    mIdProofSpinnerList
                )
                return
            }
            else -> {
                // Here the field is replaced by the configured list instead of being filled in
                // place, and the adapter is refreshed with that new list.
                mIdProofSpinnerList =
                    partnerBank?.createDocumentsForGroup("kyc_id_proof") as ArrayList<DocumentModel>
                // The !! requires a selected document for any category not listed above.
                mIdProofSpinnerList.add(0, selectedDocumentModel!!)
                DocumentModel.removeDuplicates(mIdProofSpinnerList)
                kycIdProofSpinnerAdapter?.refreshData(true, mIdProofSpinnerList)
                return
            }
        }
    }

    /**
     * Restores the earlier choices. For each proof it uses the id stored in the host first,
     * otherwise the latest uploaded file with the matching purpose. It then selects the matching
     * entry in each spinner and writes the ids back to the host, so the next resume starts from
     * them.
     */
    private fun selectAlreadyUploadedDocument() {
        var fileDetailList: ArrayList<FileMetaData>? = null

        // Without stored uploads the list stays null, and the purpose lookups below receive null.
        if (MTApplication.getInstance().preferences.uploadedDocuments != null) {
            fileDetailList =
                MTApplication.getInstance().preferences.uploadedDocuments.uploadedDocuments
        }

        var selectedAddressProofDoc: String? = (activity as KycDocumentPageActivity).getAddressProofDocId()
        var selectedIdProofDoc: String? = (activity as KycDocumentPageActivity).getIdProofDocId()
        var selectedCpvProofDocId: String? = (activity as KycDocumentPageActivity).cpvProofDocId


        // The purpose is uppercased, giving SELF_CURRENT_ADDRESS_PROOF. The ID lookup passes
        // ID_PROOF and the CPV lookup passes CPV_PROOF unchanged.
        if (null == selectedAddressProofDoc) {
            //find address proof
            selectedAddressProofDoc = DocumentModel.findLatestDocumentTypeByPurpose(
                fileDetailList,
                "self_current_address_proof".uppercase()
            )

            // An okyc_aadhaar upload is mapped to aadhaar_card so it matches a spinner document
            // id.
            if ("okyc_aadhaar" == selectedAddressProofDoc) {
                selectedAddressProofDoc = "aadhaar_card"
            }
        }

        if (null == selectedIdProofDoc) {
            //find id proof
            selectedIdProofDoc = DocumentModel.findLatestDocumentTypeByPurpose(
                fileDetailList,
                "ID_PROOF".uppercase()
            )

            if ("okyc_aadhaar" == selectedIdProofDoc) {
                selectedIdProofDoc = "aadhaar_card"
            }
        }

        if (null == selectedCpvProofDocId) {
            selectedCpvProofDocId = DocumentModel.findLatestDocumentTypeByPurpose(
                fileDetailList,
                "CPV_PROOF"
            )
        }

        // For RBL, the address is selected through the category adapter by id. The ID is matched
        // only when an address id exists, because the ID list depends on the address choice.
        if (BelleRiaPartner.RBL == MTApplication.getInstance().partnerBank) {
            if (null != selectedAddressProofDoc) {
                kycAddressProofSpinnerAdapter?.setSelection(selectedAddressProofDoc)
                //Address proof updated. set the id proof list
                if (null != selectedIdProofDoc) {
                    // The !! requires the ID adapter, which initializeSpinnerView always creates
                    // before this runs.
                    val idProofList = kycIdProofSpinnerAdapter!!.docList
                    val spinnerCount = idProofList.size
                    // A linear search where the first id match wins. With no match, the selection
                    // field and the spinner are left as they were.
                    for (i in 0 until spinnerCount) {
                        val docId = idProofList[i].id
                        if (selectedIdProofDoc == docId) {
                            mSelectedIdProofDocument = idProofList[i]
                            binding?.paneIdProof?.getDocSpinner()?.setSelection(i)
                            break
                        }
                    }
                }
            }
        } else {
            // For other partners, the ID, CPV and address proofs are each matched by id in their
            // own adapter's list, independently of one another.
            if (null != selectedIdProofDoc) {
                val idProofList = kycIdProofSpinnerAdapter?.docList

                if (idProofList != null) {
                    val spinnerCount = idProofList.size
                    for (i in 0 until spinnerCount) {
                        val docId = idProofList[i].id
                        if (selectedIdProofDoc == docId) {
                            mSelectedIdProofDocument = idProofList[i]
                            binding?.paneIdProof?.getDocSpinner()?.setSelection(i)
                            break
                        }
                    }
                }
            }
            if (null != selectedCpvProofDocId) {
                // The !! holds because the CPV adapter is recreated on every initializeSpinnerView
                // call.
                val cpvList = kycCpvProofSpinnerAdapter!!.docList
                val spinnerCount = cpvList.size
                for (i in 0 until spinnerCount) {
                    val docId = cpvList[i].id
                    if (selectedCpvProofDocId == docId) {
                        mSelectedCpvProofDocument = cpvList[i]
                        binding?.paneAdditionalAddressProof?.getDocSpinner()
                            ?.setSelection(i)
                        break
                    }
                }
            }
            if (null != selectedAddressProofDoc) {
                // The !! holds here because the non-RBL branch of initializeSpinnerView creates
                // this adapter.
                val addressProofList = kycAddressSpinnerAdapter!!.docList
                val spinnerCount = addressProofList.size
                for (i in 0 until spinnerCount) {
                    val docId = addressProofList[i].id
                    if (selectedAddressProofDoc == docId) {
                        mSelectedAddressProofDocument = addressProofList[i]
                        binding?.paneAddressProof?.getDocSpinner()
                            ?.setSelection(i)
                        break
                    }
                }
            }
        }

        (activity as KycDocumentPageActivity).setAddressProofDocId(selectedAddressProofDoc)
        (activity as KycDocumentPageActivity).setIdProofDocId(selectedIdProofDoc)
        (activity as KycDocumentPageActivity).setCpvProofDocId(selectedCpvProofDocId)
    }

    /**
     * Shows the loan-terms link only when the e-sign status is PENDING, and hides it otherwise,
     * including when eSignInfo is null.
     */
    private fun initESignInfoObserver(eSignInfo: ESignInfo?) {
        if (eSignInfo != null && eSignInfo.status == "PENDING") {
            binding?.txtLoanTnc?.visibility = View.VISIBLE
            Timber.d("ESign Info: %s", eSignInfo)
            val txtLoanTncStr: String = resources.getString(R.string.txt_loan_tnc)
            val loanAgreementStr: String = resources.getString(R.string.txt_loan_application_form)
            val ssb = SpannableString(txtLoanTncStr)
            // The span covers the last loanAgreementStr.length characters of txtLoanTncStr, so the
            // agreement text must end the terms string. Example: lengths 40 and 25 give a span
            // from 15 to 40.
            ssb.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A tap opens the loan application form at eSignUrl with the use case's
                        // parameters appended.
                        startActivity(
                            LoanApplicationFormActivity.createIntent(
                                requireActivity(),
                                StringUtils.buildUrlWithParams(
                                    eSignInfo.eSignUrl,
                                    eSignInfoUseCase.getESignUrlParams()
                                )
                            )
                        )
                    }
                },
                txtLoanTncStr.length - loanAgreementStr.length,
                txtLoanTncStr.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            binding?.txtLoanTnc?.movementMethod = LinkMovementMethod.getInstance()
            binding?.txtLoanTnc?.text = ssb
        } else {
            binding?.txtLoanTnc?.visibility = View.GONE
        }
    }

    /**
     * When acceptance is pending, posts it first and dispatches the action only on success. A
     * failure shows a generic error toast and stays on this screen. Otherwise, including when
     * eSignInfo was never loaded, the action is dispatched at once.
     */
    private fun submitESignAcceptance(
        actionToExecute: String,
        arg: Bundle,
    ) {
        if (::eSignInfo.isInitialized && eSignInfo.status == "PENDING") {
            /** Submit ESign acceptance */
            val call =
                restClientLegacy!!.createService(RestProvider::class.java).submitESignAcceptance()
            // The callback runs asynchronously. requireContext() in the failure path needs the
            // fragment to still be attached at that point.
            call.enqueue(AppService.DomainCallbackAdapter(object : DomainCallback {
                override fun onSuccess(domainModel: DomainModel) {
                    mActionable?.doAction(actionToExecute, arg, null)
                }

                override fun onFailure(domainErrors: DomainErrors) {
                    ViewUtils.showInfoToast(
                        requireContext(),
                        getString(R.string.error_generic_message)
                    )
                }
            }))
        } else {
            mActionable?.doAction(actionToExecute, arg, null)
        }
    }

    /**
     * Clears the host's back-press override on every stop. The cast requires the host to be a
     * DefaultPageActivity.
     */
    override fun onStop() {
        super.onStop()
        val activity: DefaultPageActivity = this.activity as DefaultPageActivity
        activity.setOverrideBackPress(false)
    }

    /**
     * Data binding through the base class is unused here, and a new, empty FileMetaData is
     * returned on each call.
     */
    override fun bindDataToView(ignore: DomainModel) {}
    override fun getDataFromView(): DomainModel {
        return FileMetaData()
    }

    /**
     * Fixed identifier for this screen, which the base class can read through getScreenId.
     */
    override fun getScreenId(): String {
        return "KYC_DOCUMENT_SELECTOR_V2"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments. All state comes from preferences, configuration and the host
         * activity.
         */
        @JvmStatic
        fun newInstance(): KycDocumentSelectorItemFragmentV2 {
            return KycDocumentSelectorItemFragmentV2()
        }
    }
}
