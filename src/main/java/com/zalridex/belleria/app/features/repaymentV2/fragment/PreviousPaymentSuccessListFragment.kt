/*
 * Shows past successful repayments in a list. onCreateView inflates the layout and finds the
 * RecyclerView. onViewCreated gives it a linear layout manager and an adapter over the still-empty
 * list field, then requests all repayments from the transaction service. On success the result
 * replaces the adapter's list and the whole list is redrawn. On failure an error toast is shown
 * and the hosting activity is finished.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService
import com.zalridex.belleria.app.features.repaymentV2.adapter.PreviousSuccessfulPaymentsListAdapter
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.transaction.v2.model.AllStatementModel
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel
import com.zalridex.belleria.app.utils.ViewUtils
import kotlin.jvm.JvmStatic

class PreviousPaymentSuccessListFragment : Fragment() {
    private lateinit var msuccessRecyclerView: RecyclerView
    private lateinit var mSuccessfulPaymentsListAdapter: PreviousSuccessfulPaymentsListAdapter
    /**
     * Holds the last result from the service; it starts as an empty model and is overwritten on
     * each successful fetch.
     */
    private  var allRepayments:AllStatementModel= AllStatementModel();
    private   var mPaymentsDeatil:ArrayList<StatementDetailsModel> = ArrayList();

    companion object {
        @JvmStatic
        fun newInstance(): PreviousPaymentSuccessListFragment {
            return PreviousPaymentSuccessListFragment();
        }
    }

    private fun fetchPaymentsDetails() {
        MyTransactionService(context).getAllRepayments(object: DomainCallback {
            override fun onSuccess(model: DomainModel?) {
                allRepayments = model as AllStatementModel;
                // The callback can arrive after the fragment has left its activity, so binding is
                // skipped in that case.
                if (activity != null) {
                    bindPaymentsData(allRepayments)
                }
            }
            override fun onFailure(errors: DomainErrors?) {
                if (activity != null) {
                    val cancelReason = WebServiceResponse.getErrorMessage(context, errors, R.string.lr_error_title)
                    ViewUtils.showInfoToast(context, cancelReason)
                }
                // Runs even when the toast was skipped, but does nothing if no activity is
                // attached.
                activity?.finish()
            }
        })
    }

    fun bindPaymentsData(allRepayments :AllStatementModel){
        // The service's transaction list must be a non-null ArrayList, or this cast throws.
        this.mPaymentsDeatil = allRepayments.transactions as ArrayList<StatementDetailsModel>;
        // The adapter now holds the same list object as mPaymentsDeatil, and notifyDataSetChanged
        // redraws every row.
        mSuccessfulPaymentsListAdapter.mPaymentsList = mPaymentsDeatil
        mSuccessfulPaymentsListAdapter.notifyDataSetChanged();

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_previous_payment_success_list, container, false)
        msuccessRecyclerView = root.findViewById(R.id.previous_successful_payments_recycler_view)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        msuccessRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter must exist before the fetch starts, since bindPaymentsData writes to this
        // lateinit field.
        mSuccessfulPaymentsListAdapter = PreviousSuccessfulPaymentsListAdapter(mPaymentsDeatil, context)
        msuccessRecyclerView.adapter = mSuccessfulPaymentsListAdapter
        fetchPaymentsDetails()
    }

}
