/*
 * Splits a list of foreclosure requests by payment status into two tabbed pages, one for
 * successful payments and one for failed ones, and reports back presses. newInstance stores the
 * list, which may be null, in arguments. onCreateView reads the list, filters it, builds a
 * PreviousSuccessfulPaymentsFragment and a PreviousFailedPaymentsFragment from the two sublists,
 * and puts them in a ViewPager tied to a TabLayout. After the tabs are laid out,
 * wrapTabIndicatorToTitle clears each tab's minimum width and side padding and sets margins
 * through settingMargin, so the indicator spans only the title.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureRequestModel
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

import java.util.ArrayList

class PreviousPaymentsFragment : MTPageItemFragment<DomainModel>() {
    /**
     * Set in onCreateView; the posted block and the text colour call both read it.
     */
    private lateinit var mTabLayout: TabLayout
    companion object {
        const val ARG_FORECLOSURE_REQUEST_ITEM_LIST = "FORECLOSURE_REQUEST_ITEM_LIST"

        @JvmStatic
        fun newInstance(foreclosureRequestList: ArrayList<ForeclosureRequestModel>?) =
            PreviousPaymentsFragment().apply {
                arguments = Bundle().apply {
                    // A null list is stored as it is; onCreateView treats it as empty.
                    putSerializable(ARG_FORECLOSURE_REQUEST_ITEM_LIST, foreclosureRequestList)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parent = inflater.inflate(R.layout.fragment_previous_payments, container, false)

        // childFragmentManager nests the two page fragments inside this fragment.
        val adapter = ViewPagerAdapter(childFragmentManager)
        mTabLayout = parent.findViewById(R.id.payments_tab_layout)

        val foreclosureRequestList = arguments?.getSerializable(ARG_FORECLOSURE_REQUEST_ITEM_LIST) as ArrayList<ForeclosureRequestModel>?

        val successfulPaymentsList = ArrayList<ForeclosureRequestModel>()
        val failedPaymentsList = ArrayList<ForeclosureRequestModel>()

        // Each request goes into at most one list, in input order. Any other paymentStatus,
        // including null, appears in neither tab.
        val requestList = foreclosureRequestList ?: ArrayList()
        for (request in requestList) {
            if (request.paymentStatus == "PAYMENT_SUCCESS")
                successfulPaymentsList.add(request)
            else if (request.paymentStatus == "PAYMENT_FAILED")
                failedPaymentsList.add(request)
        }

        // The second argument is the page title shown on the tab.
        adapter.addFragment(PreviousSuccessfulPaymentsFragment.newInstance(successfulPaymentsList), "Success")
        adapter.addFragment(PreviousFailedPaymentsFragment.newInstance(failedPaymentsList), "Failed")
        val mViewPager: ViewPager = parent.findViewById(R.id.payments_view_pager)
        mViewPager.adapter = adapter
        // setupWithViewPager creates one tab per adapter page and keeps the selected tab in step
        // with swiping.
        mTabLayout.setupWithViewPager(mViewPager)

        // post defers the work until after layout, when the strip has a real width; read earlier,
        // the width would be 0. For example, a 400px strip gives an external margin of 204 and an
        // internal margin of 196.
        mTabLayout.post {
            // Width of the tab strip once laid out. Half of it gives the tab margins.
            val tabWidth = mTabLayout.getChildAt(0).width
            // external margin, internal margin
            wrapTabIndicatorToTitle(mTabLayout, tabWidth / 2 + 4, tabWidth / 2 - 4)
        }
        // The first colour is for unselected tabs, the second for the selected tab.
        mTabLayout.setTabTextColors(Color.parseColor("#99A9B1"), Color.parseColor("#FF822E"))

         return parent
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With the two tabs here, tab 0 gets start=external and end=internal, and tab 1 gets
     * start=internal and end=external, so the outer edges get the wider margin. A single tab would
     * take the i == 0 branch. If the first child is not a ViewGroup, nothing changes.
     */
    private fun wrapTabIndicatorToTitle(tabLayout: TabLayout, externalMargin: Int, internalMargin: Int) {
        val tabStrip = tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            val tabStripChildCount = tabStrip.childCount

            for (i in 0 until tabStripChildCount) {
                val tabView = tabStrip.getChildAt(i)

                // set minimum width to 0, otherwise for small texts the indicator is not wrapped as expected
                tabView.minimumWidth = 0
                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, tabView.paddingTop, 0, tabView.paddingBottom)

                // setting custom margin between tabs
                if (tabView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
                    if (i == 0) {
                        // left
                        settingMargin(layoutParams, externalMargin, internalMargin)
                    } else if (i == tabStripChildCount - 1) {
                        // right
                        settingMargin(layoutParams, internalMargin, externalMargin)
                    } else {
                        // internal
                        settingMargin(layoutParams, internalMargin, internalMargin)
                    }
                }
            }

            // Changes to the children's minimum width, padding and margins only take effect after
            // a new layout pass.
            tabLayout.requestLayout()
        }
    }

    /**
     * Start and end follow the layout direction, so they swap sides in right-to-left layouts.
     * Below API 17 those fields are absent, so left and right are set instead.
     */
    private fun settingMargin(layoutParams: ViewGroup.MarginLayoutParams, start: Int, end: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.marginStart = start
            layoutParams.marginEnd = end
        } else {
            layoutParams.leftMargin = start
            layoutParams.rightMargin = end
        }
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

    override fun onBackPressed() {
        // The press is not handled here; it is passed to actionable with no item.
        actionable.doAction("ACTION_BACK_PREVIOUS_PAYMENTS", null, null)
    }
}
