/*
 * Shows a bottom sheet that explains a mandate's status and offers actions that depend on that
 * status. A caller gets a fragment from instance, optionally calls setBottomSheetClickListener,
 * then calls showDialog with a Bundle holding ARG_MANDATE_STATUS. When the dialog is built,
 * setupDialogView reads that status once and calls setMessage to fill the title, description and
 * buttons. Its click handlers then branch on the same string: they open a support email, send a
 * NACH request and toast the result, return ACTION_OPEN_EMANDATE_FLOW to the listener, or open an
 * email chooser.
 */
package com.zalridex.belleria.app.features.postaip.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.databinding.FragmentBottomSheetMandateStatusCommunicationBinding
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.ViewUtils

/**
 * The type parameter is Any, and the listener and the extras Bundle are the only links back to the
 * caller.
 */
class MandateStatusCommunication : BottomSheet<Any>() {

    private lateinit var viewDataBinding: FragmentBottomSheetMandateStatusCommunicationBinding
    /**
     * Stays null unless setBottomSheetClickListener is called, and the e-mandate branch of the
     * action button then does nothing.
     */
    private var mBottomSheetClickListener: BottomSheetClickListener? = null
    private var mExtras: Bundle? = null
    /**
     * Holds the status read from the extras in setupDialogView, and both setMessage and the two
     * click handlers compare against it, so one value drives the text and the behaviour.
     */
    private var mandateStatus: String? = ""
    private var txtMandateTitle: TextView? = null
    private var txtMandateDesc: TextView? = null
    private var btnMandateAction: Button? = null

    /**
     * Fills the bound views for the current status; a null status, or one not listed here, matches
     * no branch and leaves the views as the layout inflated them.
     */
    private fun setMessage() {
        when (mandateStatus) {
            "CX_ACTION_PENDING" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.cx_action_pending_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.cx_action_pending_desc)
                viewDataBinding.btnMandateAction.text = getString(R.string.cx_action_pending_cta)
            }
            "PENNY_DROP_REVIEW" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.penny_drop_review_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.penny_drop_review_desc)
                viewDataBinding.btnMandateAction.text = getString(R.string.penny_drop_review_cta)
            }
            "DOCUMENT_REVIEW" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.document_review_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.document_review_desc)
                // GONE rather than INVISIBLE, so the hidden button takes no space; statuses that
                // hide it also have no branch in the action click handler.
                viewDataBinding.btnMandateAction.visibility = View.GONE
            }
            "REJECTED" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.rejected_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.rejected_desc)
                // Makes the support mail address inside the description tappable, and the tap
                // opens a support email with the rejected title passed as the second argument.
                ViewUtils.addLinkToTextView(
                    viewDataBinding.txtMandateStatusDesc,
                    getString(R.string.default_support_mail)
                ) {
                    AppUtils.startSupportEmailActivity(
                        requireContext(),
                        getString(R.string.rejected_title)
                    )
                }
                viewDataBinding.btnMandateAction.visibility = View.GONE
            }
            "FINOPS_REVIEW" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.finops_review_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.finops_review_desc)
                viewDataBinding.btnMandateAction.visibility = View.GONE
            }
            "PICKUP_PENDING_EMANDATE_ELIGIBLE" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.emandate_eligible_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.emandate_eligible_desc)
                viewDataBinding.btnMandateAction.text = getString(R.string.emandate_eligible_cta)
                // The second button is shown in only this status and NACH_PICKUP_PENDING, and they
                // are the only two statuses its click handler reacts to.
                viewDataBinding.btnIssue.visibility = View.VISIBLE
                viewDataBinding.btnIssue.text = getString(R.string.emandate_eligible_cta2)
            }
            "MANDATE_PENDING_EMANDATE_ELIGIBLE" -> {
                // Uses the same description and button text as the other e-mandate eligible
                // statuses but takes its title from the CX action pending string, and it shows no
                // second button.
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.cx_action_pending_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.emandate_eligible_desc)
                viewDataBinding.btnMandateAction.text = getString(R.string.emandate_eligible_cta)
            }
            "PENNY_DROP_REVIEW_EMANDATE_ELIGIBLE", "EMANDATE_CX_ATN_PENDING" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.emandate_eligible_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.emandate_eligible_desc)
                viewDataBinding.btnMandateAction.text = getString(R.string.emandate_eligible_cta)
            }
            "MANDATE_PENDING_EMANDATE_COMPLETED" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.mandate_pending_emandate_completed_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.mandate_pending_emandate_completed_desc)
                viewDataBinding.btnMandateAction.text = getString(R.string.pickup_pending_emandate_pending_cta)
            }
            "PICKUP_PENDING_EMANDATE_COMPLETED" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.pickup_pending_emandate_pending_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.pickup_pending_emandate_pending_desc)
                viewDataBinding.btnMandateAction.text = getString(R.string.pickup_pending_emandate_pending_cta)
            }
            "PENNY_DROP_REVIEW_EMANDATE_COMPLETED" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.penny_drop_emandate_complete_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.penny_drop_emandate_complete_desc)
                viewDataBinding.btnMandateAction.visibility = View.GONE
            }
            "BLOCKED" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.beneficiary_blocked_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.beneficiary_blocked_desc)
                viewDataBinding.btnMandateAction.text = getString(R.string.beneficiary_blocked_cta)
            }
            "NACH_DOCUMENT_REVIEW" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.document_review_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.nach_doc_review_desc)
                viewDataBinding.btnMandateAction.visibility = View.GONE
            }
            "NACH_PICKUP_PENDING" -> {
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.nach_pickup_pending_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.nach_pickup_pending_desc)
                viewDataBinding.btnMandateAction.text = getString(R.string.nach_pickup_pending_cta1)
                viewDataBinding.btnIssue.visibility = View.VISIBLE
                viewDataBinding.btnIssue.text = getString(R.string.nach_pickup_pending_cta2)
            }
            "EMANDATE_DOCUMENT_REVIEW" ->{
                viewDataBinding.txtMandateStatusTitle.text =
                    getString(R.string.document_review_title)
                viewDataBinding.txtMandateStatusDesc.text = getString(R.string.emandate_doc_review_desc)
                viewDataBinding.btnMandateAction.visibility = View.GONE
            }
        }
    }

    /**
     * Returns this so the call can be chained between instance and showDialog.
     */
    override fun setBottomSheetClickListener(mBottomSheetClickListener: BottomSheetClickListener): BottomSheet<Any> {
        this.mBottomSheetClickListener = mBottomSheetClickListener
        return this
    }

    /**
     * Builds the dialog content and must run before any click, because it assigns viewDataBinding,
     * mExtras and mandateStatus, which the handlers read later.
     */
    override fun setupDialogView(dialog: Dialog?): View {
        viewDataBinding = DataBindingUtil.bind<FragmentBottomSheetMandateStatusCommunicationBinding>(
            View.inflate(
                context,
                R.layout.fragment_bottom_sheet_mandate_status_communication,
                null
            )
        )!!.apply {
            // Makes the fragment the binding's lifecycle owner, so LiveData-backed expressions in
            // the layout follow the fragment's lifecycle.
            this@MandateStatusCommunication.let { this.lifecycleOwner = it }
        }
        // The non-null assertion throws if the framework passes no dialog.
        dialog!!.setContentView(viewDataBinding.root)
        if (dialog.window != null) {
            // design_bottom_sheet is the Material bottom sheet container, and its background is
            // replaced so the rounded-corner drawable shows.
            val bottomSheet =
                dialog.window!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet.background =
                resources.getDrawable(R.drawable.bg_bottom_sheet_rounded_corner)
        }
        viewDataBinding.btnCloseDialog.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        txtMandateTitle = viewDataBinding.txtMandateStatusTitle
        txtMandateDesc = viewDataBinding.txtMandateStatusDesc
        btnMandateAction = viewDataBinding.btnMandateAction
        // When the framework recreates the fragment, showDialog is not called again, so the extras
        // are taken from the fragment's arguments instead.
        if (mExtras == null) mExtras = arguments
        mandateStatus = mExtras?.getString(ARG_MANDATE_STATUS)
        setMessage()

        // Each status is matched again here, and a status that appears in no branch makes the
        // button do nothing.
        viewDataBinding.btnMandateAction.setOnClickListener(View.OnClickListener {
            when (mandateStatus) {
                "CX_ACTION_PENDING",
                "BLOCKED" -> AppUtils.startSupportEmailActivity(
                    activity,
                    ""
                )
                "PENNY_DROP_REVIEW",
                "NACH_PICKUP_PENDING" -> RestService(requireContext()).sendNach(object : DomainCallback {
                    override fun onSuccess(data: DomainModel) {
                        // The request may finish after the sheet is closed, and requireContext
                        // would then throw, so the toast is shown only while the fragment is still
                        // added.
                        if (isAdded) {
                            ViewUtils.showInfoToast(
                                requireContext(),
                                R.string.send_nach_success
                            )
                        }
                    }

                    override fun onFailure(errors: DomainErrors) {
                        if (isAdded) {
                            ViewUtils.showInfoToast(
                                requireContext(),
                                R.string.send_nach_failure
                            )
                        }
                    }

                })
                "PICKUP_PENDING_EMANDATE_ELIGIBLE", "PENNY_DROP_REVIEW_EMANDATE_ELIGIBLE",
                "MANDATE_PENDING_EMANDATE_ELIGIBLE", "EMANDATE_CX_ATN_PENDING" ->{
                    // The sheet is dismissed first and the listener is then given
                    // ACTION_OPEN_EMANDATE_FLOW with the original extras, so the caller still has
                    // the status that led here.
                    mBottomSheetClickListener?.let {
                        dialog.dismiss()
                        it.onBottomSheetClick(
                            ACTION_OPEN_EMANDATE_FLOW,
                            mExtras
                        )
                    }
                }
                "PICKUP_PENDING_EMANDATE_COMPLETED", "MANDATE_PENDING_EMANDATE_COMPLETED" -> AppUtils.startEmailChooserActivity(
                    activity,
                    "",
                    "kyc+bank_proof@lender.example"
                )
            }
        })

        // Only shows a toast, and only for the two statuses in which setMessage made this button
        // visible.
        viewDataBinding.btnIssue.setOnClickListener(View.OnClickListener {
            when (mandateStatus) {
                "PICKUP_PENDING_EMANDATE_ELIGIBLE" -> {
                    ViewUtils.showInfoToast(requireContext(), R.string.emandate_eligible_cta2_action)
                }
                "NACH_PICKUP_PENDING" -> {
                    ViewUtils.showInfoToast(requireContext(), R.string.nach_pickup_pending_cta2_action)
                }
            }
        })
        return viewDataBinding.root
    }


    /**
     * Sets both mExtras and arguments before the fragment is added, so setupDialogView finds the
     * status on first display and again after recreation.
     */
    override fun showDialog(fragmentActivity: FragmentActivity?, extras: Bundle?) {
        mExtras = extras
        arguments = extras
        // The class's simple name is used as the fragment manager tag.
        FragmentUtils.showBottomSheetFragment(
            fragmentActivity?.supportFragmentManager,
            this,
            MandateStatusCommunication::class.java.simpleName
        )
    }

    companion object {

        /**
         * This is the Bundle key that setupDialogView reads the status string from.
         */
        const val ARG_MANDATE_STATUS = "MANDATE_STATUS"
        /**
         * This request code is passed to BottomSheetClickListener.onBottomSheetClick when the
         * e-mandate flow is requested, so listeners compare against this value.
         */
        const val ACTION_OPEN_EMANDATE_FLOW = 22

        /**
         * Each access builds a new fragment, so callers should keep the returned object to chain
         * setBottomSheetClickListener and showDialog on the same instance.
         */
        val instance: MandateStatusCommunication
            @JvmStatic
            get() {
                val fragment = MandateStatusCommunication()
                return fragment
            }
    }

    /**
     * Only calls the superclass; the binding and view fields keep their values after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
