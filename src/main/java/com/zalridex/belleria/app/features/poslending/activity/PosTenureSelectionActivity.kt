/*
 * Shows the active credit channel's tenure options for the last known loan amount, lets the user
 * pick one, and saves that choice as a credit line status update. onCreate inflates the binding
 * and then calls onViewInitialized. That method builds parallel lists from one tenureList, so
 * index i in every list describes the same term, and wires the selector and the choose button. The
 * selector listener keeps selectedTerm and the processing-fee text in step. The button passes
 * through valid() before submitTenureSelection, whose success callback resets upload flags,
 * refreshes local state and finishes with RESULT_OK.
 */
package com.zalridex.belleria.app.features.poslending.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.CreditLineService
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.poslending.PosLendingUtils
import com.zalridex.belleria.app.features.poslending.getSubventionDiscountPercentage
import com.zalridex.belleria.app.features.poslending.isFullSubvention
import com.zalridex.belleria.app.features.poslending.isPartialSubvention
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLine
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineStatus
import com.zalridex.belleria.app.libs.base.model.creditline.MilestoneAttributes
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm
import com.zalridex.belleria.app.manager.LockManager
import com.zalridex.belleria.app.model.BigCookie
import com.zalridex.belleria.app.model.BigCookieManager
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.utils.asHtml
import com.zalridex.belleria.app.utils.round
import com.zalridex.belleria.app.databinding.ActivityPosTenureSelectionBinding

class PosTenureSelectionActivity : Hilt_PosTenureSelectionActivity() {

    /**
     * Created in onViewInitialized, shown when the save request starts and dismissed in both the
     * failure and success callbacks.
     */
    var progressDialog: ProgressDialog? = null
    private lateinit var binding: ActivityPosTenureSelectionBinding
    /**
     * Holds the term whose emiPlanId matches the selector's current key, or null when nothing is
     * selected; the choose button refuses to submit while it is null.
     */
    var selectedTerm: CreditBalanceTerm? = null

    private fun onViewInitialized() {
        progressDialog = ViewUtils.getProgressDialog(this, R.string.loading_progress)

        val initialLoanJourneyResponse = MTApplication.getInstance().preferences.lastKnownLoanResponse
        val loanAmount = initialLoanJourneyResponse.loanAmount
        val tenureList = CreditLineManager.getInstance().activeChannel.tenureList

        // Fills in the fee only if a term is already set; otherwise the selector listener writes
        // the fee text on the first selection.
        selectedTerm?.let {
            binding.txtProcessingFee.text = getString(
                R.string.pos_tenure_processing_fee,
                "₹${round(it.getProcessingFee(loanAmount), 2)}"
            ).asHtml()
        }

        // Each row shows the tenure and an EMI computed at interestRateConfigured, not at the
        // customer rate, so every row is priced at the configured rate.
        val tenureListData = tenureList.map { creditBalanceTerm ->
            val emi = PosLendingUtils.calculateEmi(
                loanPrincipal = loanAmount,
                loanTenure = creditBalanceTerm.tenure,
                loanInterestRate = creditBalanceTerm.interestRateConfigured
            )

            getString(
                R.string.pos_tenure_item,
                creditBalanceTerm.tenure,
                StringUtils.getFormattedIndianCurrencyWithSymbol(emi.toDouble())
            )
        }

        // These plan ids are the keys the selector returns as info.key, which the listener uses to
        // find the chosen term again.
        val tenureListReferenceKeys = tenureList.map { it.emiPlanId }

        // EMI at the configured rate minus EMI at the customer rate
        val discount = tenureList.map { term ->
            when {
                // A term that is fully or partially subvented gets a discount line. Any other term
                // gets an empty string, which keeps this list the same length as the others.
                term.isFullSubvention() || term.isPartialSubvention() -> getString(
                    R.string.pos_tenure_no_cost_emi_detail,
                    StringUtils.getFormattedIndianCurrencyWithSymbol(
                        PosLendingUtils.calculateEmi(
                            loanPrincipal = loanAmount,
                            loanTenure = term.tenure,
                            loanInterestRate = term.interestRateConfigured
                        ).toDouble() - PosLendingUtils.calculateEmi(
                            loanPrincipal = loanAmount,
                            loanTenure = term.tenure,
                            loanInterestRate = term.interestRate
                        )
                    )
                )

                else -> ""
            }
        }

        // Full subvention is checked first, so a term that passes both checks gets the
        // full-subvention label. The partial label embeds the term's discount percentage.
        val subventionName = tenureList.map { term ->
            when {
                term.isFullSubvention() -> getString(R.string.pos_tenure_full_subvention)
                term.isPartialSubvention() -> getString(
                    R.string.pos_tenure_partial_subvention,
                    term.getSubventionDiscountPercentage()
                )

                else -> ""
            }
        }

        // Titles follow the same full-then-partial order as the labels, so each row's title and
        // label match.
        val tenureTitleListData = tenureList.map { term ->
            when {
                term.isFullSubvention() -> getString(R.string.pos_tenure_no_cost_emi_title)
                term.isPartialSubvention() -> getString(R.string.pos_tenure_discounted_emi_title)
                else -> ""
            }
        }

        // Labels and titles are set before setData.
        binding.tenureCheckSelectorList.labels = subventionName
        binding.tenureCheckSelectorList.titles = tenureTitleListData
        // Rows, keys and discount lines are passed positionally and rely on all coming from the
        // same tenureList order.
        binding.tenureCheckSelectorList.setData(
            tenureListData,
            tenureListReferenceKeys,
            discount,
            true
        )

        // A null info means the selection was cleared. The listener drops selectedTerm and hides
        // the fee so the button's validation fails until a new choice is made.
        binding.tenureCheckSelectorList.setCheckSelectorListListener { info ->
            if (info == null) {
                selectedTerm = null
                binding.txtProcessingFee.visibility = View.GONE
                return@setCheckSelectorListListener
            }

            // Looks up the full term by matching its emiPlanId against the selected key; with
            // duplicate ids, find returns the first match.
            val selectedPaymentModeElement =
                tenureList.find { it.emiPlanId == info.key }

            selectedTerm = selectedPaymentModeElement

            binding.txtProcessingFee.visibility = View.VISIBLE

            // The fee is rounded to two decimals, prefixed with the rupee sign and rendered as
            // HTML through the string resource.
            binding.txtProcessingFee.text = getString(
                R.string.pos_tenure_processing_fee,
                "₹${round(selectedTerm!!.getProcessingFee(loanAmount), 2)}"
            ).asHtml()
        }

        binding.btnChooseTenure.setOnClickListener {
            // valid() shows an error toast when selectedTerm is null, so the non-null assertion
            // below runs only after that check passes.
            if (!valid()) {
                return@setOnClickListener
            }

            submitTenureSelection(selectedTerm!!)
        }
    }

    /**
     * Builds a CreditLineStatus holding one CreditLine for the active channel, with the chosen
     * term's rates, tenure and fee, and sends it to the server.
     */
    private fun submitTenureSelection(selectedTerm: CreditBalanceTerm) {
        progressDialog?.show()

        val creditLineStatus = CreditLineStatus()

        val list: MutableList<CreditLine> = ArrayList()
        val creditLineManager = CreditLineManager.getInstance()
        val active = creditLineManager.activeChannel
        val creditLine = CreditLine()
        // The line type, channel partner and channel are copied from the active channel, the same
        // one that supplied the tenure list.
        creditLine.setLineType(active.lineType)
        creditLine.setChannelPartner(active.channelPartner)
        creditLine.setChannel(active.channel)
        val milestoneAttributes: MilestoneAttributes?
        milestoneAttributes = MilestoneAttributes()
        // Both rates are stored: interestRate is the customer rate and interestRateConfigured is
        // the configured rate that the discount text is measured against.
        milestoneAttributes.setRateOfInterest(selectedTerm.interestRate)
        milestoneAttributes.setInterestRateConfigured(selectedTerm.interestRateConfigured)
        milestoneAttributes.setTenureInMonths(selectedTerm.tenure)
        milestoneAttributes.setProcessingFeePercentage(selectedTerm.processingFeePercentage)
        milestoneAttributes.setCustomerRoiConfiguredARR(selectedTerm.customerRoiConfiguredARR)
        creditLine.setMilestoneAttrs(milestoneAttributes)
        creditLine.setStatusCode("AIP_INTERESTED")
        list.add(creditLine)
        creditLineStatus.creditLines = list

        CreditLineService(this).saveCreditLineStatus(
            null,
            object : DomainCallback {
                // Dismisses the loader first, then shows the server's error message, or the
                // generic error string when there is none.
                override fun onFailure(domainErrors: DomainErrors) {
                    progressDialog?.dismiss()
                    val errorMessage = WebServiceResponse.getErrorMessage(
                        domainErrors,
                        getString(R.string.error_generic)
                    )
                    ViewUtils.showErrorToast(this@PosTenureSelectionActivity, errorMessage)
                }

                override fun onSuccess(domainModel: DomainModel) {
                    // The success payload is cast to BigCookie; any other model type would throw a
                    // ClassCastException here.
                    val response = domainModel as BigCookie

                    val preferencesManager = MTApplication.getInstance().preferences
                    // All four document-upload flags are set to false after a tenure is saved.
                    preferencesManager.setSelfieUploaded(false)
                    preferencesManager.setIdProofDocumentsUploaded(false)
                    preferencesManager.setResidenceProofDocumentsUploaded(false)
                    preferencesManager.setPanCardDocumentUploaded(false)

                    // Locked screens are cleared and the local store is refreshed from the
                    // response before the activity closes.
                    LockManager.getInstance().clearLockedScreens()
                    BigCookieManager.updateLocalStore(response)

                    progressDialog?.dismiss()
                    // RESULT_OK tells the caller the tenure was saved; back and home report
                    // RESULT_CANCELED instead.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            },
            creditLineStatus
        )
    }

    /**
     * Returns false and shows the empty-selection toast when no term is chosen; otherwise returns
     * true.
     */
    private fun valid(): Boolean {
        if (selectedTerm == null) {
            ViewUtils.showErrorToast(this, R.string.pos_tenure_selection_empty)
            return false
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Marks the exit as canceled so the caller can tell a back press from a saved selection.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The binding must be inflated and set as content before onViewInitialized, which reads and
     * wires its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPosTenureSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(getString(R.string.pos_tenure_title))
        onViewInitialized()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toolbar up navigation is treated like back: it closes with RESULT_CANCELED and
            // consumes the event.
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume so the screen leaves by sliding down while the screen beneath stays
        // still.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
    }

    override fun onResume() {
        super.onResume()
        // Slides the screen in from the bottom each time it resumes, not just on first launch.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    }

    companion object {
        /**
         * The intent carries no extras; the loan amount and tenure list come from preferences and
         * CreditLineManager.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, PosTenureSelectionActivity::class.java)
    }
}
