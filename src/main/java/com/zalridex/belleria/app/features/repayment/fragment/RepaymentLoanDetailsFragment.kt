/*
 * Lists the user's loans with the total amount due, and lets the user open one loan or start a
 * payment. onViewCreated attaches LoanDetailsAdapter over an empty list and calls
 * fetchLoanDetails. On success, the returned RepaymentModel is stored and bindData refills the
 * adapter and the total, label and button texts. On failure, it shows a toast and finishes the
 * activity. Tapping a row sends ACTION_OPEN_LOAN_DETAILS with that LoanModel to the flow page. The
 * payment button opens RepaymentBottomSheetFragment with whatever repaymentModel holds at that
 * moment, which is an empty RepaymentModel until the fetch succeeds.
 */
package com.zalridex.belleria.app.features.repayment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belleria.support.domain.FaqInit
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.MyTransactionService
import com.zalridex.belleria.app.features.repayment.adapter.LoanDetailsAdapter
import com.zalridex.belleria.app.features.repayment.model.LoanModel
import com.zalridex.belleria.app.features.repayment.model.RepaymentModel
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class RepaymentLoanDetailsFragment : MTPageItemFragment<DomainModel>(), BaseRecyclerAdapter.OnItemClickListener {

    private var mRepaymentLayout: LinearLayout? = null

    private var mRecyclerView: RecyclerView? = null

    private var mLoanAdapter: LoanDetailsAdapter? = null

    /**
     * This starts as an empty model so the payment button always has something to pass. The whole
     * object is replaced in onSuccess.
     */
    private var repaymentModel: RepaymentModel = RepaymentModel()

    /**
     * onItemClick indexes into this list with adapter positions. bindData therefore assigns the
     * same list to both this field and the adapter, keeping positions aligned.
     */
    private var mLoanDetails: ArrayList<LoanModel> = ArrayList()

    private var mNeedHelp: TextView? = null

    private var mTotalAmount: TextView? = null

    private var mTotalAmountLabel: TextView? = null

    private var mPaymentBtn: Button?= null

    /**
     * The flow page handles this action by finishing the activity.
     */
    override fun onBackPressed() {
        actionable.doAction(
                RepaymentFlowPageFragment.ACTION_LOAN_DETAILS_BACK, null, null)
    }

    override fun bindDataToView(model: DomainModel?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getDataFromView(): DomainModel {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getScreenId(): String {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as DefaultPageActivity).setOverrideBackPress(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_repayment_item_view, container, false)

        mNeedHelp = root.findViewById(R.id.need_help_txt)
        mRecyclerView = root.findViewById(R.id.repayment_recycler_view)
        mRepaymentLayout = root.findViewById(R.id.repayment_layout)
        mTotalAmount = root.findViewById(R.id.total_amount)
        mTotalAmountLabel = root.findViewById(R.id.total_amount_label)
        mPaymentBtn = root.findViewById(R.id.start_payment_button)
        // The bundle is built at click time, so it carries the latest repaymentModel rather than
        // the one present when the view was created.
        mPaymentBtn?.setOnClickListener {
            val arg = Bundle()
                arg.putSerializable(RepaymentBottomSheetFragment.REPAYMENT_MODEL,  repaymentModel)
                RepaymentBottomSheetFragment.newInstance().showDialog(activity, arg)
        }
        return root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This fragment is passed as the adapter's item click listener, which routes row taps to
        // onItemClick.
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mLoanAdapter = LoanDetailsAdapter(mLoanDetails, context, this)
        mRecyclerView?.adapter = mLoanAdapter


        // The fetch is started only after the adapter exists, so bindData's non-null adapter
        // access holds when the response arrives.
        fetchLoanDetails()

        mNeedHelp?.setOnClickListener {
            startActivity(FaqInit.repaymentDetailsFaqIntent(requireContext()))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
                RepaymentLoanDetailsFragment()
    }

    /**
     * The position comes from the adapter and is valid as long as mLoanDetails is the adapter's
     * current list.
     */
    override fun onItemClick(view: View?, position: Int) {
        val loanModel = mLoanDetails[position]
        actionable.doAction(RepaymentFlowPageFragment.ACTION_OPEN_LOAN_DETAILS, loanModel,null)
    }

    private fun fetchLoanDetails() {
        MyTransactionService(context).getLoanEmiDetails(object : DomainCallback {
            // The toast needs an attached context, so it is skipped once the fragment is detached.
            // The activity?.finish call does nothing when there is no activity.
            override fun onFailure(error: DomainErrors?) {
                if (activity != null) {
                    ViewUtils.showInfoToast(context, WebServiceResponse.getErrorMessage(context, error, R.string.lr_error_title))
                }
                activity?.finish()
            }

            // The model is stored even when the fragment is detached, but the views are only bound
            // while it is attached.
            override fun onSuccess(model: DomainModel) {
                repaymentModel = model as RepaymentModel
                if(activity!=null){
                    bindData(repaymentModel)
                }
            }
        })
    }

    private fun bindData(reModel: RepaymentModel){
        mLoanDetails = repaymentModel.loanList
        mLoanAdapter!!.mLoanList = mLoanDetails
        mLoanAdapter!!.notifyDataSetChanged()
        // The total adds four fees before formatting; for example, 5000 EMI + 500 bounce + 200
        // late fee + 0 processing fee gives 5700, shown with the currency symbol.
        mTotalAmount?.text = StringUtils.getFormattedIndianCurrencyWithSymbol(reModel.totalEmiDue + reModel.totalBounceCharge + reModel.totalLateFee + reModel.totalProcFee)

        // Only an exact, case-sensitive "Pending" is replaced by the string resource. Any other
        // status, null included, is passed through as is.
        val mRepaymentPendingString: String? = if ("Pending" == reModel.repaymentStatus) {
            getString(R.string.repayment_pending_alias)
        } else {
            reModel.repaymentStatus
        }

        // The same status text fills both the total label and the payment button format strings.
        mTotalAmountLabel?.text = getString(R.string.repayments_total_amount,mRepaymentPendingString)
        mPaymentBtn?.text = getString(R.string.repayments_cta,mRepaymentPendingString)
    }
}
