/*
 * Shows a list of support tickets in a RecyclerView, choosing a closed or open row layout from
 * each ticket's status. The ticket's status is its view type, so onCreateViewHolder inflates the
 * matching layout and one holder class binds either layout. Tapping a row passes the ticket's id,
 * status and subject to the TicketClickListener given to the constructor.
 */
package com.belleria.support.freshDesk.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belleria.models.support.freshdesk.SupportTicket
import com.belleria.support.R
import com.belleria.support.domain.SupportConstants.TICKET_STATUS_CLOSED
import com.belleria.support.domain.SupportConstants.TICKET_STATUS_RESOLVED
import com.belleria.uicomponent.helper.parseIsoDate

import java.text.SimpleDateFormat
import java.util.Date

class TicketListAdapter(
    private val ticketList: ArrayList<SupportTicket>,
    private val itemClickListener: TicketClickListener
) : RecyclerView.Adapter<TicketListAdapter.FAQTicketViewHolder>() {
    override fun getItemCount() = ticketList.size

    /**
     * The raw status value is the view type, so tickets with the same status reuse the same
     * holders. Any status other than resolved or closed gets the open-ticket layout.
     */
    override fun getItemViewType(position: Int): Int =
        ticketList[position].status

    override fun onBindViewHolder(holder: FAQTicketViewHolder, position: Int) {
        holder.bindItem(ticketList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            // Ticket statuses 4 and 5 use the closed-ticket layout
            TICKET_STATUS_RESOLVED, TICKET_STATUS_CLOSED -> {
                FAQTicketViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_closed_ticket,
                        parent,
                        false
                    )
                )
            }

            else -> FAQTicketViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_open_ticket,
                    parent,
                    false
                )
            )
        }

    /**
     * Serves both layouts, so each layout must contain the title, number and date TextView ids.
     */
    inner class FAQTicketViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private lateinit var txtTicketTitle: TextView
        private lateinit var txtTicketDate: TextView
        private lateinit var txtTicketNo: TextView

        /**
         * Builds a new formatter on each call, using the device's default locale and time zone
         * with a 12-hour clock and AM/PM marker.
         */
        private fun getParsedDate(date: Date): String =
            SimpleDateFormat("dd/MM/yyyy | hh:mm a").format(date)


        /**
         * Looks up the three views again on every bind and overwrites the lateinit fields before
         * using them.
         */
        @SuppressLint("SetTextI18n")
        fun bindItem(item: SupportTicket) {
            txtTicketTitle = itemView.findViewById(R.id.txt_ticket_title)
            txtTicketNo = itemView.findViewById(R.id.txt_ticket_num)
            txtTicketDate = itemView.findViewById(R.id.txt_ticket_date)

            txtTicketTitle.text = item.subject
            txtTicketNo.text = "#${item.id}"

            (item.createdAt?.parseIsoDate() ?: Date()).let {
                txtTicketDate.text = getParsedDate(it)
            }

            // Replaces the row's click listener on each bind, so a recycled row reports only the
            // ticket it is bound to now.
            itemView.setOnClickListener {
                itemClickListener.onTicketClick(
                    item.id,
                    item.status,
                    item.subject
                )
            }
        }
    }

    interface TicketClickListener {
        fun onTicketClick(conversationId: String, status: Int, title: String)
    }
}
