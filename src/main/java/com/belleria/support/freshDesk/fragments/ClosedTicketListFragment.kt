/*
 * Shows the closed support tickets passed in its arguments as a vertical list and forwards taps to
 * the shared support view model. The view model is scoped to the host activity, so ticket-click
 * events reach the same instance the other support screens use. The binding exists only between
 * onCreateView and onDestroyView, and onViewCreated reads it in that window.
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

class ClosedTicketListFragment : Fragment() {


    private val supportViewModel: SupportViewModel by activityViewModels()


    private var _viewBinding: FragmentTicketListBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _viewBinding is null before onCreateView
     * and after onDestroyView.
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

        // Cleared so the fragment holds no views once they are destroyed.
        _viewBinding = null
    }

    override fun onResume() {

        super.onResume()

        supportViewModel.trackClosedSupportTicketHistoryView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or missing key falls back to an empty list, so the adapter always gets
        // a list; unlike the open-ticket screen, no empty-state view is shown here.
        val closedTicketList = arguments?.getParcelableArrayList<SupportTicket>("ARG_CLOSED_TICKET_LIST")
            ?: arrayListOf()

        val listener = object : TicketListAdapter.TicketClickListener {
            override fun onTicketClick(id: String, state: Int, ticketSubject: String) {

                supportViewModel.setEvent(SupportContract.Event.OpenTicketConversation(
                    id, state, ticketSubject
                ))
            }

        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.containerTicketList.layoutManager = layoutManager
        val ticketListAdapter = TicketListAdapter(closedTicketList, listener)
        viewBinding.containerTicketList.adapter = ticketListAdapter

    }
}
