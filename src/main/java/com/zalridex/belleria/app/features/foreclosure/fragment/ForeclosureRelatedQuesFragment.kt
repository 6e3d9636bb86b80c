/*
 * Builds a foreclosure help screen that inflates a layout, fills a query list with three fixed
 * question-and-answer pairs, and wires a two-button feedback choice and a redirect button. Views
 * are looked up once in onCreateView and kept in lateinit fields, and the listener and query setup
 * read those fields, so they run only after the lookups. Highlighting any query shows a help
 * section, and choosing the negative response shows a feedback section. The back press and the
 * redirect button act differently depending on whether the host activity's simple class name
 * matches the foreclosure flow activity.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.foreclosure.view.ForeclosureQueryView
import com.zalridex.belleria.app.features.foreclosure.activity.ForeclosureFlowPageActivity
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment

class ForeclosureRelatedQuesFragment : MTPageItemFragment<DomainModel>() {

    /**
     * All view fields are assigned in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queryContainer: ForeclosureQueryView
    lateinit var feedbackContainer: LinearLayout
    lateinit var needHelpContainer: LinearLayout
    lateinit var btnNegative: ConstraintLayout
    lateinit var btnPositive: ConstraintLayout
    lateinit var imgNegative: ImageView
    lateinit var imgPositive: ImageView
    lateinit var txtNegative: TextView
    lateinit var txtPositive: TextView

    override fun bindDataToView(data: DomainModel) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    /**
     * Sends the back action only when hosted by the flow activity, passing the serializable stored
     * under ARG_FORECLOSURE_REQUEST_ITEM, or null when there are no arguments or no such key; with
     * another host or no attached activity nothing happens and super is not called.
     */
    override fun onBackPressed() {
        activity?.let {
            // Hosts are compared by simple class name, not by class identity.
            if (it.javaClass.simpleName == ForeclosureFlowPageActivity::class.java.simpleName) {
                actionable.doAction(
                    "ACTION_BACK_RELATED_QUERIES",
                    arguments?.getSerializable(ARG_FORECLOSURE_REQUEST_ITEM),
                    null
                )
            }
        }
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    companion object {
        const val ARG_FORECLOSURE_REQUEST_ITEM = "FORECLOSURE_REQUEST_ITEM"

        @JvmStatic
        fun newInstance(bundle: Bundle): ForeclosureRelatedQuesFragment {
            val fragment = ForeclosureRelatedQuesFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(): ForeclosureRelatedQuesFragment {
            return ForeclosureRelatedQuesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_foreclosure_related_ques, container, false)

        btnPositive = rootView.findViewById(R.id.btn_layout_positive)
        btnNegative = rootView.findViewById(R.id.btn_layout_negative)

        txtPositive = rootView.findViewById(R.id.txt_positive)
        txtNegative = rootView.findViewById(R.id.txt_negative)

        imgPositive = rootView.findViewById(R.id.img_positive)
        imgNegative = rootView.findViewById(R.id.img_negative)

        queryContainer = rootView.findViewById(R.id.container_query_items)
        needHelpContainer = rootView.findViewById(R.id.container_need_help)
        feedbackContainer = rootView.findViewById(R.id.container_feedback)

        // After each click the view reports whether any query is highlighted, and the help section
        // is visible exactly while one is.
        queryContainer.setQueryItemClickListener(object : ForeclosureQueryView.QueryItemClickListener {
            override fun onQueryClick(isAnyQueryHighlighted: Boolean) {
                if (isAnyQueryHighlighted)
                    needHelpContainer.visibility = View.VISIBLE
                else
                    needHelpContainer.visibility = View.GONE
            }
        })

        // Both calls use the fields assigned above, so they must stay after the findViewById
        // lookups.
        setReferralResponseClickListeners()
        setUpQueryContainer()

        rootView.findViewById<Button>(R.id.btn_redirect_loan_setting).setOnClickListener {
            // Outside the foreclosure flow, open it; inside it, hand over to the flow's loan setting action
            if (activity!!.javaClass.simpleName != ForeclosureFlowPageActivity::class.java.simpleName && context != null) {
                startActivity(ForeclosureFlowPageActivity.createIntent(requireContext()))
            } else
                actionable.doAction(
                    "ACTION_OPEN_LOAN_SETTING",
                    null,
                    null
                )
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Adds three hard-coded pairs, each a question title followed by its answer text.
     */
    private fun setUpQueryContainer() {
        queryContainer.addItem(
            "I wasn\u2019t aware of the foreclosure charges.", "The charges were " +
                    "mentioned on the application form. This is charged by the lender as a prepayment penalty to cover the lost interest revenue from the early closing of the loan."
        )

        queryContainer.addItem(
            "I can\u2019t wait for 3 EMIs to clear. I want to close right now.",
            "As per partner finance\u2019s policy, foreclosure can be allowed only after a minimum of 3 monthly EMIs are paid. No foreclosure is allowed before this period."
        )

        queryContainer.addItem(
            "I can\u2019t pay the whole amount. I want to pay a partial amount.", "We regret to infirm you that part " +
                    "prepayment isn\u2019t allowed. If you pay less than the foreclosure amount, the loan will not get closed."
        )
    }


    private fun setReferralResponseClickListeners() {
        // Example: with positive selected, a tap on negative selects it, shows feedback and clears
        // positive; a second tap on negative clears it and hides feedback, leaving neither
        // selected.
        btnNegative.setOnClickListener {
            // The flip happens first and decides the branch; the helpers then set isSelected again
            // to the value it already has.
            btnNegative.isSelected = !btnNegative.isSelected
            if (btnNegative.isSelected) {
                selectNegativeResponse()
                deselectPositiveResponse()
            } else {
                deselectNegativeResponse()
            }
        }
        btnPositive.setOnClickListener {
            btnPositive.isSelected = !btnPositive.isSelected
            if (btnPositive.isSelected) {
                selectPositiveResponse()
                deselectNegativeResponse()
            } else {
                deselectPositiveResponse()
            }
        }
    }

    /**
     * Each select helper marks its button selected and tints both its icon and its label with the
     * same color.
     */
    private fun selectPositiveResponse() {
        btnPositive.isSelected = true
        imgPositive.setColorFilter(Color.parseColor("#2EBC68"))
        txtPositive.setTextColor(Color.parseColor("#2EBC68"))
    }

    /**
     * Only the negative side controls the feedback section's visibility.
     */
    private fun selectNegativeResponse() {
        btnNegative.isSelected = true
        imgNegative.setColorFilter(Color.parseColor("#FF545B"))
        txtNegative.setTextColor(Color.parseColor("#FF545B"))
        feedbackContainer.visibility = View.VISIBLE
    }

    private fun deselectPositiveResponse() {
        btnPositive.isSelected = false
        imgPositive.setColorFilter(Color.parseColor("#000000"))
        // resources needs the fragment attached; this runs only from click handlers set up after
        // the view exists.
        txtPositive.setTextColor(resources.getColor(R.color.black))
    }

    private fun deselectNegativeResponse() {
        btnNegative.isSelected = false
        imgNegative.setColorFilter(Color.parseColor("#000000"))
        txtNegative.setTextColor(resources.getColor(R.color.black))
        // Because selecting positive calls this, switching from negative to positive also hides
        // the feedback section.
        feedbackContainer.visibility = View.GONE
    }
}
