/*
 * Shows the successful payments handed to it as a vertical list and reports taps on rows.
 * newInstance puts the list in the fragment arguments as a Serializable under
 * ARG_SUCCESSFUL_PAYMENTS_LIST. onCreateView reads the list back, inflates the layout, and
 * attaches a vertical LinearLayoutManager and a ForeclosureRequestAdapter to the RecyclerView. A
 * tapped row is passed to actionable as ACTION_OPEN_PAYMENT_DETAIL with its item, leaving the
 * detail screen to whatever handles that action.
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
 * Lists the successful previous payments.
 * Use the [PreviousSuccessfulPaymentsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PreviousSuccessfulPaymentsFragment : MTPageItemFragment<DomainModel>() {

    companion object {
        /**
         * Only newInstance and onCreateView use this key, and they must agree on it.
         */
        const val ARG_SUCCESSFUL_PAYMENTS_LIST = "SUCCESSFUL_PAYMENT_ITEMS_LIST"
        @JvmStatic
        fun newInstance(successfulPaymentsList: ArrayList<ForeclosureRequestModel>) =
            PreviousSuccessfulPaymentsFragment().apply {
                // Arguments survive fragment recreation, so the list is still there when the view
                // is rebuilt.
                arguments = Bundle().apply {
                    putSerializable(ARG_SUCCESSFUL_PAYMENTS_LIST, successfulPaymentsList)
                }
            }
    }

    /**
     * All four are assigned in onCreateView; reading one before then throws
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
        val parent = inflater.inflate(R.layout.fragment_previous_successful_payments, container, false)
        // Bundle.get returns the stored value whatever its type; the cast relies on newInstance
        // having stored an ArrayList under this key. An empty list gives an empty RecyclerView.
        previousPaymentsList = arguments?.get(ARG_SUCCESSFUL_PAYMENTS_LIST) as ArrayList<ForeclosureRequestModel>

        previousPaymentsScroller = parent.findViewById(R.id.scroller_previous_successful_payments)
        previousPaymentsLayoutManager = LinearLayoutManager(context)
        previousPaymentsLayoutManager.orientation = LinearLayoutManager.VERTICAL

        previousPaymentsAdapter = ForeclosureRequestAdapter(previousPaymentsList)
        previousPaymentsAdapter.setForeclosureRequestClickListener(
            object :
                ForeclosureRequestAdapter.ForeclosureRequestClickListener {
                override fun onRequestItemClick(item: ForeclosureRequestModel) {
                    // Only the action name and the tapped item are sent; the third argument is
                    // null.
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
