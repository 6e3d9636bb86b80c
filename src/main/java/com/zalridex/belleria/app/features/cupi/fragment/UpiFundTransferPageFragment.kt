/*
 * Hosts a paged UPI fund-transfer flow whose visible item is whatever `itemFragment` currently
 * holds. `newInstance` stores an action type and an optional UPI bundle in the arguments.
 * `onCreate` fires `ACTION_ENTER_AMOUNT`, which shows the amount-entry item. A later
 * `ACTION_START_UPI_TRANSACTION` carrying the amount string swaps in a transaction item built from
 * those stored arguments. Activity results are passed through to whichever item is current.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.features.cupi.activity.UpiFundTransferActivity
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.model.ChannelPartner
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment
import kotlin.jvm.JvmStatic

class UpiFundTransferPageFragment : MTDefaultPageFragment<DomainModel>() {

    companion object {

        const val ACTION_ENTER_AMOUNT = "ACTION_ENTER_AMOUNT"

        const val ACTION_START_UPI_TRANSACTION = "ACTION_START_UPI_TRANSACTION"

        @JvmStatic
        fun newInstance(
            context: Context?,
            @UpiFundTransferActivity.ActionType type: Int,
            upiBundle: Bundle?
        ): UpiFundTransferPageFragment {
            // The keys written here are the same literals that `openFundTransferFragment` reads
            // back, so renaming one side breaks the lookup.
            val args = Bundle()
            args.putInt("ARG_ACTION_TYPE", type)
            args.putBundle("ARG_UPI_BUNDLE", upiBundle)
            val fragment = UpiFundTransferPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mChannelPartner: ChannelPartner? = null

    private var upiFundTransferFragment: UpiFundTransferItemFragment? = null
    private fun openFundTransferFragment(amount: String) {
        // This is -1 when no action type was stored and null when there are no arguments. Only 3
        // or 4 build a transaction item; any other value leaves the current item unchanged.
        val usecase = arguments?.getInt("ARG_ACTION_TYPE", -1)
        if (usecase == 3 || usecase == 4) {
            // The channel partner is looked up again on every call and cached in the field before
            // being handed to the item fragment.
            mChannelPartner = CreditLineManager.getInstance().getChannelPartnerByChannel(
                "UPI"
            )
            val upiBundle = arguments?.getBundle("ARG_UPI_BUNDLE")
            // This writes the amount into the bundle held by the fragment's arguments, so later
            // reads of `ARG_UPI_BUNDLE` see it. With no stored bundle the amount is dropped and a
            // null bundle is passed on.
            upiBundle?.putString("amount", amount)
            upiFundTransferFragment = UpiFundTransferItemFragment.newUpiTransactionInstance(
                mChannelPartner,
                usecase,
                upiBundle
            )
            itemFragment = upiFundTransferFragment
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

    override fun doAction(action: String?, params: Any?, callback: Actionable.ActionCallback?) {
        // The base class handles the action first, then this class picks the item for the two
        // known actions; other actions change nothing here.
        super.doAction(action, params, callback)
        when (action) {
            ACTION_ENTER_AMOUNT -> {
                itemFragment = UpiFundTransferFragment.newInstance()
            }
            ACTION_START_UPI_TRANSACTION -> {
                // `params` must be the amount as a String, because the cast throws for any other
                // type or for null.
                openFundTransferFragment(params as String)
            }
        }
    }

    override fun getPageTitle(): String? {
        return ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so the item that launched the activity receives it.
        itemFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so the page always starts on the amount-entry item.
        doAction(ACTION_ENTER_AMOUNT, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
