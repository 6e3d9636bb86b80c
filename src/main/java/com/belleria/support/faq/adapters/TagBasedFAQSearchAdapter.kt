/*
 * Backs a dropdown list of FAQ questions that is narrowed by matching typed text against each
 * question's search tags. faqList is the same list handed to ArrayAdapter, so QuestionFilter
 * changes what the adapter shows by clearing and refilling it. Before filtering, mCopiedValues
 * takes a snapshot of the full list. Later passes filter that snapshot rather than the already
 * narrowed faqList. mLock guards the snapshot, because performFiltering runs on the Filter's
 * worker thread while publishResults runs on the UI thread.
 */
package com.belleria.support.faq.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.belleria.models.support.Question
import com.belleria.support.R

class TagBasedFAQSearchAdapter(context: Context,
                               private val mResource: Int,
                               textViewResourceId: Int,
                               objects: ArrayList<Question>) : ArrayAdapter<Question>(context, mResource, textViewResourceId, objects) {
    private val mContext: Context
    private val mLock: Any
    var mCopiedValues: ArrayList<Question>
    val faqList: ArrayList<Question>

    override fun getFilter(): Filter {
        return QuestionFilter()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var localConvertView = convertView
        val view: View

        if (localConvertView == null) {
            val holder = ViewHolder()

            // A new row is inflated only when no recycled view is offered. The holder stored in
            // its tag spares later findViewById calls.
            view = LayoutInflater.from(mContext).inflate(this.mResource, parent, false)
            holder.questionText = view.findViewById(R.id.txt_question_item_title)

            view.tag = holder
            localConvertView = view
        }

        val viewHolder = (localConvertView!!.tag as ViewHolder)
        if (viewHolder.questionText != null) {
            val question = getItem(position)
            // getItem reads the list shared with faqList, so after a filter it returns the
            // narrowed entries.
            viewHolder.questionText?.text = question?.query
        }
        return localConvertView
    }

    init {
        this.mCopiedValues = ArrayList()

        mLock = Any()
        mContext = context
        faqList = objects
    }

    inner class ViewHolder {
        var questionText: TextView? = null

    }


    inner class QuestionFilter : Filter() {
        override fun performFiltering(prefix: CharSequence?): Filter.FilterResults {
            val results = FilterResults()
            // The snapshot is taken only while mCopiedValues is empty. If faqList is also empty,
            // the snapshot stays empty and is retried on the next call.
            if (mCopiedValues.isEmpty()) {
                synchronized(mLock) { mCopiedValues = ArrayList<Question>(faqList) }
            }

            // A null or empty prefix returns the whole snapshot, which restores the unfiltered
            // list.
            if (prefix != null && prefix.isNotEmpty()) {
                val prefixString = prefix.toString().lowercase()
                val localArrayList: ArrayList<Question> = synchronized(mLock) { ArrayList<Question>(mCopiedValues) }
                val matchValues = ArrayList<Question>()
                val count = localArrayList.size
                val filteredArrayList = ArrayList<Question>()
                for (i in 0 until count) {
                    val question = localArrayList[i]
                    val tagsList = question.searchTags
                    var matchFound = false
                    if (tagsList != null) {
                        // A question matches when any of its tags contains the lowercased prefix.
                        // For example, prefix "pay" and tag "Payment Methods" lowercase to
                        // "payment methods", which matches. Questions with null searchTags never
                        // match.
                        loop@ for (tags in tagsList) {
                            val tagsLowerCase = tags.lowercase()
                            if (tagsLowerCase.contains(prefixString)) {
                                matchFound = true
                                break
                            } else {
                                val tagWords = tagsLowerCase.split(Regex(" ")).toTypedArray()
                                for (tag in tagWords) {
                                    if (tag.contains(prefixString)) {
                                        matchFound = true
                                        break@loop
                                    }
                                }
                            }
                        }
                    }
                    if (matchFound) {
                        filteredArrayList.add(question)
                    }
                }
                results.values = filteredArrayList
                results.count = filteredArrayList.size
            } else {
                val list: ArrayList<Question> = synchronized(mLock) { ArrayList<Question>(mCopiedValues) }
                results.values = list
                results.count = list.size
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            // A non-zero count replaces faqList's content with the filtered list, and a zero count
            // empties it. Both paths then notify the adapter so the dropdown redraws.
            if (results == null || results.count != 0) {
                faqList.clear()
                faqList.addAll(results?.values as ArrayList<Question>)
                notifyDataSetChanged()
            } else if (results != null && results.count == 0) {
                faqList.clear()
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }
}
