/*
 * Entry screen for foreclosure with two buttons: one opens the eligible-loans list and the other
 * opens the foreclosure status. Each click is sent to the host as a named action through
 * actionable.doAction. The fragment holds no data or state of its own.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import kotlin.jvm.JvmStatic

class ForeclosureLoanSettlingFragment  : MTPageItemFragment<DomainModel>(){

    companion object {
        @JvmStatic
        fun newInstance(): ForeclosureLoanSettlingFragment {
            return ForeclosureLoanSettlingFragment()
        }
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun bindDataToView(model: DomainModel?) {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    /**
     * Back is left to the base class, unlike the eligible-loans screen, which reports its own back
     * action.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val topRootView = inflater.inflate(R.layout.fragment_foreclosure_page, container, false)

        // The host's handler decides which screen each action name opens; no bundle is passed.
        topRootView.findViewById<Button>(R.id.btn_check_eligible_loans).setOnClickListener {
            actionable.doAction("ACTION_OPEN_ELIGIBLE_LOANS", null, null)
        }
        topRootView.findViewById<Button>(R.id.btn_check_foreclosure_status).setOnClickListener {
            actionable.doAction("ACTION_OPEN_FORECLOSURE_STATUS", null, null)
        }
        return topRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
