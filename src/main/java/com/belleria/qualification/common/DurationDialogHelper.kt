/*
 * Shows a years-and-months picker for a text field and writes the picked duration back onto that
 * field. The field's view tags carry all the state: its plain tag supplies the dialog title, and
 * the keyed duration tags hold the picked years and months. The listener writes those tags, and
 * the next opening reads them to preselect the picker.
 */
package com.belleria.qualification.common

import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belleria.models.customerdata.Duration
import com.belleria.qualification.R

object DurationDialogHelper {
    fun showDurationPickerDialog(
        fragment: Fragment,
        editText: TextView,
        durationSetListener: DurationSetListener
    ) {
        val picker = DurationPickerDialogFragment.newInstance()
        // The field's plain tag must be a non-null String, because the unchecked cast throws
        // otherwise. An empty title keeps the picker's default.
        val title = editText.tag as String
        if (!TextUtils.isEmpty(title)) {
            picker.pickerTitle = title
        }
        // Seven year labels, where the last one, "6+", covers six or more years. The months are
        // labelled 0 to 11.
        val displayedYears = arrayOf<String?>("0", "1", "2", "3", "4", "5", "6+")
        val displayedMonths = arrayOfNulls<String>(12)
        for (i in 0..11) {
            displayedMonths[i] = i.toString()
        }
        picker.setListener(object : PickerDialogFragment.PickerValueListener {
            override fun onPickerValueSet(
                selectedYear: Int, selectedMonth: Int,
                yearTitle: String?, monthTitle: String?, formattedDurationValue: String?
            ) {
                // Stores the raw pick and the picker's formatted text on the field so that later
                // openings and callers can read them.
                editText.setTag(R.ViewIds.tag_duration_years, selectedYear)
                editText.setTag(R.ViewIds.tag_duration_months, selectedMonth)
                editText.setTag(R.ViewIds.tag_formatted_duration, formattedDurationValue)
                // Duration takes months first and then years.
                showDurationOn(editText, Duration(selectedMonth, selectedYear))
                editText.clearFocus()
                durationSetListener.onDurationSelected(selectedYear, selectedMonth)
            }

        })
        // The maxima 6 and 11 equal the last index of the year and month label arrays.
        val startYearIndex = 0
        val noOfMaxYears = 6
        val startMonthIndex = 0
        val noOfMaxMonths = 11
        picker.setPickerValues(
            startYearIndex,
            noOfMaxYears,
            displayedYears,
            startMonthIndex,
            noOfMaxMonths,
            displayedMonths
        )
        picker.correctFinalData(6, 0)
        picker.show(fragment.childFragmentManager, fragment.javaClass.simpleName)
        // Reads back the tags from a previous pick or from showDurationOn. A stored 6 is mapped to
        // the "6+" label so the preselection matches a displayed label.
        val years = editText.getTag(R.ViewIds.tag_duration_years).toString()
        val month = editText.getTag(R.ViewIds.tag_duration_months).toString()
        picker.setPendingSelection(if (years == "6") "6+" else years, month)
    }

    /**
     * A null duration leaves the tags untouched and clears the text. Otherwise both tags are
     * rewritten and the text is built from the non-zero parts, so 2 years and 3 months gives "2
     * Yrs 3 Mnths" and 0 years and 0 months gives empty text.
     */
    fun showDurationOn(textView: TextView, duration: Duration?) {
        var dur = ""
        if (duration != null) {
            textView.setTag(R.ViewIds.tag_duration_months, duration.months)
            textView.setTag(R.ViewIds.tag_duration_years, duration.years)
            if (duration.years != 0) dur = duration.years.toString() + " Yrs"
            if (duration.months != 0) dur = dur + " " + duration.months + " Mnths"
        }
        textView.text = dur
    }

    /**
     * Receives the picked years and then months, after the field's tags and text have been
     * updated.
     */
    interface DurationSetListener {
        fun onDurationSelected(year: Int, month: Int)
    }
}
