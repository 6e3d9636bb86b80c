/*
 * Backs a spinner whose dropdown rows are document categories, each expanded into clickable child
 * documents that the partner bank configuration builds from the category's group id.
 * getDropDownView draws a category title and refills the row's child container through
 * addChildViews. A click on a child goes through performItemClick, which stores the document, tags
 * it with its category, redraws the adapter and tells the registered listener. getView shows that
 * stored document in the closed spinner, or a select-document prompt when none is stored.
 * setSelection drives the same click path from a document id, and resetSelection clears the stored
 * choice.
 */
package com.zalridex.belleria.app.features.kyc.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.config.app.model.docs.DocumentModel
import com.zalridex.belleria.app.libs.base.config.app.model.docs.KycDocumentCategory
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank
import com.zalridex.belleria.app.utils.AppUtils

/**
 * The context is cast to Activity to get the inflater, so it must be one, and docList gives one
 * dropdown row per category.
 */
class KycAddressProofArrayAdapter(private val context: Context, private val docList: List<KycDocumentCategory>)
    : BaseAdapter() {

    private var subItemSelectedListener: SpinnerChildItemSelectedListener? = null

    /**
     * Read by getView for the closed spinner text and replaced on each child click.
     */
    private var selectedDocument: DocumentModel? = null

    /**
     * Read once when the adapter is built; when null, addChildViews adds no child rows.
     */
    private val partnerBank: PartnerBank? = ConfigurationManager.getInstance().partnerBankConfiguration

    private val inflater: LayoutInflater = (context as Activity).layoutInflater

    fun setItemSelectedListener(listener: SpinnerChildItemSelectedListener) {
        this.subItemSelectedListener = listener
    }

    inner class ViewHolder {
        var tvLabel: TextView? = null
        var childContainer: LinearLayout? = null
    }

    override fun getCount(): Int {
        return docList.size
    }

    /**
     * Rows hold no item object; the chosen document reaches callers through the listener instead.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("InflateParams")
    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View? {
        var convertView = view
        val parentData = docList[position]
        val holder: ViewHolder
        // Both branches rebuild the child rows because a recycled view may still hold another
        // category's documents.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_kyc_address_spinner, parent, false)
            holder = ViewHolder()
            holder.tvLabel = convertView?.findViewById(R.id.tvLabel)
            holder.childContainer = convertView.findViewById(R.id.childContainer)
            // The category title is disabled; only the child rows get click handlers.
            holder.tvLabel?.isEnabled = false
            convertView.tag = holder
            addChildViews(holder, parentData)
        } else {
            holder = convertView.tag as ViewHolder
            addChildViews(holder, parentData)
        }
        // An empty title hides the header and leaves only the child rows.
        if (TextUtils.isEmpty(parentData.title)) {
            holder.tvLabel?.visibility = View.GONE
        } else {
            holder.tvLabel?.visibility = View.VISIBLE
        }

        holder.tvLabel?.text = parentData.title
        return convertView
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addChildViews(holder: ViewHolder, parentData: KycDocumentCategory) {
        // Clearing first stops children from piling up when the same row view is reused.
        holder.childContainer?.removeAllViews()
        // With no partner bank or an empty group id, the container stays empty.
        if (partnerBank != null && !TextUtils.isEmpty(parentData.groupId)) {
            val childDocs = partnerBank.createDocumentsForGroup(parentData.groupId)
            if (childDocs != null && childDocs.size > 0) {
                for (documentModel in childDocs) {
                    val tvSubItem = inflater.inflate(R.layout.spinner_item, null) as TextView
                    tvSubItem.text = documentModel.title
                    tvSubItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    tvSubItem.setPadding(AppUtils.convertDpToPixels(8), AppUtils.convertDpToPixels(8), 0, 16)
                    tvSubItem.setOnClickListener { performItemClick(documentModel, parentData) }
                    // Tints the row on press; returning false lets the click listener still fire.
                    tvSubItem.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            tvSubItem.setBackgroundColor(context.resources.getColor(R.color.colorAccentLight))
                        }
                        false
                    }
                    holder.childContainer?.addView(tvSubItem)
                }
                holder.childContainer?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * notifyDataSetChanged makes getView redraw with the new document before the listener runs.
     */
    private fun performItemClick(documentModel: DocumentModel?, parentData: KycDocumentCategory) {
        selectedDocument = documentModel
        // Attaches the category to the document so a receiver can tell which category it came
        // from.
        documentModel?.documentCategory = parentData
        notifyDataSetChanged()
        if (subItemSelectedListener != null) {
            subItemSelectedListener!!.onItemSelected(selectedDocument, parentData.groupId)
        }
    }

    /**
     * Shows the stored selection rather than the row at position, so the closed spinner text is
     * the same for every position.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View? {
        val convertView = view
        val holder: ViewHolder
        var v: View? = convertView
        if (convertView == null) {
            holder = ViewHolder()
            v = inflater.inflate(R.layout.spinner_item, parent, false)
            // The root of spinner_item is used directly as the label TextView.
            holder.tvLabel = v as TextView?
            v!!.setTag(holder)
        } else {
            holder = convertView.tag as ViewHolder
        }

        if (selectedDocument == null) {
            holder.tvLabel?.setTextColor(context.resources.getColor(R.color.grey))
            holder.tvLabel?.text = context.getString(R.string.select_document)
        } else {
            holder.tvLabel?.setTextColor(context.resources.getColor(R.color.mt_dark_grey))
            holder.tvLabel?.text = selectedDocument?.title
        }
        holder.tvLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        holder.tvLabel?.isEnabled = false
        holder.tvLabel?.setPadding(AppUtils.convertDpToPixels(8), 8, 0, 16)
        return v
    }

    /**
     * Returns getView to the grey prompt; the listener is not called.
     */
    fun resetSelection() {
        selectedDocument = null
        notifyDataSetChanged()
    }

    interface SpinnerChildItemSelectedListener {
        /**
         * ListView item click, selected listener
         *
         * @param selectedDocument document selected.
         * @param groupName        group id of the selected document's category
         */
        fun onItemSelected(selectedDocument: DocumentModel?, groupName: String)
    }

    /**
     * Searches categories in list order and clicks the first document whose id equals
     * documentType, then stops. With categories A and B, where only B's group holds id X,
     * setSelection of X selects X under B. If nothing matches, the selection stays as it was and
     * no listener is called.
     */
    fun setSelection(documentType: String) {
        for (docCategory in docList) {
            // Child documents are built again for each category, and this requires partnerBank to
            // be non-null.
            val progressDocumentModels = partnerBank?.createDocumentsForGroup(docCategory.groupId)!!
            var isFound = false
            for (progressDocument in progressDocumentModels) {
                if (documentType.contentEquals(progressDocument.id)) {
                    performItemClick(progressDocument, docCategory)
                    isFound = true
                    break
                }
            }
            if (isFound) {
                break
            }
        }
    }
}
