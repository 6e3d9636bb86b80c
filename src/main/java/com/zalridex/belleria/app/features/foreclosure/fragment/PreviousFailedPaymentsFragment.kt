/*
 * Shows the failed payments handed to it as a vertical list and reports taps on rows. newInstance
 * stores the list in the fragment arguments as a Serializable under ARG_FAILED_PAYMENTS_LIST.
 * onCreateView reads the list back, inflates the layout, and attaches a vertical
 * LinearLayoutManager and a ForeclosureRequestAdapter to the RecyclerView. A tap on a row is
 * passed to actionable as ACTION_OPEN_PAYMENT_DETAIL with the tapped item, so opening the detail
 * is left to whatever handles that action.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.foreclosure.adapter.ForeclosureRequestAdapter
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureRequestModel
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

import java.util.ArrayList

/**
 * Lists the failed previous payments.
 * Use the [PreviousFailedPaymentsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PreviousFailedPaymentsFragment : MTPageItemFragment<DomainModel>() {

    companion object {
        /**
         * Bundle key shared by newInstance and onCreateView; both must use the same key or the
         * list is not found.
         */
        const val ARG_FAILED_PAYMENTS_LIST = "FAILED_PAYMENT_ITEMS_LIST"
        @JvmStatic
        fun newInstance(failedPaymentsList: ArrayList<ForeclosureRequestModel>) =
            PreviousFailedPaymentsFragment().apply {
                // Keeping the list in arguments, not in a field, lets the framework restore it
                // when it recreates the fragment.
                arguments = Bundle().apply {
                    putSerializable(ARG_FAILED_PAYMENTS_LIST, failedPaymentsList)
                }
            }
    }

    /**
     * All four are set in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previousPaymentsScroller: RecyclerView
    lateinit var previousPaymentsLayoutManager: LinearLayoutManager
    lateinit var previousPaymentsAdapter: ForeclosureRequestAdapter
    lateinit var previousPaymentsList: ArrayList<ForeclosureRequestModel>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parent = inflater.inflate(R.layout.fragment_previous_failed_payments, container, false)
        // Precondition: the fragment was built with newInstance, so arguments holds the list. An
        // empty list gives an empty RecyclerView.
        previousPaymentsList = arguments?.getSerializable(ARG_FAILED_PAYMENTS_LIST) as ArrayList<ForeclosureRequestModel>

        previousPaymentsScroller = parent.findViewById(R.id.scroller_previous_failed_payments)
        previousPaymentsLayoutManager = LinearLayoutManager(context)
        previousPaymentsLayoutManager.orientation = LinearLayoutManager.VERTICAL

        previousPaymentsAdapter = ForeclosureRequestAdapter(previousPaymentsList)
        previousPaymentsAdapter.setForeclosureRequestClickListener(
            object :
                ForeclosureRequestAdapter.ForeclosureRequestClickListener {
                override fun onRequestItemClick(item: ForeclosureRequestModel) {
                    // Only the action name and the tapped item are sent; the third argument is
                    // left null.
                    actionable.doAction("ACTION_OPEN_PAYMENT_DETAIL", item, null)
                }

            }
        )

        // RecyclerView lays out no rows until a layout manager is set.
        previousPaymentsScroller.layoutManager = previousPaymentsLayoutManager
        previousPaymentsScroller.adapter = previousPaymentsAdapter

        return parent
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun bindDataToView(model: DomainModel) {
        TODO("Not yet implemented")
    }
}
