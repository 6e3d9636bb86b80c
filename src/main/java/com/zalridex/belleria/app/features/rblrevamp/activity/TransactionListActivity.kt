/*
 * Shows a single TransactionListFragment built from an integer type and a model passed in through
 * an intent from one of the createIntent overloads. Each overload packs the type, title and model
 * into a nested Bundle stored under ARG_BUNDLE. onCreate unpacks that Bundle, picks the model
 * class by type, and adds the fragment unless the activity is being recreated. Back presses pop
 * overlay fragments before the activity finishes. A "Success" report through onTransactionComplete
 * refreshes the list, and showEmiConversionFragmentV2 registers this activity as that handler.
 */
package com.zalridex.belleria.app.features.rblrevamp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy.FundTransferEmiSelectionItemFragment
import com.zalridex.belleria.app.libs.transaction.interfaces.TransactionHandler
import com.zalridex.belleria.app.libs.transaction.v2.EmiDetailsBottomSheetFragment
import com.zalridex.belleria.app.libs.transaction.v2.MyTransactionsActivity
import com.zalridex.belleria.app.libs.transaction.v2.TransactionListFragment
import com.zalridex.belleria.app.libs.transaction.v2.model.AllBillDetailsModel
import com.zalridex.belleria.app.libs.transaction.v2.model.AllEmiResponseModel
import com.zalridex.belleria.app.libs.transaction.v2.model.AllStatementModel
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.view.activity.AppActivity

class TransactionListActivity : AppActivity(), TransactionHandler {

    private var mToolbar: Toolbar? = null
    /**
     * Kept so that onTransactionComplete can refresh the list. It stays null when the type matches
     * none of the known cases.
     */
    var fragment: TransactionListFragment? = null

    override fun onBackPressed() {
        // The stack is popped when the list sits on the back stack alongside at least one other
        // fragment, or when either EMI overlay is on the stack. Otherwise the activity finishes.
        // For example, with only the list fragment present, fragments.size is 1, so the first test
        // fails and the activity finishes.
        if (
            (FragmentUtils.isFragmentInBackstack(
                supportFragmentManager,
                TransactionListFragment::class.java
            ) && supportFragmentManager.fragments.size != 1) ||
            FragmentUtils.isFragmentInBackstack(
                supportFragmentManager,
                EmiDetailsBottomSheetFragment::class.java
            ) ||
            FragmentUtils.isFragmentInBackstack(
                supportFragmentManager,
                FundTransferEmiSelectionItemFragment::class.java
            )
            ) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_transaction)
        mToolbar = findViewById(R.id.toolbar_list_transaction)
        setSupportActionBar(mToolbar)
        val ab = supportActionBar
        // The up arrow is shown only when an action bar exists. Its click arrives as
        // android.R.id.home in onOptionsItemSelected.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
        if (intent.hasExtra(ARG_BUNDLE)) {
            val bundle = intent.getParcelableExtra<Bundle>(ARG_BUNDLE)
            val title = bundle?.getString(PAGE_TITLE)
            val data = bundle?.getSerializable(DATA)
            val transactionType = bundle?.getInt(TRANSACTION_TYPE)
            // Types 2 and 3 carry an AllStatementModel plus the total due and unbilled flag, and
            // only the first createIntent overload writes those extras. The cast throws if data is
            // of another class, so the type given to createIntent must match the overload used.
            if (transactionType != null && (transactionType == 3 || transactionType == 2)) {
                fragment = TransactionListFragment.newInstance(
                    transactionType,
                    data as AllStatementModel,
                    title,
                    bundle!!.getDouble(TOTAL_DUE_AMOUNT),
                    bundle.getBoolean(IS_UNBILLED)
                )
            } else if (transactionType != null && transactionType == 0) {
                fragment = TransactionListFragment.newInstance(
                    transactionType,
                    data as AllBillDetailsModel,
                    title
                )
            } else if (transactionType != null && transactionType == 1) {
                fragment = TransactionListFragment.newInstance(
                    transactionType,
                    data as AllEmiResponseModel,
                    title
                )
            }
            // On recreation the FragmentManager has already restored the fragment, so the restored
            // instance replaces the one just built. Adding the new one as well would show two
            // lists.
            if (savedInstanceState != null) {
                fragment = supportFragmentManager.fragments
                    .filterIsInstance<TransactionListFragment>().firstOrNull()
            } else if (fragment != null) {
                FragmentUtils.addFragment(supportFragmentManager, "", fragment)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves exactly like the back button, including popping overlays.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onTransactionComplete(requestCode: Int, status: String?) {
        // Any status other than "Success", or a null status, leaves the list unchanged.
        if ("Success" == status) {
            fragment?.refreshData()
        }
    }

    fun showEmiConversionFragmentV2(model: StatementDetailsModel?) {
        // This local fragment shadows the field, so opening the EMI screen does not replace the
        // list fragment that gets refreshed.
        val fragment = FundTransferEmiSelectionItemFragment.newEmiConversionInstance(model)
        // Registering this activity routes the conversion's result to onTransactionComplete.
        fragment.setTransactionHandler(this)
        // The fragment goes into pane_content on a named back stack. onBackPressed finds it there
        // and pops it before finishing.
        FragmentUtils.addFragment(
            supportFragmentManager,
            R.id.pane_content,
            "EmiConversionBackStack",
            fragment,
            R.anim.transaction_overlay_slide_in_bottom,
            R.anim.transaction_overlay_slide_out_bottom
        )
    }

    companion object {
        private const val ARG_BUNDLE = "ARG_BUNDLE"
        private const val DATA = "data"
        private const val PAGE_TITLE = "page_title"
        private const val TRANSACTION_TYPE = "transaction_type"
        private const val TOTAL_DUE_AMOUNT = "total_due_amount"
        private const val IS_UNBILLED = "is_unbilled"

        /**
         * This overload is the only one that writes the total due amount and the unbilled flag,
         * which onCreate reads just for types 2 and 3.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            @MyTransactionsActivity.MyTransactionTab type: Int,
            data: AllStatementModel?,
            title: String?,
            totalDueAmount: Double,
            isUnbilled: Boolean
        ): Intent {
            val bundle = Bundle()
            bundle.putInt(TRANSACTION_TYPE, type)
            bundle.putString(PAGE_TITLE, title)
            bundle.putDouble(TOTAL_DUE_AMOUNT, totalDueAmount)
            bundle.putBoolean(IS_UNBILLED, isUnbilled)
            bundle.putSerializable(DATA, data)
            val intent = Intent(context, TransactionListActivity::class.java)
            intent.putExtra(ARG_BUNDLE, bundle)
            return intent
        }

        /**
         * Without amount or flag extras, this overload suits type 0, for which onCreate casts data
         * to AllBillDetailsModel.
         */
        fun createIntent(
            context: Context,
            @MyTransactionsActivity.MyTransactionTab type: Int,
            data: AllBillDetailsModel?,
            title: String?
        ): Intent {
            val bundle = Bundle()
            bundle.putInt(TRANSACTION_TYPE, type)
            bundle.putString(PAGE_TITLE, title)
            bundle.putSerializable(DATA, data)
            val intent = Intent(context, TransactionListActivity::class.java)
            intent.putExtra(ARG_BUNDLE, bundle)
            return intent
        }

        /**
         * This overload suits type 1, for which onCreate casts data to AllEmiResponseModel.
         */
        fun createIntent(
            context: Context,
            @MyTransactionsActivity.MyTransactionTab type: Int,
            data: AllEmiResponseModel?,
            title: String?
        ): Intent {
            val bundle = Bundle()
            bundle.putInt(TRANSACTION_TYPE, type)
            bundle.putString(PAGE_TITLE, title)
            bundle.putSerializable(DATA, data)
            val intent = Intent(context, TransactionListActivity::class.java)
            intent.putExtra(ARG_BUNDLE, bundle)
            return intent
        }
    }
}
