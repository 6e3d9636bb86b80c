/*
 * Lists loan rows inside the inflated pane_root container and tracks which of them the user
 * selects. addItem appends one row per call, so a child index matches call order. getSelectedLoans
 * and selectAllLoans both walk pane_root's children by index, and a registered listener is told of
 * every check change on rows that allow foreclosure.
 */
package com.zalridex.belleria.app.features.foreclosure.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.zalridex.belleria.app.R

class ForeclosureEligibleLoanView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var mListener: EligibleLoanClickListener? = null


    private var foreclosureAllowed: Boolean = false
    init {
        inflate(context, R.layout.layout_foreclosure_eligible_loan_view, this)
        foreclosureAllowed = true
    }

    fun addItem(loanAmount: Float, tenure: Int, emisLeft: Int, foreclosureAllowed: Boolean) {
        // The flag stays set once set, so selectAllLoans does not depend on which item was added last.
        this.foreclosureAllowed = this.foreclosureAllowed || foreclosureAllowed
        val item = ForeclosureEligibleLoanItem(context, loanAmount, tenure, emisLeft)
        // This row's own parameter, not the shared field, decides whether it becomes selectable.
        if (foreclosureAllowed) {
            item.setOnClickListener {
                // Tapping the row flips the state both ways, whereas a radio button's own tap only
                // checks it.
                item.loanSelectRadioButton.isChecked = !item.loanSelectRadioButton.isChecked
            }
            // Fires only on real state changes, including ones made by selectAllLoans. Changes
            // made before a listener is set go unreported.
            item.loanSelectRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                if (item.loanSelectRadioButton.isChecked) {
                    mListener?.updateCheckedCount(true)
                } else {
                    mListener?.updateCheckedCount(false)
                }
            }
        } else {
            // Disabled rows get no listeners, so they cannot be selected by tap and selectAllLoans
            // skips them.
            item.loanSelectRadioButton.isEnabled = false
        }
        findViewById<LinearLayout>(R.id.pane_root).addView(item)
    }

    /**
     * Returns child indexes in add order and casts every child to ForeclosureEligibleLoanItem. For
     * example, three rows with the first and third checked give [0, 2].
     */
    fun getSelectedLoans() =
        ArrayList<Int>().apply {
            for (index in 0 until findViewById<LinearLayout>(R.id.pane_root).childCount) {
                val item =
                    findViewById<LinearLayout>(R.id.pane_root).getChildAt(index) as ForeclosureEligibleLoanItem
                if (item.loanSelectRadioButton.isChecked) {
                    add(index)
                }
            }
        }

    /**
     * Returns all rows, already checked or disabled included. Only enabled rows get checked.
     */
    fun selectAllLoans(): Int =
        if (foreclosureAllowed) {
            for (index in 0 until findViewById<LinearLayout>(R.id.pane_root).childCount) {
                val item =
                    findViewById<LinearLayout>(R.id.pane_root).getChildAt(index) as ForeclosureEligibleLoanItem
                if (item.loanSelectRadioButton.isEnabled) {
                    // Checking a row that is already checked fires no change event, so the
                    // listener hears only about rows that were unchecked.
                    item.loanSelectRadioButton.isChecked = true
                }
            }
            findViewById<LinearLayout>(R.id.pane_root).childCount
        } else {
            0
        }

    interface EligibleLoanClickListener {
        fun updateCheckedCount(isChecked: Boolean)
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setEligibleLoanClickListener(listener: EligibleLoanClickListener) {
        mListener = listener
    }
}
