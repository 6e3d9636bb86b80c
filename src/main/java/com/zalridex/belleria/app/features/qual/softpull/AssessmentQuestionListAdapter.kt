package com.zalridex.belleria.app.features.qual.softpull

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.SoftPullChoiceQuestionItemBinding
import com.zalridex.belleria.app.databinding.SoftPullQuestionItemBinding
import com.zalridex.belleria.app.libs.base.model.creditline.CreditBureauInquiry

/**
 * The bureau's verification questions: a typed answer ("T") or one of the options ("R"). Answers
 * are written straight into the questions, which the screen then submits.
 */
class AssessmentQuestionListAdapter(
    private val questions: List<CreditBureauInquiry.QandA>,
    private val context: Context
) : RecyclerView.Adapter<AssessmentQuestionListAdapter.QuestionViewHolder>() {

    class QuestionViewHolder(val container: LinearLayout) : RecyclerView.ViewHolder(container) {
        val question = TextView(container.context).also { container.addView(it) }
        var answer: EditText? = null
        var choices: RadioGroup? = null
    }

    override fun getItemViewType(position: Int) =
        if (questions[position].answerType == ANSWER_TYPE_CHOICE) ANSWER_TYPE_CHOICE_VIEW else ANSWER_TYPE_TEXT_VIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == ANSWER_TYPE_CHOICE_VIEW) {
            val root = SoftPullChoiceQuestionItemBinding.inflate(inflater, parent, false).root as LinearLayout
            QuestionViewHolder(root).apply { choices = RadioGroup(context).also { root.addView(it) } }
        } else {
            val root = SoftPullQuestionItemBinding.inflate(inflater, parent, false).root as LinearLayout
            QuestionViewHolder(root).apply { answer = EditText(context).also { root.addView(it) } }
        }
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val item = questions[position]
        holder.question.text = item.question
        holder.answer?.apply {
            tag?.let { removeTextChangedListener(it as TextWatcher) }
            setText(item.answer)
            error = null
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item.answer = s?.toString()?.trim()
                }
            }
            addTextChangedListener(watcher)
            tag = watcher
        }
        holder.choices?.apply {
            setOnCheckedChangeListener(null)
            removeAllViews()
            item.options.orEmpty().forEach { option ->
                addView(RadioButton(context).apply {
                    id = ViewGroup.generateViewId()
                    text = option
                    isChecked = option == item.answer
                })
            }
            setOnCheckedChangeListener { group, checkedId ->
                item.answer = group.findViewById<RadioButton>(checkedId)?.text?.toString()
            }
        }
    }

    override fun getItemCount() = questions.size

    /**
     * True when every question has an answer; otherwise the first unanswered one is shown.
     */
    fun validate(): Boolean {
        val unanswered = questions.indexOfFirst { it.answer.isNullOrBlank() }
        if (unanswered >= 0) {
            Toast.makeText(
                context,
                context.getString(R.string.error_soft_pull_unanswered, questions[unanswered].question),
                Toast.LENGTH_SHORT
            ).show()
        }
        return unanswered < 0
    }

    companion object {
        private const val ANSWER_TYPE_CHOICE = "R"
        private const val ANSWER_TYPE_TEXT_VIEW = 0
        private const val ANSWER_TYPE_CHOICE_VIEW = 1
    }
}
