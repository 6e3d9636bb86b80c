/*
 * Adapter for a spinner of identity documents that keeps its own copy of the list it is given.
 * While invalidateFirstIndex is true, position 0 is drawn grey and disabled as a prompt. The
 * invalidateFirstIndex method inserts or removes that placeholder row. refreshData replaces the
 * data and applies the flag, while resetSelection leaves a single select placeholder.
 */
package com.zalridex.belleria.app.features.kyc.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel
import com.zalridex.belleria.app.utils.AppUtils

/**
 * The given list is copied in init, so later changes to that list do not reach the adapter.
 */
class KycIdProofArrayAdapter(private val context: Context, list: ArrayList<DocumentModel>) : BaseAdapter() {
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    var docList = ArrayList<DocumentModel>()
    /**
     * Starts true, so position 0 of the initial list is drawn as a disabled prompt until
     * refreshData changes the flag.
     */
    var invalidateFirstIndex = true
        private set

    init {
        docList.addAll(list)
    }

    override fun getCount(): Int {
        return docList.size
    }

    /**
     * Returns the placeholder too when one sits at position 0.
     */
    override fun getItem(position: Int): Any? {
        return docList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View? {

        val convertView = view
        val documentModel = docList[position]
        val holder: ViewHolder
        var v: View? = convertView
        if (convertView == null) {
            holder = ViewHolder()
            v = inflater.inflate(R.layout.spinner_item, parent, false)
            holder.tvLabel = v as TextView
            v.setTag(holder)
        } else {
            holder = convertView.tag as ViewHolder
        }

        // Only position 0 is disabled, and only while the flag is set.
        if (invalidateFirstIndex && position == 0) {
            holder.tvLabel?.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvLabel?.isEnabled = false
        } else {
            holder.tvLabel?.setTextColor(context.resources.getColor(R.color.mt_dark_grey))
            holder.tvLabel?.isEnabled = true
        }
        holder.tvLabel?.text = documentModel.title
        holder.tvLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        holder.tvLabel?.setPadding(AppUtils.convertDpToPixels(8), AppUtils.convertDpToPixels(8), 0, 16)

        return v
    }

    /**
     * Leaves the invalidateFirstIndex property unchanged. Each call with true inserts another
     * placeholder. Removal drops the first item only when its id is null or empty, so a real
     * document at 0 stays.
     */
    fun invalidateFirstIndex(invalidate: Boolean) {
        if (invalidate) {
            // Add placeholder DocumentModel at the top to show required text
            val documentModel = DocumentModel()
            documentModel.title = context.getString(R.string.select_document)
            docList.add(0, documentModel)

        } else {
            if (docList.size > 0) {
                val documentModel = docList[0]
                if (documentModel.id.isNullOrEmpty()) {
                    docList.remove(documentModel)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun refreshData(firstIndexNeedsToBeInvalidate: Boolean, data: List<DocumentModel>) {
        // The list is rebuilt before the placeholder goes in, so with a true flag three documents
        // become four rows, with the prompt at 0.
        invalidateFirstIndex = firstIndexNeedsToBeInvalidate
        docList.clear()
        docList.addAll(data)
        invalidateFirstIndex(firstIndexNeedsToBeInvalidate)
    }


    /**
     * Uses the select string rather than select_document and sets the flag, so the lone row is
     * drawn disabled.
     */
    fun resetSelection() {
        docList.clear()
        // Clear list and add dummy document DocumentModel to show required text
        val documentModel = DocumentModel()
        documentModel.title = context.getString(R.string.select)
        docList.add(documentModel)
        invalidateFirstIndex = true
        notifyDataSetChanged()
    }

    inner class ViewHolder {
        var tvLabel: TextView? = null
    }
}
