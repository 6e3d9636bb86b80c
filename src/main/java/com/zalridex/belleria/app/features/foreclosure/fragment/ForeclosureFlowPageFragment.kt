/*
 * Runs a multi-step loan foreclosure flow inside one page fragment by swapping child fragments in
 * answer to named action strings. onCreate seeds the loan settling screen as the first child.
 * doAction maps each OPEN action to a forward transition and each BACK action to a backward one,
 * setting the host activity's title and action bar visibility along the way. The payment step
 * leaves this fragment for a separate activity started for a result, and onActivityResult turns a
 * completed payment into the post-payment screen. The host activity must be a DefaultPageActivity,
 * because onCreate and every doAction branch cast to it.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.content.Intent
import android.os.Bundle
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.features.foreclosure.activity.ForeclosurePaymentActivity
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureRequestModel
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.DefaultPageFragment
import kotlin.jvm.JvmStatic

/**
 * The type parameter is the plain DomainModel, because this page loads no model of its own and
 * only routes between child screens.
 */
class ForeclosureFlowPageFragment : DefaultPageFragment<DomainModel>() {

    /**
     * Holds the first child created in onCreate; later transitions build new fragments without
     * updating this field, and reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mForeclosureLoanSettingFragment: ForeclosureLoanSettlingFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mForeclosureLoanSettingFragment = ForeclosureLoanSettlingFragment.newInstance()
        // The starting child is handed to the base class's itemFragment so that the base page
        // shows loan settling first, before any action arrives.
        itemFragment = mForeclosureLoanSettingFragment
        (activity as DefaultPageActivity).setTitle("Loan Settling")
    }

    /**
     * Children drive the flow by calling this with an action and its data. The base handler runs
     * first, and an action matching no branch below does nothing more here.
     */
    override fun doAction(
        action: String?,
        data: Any?,
        callback: Actionable.ActionCallback?
    ) {
        super.doAction(action, data, callback)

        // Each branch builds a fresh fragment rather than popping a back stack, so a BACK action
        // can only restore whatever its data or a no-argument newInstance can rebuild.
        when (action) {

            ACTION_OPEN_ELIGIBLE_LOANS -> {
                val mFragment = ForeclosureEligibleLoansFragment.newInstance()
                (activity as DefaultPageActivity).setTitle("Foreclosure Eligible Loans")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemNextAnimation(mFragment, childFragmentManager)
            }
            // Going back from eligible loans returns to the starting loan settling screen, with
            // the reverse animation.
            ACTION_BACK_ELIGIBLE_LOANS -> {
                val mFragment = ForeclosureLoanSettlingFragment.newInstance()
                (activity as DefaultPageActivity).setTitle("Loan Settling")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemPreviousAnimation(mFragment, childFragmentManager)
            }

            // data must be a non-null Bundle here, or the cast throws; the same applies to every
            // branch that casts data to a Bundle.
            ACTION_OPEN_REASON_SELECTION -> {
                val mFragment = ForeclosureReasonSelectionFragment.newInstance(data as Bundle)
                (activity as DefaultPageActivity).setTitle("Loan Foreclosure")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemNextAnimation(mFragment, childFragmentManager)
            }
            ACTION_BACK_REASON_SELECTION -> {
                val mFragment = ForeclosureEligibleLoansFragment.newInstance()
                (activity as DefaultPageActivity).setTitle("Foreclosure Eligible Loans")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemPreviousAnimation(mFragment, childFragmentManager)
            }

            // The summary receives the same Bundle the reason screen forwards.
            ACTION_OPEN_FORECLOSURE_SUMMARY -> {
                val mFragment = ForeclosureLoanSummaryFragment.newInstance(data as Bundle)
                (activity as DefaultPageActivity).setTitle("Loan Foreclosure Summary")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemNextAnimation(mFragment, childFragmentManager)
            }
            // Rebuilding the reason screen on the way back needs the caller to pass its Bundle
            // again, since no earlier state is kept.
            ACTION_BACK_FORECLOSURE_SUMMARY -> {
                val mFragment = ForeclosureReasonSelectionFragment.newInstance(data as Bundle)
                (activity as DefaultPageActivity).setTitle("Loan Foreclosure")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemPreviousAnimation(mFragment, childFragmentManager)
            }

            ACTION_OPEN_RELATED_QUERIES -> {
                // The request model travels under the key "FORECLOSURE_REQUEST_ITEM", so data must
                // be a ForeclosureRequestModel for this action.
                val bundle = Bundle().apply {
                    putSerializable("FORECLOSURE_REQUEST_ITEM", data as ForeclosureRequestModel)
                }

                val mFragment = ForeclosureRelatedQuesFragment.newInstance(bundle)
                (activity as DefaultPageActivity).setTitle("Repayment Related Queries")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemNextAnimation(mFragment, childFragmentManager)
            }
            ACTION_BACK_RELATED_QUERIES -> {
                // Back from related queries lands on payment detail, which also needs the request
                // model, so the caller passes it again.
                val mFragment = PaymentDetailFragment.newInstance(data as ForeclosureRequestModel)
                (activity as DefaultPageActivity).setTitle("Payment Detail")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemPreviousAnimation(mFragment, childFragmentManager)
            }

            // Payment runs in its own activity under request code 100. The action bar is hidden
            // while it is open, and onActivityResult decides what to show when it returns.
            ACTION_OPEN_FORECLOSURE_PAYMENT -> {
                startActivityForResult(
                    ForeclosurePaymentActivity.createIntent(context, data as Bundle),
                    PAYMENT_ACTIVITY_REQUEST_CODE
                )
                (activity as DefaultPageActivity).supportActionBar?.hide()
            }
            // Back from payment skips any intermediate screens and returns straight to loan
            // settling.
            ACTION_BACK_FORECLOSURE_PAYMENT -> {
                val mFragment = ForeclosureLoanSettlingFragment.newInstance()
                (activity as DefaultPageActivity).setTitle("Loan Settling")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemPreviousAnimation(mFragment, childFragmentManager)
            }

            ACTION_OPEN_FORECLOSURE_STATUS -> {
                val mFragment = ForeclosureRequestStatusFragment.newInstance()
                (activity as DefaultPageActivity).setTitle("Foreclosure Status")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemNextAnimation(mFragment, childFragmentManager)
            }
            ACTION_BACK_FORECLOSURE_STATUS -> {
                val mFragment = ForeclosureLoanSettlingFragment.newInstance()
                (activity as DefaultPageActivity).setTitle("Loan Settling")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemPreviousAnimation(mFragment, childFragmentManager)
            }

            // Unlike the other steps, the post-payment screen hides the action bar and leaves the
            // title unchanged.
            ACTION_OPEN_POST_PAYMENT_FRAGMENT -> {
                val mFragment = ForeclosurePostPaymentFragment.newInstance(data as Bundle)
                (activity as DefaultPageActivity).supportActionBar?.hide()
                setPageItemNextAnimation(mFragment, childFragmentManager)
            }

            // Reopening loan settling uses the forward animation even though it is the flow's
            // first screen.
            ACTION_OPEN_LOAN_SETTLING -> {
                (activity as DefaultPageActivity).setTitle("Loan Settling")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemNextAnimation(
                    ForeclosureLoanSettlingFragment.newInstance(),
                    childFragmentManager
                )
            }

            ACTION_OPEN_PAYMENT_DETAIL -> {
                val mFragment = PaymentDetailFragment.newInstance(data as ForeclosureRequestModel)
                (activity as DefaultPageActivity).setTitle("Payment Detail")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemNextAnimation(mFragment, childFragmentManager)
            }
            // Payment detail is reached from the status screen, so going back rebuilds foreclosure
            // status.
            ACTION_BACK_PAYMENT_DETAIL -> {
                val mFragment = ForeclosureRequestStatusFragment.newInstance()
                (activity as DefaultPageActivity).setTitle("Foreclosure Status")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemPreviousAnimation(mFragment, childFragmentManager)
            }

            ACTION_OPEN_PREVIOUS_PAYMENTS -> {
                // The generic cast is unchecked, so list element types are not verified at
                // runtime; a null list is allowed by the nullable type.
                val mFragment =
                    PreviousPaymentsFragment.newInstance(data as ArrayList<ForeclosureRequestModel>?)
                (activity as DefaultPageActivity).setTitle("Previous Foreclosure Payments")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemNextAnimation(mFragment, childFragmentManager)
            }
            // Back from previous payments also returns to foreclosure status.
            ACTION_BACK_PREVIOUS_PAYMENTS -> {
                val mFragment = ForeclosureRequestStatusFragment.newInstance()
                (activity as DefaultPageActivity).setTitle("Foreclosure Status")
                (activity as DefaultPageActivity).supportActionBar?.show()
                setPageItemPreviousAnimation(mFragment, childFragmentManager)
            }
        }

    }

    override fun doCreate(
        model: DomainModel?,
        callback: DomainCallback?
    ) = TODO("Not yet implemented")

    override fun doGet(model: DomainModel?, callback: DomainCallback?) = TODO("Not yet implemented")

    override fun doUpdate(
        model: DomainModel?,
        callback: DomainCallback?
    ) = TODO("Not yet implemented")


    override fun getPageTitle(): String = TODO("Not yet implemented")

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * For example, requestCode 100 with resultCode 200 runs the post-payment action with the
     * Bundle stored in the result under PAYMENT_ACTIVITY_BUNDLE. Request code 100 with any other
     * result code, such as 300 or a cancel, only shows the action bar again. Other request codes
     * are left to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PAYMENT_ACTIVITY_REQUEST_CODE && resultCode == PAYMENT_COMPLETED) {
            doAction(ACTION_OPEN_POST_PAYMENT_FRAGMENT, data?.getBundleExtra(
                PAYMENT_ACTIVITY_BUNDLE
            ), null)
        } else if (requestCode == PAYMENT_ACTIVITY_REQUEST_CODE) {
            // The action bar hidden when the payment opened is shown again on this screen.
            (activity as DefaultPageActivity).supportActionBar?.show()
        }
    }

    /**
     * The base page handles back first, and then the current child gets its own chance to react.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        itemFragment.onBackPressed()
    }

    companion object {

        /**
         * Makes the factory callable from Java as a static method.
         */
        @JvmStatic
        fun newInstance() =
            ForeclosureFlowPageFragment()


        /**
         * Matches the code passed to startActivityForResult in the payment branch, so that
         * onActivityResult can recognise its own request.
         */
        const val PAYMENT_ACTIVITY_REQUEST_CODE = 100
        /**
         * The payment activity's result code that moves the flow to the post-payment screen; any
         * other code counts as not completed.
         */
        const val PAYMENT_COMPLETED = 200
        const val PAYMENT_ABORTED = 300
        /**
         * Key under which the payment activity's result intent carries the Bundle forwarded to the
         * post-payment screen.
         */
        const val PAYMENT_ACTIVITY_BUNDLE= "PAYMENT_ACTIVITY_BUNDLE"

        //ACTIONS
        const val ACTION_OPEN_LOAN_SETTLING = "ACTION_OPEN_LOAN_SETTING"
        /**
         * Actions are compared by string equality in doAction, so each value must stay distinct
         * for its branch to be reached.
         */
        const val ACTION_OPEN_ELIGIBLE_LOANS = "ACTION_OPEN_ELIGIBLE_LOANS"
        const val ACTION_BACK_ELIGIBLE_LOANS = "ACTION_BACK_ELIGIBLE_LOANS"

        const val ACTION_OPEN_REASON_SELECTION = "ACTION_OPEN_REASON_SELECTION"
        const val ACTION_BACK_REASON_SELECTION = "ACTION_BACK_REASON_SELECTION"

        const val ACTION_OPEN_FORECLOSURE_SUMMARY = "ACTION_OPEN_FORECLOSURE_SUMMARY"
        const val ACTION_BACK_FORECLOSURE_SUMMARY = "ACTION_BACK_FORECLOSURE_SUMMARY"

        const val ACTION_OPEN_RELATED_QUERIES = "ACTION_OPEN_RELATED_QUERIES"
        const val ACTION_BACK_RELATED_QUERIES = "ACTION_BACK_RELATED_QUERIES"

        /**
         * The OPEN action starts an activity instead of swapping a child, while its BACK
         * counterpart swaps in a child like the other BACK actions.
         */
        const val ACTION_OPEN_FORECLOSURE_PAYMENT = "ACTION_OPEN_FORECLOSURE_PAYMENT"
        const val ACTION_BACK_FORECLOSURE_PAYMENT = "ACTION_BACK_FORECLOSURE_PAYMENT"

        const val ACTION_OPEN_FORECLOSURE_STATUS = "ACTION_OPEN_FORECLOSURE_STATUS"
        const val ACTION_BACK_FORECLOSURE_STATUS = "ACTION_BACK_FORECLOSURE_STATUS"

        const val ACTION_OPEN_PAYMENT_DETAIL = "ACTION_OPEN_PAYMENT_DETAIL"
        const val ACTION_BACK_PAYMENT_DETAIL = "ACTION_BACK_PAYMENT_DETAIL"

        const val ACTION_OPEN_PREVIOUS_PAYMENTS = "ACTION_OPEN_PREVIOUS_PAYMENTS"
        const val ACTION_BACK_PREVIOUS_PAYMENTS = "ACTION_BACK_PREVIOUS_PAYMENTS"

        /**
         * Has no BACK counterpart; it is dispatched both by children and from onActivityResult.
         */
        const val ACTION_OPEN_POST_PAYMENT_FRAGMENT = "ACTION_OPEN_POST_PAYMENT_FRAGMENT"


    }
}
