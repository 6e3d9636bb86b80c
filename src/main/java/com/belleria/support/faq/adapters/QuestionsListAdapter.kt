/*
 * Lists FAQ questions as RecyclerView rows and passes the tapped Question to clickListener. Both
 * the list and its entries may be null. A null list gives zero rows, and a null entry shows empty
 * text and is passed on as null when tapped.
 */
package com.belleria.support.faq.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belleria.models.support.Question
import com.belleria.support.R

class QuestionsListAdapter(private val context: Context,
                           private val questions: List<Question?>?,
                           val clickListener: (Question?) -> Unit) : RecyclerView.Adapter<QuestionsListAdapter.QuestionViewHolder>() {

    override fun getItemCount(): Int {
        return questions?.size ?: 0
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val faq = questions?.get(position)
        // The display text is used when it is non-empty; otherwise the raw query is shown. For
        // example, displayQuery "" with query "How to pay?" shows "How to pay?".
        holder.title.text = if (!TextUtils.isEmpty(faq?.displayQuery)) faq?.displayQuery else faq?.query
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_faq_question_item, parent, false)
        return QuestionViewHolder(view, {
            val clickPosition = it
            // The position comes from adapterPosition at tap time and is resolved against
            // questions here, so the listener gets the entry at the row's current place.
            val question = questions?.get(clickPosition)
            clickListener(question)
        })
    }

    inner class QuestionViewHolder(view: View, onHolderClicked: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txt_question_item_title)
        init {
            view.setOnClickListener { onHolderClicked(adapterPosition) }
        }
    }
}
