/*
 * Shows FAQ categories as RecyclerView rows, each with a title and an optional subtitle. A tap
 * reaches the holder's click listener as a position. The adapter's lambda looks that position up
 * in categories and hands the Category to clickListener.
 */
package com.belleria.support.faq.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belleria.models.support.Category
import com.belleria.support.R

class CategoriesListAdapter(private val context: Context,
                            private val categories: List<Category>,
                            val clickListener: (Category) -> Unit) : RecyclerView.Adapter<CategoriesListAdapter.CategoryViewHolder>() {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.title.text = categories[position].title
        // Both branches set visibility because holders are recycled: a row with no subtitle must
        // hide a view that an earlier bound row may have made visible. TextUtils.isEmpty treats
        // null and "" alike, so either one hides the subtitle.
        if (!TextUtils.isEmpty(categories[position].subtitle)) {
            holder.subTitle.text = categories[position].subtitle
            holder.subTitle.visibility = View.VISIBLE
        } else {
            holder.subTitle.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_faq_category_item, parent, false)
        // The holder only knows positions, so this lambda turns the clicked position into the
        // Category from categories before calling clickListener.
        return CategoryViewHolder(view, {
            val clickPosition = it
            val category = categories[clickPosition]
            clickListener.invoke(category)
        })
    }

    inner class CategoryViewHolder(view: View, onHolderClicked: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txt_category_item_title)
        val subTitle: TextView = view.findViewById(R.id.txt_category_item_subtitle)
        init {
            // adapterPosition is read when the tap happens, not when the holder is created, so the
            // lookup uses the row's current place in the list.
            view.setOnClickListener { onHolderClicked(adapterPosition) }
        }
    }
}
