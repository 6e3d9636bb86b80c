/*
 * Hosts a repayment screen that swaps its inner item fragment according to action strings passed
 * to doAction, and keeps the bottom navigation bar and title in step through an optional listener.
 * Most payment actions wrap a RepaymentDataModel or forward a Bundle to PaymentsFragment, tagging
 * the flow with PAYMENT_TYPE. INITIATE_PAYMENT launches a payment activity for a result. On
 * success, onActivityResult builds a status Bundle and shows RepaymentItemFragment with it.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.features.repaymentV2.activity.RepaymentMakePaymentActivity
import com.zalridex.belleria.app.features.repaymentV2.model.RepaymentDataModel
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment

class RepaymentPageFragment : MTDefaultPageFragment<DomainModel>() {

    /**
     * Action keys matched in doAction; callers must pass these constant values, and
     * INITIATE_PAYMENT's value differs from its name.
     */
    companion object {
        const val ACTION_PREVIOUS_TWELVE_PAYMENTS = "ACTION_PREVIOUS_TWELVE_PAYMENTS"
        const val SET_UP_AUTO_PAY = "SET_UP_AUTO_PAY"
        const val PAY_TOTAL_EMI = "PAY_TOTAL_EMI"
        const val PAY_CUSTOM_AMOUNT = "PAY_CUSTOM_AMOUNT"
        const val PAY_IN_ADVANCE = "PAY_IN_ADVANCE"
        const val POST_PAYMENT_SCREEN = "POST_PAYMENT_SCREEN"
        const val BACK_TO_ITEM_FRAGMENT = "BACK_TO_ITEM_FRAGMENT"
        const val CHARGES_DUE = "CHARGES_DUE"
        const val OVERDUE_PAYMENT = "OVERDUE_PAYMENT"
        const val INITIATE_PAYMENT = "INITIATE PAYMENT"

        @JvmStatic
        fun newInstance() =
            RepaymentPageFragment()
    }

    /**
     * Created and shown in onCreate as the first item fragment.
     */
    private lateinit var mRepaymentItemFragment: RepaymentItemFragment
    /**
     * Null until setListener is called; every use goes through ?., so actions still swap fragments
     * without a listener.
     */
    private var mBottomNavBarListener: BottomNavBarListener? = null

    /**
     * Runs the base handling first; a null action or an unmatched string does nothing further
     * here.
     */
    override fun doAction(action: String?, payload: Any?, callback: Actionable.ActionCallback?) {
        super.doAction(action, payload, callback)
        action?.let {
            when (it) {
                PAY_CUSTOM_AMOUNT -> {
                    // Payload must be a non-null Bundle or the cast throws.
                    setItemFragment(CustomPaymentFragment.newInstance(payload as Bundle))
                    mBottomNavBarListener?.shouldShowBottomNavBar(false)
                    mBottomNavBarListener?.setTitle("Payment",true)
                }
                PAY_TOTAL_EMI -> {
                    mBottomNavBarListener?.shouldShowBottomNavBar(false)
                    setItemFragment(PaymentsFragment.newInstance(payload as Bundle))
                    mBottomNavBarListener?.setTitle("Payment",true)
                }
                PAY_IN_ADVANCE -> {
                    val b = Bundle()
                    // Safe cast: a payload of another type is stored as null rather than throwing,
                    // unlike the hard casts in OVERDUE_PAYMENT and CHARGES_DUE.
                    b.putSerializable("REPAYMENT_DATA_MODEL",payload as? RepaymentDataModel)
                    // PAYMENT_TYPE tells the shared PaymentsFragment which flow it serves:
                    // PAY_IN_ADVANCE, OVERDUE or CHARGES_DUE.
                    b.putSerializable("PAYMENT_TYPE", "PAY_IN_ADVANCE")
                    setItemFragment(PaymentsFragment.newInstance(b))
                    mBottomNavBarListener?.shouldShowBottomNavBar(false)
                    mBottomNavBarListener?.setTitle("Payment",true)
                }
                BACK_TO_ITEM_FRAGMENT -> {
                    // Builds a fresh instance with no arguments instead of reusing
                    // mRepaymentItemFragment, and passes false as setTitle's second argument, as
                    // onCreate does; sub-screens pass true.
                    setItemFragment(RepaymentItemFragment.newInstance())
                    mBottomNavBarListener?.shouldShowBottomNavBar(true)
                    mBottomNavBarListener?.setTitle("Repayment",false)
                }
                SET_UP_AUTO_PAY -> {
                    // Opens a separate activity; no result comes back to this fragment.
                    val intent = FlutterPluginActivity.createIntent(requireActivity(), Route.EmandateRoute)
                    startActivity(intent)
                }
                ACTION_PREVIOUS_TWELVE_PAYMENTS -> {
                    (activity as DefaultPageActivity).setTitle("Previous 12 Payments")
                    setItemFragment(PreviousPaymentsListFragment.newInstance())
                    mBottomNavBarListener?.shouldShowBottomNavBar(false)
                    mBottomNavBarListener?.setTitle("Previous Payments",true)
                }
                OVERDUE_PAYMENT -> {
                    val b = Bundle()
                    b.putSerializable("REPAYMENT_DATA_MODEL",payload as RepaymentDataModel)
                    b.putSerializable("PAYMENT_TYPE", "OVERDUE")
                    setItemFragment(PaymentsFragment.newInstance(b))
                    mBottomNavBarListener?.shouldShowBottomNavBar(false)
                    mBottomNavBarListener?.setTitle("Payment",true)
                }
                CHARGES_DUE -> {
                    val b = Bundle()
                    b.putSerializable("REPAYMENT_DATA_MODEL", payload as RepaymentDataModel)
                    b.putSerializable("PAYMENT_TYPE", "CHARGES_DUE")
                    setItemFragment(PaymentsFragment.newInstance(b))
                    mBottomNavBarListener?.shouldShowBottomNavBar(false)
                    mBottomNavBarListener?.setTitle("Payment",true)
                }
                INITIATE_PAYMENT -> {
                    // The Bundle is passed unchanged to the payment activity's intent.
                    val b = payload as Bundle
                    // Result is handled in onActivityResult with request code 55
                    startActivityForResult(
                        RepaymentMakePaymentActivity.createIntent(context,b), 55
                    )
                }
                POST_PAYMENT_SCREEN -> {
                    mBottomNavBarListener?.shouldShowBottomNavBar(false)
                    // Payload must be a Bundle carrying the post-payment details.
                    setItemFragment(PostPaymentItemFragment.newInstance(payload as Bundle))
                    mBottomNavBarListener?.setTitle("Repayment Detail",true)
                }

            }
        }
    }

    override fun doCreate(model: DomainModel?, callback: DomainCallback?) {
        TODO("Not yet implemented")
    }

    override fun doGet(model: DomainModel?, callback: DomainCallback?) {
        TODO("Not yet implemented")
    }

    override fun doUpdate(model: DomainModel?, callback: DomainCallback?) {
        TODO("Not yet implemented")
    }

    override fun getPageTitle(): String {
        return ""
    }

    /**
     * Acts only on RESULT_OK for request 55; any other result falls through after super. Each
     * extra is copied as a string, so a missing extra or null data stores null, while
     * PAYMENT_STATUS is always SUCCESS.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == 55){
            val b = Bundle()
            b.putSerializable("PAYMENT_STATUS","SUCCESS")
            b.putSerializable("PAYMENT_AMOUNT",data?.getStringExtra("PAYMENT_AMOUNT"))
            b.putSerializable("SUB_PAYMENT_TYPE",data?.getStringExtra("SUB_PAYMENT_TYPE"))
            b.putSerializable("PAYMENT_TYPE",data?.getStringExtra("PAYMENT_TYPE"))
            b.putSerializable("PAYMENT_ID",data?.getStringExtra("PAYMENT_ID"))

            // Lets the current item fragment run its back handling before it is replaced by the
            // status-bearing RepaymentItemFragment.
            itemFragment.onBackPressed()
            setItemFragment(RepaymentItemFragment.newInstance(b))
        }
    }

    /**
     * Back handling reaches the current item fragment after the base class runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        itemFragment.onBackPressed()
    }

    /**
     * Sets the initial screen; the listener call only takes effect if setListener ran before
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as DefaultPageActivity).setTitle("Repayment")
        mRepaymentItemFragment = RepaymentItemFragment.newInstance()
        setItemFragment(mRepaymentItemFragment)
        mBottomNavBarListener?.setTitle("Repayment",false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces any earlier listener; later actions notify only this one.
     */
    fun setListener(listener: BottomNavBarListener) {
        this.mBottomNavBarListener = listener
    }

    /**
     * Implemented by the host to update its chrome; the boolean is true on payment and detail
     * screens and false on the main repayment screen.
     */
    interface BottomNavBarListener {
        fun setTitle(title: String,visibility:Boolean)
        fun shouldShowBottomNavBar(visibilty: Boolean)
    }
}
