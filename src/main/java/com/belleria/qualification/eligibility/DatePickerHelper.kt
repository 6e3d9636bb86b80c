/*
 * Shows a date-of-birth picker in one of three styles: the platform DatePickerDialog, the shared
 * DatePickerDialogFragment, or a MaterialDatePicker. Each caps the latest selectable day at 18
 * years before the current time. Calls share no state: every call builds a new dialog, sets it up
 * and shows it at once. The first two hand the chosen date to the caller's listener. The Material
 * variant also bounds the earliest day at 70 years back.
 */
package com.belleria.qualification.eligibility

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.belleria.qualification.R
import com.belleria.uicomponent.widget.datepicker.DatePickerDialogFragment
import java.util.Calendar
import java.util.TimeZone

object DatePickerHelper {

    fun showDatePickerDialog(
        context: Context,
        calendar: Calendar,
        dateSelectListener: DatePickerDialog.OnDateSetListener,
        cancelListener: DialogInterface.OnCancelListener
    ) {
        // Calendar.MONTH is zero-based, and the platform dialog takes a zero-based month too, so
        // the caller's fields are passed through unchanged as the initial date.
        val datePickerDialog =
            DatePickerDialog(
                context,
                R.style.Widget_BelleRia_DatePicker,
                dateSelectListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        // Starts from the current instant and moves it back 18 years, keeping day, month and time
        // of day, so a day exactly 18 years ago stays selectable.
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = cal[Calendar.YEAR] - 18
        datePickerDialog.datePicker.maxDate = cal.timeInMillis
        datePickerDialog.setOnCancelListener(cancelListener)
        datePickerDialog.show()
    }

    fun showDatePickerDialogV2(
        context: Context,
        calendar: Calendar? = null,
        fragmentManager: FragmentManager,
        onDatePickListener: DatePickerDialogFragment.DateDecidedCallback,
        listener: DialogInterface.OnDismissListener? = null
    ) {
        // The bundle is assigned before the callbacks and selected date are set on the fragment.
        // The max date is also applied before show, so the first display already uses them.
        val datePickerDialog = DatePickerDialogFragment().apply {
            this.arguments = bundleOf(
                "title" to context.getString(R.string.your_date_of_birth),
            )
            this.setDateDecidedCallback(onDatePickListener)
            this.setDismissListener(listener)
            // to show particular date selected
            calendar?.let {
                // Adds 1 to Calendar's zero-based month before passing it, so a calendar in March
                // is sent as 3.
                val date = calendar.get(Calendar.DAY_OF_MONTH)
                val month = calendar.get(Calendar.MONTH) + 1
                val year = calendar.get(Calendar.YEAR)
                setSelectedDate(year, month, date)
            } ?: run {
                // With no calendar supplied, the preselected day is today's day and month 18 years
                // back, matching the max date set below.
                val cal = Calendar.getInstance()
                // for showing current date minus 18 yrs
                setSelectedDate(
                    cal[Calendar.YEAR] - 18,
                    cal[Calendar.MONTH] + 1,
                    cal[Calendar.DAY_OF_MONTH]
                )
            }


            // getting current date
            val mCalendar = Calendar.getInstance()
            // and setting calendar to latest possible choice year
            mCalendar[Calendar.YEAR] = mCalendar[Calendar.YEAR] - 18
            // latest selectable date is 18 years ago
            setMaxDate(mCalendar.timeInMillis)
            setAnimated(true)
            // The fragment's simple class name is used as the transaction tag.
            this.show(fragmentManager, DatePickerDialogFragment::class.java.simpleName)
        }
    }

    fun showMaterialDatePickerDialog(
        fragmentManager: FragmentManager,
        calendar: Calendar
    ) {
        // todayInUtcMilliseconds gives today's midnight in UTC, and each copy below is built on a
        // UTC calendar. Subtracting years therefore keeps the value at UTC midnight, the form
        // MaterialDatePicker uses for days.
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val calendarMax = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendarMax.timeInMillis = today
        calendarMax.set(Calendar.YEAR, calendarMax[Calendar.YEAR] - 18)
        val maxDate = calendarMax.timeInMillis

        val calendarMin = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendarMin.timeInMillis = today
        // Earliest allowed day is 70 years before today, so together with the 18-year end the
        // picker spans 52 years.
        calendarMin.set(Calendar.YEAR, calendarMin[Calendar.YEAR] - 70)
        val minDate = calendarMin.timeInMillis

        val calendarSelected = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendarSelected.timeInMillis = today
        calendarSelected.set(Calendar.YEAR, calendarSelected[Calendar.YEAR] - 18)
        val selectedDate = calendarSelected.timeInMillis

        // Unlike the UTC bounds above, this point uses the local time zone and the current time of
        // day. The validator therefore disables days after this instant, while setStart and setEnd
        // only limit which months can be browsed.
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = cal[Calendar.YEAR] - 18
        val builder =
            CalendarConstraints
                .Builder()
                .setStart(minDate)
                .setEnd(maxDate)
                .setValidator(DateValidatorPointBackward.before(cal.timeInMillis))

        // The initial selection equals the 18-year end bound, so the picker opens on the latest
        // allowed day.
        val materialDatePicker = MaterialDatePicker.Builder
            .datePicker()
            .setSelection(selectedDate)
            .setTitleText("Select Date Of Birth")
            .setCalendarConstraints(builder.build())
            .build()

        materialDatePicker.addOnPositiveButtonClickListener { selection ->
        }
        materialDatePicker.addOnNegativeButtonClickListener {
        }
        materialDatePicker.addOnCancelListener {
        }
        materialDatePicker.addOnDismissListener {
        }

        materialDatePicker.show(fragmentManager, "tag")
    }
}
