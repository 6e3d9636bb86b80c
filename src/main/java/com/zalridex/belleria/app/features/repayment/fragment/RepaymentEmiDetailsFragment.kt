/*
 * Shows the EMI schedule of one loan that a parent page selected. The parent builds this fragment
 * with newInstance, which stores the LoanModel in the fragment arguments. onCreateView looks up
 * the views, and bindDataToView reads the loan back from the arguments and hands its emiList to
 * EmiDetailsAdapter. Back presses go to the hosting flow page through actionable, and that page
 * restores the loan list.
 */
package com.zalridex.belleria.app.features.repayment.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belleria.support.domain.FaqInit
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.repayment.adapter.EmiDetailsAdapter
import com.zalridex.belleria.app.features.repayment.model.EmiModel
import com.zalridex.belleria.app.features.repayment.model.LoanModel
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class RepaymentEmiDetailsFragment: MTPageItemFragment<DomainModel>(){

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mAdapter: EmiDetailsAdapter

    private lateinit var mLoanTitle: TextView

    private var mRepaymentLayout: LinearLayout? = null

    private lateinit var mNeedHelp : TextView

    /**
     * Back handling reaches here only because onCreate tells DefaultPageActivity to override back
     * presses. The flow page receives ACTION_EMI_DETAILS_BACK and puts its stored loan list
     * fragment back in place.
     */
    override fun onBackPressed() {
        actionable.doAction(RepaymentFlowPageFragment.ACTION_EMI_DETAILS_BACK, null,null)
    }

    override fun bindDataToView(model: DomainModel?) {
        // The adapter is created over an empty list first, so the RecyclerView has an adapter even
        // when no loan was passed. setEmiList then swaps in the loan's list.
        var emiList =  ArrayList<EmiModel>()

        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = EmiDetailsAdapter(emiList, context)
        mRecyclerView.adapter = mAdapter
        lateinit var mLoanModel: LoanModel;

        // The arguments are only present when the fragment was built through newInstance. Without
        // them, emiList stays empty.
        if(arguments != null && requireArguments().containsKey(ARG_LOAN_MODEL)){
            mLoanModel =  arguments?.getSerializable(ARG_LOAN_MODEL) as LoanModel
            emiList = mLoanModel.emiList
        }

        mAdapter.setEmiList(emiList)
        mLoanTitle.text = mLoanModel.loanStatus
        // The refresh and the scroll offset are posted 400 ms later on the current thread's looper
        // rather than applied at once.
        Handler().postDelayed({ mAdapter.notifyDataSetChanged()
            mRecyclerView.scrollX = 20
        }, 400)
    }

    companion object {
        const val ARG_LOAN_MODEL= "ARG_LOAN_MODEL"

        @JvmStatic
        fun newInstance(model : LoanModel): RepaymentEmiDetailsFragment {
            val args = Bundle()
            args.putSerializable(ARG_LOAN_MODEL, model)
            val fragment = RepaymentEmiDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getDataFromView(): DomainModel {

        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun getScreenId(): String {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    /**
     * The activity cast throws a ClassCastException if this fragment is hosted outside a
     * DefaultPageActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as DefaultPageActivity).setOverrideBackPress(true)
    }

    /**
     * The lateinit views are assigned here. bindDataToView touches mRecyclerView and mLoanTitle,
     * so it must run after this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_repayment_emi_details_item, container, false)

        mNeedHelp= root.findViewById(R.id.need_help_txt)
        mRecyclerView = root.findViewById(R.id.emi_recycler_view)
        mLoanTitle = root.findViewById(R.id.emi_title)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        notifyDataChanged()

        // Opens the repayment FAQ screen built by FaqInit.
        mNeedHelp.setOnClickListener {
            startActivity(FaqInit.repaymentDetailsFaqIntent(requireContext()))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
