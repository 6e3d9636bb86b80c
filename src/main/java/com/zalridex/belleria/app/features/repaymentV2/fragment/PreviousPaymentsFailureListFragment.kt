/*
 * Shows the failed-payments tab as a static layout: onCreateView only inflates it, and nothing is
 * fetched or bound here.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalridex.belleria.app.R
import kotlin.jvm.JvmStatic

/**
 * Shown as the second, Failed, tab of the past-payments pager.
 */
class PreviousPaymentsFailureListFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String):PreviousPaymentsFailureListFragment {
            return PreviousPaymentsFailureListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_previous_payments_failure_list, container, false)
    }


}
