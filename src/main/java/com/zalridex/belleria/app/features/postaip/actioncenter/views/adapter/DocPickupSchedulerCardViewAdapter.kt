/*
 * Renders an action-center card that asks the user to schedule a document pickup appointment,
 * shows one that is booked, or asks them to book again after one expired. The adapter inflates the
 * shared generic card layout and wraps it in an inner view holder. onViewCreated must cache the
 * views before bindData runs, because the lateinit fields throw if read while still unset.
 * bindData reads the "reschedule", "appointment_date" and "appointment_time" entries of the card's
 * data and picks one of three text states from them. It then hands the action wiring to
 * initClickListener.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DocPickupSchedulerCardViewAdapter : GenericCardViewAdapter() {

    companion object {
        /**
         * Input patterns parse the raw strings; output patterns build the display text. In MMM''yy
         * the doubled quote is an escaped literal apostrophe, so the month abbreviation is
         * followed by an apostrophe and a two-digit year.
         */
        private const val APPOINTMENT_DATE_INPUT_FORMAT = "dd/MM/yyyy"
        private const val APPOINTMENT_TIME_INPUT_FORMAT = "HH:mm:ss"
        private const val APPOINTMENT_DATE_MONTH_OUTPUT_FORMAT = "MMM''yy"
        private const val APPOINTMENT_TIME_OUTPUT_FORMAT = "hh:mm aaa"
    }

    override fun onCreateViewHolder(
        context: Context?,
        parent: ViewGroup?,
        dataMap: Map<String, Any>?
    ): ActionCenterBaseViewHolder {
        val layout = R.layout.card_generic_layout
        // attachToRoot is false: parent only supplies layout params, and attaching the view is
        // left to the holder's owner.
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        return DocPickupSchedulerViewHolder(context, view, dataMap)
    }

    inner class DocPickupSchedulerViewHolder(
        private val context: Context?,
        view: View,
        dataMap: Map<String, Any>?
    ) : ActionCenterBaseViewHolder(view, dataMap) {
        private lateinit var imgCardIcon: ImageView
        private lateinit var txtCardTitle: TextView
        private lateinit var txtCardDescription: TextView
        private lateinit var btnAction: Button

        @SuppressLint("SimpleDateFormat")
        private fun getDateFromString(dateStr: String, format: String): Date? {
            // A new formatter is built on each call, using the default locale and time zone.
            val sdf = SimpleDateFormat(format)
            return try {
                // An unparseable string throws, is logged, and becomes null; callers then show an
                // empty string for that part.
                sdf.parse(dateStr)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
        }

        private fun getDayStringWithSuffix(date: Date): String {
            val cal = Calendar.getInstance()
            cal.time = date
            val day = cal[Calendar.DAY_OF_MONTH]
            if (day == -1) {
                return ""
            }
            // 11, 12 and 13 need "th" even though their last digits would give "st", "nd" and
            // "rd", so they are caught before the modulo check.
            when (day) {
                11, 12, 13 -> return day.toString() + "th"
            }
            // The last digit picks the suffix: 22 gives "22nd", 31 gives "31st", 17 gives "17th".
            return when (day % 10) {
                1 -> day.toString() + "st"
                2 -> day.toString() + "nd"
                3 -> day.toString() + "rd"
                else -> day.toString() + "th"
            }
        }

        private fun getFormattedAppointmentDate(date: Date): String {
            return (getDayStringWithSuffix(date)
                    + " "
                    + SimpleDateFormat(APPOINTMENT_DATE_MONTH_OUTPUT_FORMAT).format(date))
        }

        private fun getFormattedAppointmentTime(date: Date): String {
            // The time was parsed with the default zone, so formatting it in the same zone gives
            // back the same clock time. For example, "14:30:00" becomes "02:30 PM", with the AM/PM
            // marker depending on the locale.
            val sdf = SimpleDateFormat(APPOINTMENT_TIME_OUTPUT_FORMAT)
            return sdf.format(date)
        }

        private fun initClickListener(cardData: ActionCenterItemModel?, isCardActionable: Boolean) {
            val action = cardData?.action
            // don't show click event for invalid config and on not-actionable cards
            if (action == null || !isCardActionable) {
                itemView.setOnClickListener(null)
                btnAction.visibility = View.INVISIBLE
                return
            }

            // The listener for the action is looked up at click time, not at bind time, and it may
            // be null, in which case the click does nothing.
            val listener = View.OnClickListener {
                ActionCenterUtils.getActionListener(action)?.onAction(context, cardData, getParams())
            }

            // onClick applied on both the card and CTA
            itemView.setOnClickListener(listener)
            btnAction.setOnClickListener(listener)
            btnAction.visibility = View.VISIBLE
        }

        override fun bindData(cardData: ActionCenterItemModel?) {
            cardData ?: return
            val additionalData = cardData.data ?: return

            if (context != null) {
                // The icon is loaded only when a context exists to parse the card's icon spec. A
                // null parse result leaves the image view as it was.
                val icon = Resource.parse(context, cardData.icon) as ImageResource?
                icon?.load(imgCardIcon, R.drawable.ic_schedule_appointment, null)
            }

            val partnerBankName = MTApplication.getInstance().partnerBank?.partnerCode
            // String.toBoolean is true only for "true" in any letter case; a missing key counts as
            // false.
            val isReschedulingRequired = additionalData["reschedule"]?.toBoolean() ?: false
            val isAppointmentScheduled =
                additionalData.containsKey("appointment_date") && additionalData.containsKey("appointment_time")
            // The card is actionable when both flags agree: an expired appointment that needs
            // rescheduling, or no appointment and no rescheduling. A booked appointment with no
            // rescheduling only confirms and takes no action.
            val isCardActionable = isReschedulingRequired == isAppointmentScheduled
            initClickListener(cardData, isCardActionable)

            if (isAppointmentScheduled) {
                // A key that is present with a null value ends the bind here. By then the click
                // handling has already been set.
                val dateString = additionalData["appointment_date"] ?: return
                val timeString = additionalData["appointment_time"] ?: return

                val date = getDateFromString(dateString, APPOINTMENT_DATE_INPUT_FORMAT)
                val dateText = if (date != null) getFormattedAppointmentDate(date) else ""
                val time = getDateFromString(timeString, APPOINTMENT_TIME_INPUT_FORMAT)
                val timeText = if (time != null) getFormattedAppointmentTime(time) else ""

                // An unparsed date yields text such as " @02:30 PM", with an empty date before the
                // @.
                val formattedDateTimeText = "$dateText @$timeText"
                if (isReschedulingRequired) {
                    txtCardTitle.text =
                        context?.getString(R.string.appointment_expired_title) ?: cardData.title
                    txtCardDescription.text = context?.getString(
                        R.string.appointment_expired_description, formattedDateTimeText
                    ) ?: cardData.description
                    btnAction.text =
                        context?.getString(R.string.schedule_appointment)
                            ?: cardData.action.actionText
                } else {
                    // Unlike the expired branch, these lines have no fallback, so a null context
                    // leaves the texts null.
                    txtCardTitle.text = context?.getString(R.string.appointment_scheduled_title)
                    txtCardDescription.text = context?.getString(
                        R.string.appointment_scheduled_description, partnerBankName, formattedDateTimeText
                    )
                    btnAction.visibility = View.INVISIBLE
                }
            } else if (!isReschedulingRequired) { // default card to schedule an appointment
                txtCardTitle.text = context?.getString(R.string.schedule_appointment)
                txtCardDescription.text =
                    context?.getString(R.string.new_appointment_schedule_description, partnerBankName)
                btnAction.text = context?.getString(R.string.schedule_appointment)
            }

        }

        override fun onViewCreated(itemView: View) {
            imgCardIcon = itemView.findViewById(R.id.img_card_icon)
            txtCardTitle = itemView.findViewById(R.id.tv_card_title)
            txtCardDescription = itemView.findViewById(R.id.tv_card_description)
            btnAction = itemView.findViewById(R.id.btn_card_action)
        }

    }

}
