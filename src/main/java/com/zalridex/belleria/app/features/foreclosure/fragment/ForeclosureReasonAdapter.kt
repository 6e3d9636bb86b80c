/*
 * Shows a list of reason strings as rows, at most one of them selected, and keeps the selected
 * index and its text in the adapter. Each row's click handler picks one of three cases: nothing
 * selected, the same row tapped again, or a different row tapped. It tells the optional listener
 * which positions to deselect and select, then updates the index and text. Binding reapplies the
 * highlight from the stored index, so recycled rows keep showing the right state.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R

class ForeclosureReasonAdapter(
    private val reasonItemsList: ArrayList<String>
) : RecyclerView.Adapter<ForeclosureReasonAdapter.ReasonViewHolder>() {
    /**
     * Marker for no selection; adapter positions start at 0, so -1 never matches a row.
     */
    val NOT_SET: Int = -1
    var lastSelectedPosition: Int = NOT_SET
    var mReason: String? = null
    var mListener: ReasonClickListener? = null


    /**
     * Text of the selected row, or null when none is selected; the click handler keeps it in step
     * with lastSelectedPosition.
     */
    var reason: String?
        get() = mReason
        set(value) {
            mReason = value
        }

    override fun getItemCount(): Int {
        return reasonItemsList.size
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val currentItem = reasonItemsList[position]
        holder.bindItem(currentItem, position)
    }


    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtItemReason: TextView = itemView.findViewById(R.id.txt_foreclosure_reason)

        fun bindItem(item: String, i: Int) {
            txtItemReason.text = item
            // A recycled view shows whether the row it now binds is the selected one.
            itemView.findViewById<View>(R.id.root_container).isSelected = i == lastSelectedPosition
            itemView.findViewById<View>(R.id.foreclosure_reason_container).isSelected = i == lastSelectedPosition

            // The handler uses the position i captured when the row was bound.
            itemView.setOnClickListener {
                if (lastSelectedPosition == NOT_SET) {
                    //new item got selected - no item selected before
                    mListener?.selectReason(i)
                    lastSelectedPosition = i
                    reason = item
                } else if (lastSelectedPosition == i) {
                    //same item got selected again - was already selected
                    mListener?.deselectReason(i)
                    lastSelectedPosition = NOT_SET
                    reason = null
                } else {
                    //a diff item got selected - other item was already selected
                    mListener?.deselectReason(lastSelectedPosition)
                    mListener?.selectReason(i)
                    // Runs while lastSelectedPosition still holds the old row; the rebind happens
                    // later, after the index becomes i, so the old row binds as unselected.
                    notifyItemChanged(lastSelectedPosition)
                    lastSelectedPosition = i
                    reason = item
                }
            }
        }
    }

    fun setReasonClickListener(listener: ReasonClickListener) {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_foreclosure_reason, parent, false)

        return ReasonViewHolder(view)
    }

    interface ReasonClickListener {
        fun selectReason(position: Int)
        fun deselectReason(position: Int)
    }


}
