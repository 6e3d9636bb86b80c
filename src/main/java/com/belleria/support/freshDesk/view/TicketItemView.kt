/*
 * Builds one ticket row: it picks a layout by status, inflates it into this frame and fills in the
 * title, number and formatted date. Only the five-argument constructor fills the row; the
 * one-argument constructor leaves the text views unassigned.
 */
package com.belleria.support.freshDesk.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belleria.support.R
import com.belleria.support.domain.SupportConstants.TICKET_STATUS_OPEN
import com.belleria.support.domain.SupportConstants.TICKET_STATUS_PENDING
import java.text.SimpleDateFormat
import java.util.Date

class TicketItemView:FrameLayout {

    private lateinit var txtTicketTitle:TextView
    private lateinit var txtTicketNum:TextView
    private lateinit var txtTicketDate:TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, ticketTitle:String,ticketNo:String,ticketDate: Date,ticketStatus:Int):this(context){
        // Must run first, because it assigns the lateinit text views set on the next lines.
        init(ticketStatus)
        txtTicketTitle.text = ticketTitle
        txtTicketNum.text = ticketNo
        txtTicketDate.text = getParsedDate(ticketDate)
    }

    private fun getParsedDate(date:Date):String{
        // hh is the 12-hour clock, and a adds the AM/PM marker.
        val pattern = "dd/MM/yyyy | hh:mm a"
        // Uses the device's default locale and time zone.
        val df = SimpleDateFormat(pattern)
        return df.format(date)
    }

    private fun init(ticketStatus:Int){
        val view:View =
            if (ticketStatus == TICKET_STATUS_OPEN || ticketStatus == TICKET_STATUS_PENDING) {
                // Passing this as root attaches the layout and returns this frame, so the lookups
                // below search the inflated children.
                inflate(context, R.layout.item_open_ticket,this)
            }
            else{
                inflate(context,R.layout.item_closed_ticket,this)
            }

        txtTicketTitle = view.findViewById(R.id.txt_ticket_title)
        txtTicketNum = view.findViewById(R.id.txt_ticket_num)
        txtTicketDate = view.findViewById(R.id.txt_ticket_date)
    }
}
