/*
 * Runs the repayment flow as one page that shows a single child fragment at a time, either the
 * loan list or one loan's EMI details. The children never switch screens themselves; instead they
 * send action strings to doAction, and this page swaps the item fragment and updates the
 * DefaultPageActivity title. onCreate builds the loan list fragment once and keeps it in
 * mRepaymentLoanDetailsFragment. Returning from the EMI details therefore reuses that instance
 * instead of creating a new one.
 */
package com.zalridex.belleria.app.features.repayment.fragment

import android.os.Bundle
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.repayment.model.LoanModel
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment

class RepaymentFlowPageFragment: MTDefaultPageFragment<DomainModel>(){
    lateinit var mRepaymentLoanDetailsFragment: RepaymentLoanDetailsFragment

    /**
     * The back press is forwarded to the current child, which decides which back action to send
     * here.
     */
    override fun onBackPressed() {
        itemFragment?.onBackPressed()
    }

    override fun doAction(action: String?, value: Any?, callback: Actionable.ActionCallback?) {
        // The base class sees every action first. The cases below only add the repayment-specific
        // screen changes.
        super.doAction(action, value, callback)
        when (action) {
            ACTION_OPEN_LOAN_DETAILS -> {
                // For this action the value must be a LoanModel; any other type makes the cast
                // throw.
                val loanModel = value as LoanModel
                setItemFragment(RepaymentEmiDetailsFragment.newInstance(loanModel))
                (activity as DefaultPageActivity).title = loanModel.loanNumber
            }
            // Leaving the loan list ends the whole flow by finishing the activity.
            ACTION_LOAN_DETAILS_BACK -> activity?.finish()
            ACTION_EMI_DETAILS_BACK -> {
                (activity as DefaultPageActivity).title = getString(R.string.repayment_loan_page_title)
                // This reuses the instance created in onCreate, so the loan list is not rebuilt
                // from scratch.
                setItemFragment(mRepaymentLoanDetailsFragment)
            }
        }
    }

    override fun doCreate(model: DomainModel?, callback: DomainCallback?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun doGet(model: DomainModel?, callback: DomainCallback?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun doUpdate(model: DomainModel?, callback: DomainCallback?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getPageTitle(): String {
        return getString(R.string.repayment_loan_page_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any ACTION_EMI_DETAILS_BACK arrives, because that branch reads this
        // lateinit field.
        mRepaymentLoanDetailsFragment = RepaymentLoanDetailsFragment.newInstance()
        setItemFragment(mRepaymentLoanDetailsFragment)
        (activity as DefaultPageActivity).title = getString(R.string.repayment_loan_page_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These strings form the contract between the child fragments and doAction. A child sending
     * any other value falls through to the base class only.
     */
    companion object {
        const val ACTION_OPEN_LOAN_DETAILS= "ACTION_OPEN_LOAN_DETAILS"
        const val ACTION_LOAN_DETAILS_BACK= "ACTION_LOAN_DETAILS_BACK"
        const val ACTION_EMI_DETAILS_BACK= "ACTION_EMI_DETAILS_BACK"
        @JvmStatic
        fun newInstance() = RepaymentFlowPageFragment()
    }
}
