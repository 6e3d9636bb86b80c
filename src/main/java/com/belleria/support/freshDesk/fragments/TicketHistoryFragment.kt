/*
 * Shows a user's tickets as two tabs, open and closed, in a pager. The open and closed ticket
 * lists arrive in this fragment's own arguments; each is copied into a separate bundle for its own
 * child list fragment, and both pages are registered with the pager adapter before the starting
 * tab is chosen. onViewCreated links the tab strip to the pager first and then fills the pager.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.belleria.support.freshDesk.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belleria.support.R
import com.belleria.support.databinding.FragmentTicketHistoryBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.freshDesk.adapters.TicketHistoryPagerAdapter

class TicketHistoryFragment : Fragment() {
    /**
     * Throws if read while the backing field is null, so use it only while the view exists.
     */
    private val viewBinding : FragmentTicketHistoryBinding
        get() = _viewBinding!!

    private var _viewBinding: FragmentTicketHistoryBinding? = null
    private val supportViewModel : SupportViewModel by activityViewModels()

    private fun initViewPager() {
        val openTicket = Bundle()
        // The child fragment reads the list under the same key. If this fragment has no arguments,
        // a null list is stored.
        openTicket.putParcelableArrayList("ARG_OPEN_TICKET_LIST", arguments?.getParcelableArrayList("ARG_OPEN_TICKET_LIST"))
        val closedTicket = Bundle()
        closedTicket.putParcelableArrayList("ARG_CLOSED_TICKET_LIST", arguments?.getParcelableArrayList("ARG_CLOSED_TICKET_LIST"))
        // Uses the child fragment manager, so the pages are nested in this fragment and follow its
        // lifecycle.
        val pagerAdapter = TicketHistoryPagerAdapter(childFragmentManager)
        viewBinding.ticketViewPager.adapter = pagerAdapter
        val openTicketFragment: Fragment = OpenTicketListFragment()
        openTicketFragment.arguments = openTicket
        val closedFragment: Fragment = ClosedTicketListFragment()
        closedFragment.arguments = closedTicket
        pagerAdapter.addFragment(openTicketFragment, getString(R.string.tab_open_tickets))
        pagerAdapter.addFragment(closedFragment, getString(R.string.tab_closed_tickets))
        // Tells the pager that both pages now exist, so it can create them and the linked tab
        // strip can show their titles.
        pagerAdapter.notifyDataSetChanged()
        // Falls back to the first tab, index 0, when there are no arguments or no index. Set once
        // the tabs exist: an empty pager ignores it.
        viewBinding.ticketViewPager.currentItem = arguments?.getInt("CURRENT_TAB_INDEX", 0) ?: 0
    }

    private fun setUpViewPager() {
        viewBinding.titleTabLayout.setupWithViewPager(viewBinding.ticketViewPager)
        viewBinding.titleTabLayout.setTabTextColors(
            Color.parseColor("#9B9B9B"),
            Color.parseColor("#E6E6E6")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentTicketHistoryBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@TicketHistoryFragment
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself remains.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab strip is attached to the pager before the adapter is set, so it picks up the
        // adapter and page titles when they arrive.
        setUpViewPager()
        initViewPager()
    }

}
