/*
 * Shows a pre-approved loan offer (amount, tenure, rate, monthly and total EMI), followed by a
 * collapsible list of deductions and the net transferable amount. Construction inflates the layout
 * and binds the child views. setTerm then fills in the figures and builds a TransactionWrapper
 * from the approved partner's fixed-plan terms. It sets insurance on or off and hands the wrapper
 * to a FundTransferDeduction, which displayDeductions reads. Each insurance toggle recalculates
 * and redraws the deductions, and clicks on the details link or deductions row expand or collapse
 * the item pane.
 */
package com.zalridex.belleria.app.features.aip.approval

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.loaninsurance.LoanInsurance
import com.zalridex.belleria.app.features.loaninsurance.view.InsuranceSelectionView
import com.zalridex.belleria.app.features.loaninsurance.view.InsuranceSelectionView.InsuranceOptInListener
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm
import com.zalridex.belleria.app.libs.base.model.fund.Term
import com.zalridex.belleria.app.libs.base.utils.PartnerTransactionUtils
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferDeduction
import com.zalridex.belleria.app.libs.transaction.fundtransfer.TransactionWrapper
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils

/**
 * The view is its own click listener, but the click handlers are attached only inside setTerm, so
 * the details toggle does nothing until setTerm has run.
 */
class AipAmountDetailsView : LinearLayout, View.OnClickListener {

    private var mPreApprovedAmt: TextView? = null
    private var mFixedTenure: TextView? = null
    private var mInterestRate: TextView? = null
    private var mEmiAmtPm: TextView? = null
    private var mEmiAmtTotal: TextView? = null
    private var mPaneDeductionItem: LinearLayout? = null
    private var mTotalDeductionAmt: TextView? = null
    private var mNetTransferAmt: TextView? = null
    private var mViewDetail: TextView? = null
    private var mDeductionsView: LinearLayout? = null
    private var mInsuranceSelectionView: InsuranceSelectionView? = null
    /**
     * Outside listener that receives every opt-in change. setTerm fires it straight away when the
     * user is eligible, so it must be set before setTerm to receive that first value.
     */
    private var insuranceListener: InsuranceOptInListener? = null

    /**
     * Stays null until setTerm runs, and displayDeductions draws nothing while it is null.
     */
    private var mDeductions: FundTransferDeduction? = null

    /**
     * Both constructors call init, so the child views are bound whether the view is built in code
     * or inflated from XML.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setInsuranceListener(listener: InsuranceOptInListener){
        this.insuranceListener = listener
    }

    fun setTerm(term: CreditBalanceTerm, amount: Double) {
        // The total EMI below is the monthly figure times the tenure, for example 5,000 per month
        // over 12 months gives 60,000.
        val emiAmount = PartnerTransactionUtils.getEmiAmount(term.interestRate, term.tenure, amount)
        mPreApprovedAmt?.text = StringUtils.getFormattedIndianCurrencyWithSymbol(amount)
        mFixedTenure?.text = context.getString(R.string.ftc_months, term.tenure)
        mInterestRate?.text = context.getString(R.string.offer_interest_rate, term.interestRate.toString())
        mEmiAmtPm?.text = StringUtils.getFormattedIndianCurrencyWithSymbol(emiAmount!!)
        mEmiAmtTotal?.text = StringUtils.getFormattedIndianCurrencyWithSymbol(emiAmount * term.tenure)

        var partnerName = MTApplication.getInstance().preferences.approvedPartner
        val channelPartner = CreditLineManager.getInstance().getChannelPartnerFromName(partnerName)
        // The wrapper is built on the partner's sanctioned limit, not on the amount argument.
        // Premiums and deductions are therefore computed from the sanctioned limit.
        val optedTerms = channelPartner.getTermsForPlanType("FIXED", channelPartner.limit.sanctioned)
        var transactionWrapper = TransactionWrapper<Term>(channelPartner, ArrayList<Term>(optedTerms), channelPartner.limit.sanctioned, "FIXED")
        mDeductions = FundTransferDeduction.getInstance(context, MTApplication.getInstance().partnerBank, transactionWrapper)

        // Replaces any listener already on the selection view. Each toggle forwards the choice,
        // sets the premium (or 0.0 when unchecked) on the wrapper, recalculates the deductions for
        // this term and redraws them.
        mInsuranceSelectionView?.optInListener = object : InsuranceOptInListener {
            override fun onInsuranceOptInChanged(isChecked: Boolean) {
                insuranceListener?.onInsuranceOptInChanged(isChecked)
                transactionWrapper.enableInsurance(if (isChecked) {
                    LoanInsurance.getPremiumAmount(transactionWrapper.amount, term.tenure)
                } else 0.0)
                mDeductions?.recalculate(transactionWrapper, term)
                displayDeductions()
            }
        }

        // Fires the listener once with the current choice, treating an unanswered (null) choice as
        // opted in. This way the first drawing already reflects the insurance premium.
        if (LoanInsurance.isEligibleForLoanInsurance() && mInsuranceSelectionView!!.optInListener != null) {
            val insuranceOptedIn = mInsuranceSelectionView!!.didOptInForInsurance() ?: true
            mInsuranceSelectionView!!.optInListener?.onInsuranceOptInChanged(insuranceOptedIn)
        }

        // For eligible users, the selection view gets the loan amount and tenure, so its opt-in
        // text can be refreshed for this offer. A null answer again counts as opted in.
        if (LoanInsurance.isEligibleForLoanInsurance()) {
            mInsuranceSelectionView!!.setVisibility(View.VISIBLE)
            mInsuranceSelectionView!!.loanAmount = transactionWrapper.amount
            mInsuranceSelectionView!!.tenureInMonths = term.tenure
            mInsuranceSelectionView!!.invalidateOptInText()
            val insuranceOptedIn = mInsuranceSelectionView!!.didOptInForInsurance()

            if (insuranceOptedIn == null || insuranceOptedIn) {
                transactionWrapper.enableInsurance(LoanInsurance.getPremiumAmount(transactionWrapper.amount, term.tenure))
            } else {
                transactionWrapper.disableInsurance()
            }
        } else {
            // Users who are not eligible do not see the insurance option, and the wrapper is left
            // untouched here.
            mInsuranceSelectionView!!.setVisibility(View.GONE)
        }

        mDeductions?.setSelectedTerm(term)
        mViewDetail?.setOnClickListener(this)
        mDeductionsView?.setOnClickListener(this)

        // Once the stored application state marks the user as interested, the switch is locked.
        // Insurance then follows the saved choice from LoanInsurance, overriding whatever the
        // steps above decided.
        if (MTPreferencesManager.getInstance(context).applicationState.isUserInterested) {
            mInsuranceSelectionView?.setInsuranceSwitchDisabled()

            if (LoanInsurance.isInsuranceOpted()) {
                transactionWrapper.enableInsurance(LoanInsurance.getPremiumAmount(transactionWrapper.amount, term.tenure))
                mInsuranceSelectionView?.setInsuranceCheck(true)
            } else {
                transactionWrapper.disableInsurance()
                mInsuranceSelectionView?.setInsuranceCheck(false)
            }
        }
        // Draws the deductions from whatever state the wrapper ended with.
        displayDeductions()
    }

    private fun init() {
        val view: View = inflate(context, R.layout.aip_amount_detail_view, this)
        mPreApprovedAmt = view.findViewById(R.id.pre_approved_amt_txt)
        mFixedTenure = view.findViewById(R.id.loan_tenure_txt)
        mInterestRate = view.findViewById(R.id.interest_rate_txt)
        mEmiAmtPm = view.findViewById(R.id.emi_amt_pm_txt)
        mEmiAmtTotal = view.findViewById(R.id.total_emi_txt)
        mPaneDeductionItem = view.findViewById(R.id.pane_deduction_items)
        mTotalDeductionAmt = view.findViewById(R.id.deduction_amt)
        mNetTransferAmt = view.findViewById(R.id.net_transfer_amt)
        mViewDetail = view.findViewById(R.id.view_details)
        mDeductionsView = view.findViewById(R.id.deductions_view)
        mInsuranceSelectionView = findViewById(R.id.insurance_selection_view)
    }

    /**
     * Does nothing when there are no deductions, so previously drawn values stay on screen.
     * Otherwise it rebuilds the item pane, ending with a total row.
     */
    private fun displayDeductions() {
        if (mDeductions != null && mDeductions!!.hasDeductions()) {
            mTotalDeductionAmt?.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mDeductions!!.totalDeductionAmount));
            mNetTransferAmt?.setText(context.getString(R.string.net_transferable_amt_asterisk, StringUtils.getFormattedIndianCurrencyWithSymbol(mDeductions!!.netTransferAmount)));
            val deductionItems = mDeductions?.getDeductionItems();
            // Clearing first keeps repeated calls, one per insurance toggle, from stacking
            // duplicate rows.
            mPaneDeductionItem?.removeAllViews();

            if (deductionItems != null) {
                deductionItems.forEach { deductionItem ->
                    val itemView = mDeductions?.getItemView(deductionItem)
                    mPaneDeductionItem?.addView(itemView);
                }

                // A summary row that repeats the total deduction at the bottom of the expanded
                // list.
                val view = LayoutInflater.from(context).inflate(R.layout.item_transaction_amount_details, null);
                (view.findViewById(R.id.txt_transaction_amount_title) as TextView).setText(R.string.total_deduction);
                (view.findViewById(R.id.txt_transaction_amount_value) as TextView).setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mDeductions!!.totalDeductionAmount));
                mPaneDeductionItem?.addView(view);
            }
        }
    }

    /**
     * The details link and the deductions row act as one toggle, and the pane's current visibility
     * decides the direction.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id

        if (viewId != null) {
            if (viewId == R.id.deductions_view || viewId == R.id.view_details) {
                if (mPaneDeductionItem?.visibility == VISIBLE) {
                    // Collapsing shows the total again in the header. Expanding hides it there,
                    // because the pane's last row already shows it.
                    ViewUtils.collapseView(mPaneDeductionItem, 200)
                    mViewDetail?.setText(R.string.view_details)
                    mDeductionsView?.isSelected = false
                    mTotalDeductionAmt?.visibility = VISIBLE
                } else {
                    ViewUtils.expandView(mPaneDeductionItem, 200)
                    mViewDetail?.setText(R.string.hide_details)
                    mDeductionsView?.isSelected = true
                    mTotalDeductionAmt?.visibility = GONE
                }
            }
        }
    }

}
