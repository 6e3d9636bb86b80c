/*
 * Adapts a list of strings for an auto-complete dropdown, filtering by word prefix and ending the
 * shown list with a note row built from autoFillText and tag. ArrayFilter snapshots the original
 * items into mCopiedValues on its first run and always filters that snapshot. publishResults then
 * rewrites bottomNoteList in place, which is the list ArrayAdapter reads, and appends the note
 * whenever the results are not already the note. Because getItemViewType treats the last position
 * as the note, getView inflates the HTML note layout there and mResourceId rows elsewhere.
 */
package com.zalridex.belleria.app.features.qual.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.zalridex.belleria.app.R

class BottomNoteAdapter(context: Context, resource: Int, objects: ArrayList<String>, tag: String) :
    ArrayAdapter<String>(context, resource, objects) {

    var mResourceId = resource
    var bottomNoteList = objects
    var mContext = context
    var tag = tag

    /**
     * Snapshot of the unfiltered items; it is needed because publishResults overwrites
     * bottomNoteList, and it is refilled only while empty.
     */
    var mCopiedValues = ArrayList<String>()

    /**
     * Guards the copies of mCopiedValues, since performFiltering runs on a filter worker thread.
     */
    private val mLock = Any()

    override fun getFilter(): Filter {
        return ArrayFilter()
    }

    // The last item is the note row, every other item is a regular entry
    override fun getItemViewType(position: Int): Int {

        return if (position == bottomNoteList.size - 1) {
            0
        } else {
            1
        }
    }

    /**
     * Two types let the list recycle note rows and entry rows separately, so a recycled
     * convertView always has the holder fields for its position's type.
     */
    override fun getViewTypeCount(): Int {

        return 2
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        var holder: ViewHolder

        if (convertView == null) {
            holder = ViewHolder()

            if (getItemViewType(position) == 1) {
                convertView = LayoutInflater.from(mContext).inflate(mResourceId, parent, false)
                holder.itemText = convertView?.findViewById(R.id.spinner_text)
            } else if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.custom_auto_suggest_item, parent, false)
                holder.noteText = convertView?.findViewById(R.id.autoFill_note_text)
            }

            convertView?.tag = holder
        }

        // Each holder has only one of itemText or noteText set, so each safe call below only
        // affects rows of its own type.
        holder = convertView?.tag as ViewHolder
        holder.itemText?.text = getItem(position)

        holder = convertView?.tag as ViewHolder
        // getItem cannot be null here because the list holds only non-null strings; the note is
        // rendered as HTML with CSS colors.
        holder.noteText?.text = HtmlCompat.fromHtml(getItem(position)!!, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)

        if (getItemViewType(position) == 0 && convertView != null) {
            convertView.setOnClickListener {
                bottomNoteList.size
            }
        }

        return convertView!!
    }


    class ViewHolder {
        var itemText: TextView? = null
        var noteText: TextView? = null
    }

    inner class ArrayFilter : Filter() {

        var continuousNullResult: Boolean = false

        override fun performFiltering(prefix: CharSequence): FilterResults {

            val results = FilterResults()

            // A snapshot taken from an empty list is empty, so an empty adapter re-copies on every
            // filter.
            if (mCopiedValues.isEmpty()) {
                synchronized(mLock) {
                    mCopiedValues = ArrayList(bottomNoteList)
                }
            }


            // An empty prefix returns the whole snapshot.
            if (prefix.isEmpty()) {
                val list: ArrayList<String>
                synchronized(mLock) {
                    list = ArrayList(mCopiedValues)
                }
                results.values = list
                results.count = list.size
            } else {
                // Both sides are lowercased, so matching ignores case.
                val prefixString = prefix.toString().lowercase()

                val values: ArrayList<String>
                synchronized(mLock) {
                    values = ArrayList(mCopiedValues)
                }

                val note = ArrayList<String>()
                // Fallback result holding only the note, formatted with tag for both placeholders.
                note.add(context.getString(R.string.autoFillText, tag, tag))

                val count = values.size
                val newValues = ArrayList<String>()

                // Match when the whole value or any of its words starts with the prefix
                for (i in 0 until count) {
                    val value = values[i]
                    val valueText = value.lowercase()

                    if (valueText.startsWith(prefixString)) {
                        newValues.add(value)
                    } else {
                        // Words are split on single spaces; for "Red Rose" and prefix "ro", the
                        // whole text fails, "rose" matches, and break keeps the value from being
                        // added twice.
                        val words = valueText.split(" ".toRegex(), 0).toTypedArray()
                        for (word in words) {
                            if (word.startsWith(prefixString)) {

                                newValues.add(value)
                                break
                            }
                        }
                    }
                }

                // With no match, the results are only the note, so the dropdown still shows one
                // row.
                if (newValues.size > 0) {
                    results.values = newValues
                    results.count = newValues.size
                } else {
                    results.values = note
                    results.count = note.size

                }
            }
            return results
        }

        override fun publishResults(prefix: CharSequence?, results: FilterResults) {

            // A count of zero happens only for an empty prefix over an empty snapshot; the view is
            // then invalidated rather than refreshed.
            if (results.count > 0) {
                bottomNoteList.clear()
                bottomNoteList.addAll(results.values as ArrayList<String>)

                val list = results.values as ArrayList<String>

                // If the results are only the note, a second note is not appended; otherwise the
                // note goes last, where getItemViewType expects it.
                if (list[0] != context.getString(R.string.autoFillText, tag, tag)) {
                    bottomNoteList.add(context.getString(R.string.autoFillText, tag, tag))
                    continuousNullResult = false
                }
                notifyDataSetChanged()

            } else {
                notifyDataSetInvalidated()
            }
        }
    }
}
