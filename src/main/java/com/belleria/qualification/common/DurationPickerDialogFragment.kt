/*
 * Configures the shared PickerDialogFragment as a two-column picker for years and months. The
 * title is kept in pickerTitle and survives recreation through saved state. An optional starting
 * year and month arrive as arguments from the two-argument newInstance and are applied each time
 * the view is built.
 */
package com.belleria.qualification.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belleria.uicomponent.ComponentStrings
import com.belleria.uicomponent.StringResources

class DurationPickerDialogFragment : PickerDialogFragment() {
    var pickerTitle: String? = null

    private var year: String? = null
    private var month: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment is built by the two-argument newInstance. The
        // no-argument version leaves year and month null.
        if (getArguments() != null) {
            year = getArguments()?.getString(ARG_YEAR)
            month = getArguments()?.getString(ARG_MONTH)
        }
        if (savedInstanceState != null) {
            // Restores the title after recreation, falling back to the current value when the key
            // is absent.
            pickerTitle = savedInstanceState.getString(STATE_TITLE, pickerTitle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_TITLE, pickerTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)


        // This setup runs on every view creation, so a title restored in onCreate is applied again
        // after recreation.
        super.setTitle(pickerTitle)
        setPickerMode(DUAL_PICKER)
        setPluralResourceIDs(ComponentStrings.years_abbreviated, ComponentStrings.months_abbreviated)
        setPickerTitles(getString(StringResources.years), getString(StringResources.months))
        setPickerTwoIndicesToIgnore(0)
        // Copied into locals so the null checks can smart-cast the mutable properties. A
        // preselection is made only when both values are present.
        val year = this.year
        val month = this.month
        if (year != null && month != null) {
            setSelectedValue(year, month)
        }
        return view
    }

    companion object {
        private const val ARG_YEAR = "YEAR"
        private const val ARG_MONTH = "MONTH"
        private const val STATE_TITLE = "TITLE"


        fun newInstance(): DurationPickerDialogFragment {
            return DurationPickerDialogFragment()
        }

        /**
         * Either value may be null, and in that case onCreateView makes no preselection.
         */
        fun newInstance(year: String?, month: String?): DurationPickerDialogFragment {
            val fragment = DurationPickerDialogFragment()
            val args = Bundle()
            args.putString(ARG_YEAR, year)
            args.putString(ARG_MONTH, month)
            fragment.setArguments(args)
            return fragment
        }
    }
}
