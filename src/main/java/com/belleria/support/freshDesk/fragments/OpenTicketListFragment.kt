/*
 * Lists the open support tickets passed in its arguments, or shows an empty-state container when
 * there are none. Ticket taps go to the activity-scoped support view model as conversation-opening
 * events. The view binding is created in onCreateView and released in onDestroyView, and
 * onViewCreated reads it in between.
 */
package com.belleria.support.freshDesk.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.support.databinding.FragmentTicketListBinding
import com.belleria.support.faq.SupportViewModel
import com.belleria.support.faq.domain.SupportContract
import com.belleria.support.freshDesk.adapters.TicketListAdapter

class OpenTicketListFragment : Fragment() {


    private val supportViewModel: SupportViewModel by activityViewModels()

    private var _viewBinding: FragmentTicketListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val viewBinding get() = _viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _viewBinding = FragmentTicketListBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
        }

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _viewBinding = null
    }

    override fun onResume() {

        super.onResume()

        supportViewModel.trackOpenSupportTicketHistoryView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val openTicketList =
            arguments?.getParcelableArrayList<SupportTicket>("ARG_OPEN_TICKET_LIST") ?: arrayListOf()

        val listener = object : TicketListAdapter.TicketClickListener {
            // Passes the tapped ticket's id, state and subject into the event unchanged.
            override fun onTicketClick(id: String, state: Int, ticketSubject: String) {
                supportViewModel.setEvent(SupportContract.Event.OpenTicketConversation(
                    id, state, ticketSubject
                ))
            }

        }

        // An absent argument also yields an empty list, so a missing bundle lands on the
        // empty-state view; that branch attaches no adapter or layout manager.
        if (openTicketList.isEmpty()) {
            viewBinding.containerTicketList.visibility = View.GONE
            viewBinding.containerEmptyList.visibility = View.VISIBLE
        } else {
            val layoutManager = LinearLayoutManager(context)
            val ticketListAdapter = TicketListAdapter(openTicketList, listener)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            viewBinding.containerTicketList.layoutManager = layoutManager
            viewBinding.containerTicketList.adapter = ticketListAdapter
        }
    }
}
