/*
 * Fetches the user's UPI transactions from RestService and shows them in a RecyclerView.
 * onCreateView inflates the layout and builds the progress dialog. onViewCreated then builds the
 * adapter over an empty list and starts the fetch. A successful callback replaces mTxnList and
 * passes it to the adapter. A tap opens UpiTransactionDetailsFragment for mTxnList at the tapped
 * position, so that list must match what the adapter shows. Back presses go to the host through
 * actionable.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.cupi.adapter.UpiTransactionListAdapter
import com.zalridex.belleria.app.features.cupi.model.UpiTransaction
import com.zalridex.belleria.app.features.cupi.model.UpiTransactionList
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class UpiTransactionListFragment : MTPageItemFragment<DomainModel>(), BaseRecyclerAdapter.OnItemClickListener {
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Starts empty so the adapter has a list before the fetch returns. A successful fetch replaces
     * it as a whole, and onItemClick indexes it by adapter position.
     */
    private var mTxnList: ArrayList<UpiTransaction> = ArrayList()
    private lateinit var mAdapter: UpiTransactionListAdapter
    private lateinit var mProgressDialog: ProgressDialog

    private fun getTxnList() {
        // The spinner is shown before the request. It is dismissed in both callbacks and again in
        // onDestroyView.
        mProgressDialog.show()
        val restService = RestService(context)
        restService.getUpiTxns(object : DomainCallback {
            override fun onFailure(errors: DomainErrors) {
                // The callback can arrive after the view is destroyed. Returning early then avoids
                // touching views or an activity that is gone.
                if (view == null) return
                mProgressDialog.dismiss()
                // The toast text comes from the returned errors, with the fetch_detail_failed
                // string resource also passed in.
                val errorMessage = WebServiceResponse.getErrorMessage(activity, errors, R.string.fetch_detail_failed)
                ViewUtils.showInfoToast(activity, errorMessage)
            }

            override fun onSuccess(model: DomainModel) {
                if (view == null) return
                // The success model is cast to UpiTransactionList. Reassigning mTxnList keeps
                // later clicks indexing the same list the adapter now holds.
                mTxnList = (model as UpiTransactionList).txnList
                initTxnView(mTxnList)
                mProgressDialog.dismiss()
            }
        }, null)
    }

    private fun initTxnView(txnList: ArrayList<UpiTransaction>) {
        // The adapter receives this same list object, so row positions line up with mTxnList
        // indexes.
        mAdapter.setTxnList(txnList)
        // Every row is redrawn because the whole list has been replaced.
        mAdapter.notifyDataSetChanged()
    }

    override fun bindDataToView(model: DomainModel) {
        TODO("not implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("not implemented")
    }

    override fun onBackPressed() {
        // Back navigation is passed to the host under this action key, with no extra data.
        actionable.doAction("ACTION_VIEW_UPI_TRANSACTIONS_BACK", null, null)
    }

    override fun getScreenId(): String {
        TODO("not implemented")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_upi_transaction_list, container, false)
        mRecyclerView = view.findViewById(R.id.upi_recycler_view)
        mProgressDialog = ViewUtils.getProgressDialog(activity, R.string.loading_progress)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before getTxnList runs, because the success callback writes into
        // mAdapter.
        mAdapter = UpiTransactionListAdapter(context, mTxnList, this)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
        getTxnList()
    }

    override fun onItemClick(view: View, position: Int) {
        val detailsFragment = UpiTransactionDetailsFragment.newInstance(mTxnList[position])
        try {
            // fragmentManager!! throws when the fragment is detached. That exception, and any
            // thrown by show, is recorded to Crashlytics instead of crashing the screen.
            detailsFragment.show(fragmentManager!!, UpiTransactionDetailsFragment::class.java.simpleName)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the spinner from outliving the view if the fetch is still pending.
        mProgressDialog.dismiss()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): UpiTransactionListFragment {
            return UpiTransactionListFragment()
        }

        val TAG: String = UpiTransactionListFragment::class.java.simpleName
    }
}
