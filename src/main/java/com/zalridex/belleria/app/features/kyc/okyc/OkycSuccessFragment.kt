/*
 * Shows the screen that follows a completed OKYC step. It inflates a status layout, relabels its
 * title, description and note text views with OKYC strings, and logs a view event each time it
 * resumes. The views are looked up in onCreateView and filled in onViewCreated, which runs after
 * it, so the fields are set before they are used. Tapping the done button sends
 * ACTION_OKYC_FLOW_COMPLETE through the host's actionable with no payload, so whoever handles that
 * action decides where to go next.
 */
package com.zalridex.belleria.app.features.kyc.okyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class OkycSuccessFragment : MTPageItemFragment<DomainModel>() {
    private var mStatusTitle: TextView? = null
    private var mStatusDesc: TextView? = null
    private var mOkycFinished // OKYC flow complete message
            : TextView? = null
    private var mBtnDone: Button? = null

    override fun bindDataToView(domainModel: DomainModel) {
        TODO("not implemented")
    }

    override fun getScreenId(): String {
        TODO("not implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("not implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_repayment_status, container, false)
        // The ids come from the repayment status layout. Each view is kept in a nullable field and
        // used through safe calls, so a missing id only leaves that text unset.
        mStatusTitle = view.findViewById<TextView>(R.id.txt_repayment_status)
        mStatusDesc = view.findViewById<TextView>(R.id.txt_payment_received_confirmation)
        mOkycFinished = view.findViewById<TextView>(R.id.txt_repayment_confirm_delay)
        mBtnDone = view.findViewById<Button>(R.id.btn_done)
        return view
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen logs the view again.
        AnalyticsManager.trackView("OKYC Success View")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStatusTitle?.setText(R.string.okyc_success)
        mStatusDesc?.setText(R.string.okyc_success_desc)
        mOkycFinished?.setText(R.string.okyc_flow_complete)
        mBtnDone?.setOnClickListener { v ->
            actionable.doAction(
                "ACTION_OKYC_FLOW_COMPLETE", null,
                null
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): OkycSuccessFragment {
            return OkycSuccessFragment()
        }
    }
}
